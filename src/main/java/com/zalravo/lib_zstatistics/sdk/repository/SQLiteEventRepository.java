/*
 * Keeps event strings in one SQLite table whose autoincrement id gives insertion order. Each batch
 * is saved in one transaction. Reads return every row ordered by id, paired with the last id seen,
 * and deletes remove rows with an id at or below a given value. getAllAndClear chains the read and
 * the delete, so rows inserted after the read survive. Failures in saving or in table creation go
 * to the exception handler from the SDK configuration when one is set.
 */
package com.zalravo.lib_zstatistics.sdk.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.zalravo.lib_zstatistics.sdk.ExceptionHandler;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.device.CloseableUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * DB数据仓库实现
 */
public class SQLiteEventRepository implements EventRepository {
    private final DBHelper dbHelper;

    private static final String TABLE_NAME = "events";
    private static final String COL_ID = "_id";
    private static final String COL_DATA = "data";
    private static final String COL_CREATED_AT = "createdAt";

    public SQLiteEventRepository(Context context) {
        dbHelper = new DBHelper(context);
    }

    @Override
    public boolean save(String record) {
        // A null or empty record is rejected before the database is opened; otherwise it goes
        // through saveAll as a one-element batch.
        if (TextUtils.isEmpty(record)) return false;
        List<String> records = new ArrayList<>(1);
        records.add(record);
        return saveAll(records);
    }

    @Override
    public boolean saveAll(List<String> records) {
        if (records == null || records.isEmpty()) return false;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        boolean ok = false;
        try {
            // All inserts share one transaction, and endTransaction in the finally block rolls
            // back unless setTransactionSuccessful was reached, so an exception part-way stores
            // none of the batch.
            db.beginTransaction();
            for (String record : records) {
                ContentValues values = new ContentValues();
                values.put(COL_DATA, record);
                // createdAt is declared as text but receives the epoch milliseconds at the time of
                // the insert.
                values.put(COL_CREATED_AT, System.currentTimeMillis());
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
            ok = true;
        } catch (Exception e) {
            ExceptionHandler exceptionHandler = SDKCenter.getInstance().getConfig().getExceptionHandler();
            if(exceptionHandler != null) {
                exceptionHandler.onException(e);
            }
        } finally {
            db.endTransaction();
        }
        return ok;
    }

    @Override
    public Map.Entry<String, List<String>> getAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                String.format("select %s,%s,%s from %s order by %s asc", COL_ID, COL_DATA, COL_CREATED_AT, TABLE_NAME, COL_ID),
                null);
        List<String> values = new LinkedList<>();
        // "0" stands for an empty table; with rows whose ids are 3, 4 and 7, the key becomes "7".
        String lastId = "0";
        try {
            while (cursor.moveToNext()) {
                // Only the final row's id is kept, because ordering by id makes it the highest.
                if (cursor.isLast()) {
                    lastId = cursor.getString(cursor.getColumnIndexOrThrow(COL_ID));
                }
                String event = cursor.getString(cursor.getColumnIndexOrThrow(COL_DATA));
                values.add(event);
            }
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return new AbstractMap.SimpleEntry<>(lastId, values);
    }

    @Override
    public Map.Entry<String, List<String>> getAllAndClear() {
        Map.Entry<String, List<String>> eventsWithId = getAll();
        // Nothing was read, so there is nothing to delete.
        if (TextUtils.equals("0", eventsWithId.getKey())) return eventsWithId;
        // Deleting up to the last id that was read, instead of clearing the table, keeps any row
        // inserted between the query and this call.
        delete(eventsWithId.getKey());
        return eventsWithId;
    }

    @Override
    public void delete(String idsInclusive) {
        if (TextUtils.isEmpty(idsInclusive)) return;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The id is bound as a parameter and compared with <=, so every earlier row is removed
        // with it.
        db.delete(TABLE_NAME, COL_ID + " <= ?", new String[]{idsInclusive});
    }

    @Override
    public void clear() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    @Override
    public int getCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(String.format("select count(*) from %s", TABLE_NAME), null);
        try {
            if (!cursor.moveToFirst()) return 0;
            return cursor.getInt(0);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {
        public DBHelper(Context context) {
            // Raising the version number passed here triggers onUpgrade, which drops all stored
            // events.
            super(context, "zczyio.db", null, 70000);
            setWriteAheadLoggingEnabled(false);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL("create table " + TABLE_NAME + " ("
                        + COL_ID + " integer primary key autoincrement,"
                        + COL_DATA + " text,"
                        + COL_CREATED_AT + " text)");
            } catch (Exception e) {
                ExceptionHandler exceptionHandler = SDKCenter.getInstance().getConfig().getExceptionHandler();
                if(exceptionHandler != null) {
                    exceptionHandler.onException(e);
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // drop old data
            if (newVersion > oldVersion) {
                // Any upgrade discards the stored events and recreates an empty table instead of
                // migrating rows.
                db.execSQL("drop table if exists " + TABLE_NAME);
                onCreate(db);
            }
        }
    }
}
