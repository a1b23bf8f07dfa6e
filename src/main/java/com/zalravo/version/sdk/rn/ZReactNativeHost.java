/*
 * A ReactNativeHost subclass that picks which JS bundle React Native runs and lets that bundle be
 * swapped at runtime. The constructor stores the latest instance in a static field, which the
 * static reStartBundle and preloaderReactNative entry points use; they do nothing until a host has
 * been built. At startup getJSBundleFile returns the downloaded file recorded in preferences, or
 * null to use the bundle in assets. hostReload replaces the instance manager's private bundle
 * loader by reflection and recreates the React context. loadReactNative either starts the first
 * context or reloads it when a newer version is passed.
 */
package com.zalravo.version.sdk.rn;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.JSBundleLoader;
import com.zalravo.version.sdk.IDynamicParams;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.utils.threads.UI_I;
import com.zalravo.version.sdk.views.RnUpdateDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 集成ReactNative的MainApplication要继承这个类
 */
public abstract class ZReactNativeHost extends ReactNativeHost {
    private static ZReactNativeHost sReactNativeHost;
    private Context context;

    public ZReactNativeHost(Application application) {
        super(application);
        // Keeps the Application as context, used to resolve bundle files and to read preferences.
        this.context = application;
        sReactNativeHost = this;
    }

    @Override
    public String getJSBundleFile() {

        try {
            //读取SP的Bundle版本
            RNVersion rnVersion = RNUtils.readRNVersion(context);
            ZLog.i("RN更新", "[加载RN-Bundle文件]=1=>getJSBundleFile()--->读取缓存RN版本结果:" + rnVersion);
            // Null means no downloaded version was saved, for example after rollback cleared
            // preferences; returning null makes ReactNativeHost use its default packaged bundle.
            if (rnVersion == null) {
                ZLog.i("RN更新", "[加载RN-Bundle文件]=2=>getJSBundleFile()--->应用启动最终运行版本,读取包里Assets自带的版本");
                return null;
            } else {
                // onStart fires only when a saved version exists; if that version's file is
                // missing, the flow falls through to the assets bundle without calling onSuccess
                // or onFailed.
                ZVersionManager.getInstance().getOnRnBundleLoadEvent().onStart(rnVersion);
                //加载本地缓存的最新版本
                File latestJSBundleFile = rnVersion.getJSBundleFile(this.context);
                if (latestJSBundleFile != null && latestJSBundleFile.exists()) {
                    ZLog.i("RN更新", "[加载RN-Bundle文件]=3.2=>getJSBundleFile()--->应用启动最终运行版本:"
                            + rnVersion);
                    return latestJSBundleFile.getAbsolutePath();
                }
            }
        } catch (Exception err) {
            ZLog.i("RN更新", "[加载RN-Bundle文件]=1.1=>getJSBundleFile()--->读取JsBundle异常" + err);
            // onFailed is reported only for exceptions; a missing file just falls back to assets
            // without it.
            ZVersionManager.getInstance().getOnRnBundleLoadEvent().onFailed();
        }
        ZLog.i("RN更新", "[加载RN-Bundle文件]=4=>getJSBundleFile()--->应用启动最终运行版本,读取包里Assets自带的版本");
        return null;
    }

