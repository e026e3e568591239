/*
 * Talks to the store's in-app billing service through a bound binder interface. startSetup binds
 * the service and, once it reports in-app support, sets mSetupDone; queries and purchases throw
 * IllegalStateException before that. flagStartAsync and flagEndAsync share mAsyncOperation under
 * the object's lock, so only one query or purchase runs at a time. A query holds that flag for its
 * background thread, and a purchase holds it from launchPurchaseFlow until handleActivityResult
 * receives the buy screen's result. Disposal unbinds and sets mDisposed, which silences callbacks
 * still pending.
 */
package com.lantetro.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of in-app billing: binds the store's billing service, reads what the user owns
 * and what the products cost, and runs the purchase flow. One asynchronous operation runs at a
 * time.
 */
public class IabHelper {
    /**
     * Response codes the billing service returns; getResponseDesc's store table is indexed by
     * these same values, 0 to 8.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Codes this helper creates for its own failures, all below -1000, so they never meet the
     * service's codes.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    /**
     * Item type strings the service takes. Setup and purchases use only in-app, and subscriptions
     * appear only in detail queries.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * The API level and bundle keys used in every call to the service.
     */
    static final int API_VERSION = 3;
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Thrown when a second operation starts while one is still flagged as running.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private Context mContext;
    private String mSignatureBase64;
    /**
     * Posts on the main looper, so inventory listeners run on the main thread even though the
     * query does not.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * True only if bindService succeeded, so dispose unbinds at most once.
     */
    private boolean mBound;
    private boolean mSetupDone;
    private boolean mDisposed;
    /**
     * Set when disposal is asked for during an operation; flagEndAsync then disposes.
     */
    private boolean mDisposeAfterAsync;
    /**
     * Name of the running operation, or null when none is running; it doubles as the busy flag.
     */
    private String mAsyncOperation;
    /**
     * Request code of the purchase in flight; handleActivityResult ignores results with other
     * codes.
     */
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context rather than the caller's, since the service binding may
        // outlast the calling screen.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * Binds the store's billing service and reports whether it sells in-app items. Without a
     * store the listener gets BILLING_UNAVAILABLE.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A connection that arrives after dispose is ignored, and the listener is not
                // called.
                if (mDisposed) return;
                mService = IInAppBillingService.Stub.asInterface(service);
                // Each failure returns before mSetupDone is set, which leaves queries and
                // purchases locked out.
                if (mService == null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "The store gave no billing service."));
                    return;
                }
                try {
                    int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "In-app billing is not supported."));
                        return;
                    }
                    // Set before the listener runs, so the listener may start a query at once.
                    mSetupDone = true;
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };

        // Aimed at the store's own package, so only the store's service can answer.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // Binding is tried only when some service answers the intent; if none does, or bindService
        // fails, mBound stays false.
        if (!mContext.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty())
            mBound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        // In that case BILLING_UNAVAILABLE is reported at once, and onServiceConnected never
        // fires.
        if (!mBound)
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    /**
     * Unbinds now, or once the running operation ends.
     */
    public synchronized void disposeWhenFinished() {
        // The check and the flag change run under the same lock as flagStartAsync and
        // flagEndAsync, so an operation cannot slip in between them.
        if (mAsyncOperation != null)
            mDisposeAfterAsync = true;
        else
            dispose();
    }

    /**
     * A second call finds mBound false and only clears the fields again.
     */
    private synchronized void dispose() {
        if (mBound)
            mContext.unbindService(mServiceConn);
        mBound = false;
        mSetupDone = false;
        // Posted inventory results and late service connections check this flag and then do
        // nothing.
        mDisposed = true;
        mService = null;
        mServiceConn = null;
        // After this, handleActivityResult returns false for any result.
        mPurchaseListener = null;
    }

    /**
     * Reads owned items only, without any product details.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        queryInventoryAsync(false, null, null, listener);
    }

    /**
     * Reads the owned items and, when asked, the listed products' details off the main thread,
     * then hands the inventory to the listener on the main thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
                                    final List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // Setup is checked first, so a call before a successful startSetup throws before the busy
        // flag is set.
        checkSetupDone();
        // Throws if another operation is running. From here on the flag must be cleared on every
        // path, which flagEndAsync below does.
        flagStartAsync("refresh inventory");
        // The service calls block, so they run on a fresh thread rather than the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                Inventory inventory = new Inventory();
                try {
                    int response = queryPurchases(inventory);
                    // Each step runs only if the one before returned OK: purchases, then in-app
                    // details, then subscription details. For example, a purchases response of 6
                    // skips both detail queries and reports 6.
                    if (response == BILLING_RESPONSE_RESULT_OK && querySkuDetails)
                        response = querySkuDetails(ITEM_TYPE_INAPP, moreItemSkus, inventory);
                    if (response == BILLING_RESPONSE_RESULT_OK && querySkuDetails)
                        response = querySkuDetails(ITEM_TYPE_SUBS, moreSubsSkus, inventory);
                    if (response != BILLING_RESPONSE_RESULT_OK)
                        result = new IabResult(response, "Error refreshing inventory.");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                final IabResult finalResult = result;
                // A failed refresh hands the listener a null inventory, even if some purchases
                // were read.
                final Inventory finalInventory = result.isSuccess() ? inventory : null;
                // The flag clears on the worker thread before the listener runs, so the listener
                // may start another operation; a disposal that was waiting happens here.
                flagEndAsync();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If disposal happened in flagEndAsync just above, or at any point since,
                        // the listener is never called.
                        if (!mDisposed)
                            listener.onQueryInventoryFinished(finalResult, finalInventory);
                    }
                });
            }
        }).start();
    }

    /**
     * Collects every owned in-app purchase into the inventory page by page. It returns the first
     * non-OK response, or IABHELPER_BAD_RESPONSE when a page lacks its data list.
     */
    private int queryPurchases(Inventory inventory) throws RemoteException, JSONException {
        String continueToken = null;
        do {
            Bundle owned = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            int response = getResponseCodeFromBundle(owned);
            if (response != BILLING_RESPONSE_RESULT_OK)
                return response;
            ArrayList<String> purchaseData = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            if (purchaseData == null)
                return IABHELPER_BAD_RESPONSE;
            for (String json : purchaseData) {
                Purchase purchase = new Purchase(json);
                // Keyed by SKU, so a later entry for the same SKU replaces the earlier one.
                inventory.mPurchaseMap.put(purchase.getSku(), purchase);
            }
            // A missing or empty token ends the loop; otherwise the next request passes the token
            // to get the following page.
            continueToken = owned.getString(INAPP_CONTINUATION_TOKEN);
        } while (continueToken != null && continueToken.length() > 0);
        return BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(String itemType, List<String> skus, Inventory inventory) throws RemoteException, JSONException {
        // With nothing to ask for, no call is made and the step counts as OK.
        if (skus == null || skus.isEmpty())
            return BILLING_RESPONSE_RESULT_OK;
        Bundle query = new Bundle();
        // Copied into an ArrayList, the type the bundle method takes.
        query.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, new ArrayList<>(skus));
        Bundle details = mService.getSkuDetails(API_VERSION, mContext.getPackageName(), itemType, query);
        int response = getResponseCodeFromBundle(details);
        if (response != BILLING_RESPONSE_RESULT_OK)
            return response;
        ArrayList<String> list = details.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);
        if (list == null)
            return IABHELPER_BAD_RESPONSE;
        for (String json : list) {
            SkuDetails sku = new SkuDetails(json);
            // Details go into a map separate from purchases, also keyed by SKU.
            inventory.mSkuMap.put(sku.getSku(), sku);
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Asks the store for its buy screen and starts it for a result, which handleActivityResult
     * turns into a Purchase. A refusal goes straight to the listener as a failure.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        checkSetupDone();
        // On success the flag stays set after this method returns, and only handleActivityResult
        // clears it.
        flagStartAsync("launchPurchaseFlow");
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = getResponseCodeFromBundle(buyIntentBundle);
            // On a refusal, as on each exception below, the flag is cleared before the listener
            // runs, so the listener may try again.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                flagEndAsync();
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Stored so handleActivityResult can tell this purchase's result apart from others.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            // The buy screen's result reaches the activity's onActivityResult, which has to pass
            // it to handleActivityResult to end the flow.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Takes the result of the store's buy screen. False when the result is not for the purchase
     * in flight.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Also false when no purchase is pending, for example after dispose or after this result
        // was already handled once.
        if (requestCode != mRequestCode || mPurchaseListener == null)
            return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the callback, so a second delivery of the same result returns false.
        mPurchaseListener = null;
        flagEndAsync();
        // The checks run from the activity result down to the bundle's code, and the first one
        // that fails decides the error.
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            // Any other result code, or a result with no data, counts as unknown.
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        } else if (getResponseCodeFromBundle(data.getExtras()) != BILLING_RESPONSE_RESULT_OK) {
            // A missing RESPONSE_CODE extra counts as OK here and falls through to parsing.
            listener.onIabPurchaseFinished(new IabResult(getResponseCodeFromBundle(data.getExtras()), "Problem purchasing item."), null);
        } else {
            try {
                // Parsing failures inside Purchase become IABHELPER_BAD_RESPONSE.
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                        new Purchase(data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA)));
            } catch (JSONException | NullPointerException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        }
        return true;
    }

    /**
     * Turns a code into a "code:text" string, using one table for the service's codes and another
     * for this helper's.
     */
    public static String getResponseDesc(int code) {
        String[] store = ("0:OK/1:User Canceled/2:Service Unavailable/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response").split("/");
        // Example: 3 gives store[3], "3:Billing Unavailable".
        if (code >= 0 && code < store.length)
            return store[code];
        // Helper codes count down from -1001, so -1000 - code is the index: -1004 gives 4,
        // "-1004:Send intent failed".
        if (code < -1000 && -1000 - code < helper.length)
            return helper[-1000 - code];
        // Anything else, such as -1 or -1000, is reported as unknown along with its number.
        return code + ":Unknown";
    }

    private void checkSetupDone() {
        // This is an unchecked exception, unlike the busy case, which is checked.
        if (!mSetupDone)
            throw new IllegalStateException("IAB helper is not set up.");
    }

    private synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // Example: a query still running when launchPurchaseFlow is called makes this throw,
        // naming both operations.
        if (mAsyncOperation != null)
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        mAsyncOperation = operation;
    }

    private synchronized void flagEndAsync() {
        mAsyncOperation = null;
        // A deferred disposal runs once the flag is clear.
        if (mDisposeAfterAsync)
            dispose();
    }

    private static int getResponseCodeFromBundle(Bundle b) {
        Object o = b.get(RESPONSE_CODE);
        // A missing code counts as OK, and a code that is present is read as any Number.
        return o == null ? BILLING_RESPONSE_RESULT_OK : ((Number) o).intValue();
    }

}
