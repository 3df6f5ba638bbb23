/* Stand-in for the maker's magic drawing library: glowing strokes whose colour runs through the hues. */
package com.brabevel.yymagicdrawlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class YYMagicDrawActivity extends Activity {
    private MagicView mMagicView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitle("魔法画笔");
        TextView menu = (TextView) titleBar.getChildAt(2);
        menu.setText("完成");
        menu.setVisibility(View.VISIBLE);
        root.addView(titleBar);
        mMagicView = new MagicView(this);
        root.addView(mMagicView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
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
                YYMagicDrawSDK.mOnDrawListener.result(true, mMagicView.mBitmap);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        YYMagicDrawSDK.mOnDrawListener.result(false, null);
        finish();
    }

    private static class MagicView extends View {
        private static final int BG = 0xFF101018;
        private Bitmap mBitmap;
        private Canvas mCanvas;
        private Paint mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint mCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float mHue;
        private float mLastX;
        private float mLastY;

        MagicView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            mGlowPaint.setStyle(Paint.Style.STROKE);
            mGlowPaint.setStrokeCap(Paint.Cap.ROUND);
            mGlowPaint.setStrokeWidth(10 * density);
            mGlowPaint.setMaskFilter(new BlurMaskFilter(8 * density, BlurMaskFilter.Blur.NORMAL));
            mCorePaint.setStyle(Paint.Style.STROKE);
            mCorePaint.setStrokeCap(Paint.Cap.ROUND);
            mCorePaint.setStrokeWidth(3 * density);
            mCorePaint.setColor(Color.WHITE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(BG);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The hue grows along the stroke.
                mHue = (mHue + 3) % 360;
                mGlowPaint.setColor(Color.HSVToColor(new float[]{mHue, 1f, 1f}));
                mCanvas.drawLine(mLastX, mLastY, x, y, mGlowPaint);
                mCanvas.drawLine(mLastX, mLastY, x, y, mCorePaint);
                invalidate();
            }
            mLastX = x;
            mLastY = y;
            return true;
        }
    }
}
