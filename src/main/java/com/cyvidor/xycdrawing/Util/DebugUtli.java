/*
 * Tells whether the running app was built debuggable, by testing the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo flags.
 */
package com.cyvidor.xycdrawing.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {

    /**
     * Whether the installed app is debuggable.
     */
    public static boolean isDebugVersion(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
