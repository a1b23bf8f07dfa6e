/*
 * A process-wide singleton that holds the Application, an optional crash reporter, device-id
 * settings and a key-value cache store. It is configured by Builder.build(), which runs init once
 * on the shared instance. init sends uncaught RxJava errors to postCrashReport, creates the cache
 * store, applies the HTTP config, and saves the chosen cache folder name under the key
 * CACHE_FILE_NAME. getFileCache2 later reads that name back and joins it to a storage root chosen
 * by API level and permissions. The static helpers all call the one instance, and the store
 * getters create a store from the current fields if init has not set one.
 */
package com.calvidor.lib;

import android.Manifest;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.calvidor.lib.catchs.CatchCallback;
import com.calvidor.lib.catchs.TryCatchHander;
import com.calvidor.lib.catchs.TryCatchServiceManager;
import com.calvidor.lib.exception.IRunExceptionReport;
import com.calvidor.lib.http.IRxHttpConfig;
import com.calvidor.lib.http.service.AbstractHttpClientService;
import com.calvidor.lib.utils.UtilLog;
import com.calvidor.lib.utils.cache.ICacheEditServer;
import com.calvidor.lib.utils.cache.ICacheServer;
import com.calvidor.lib.utils.cache.server.CacheSaverImpl;
import com.calvidor.lib.utils.device.DeviceIdCallback;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;

/**
 * 1、cache缓存
 */
public class AppCacheManager implements ComponentCallbacks {

    /**
     * 正常模式下的公共目录外，外加一级目录
     */
    public final static String CACHE_FILE_NAME = "CACHE_FILE_NAME";

    /**
     * Copied from the Builder in init; in this class it is only read back through isDeviceNewMode.
     */
    public boolean deviceNewMode = false;
    /**
     * Kept so that a store created lazily by cacheEditServer or getCacheServer uses the same MMKV
     * flag that init used.
     */
    protected boolean newMMKV;
    protected DeviceIdCallback deviceIdCallback;
    protected Application mApplication;

    /**
     * Volatile so that a store assigned on one thread is seen by getters on other threads, which
     * check it for null without a lock.
     */
    protected volatile ICacheServer mCacheServer;

    protected IRunExceptionReport mCrashReport;


    /**
     * Private, so the only instance is AppCacheHolder.APP_CACHE.
     */
    private AppCacheManager() {
    }

    /**
     * The order matters: the store must exist before the cache path is written into it, and
     * builder.application must be non-null because callbacks are registered on it.
     */
    private <T extends Application> void init(Builder builder) {
        this.mCrashReport = builder.crashReport;
        this.mApplication = builder.application;
        this.deviceNewMode = builder.deviceNewMode;
        this.deviceIdCallback = builder.deviceIdCallback;

        UtilLog.setDEBUG(builder.debug);

        // Replaces any earlier global RxJava error handler. mCrashReport is read when an error
        // arrives, not when the handler is set up.
        RxJavaPlugins.setErrorHandler(e -> postCrashReport(e));
        this.newMMKV = builder.newMMKV;
        mCacheServer = new CacheSaverImpl(mApplication, builder.newMMKV);

        // Registers this object for configuration and low-memory callbacks; both handlers here are
        // empty.
        mApplication.registerComponentCallbacks(this);

        // A null httpConfig skips HTTP setup, leaving any earlier global config in place.
        if (builder.httpConfig != null) {
            AbstractHttpClientService.initConfig(builder.httpConfig);
        }

        // Stores the folder name that getFileCache2 reads. A null or empty path writes nothing, so
        // any value already stored is kept.
        if (!TextUtils.isEmpty(builder.cachePath)) {
            mCacheServer.getCacheEditServer().putCache(CACHE_FILE_NAME, builder.cachePath);
        }
        // The try-catch hook is installed only in debug builds.
        if (builder.debug) {
            TryCatchServiceManager.hook();
        }
    }


