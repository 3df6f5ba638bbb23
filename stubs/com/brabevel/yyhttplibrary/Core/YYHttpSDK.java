/* Stand-in for the maker's HTTP library: keeps what it is given (there is no server here). */
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    private Context mContext;
    private String mNowCheckVersion;
    private String mDeviceId;

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String nowCheckVersion, String deviceId) {
        mContext = context;
        mNowCheckVersion = nowCheckVersion;
        mDeviceId = deviceId;
    }
}
