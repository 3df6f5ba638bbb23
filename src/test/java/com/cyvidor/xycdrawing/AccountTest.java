/*
 * Robolectric tests that drive DrawMainActivity's account and drawer UI end to end. Each test
 * seeds the YYPaySDK preferences as needed and builds the main screen with start. It then clicks
 * views, follows the intents they fire with open, confirms dialogs with sure, and checks the texts
 * and visibilities the screen shows. Changes to the main screen's ids, texts or launched screens
 * show up here.
 */
package com.cyvidor.xycdrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvidor.xycdrawing.AD.MyApp;
import com.cyvidor.xycdrawing.Activity.DrawMainActivity;
import com.cyvidor.xycdrawing.wxapi.AboutUsActivity;
import com.cyvidor.xycdrawing.wxapi.DelUserActivity;
import com.cyvidor.xycdrawing.wxapi.LoginActivity;
import com.cyvidor.xycdrawing.wxapi.PayVIPActivity;
import com.cyvidor.xycdrawing.wxapi.PhoneUtil;
import com.cyvidor.xycdrawing.wxapi.YYPaySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<DrawMainActivity> start() {
        // Setting the debuggable bit makes DebugUtli.isDebugVersion return true. This bit and
        // MyApp's init are both set up before the activity is built.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        return Robolectric.buildActivity(DrawMainActivity.class).setup();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Clicks a view and opens the screen it started, checking its class. */
    private static <T extends Activity> T open(Activity a, int id, Class<T> cls) {
        a.findViewById(id).performClick();
        // Takes the next started intent in order. The click must have started an activity, or the
        // intent is null and the component lookup fails.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The child is built from the very intent that was fired, so any extras the click put on
        // it reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void sure() {
        // Clicks the confirm button of the latest dialog_sure dialog, which sends true to its
        // listener.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /**
     * What the screen shows with no session: the login prompt texts, with the logout, delete, user
     * ID and VIP rows hidden.
     */
    private static void assertLoggedOut(DrawMainActivity m) {
        assertEquals("登录账号", text(m, R.id.id_user_name));
        assertEquals("登录账号，畅享专属权益", text(m, R.id.id_offtime));
        for (int id : new int[]{R.id.id_login_out, R.id.id_del_user, R.id.id_user_id_layout, R.id.id_vip_layout}) {
            assertEquals(View.GONE, vis(m, id));
        }
    }

    @Test
    public void guestLoginCopyAndLogout() {
        ActivityController<DrawMainActivity> c = start();
        DrawMainActivity m = c.get();
        assertLoggedOut(m);
        LoginActivity login = open(m, R.id.id_login_layout, LoginActivity.class);
        login.findViewById(R.id.bt_guest_login).performClick();
        assertTrue(login.isFinishing());
        // Pausing and resuming lets the main screen redraw from the session the guest login has
        // just written.
        c.pause().resume();
        // This is the same ID the login stored, because getIMEI returns ANDROID_ID or the one
        // saved UUID on every call.
        String id = PhoneUtil.getIMEI(app);
        assertFalse(id.isEmpty());
        assertTrue(text(m, R.id.id_user_name).contains(Build.BRAND));
        assertTrue(text(m, R.id.id_user_name).contains(Build.MODEL));
        assertEquals(id, text(m, R.id.id_user_id));
        // No VIP flag is set, so the plain-user label shows and the VIP purchase row stays
        // visible.
        assertEquals("普通用户", text(m, R.id.id_offtime));
        assertEquals(View.VISIBLE, vis(m, R.id.id_vip_layout));
        assertEquals(View.VISIBLE, vis(m, R.id.id_login_out));
        m.findViewById(R.id.id_user_id_copy).performClick();
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, cb.getPrimaryClip().getItemAt(0).getText().toString());
        m.findViewById(R.id.id_login_out).performClick();
        // Logging out goes through a confirm dialog. After 确定, the screen returns to its
        // logged-out state without needing a resume.
        sure();
        assertLoggedOut(m);
    }

    @Test
    public void vipBuyStaysUnpaidAndVipBadge() {
        // Seeded before start so that the screen comes up logged in.
        prefs().edit().putString("sessionID", "s1").apply();
        ActivityController<DrawMainActivity> c = start();
        DrawMainActivity m = c.get();
        PayVIPActivity pay = open(m, R.id.id_vip_layout, PayVIPActivity.class);
        pay.findViewById(R.id.bt_pay).performClick();
        // The pay tap writes nothing, so VIP is still off and the label is unchanged.
        assertFalse(YYPaySDK.getVip(app));
        assertEquals("普通用户", text(m, R.id.id_offtime));
        // Writing VIP directly is the only way to reach the badge. This far expiry date is
        // expected to read as 永久会员, and the purchase row hides.
        prefs().edit().putBoolean("vip", true).putString("offTime", "2199-01-01").apply();
        c.pause().resume();
        assertEquals(View.VISIBLE, vis(m, R.id.id_vip_yes));
        assertEquals("到期时间：永久会员", text(m, R.id.id_offtime));
        assertEquals(View.GONE, vis(m, R.id.id_vip_layout));
    }

    @Test
    public void deleteAccountAndAbout() {
        prefs().edit().putString("sessionID", "s1").apply();
        DrawMainActivity m = start().get();
        assertEquals(View.VISIBLE, vis(m, R.id.id_del_user));
        DelUserActivity del = open(m, R.id.id_del_user, DelUserActivity.class);
        del.findViewById(R.id.bt_del_user).performClick();
        sure();
        // loginOut cleared the file, so the session reads back as its empty default.
        assertEquals("", YYPaySDK.getSessionID(app));
        assertTrue(del.isFinishing());
        AboutUsActivity about = open(m, R.id.id_about_us, AboutUsActivity.class);
        assertTrue(text(about, R.id.id_version).contains("V1.0.4"));
    }

    @Test
    public void drawerRows() {
        DrawMainActivity m = start().get();
        ViewGroup update = (ViewGroup) m.findViewById(R.id.id_bt_update);
        boolean found = false;
        // Every child of the update row is cast to TextView, so a child of any other type fails
        // the test. The loop only needs one child to carry the version text.
        for (int i = 0; i < update.getChildCount(); i++) {
            found |= "当前版本V1.0.4".equals(((TextView) update.getChildAt(i)).getText().toString());
        }
        assertTrue(found);
        update.performClick();
        assertEquals("已经是最新版本！", ShadowToast.getTextOfLatestToast());

        m.findViewById(R.id.id_bt_quetion).performClick();
        Intent mail = shadowOf(m).getNextStartedActivity();
        // The feedback row starts a mailto SENDTO whose body carries the brand, the model and the
        // device ID.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains(Build.BRAND) && body.contains(Build.MODEL));
        assertTrue(body.contains(PhoneUtil.getIMEI(app)));

        m.findViewById(R.id.id_bt_share).performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps its SEND intent in a chooser. The text must hold apkName= followed
        // by the app's own package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("apkName=" + m.getPackageName()));

        m.findViewById(R.id.bt_share_list).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(list.isShowing());
        m.findViewById(R.id.bt_share_sdk).performClick();
        AlertDialog sdk = ShadowAlertDialog.getLatestAlertDialog();
        // Each share button opens its own alert dialog; the second must be a new dialog that is
        // showing, not the first one.
        assertTrue(sdk != list && sdk.isShowing());
    }
}
