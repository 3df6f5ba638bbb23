/*
 * Entry point that keeps the caller's callback and shape list in static fields and launches a
 * cropping activity with the image path as the "imgPath" extra. start opens YYShapeCutActivity,
 * while startBySvgList opens the SVG-list screen, which reads mSvgList and reports back through
 * mOnCutListener.
 */
package com.brabevel.imageshapecutsdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class YYShapeCutSDK {
    public static final String TAG = "YYShapeCutSDK";

    /**
     * Static, so only one callback is held at a time; each start call replaces the previous one.
     */
    public static OnCutListener mOnCutListener;

    private static final YYShapeCutSDK ourInstance = new YYShapeCutSDK();

    public static YYShapeCutSDK getInstance() {
        return ourInstance;
    }

    private YYShapeCutSDK() {
    }

    public static List<String> mSvgList = new ArrayList<>();

    public void start(Context context, String pImgPath, OnCutListener pOnCutListener) {
        mOnCutListener = pOnCutListener;

        Intent intent = new Intent(context, YYShapeCutActivity.class);
        intent.putExtra("imgPath", pImgPath);
        // An Application context has no task of its own, so the activity must be started in a new
        // task.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //SVG集合。只能有一个的时候就隐藏列表
    public void startBySvgList(Context context, String pImgPath, List<String> pSvgList,
                               OnCutListener pOnCutListener) {
        mOnCutListener = pOnCutListener;
        // Stores the caller's list reference; the list must be non-empty when the activity starts,
        // since it reads entry 0.
        mSvgList = pSvgList;

        Intent intent = new Intent(context, YYShapeCutBySvgListActivity.class);
        intent.putExtra("imgPath", pImgPath);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnCutListener {
        void result(boolean pResult, Bitmap pBitmap);
    }
}
