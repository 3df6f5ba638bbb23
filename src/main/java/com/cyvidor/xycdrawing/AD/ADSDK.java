package com.cyvidor.xycdrawing.AD;

import android.app.Activity;
import android.app.Application;

import com.cyvidor.xycdrawing.BuildConfig;

/**
 * Stand-in for the ad service, which is not part of this build: no ad is shown and every request
 * reports failure at once, so the splash goes on to the main page.
 */
public class ADSDK {
    /**
     * Base of the agreement pages, which the app ships as assets.
     */
    public static String HOST = "file:///android_asset";
    public static String nowCheckVersion = BuildConfig.VERSION_NAME;
    public static boolean mIsGDT = false;

    private static final ADSDK ourInstance = new ADSDK();
    private Application mApplication;

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Application application) {
        mApplication = application;
    }

    public void showAD(Activity activity, boolean isSplash, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }
}