    @kotlin.Deprecated(message = "过期不建议使用")
    public Gson getGson() {
        // Each call builds a fresh default Gson with no shared settings.
        return new Gson();
    }


    private Application getApp() {
        return mApplication;
    }


    /**
     * Resolves the stored folder name against a root. For example, with "logs" stored on API 30 or
     * higher with all-files access, it returns external storage/logs; without that access, it
     * returns the app's external cache dir/logs.
     */
    public File getFileCache2() {
        String cacheValue = cacheEditServer().getString(CACHE_FILE_NAME, "");
        File fliePath;
        Application application = getApp();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11
            if (Environment.isExternalStorageManager()) {
                if (TextUtils.isEmpty(cacheValue)) {
                    fliePath = Environment.getExternalStorageDirectory();
                } else {
                    fliePath = new File(Environment.getExternalStorageDirectory(), cacheValue);
                }
            } else {
                if (TextUtils.isEmpty(cacheValue)) {
                    fliePath = getApp().getExternalCacheDir();
                } else {
                    fliePath = new File(getApp().getExternalCacheDir(), cacheValue);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6左右
            // On API 23 to 29, the public root is used only if write permission is granted and
            // media is mounted. With permission but no media, the download cache dir is used;
            // without permission, the app's external cache dir is used.
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {/*有权限*/
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    if (TextUtils.isEmpty(cacheValue)) {
                        fliePath = Environment.getExternalStorageDirectory();
                    } else {
                        fliePath = new File(Environment.getExternalStorageDirectory(), cacheValue);
                    }
                } else {
                    if (TextUtils.isEmpty(cacheValue)) {
                        fliePath = Environment.getDownloadCacheDirectory();
                    } else {
                        fliePath = new File(Environment.getDownloadCacheDirectory(), cacheValue);
                    }
                }
            } else {
                if (TextUtils.isEmpty(cacheValue)) {
                    fliePath = getApp().getExternalCacheDir();
                } else {
                    fliePath = new File(getApp().getExternalCacheDir(), cacheValue);
                }
            }
        } else {
            // Below API 23, the stored name is always joined to the external storage root, with no
            // permission check.
            fliePath = new File(Environment.getExternalStorageDirectory(), cacheValue);
        }
        // Creates the folder and any missing parents, so callers receive a directory path rather
        // than one that does not exist yet.
        if (!fliePath.exists()) {
            fliePath.mkdirs();
        }
        return fliePath;
    }


    public ICacheEditServer cacheEditServer() {
        // If init never ran, this builds the store from whatever mApplication and newMMKV hold at
        // that moment.
        if (mCacheServer == null) {/*未初始化的情况下*/
            mCacheServer = new CacheSaverImpl(mApplication, newMMKV);
        }
        return mCacheServer.getCacheEditServer();
    }

