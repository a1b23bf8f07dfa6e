/*
 * Stores JSON event strings as rows of one SQLite table. saveEvent appends one row or a list in a
 * single transaction. getEvents returns every stored data string together with the _id of the
 * cursor's last row. A caller then passes that id to cleanupEvents to delete the rows up to it.
 * DBHelper creates the table on first open and drops and recreates it on a version change.
 */
package com.zalravo.lib_zstatistics.sdk.center.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.zalravo.lib_zstatistics.sdk.utils.device.CloseableUtils;

import java.util.LinkedList;
import java.util.List;

public class DBAdapter {

    private static final String SQL_CREATE_EVENTS =
            "CREATE TABLE " + Table.EVENT.getName() + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "data text,"
                    + "createdAt text);";


    private static final String SQL_DELETE_EVENTS =
            "DROP TABLE IF EXISTS " + Table.EVENT.getName();

    /**
     * Holds the writable SQLiteDatabase, not a helper. It is opened once in the constructor and
     * used by every method.
     */
    private SQLiteDatabase mDBHelper;

    public DBAdapter(Context context) {
        // Opening the database runs DBHelper.onCreate or onUpgrade first when the file is new or
        // its version differs.
        mDBHelper = new DBHelper(context).getWritableDatabase();
    }

    public long saveEvent(String paramJSON) {
        ContentValues cv = new ContentValues();
        cv.put("data", paramJSON);
        cv.put("createdAt", String.valueOf(System.currentTimeMillis()));
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return mDBHelper.insert(Table.EVENT.getName(), null, cv);
    }

    public boolean saveEvent(List<String> paramJSON) {
        try {
            // Commits all rows together; an exception from any of them rolls back the whole batch
            // and the method returns false.
            mDBHelper.beginTransaction();
            for (String json : paramJSON) {
                ContentValues cv = new ContentValues();
                cv.put("data", json);
                // Stored as a long here and as a String in the single-row method; the column's
                // text affinity saves both as text.
                cv.put("createdAt", System.currentTimeMillis());
                mDBHelper.insert(Table.EVENT.getName(), null, cv);
            }
            mDBHelper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            mDBHelper.endTransaction();
        }
    }

    public void cleanupEvents(String last_id) {
        // The id is bound as a string, but the INTEGER column makes SQLite compare it as a number.
        // For example, "12" deletes ids 1 to 12.
        mDBHelper.delete(Table.EVENT.getName(), "_id <= ?", new String[]{last_id});
    }

    public Pair<String, List<String>> getEvents() {
        Cursor c = mDBHelper.rawQuery(String.format("select _id,data,createdAt from %s", Table.EVENT.getName()), null);
        List<String> list = new LinkedList<>();
        // Returned unchanged for an empty table; ids start at 1, so cleanupEvents("0") deletes
        // nothing.
        String last_id = "0";
        try {
            while (c.moveToNext()) {
                // Only the final row sets the id. For example, rows with _id 3, 4 and 7 give "7".
                if (c.isLast()) {
                    last_id = c.getString(c.getColumnIndex("_id"));
                }
                list.add(c.getString(c.getColumnIndex("data")));
            }
        } finally {
            CloseableUtils.closeQuietly(c);
        }
        return new Pair<>(last_id, list);
    }

    private class DBHelper extends SQLiteOpenHelper {
        private final static String DB = "zczyio.db";

        public DBHelper(Context context) {
            // Changing this version number makes onUpgrade drop the table, so every unsent event
            // is lost.
            super(context, DB, null, 2104);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_EVENTS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(SQL_DELETE_EVENTS);
            onCreate(db);
        }
    }

    enum Table {
        EVENT("events");
        private String mName;

        Table(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}
