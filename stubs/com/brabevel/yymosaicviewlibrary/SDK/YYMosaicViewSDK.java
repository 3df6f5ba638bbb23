/* Stand-in for the maker's mosaic library: opens YYMosaicActivity on a picture. */
package com.brabevel.yymosaicviewlibrary.SDK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public class YYMosaicViewSDK {
    private static final YYMosaicViewSDK ourInstance = new YYMosaicViewSDK();
    // Read by YYMosaicActivity; each start replaces them.
    static Bitmap mBitmap;
    static OnMarkListener mOnMarkListener;

    public static YYMosaicViewSDK getInstance() {
        return ourInstance;
    }

    private YYMosaicViewSDK() {
    }

    public void startMarkByBitmap(Activity activity, Bitmap bitmap, OnMarkListener listener) {
        mBitmap = bitmap;
        mOnMarkListener = listener;
        activity.startActivity(new Intent(activity, YYMosaicActivity.class));
    }

    public interface OnMarkListener {
        void result(boolean isSuccess, Bitmap bitmap);
    }
}
