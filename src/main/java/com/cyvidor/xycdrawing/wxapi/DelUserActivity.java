/*
 * Offers account removal. The button opens a cancelable confirmation, and only a tap on 确定 clears
 * the login and closes this screen.
 */
package com.cyvidor.xycdrawing.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvidor.xycdrawing.R;
import com.cyvidor.xycdrawing.Util.LayoutDialogUtil;

/**
 * 注销账号：确认后清除登录信息并关闭
 */
public class DelUserActivity extends Activity {
    private TextView mBtDelUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_user);
        mBtDelUser = (TextView) findViewById(R.id.bt_del_user);
        mBtDelUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutDialogUtil.showSureDialog(DelUserActivity.this, "温馨提示",
                        "注销后账号信息将被清除，您确定要注销账号么？", true, true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isOK) {
                                // Cancel or the back key leaves both the login and the screen as
                                // they are.
                                if (isOK) {
                                    // loginOut clears the whole YYPaySDK preferences file, so
                                    // session, name, expiry and VIP flag all go, and the getters
                                    // return their defaults.
                                    YYPaySDK.getInstance().loginOut();
                                    finish();
                                }
                            }
                        });
            }
        });
    }
}
