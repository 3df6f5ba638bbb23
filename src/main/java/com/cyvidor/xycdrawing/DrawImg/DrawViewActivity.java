/*
 * The editor screen around DrawView. Its outcome goes to the static listener held in DrawViewSDK.
 * The title bar's menu item reports a save with the view's bitmap, while the back arrow and the
 * system back key report no save with a null bitmap. Either way the screen then closes.
 */
package com.cyvidor.xycdrawing.DrawImg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycdrawing.DrawImg.SDK.DrawViewSDK;
import com.cyvidor.xycdrawing.R;

/**
 * The drawing editor: "保存" hands the picture back, leaving any other way reports no save.
 */
public class DrawViewActivity extends AppCompatActivity {
    private TitleBarView mIdTitleBar;
    private DrawView mIdDrawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_view);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDrawView = (DrawView) findViewById(R.id.id_draw_view);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                backResult(false, null);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                backResult(true, mIdDrawView.getBitmap());
            }
        });
    }

    @Override
    public void onBackPressed() {
        backResult(false, null);
    }

    private void backResult(boolean isSave, Bitmap bitmap) {
        // With no listener set, the screen just closes.
        if (DrawViewSDK.mOnBitmapListener != null) {
            DrawViewSDK.mOnBitmapListener.result(isSave, bitmap);
        }
        finish();
    }
}
