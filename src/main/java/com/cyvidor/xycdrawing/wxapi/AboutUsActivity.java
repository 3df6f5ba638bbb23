package com.cyvidor.xycdrawing.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycdrawing.R;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends Activity {
    private TitleBarView mIdTitleBar;
    private TextView mIdAppName;
    private TextView mIdVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdAppName = (TextView) findViewById(R.id.id_app_name);
        mIdVersion = (TextView) findViewById(R.id.id_version);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        mIdAppName.setText(getString(R.string.app_name));
        mIdVersion.setText("当前版本" + PhoneUtil.getVersion());
    }
}
