/*
 * Lets the user crop the image file named by the "imgPath" extra into one of the SVG shapes in
 * YYShapeCutSDK.mSvgList, then hands the result back. onCreate selects the first shape and fills a
 * grid with 400x400 previews of every shape. Tapping a tile changes mSvgStringNow, and moving the
 * seek bar changes mPercent. Either way cutShape re-decodes the file, center-crops it, cuts it
 * with SvgBitmapCropper and shows the result. The title bar menu passes the latest mCroppedBitmap
 * to the static mOnCutListener and closes the screen.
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

public class YYShapeCutBySvgListActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity00";
    /**
     * mSvgStringNow holds the selected SVG string itself, which the adapter compares with
     * equals to mark the selection.
     */
    private String mImgPath, mSvgStringNow;

    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    private PhotoView mIdYyPhotoview;
    private SeekBar mIdSeekbar;
    /**
     * cutShape passes 1 - mPercent as the keep ratio, so progress 25 gives 0.25 and keeps 75% of
     * the shorter side.
     */
    private float mPercent = 0;
    /**
     * Replaced on every cutShape call; the menu click reports whatever is held here at that
     * moment.
     */
    private Bitmap mCroppedBitmap;//截好的图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._yy_activity_image_shape_cut);
        initView();

        // Must be read before the cutShape call at the end of onCreate, which decodes this path.
        mImgPath = getIntent().getStringExtra("imgPath");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                // The result flag is always true here; back navigation finishes without calling
                // the listener.
                if (YYShapeCutSDK.mOnCutListener != null) {
                    YYShapeCutSDK.mOnCutListener.result(true, mCroppedBitmap);
                }
                finish();
            }
        });

        mIdSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to the 0..1 range of mPercent.
                mPercent = progress / 100f;
                cutShape();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The list must be non-empty, or get(0) throws. This is set before showListView so the
        // adapter can mark the selected tile.
        mSvgStringNow = YYShapeCutSDK.mSvgList.get(0);
        showListView();
        cutShape();
    }

    private void showListView() {
        mIdGridview.setAdapter(new MyAdapter());
        // With a single shape there is nothing to choose, so the grid is hidden and only the
        // preview remains.
        if (YYShapeCutSDK.mSvgList.size() == 1) {
            mIdGridview.setVisibility(View.GONE);
        } else {
            mIdGridview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdYyPhotoview = (PhotoView) findViewById(R.id.id_yy_photoview);
        mIdSeekbar = (SeekBar) findViewById(R.id.id_seekbar);
    }


    /**
     * 开始裁切图片区域
     */
    private void cutShape() {
        // The file is decoded again on every call, so each seek or tap re-reads it. A null decode
        // makes centerCropBitmap throw.
        Bitmap decodeFile = BitmapFactory.decodeFile(mImgPath);
        Bitmap pBitmap = centerCropBitmap(decodeFile, 1 - mPercent);

        mCroppedBitmap = SvgBitmapCropper.cropBitmapWithSvg(pBitmap, mSvgStringNow);
        mIdYyPhotoview.setImageBitmap(mCroppedBitmap);
    }

    /**
     * 截取Bitmap中心区域
     *
     * @param bitmap  原始Bitmap
     * @param percent 保留比例，范围(0, 1]，1表示不变，越小截取区域越小
     * @return 截取后的Bitmap
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, float percent) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null.");
        }
        if (percent <= 0 || percent > 1) {
            throw new IllegalArgumentException("Percent must be in the range (0, 1].");
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: a 1000x500 bitmap with percent 0.5 gives scale 250, so cropHeight is 250 and
        // cropWidth is 1000*250/500 = 500.
        float scale = Math.min(width, height) * percent; // 最小边按比例缩小后的边长
        float cropWidth;
        float cropHeight;
        if (width > height) {
            cropHeight = scale;//以最小边为基准，和比例作为当前缩小的图的边长
            cropWidth = width * scale / height; // 保持长宽比例不变的情况下计算宽度
        } else {
            cropWidth = scale;//如果宽度比较小，则宽度缩小
            cropHeight = height * scale / width;
        }
        // 计算截取的起始坐标和大小
        int startX = (int) ((width - cropWidth) / 2f); // 截取的起始X坐标
        // Continuing the example, startX = (1000-500)/2 = 250 and startY = (500-250)/2 = 125, a
        // centered 500x250 region with the original aspect ratio.
        int startY = (int) ((height - cropHeight) / 2f); // 截取的起始Y坐标
        // The float sizes and offsets are truncated toward zero, so the region can be up to one
        // pixel smaller than computed.
        return Bitmap.createBitmap(bitmap, startX, startY, (int) cropWidth, (int) cropHeight);
    }

    private Bitmap svgToBitmap(String svgString) {
        return renderSvgToBitmap(YYShapeCutBySvgListActivity.this, svgString, 400, 400);
    }

    /**
     * Returns null for a null string, a non-positive size or SVG that fails to parse. Otherwise it
     * returns a width x height ARGB bitmap with the shape drawn on a transparent background.
     */
    public static Bitmap renderSvgToBitmap(Context context, String svgString, int width, int height) {
        if (svgString == null || width <= 0 || height <= 0) {
            return null;
        }

        SVG svg;
        try {
            // getBytes uses the platform default charset to turn the string into bytes for the
            // parser.
            svg = SVG.getFromInputStream(new ByteArrayInputStream(svgString.getBytes()));
        } catch (SVGParseException e) {
            e.printStackTrace();
            return null;
        }

        // 创建目标Bitmap
        svg.setDocumentWidth(width);
        svg.setDocumentHeight(height);
        // The bitmap matches the document size set above, so the rendered shape fills it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 将SVG渲染到Bitmap上
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        svg.renderToCanvas(canvas);

        return bitmap;
    }

    /**
     * Builds one tile per entry of YYShapeCutSDK.mSvgList; getItem and getItemId return
     * placeholders and are not used for selection.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return YYShapeCutSDK.mSvgList.size();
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
            // Each call inflates a fresh item and re-renders its SVG preview, ignoring
            // convertView.
            final View inflate = View.inflate(YYShapeCutBySvgListActivity.this, R.layout._yy_item_shape_cut, null);
            final ImageView idImg = (ImageView) inflate.findViewById(R.id.id_img);

            final String svgString = YYShapeCutSDK.mSvgList.get(position);
            idImg.setImageBitmap(svgToBitmap(svgString));
            // Selection is matched by string equality, so two identical SVG entries are
            // highlighted together.
            if (mSvgStringNow.equals(svgString)) {
                idImg.setBackgroundResource(R.drawable._yy_shape_cut_selected);
            } else {
                idImg.setBackgroundResource(R.drawable._yy_shape_cut_unselected);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored first so that notifyDataSetChanged redraws the
                    // highlight and cutShape crops with the new shape.
                    mSvgStringNow = svgString;
                    notifyDataSetChanged();
                    cutShape();
                }
            });
            return inflate;
        }

    }
}
