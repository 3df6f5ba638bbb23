/*
 * Saves pictures in two ways: as a PNG file in the app's private files folder, or into the system
 * gallery through MediaStore.
 */
package com.cyvidor.xycdrawing.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;

import com.cyvidor.xycdrawing.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {

    /**
     * Draws the picture onto white and writes it as PNG into the app's files folder.
     */
    public static String saveBitmpToAPPWhite(Bitmap bitmap, String name) {
        Bitmap white = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(white);
        // Filling white first turns transparent pixels white; PNG would otherwise keep them
        // see-through.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The file name is the given name plus .png, so saving under the same name twice
        // overwrites the earlier file.
        File file = new File(MyApp.getContext().getFilesDir(), name + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Adds the picture to the system gallery.
     */
    public static void noticSystem(Context context, Bitmap bitmap, String name) {
        try {
            // Errors here are only printed; the caller gets no result either way.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
