package com.brabevel.imageshapecutsdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class SvgBitmapCropper {

    /**
     * 根据 SVG 字符串裁剪 Bitmap。
     * @param originalBitmap 原始 Bitmap
     * @param svgString SVG 字符串
     * @return 裁剪后的 Bitmap
     */
    public static Bitmap cropBitmapWithSvg(Bitmap originalBitmap, String svgString) {
        if (originalBitmap == null || svgString == null || svgString.isEmpty()) {
            throw new IllegalArgumentException("Bitmap and SVG string must not be null or empty.");
        }

        try {

            float percent = 1F;

            // 1. 将 SVG 的宽高替换为原图尺寸
            int scaleWidth = originalBitmap.getWidth();
            int scaleHeight = originalBitmap.getHeight();
            // Only bare integer width and height values are rewritten, so the rendered picture
            // matches the bitmap size and the scale below stays near 1.
            SVG svg = SVG.getFromString(svgString.replaceAll("width=\"\\d+\"", "width=\"" + scaleWidth + "\"").replaceAll("height=\"\\d+\"", "height=\"" + scaleHeight + "\""));

            Picture picture = svg.renderToPicture();

            // 2. 计算中心裁剪区域
            int originalWidth = originalBitmap.getWidth();
            int originalHeight = originalBitmap.getHeight();
            // 计算裁剪区域
            // With percent fixed at 1 the box is the whole image. For 800x600, cutShortEdge is 600
            // and cutWidth is 600 * 800 / 600 = 800.
            float cutShortEdge = Math.min(originalWidth, originalHeight) * percent;
            float cutWidth;
            float cutHeight;
            if (originalWidth > originalHeight) { // 横版
                cutHeight = cutShortEdge;
                cutWidth = cutShortEdge * originalWidth / originalHeight;
            } else { // 竖版
                cutWidth = cutShortEdge;
                cutHeight = cutShortEdge * originalHeight / originalWidth;
            }
            // 创建带透明背景的 Bitmap
            Bitmap croppedBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(croppedBitmap);
            // The output must start fully transparent so that pixels outside the shape stay empty.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // 3. 在 Canvas 上绘制裁图效果
            canvas.save();

            // 4. 将 SVG 的裁剪效果应用到 Canvas 上
            Matrix matrix = new Matrix();
            matrix.setScale(cutWidth / picture.getWidth(), cutHeight / picture.getHeight()); // 缩放到目标裁剪区域大小
            matrix.postTranslate((originalWidth - cutWidth) / 2f, (originalHeight - cutHeight) / 2f); // 平移到中心
            canvas.concat(matrix);

            // 5. 绘制 SVG
            canvas.drawPicture(picture);

            // 6. 绘制原始 Bitmap 到裁剪区域
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // SRC_IN keeps image pixels only where the SVG drew, weighted by its alpha. The image
            // is drawn under the same matrix as the picture, which here has unit scale and zero
            // offset.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); // 使用 SRC_IN 模式
            canvas.drawBitmap(originalBitmap, 0, 0, paint); // 绘制原始图片

            canvas.restore();

            return croppedBitmap;
        } catch (SVGParseException e) {
            throw new RuntimeException("Failed to parse SVG string", e);
        }
    }
}
