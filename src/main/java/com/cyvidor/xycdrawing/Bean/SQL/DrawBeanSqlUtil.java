/*
 * Keeps the saved drawings in a SQLite table in draw.db behind one shared instance. initDbHelp
 * must run before any other call, because it creates the open helper the others use; the table
 * itself is built on the first open. add inserts a row, searchAllRange reads every row back in
 * insert order, and delAll empties the table and posts ChangDrawBean on EventBus so subscribers
 * can reload.
 */
package com.cyvidor.xycdrawing.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvidor.xycdrawing.Bean.ChangDrawBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the saved drawings in one SQLite table.
 */
public class DrawBeanSqlUtil {
    private static final String TABLE = "draw_bean";
    private static final DrawBeanSqlUtil ourInstance = new DrawBeanSqlUtil();
    private SQLiteOpenHelper mHelper;

    public static DrawBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DrawBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Schema version 1, so the CREATE in onCreate runs only when the database file is first
        // made.
        mHelper = new SQLiteOpenHelper(context, "draw.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT gives every later insert a larger id, so sorting by id gives save
                // order.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "drawID TEXT, drawText TEXT, imgPath TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        };
    }

    public void add(DrawBean drawBean) {
        ContentValues values = new ContentValues();
        values.put("drawID", drawBean.getDrawID());
        values.put("drawText", drawBean.getDrawText());
        values.put("imgPath", drawBean.getImgPath());
        // The bean's id is not written. Unlike delAll, this posts no change event.
        mHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Every row, oldest first.
     */
    public List<DrawBean> searchAllRange() {
        List<DrawBean> list = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, "id ASC");
        while (cursor.moveToNext()) {
            // The null projection returned every column, so each index lookup finds its column.
            list.add(new DrawBean(cursor.getLong(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("drawID")),
                    cursor.getString(cursor.getColumnIndex("drawText")),
                    cursor.getString(cursor.getColumnIndex("imgPath"))));
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes every row, then tells the main page to refresh.
     */
    public void delAll() {
        mHelper.getWritableDatabase().delete(TABLE, null, null);
        EventBus.getDefault().post(new ChangDrawBean());
    }
}
