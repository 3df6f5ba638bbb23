/* Stand-in for the maker's mosaic library: the finger turns the touched blocks of the picture into mosaic. */
package com.brabevel.yymosaicviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.Arrays;

public class YYMosaicActivity extends Activity {
    private MosaicView mMosaicView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitle("马赛克");
        TextView menu = (TextView) titleBar.getChildAt(2);
        menu.setText("完成");
        menu.setVisibility(View.VISIBLE);
        root.addView(titleBar);
        mMosaicView = new MosaicView(this, YYMosaicViewSDK.mBitmap.copy(Bitmap.Config.ARGB_8888, true));
        root.addView(mMosaicView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                YYMosaicViewSDK.mOnMarkListener.result(true, mMosaicView.mBitmap);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        YYMosaicViewSDK.mOnMarkListener.result(false, null);
        finish();
    }

    private static class MosaicView extends View {
        private Bitmap mBitmap;
        private RectF mDst = new RectF();

        MosaicView(Context context, Bitmap bitmap) {
            super(context);
            mBitmap = bitmap;
            setBackgroundColor(Color.BLACK);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            fitRect();
            canvas.drawBitmap(mBitmap, null, mDst, null);
        }

        /**
         * Where the picture shows: scaled to fit the view, centred.
         */
        private void fitRect() {
            float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
            float w = mBitmap.getWidth() * scale;
            float h = mBitmap.getHeight() * scale;
            mDst.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            fitRect();
            if (mDst.width() <= 0) {
                return true;
            }
            int x = (int) ((event.getX() - mDst.left) * mBitmap.getWidth() / mDst.width());
            int y = (int) ((event.getY() - mDst.top) * mBitmap.getHeight() / mDst.height());
            if (x >= 0 && y >= 0 && x < mBitmap.getWidth() && y < mBitmap.getHeight()) {
                int size = Math.max(1, mBitmap.getWidth() / 30);
                Rect block = new Rect(x / size * size, y / size * size, 0, 0);
                block.right = Math.min(block.left + size, mBitmap.getWidth());
                block.bottom = Math.min(block.top + size, mBitmap.getHeight());
                fillAverage(block);
                invalidate();
            }
            return true;
        }

        private void fillAverage(Rect block) {
            int[] pixels = new int[block.width() * block.height()];
            mBitmap.getPixels(pixels, 0, block.width(), block.left, block.top, block.width(), block.height());
            long a = 0, r = 0, g = 0, b = 0;
            for (int p : pixels) {
                a += Color.alpha(p);
                r += Color.red(p);
                g += Color.green(p);
                b += Color.blue(p);
            }
            int n = pixels.length;
            int color = Color.argb((int) (a / n), (int) (r / n), (int) (g / n), (int) (b / n));
            Arrays.fill(pixels, color);
            mBitmap.setPixels(pixels, 0, block.width(), block.left, block.top, block.width(), block.height());
        }
    }
}
