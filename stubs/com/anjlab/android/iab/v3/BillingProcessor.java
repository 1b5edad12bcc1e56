/*
 * Stand-in for the in-app billing library's BillingProcessor, with no store behind it: it answers
 * unpaid. A purchase ends in onBillingError and nothing is owned, unless a test's own call
 * (setOwnedProductsForTest) has marked the product bought.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingProcessor {

    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static List<String> sOwnedProducts = new ArrayList<>();

    private final IBillingHandler mHandler;

    public interface IBillingHandler {

        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /** For tests only: the products that the store records as bought. */
    public static void setOwnedProductsForTest(String... pProductIds) {
        sOwnedProducts = new ArrayList<>(Arrays.asList(pProductIds));
    }

    public BillingProcessor(Context pContext, String pLicenseKey, IBillingHandler pHandler) {
        mHandler = pHandler;
        // As on binding to the store's service: initialized, then the owned products restored.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mHandler.onBillingInitialized();
                mHandler.onPurchaseHistoryRestored();
            }
        });
    }

    /**
     * The library starts the store's purchase flow and answers later; here the handler is called
     * at once, inside this call.
     */
    public boolean purchase(Activity pActivity, String pProductId) {
        if (sOwnedProducts.contains(pProductId)) {
            mHandler.onProductPurchased(pProductId, new TransactionDetails());
            return true;
        }
        mHandler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        return false;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(sOwnedProducts);
    }
}
