/*
 * Starts the drawing editor and keeps the caller's callback in a static field, which
 * DrawViewActivity reads when it closes.
 */
package com.cyvidor.xycdrawing.DrawImg.SDK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cyvidor.xycdrawing.DrawImg.DrawViewActivity;

/**
 * Opens the drawing editor; the result goes to the listener of the latest call.
 */
public class DrawViewSDK {
    public static OnBitmapListener mOnBitmapListener;

    private static final DrawViewSDK ourInstance = new DrawViewSDK();

    public static DrawViewSDK getInstance() {
        return ourInstance;
    }

    private DrawViewSDK() {
    }

    public void startDraw(Activity activity, OnBitmapListener onBitmapListener) {
        // Overwrites any earlier listener, so if two calls come before a result, only the second
        // listener is told.
        mOnBitmapListener = onBitmapListener;
        activity.startActivity(new Intent(activity, DrawViewActivity.class));
    }

    public interface OnBitmapListener {
        void result(boolean isSave, Bitmap bitmap);
    }
}
