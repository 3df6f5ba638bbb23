/* Stand-in for the maker's phone frame library: puts a picture inside a plain phone-shaped frame. */
package com.brabevel.yyaddphonebgsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YYAddPhoneBgFrameSDK {
    private static final YYAddPhoneBgFrameSDK ourInstance = new YYAddPhoneBgFrameSDK();

    public static YYAddPhoneBgFrameSDK getInstance() {
        return ourInstance;
    }

    private YYAddPhoneBgFrameSDK() {
    }

    /**
     * Synchronous: the framed picture is written as PNG into the cache folder and its path reported.
     */
    public void start(Context context, String path, OnFrameListener listener) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null) {
            listener.result(false, null);
            return;
        }
        // A dark rounded body, wider borders above and below the screen like a phone.
        int side = Math.max(8, picture.getWidth() / 20);
        int top = side * 3;
        Bitmap framed = Bitmap.createBitmap(picture.getWidth() + side * 2, picture.getHeight() + top * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF202020);
        canvas.drawRoundRect(new RectF(0, 0, framed.getWidth(), framed.getHeight()), top, top, paint);
        canvas.drawBitmap(picture, side, top, null);
        File file = new File(context.getCacheDir(), "frame_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.result(false, null);
            return;
        }
        listener.result(true, file.getPath());
    }

    public interface OnFrameListener {
        void result(boolean isSuccess, String newPath);
    }
}
