/*
 * Provides a single guest sign-in button. The tap writes the session that YYPaySDK reads, so
 * checkLogin afterwards sees a login, and then returns to the calling screen.
 */
package com.cyvidor.xycdrawing.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvidor.xycdrawing.R;

/**
 * Stand-in for sign-in (the sign-in service is not here): only a guest login for this device.
 */
public class LoginActivity extends Activity {
    private TextView mBtGuestLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mBtGuestLogin = (TextView) findViewById(R.id.bt_guest_login);
        // The file name YYPaySDK and the keys sessionID and loginByWx must stay equal to those
        // YYPaySDK reads, or the login goes unseen. loginByWx set to false marks it as a guest
        // login.
        mBtGuestLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //游客登录：以设备ID作为会话
                getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit()
                        .putString("sessionID", PhoneUtil.getIMEI(LoginActivity.this))
                        .putBoolean("loginByWx", false)
                        .apply();
                finish();
            }
        });
    }
}
