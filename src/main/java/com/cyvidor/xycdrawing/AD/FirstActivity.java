/*
 * Splash screen that, on a launch where DataUtil still reports the first-run flag as true, shows
 * an agreement dialog before anything else happens. Accepting it requires the checkbox; acceptance
 * then clears the flag, calls MyApp.init(), and runs first00(). Later launches skip the dialog and
 * go straight to init and first00(). first00() asks ADSDK to show an ad, and its callback opens
 * DrawMainActivity and finishes this screen. The order matters: MyApp.init() sets up ADSDK, so it
 * must run before the ad is requested.
 */
package com.cyvidor.xycdrawing.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvidor.xycdrawing.Activity.DrawMainActivity;
import com.cyvidor.xycdrawing.Activity.WebViewActivity;
import com.cyvidor.xycdrawing.R;
import com.cyvidor.xycdrawing.Util.DataUtil;
import com.cyvidor.xycdrawing.Util.LayoutDialogUtil;

/**
 * 首页跳转
 */

public class FirstActivity extends Activity {
    /**
     * Shared by the two link listeners and replaced on each click, so every link opens a fresh
     * WebViewActivity intent.
     */
    private Intent mIntent;
    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        showTip();

    }

    private void showTip() {
        // True means the agreement has not been accepted yet. The confirm handler stores false,
        // which sends later launches into the else branch.
        boolean tag = DataUtil.getFisrtTip(this);
        if (tag) {
            // If showTip ran again while an earlier dialog was up, that dialog is dismissed before
            // the field is overwritten, so it is not left orphaned on screen.
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_xy_agreement);
            // Not cancelable, so the back key or an outside touch cannot skip consent. Only the
            // cancel or confirm buttons close the dialog.
            mDialog.setCancelable(false);
            TextView mIdContent = (TextView) mDialog.findViewById(R.id.id_content);
            TextView mTvServer = (TextView) mDialog.findViewById(R.id.tv_server);
            TextView mTvPrivate = (TextView) mDialog.findViewById(R.id.tv_private);
            TextView mTvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            TextView mTvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
            final CheckBox mIdCheckbox = (CheckBox) mDialog.findViewById(R.id.id_checkbox);
            String content = "感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。";
            mIdContent.setText(content);
            mTvServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    // The page address is ADSDK.HOST followed by a fixed path, for example HOST +
                    // "/server.html" for the service agreement.
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                }
            });
            mTvPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Declining closes the splash without calling init or showing the ad, so the
                    // app stops here.
                    finish();
                }
            });
            mTvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until the checkbox is ticked, confirm only shows a toast and stores nothing,
                    // so the dialog stays open.
                    if (!mIdCheckbox.isChecked()) {
                        Toast.makeText(FirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flag is persisted before initialisation, so the next launch skips the
                    // dialog.
                    DataUtil.setFisrtTip(FirstActivity.this, false);
                    MyApp.getInstance().init();
                    mDialog.dismiss();
                    first00();
                }
            });
        } else {
            // The already-accepted path runs the same init-then-ad sequence, just without the
            // dialog.
            MyApp.getInstance().init();
            first00();
        }
    }


    /**
     * 第一步
     */
    private void first00() {
        // The callback ignores isSuccess, so the main page opens whether or not the ad succeeded.
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isSuccess) {
                //跳转主页
                jumMain();
            }
        });
    }


    /**
     * 跳转主页
     */
    private void jumMain() {
        Intent intent = new Intent(FirstActivity.this, DrawMainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the main page does
        // not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home and Back events that reach this activity are consumed, so neither can leave the
        // splash while the dialog or ad is pending. All other keys use the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
