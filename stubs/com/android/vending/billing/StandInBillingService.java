/*
 * STAND-IN STORE, not a real one: a billing service binder for tests and tries on a host with no
 * app store. It answers as a store would for a user who has paid for nothing: it sells only the
 * products its caller lists with a price, every buy comes back cancelled, and a product counts as
 * owned only after the caller's own own(sku). Nothing in the app registers it; a test plays the
 * device's part by registering it for the billing service's bind intent.
 */
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class StandInBillingService extends IInAppBillingService.Stub {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;

    private final Map<String, String> prices = new LinkedHashMap<>();
    private final Set<String> owned = new LinkedHashSet<>();

    /**
     * Lists a product for sale at the given price.
     */
    public StandInBillingService sell(String sku, String price) {
        prices.put(sku, price);
        return this;
    }

    /**
     * Marks a product as owned; only a test calls this.
     */
    public StandInBillingService own(String sku) {
        owned.add(sku);
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && "inapp".equals(type) ? OK : BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> asked = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (asked != null) {
            for (String sku : asked) {
                if (prices.containsKey(sku))
                    details.add(json("productId", sku, "type", type, "price", prices.get(sku), "title", sku));
            }
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        if (owned.contains(sku))
            return response(ITEM_ALREADY_OWNED);
        return response(prices.containsKey(sku) ? USER_CANCELED : ITEM_UNAVAILABLE);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (String sku : owned) {
                skus.add(sku);
                data.add(json("productId", sku, "packageName", packageName, "purchaseState", "0"));
                signatures.add("");
            }
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static String json(String... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2)
                o.put(keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString();
    }
}