    /**
     * A null reporter means the error is dropped. An Exception thrown by the reporter is only
     * logged, so the RxJava handler and HandleException never throw from here.
     */
    public void postCrashReport(Throwable e) {
        try {
            IRunExceptionReport runExceptionReport = this.mCrashReport;
            if (runExceptionReport != null) {
                runExceptionReport.accept(e);
            }
        } catch (Exception e2) {
            UtilLog.e(AppCacheManager.class, e2.getMessage());
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
    }

    public DeviceIdCallback getDeviceIdCallback() {
        return deviceIdCallback;
    }

    public boolean isDeviceNewMode() {
        return deviceNewMode;
    }


    public ICacheServer getCacheServer() {
        if (mCacheServer == null) {/*未初始化的情况下*/
            mCacheServer = new CacheSaverImpl(mApplication, newMMKV);
        }
        return mCacheServer;
    }

    /**
     * The JVM initializes this holder class on first use, so APP_CACHE is created once, lazily and
     * thread-safely.
     */
    private static class AppCacheHolder {
        private final static AppCacheManager APP_CACHE = new AppCacheManager();
    }

    /**
     * Despite its name, it returns the same shared instance every time.
     */
    public static AppCacheManager newInstance() {
        return AppCacheHolder.APP_CACHE;
    }


    /**
     * 获取Application
     */
    public static <T extends Application> T getApplication() {
        // The cast is unchecked, so a wrong T fails at the caller's assignment. It returns null
        // before build has run.
        return (T) AppCacheHolder.APP_CACHE.getApp();
    }


    public static File getFileCache() {
        return AppCacheHolder.APP_CACHE.getFileCache2();
    }


    /**
     * 获取CacheEditServer
     */
    public static ICacheEditServer getCacheEditServer() {
        return AppCacheHolder.APP_CACHE.cacheEditServer();
    }


    public static ICacheServer cacheServer() {
        return AppCacheHolder.APP_CACHE.getCacheServer();
    }

    /**
     * 获取缓存
     */
    @kotlin.Deprecated(message = "过期不建议使用")
    public static <T> T getCache(String key, Class<T> tClass, Object... errorObject) {
        // Only the first vararg is used, as the default value. For example, getCache("k",
        // String.class, "x") returns "x" when the key is empty or the stored value is null.
        final Object errorT;
        if (errorObject != null && errorObject.length > 0) {
            errorT = errorObject[0];
        } else {
            errorT = null;
        }
        if (TextUtils.isEmpty(key)) {
            return (T) errorT;
        }
        T cacheValue = (T) cacheServer().getValueOld(key, tClass, errorT);
        if (cacheValue != null) {
            return cacheValue;
        }
        return (T) errorT;
    }

    /**
     * 删除缓存
     */
    @kotlin.Deprecated(message = "过期不建议使用")
    public static void removeCache(String... key) {
        // Passes every given key to the store in a single remove call.
        cacheServer().getCacheEditServer().remove(key);
    }

    /**
     * 放入缓存
     */
    @kotlin.Deprecated(message = "过期不建议使用")
    public static <T> boolean putCache(String key, T cacheVal) {
        // An empty or null key returns false without touching the store.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return cacheServer().putCacheOld(key, cacheVal);
    }


    /**
     * Gathers settings in public fields; build() hands them to the singleton.
     */
    public static class Builder {
        public Application application;
        public IRunExceptionReport crashReport;
        public CatchCallback catchCallback;
        public IRxHttpConfig httpConfig;
        public String cachePath;
        public boolean debug;
        public boolean hookLifecycle;
        public boolean deviceNewMode = false;
        public DeviceIdCallback deviceIdCallback;
        public boolean newMMKV;

        /**
         * application must be non-null, because init calls methods on it. httpConfig may be null.
         */
        public Builder(Application application, IRxHttpConfig httpConfig) {
            this.application = application;
            this.httpConfig = httpConfig;
        }

        /**
         * 设置内部统一缓存路径
         */
        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setCatchCallback(CatchCallback catchCallback) {
            this.catchCallback = catchCallback;
            return this;
        }

        public Builder setHookLifecycle(boolean hookLifecycle) {
            this.hookLifecycle = hookLifecycle;
            return this;
        }

        public Builder setCrashReport(IRunExceptionReport crashReport) {
            this.crashReport = crashReport;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDeviceNewMode(boolean deviceNewMode) {
            this.deviceNewMode = deviceNewMode;
            return this;
        }

        public Builder setDeviceIdCallback(DeviceIdCallback deviceIdCallback) {
            this.deviceIdCallback = deviceIdCallback;
            return this;
        }

        public Builder setUseNewMMKV(boolean newMMKV) {
            this.newMMKV = newMMKV;
            return this;
        }

        /**
         * Each call runs init again on the same singleton. It locks only this Builder, not the
         * manager.
         */
        public synchronized void build() {
            AppCacheHolder.APP_CACHE.init(this);
            // TryCatchHander receives the whole builder only when a catch callback has been set.
            if (this.catchCallback != null) {
                TryCatchHander.init(this);
            }
        }
    }
}
