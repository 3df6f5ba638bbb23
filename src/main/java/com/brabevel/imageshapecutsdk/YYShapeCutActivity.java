/*
 * Lets the user pick a shape and a zoom level, shows the photo cut to that shape, and hands the
 * result back through a static listener. onCreate reads the image path from the intent extra
 * imgPath, wires the title bar, seek bar and shape grid, then renders once. Every change of slider
 * or shape calls cutShape, which decodes the file again, center-crops it by 1 - mPercent and masks
 * it with the current shape's SVG, storing the result in mCroppedBitmap. The menu button reports
 * that stored bitmap to YYShapeCutSDK.mOnCutListener and closes the screen.
 */
package com.brabevel.imageshapecutsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.brabevel.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.io.ByteArrayInputStream;

public class YYShapeCutActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity00";
    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    private PhotoView mIdYyPhotoview;
    private String mImgPath;
    private SeekBar mIdSeekbar;
    private float mPercent = 0.0f; // 初始不裁剪，即保留 100%
    private Bitmap mCroppedBitmap; // 当前的裁剪后的图片
    private ShapeTypeEnum[] mShapeTypeEnums;//形状集合
    private ShapeTypeEnum mShapeTypeEnumNow;//当前已选中的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._yy_activity_image_shape_cut);
        // initView must run before the listeners below are attached, since they use the view
        // fields it assigns.
        initView();
        mImgPath = getIntent().getStringExtra("imgPath");

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View backView) {
                finish();
            }

            @Override
            public void onTitleClick(View titleView) {

            }

            @Override
            public void onMenuClick(View menuView) {
                // The listener is a static field, so the null check covers the case where no
                // caller registered one; finish runs either way.
                if (YYShapeCutSDK.mOnCutListener != null) {
                    YYShapeCutSDK.mOnCutListener.result(true, mCroppedBitmap);
                }
                finish();
            }
        });

        mIdSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to the fraction trimmed away: progress 30 gives mPercent 0.3, and
                // cutShape then keeps 0.7 of each side.
                mPercent = progress / 100.0f;
                cutShape();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The current shape must be set before the adapter is attached and before the first
        // cutShape, because getView compares against it and cutShape reads its SVG.
        mShapeTypeEnums = ShapeTypeEnum.values();
        mShapeTypeEnumNow = mShapeTypeEnums[0];
        showListView();
        cutShape();

    }


    private void showListView() {
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdYyPhotoview = findViewById(R.id.id_yy_photoview);
        mIdSeekbar = findViewById(R.id.id_seekbar);
    }


    private void cutShape() {
        // If the file cannot be decoded, BitmapFactory returns null and centerCropBitmap then
        // throws IllegalArgumentException.
        Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);
        // mPercent 0 gives 1, the whole image; centerCropBitmap accepts only (0, 1], so mPercent
        // must stay below 1.
        Bitmap centerBitmap = centerCropBitmap(bitmap, 1 - mPercent);
        mCroppedBitmap = SvgBitmapCropper.cropBitmapWithSvg(centerBitmap, mShapeTypeEnumNow.getSvg());

        mIdYyPhotoview.setImageBitmap(mCroppedBitmap);
    }


    /**
     * 中心裁剪并保持比例。
     *
     * @param originalBitmap  原始 Bitmap
     * @param percent         裁剪百分比 (0 < percent <= 1)
     * @return 裁剪后的 Bitmap
     */
    public static Bitmap centerCropBitmap(Bitmap originalBitmap, float percent) {
        if (originalBitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null.");
        }

        if (percent <= 0 || percent > 1) {
            throw new IllegalArgumentException("Percent must be in the range (0, 1].");
        }

        // 获取原始图片的宽高
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // 计算裁剪区域
        // Example: for 1000x500 at percent 0.5, the short edge is 250. The image is landscape, so
        // cutHeight is 250 and cutWidth is 250 * 1000 / 500 = 500, starting at (250, 125). The
        // crop keeps the source aspect ratio, and a square image takes the else branch with equal
        // sides.
        float cutShortEdge = Math.min(originalWidth, originalHeight) * percent;
        float cutWidth;
        float cutHeight;
        // Since cutShortEdge is the short side times percent, both branches reduce to width *
        // percent by height * percent; the branch only picks which side is the short edge.
        if (originalWidth > originalHeight) { // 横版
            cutHeight = cutShortEdge;
            cutWidth = cutShortEdge * originalWidth / originalHeight;
        } else { // 竖版
            cutWidth = cutShortEdge;
            cutHeight = cutShortEdge * originalHeight / originalWidth;
        }

        // 计算裁剪的起始点，居中裁剪
        float startX = (originalWidth - cutWidth) / 2.0f;
        // The casts below truncate, so the int start plus the int size never passes the source
        // edge; a crop under one pixel wide becomes 0, which Bitmap.createBitmap rejects.
        float startY = (originalHeight - cutHeight) / 2.0f;

        // 创建裁剪后的 Bitmap
        return Bitmap.createBitmap(originalBitmap, (int) startX, (int) startY, (int) cutWidth, (int) cutHeight);
    }

    private Bitmap svgToBitmap(String svgContent) {
        // Grid previews are always rendered at 400 by 400 pixels.
        return renderSvgToBitmap(YYShapeCutActivity.this, svgContent, 400, 400);
    }

    public static Bitmap renderSvgToBitmap(Context context, String svgContent, int width, int height) {
        // Returns null rather than throwing, for null content, a non-positive size or unparsable
        // SVG; getView passes that null straight to setImageBitmap.
        if (svgContent == null || width <= 0 || height <= 0) {
            return null;
        }
        SVG svg;
        try {
            // getBytes encodes with the platform default charset.
            svg = SVG.getFromInputStream(new ByteArrayInputStream(svgContent.getBytes()));
        } catch (SVGParseException e) {
            // 解析失败时返回 null
            e.printStackTrace();
            return null;
        }
        // 设置SVG尺寸（通过viewBox自动适配）
        svg.setDocumentWidth(width);
        svg.setDocumentHeight(height);
        // 创建目标Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 清空画布（透明背景）
        canvas.drawColor(Color.TRANSPARENT);
        // SVG渲染
        svg.renderToCanvas(canvas);

        return bitmap;
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell per enum constant, in declaration order.
            return mShapeTypeEnums.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated and its SVG rendered on each call; convertView is not reused.
            View view = View.inflate(YYShapeCutActivity.this, R.layout._yy_item_shape_cut, null);
            ImageView mIdImg = view.findViewById(R.id.id_img);
            ShapeTypeEnum shapeTypeEnum = mShapeTypeEnums[position];
            mIdImg.setImageBitmap(svgToBitmap(shapeTypeEnum.getSvg()));

            // Only the cell for the current selection gets the selected background; every other
            // cell is reset to unselected, so a redraw moves the highlight.
            if (mShapeTypeEnumNow.equals(shapeTypeEnum)) {
                mIdImg.setBackgroundResource(R.drawable._yy_shape_cut_selected);
            } else {
                mIdImg.setBackgroundResource(R.drawable._yy_shape_cut_unselected);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: the selection changes first so notifyDataSetChanged redraws
                    // the highlight on the new cell, then cutShape re-crops the photo with the new
                    // mask at the current slider value.
                    mShapeTypeEnumNow = shapeTypeEnum;
                    notifyDataSetChanged();
                    cutShape();
                }
            });

            return view;
        }
    }
}
