package com.lantetro.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned product, read from the store's purchase JSON.
 */
public class Purchase {
    private final String mSku;

    public Purchase(String json) throws JSONException {
        mSku = new JSONObject(json).optString("productId");
    }

    public String getSku() {
        return mSku;
    }
}
