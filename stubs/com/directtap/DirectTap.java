/* Stand-in for the DirectTap ad service: nothing is fetched; the banner is an empty view and a full-screen ad is only logged. */
package com.directtap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class DirectTap {

    private static final String TAG = "DirectTap";

    public static class Starter {

        private final String mCode;

        public Starter(Activity pActivity, String pCode) {
            mCode = pCode;
        }

        public Starter setTestMode(boolean pTestMode) {
            return this;
        }

        public void start() {
            Log.d(TAG, "started with " + mCode);
        }
    }

    public static class Banner {

        private final Context mContext;

        public Banner(Context pContext) {
            mContext = pContext;
        }

        public Banner setBannerPosition(int pGravity) {
            return this;
        }

        public DirectTapBanner build() {
            return new DirectTapBanner(mContext);
        }
    }

    public static class FullScreen {

        public FullScreen(Activity pActivity) {
        }

        public void show() {
            Log.d(TAG, "full-screen ad shown");
        }
    }
}
