/*
 * Holds WebSocket-pushed message state in memory and serves it through ContentProvider calls that
 * are routed by the UriMatcherType paths. insert parses MessageTask JSON into one cache per path:
 * a FIFO queue of raw strings for TinOrderAdd, and per-type maps for the corner, handle-count,
 * refresh and popup paths. It then notifies the inserted URI. query returns the queue head, or a
 * JSON array of a map's values, in a one-cell cursor; update removes types from every keyed map
 * without notifying, and delete empties every cache. One lock guards all five caches, which exist
 * only in this provider instance's memory.
 */
package com.zalravo.comm.socket;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvidor.lib.rx.EmptyResult;
import com.calvidor.lib.rx.RetrofitManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.role.IRelation;
import com.zalravo.comm.utils.json.JsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ZczyWebSocketContentProvider extends ContentProvider {

    /**
     * boss 角色拦截
     */
    static final List<String> INTERCEPT_BOSS_CODE = Arrays.asList("201", "202", "203", "204", "205", "206", "301", "207", "212", "213");
    /**
     * 服务商拦截
     */
    static final List<String> INTERCEPT_CYS_CODE = Arrays.asList("201", "202", "203", "204", "205", "206", "301", "207", "212", "213", "214");


    /**
     * Name of the only column clients write and read; UriMatcherType uses it both as the
     * ContentValues key and as the query projection.
     */
    public static final String JSON = "json";

    private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * FIFO of raw JSON strings with no size limit: insert appends and query polls the head, so
     * each message is returned at most once.
     */
    private final LinkedList<String> mTinCache = new LinkedList<>();
    /**
     * Keyed by taskType.hashCode(), holding one item per key; a later insert for the same type
     * replaces the earlier item.
     */
    private final SparseArray<TaskItem> mCornerMessageCache = new SparseArray<>();
    private final SparseArray<TaskItem> mHandleCountCache = new SparseArray<>();
    private final SparseArray<TaskItem> mRefreshCache = new SparseArray<>();
    private final SparseArray<TaskItem> mPopup = new SparseArray<>();


    /**
     * Taken by the cache writes in insert and update, and by the cache reads and clears in query
     * and delete.
     */
    private Lock mLock = new ReentrantLock();

    @Override
    public boolean onCreate() {
        // Registers every enum path under this package's authority; paths that are not registered
        // match as UriMatcher.NO_MATCH (-1) and fall through every branch below.
        String authority = getAuthority(getContext());
        for (UriMatcherType uriMatcherType : UriMatcherType.values()) {
            mUriMatcher.addURI(authority, uriMatcherType.path, uriMatcherType.code);
        }
        return false;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The cache work runs inside the Observable handed to RetrofitManager.executeSigin; insert
        // returns uri whatever that work does.
        RetrofitManager.executeSigin(Observable.just(values).map(new Function<ContentValues, Boolean>() {
            @Override
            public Boolean apply(ContentValues values) throws Exception {
                mLock.lock();
                try {
                    int code = mUriMatcher.match(uri);
                    String json = values.getAsString(ZczyWebSocketContentProvider.JSON);
                    ZczyWebsocket.log("\u5b58\u50a8===\u6570\u636e===insert=" + json);
                    if (!TextUtils.isEmpty(json)) {
                        if (code == UriMatcherType.TinOrderAdd.code) {
                            mTinCache.add(json);
                        } else if (code == UriMatcherType.CornerMessageAdd.code) {
                            MessageTask messageTask = JsonUtil.toJsonObject(json, MessageTask.class);
                            List<TaskItem> msgData = messageTask.getMsgData();
                            // An item with show true is stored under its type hash and show false
                            // removes it, which is how UriMatcherType.clear empties a single type.
                            for (TaskItem item : msgData) {
                                int value = item.getTaskType().hashCode();
                                if (item.getTaskShow()) {
                                    mCornerMessageCache.put(value, item);
                                } else {
                                    mCornerMessageCache.remove(value);
                                }
                            }
                        } else if (code == UriMatcherType.HandleCountAdd.code) {
                            MessageTask messageTask = JsonUtil.toJsonObject(json, MessageTask.class);
                            List<TaskItem> msgData = messageTask.getMsgData();
                            for (TaskItem item : msgData) {
                                int value = item.getTaskType().hashCode();
                                // A count above 0 keeps the item and 0 or less drops it: count 3
                                // stores the item, count 0 removes it.
                                if (item.getTaskCount() > 0) {
                                    mHandleCountCache.put(value, item);
                                } else {
                                    mHandleCountCache.remove(value);
                                }
                            }
                        } else if (code == UriMatcherType.RefreshAdd.code) {
                            MessageTask messageTask = JsonUtil.toJsonObject(json, MessageTask.class);
                            List<TaskItem> msgData = messageTask.getMsgData();
                            for (TaskItem item : msgData) {
                                int value = item.getTaskType().hashCode();
                                if (item.getTaskCount() > 0) {
                                    mRefreshCache.put(value, item);
                                } else {
                                    mRefreshCache.remove(value);
                                }
                            }
                        } else if (code == UriMatcherType.CLEARALL.code) {
                            // A CLEARALL insert empties all five caches, as delete does.
                            mTinCache.clear();
                            mCornerMessageCache.clear();
                            mHandleCountCache.clear();
                            mRefreshCache.clear();
                            mPopup.clear();
                        } else if (code == UriMatcherType.POPUP.code) {
                            MessageTask messageTask = JsonUtil.toJsonObject(json, MessageTask.class);
                            List<TaskItem> msgData = messageTask.getMsgData();
                            for (TaskItem item : msgData) {
                                int value = item.getTaskType().hashCode();
                                if (item.getTaskShow()) {
                                    mPopup.put(value, item);
                                } else {
                                    mPopup.remove(value);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    mLock.unlock();
                }
                // Reached even after a swallowed exception such as unparsable JSON or a null task
                // type, so observers are still notified and any items processed before the failure
                // remain applied.
                return true;
            }
        }), new EmptyResult<Boolean>() {
            @Override
            public void onSuccess(@NonNull Boolean aBoolean) throws Exception {
                // Only the inserted path is notified; observers registered on other paths hear
                // nothing.
                getContext().getContentResolver().notifyChange(uri, null);
            }
        });
        return uri;
    }

    /**
     * 按当前登录角色判断消息类型是否需要拦截
     *
     * @param message
     * @return
     */
    private boolean isIntercept(TaskItem message) {
        // Checks boss before CYS. For example, type 214 gives true for a boss and false for a CYS
        // account; no login, no relation, or any other role gives false.
        ELogin login = CommServer.getUserServer().getLogin();
        if (login != null) {
            IRelation relation = login.getRelation();
            if (relation != null) {
                if (relation.isBoss()) {
                    return !INTERCEPT_BOSS_CODE.contains(message.getTaskType());
                } else if (relation.isCys()) {
                    return !INTERCEPT_CYS_CODE.contains(message.getTaskType());
                }
            }
        }
        return false;
    }

    @Override
    public Cursor query(@NonNull final Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Held for the whole read, so polling the queue or serializing a map cannot interleave
        // with a write.
        mLock.lock();
        try {
        int code = mUriMatcher.match(uri);
        if (code == UriMatcherType.TinOrderAdd.code) {
            // pollFirst removes the entry; an empty queue yields null and control falls through to
            // return null.
            String json = mTinCache.pollFirst();
            if (!TextUtils.isEmpty(json)) {
                ZczyWebsocket.log("\u67e5\u8be2===\u542c\u5355\u6570\u636e===query=" + json);
                // Each row carries one value, so projection must name exactly one column;
                // MatrixCursor rejects a row whose length differs from its column count.
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new String[]{json});
                return cursor;
            }
        } else if (code == UriMatcherType.CornerMessageAdd.code) {
            // A row is returned even when the map is empty, so readers always get a cursor on this
            // path.
            String json = JsonUtil.toJson(toList(mCornerMessageCache));
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new String[]{json});
            return cursor;
        } else if (code == UriMatcherType.HandleCountAdd.code) {
            String json = JsonUtil.toJson(toList(mHandleCountCache));
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new String[]{json});
            return cursor;
        } else if (code == UriMatcherType.RefreshAdd.code) {
            String json = JsonUtil.toJson(toList(mRefreshCache));
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new String[]{json});
            return cursor;
        } else if (code == UriMatcherType.POPUP.code) {
            String json = JsonUtil.toJson(toList(mPopup));
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new String[]{json});
            return cursor;
        }
        // CLEARALL and unmatched URIs get a null cursor.
        return null;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 将缓存转换成列表
     *
     * @param srr
     * @param <E>
     * @return
     */
    private <E> List<E> toList(SparseArray<E> srr) {
        // SparseArray iterates in ascending key order, so the list follows the order of the type
        // hashes, not the order of insertion.
        List<E> list = new ArrayList<>(srr.size());
        for (int i = 0; i < srr.size(); i++) {
            list.add(srr.valueAt(i));
        }
        return list;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        mLock.lock();
        try {
            // uri and selection are ignored: every cache is cleared whichever path is passed.
            mTinCache.clear();
            mCornerMessageCache.clear();
            mHandleCountCache.clear();
            mRefreshCache.clear();
            mPopup.clear();
        } finally {
            mLock.unlock();
        }
        // Runs outside the lock and notifies only the passed uri.
        getContext().getContentResolver().notifyChange(uri, null);
        // Returns 0 even when entries were removed.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        RetrofitManager.executeSigin(Observable.just(values).map(contentValues -> {
            mLock.lock();
            try {
                // Only the keyed maps are touched; strings queued for TinOrderAdd stay in place.
                String json = contentValues.getAsString(ZczyWebSocketContentProvider.JSON);
                ZczyWebsocket.log("\u5b58\u50a8===\u6570\u636e===update=" + json);
                if (!TextUtils.isEmpty(json)) {
                    MessageTask messageTask = JsonUtil.toJsonObject(json, MessageTask.class);
                    List<TaskItem> msgData = messageTask.getMsgData();
                    for (TaskItem item : msgData) {
                        // Removal ignores the item's count and show flags as well as the uri path,
                        // so the type leaves all four maps.
                        int value = item.getTaskType().hashCode();
                        mCornerMessageCache.remove(value);
                        mHandleCountCache.remove(value);
                        mRefreshCache.remove(value);
                        mPopup.remove(value);
                    }
                }
            } catch (Exception ignored) {
            } finally {
                mLock.unlock();
            }
            return true;
        }), new EmptyResult<Boolean>() {
            // Sends no change notification, which is what clearNoNotifyChange depends on.
            @Override
            public void onSuccess(@NonNull Boolean aBoolean) throws Exception {

            }
        });

        // Fixed return value, independent of how many entries were removed.
        return 1;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * UriMatcherType builds client URIs with this same method, so both ends use one authority
     * string derived from the package name.
     */
    public static final String getAuthority(Context context) {
        return context.getPackageName() + ".source.ZczyWebSocketContentProvider";
    }
}
