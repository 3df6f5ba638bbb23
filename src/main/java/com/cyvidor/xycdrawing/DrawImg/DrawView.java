/*
 * A freehand drawing surface backed by an offscreen bitmap. onSizeChanged makes a white bitmap the
 * size of the view, onTouchEvent paints strokes into it, and onDraw only copies it to the screen.
 * The bitmap is therefore the whole picture, and getBitmap hands out that same object.
 */
package com.cyvidor.xycdrawing.DrawImg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A white canvas: the finger draws black round-capped strokes straight into the bitmap.
 */
public class DrawView extends View {
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint;
    private float mLastX;
    private float mLastY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(12);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size replaces the bitmap, so strokes drawn before a resize are lost. The canvas
        // exists only after the first layout, so touches need the view laid out.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tap with no move still leaves a round dot 12 px wide.
                mCanvas.drawPoint(x, y, mPaint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Joins the previous event's point to this one: a down at (10,10) then a move to
                // (20,15) draws one segment between them.
                mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
                break;
        }
        // Stored for every action, cancel included, so the next move starts where the last event
        // ended.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
