/*
 * Adds advertising and a one-time ad-free purchase on top of ZombieActivity. It wraps the render
 * surface in a FrameLayout. When the app is not unlocked, it also starts the ad SDK, adds a hidden
 * bottom banner and sets up the billing processor. The unlock flag is stored in the activity's
 * SharedPreferences and read again on every check. A purchase, or a restored purchase of the
 * "ad_free" product, sets that flag and hides the banner. The banner show/hide and interstitial
 * hooks return early once unlocked and run their view changes on the UI thread.
 */
package com.brivarix.zombies_on_a_plane;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.directtap.DirectTap;
import com.directtap.DirectTapBanner;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ZombieAdsActivity extends ZombieActivity {

    private static final String PUBLISHER_ID = "YOUR_AD_UNIT_ID";
    private static final String PUBLISHER_INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private static final String DIRECTTAP_CODE = "YOUR_DIRECTTAP_CODE";

    /**
     * Preference key whose boolean value marks the ad-free purchase; when it is missing, the app
     * counts as locked.
     */
    private static final String APP_UNLOCKED_KEY = "ZombiesOnAPlane_unlocked";

    private AdView adBottomView;

    private static final int SHOW_ADS = 1;
    private static final int HIDE_ADS = 0;

    /**
     * Tracks the last requested banner state, so repeated show or hide calls post no extra UI
     * work.
     */
    private boolean isBannerShow = false;

    FrameLayout frameLayout;

    DirectTapBanner banner;

    private BillingProcessor bp;
    private static final String TAG = "ZombiesOnAPlane";
    private static final String SKU_AD_FREE = "ad_free";
    private static final int RC_REQUEST = 10001;

    private InterstitialAd interstitial;

    /**
     * Restores updates for every direct child of the main state; stopGame is its exact opposite.
     */
    private void returnGame() {
        for (int i = 0; i < mainState.getChildCount(); i++) {
            mainState.getChildByIndex(i).setIgnoreUpdate(false);
        }
    }

    private void stopGame() {
        for (int i = 0; i < mainState.getChildCount(); i++) {
            mainState.getChildByIndex(i).setIgnoreUpdate(true);
        }
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutLayoutParams
                = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams surfaceViewLayoutParams
                = new FrameLayout.LayoutParams((FrameLayout.MarginLayoutParams) createSurfaceViewLayoutParams());
        frameLayout.addView(view, surfaceViewLayoutParams);
        frameLayout.setVisibility(View.VISIBLE);
        // Unlock is checked once, here: an already-unlocked user gets no banner and no billing
        // processor, which also makes unlock() do nothing.
        if (!isUnlocked()) {
            new DirectTap.Starter(this, DIRECTTAP_CODE).setTestMode(false).start();

            banner = new DirectTap.Banner(this).setBannerPosition(Gravity.BOTTOM).build();

            FrameLayout.LayoutParams adBottomViewLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            frameLayout.addView(banner, adBottomViewLayoutParams);

            // The banner starts hidden and appears only through showBlockAds.
            banner.setVisibility(View.GONE);

            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String productId, TransactionDetails details) {
                    Log.d(TAG, "onProductPurchased: " + productId);
                    setAdFree();
                    AlertDialog.Builder bld = new AlertDialog.Builder(ZombieAdsActivity.this);
                    bld.setMessage("Thank you for your purchase!");
                    bld.setNeutralButton("OK", null);
                    bld.create().show();
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                    Log.e(TAG, "onBillingError: " + Integer.toString(errorCode));
                }

                @Override
                public void onBillingInitialized() {
                    Log.d(TAG, "onBillingInitialized");
                }

                // Restoring the purchase history re-applies the ad-free state if "ad_free" is
                // among the owned products, for example after a reinstall.
                @Override
                public void onPurchaseHistoryRestored() {
                    Log.d(TAG, "onPurchaseHistoryRestored");
                    for(String sku : bp.listOwnedProducts()) {
                        if (sku.equals(SKU_AD_FREE)) {
                            Log.d(TAG, "OwnedProduct: " + sku);
                            setAdFree();
                        }
                    }

                }

            });
        }
        super.setContentView(frameLayout, frameLayoutLayoutParams);
    }

    @Override
    public void onDestroyApp() {
    }

    @Override
    public void unlock() {
        if (bp != null) {
            try {
                bp.purchase(this, SKU_AD_FREE);
            } catch (IllegalStateException e) {
                Log.d(TAG, "bp is not set up");
            }
        }
    }

    public void setAdFree() {
        // commit() writes the flag synchronously, so a later isUnlocked() call sees it at once.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(APP_UNLOCKED_KEY, true);
        editor.commit();

        // Runs on the UI thread so the banner view can be hidden safely from the billing
        // callbacks.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (banner != null) banner.setVisibility(View.GONE);
                if (interstitial != null)
                    interstitial = null;
            }
        });
    }

    @Override
    public boolean isUnlocked() {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        return settings.getBoolean(APP_UNLOCKED_KEY, false);
    }

    @Override
    public void showBlockAds() {
        if (isUnlocked()) return;
        if (!isBannerShow) {
            isBannerShow = true;
            if (banner != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        banner.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

    }

    @Override
    public void hideBlockAds() {
        if (isUnlocked()) return;
        if (isBannerShow) {
            isBannerShow = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.setVisibility(View.GONE);
                }
            });
            Log.d("DebugNick", "============== OFF AD");
        }
    }

    @Override
    public void displayInterstitial() {
        if (isUnlocked()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new DirectTap.FullScreen(ZombieAdsActivity.this).show();
            }
        });
    }
}
