/*
 * Tests BoxActivity's four tools from the first tap to the saved drawing, and also calls the
 * shape-cut classes directly. setUp marks the app debuggable, runs MyApp.init, grants the storage
 * permissions, empties the drawing store and writes a 40x40 red PNG into the cache folder. The
 * helpers chain the flow. tap opens a box and clicks a tool, pick answers the photo request with a
 * file, and next builds whichever screen was started last. saved checks the newest row, the toast
 * and that the box has closed. Every screen is built from the intent the screen before it started.
 */
package com.cyvidor.xycdrawing;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.imageshapecutsdk.ShapeTypeEnum;
import com.brabevel.imageshapecutsdk.SvgBitmapCropper;
import com.brabevel.imageshapecutsdk.YYShapeCutSDK;
import com.cyvidor.xycdrawing.AD.MyApp;
import com.cyvidor.xycdrawing.Activity.BoxActivity;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBean;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBeanSqlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxTest {
    /**
     * The 40x40 red PNG in the cache folder, rewritten before each test and used as the picked
     * photo.
     */
    private File mPng;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        // Both storage permissions are granted up front, so any permission check in the tools
        // finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Empties the store so that saved() can count rows from 1 in each test.
        DrawBeanSqlUtil.getInstance().delAll();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        mPng = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(mPng)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Builds the activity last started from the given screen, using that same intent. If nothing
     * was started, the intent is null and getComponent throws NullPointerException.
     */
    private static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                .asSubclass(Activity.class), i).setup().get();
    }

    /**
     * A null box builds a new BoxActivity. Passing an existing box clicks again in the same
     * screen, so its later starts are read from that box.
     */
    private static BoxActivity tap(BoxActivity box, int tool) {
        if (box == null) {
            box = Robolectric.buildActivity(BoxActivity.class).setup().get();
        }
        cell(box, tool).performClick();
        return box;
    }

    /**
     * The adapter builds a new view for position i on each call; clicking it runs the same handler
     * as the shown cell.
     */
    private static View cell(Activity a, int i) {
        GridView grid = (GridView) a.findViewById(R.id.id_gridview);
        return grid.getAdapter().getView(i, null, grid);
    }

    /** Answers the picker (YYChoseActivity's system request) with the file, as the host would. */
    private static void pick(BoxActivity box, File file) throws Exception {
        // next(box) builds the picker from the intent the box started, and the picker's onCreate
        // has already made its request. receiveResult answers that request with RESULT_OK and a
        // file: Uri.
        ShadowActivity chose = shadowOf(next(box));
        chose.receiveResult(chose.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    /** The content view of a screen built in code: child 0 its title bar, child 1 its canvas. */
    private static ViewGroup root(Activity a) {
        // Reaches the screen's own layout: the first child of the content frame.
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void touch(View v, int action, float x, float y) {
        // Each event has time 0 and no meta state; only the action and position differ.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static Bitmap shown(Activity cut) {
        // The bitmap the cut screen currently shows, so it reflects the latest shape and seekbar
        // change.
        return ((BitmapDrawable) ((ImageView) cut.findViewById(R.id.id_yy_photoview)).getDrawable()).getBitmap();
    }

    /** The tool's picture is stored as the newest drawing, toasted, and the box closes. */
    private static Bitmap saved(BoxActivity box, int count) {
        // Index count - 1 is taken as the row this tool just added, so searchAllRange must return
        // rows oldest first.
        List<DrawBean> list = DrawBeanSqlUtil.getInstance().searchAllRange();
        assertEquals(count, list.size());
        assertTrue(new File(list.get(count - 1).getImgPath()).exists());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(box.isFinishing());
        return BitmapFactory.decodeFile(list.get(count - 1).getImgPath());
    }

    @Test
    public void eachToolSavesItsPictureAndClosesTheBox() throws Exception {
        // a. Mosaic: pick a checked black and white photo, touch it, menu: one 2x2 block turns grey.
        Bitmap checked = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // i walks the 3600 pixels of the 60x60 picture with x = i % 60 and y = i / 60. Even x + y
        // is black: i = 61 gives (1, 1), which is black.
        for (int i = 0; i < 3600; i++) {
            checked.setPixel(i % 60, i / 60, (i % 60 + i / 60) % 2 == 0 ? Color.BLACK : Color.WHITE);
        }
        File checkedPng = new File(mPng.getParent(), "checked.png");
        try (FileOutputStream out = new FileOutputStream(checkedPng)) {
            checked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BoxActivity box = tap(null, 0);
        // The box offers four tools, which the four parts of this test use by position 0 to 3.
        assertEquals(4, ((GridView) box.findViewById(R.id.id_gridview)).getAdapter().getCount());
        pick(box, checkedPng);
        ViewGroup mosaic = root(next(box));
        View canvas = mosaic.getChildAt(1);
        // A single ACTION_DOWN at the centre of the canvas, with no move or up.
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        ((ViewGroup) mosaic.getChildAt(0)).getChildAt(2).performClick();
        int[] pixels = new int[3600];
        // Reads the whole 60x60 picture, so the saved mosaic must be at least that size.
        saved(box, 1).getPixels(pixels, 0, 60, 0, 0, 60, 60);
        int grey = 0;
        for (int p : pixels) {
            // 127 is the rounded-down mean of black and white in each channel, (0 + 255) / 2. A
            // 2x2 block of two black and two white pixels averages to it, so exactly four such
            // pixels mean one block.
            grey += p == Color.rgb(127, 127, 127) ? 1 : 0;
        }
        assertEquals(4, grey);

        // b. Shape cut: back hands back nothing, the box stays.
        box = tap(null, 1);
        pick(box, mPng);
        Activity cut = next(box);
        ((ViewGroup) cut.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(cut.isFinishing());
        assertFalse(box.isFinishing());
        assertEquals(1, DrawBeanSqlUtil.getInstance().searchAllRange().size());
        // Again: eight shapes, the first selected; another shape and the seekbar change the cut.
        pick(tap(box, 1), mPng);
        cut = next(box);
        // The cut screen offers eight shapes, and the first one starts out selected, which shows
        // in its background resource.
        GridView shapes = (GridView) cut.findViewById(R.id.id_gridview);
        assertEquals(8, shapes.getAdapter().getCount());
        assertEquals(R.drawable._yy_shape_cut_selected, shadowOf(((ImageView) cell(cut, 0)
                .findViewById(R.id.id_img)).getBackground()).getCreatedFromResId());
        // Kept to prove that choosing the second shape changes the shown cut.
        Bitmap first = shown(cut);
        cell(cut, 1).performClick();
        assertFalse(shown(cut).sameAs(first));
        ((SeekBar) cut.findViewById(R.id.id_seekbar)).setProgress(30);
        Bitmap zoomed = shown(cut);
        // At progress 30, the 40-pixel photo is shown 28 pixels wide.
        assertEquals(28, zoomed.getWidth());
        ((ViewGroup) cut.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        // The saved picture is the circle cut shown, laid on white.
        Bitmap circle = saved(box, 2);
        assertEquals(zoomed.getWidth(), circle.getWidth());
        // (14, 14) is the middle of the 28-pixel cut and stays red. The corner lies outside the
        // circle and comes out white because the cut is laid on white.
        assertEquals(Color.RED, circle.getPixel(14, 14));
        assertEquals(Color.WHITE, circle.getPixel(0, 0));

        // c. Magic drawing: no photo; a stroke, menu.
        box = tap(null, 2);
        // Magic drawing needs no photo, so no pick comes first; the stroke is a down and a move
        // with no up.
        ViewGroup magic = root(next(box));
        touch(magic.getChildAt(1), MotionEvent.ACTION_DOWN, 10, 10);
        touch(magic.getChildAt(1), MotionEvent.ACTION_MOVE, 100, 100);
        ((ViewGroup) magic.getChildAt(0)).getChildAt(2).performClick();
        assertNotNull(saved(box, 3));

        // d. Phone frame: pick, the framed picture is saved at once.
        box = tap(null, 3);
        // Picking a photo saves the framed picture straight away, with no further screen. It is
        // taller than the 40-pixel photo.
        pick(box, mPng);
        assertTrue(saved(box, 4).getHeight() > 40);
    }

    @Test
    public void fiveDrawingsMakeANonVipTapShowTheVipPrompt() throws Exception {
        // Five rows that all point at the same photo are enough to hit the limit. Tool 2 is used
        // because it needs no photo, so only the membership check stands between the tap and a
        // started screen.
        for (int i = 0; i < 5; i++) {
            DrawBeanSqlUtil.getInstance().add(new DrawBean(null, "d" + i, "", mPng.getPath()));
        }
        BoxActivity box = tap(null, 2);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("请开通会员后再使用哦！", message.getText().toString());
        assertNull(shadowOf(box).getNextStartedActivity());
    }

    @Test
    public void svgListCutShowsTheCallersShapesAndReportsToItsListener() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, so the anonymous listener can hand its bitmap back to the test.
        final Bitmap[] got = new Bitmap[1];
        YYShapeCutSDK.OnCutListener listener = new YYShapeCutSDK.OnCutListener() {
            @Override
            public void result(boolean pResult, Bitmap pBitmap) {
                got[0] = pBitmap;
            }
        };
        String circle = ShapeTypeEnum.shape_circle.getSvg();
        // With a single shape there is nothing to choose, so the shape grid is hidden.
        YYShapeCutSDK.getInstance().startBySvgList(host, mPng.getPath(), Collections.singletonList(circle), listener);
        assertEquals(View.GONE, next(host).findViewById(R.id.id_gridview).getVisibility());

        YYShapeCutSDK.getInstance().startBySvgList(host, mPng.getPath(),
                Arrays.asList(circle, ShapeTypeEnum.shape_love.getSvg()), listener);
        Activity cut = next(host);
        GridView grid = (GridView) cut.findViewById(R.id.id_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // With two shapes, the grid shows exactly the caller's list and none of the built-in
        // shapes.
        assertEquals(2, grid.getAdapter().getCount());
        ((ViewGroup) cut.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        // Saving hands the listener the very bitmap on screen, the same object and not a copy, and
        // then closes the cut screen.
        assertSame(shown(cut), got[0]);
        assertTrue(cut.isFinishing());
    }

    /**
     * Calls the cropper directly on a 100x100 blue picture. The centre keeps its colour, and both
     * opposite corners become fully transparent.
     */
    @Test
    public void circleCutKeepsTheInsideAndClearsTheCorners() {
        Bitmap blue = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        Bitmap cut = SvgBitmapCropper.cropBitmapWithSvg(blue, ShapeTypeEnum.shape_circle.getSvg());
        assertEquals(Color.BLUE, cut.getPixel(50, 50));
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cut.getPixel(99, 99)));
    }
}
