/*
 * Grid of tools, one cell per BoxEnum constant. A tap first counts saved drawings: with more than
 * four and no VIP status, it shows the membership prompt and stops. Otherwise doEunm dispatches on
 * the constant. Three tools request storage permission, let the user pick a photo and hand it to
 * an editing SDK, while the magic-draw tool opens its canvas directly. Each successful editor
 * result goes through savaeBitmap, which stores the image file, records a DrawBean, notifies the
 * system gallery and closes this screen.
 */
package com.cyvidor.xycdrawing.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.imageshapecutsdk.YYShapeCutSDK;
import com.brabevel.yyaddphonebgsdk.YYAddPhoneBgFrameSDK;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yymagicdrawlibrary.SDK.YYMagicDrawSDK;
import com.brabevel.yymosaicviewlibrary.SDK.YYMosaicViewSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycdrawing.AD.MyApp;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBean;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBeanSqlUtil;
import com.cyvidor.xycdrawing.Box.BoxEnum;
import com.cyvidor.xycdrawing.R;
import com.cyvidor.xycdrawing.Util.ImgUtil;
import com.cyvidor.xycdrawing.Util.TimeUtils;
import com.cyvidor.xycdrawing.wxapi.YYPaySDK;

import java.util.ArrayList;
import java.util.List;

public class BoxActivity extends BaseActivity {

    /**
     * Assigned in initView, which must run before the listener is attached below, or this field
     * would still be null.
     */
    TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    /**
     * Filled in showListView before the adapter is set; the adapter reads it for both the count
     * and each cell.
     */
    private BoxEnum[] mBoxEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        showListView();
    }

    private void showListView() {
        // values() returns the constants in declaration order, so the grid shows the tools in the
        // order BoxEnum declares them.
        mBoxEnums = BoxEnum.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per enum constant.
            return mBoxEnums.length;
        }

        @Override
        public Object getItem(int position) {
            // getView reads mBoxEnums directly by position, so no item object or id is supplied
            // through these two methods.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new item view and binds the image resource and name from the
            // constant at this position.
            View view = View.inflate(BoxActivity.this, R.layout.item_box, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mTvName = (TextView) view.findViewById(R.id.tv_name);
            // Final so the click listener can capture the constant for this cell.
            final BoxEnum boxEnum = mBoxEnums[position];
            int img = boxEnum.getImg();
            String name = boxEnum.getName();
            mIdImg.setImageResource(img);
            mTvName.setText(name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 如果多于四张，需要开通会员
                     */
                    List<DrawBean> list = DrawBeanSqlUtil.getInstance().searchAllRange();
                    // The count covers every stored drawing at click time. For example, five saved
                    // and not VIP shows the prompt and returns, while four or fewer proceed
                    // regardless of VIP status.
                    if (list.size() > 4) {
                        //需要开通会员
                        if (!YYPaySDK.getVip(MyApp.getContext())) {
                            YYPaySDK.checkVIP(BoxActivity.this, "请开通会员后再使用哦！");
                            return;
                        }
                    }
                    doEunm(boxEnum);
                }
            });
            return view;
        }
    }


    private void doEunm(BoxEnum boxEnum) {
        // Only TMa, TStart, TMaagic and TLong are handled; any other constant does nothing.
        switch (boxEnum) {
            case TMa:
                String message = "本地存储权限申请目的：\n" +
                        "读取本地图片文件、编辑图片、保存图片、分享图片等";
                // Shows the purpose message with the permission request; the photo chooser opens
                // only when the callback reports success.
                YYPerUtils.sdMIThree(this, message, new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String type) {
                        if (isSuccess) {
                            YYChoseSDK.getInstance(BoxActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginalPhoto) {
                                    // Only the first selected photo is used; an empty list would
                                    // throw IndexOutOfBoundsException here.
                                    Photo photo = photos.get(0);
                                    String filePath = photo.path;
                                    // decodeFile returns null if the file cannot be decoded, and
                                    // that value goes straight to the mosaic editor.
                                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                    // The mosaic editor takes a decoded bitmap, and its edited
                                    // bitmap is saved only on success.
                                    YYMosaicViewSDK.getInstance().startMarkByBitmap(BoxActivity.this, bitmap, new YYMosaicViewSDK.OnMarkListener() {
                                        @Override
                                        public void result(boolean isSuccess, Bitmap bitmap) {
                                            if (isSuccess) {
                                                savaeBitmap(bitmap);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case TStart:
                String message1 = "本地存储权限申请目的：\n" +
                        "读取本地图片文件、编辑图片、保存图片、分享图片等";
                YYPerUtils.sdMIThree(this, message1, new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String type) {
                        if (isSuccess) {
                            YYChoseSDK.getInstance(BoxActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginalPhoto) {
                                    // Unlike the mosaic case, the shape-cut editor takes the file
                                    // path rather than a decoded bitmap.
                                    YYShapeCutSDK.getInstance().start(BoxActivity.this, photos.get(0).path, new YYShapeCutSDK.OnCutListener() {
                                        @Override
                                        public void result(boolean isSuccess, Bitmap bitmap) {
                                            if (isSuccess) {
                                                savaeBitmap(bitmap);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });


                        }
                    }
                });
                break;
            case TMaagic:
                // Magic draw needs no permission request or photo pick; it opens its own canvas
                // and returns a bitmap.
                YYMagicDrawSDK.getInstance().startDraw(this, new YYMagicDrawSDK.OnDrawListener() {
                    @Override
                    public void result(boolean isSuccess, Bitmap bitmap) {
                        if (isSuccess) {
                            savaeBitmap(bitmap);
                        }
                    }
                });
                break;
            case TLong:
                String message0 = "本地存储权限申请目的：\n" +
                        "读取本地图片文件、编辑图片、保存图片、分享图片等";
                YYPerUtils.sdMIThree(this, message0, new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String type) {
                        if (isSuccess) {

                            YYChoseSDK.getInstance(BoxActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginalPhoto) {
                                    Photo photo = photos.get(0);
                                    // The frame editor returns a path to a new file rather than a
                                    // bitmap, so the result is decoded before saving.
                                    YYAddPhoneBgFrameSDK.getInstance().start(BoxActivity.this, photo.path, new YYAddPhoneBgFrameSDK.OnFrameListener() {
                                        @Override
                                        public void result(boolean isSuccess, String newPath) {
                                            if (isSuccess) {
                                                Bitmap bitmap = BitmapFactory.decodeFile(newPath);
                                                savaeBitmap(bitmap);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });


                        }
                    }
                });
                break;
        }

    }

    private void savaeBitmap(Bitmap bitmap) {
        // Writes the bitmap to app storage under a freshly generated id and returns the file path
        // used below.
        String path = ImgUtil.saveBitmpToAPPWhite(bitmap, TimeUtils.createID());
        DrawBean drawBean = new DrawBean(null, TimeUtils.createID(), "", path);
        // These records are what the membership check counts, so each save brings the user closer
        // to the more-than-four limit.
        DrawBeanSqlUtil.getInstance().add(drawBean);
        ToastUtil.success("保存成功");
        //通知系统图库
        ImgUtil.noticSystem(MyApp.getContext(), BitmapFactory.decodeFile(path), TimeUtils.createID());
        // Every successful save closes this screen, returning the user to the previous one.
        finish();

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }
}
