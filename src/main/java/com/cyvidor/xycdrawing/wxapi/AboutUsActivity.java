/*
 * Shows the app's name from resources, and the installed version name after the words 当前版本. If the
 * version can't be read, PhoneUtil.getVersion gives an empty string and only the prefix appears.
 */
package com.cyvidor.xycdrawing.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cyvidor.xycdrawing.R;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends Activity {
    private TextView mIdAppName;
    private TextView mIdVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mIdAppName = (TextView) findViewById(R.id.id_app_name);
        mIdVersion = (TextView) findViewById(R.id.id_version);
        mIdAppName.setText(getString(R.string.app_name));
        mIdVersion.setText("当前版本" + PhoneUtil.getVersion());
    }
}
