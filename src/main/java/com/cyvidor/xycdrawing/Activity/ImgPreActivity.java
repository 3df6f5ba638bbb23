/*
 * Opens one saved drawing full screen. It reads every stored row, reverses them to newest first,
 * and decodes the image file of the row at the passed index into the image view.
 */
package com.cyvidor.xycdrawing.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.cyvidor.xycdrawing.Bean.SQL.DrawBean;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBeanSqlUtil;
import com.cyvidor.xycdrawing.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows one saved drawing. The "position" extra indexes the same reversed list the main grid
 * shows, newest first.
 */
public class ImgPreActivity extends BaseActivity {
    private ImageView mIdImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_pre);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        // Defaults to 0, the newest drawing. The value must be below the number of stored rows.
        int position = getIntent().getIntExtra("position", 0);
        List<DrawBean> list = DrawBeanSqlUtil.getInstance().searchAllRange();
        // Rows come back oldest first. Reversing makes index 0 the newest, so with three rows
        // saved, position 0 shows the third one.
        Collections.reverse(list);
        DrawBean drawBean = list.get(position);
        mIdImg.setImageBitmap(BitmapFactory.decodeFile(drawBean.getImgPath()));
    }
}
