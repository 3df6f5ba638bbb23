/*
 * Tests DrawMainActivity. It covers the grid of stored drawings and its empty view, the draw
 * button that opens the editor, the preview screen, the limit on drawings without membership,
 * MyApp's list of live activities, and the clear-data menu. setUp marks the app debuggable, runs
 * MyApp.init so the drawing store is open, then builds the main page and keeps its controller.
 * Tests write drawings straight into the store, then pause and resume the controller so the page
 * reloads its grid. Screens the page starts are built from the intent Robolectric records, then
 * driven with clicks and touch events.
 */
package com.cyvidor.xycdrawing;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycdrawing.AD.MyApp;
import com.cyvidor.xycdrawing.Activity.DrawMainActivity;
import com.cyvidor.xycdrawing.Activity.ImgPreActivity;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBean;
import com.cyvidor.xycdrawing.Bean.SQL.DrawBeanSqlUtil;
import com.cyvidor.xycdrawing.DrawImg.DrawViewActivity;
import com.cyvidor.xycdrawing.Util.ImgUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3, 4, 5 and 8: the main page's grid, drawing a picture, its preview and clearing the data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * Kept so tests can drive the main page's lifecycle: pause and resume reload the grid, and
     * destroy ends the screen.
     */
    private ActivityController<DrawMainActivity> mController;
    private DrawMainActivity mMain;
    /**
     * The same store singleton the main page and the editor use, so rows added here show up in the
     * grid after a reload.
     */
    private DrawBeanSqlUtil mStore;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Tests begin behind the signature check: the install is marked debuggable.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // init must come before the activity is built; LaunchTest's first test shows that init is
        // what opens the drawing store.
        MyApp.getInstance().init();
        mStore = DrawBeanSqlUtil.getInstance();
        mController = Robolectric.buildActivity(DrawMainActivity.class).setup();
        mMain = mController.get();
    }

    /**
     * Stores an 8x8 picture filled with one colour. The file name and id are built from the
     * colour's int value, so each colour gets its own file. For example, Color.RED is -65536,
     * which gives the file d-65536.png in the files folder, the file the last test looks for.
     */
    private void addDrawing(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        mStore.add(new DrawBean(null, "id" + color, "", ImgUtil.saveBitmpToAPPWhite(bitmap, "d" + color)));
    }

    /**
     * Gives VISIBLE while the page has no drawings and GONE once the grid has some, as the tests
     * assert.
     */
    private int emptyState() {
        return mMain.findViewById(R.id.id_empty_layout).getVisibility();
    }

    /**
     * Works only while the draw button is allowed to start the editor. When the drawing limit is
     * reached, no intent is recorded and nothing can be built.
     */
    private DrawViewActivity openEditor() {
        mMain.findViewById(R.id.bt_draw).performClick();
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        return Robolectric.buildActivity(DrawViewActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsNewestFirstAndPreviewsThatDrawing() {
        // The store starts empty here, so the page shows its empty view before any drawing is
        // added.
        assertEquals(View.VISIBLE, emptyState());
        addDrawing(Color.RED);
        addDrawing(Color.BLUE);
        // Adding rows does not refresh the grid on its own; the resume makes the page read the
        // store again.
        mController.pause().resume();
        GridView grid = (GridView) mMain.findViewById(R.id.id_listview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, emptyState());

        // Position 0 is built fresh from the adapter, and clicking it starts the preview for that
        // drawing.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        ImgPreActivity preview = Robolectric.buildActivity(ImgPreActivity.class, intent).setup().get();
        ImageView image = (ImageView) preview.findViewById(R.id.id_img);
        // Blue was added after red, yet it shows at position 0, so the grid lists the newest
        // drawing first. (4, 4) is the middle of the 8x8 picture.
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(4, 4));
    }

    @Test
    public void drawingIsStoredOnlyWhenSaved() {
        DrawViewActivity editor = openEditor();
        // Back without saving closes the editor and stores nothing.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals(0, mStore.searchAllRange().size());

        editor = openEditor();
        View canvas = editor.findViewById(R.id.id_draw_view);
        // One stroke from (20, 20) to (80, 80), with event times 0, 10 and 20 ms. (50, 50) lies on
        // that diagonal and must be black, while (50, 10) lies off it and stays white.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 80, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 80, 0));
        ((TitleBarView) editor.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        // Child 2 of the title bar is the save action; saving also finishes the editor.
        assertTrue(editor.isFinishing());

        List<DrawBean> list = mStore.searchAllRange();
        assertEquals(1, list.size());
        Bitmap saved = BitmapFactory.decodeFile(list.get(0).getImgPath());
        assertEquals(Color.BLACK, saved.getPixel(50, 50));
        assertEquals(Color.WHITE, saved.getPixel(50, 10));
        // No pause or resume is done here, yet the grid must already show the new drawing.
        GridView grid = (GridView) mMain.findViewById(R.id.id_listview);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, emptyState());
    }

    /**
     * Four stored drawings still let the editor open, as the openEditor call shows. After a fifth
     * is added, the draw button starts nothing and shows the membership dialog instead.
     * Color.rgb(i, 0, 0) gives four different colours, so four different files are written.
     */
    @Test
    public void moreThanFourDrawingsNeedVip() {
        for (int i = 0; i < 4; i++) {
            addDrawing(Color.rgb(i, 0, 0));
        }
        openEditor().onBackPressed();
        addDrawing(Color.GREEN);
        mMain.findViewById(R.id.bt_draw).performClick();
        assertNull(shadowOf(mMain).getNextStartedActivity());
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("请开通会员后再使用哦！", message.getText().toString());
    }

    @Test
    public void closedScreenIsNoLongerHeld() {
        mController.pause().stop().destroy();
        // Reads MyApp's private activityList by its field name; renaming that field breaks this
        // test.
        List<?> held = ReflectionHelpers.getField(MyApp.getInstance(), "activityList");
        assertFalse(held.contains(mMain));
    }

    /**
     * Opens the settings popup and calls its item listener directly with the item at the given
     * position. Position 0 is the clear-data entry.
     */
    private void chooseSetting(int position) {
        mMain.findViewById(R.id.top_setting).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(position));
    }

    /**
     * An empty store gives a toast and no dialog. With one drawing, cancel keeps it, and sure
     * deletes every row and shows the empty view again.
     */
    @Test
    public void clearDataWarnsWhenEmptyAndAsksBeforeDeleting() {
        chooseSetting(0);
        assertEquals("请先添加内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        addDrawing(Color.RED);
        mController.pause().resume();
        chooseSetting(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, mStore.searchAllRange().size());

        chooseSetting(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清空后将无法恢复，您确定要清空么？",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(0, mStore.searchAllRange().size());
        assertEquals(View.VISIBLE, emptyState());
        assertEquals(0, ((GridView) mMain.findViewById(R.id.id_listview)).getAdapter().getCount());
        // Clearing removes only the store's rows: the picture file written by addDrawing is still
        // on disk.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "d" + Color.RED + ".png").exists());
    }
}
