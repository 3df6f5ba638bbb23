/*
 * Builds confirmation dialogs from the dialog_sure layout. createDailog makes and shows a
 * titleless dialog. showSureDialog fills in its title, message and two buttons, and reports which
 * button was tapped through OnResultClickListener.
 */
package com.cyvidor.xycdrawing.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvidor.xycdrawing.R;

public class LayoutDialogUtil {

    /**
     * A dialog without title showing the layout; it is shown at once.
     */
    public static Dialog createDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    public static void showSureDialog(Activity activity, String title, String message, boolean isShowCancel,
                                      boolean isCancelable, String cancelText, String sureText,
                                      final OnResultClickListener listener) {
        final Dialog dialog = createDailog(activity, R.layout.dialog_sure);
        // When true, the back key closes the dialog without calling the listener, so the caller
        // gets neither result.
        dialog.setCancelable(isCancelable);
        TextView mTvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView mTvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        TextView mTvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView mTvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        mTvTitle.setText(title);
        mTvMessage.setText(message);
        mTvCancel.setText(cancelText);
        mTvSure.setText(sureText);
        if (!isShowCancel) {
            // With the cancel button hidden, only the sure button or a back-key close remains.
            mTvCancel.setVisibility(View.GONE);
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the dialog before calling back, so a listener that opens
                // another screen or dialog finds this one already gone.
                dialog.dismiss();
                listener.result(false);
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.result(true);
            }
        });
    }

    public interface OnResultClickListener {
        void result(boolean isOK);
    }
}
