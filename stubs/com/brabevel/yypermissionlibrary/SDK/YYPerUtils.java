/* Stand-in for the maker's permission library: storage permission with its stated purpose. */
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class YYPerUtils {
    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context;
    }

    /**
     * Granted: result(true, "sd"). Otherwise the purpose is shown, the permissions are requested
     * and result(false, "sd") is reported.
     */
    public static void sdMIThree(Activity activity, String purpose, OnPerListener listener) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (activity.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, "sd");
            return;
        }
        Toast.makeText(activity, purpose, Toast.LENGTH_LONG).show();
        activity.requestPermissions(permissions, 1);
        listener.result(false, "sd");
    }
}
