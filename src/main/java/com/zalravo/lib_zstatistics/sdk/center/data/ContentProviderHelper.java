/*
 * Builds requests for the SDK's event content provider and sends them as inserts through the
 * ContentResolver. A type field chooses the action: buffer one event, save a batch, or flush.
 */
package com.zalravo.lib_zstatistics.sdk.center.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.json.JSONArray;

public class ContentProviderHelper {

    public static final String TYPE = "type";
    public static final String LAST_ID = "lastId";
    public static final String JSON = "json";

    public static Uri getUri(Context context) {
        return Uri.parse(String.format("content://%s/event", getAuthority(context)));
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".zczy.ponitevent.provider";
    }

    public static void put(Context context, String json) {
        ContentValues values = new ContentValues();
        values.put(TYPE, "1");
        values.put(JSON, json);
        final ContentResolver contentResolver = context.getContentResolver();
        contentResolver.insert(getUri(context), values);
    }

    /**
     * The list is serialized into one JSON array string, which the provider unpacks and saves
     * element by element off the calling thread.
     */
    public static void put(Context context, List<String> json) {
        ContentValues values = new ContentValues();
        values.put(TYPE, "4");
        values.put(JSON, new JSONArray(json).toString());
        final ContentResolver contentResolver = context.getContentResolver();
        contentResolver.insert(getUri(context), values);
    }


    /**
     * Carries no json; the type alone asks the provider to flush.
     */
    public static void post(Context context) {
        ContentValues values = new ContentValues();
        values.put(TYPE, "3");
        final ContentResolver contentResolver = context.getContentResolver();
        contentResolver.insert(getUri(context), values);
    }

}
