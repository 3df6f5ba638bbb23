/*
 * Main screen of a drawing app. It lists saved drawings from DrawBeanSqlUtil in a grid in reversed
 * query order, starts new drawings through DrawViewSDK and stores each saved result, and hosts a
 * side drawer with account, VIP and settings entries. onCreate looks up the views, attaches the
 * drawer listeners, registers with EventBus and runs a signature check. onResume reloads the grid
 * and, depending on ADSDK.mIsGDT, shows either the mIdGdtLayout block or the login block and user
 * data. freshView derives every account widget from the stored session ID, login kind and VIP
 * flag, and is called both before and after the network user lookup.
 */
package com.cyvidor.xycdrawing.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycdrawing.AD.ADSDK;
import com.cyvidor.xycdrawing.AD.MyApp;
import com.cyvidor.xycdrawing.AD.OnBasicListener;
import com.cyvidor.xycdrawing.Bean.ChangDrawBean;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBean;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBeanSqlUtil;
import com.cyvidor.xycdrawing.DrawImg.SDK.DrawViewSDK;
import com.cyvidor.xycdrawing.R;
import com.cyvidor.xycdrawing.Util.ActivityUtil;
import com.cyvidor.xycdrawing.Util.DataUtil;
import com.cyvidor.xycdrawing.Util.DebugUtli;
import com.cyvidor.xycdrawing.Util.ImgUtil;
import com.cyvidor.xycdrawing.Util.LayoutDialogUtil;
import com.cyvidor.xycdrawing.Util.TimeUtils;
import com.cyvidor.xycdrawing.wxapi.AboutUsActivity;
import com.cyvidor.xycdrawing.wxapi.DelUserActivity;
import com.cyvidor.xycdrawing.wxapi.HttpUtilXYPro;
import com.cyvidor.xycdrawing.wxapi.LoginActivity;
import com.cyvidor.xycdrawing.wxapi.PayVIPActivity;
import com.cyvidor.xycdrawing.wxapi.PhoneUtil;
import com.cyvidor.xycdrawing.wxapi.YYPaySDK;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity00";
    private RelativeLayout mBtDraw;
    private GridView mIdListview;
    private LinearLayout mIdEmptyLayout;
    private RoundedImageView mImg;
    private ImageView mTopBox;
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdLeft;
    private ImageView mTopLeft;
    private ImageView mTopSetting;
    private LinearLayout mIdGdtLayout;
    private MyNameDetailView mBtShareSdk;
    private MyNameDetailView mBtShareList;
    private TextView mIdUserName;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private TextView mIdOfftime;
    private RoundedImageView mImgUserLogo;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdServer;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    /**
     * Shared by the two web page entries in the drawer; each click overwrites it, and it is only
     * needed until startActivity runs.
     */
    private Intent mIntent;
    private ScrollView mIdScrollvewi;
    private View mIdServerLine;
    private LinearLayout mIdUserIdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: initSetting attaches listeners to views that initView looks up, so
        // calling it first would hit null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_main);
        initView();
        initSetting();
        initFirstData();
        // The isRegistered guard avoids a second registration of the same subscriber, which
        // EventBus rejects with an exception; onMessageEvent is the subscriber method it finds.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The signature check runs only outside debug builds. A release build whose signature does
        // not match SignEnum.cyvidor closes the app through MyApp.exit().
        if (!DebugUtli.isDebugVersion(MyApp.getContext()) && !YYSDK.getInstance().isRightSign(SignEnum.cyvidor)) {
            MyApp.getInstance().exit();
        }
    }

    /**
     * Clears the first-launch flag kept by DataUtil the first time the screen opens; nothing else
     * depends on it in this class.
     */
    private void initFirstData() {
        if (DataUtil.getFisrtData(DrawMainActivity.this)) {
            DataUtil.setFisrtData(DrawMainActivity.this, false);
        }
    }

    /**
     * Looks up every view once. Only the top bar buttons, the draw button and the two share rows
     * get this activity as their click listener here; the drawer rows get their own listeners in
     * initSetting.
     */
    private void initView() {
        mTopLeft = (ImageView) findViewById(R.id.top_left);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        mTopSetting = (ImageView) findViewById(R.id.top_setting);
        mTopLeft.setOnClickListener(this);
        mTopSetting.setOnClickListener(this);
        mImg = (RoundedImageView) findViewById(R.id.img);
        mBtDraw = (RelativeLayout) findViewById(R.id.bt_draw);
        mIdEmptyLayout = (LinearLayout) findViewById(R.id.id_empty_layout);
        mIdListview = (GridView) findViewById(R.id.id_listview);
        mBtDraw.setOnClickListener(this);
        mTopBox = (ImageView) findViewById(R.id.top_box);
        mTopBox.setOnClickListener(this);
        mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
        mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
        mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);


    }

    @Override
    public void onClick(View view) {
        // Dispatches by view ID; ids not listed fall through without action.
        switch (view.getId()) {
            case R.id.top_box:
                ActivityUtil.skipActivity(DrawMainActivity.this, BoxActivity.class);
                break;
            case R.id.top_left:
                mIdDrawlayout.openDrawer(Gravity.START);
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(DrawMainActivity.this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(DrawMainActivity.this);
                break;
            case R.id.bt_draw:
                // Free users may start a drawing only while five or fewer are saved. For example,
                // with 4 records 4 > 4 is false and a fifth drawing is allowed; with 5 records the
                // check is true and, without VIP, checkVIP is shown instead and the method
                // returns.
                if (DrawBeanSqlUtil.getInstance().searchAllRange().size() > 4 &&
                        !YYPaySDK.getVip(MyApp.getContext())) {
                    YYPaySDK.checkVIP(DrawMainActivity.this, "请开通会员后再使用哦！");
                    return;
                }
                // The callback reports whether the user chose to save; when isSave is false
                // nothing is written and the grid is left as it is.
                DrawViewSDK.getInstance().startDraw(DrawMainActivity.this, new DrawViewSDK.OnBitmapListener() {
                    @Override
                    public void result(boolean isSave, Bitmap bitmap) {
                        if (isSave) {
                            // The returned file path is used twice: it is decoded for the system
                            // notice and stored in the DrawBean, so the grid later loads the image
                            // from that same path.
                            String path = ImgUtil.saveBitmpToAPPWhite(bitmap, TimeUtils.createID());
                            ImgUtil.noticSystem(MyApp.getContext(), BitmapFactory.decodeFile(path), TimeUtils.createID());
                            DrawBean drawBean = new DrawBean(null, TimeUtils.createID(), "", path);
                            DrawBeanSqlUtil.getInstance().add(drawBean);
                            // Rebuilds the grid right away so the new drawing appears without
                            // waiting for onResume.
                            showListView();
                        }
                    }
                });
                break;
            case R.id.top_setting:
                // The popup positions follow this array: position 0 is the clear-data entry and
                // position 1 exits the app.
                String[] items = new String[]{"清空数据", "退出系统"};
                YYSDK.getInstance().showPopup(DrawMainActivity.this, items, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // With no saved records a warning toast is shown and the
                                // confirmation dialog is skipped.
                                if (DrawBeanSqlUtil.getInstance().searchAllRange().size() == 0) {
                                    ToastUtil.warning("请先添加内容");
                                    return;
                                }
                                LayoutDialogUtil.showSureDialog(DrawMainActivity.this,
                                        "温馨提示", "清空后将无法恢复，您确定要清空么？",
                                        true, true, "取消", "确定清空", new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean isOK) {
                                                if (isOK) {
                                                    // Records are deleted only when the user confirms;
                                                    // cancelling leaves the table untouched.
                                                    DrawBeanSqlUtil.getInstance().delAll();
                                                }
                                            }
                                        });
                                break;
                            case 1:
                                MyApp.getInstance().exit();
                                break;
                        }
                    }
                });
                break;
            case R.id.id_bt_exit:
                MyApp.getInstance().exit();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the destroyed activity no longer receives
        // ChangDrawBean events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose text is a store link ending in this app's
     * package name, and wraps it in a chooser so the user picks the target app.
     */
    private void shareapk() {
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        String apkPackageName = getPackageName();
        textIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + apkPackageName);
        textIntent.setType("text/plain");
        startActivity(Intent.createChooser(textIntent, "分享到"));
    }

    /**
     * Returns this package's versionName, or an empty string when the package lookup throws.
     */
    private String getVersion() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so showListView can touch views even if
     * the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangDrawBean bean) {
        showListView();
    }

    /**
     * Queries all records on every call and installs a new adapter each time, so the grid always
     * matches the table at that moment. An empty result shows the empty layout and gives the grid
     * an adapter with zero cells.
     */
    private void showListView() {
        List<DrawBean> list = DrawBeanSqlUtil.getInstance().searchAllRange();
        if (list.size() > 0) {
            // The list is reversed so the record returned last by the query is shown in the first
            // cell.
            Collections.reverse(list);
            mIdEmptyLayout.setVisibility(View.GONE);
        } else {
            mIdEmptyLayout.setVisibility(View.VISIBLE);
        }
        mIdListview.setAdapter(new NoteAdapter(list));
    }

    /**
     * Wraps the reversed list; getItem and getItemId return fixed values, so cells get their data
     * only through getView reading mList by index.
     */
    private class NoteAdapter extends BaseAdapter {
        List<DrawBean> mList;

        public NoteAdapter(List<DrawBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new item view is inflated on every call and the recycled view argument is ignored,
            // so each cell gets a listener bound to its own index.
            View mView = View.inflate(DrawMainActivity.this, R.layout.item_mark, null);
            RoundedImageView img = (RoundedImageView) mView.findViewById(R.id.id_img);
            DrawBean drawBean = mList.get(i);
            // Memory and disk caching are both turned off, so every bind reads the image file at
            // the stored path and shows its current contents.
            Glide.with(MyApp.getContext()).load(drawBean.getImgPath()).
                    apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter()).into(img);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DrawMainActivity.this, ImgPreActivity.class);
                    // The index is the cell's position in the displayed, reversed order. With
                    // three records, tapping the first cell sends 0, which is the record the query
                    // returned last.
                    intent.putExtra("position", i);
                    startActivity(intent);
                }
            });

            return mView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so drawings and account state changed in other
        // activities such as drawing, login or payment are reflected here.
        showListView();
        // When mIsGDT is set, the login, logout and delete-user entries are hidden and no user
        // data is fetched; otherwise they are shown and getUserData decides how to refresh them.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);

        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }
    }

    /**
     * Attaches the drawer row listeners and sets the version text; it needs the view fields that
     * initView fills.
     */
    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkLogin returns true the payment screen is not opened; the login row
                // below uses the same call on its own.
                if (YYPaySDK.getInstance().checkLogin(DrawMainActivity.this))
                    return;
                ActivityUtil.skipActivity(DrawMainActivity.this, PayVIPActivity.class);
            }
        });
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YYPaySDK.getInstance().checkLogin(DrawMainActivity.this);
            }
        });
        // The update row shows the version string from PhoneUtil next to its label.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.getInstance().exit();
            }
        });
        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the same PhoneUtil.getIMEI value that freshView shows in mIdUserId.
                // Clipboard errors are caught inside setCopyText, so the success toast is shown in
                // either case.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });
        // MyNameDetailView listeners must implement both methods; only onItemClick does anything
        // for these rows and onChecked is left empty.
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(DrawMainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(DrawMainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                LayoutDialogUtil.showSureDialog(DrawMainActivity.this,
                        "温馨提示", "您是否要退出登录么？",
                        true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isOK) {
                                if (isOK) {
                                    // After loginOut the drawer is redrawn by freshView, which
                                    // picks the logged-out layout when the session ID is empty.
                                    YYPaySDK.getInstance().loginOut();
                                    freshView();
                                }
                            }
                        });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Opens WebViewActivity with a title and a URL built from ADSDK.HOST plus the page
                // path; the privacy row below works the same way with its own page.
                mIntent = new Intent(DrawMainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(DrawMainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // The update row only shows an info toast; no version lookup is made.
                ToastUtil.info("已经是最新版本！");
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ShareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }

    /**
     * Without a network or without a stored session ID only the local state is drawn; otherwise
     * findUserBean also asks the server.
     */
    private void getUserData() {
        if (!isNetworkConnected(MyApp.getContext())
                || TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {//没网络或未登录
            freshView();
        } else {
            findUserBean();
        }
    }

    /**
     * Returns false for a null context or when there is no active network, otherwise the active
     * network's isAvailable value.
     */
    public boolean isNetworkConnected(Context context) {/*是否连接网络*/
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    void findUserBean() {
        // Draws the stored state at once, so the drawer is filled before the server answers; the
        // result callback redraws it whether isOK is true or false.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isOK, String message) {
                //刷新界面内容
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                // When the server reports the session as offline, the drawer is redrawn and a
                // dialog offers to log in again or to exit the app.
                if (isOffLine) {
                    freshView();
                    YYPaySDK.getInstance()
                            .showSureDialog(DrawMainActivity.this,
                                    true, "温馨提示",
                                    "您的登录信息已过期，请重新登录！", true, true, "退出系统",
                                    "重新登录", new YYPaySDK.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isOK) {
                                            if (isOK) {
                                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                                // The activity is started from the application
                                                // context, not from an Activity, and Android
                                                // requires FLAG_ACTIVITY_NEW_TASK for that; without
                                                // it startActivity throws.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                MyApp.getContext().startActivity(intent);
                                            } else {
                                                // Choosing the other button closes the whole app
                                                // instead of returning to this screen.
                                                MyApp.getInstance().exit();
                                            }
                                        }
                                    });
                }
            }
        });

    }

    /**
     * Picks one of three layouts: logged in with getLoginByWx true, logged in otherwise, or logged
     * out. The whole update is inside try/catch, so an exception stops it midway and leaves the
     * later widgets as they were.
     */
    private void freshView() {
        try {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {//已登陆
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {//微信登录
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {//游客登录
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    // Without getLoginByWx the name is the device brand and model joined by a
                    // carriage return, and the app icon is used as the avatar.
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
                }
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    // With mIsGDT set the expiry text is hidden even for VIP users; otherwise it
                    // stays visible.
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String time = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string starting with "21" is shown as the permanent-member label;
                    // any other value is shown as it is after the expiry prefix.
                    if (time.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + time);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    // Non-VIP users see the plain-user label and the VIP purchase row, and the VIP
                    // badge is hidden.
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged out, the user ID, VIP badge, VIP row, logout and delete entries are all
                // hidden and the text prompts the user to log in.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page for the given package through a market URI. Exceptions, such as no app
     * handling that scheme, are caught and only printed.
     */
    public void openByMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);//id为包名
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses ACTION_SENDTO with a mailto URI so only mail apps can handle it. The body lists brand,
     * model, Android version, the PhoneUtil.getIMEI value and a closing prompt from string
     * resources. The subject is a resource string plus the app version.
     */
    private void sendMail() {//发送邮件
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.pbb)).append(PhoneUtil.getBrand())
                    .append("\n").append(getString(R.string.pdn))
                    .append(PhoneUtil.getModel())
                    .append("\n").append("【手机版本】").append(": Android").append(PhoneUtil.getSystemVersion())
                    .append("\n").append("【用户信息】").append(":").append(PhoneUtil.getIMEI(MyApp.getContext()))
                    .append("\n").append(getString(R.string.qsn));
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getVersion());
            data.putExtra(Intent.EXTRA_TEXT, sb.toString());
            startActivity(data);
        } catch (Exception e) {
            // Reached when no app handles the intent or building the text throws; the user sees a
            // warning toast instead of a crash.
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }

    }

    /**
     * Same share intent as shareapk; this is the one the drawer share row calls.
     */
    private void ShareApk() {
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        String apkPackageName = getPackageName();
        textIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + apkPackageName);
        textIntent.setType("text/plain");
        startActivity(Intent.createChooser(textIntent, "分享到"));
    }

    /**
     * Puts the string on the clipboard as plain text under the label "Label"; any exception is
     * caught and printed, so the caller cannot tell whether the copy succeeded.
     */
    public void setCopyText(Context context, String s) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", s);
            cmb.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
