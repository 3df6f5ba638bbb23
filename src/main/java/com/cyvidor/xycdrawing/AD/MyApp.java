/*
 * Application class that loads the native OpenCV library when the class is loaded and keeps itself
 * in a static singleton with the application context. onCreate sets up payment only. The rest of
 * the setup waits for init(), which FirstActivity calls once consent is given. Inside init(), the
 * permission, view and ad SDKs are set up once behind mHasSet, while database, VM policy, screen
 * size and HTTP setup repeat on each call. It also tracks live activities so exit() can finish
 * them all and end the process.
 */
package com.cyvidor.xycdrawing.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.view.Display;
import android.view.WindowManager;

import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBeanSqlUtil;
import com.cyvidor.xycdrawing.wxapi.PhoneUtil;
import com.cyvidor.xycdrawing.wxapi.YYPaySDK;

import java.util.LinkedList;
import java.util.List;

/**
 * App 初始化类
 */

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    /**
     * 加载OpenCV动态库
     */
    private final static String mOpenCvLibrary = "opencv_java3";
    private static Context mContext;

    static {
        // Runs when the class is loaded, before onCreate. If the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and the application fails to start.
        System.loadLibrary(mOpenCvLibrary);
    }

    private List<Activity> activityList = new LinkedList<Activity>();
    private static Intent intent;
    private static MyApp instance;

    public static int mWidth;
    public static int mHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() and getContext() return null until this point, so other code must not call
        // them before the Application has been created.
        instance = this;
        mContext = getApplicationContext();
        //支付初始化
        YYPaySDK.getInstance().init(getContext());
    }

    //防止重复初始化SDK
    private boolean mHasSet;

    /**
     * 初始化
     */
    public void init() {
        //如果已初始化过，不再初始化
        if (!mHasSet) {
            // Only the permission, view SDK and ad setup below is guarded. The DB, VM policy, screen
            // size and HTTP setup after the if block run again on every call.
            mHasSet = true;
            //权限初始化
            YYPerUtils.initContext(getContext());
            YYSDK.getInstance().init(this);
            initAD();
        }
        //DB初始化
        DrawBeanSqlUtil.getInstance().initDbHelp(getContext());
        reslovePorvideFile();
        setWidthAndHeight();
        // Runs last in init(), after the database and screen size are set. It takes
        // ADSDK.nowCheckVersion and the value from PhoneUtil.getIMEI.
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion,PhoneUtil.getIMEI(getContext()));
    }

    public void initAD() {
        try {
            // Any exception from ad setup is caught and printed here, so init() still goes on to
            // the database and HTTP setup.
            ADSDK.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置空的VM策略，允许直接使用文件Uri
     */
    private void reslovePorvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // detectFileUriExposure exists only from API level 24 (N), so the builder call is gated on
        // the running SDK version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * 提供全局Context
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 设置屏幕长宽
     */
    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Pixel size of the default display, stored in public statics so other classes can read it
        // after init().
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    /**
     * 获取实例
     */
    public static MyApp getInstance() {
        return instance;
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        // BaseActivity removes each activity again when it is destroyed.
        activityList.add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removes the matching entry; if the activity was never added, the list is unchanged.
        activityList.remove(activity);
    }

    public void exit() {
        try {
            // Each tracked activity is finished before the VM stops. System.exit(0) also runs in
            // the catch block, so the process ends even if finishing throws.
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(0);
        }
    }


}
