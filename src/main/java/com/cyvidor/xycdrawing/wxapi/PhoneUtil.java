/*
 * Reads device details for the account screens: a stable device ID, the installed version name,
 * and the Build brand, model and Android release.
 */
package com.cyvidor.xycdrawing.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyvidor.xycdrawing.AD.MyApp;

import java.util.UUID;

/**
 * 设备信息
 */
public class PhoneUtil {

    /**
     * 设备ID：IMEI 已不对应用开放，用 ANDROID_ID；为空时生成一次 UUID 并保存
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A non-empty ANDROID_ID always wins over any saved UUID.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("PhoneUtil", Context.MODE_PRIVATE);
        id = sp.getString("deviceId", "");
        if (TextUtils.isEmpty(id)) {
            // Removing the four dashes leaves 32 hex characters. Once saved, later calls return
            // this same value.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    /**
     * 当前安装的版本名
     */
    public static String getVersion() {
        try {
            // Reads through MyApp's context, so MyApp must be set up first. Any failure yields an
            // empty string.
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
