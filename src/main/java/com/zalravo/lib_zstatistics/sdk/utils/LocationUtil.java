/*
 * Provides one shared instance that answers location requests through a callback, using only the
 * network provider. A request first reuses a location cached in the instance. Next it tries a last
 * known fix younger than half an hour. Otherwise it registers for live updates and polls on a
 * background thread until a fix arrives or the poll count runs out. refreshLocation clears the
 * cache and sets the poll count and interval, which forces a fresh lookup.
 */
package com.zalravo.lib_zstatistics.sdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.zalravo.lib_zstatistics.sdk.utils.thread.TaskExecutorImpl;

import java.util.List;
import java.util.Locale;

public class LocationUtil {
    /**
     * Lazily created singleton; the first caller's context supplies the application context, and
     * later contexts are ignored.
     */
    private static LocationUtil location;
    /**
     * Volatile because the listener writes it on the main looper while the polling task reads it
     * on a background thread.
     */
    private volatile Location currentLocation;
    private LocationManager locationManager;
    private static final long HALF_HOUR = 30 * 60 * 1000;
    private static final String TAG = "LocationUtil";
    /**
     * maxTime is the poll count and timeout is the sleep between polls in milliseconds;
     * refreshLocation sets both, and findNewLocation reads them when it starts.
     */
    private int maxTime = 5;
    private int timeout = 1000;

    private LocationUtil(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtil getInstance(Context context) {
        if (location == null) {
            synchronized (LocationUtil.class) {
                if (location == null) {
                    location = new LocationUtil(context);
                }
            }
        }
        return location;
    }

    public void refreshLocation(Context context, LocationCallback callback) {
        refreshLocation(context, 10 * 1000, callback);
    }

    public void refreshLocation(Context context, int waitTime, LocationCallback callback) {
        refreshLocation(context, waitTime, 10, callback);
    }

    /**
     * 刷新位置
     *
     * @param waitTime 等待位置获取的时间（毫秒）
     * @param maxTimes 最大请求次数（建议:10次）
     */
    public void refreshLocation(Context context, int waitTime, int maxTimes, LocationCallback callback) {
        if (maxTimes <= 0) {
            maxTimes = 10;
        }
        maxTime = maxTimes;
        if (waitTime <= 0) {
            waitTime = 10 * 1000;
        }
        // Spreads the total wait over the polls; the defaults of 10000 ms and 10 tries give a
        // sleep of 1000 ms per check.
        timeout = waitTime / maxTimes;
        // Clearing the cache makes requestLocationInfo skip the cached branch and query the
        // provider.
        currentLocation = null;
        requestLocationInfo(context, callback);
    }

    public void requestLocationInfo(Context context, LocationCallback callback) {
        if (currentLocation != null) {// 经纬度有效
            callback.locationChanged(currentLocation, this);
        } else {
            try {
                if (locationManager == null) {
                    callback.locationChanged(null, this);
                    return;
                }
                // The request is refused only when neither fine nor coarse permission is granted;
                // either one is enough.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "未授权定位");
                    callback.locationChanged(null, this);
                    return;
                }
                Location loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (loc == null) {// 如果没有获取到当前位置，就去重新定位
                    findNewLocation(context, callback);
                    return;
                }
                long loationTime = loc.getTime();// 获取位置创建时间
                long useTime = System.currentTimeMillis() - loationTime;// 计算出获取位置当前使用了的时间
                // A fix counts as fresh only if its time is positive and its age is between 0 and
                // 30 minutes, so a fix 40 minutes old, or one stamped in the future, triggers a
                // new lookup.
                if (loationTime > 0 && useTime > 0 && useTime < HALF_HOUR) {
                    currentLocation = loc;
                    callback.locationChanged(loc, this);
                } else {
                    findNewLocation(context, callback);
                }
            } catch (Exception e) {
                callback.locationChanged(null, this);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void findNewLocation(Context context, LocationCallback callback) {
        if (!PermissionUtils.hasLocationPermission(context)) {
            Log.d(TAG, "未授权定位");
            // Without permission it returns without calling the callback.
            return;
        }
        currentLocation = null;
        final LocationListener locationListener = new LocationListener() {
            @Override
            public void onStatusChanged(String provider, int status, Bundle bundle) {
                Log.d(TAG, "onStatusChanged");
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.d(TAG, "onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.d(TAG, "onProviderDisabled");
            }

            @Override
            public void onLocationChanged(Location loc) {
                Log.d(TAG, "location=" + loc);
                if (loc != null) {
                    Log.d(TAG, "onLocationChanged=" + loc.toString());
                    currentLocation = loc;
                    // The listener unregisters itself after the first non-null fix, and the
                    // polling task picks up the stored value on its next check.
                    locationManager.removeUpdates(this);
                }
            }
        };
        // Updates arrive on the main looper with no minimum time or distance, so the first
        // available fix is taken.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
        // Copies the current settings so that a later refreshLocation call cannot change the
        // bounds of this loop.
        final int max = maxTime;
        final int sleep = timeout;
        TaskExecutorImpl.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // Polls up to max times and sleeps after each miss; with 10 polls of 1000 ms,
                    // a fix that arrives at 2.5 s is seen on the fourth check. The callback runs
                    // on this background thread.
                    for (int i = 0; i < max; i++) {
                        if (currentLocation != null) {
                            callback.locationChanged(currentLocation, LocationUtil.this);
                            return;
                        }
                        try {
                            Thread.sleep(sleep);
                        } catch (InterruptedException e) {
                        }
                    }
                    callback.locationChanged(null, LocationUtil.this);
                } finally {
                    // Unregisters the listener on every exit path, whether or not a fix was found.
                    locationManager.removeUpdates(locationListener);
                }
            }
        });
    }

    /**
     * Returns the first geocoder match, or null when there is no match or the lookup throws.
     */
    public Address getAddress(Context context, double latitude, double longitude) {
        Address address = null;
        Geocoder gc = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> locationList = gc.getFromLocation(latitude, longitude, 1);
            if (locationList != null && !locationList.isEmpty()) {
                address = locationList.get(0);
                return address;
            }
        } catch (Throwable e) {
        }
        return address;
    }

    public interface LocationCallback {
        /**
         * Receives the location, or null on failure, together with the instance that produced it.
         */
        void locationChanged(Location location, LocationUtil objReference);
    }
}
