/*
 * Tracks the account in one preferences file. The session ID decides whether the user is logged
 * in, and the static getters read name, avatar, expiry and VIP fields, with empty or false
 * defaults. checkLogin sends a logged-out user to LoginActivity, checkVIP asks first and then
 * routes to login or to PayVIPActivity, and loginOut wipes the file. init must run before
 * loginOut, the only member that uses the stored context.
 */
package com.cyvidor.xycdrawing.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyvidor.xycdrawing.Util.ActivityUtil;
import com.cyvidor.xycdrawing.Util.LayoutDialogUtil;

/**
 * Stand-in: sign-in and billing services are not here. Keeps the login and VIP state in
 * SharedPreferences "YYPaySDK"; nothing in the app sets VIP.
 */
public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();
    private Context mContext;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    public void init(Context context) {
        mContext = context;
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    public boolean checkLogin(Activity activity) {
        // Both a missing key and an empty string count as no session. A true result tells the
        // caller that the login page is opening and it should stop.
        if (TextUtils.isEmpty(getSessionID(activity))) {
            ActivityUtil.skipActivity(activity, LoginActivity.class);
            return true;
        }
        return false;
    }

    public void loginOut() {
        // clear removes every key, not only the session.
        sp(mContext).edit().clear().apply();
    }

    public static void checkVIP(final Activity activity, String message) {
        LayoutDialogUtil.showSureDialog(activity, "温馨提示", message, true, true, "取消", "开通会员",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOK) {
                        // Logged in, a confirm opens the pay page. Logged out, checkLogin opens
                        // the login page instead and the pay page is skipped.
                        if (isOK && !getInstance().checkLogin(activity)) {
                            ActivityUtil.skipActivity(activity, PayVIPActivity.class);
                        }
                    }
                });
    }

    /**
     * 同 LayoutDialogUtil.showSureDialog；isShowTitle 在那里没有用处
     */
    public void showSureDialog(Activity activity, boolean isShowTitle, String title, String message,
                               boolean isShowCancel, boolean isCancelable, String cancelText,
                               String sureText, final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(activity, title, message, isShowCancel, isCancelable,
                cancelText, sureText, new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOK) {
                        // Passes the result through unchanged; the two listener interfaces differ
                        // only in which class owns them.
                        listener.result(isOK);
                    }
                });
    }

    public static String getSessionID(Context context) {
        return sp(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return sp(context).getBoolean("loginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return sp(context).getString("wxNickName", "");
    }

    public static String getWxImg(Context context) {
        return sp(context).getString("wxImg", "");
    }

    public static String getOffTime(Context context) {
        return sp(context).getString("offTime", "");
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("vip", false);
    }

    public interface OnResultClickListener {
        void result(boolean isOK);
    }
}
