/* Stand-in for the maker's photo picker: opens the system image picker through YYChoseActivity. */
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.content.Intent;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;

public class YYChoseSDK {
    // Read by YYChoseActivity; each chosePic call replaces it.
    static OnSelectListener mOnSelectListener;
    private Activity mActivity;

    public static YYChoseSDK getInstance(Activity activity) {
        return new YYChoseSDK(activity);
    }

    private YYChoseSDK(Activity activity) {
        mActivity = activity;
    }

    /**
     * isShowCamera and count are not used: the system picker returns one image.
     */
    public void chosePic(boolean isShowCamera, int count, OnSelectListener listener) {
        mOnSelectListener = listener;
        mActivity.startActivity(new Intent(mActivity, YYChoseActivity.class));
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginalPhoto);

        void onCancel();
    }
}
