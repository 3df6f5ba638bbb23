/*
 * Tests the launch screen under Robolectric: FirstActivity's agreement dialog, the checkbox it
 * requires, its links to the bundled agreement pages, and the two conditions the main page's
 * signature check reads. The app comes from Robolectric, and setUp marks it debuggable before any
 * screen is built. Dialogs and toasts are read back through Robolectric's shadows. A started
 * screen is only recorded, so each test takes the recorded intent and builds the next activity
 * from it. DataUtil's first-run flag decides whether the dialog appears: it stays true until the
 * user agrees.
 */
package com.cyvidor.xycdrawing;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycdrawing.AD.FirstActivity;
import com.cyvidor.xycdrawing.AD.MyApp;
import com.cyvidor.xycdrawing.Activity.DrawMainActivity;
import com.cyvidor.xycdrawing.Activity.WebViewActivity;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBeanSqlUtil;
import com.cyvidor.xycdrawing.Util.DataUtil;
import com.cyvidor.xycdrawing.Util.DebugUtli;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1, 2 and 18: the first-run agreement, the agreement pages and the signature check.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The application Robolectric built for the current test; setUp assigns it before every test,
     * and the tests change its flags.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Tests begin behind the signature check: the install is marked debuggable.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /**
     * Runs three attempts in order. Cancel closes the screen and starts nothing. Sure with the box
     * unticked only toasts. Sure with it ticked clears the flag, opens the main page and finishes
     * FirstActivity.
     */
    @Test
    public void firstLaunchNeedsTickedAgreement() {
        FirstActivity declined = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // setup() has already shown the agreement dialog, so getLatestDialog returns it; cancel is
        // pressed before anything else happens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());
        // Declining leaves the first-run flag true, which is why the next FirstActivity below
        // shows the dialog again.
        assertTrue(DataUtil.getFisrtTip(app));

        // A second screen in the same test: the flag is still true, so a new dialog is shown, and
        // getLatestDialog now returns that one, not the cancelled one.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // The toast text is compared exactly, so any change to the string resource breaks this
        // line.
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        // The unticked attempt must leave both the dialog and the flag untouched.
        assertTrue(dialog.isShowing());
        assertTrue(DataUtil.getFisrtTip(app));

        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        // The same dialog, now with its box ticked through setChecked, so the sure button takes
        // the agreeing path.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(DataUtil.getFisrtTip(app));
        assertEquals(DrawMainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // MyApp.init() ran: the drawing store is open.
        assertEquals(0, DrawBeanSqlUtil.getInstance().searchAllRange().size());
    }

    /**
     * With the flag cleared beforehand, setup shows no dialog at all, so getLatestDialog is null
     * and the main page is started at once.
     */
    @Test
    public void laterLaunchSkipsAgreement() {
        DataUtil.setFisrtTip(app, false);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(DrawMainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksShowShippedPages() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[] pages = {"server.html", "private.html"};
        int[] links = {R.id.tv_server, R.id.tv_private};
        String[] titles = {"《服务协议》", "《隐私政策》"};
        // The three arrays are read by the same index: i = 0 pairs tv_server with server.html and
        // the first title.
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            Intent intent = shadowOf(first).getNextStartedActivity();
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            TitleBarView bar = (TitleBarView) page.findViewById(R.id.id_title_bar);
            // Relies on child 1 of TitleBarView being the title text; a different child order in
            // that view breaks the cast or the text.
            assertEquals(titles[i], ((TextView) bar.getChildAt(1)).getText().toString());
            WebView webView = (WebView) page.findViewById(R.id.id_webview);
            // The page is loaded from the app's assets folder. Opening the same asset on the next
            // line throws IOException if the file is not packaged.
            assertEquals("file:///android_asset/" + pages[i], shadowOf(webView).getLastLoadedUrl());
            app.getAssets().open(pages[i]).close();
        }
    }

    @Test
    public void unsignedReleaseInstallFailsSignatureCheck() {
        // DrawMainActivity.onCreate exits when both of these are false; it is not run here, as exit ends the JVM.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        // init runs after the debuggable flag is cleared, so both checks below see a
        // non-debuggable install.
        MyApp.getInstance().init();
        assertFalse(DebugUtli.isDebugVersion(MyApp.getContext()));
        assertFalse(YYSDK.getInstance().isRightSign(SignEnum.cyvidor));
    }
}
