/*
 * Android service that gets positions from AMap clients and reports them through ReqLocationBatch.
 * A START command, or a restart with no intent, runs a repeating client; DATA runs a one-shot
 * client and tags the next fix as a business-node report. Every good fix goes to the
 * LocationTaskManager listener. If a user is logged in, the fix is then saved to a local SQLite
 * table and the whole table is uploaded on a single worker thread. Rows are deleted only after a
 * successful upload, so rows from a failed upload go out again with the next fix.
 */
package com.zalravo.shipping.location;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseRsp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位上报服务
 * START：开始定时定位，每次定位存入本地库并批量上传（失败的留到下次）
 * DATA：立即定位一次并上传（发货、卸货、申请费用、推送要求时）
 * LocationTaskManager 启动时（旧版 AppContext），每次定位还回调给它的监听
 */
public class LocationService extends Service implements AMapLocationListener {

    private static final String TAG = "LocationService";
    public static final String TYPE = "type";
    public static final String TYPE_START = "START";
    public static final String TYPE_DATA = "DATA";
    /**
     * 上报的业务类型：1 定时上报，2 业务节点上报
     */
    private static final int BUSINESS_TIMER = 1;
    private static final int BUSINESS_DATA = 2;
    /**
     * Five minutes in milliseconds, used when LocationTaskManager gives no positive interval.
     */
    private static final long DEFAULT_INTERVAL = 5 * 60 * 1000;

    /**
     * A single thread keeps every save and upload in order, so an upload never overlaps another
     * upload or a save.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private AMapLocationClient mTimerClient;
    private AMapLocationClient mOnceClient;
    private LocationDb mDb;
    /**
     * Read and reset for each fix, so a DATA tag applies to exactly one fix.
     */
    private volatile int mBusinessType = BUSINESS_TIMER;

    public static void startLocationSever(Context context, String type) {
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra(TYPE, type);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDb = new LocationDb(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart can deliver a null intent, which then falls into the timer
        // branch.
        String type = intent != null ? intent.getStringExtra(TYPE) : null;
        if (TextUtils.equals(TYPE_DATA, type)) {
            // The tag is set before the one-shot client starts; whichever client reports the next
            // good fix, timer or one-shot, uploads it as type 2.
            mBusinessType = BUSINESS_DATA;
            mOnceClient = startClient(mOnceClient, true, 0);
        } else {
            // The interval is read each time but takes effect only when the timer client is first
            // built.
            long interval = LocationTaskManager.locationTaskInterval > 0 ? LocationTaskManager.locationTaskInterval : DEFAULT_INTERVAL;
            mTimerClient = startClient(mTimerClient, false, interval);
        }
        return START_STICKY;
    }

    private AMapLocationClient startClient(AMapLocationClient client, boolean once, long interval) {
        try {
            // An existing client keeps the options it was created with; later calls only start it
            // again.
            if (client == null) {
                client = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocation(once);
                option.setNeedAddress(true);
                if (!once) {
                    option.setInterval(interval);
                }
                client.setLocationOption(option);
                client.setLocationListener(this);
            }
            client.startLocation();
        } catch (Exception e) {
            // The failure is only logged; a client that is still null is built again on the next
            // command.
            Log.e(TAG, "定位启动失败：" + e.getMessage());
        }
        return client;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Failed or missing fixes are dropped before anything else, including the listener
        // callback.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        if (LocationTaskManager.iLocationChangedCoallBack != null) {
            LocationTaskManager.iLocationChangedCoallBack.onLocationChanged(location.getLatitude(), location.getLongitude(), location.getAddress());
        }
        // The listener hears fixes even when no one is logged in; only saving and uploading need a
        // user id.
        ELogin login = CommServer.getUserServer().getLogin();
        if (login == null || TextUtils.isEmpty(login.getUserId())) {
            return;
        }
        DBLocation dbLocation = new DBLocation();
        dbLocation.deviceId = UtilTool.getMacDeviceId(getApplicationContext());
        dbLocation.userId = login.getUserId();
        dbLocation.type = location.getLocationType();
        dbLocation.longitude = String.valueOf(location.getLongitude());
        dbLocation.latitude = String.valueOf(location.getLatitude());
        // Uses the fix's own time when it has one, otherwise the current time.
        dbLocation.createdTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime() > 0 ? location.getTime() : System.currentTimeMillis()));
        // The tag is copied and reset before the work is queued, so the worker uploads with the
        // value this fix earned even if another DATA command arrives meanwhile.
        final int businessType = mBusinessType;
        mBusinessType = BUSINESS_TIMER;
        mExecutor.execute(() -> {
            mDb.save(dbLocation);
            upload(businessType);
        });
    }

    /**
     * 上传本地库中全部记录，成功后删除
     */
    private void upload(int businessType) {
        // The batch goes out with the current fix's business type, including older rows left over
        // from failed uploads.
        List<DBLocation> list = mDb.getAll();
        if (list.isEmpty()) {
            return;
        }
        try {
            BaseRsp rsp = new ReqLocationBatch(businessType, list).sendRequest();
            if (rsp.success()) {
                // getAll sorts by _id ascending, so the last row has the largest id, and deleting
                // up to it removes exactly the rows sent. Example: rows 4, 5 and 6 uploaded, so
                // rows with _id up to 6 are deleted.
                mDb.deleteTo(list.get(list.size() - 1).id);
            }
        } catch (Exception e) {
            // After a failed reply or an exception the rows stay in the table for the next upload.
            Log.e(TAG, "位置上传失败：" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimerClient != null) {
            mTimerClient.onDestroy();
        }
        if (mOnceClient != null) {
            mOnceClient.onDestroy();
        }
        // shutdown lets queued saves and uploads finish but accepts no new ones.
        mExecutor.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through startService.
        return null;
    }

    private static class LocationDb extends SQLiteOpenHelper {

        LocationDb(Context context) {
            super(context, "location.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The autoincrement _id sets the upload order and the delete boundary; it is read back
            // into the transient id field.
            db.execSQL("create table location (_id integer primary key autoincrement, deviceId text, userId text,"
                    + " type integer, longitude text, latitude text, createdTime text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        void save(DBLocation location) {
            ContentValues values = new ContentValues();
            values.put("deviceId", location.deviceId);
            values.put("userId", location.userId);
            values.put("type", location.type);
            values.put("longitude", location.longitude);
            values.put("latitude", location.latitude);
            values.put("createdTime", location.createdTime);
            getWritableDatabase().insert("location", null, values);
        }

        List<DBLocation> getAll() {
            List<DBLocation> list = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().query("location", null, null, null, null, null, "_id asc")) {
                while (cursor.moveToNext()) {
                    DBLocation location = new DBLocation();
                    location.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    location.deviceId = cursor.getString(cursor.getColumnIndexOrThrow("deviceId"));
                    location.userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
                    location.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    location.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                    location.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                    location.createdTime = cursor.getString(cursor.getColumnIndexOrThrow("createdTime"));
                    list.add(location);
                }
            }
            return list;
        }

        void deleteTo(long id) {
            // Removes every row up to and including the given id in one statement.
            getWritableDatabase().delete("location", "_id <= ?", new String[]{String.valueOf(id)});
        }
    }
}
