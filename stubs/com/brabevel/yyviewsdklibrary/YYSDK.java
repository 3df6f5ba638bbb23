/* Stand-in for the maker's view library: signature check, info dialogs and the popup list. */
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

import java.security.MessageDigest;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private Application mApplication;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * SHA-1 of the installed app's first signing certificate against the one the SignEnum carries.
     */
    public boolean isRightSign(SignEnum signEnum) {
        try {
            PackageInfo info = mApplication.getPackageManager().getPackageInfo(
                    mApplication.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return false;
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().equalsIgnoreCase(signEnum.mSign);
        } catch (Exception e) {
            return false;
        }
    }

    public void jumpShareList(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("第三方信息共享清单")
                .setMessage("1. 账号服务\n共享信息：设备品牌、设备型号、设备ID\n用途：登录账号、会员状态查询\n\n"
                        + "2. 意见反馈邮件（仅在您主动发送时）\n共享信息：设备品牌、设备型号、系统版本、用户ID\n用途：定位与处理您反馈的问题")
                .setPositiveButton("关闭", null)
                .show();
    }

    public void jumpShareSDK(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("第三方SDK清单")
                .setMessage("1. Glide\n用途：加载与显示图片\n\n"
                        + "2. AndroidSVG\n用途：解析SVG形状\n\n"
                        + "3. EventBus\n用途：应用内事件通知\n\n"
                        + "4. Android Support Library\n用途：界面组件兼容")
                .setPositiveButton("关闭", null)
                .show();
    }

    /**
     * icons is ignored; a tap on item i calls onSelect(i, items[i]).
     */
    public void showPopup(Activity activity, final String[] items, int[] icons, View anchor,
                          final OnSelectListener listener) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        for (int i = 0; i < items.length; i++) {
            popupMenu.getMenu().add(0, i, i, items[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onSelect(item.getItemId(), items[item.getItemId()]);
                return true;
            }
        });
        popupMenu.show();
    }
}
