/*
 * Reads and writes two boolean flags in the private preferences file DataUtil. A flag that was
 * never written reads as true.
 */
package com.cyvidor.xycdrawing.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored flags; each is true until it is cleared.
 */
public class DataUtil {
    private static final String SP_NAME = "DataUtil";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getFisrtTip(Context context) {
        // The key strings are spelled as stored; changing them would make reads fall back to the
        // default of true.
        return getSp(context).getBoolean("FisrtTip", true);
    }

    public static void setFisrtTip(Context context, boolean value) {
        // apply writes in the background, but the new value is readable at once from the same
        // preferences.
        getSp(context).edit().putBoolean("FisrtTip", value).apply();
    }

    public static boolean getFisrtData(Context context) {
        return getSp(context).getBoolean("FisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        getSp(context).edit().putBoolean("FisrtData", value).apply();
    }
}
