/* Stand-in for the maker's magic drawing library: opens YYMagicDrawActivity. */
package com.brabevel.yymagicdrawlibrary.SDK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public class YYMagicDrawSDK {
    private static final YYMagicDrawSDK ourInstance = new YYMagicDrawSDK();
    // Read by YYMagicDrawActivity; each start replaces it.
    static OnDrawListener mOnDrawListener;

    public static YYMagicDrawSDK getInstance() {
        return ourInstance;
    }

    private YYMagicDrawSDK() {
    }

    public void startDraw(Activity activity, OnDrawListener listener) {
        mOnDrawListener = listener;
        activity.startActivity(new Intent(activity, YYMagicDrawActivity.class));
    }

    public interface OnDrawListener {
        void result(boolean isSuccess, Bitmap bitmap);
    }
}
