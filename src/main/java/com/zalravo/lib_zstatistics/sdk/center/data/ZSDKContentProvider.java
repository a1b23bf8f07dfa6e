/*
 * Receives SDK events through insert calls on one event URI, stores them in an EventRepository,
 * then uploads them as a PostDataEvent. Single events collect in an in-memory list that is saved
 * whenever it passes ten entries or a flush arrives. Batches, deletions and uploads run in order
 * on one background thread. Type 3 requests drive uploads: each one saves the buffer if it has
 * entries, then reads and clears the stored events and sends them if there are any. Query, update
 * and delete return empty results.
 */
package com.zalravo.lib_zstatistics.sdk.center.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zalravo.lib_zstatistics.sdk.ExceptionHandler;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.center.event.PostDataEvent;
import com.zalravo.lib_zstatistics.sdk.repository.EventRepository;
import com.zalravo.lib_zstatistics.sdk.repository.SQLiteEventRepository;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class ZSDKContentProvider extends ContentProvider {

    private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * A single worker thread keeps repository deletes, batch saves and uploads in submission
     * order.
     */
    private final ExecutorService mDbExecutor = Executors.newSingleThreadExecutor();

    private LinkedList<String> mCache = new LinkedList<String>(){


        // Always reports success; the 11th entry triggers clear, so the buffer holds at most ten
        // events between saves.
        @Override
        public synchronized boolean add(String s) {
            if(super.add(s)){
                if(this.size() > 10){
                    this.clear();
                }
            }
            return true;
        }

        // Saves a snapshot of the buffer synchronously on the caller's thread, queues an upload
        // only if saveAll succeeds, then empties the buffer.
        @Override
        public synchronized void clear() {
            if(this.size()>0){
                if(eventRepository.saveAll(new ArrayList<>(this))){
                    post();
                }
            }
            super.clear();
        }

        @Override
        public synchronized int size() {
            return super.size();
        }
    };
    /**
     * Created in onCreate; the buffer's clear uses it, so it must be set before any insert.
     */
    private EventRepository eventRepository;

    @Override
    public boolean onCreate() {
        final String authority = ContentProviderHelper.getAuthority(getContext());
        mUriMatcher.addURI(authority, "event", 1);
        eventRepository = new SQLiteEventRepository(getContext());
        return false;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final int match = mUriMatcher.match(uri);
        // Only URIs matching the registered event path are handled; others are ignored and the URI
        // is still returned.
        if (match==1) {
            switch (values.getAsString("type")) {
                case "1":
                    final String json = values.getAsString("json");
                    if (!TextUtils.isEmpty(json)) {
                        LogUtil.d("SDKCenter", "SDKCenter", " 任务入队 json:", json);
                        mCache.add(json);
                    }
                    break;
                case "2":
                    String lastId = values.getAsString("lastId");
                    if (!TextUtils.isEmpty(lastId)) {
                        LogUtil.d("SDKCenter", "SDKCenter", "接到删除数据任务" + lastId);
                        mDbExecutor.execute(() -> eventRepository.delete(lastId));
                    }
                    break;
                case "3":
                    // A non-empty buffer is saved by clear, which posts on success; an empty
                    // buffer posts straight away, so stored events are sent in both cases.
                    if(mCache.size()>0){
                       mCache.clear();
                    }else{
                        post();
                    }
                    break;
                case "4":
                    final String batchJson = values.getAsString("json");

                    if (!TextUtils.isEmpty(batchJson)) {
                        LogUtil.d("SDKCenter", "SDKCenter", " 任务入队 json:", batchJson);
                       // Parsing and saving run on the worker thread; a batch is only stored here
                       // and goes out with the next flush.
                       mDbExecutor.execute(() -> {
                           final JSONArray jsonArray;
                           try {
                               jsonArray = new JSONArray(batchJson);
                               List<String> str = new ArrayList<>(jsonArray.length());
                               for (int i = 0; i < jsonArray.length(); i++) {
                                  str.add(jsonArray.get(i).toString());
                               }
                               eventRepository.saveAll(str);

                           } catch (Exception e) {
                               // Bad JSON or a repository error is passed to the configured
                               // exception handler if one is set, otherwise dropped.
                               ExceptionHandler exceptionHandler = SDKCenter.getInstance().getConfig().getExceptionHandler();
                               if(exceptionHandler!=null){
                                   exceptionHandler.onException(e);
                               }
                           }
                       });
                    }
                    break;
            }
        }
        return uri;
    }

    private void post(){
        mDbExecutor.execute(() -> {
           // Reads every stored event and clears the store in one step; the entry's key and list
           // become the event's two arguments, and nothing is sent when the list is empty.
           final Map.Entry<String,List<String>> allAndClear = eventRepository.getAllAndClear();
            if(allAndClear.getValue() != null&& !allAndClear.getValue().isEmpty()){
                new PostDataEvent(allAndClear.getKey(),allAndClear.getValue()){
                    @Override
                    public void afterTask(SDKCenter sdkCenter) throws Exception {
                        super.afterTask(sdkCenter);
                    }
                }.send();
            }
        });
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