    /**
     * RN版本回滚到最开始打包的RN版本js
     */
    public void rollBACKVersion() {
        ZLog.i("RN更新", "[RN-回滚]=1=>rollBACKVersion()--->回滚开始!");
        Activity activity = ZVersionManager.getInstance().getCurrentActivity();
        // Rollback needs a live activity to host the progress dialog; without one, preferences are
        // left untouched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        UI_I.threadUI(() -> {
            ProgressDialog progressDialog = RnUpdateDialog.showUpdateProgress(activity);
            progressDialog.show();
            //清空SP的RN版本
            RNUtils.cleanRNVersion(activity);
            //使用默认的软件初始化assets里面的RN版本重启
            ZReactNativeHost.reStartBundle(new RNVersion(), () -> {
                // Runs once the reloaded React context is ready and closes the progress dialog.
                progressDialog.dismiss();
                ZLog.i("RN更新", "[RN-回滚]=2=>rollBACKVersion()--->回滚完成!");
            });
        });
    }

    /***************************动态重启RN版本*****************************/

    /**
     * 动态重启RN版本
     *
     * @param rnVersion 新的版本
     */
    public static void reStartBundle(RNVersion rnVersion, OnReactNativeBundleReadListener listener) {
        // If no host was constructed, nothing happens and the listener is never called.
        if (sReactNativeHost != null) {
            sReactNativeHost.hostReload(rnVersion, listener);
        }
    }

    /**
     * RN版本切换,从assets->sd卡的bundle
     */
    private void hostReload(RNVersion rnVersion, OnReactNativeBundleReadListener listener) {
        UI_I.threadUI(() -> {
            try {
                ReactInstanceManager reactInstanceManager = getReactInstanceManager();
                if (reactInstanceManager == null) {
                    return;
                }
                ZVersionManager.getInstance().getOnRnBundleLoadEvent().onStart(rnVersion);
                // Ensures the listener fires only for the first context created after this call,
                // because the event listener added below stays registered on the manager for every
                // later reload too.
                AtomicBoolean reloadHandled = new AtomicBoolean(false);
                reactInstanceManager.addReactInstanceEventListener((context) -> {
                    if (listener != null && reloadHandled.compareAndSet(false, true)) {
                        listener.onLoadFinish();
                    }
                });
                // A bundle file that exists on disk is loaded through a file loader; otherwise the
                // bundle packaged in assets is used.
                File latestJSBundleFile = rnVersion.getJSBundleFile(this.context);
                if (latestJSBundleFile != null && latestJSBundleFile.exists()) {
                    ZLog.i("RN更新", "[RN-重载]=1=>hostReload()--->最终重载版本:" + rnVersion);
                    JSBundleLoader jsBundleLoader = JSBundleLoader.createFileLoader(latestJSBundleFile.getAbsolutePath());
                    // The loader is swapped by writing the private mBundleLoader field
                    // reflectively; if the manager's runtime class does not declare that field,
                    // getDeclaredField throws and the catch reports onFailed.
                    Field mBundleLoaderField = reactInstanceManager.getClass().getDeclaredField("mBundleLoader");
                    mBundleLoaderField.setAccessible(true);
                    mBundleLoaderField.set(reactInstanceManager, jsBundleLoader);
                    // Recreating the context makes the manager read the bundle through the loader
                    // that was just set.
                    reactInstanceManager.recreateReactContextInBackground();
                } else {
                    ZLog.i("RN更新", "[RN-重载]=2=>hostReload()--->最终重载版本:assets://index.android.bundle");
                    // The false argument is the loadSynchronously flag of createAssetLoader.
                    JSBundleLoader jsBundleLoader = JSBundleLoader.createAssetLoader(this.context, "assets://index.android.bundle", false);
                    Field mBundleLoaderField = reactInstanceManager.getClass().getDeclaredField("mBundleLoader");
                    mBundleLoaderField.setAccessible(true);
                    mBundleLoaderField.set(reactInstanceManager, jsBundleLoader);
                    reactInstanceManager.recreateReactContextInBackground();
                }
            } catch (Throwable err) {
                ZLog.i("RN更新", "[RN-重载]=1.1=>hostReload()--->读取JsBundle异常:" + err);
                // Catching Throwable also covers reflection errors; the listener is not called on
                // failure.
                ZVersionManager.getInstance().getOnRnBundleLoadEvent().onFailed();
            }
        });
    }

    /**
     * 预加载RN
     */
    public static void preloaderReactNative(RNVersion rnVersion, OnReactNativeBundleReadListener createReactActivityCallBack) {
        if (sReactNativeHost != null) {
            sReactNativeHost.loadReactNative(rnVersion, createReactActivityCallBack);
        }
    }

    /**
     * 预加载RN，已加载过且有新版本时重载
     */
    private void loadReactNative(RNVersion rnVersion, OnReactNativeBundleReadListener createReactActivityCallBack) {
        UI_I.threadUI(() -> {

            ReactInstanceManager reactInstanceManager = getReactInstanceManager();
            // When a context has already begun to be created, only a version with a positive
            // versionCode triggers a reload. For example, versionCode 0 or a null version skips
            // the reload and calls onLoadFinish directly.
            if (reactInstanceManager.hasStartedCreatingInitialContext()) {
                ZLog.i("RN更新", "[RN-预加载]=1=>loadReactNative()--->已经预加载完成!");
                if (rnVersion != null && rnVersion.getVersionCode() > 0) {
                    //有新版本则需要重载
                    ZVersionManager.getInstance().getOnRnBundleLoadEvent().onSuccess();
                    ZLog.i("RN更新", "[RN-预加载]=1.1=>loadReactNative()--->有新版本则需要重载:" + rnVersion);
                    // onSuccess has already been reported above, before this reload finishes.
                    hostReload(rnVersion, createReactActivityCallBack);
                } else {
                    // Called synchronously here, so createReactActivityCallBack must be non-null
                    // in this path and in the first-load path.
                    createReactActivityCallBack.onLoadFinish();
                }

            } else {
                ZLog.i("RN更新", "[RN-预加载]=2=>loadReactNative()--->未预加载，开始加载!");
                // Same one-shot guard as in hostReload, since this listener also stays registered
                // and would fire again on later reloads.
                AtomicBoolean preloadHandled = new AtomicBoolean(false);
                reactInstanceManager.addReactInstanceEventListener((context) -> {
                    if (!preloadHandled.compareAndSet(false, true)) {
                        return;
                    }
                    ZLog.i("RN更新", "[RN-预加载]=2.1=>loadReactNative()--->预加载完成!");
                    createReactActivityCallBack.onLoadFinish();
                });
                // Starts the first context in the background; the listener above fires when it is
                // ready.
                reactInstanceManager.createReactContextInBackground();
            }
            // Runs after either branch on every preload call, handing this host to the optional
            // config callback.
            IDynamicParams configCallback = ZVersionManager.getInstance().getConfigCallback();
            if (configCallback != null) {
                configCallback.initializeFlipper(this);
            }

        });
    }

    /**
     * Callback fired once the React context for a load or reload is ready.
     */
    public interface OnReactNativeBundleReadListener {
        void onLoadFinish();
    }
}
