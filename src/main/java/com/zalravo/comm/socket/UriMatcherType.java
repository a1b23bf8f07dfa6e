package com.zalravo.comm.socket;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zalravo.comm.utils.JsonUtil;
import com.zalravo.lib_zstatistics.sdk.utils.device.CloseableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uri匹配类型
 */
public enum UriMatcherType {

    /**
     * 订单
     **/
    TinOrderAdd(1, "tinInsert"),
    /**
     * 角标
     **/
    CornerMessageAdd(2, "cornerMessageAdd"),
    /**
     * 列表底部提示数量
     **/
    HandleCountAdd(3, "handleCountAdd"),
    /**
     * 刷新
     **/
    RefreshAdd(4, "refreshAdd"),
    /**
     * 清空全部
     **/
    CLEARALL(5, "clearall"),
    /**
     * 弹窗
     **/
    POPUP(6, "popup");


    /**
     * The provider compares match() results against code and registers path with it, so codes must
     * stay unique and path strings distinct across constants.
     */
    int code;
    String path;

    UriMatcherType(int code, String path) {
        this.code = code;
        this.path = path;
    }

    private Uri getInsert(Context context) {
        return Uri.parse(String.format("%s://%s/%s", ContentResolver.SCHEME_CONTENT, ZczyWebSocketContentProvider.getAuthority(context), path));
    }


    /**
     * Returns the same URI as getInsert, so reads and writes on a constant address one path.
     */
    private Uri getQuery(Context context) {
        return Uri.parse(String.format("%s://%s/%s", ContentResolver.SCHEME_CONTENT, ZczyWebSocketContentProvider.getAuthority(context), path));
    }


    /**
     * 注册一个 {@link android.database.ContentObserver ContentObserver}
     *
     * @param context         上下文
     * @param contentObserver 监听器
     */
    public void registerContentObserver(Context context, ContentObserver contentObserver) {
        try {
            // Drops any earlier registration of this observer first, so repeated calls do not
            // stack registrations; a failure here is ignored.
            context.getContentResolver().unregisterContentObserver(contentObserver);
        } catch (Exception e) {
        }
        // notifyForDescendants is false, so only changes on this exact URI reach the observer.
        context.getContentResolver().registerContentObserver(getInsert(context), false, contentObserver);
    }

    /**
     * 注册一个 {@link android.database.ContentObserver ContentObserver}，并立即通知一次
     *
     * @param context         上下文
     * @param contentObserver 监听器
     */
    public void registerContentObserverByQuery(Context context, ContentObserver contentObserver) {
        try {
            context.getContentResolver().unregisterContentObserver(contentObserver);

        } catch (Exception e) {
        }
        Uri uri = getInsert(context);
        context.getContentResolver().registerContentObserver(uri, false, contentObserver);
        // Firing a change straight after registering makes the observer run once immediately,
        // letting it load whatever the provider already holds.
        context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * 反注册 {@link android.database.ContentObserver ContentObserver}
     *
     * @param context         上下文
     * @param contentObserver 监听器
     */
    public void unregisterContentObserver(Context context, ContentObserver contentObserver) {
        try {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        } catch (Exception e) {
        }
    }

    /**
     * 保存数据
     *
     * @param context
     * @param data
     */
    public void save(Context context, String data) {
        // The provider reads only this JSON column; it applies the value to its cache and then
        // notifies this URI once that work succeeds.
        ContentValues values = new ContentValues();
        values.put(ZczyWebSocketContentProvider.JSON, data);
        context.getContentResolver().insert(getInsert(context), values);
    }


    /**
     * 清除数据
     *
     * @param context
     * @param type
     */
    public void clear(Context context, String type) {
        // Builds a one-item task with count 0 and show false. In the provider, that removes the
        // type from the corner, handle-count, refresh or popup cache, because those caches keep
        // only shown or positive-count items; for CLEARALL, the provider empties every cache
        // instead.
        List<TaskItem> taskItems = new ArrayList<>(1);
        TaskItem taskItem = new TaskItem();
        taskItem.setTaskType(type);
        taskItem.setTaskValue("");
        taskItem.setTaskCount(0);
        taskItem.setTaskShow(false);
        taskItems.add(taskItem);
        MessageTask messageTask = new MessageTask();
        messageTask.setMsgType(path);
        messageTask.setMsgData(taskItems);
        save(context, JsonUtil.toJson(messageTask));
    }

    /**
     * 清除数据 不会 notifyChange
     *
     * @param context
     * @param type
     */
    public void clearNoNotifyChange(Context context, String type) {
        List<TaskItem> taskItems = new ArrayList<>(1);
        TaskItem taskItem = new TaskItem();
        taskItem.setTaskType(type);
        taskItem.setTaskValue("");
        taskItem.setTaskCount(0);
        taskItem.setTaskShow(false);
        taskItems.add(taskItem);
        MessageTask messageTask = new MessageTask();
        messageTask.setMsgType(path);
        messageTask.setMsgData(taskItems);
        ContentValues values = new ContentValues();
        values.put(ZczyWebSocketContentProvider.JSON, JsonUtil.toJson(messageTask));
        // The provider's update removes this type from all four keyed caches whatever the path,
        // and sends no change notification, so observers keep showing their last data until some
        // other change arrives.
        context.getContentResolver().update(getInsert(context), values,"", null);
    }

    /**
     * 清除所有
     *
     * @param context
     */
    public void clearAll(Context context) {
        // The provider clears every cache, not only this path's, and notifies only this URI.
        context.getContentResolver().delete(getQuery(context), "", null);
    }

    public <T> T getData(Context context,Class<T> type){
        // The one-column projection becomes the provider's MatrixCursor column set, which is why
        // getColumnIndexOrThrow finds JSON below.
        Cursor cursor = context.getContentResolver().query(getQuery(context), new String[]{ZczyWebSocketContentProvider.JSON}, null, null, null);
        try {
            // Only the first row is read. For TinOrderAdd the query removes the oldest queued
            // message, so each call consumes one; when the queue is empty the provider returns a
            // null cursor and this method returns null.
            if (cursor != null && cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(ZczyWebSocketContentProvider.JSON));
                if (!TextUtils.isEmpty(string)) {
                    // For the keyed paths the cell holds a JSON array of items, which getDataList
                    // is the reader for.
                    return JsonUtil.toJsonObject(string,type);
                }
            }
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return null;
    }

    public <T> List<T> getDataList(Context context,Class<T> type){
        Cursor cursor = context.getContentResolver().query(getQuery(context), new String[]{ZczyWebSocketContentProvider.JSON}, null, null, null);
        try {
            if (cursor != null && cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(ZczyWebSocketContentProvider.JSON));
                if (!TextUtils.isEmpty(string)) {
                    return JsonUtil.toJsonArray(string,type);
                }
            }
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        // Also the result when the provider returns no cursor, for example for CLEARALL or an
        // empty TinOrderAdd queue; Collections.emptyList is immutable, so callers must not add to
        // it.
        return Collections.emptyList();
    }

}
