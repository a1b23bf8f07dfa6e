/*
 * Lazily created singleton that owns the SDK's managers and finishes setup when it receives an
 * OnStartServiceEvent. onEvent stores the event's config and hands it to the ConfigManager. Then,
 * in an allowed process and only on its first pass, it validates the config in debug mode, fills
 * in app version and package name, registers the activity lifecycle observer and asks the content
 * provider to flush. Until mInit is set, getConfig hands out a fresh default config. The other
 * methods delegate page timing and business key-value work to the managers.
 */
package com.zalravo.lib_zstatistics.sdk.center;

import android.app.Application;
import android.text.TextUtils;

import com.zalravo.lib_zstatistics.sdk.ZczyConfig;
import com.zalravo.lib_zstatistics.sdk.base.OnAddBusinessKV;
import com.zalravo.lib_zstatistics.sdk.base.Subscriber;
import com.zalravo.lib_zstatistics.sdk.center.data.ContentProviderHelper;
import com.zalravo.lib_zstatistics.sdk.center.event.OnStartServiceEvent;
import com.zalravo.lib_zstatistics.sdk.manager.BusinessDataManager;
import com.zalravo.lib_zstatistics.sdk.manager.ConfigManager;
import com.zalravo.lib_zstatistics.sdk.manager.PageTrackingManager;
import com.zalravo.lib_zstatistics.sdk.manager.UserInfoManager;
import com.zalravo.lib_zstatistics.sdk.observable.ActivityLifecycleObservable;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.PackageUtils;

public final class SDKCenter implements Subscriber<OnStartServiceEvent> {


    private volatile Application sContext;
    private volatile ZczyConfig sConfig;
    /**
     * Set once the first full initialization runs; later events still replace sConfig but skip the
     * rest of setup.
     */
    private volatile boolean mInit = false;

    @Override
    public void onEvent(SDKCenter sdkCenter, OnStartServiceEvent onStartServiceEvent) throws Exception {

        sConfig = onStartServiceEvent.getConfig();
        sContext = sConfig.context;

        // Runs before the process and mInit checks, so every process and every repeated event
        // still updates the ConfigManager.
        configManager.initialize(sConfig);

        if (sConfig.mainProcessModel && !PackageUtils.isMain(sContext)) {
            LogUtil.d("ZStatistics", "非主进程不初始化");
            return;
        }

        if (mInit) {
            return;
        }

        mInit = true;

        LogUtil.CLOSE = !sConfig.debugMode;
        // Only in debug mode, the first empty field among projectName, url, appId and appSecret
        // stops startup with an exception; release builds skip the check.
        if (sConfig.debugMode) {
            if (TextUtils.isEmpty(sConfig.projectName)) {
                throw new IllegalStateException("未检测到有效的项目名");
            } else if (TextUtils.isEmpty(sConfig.url)) {
                throw new IllegalStateException("未检测到有效URL");
            } else if (TextUtils.isEmpty(sConfig.appId)) {
                throw new IllegalStateException("未检测到有效appId");
            } else if (TextUtils.isEmpty(sConfig.appSecret)) {
                throw new IllegalStateException("未检测到有效appSecret");
            }
        }

        sConfig.setAppVersion(PackageUtils.getPackageVersionName(sContext));
        sConfig.setPackageName(sContext.getPackageName());
        sContext.registerActivityLifecycleCallbacks(new ActivityLifecycleObservable());
        // Sends a type 3 insert to the provider, which saves any buffered events and posts
        // everything stored.
        ContentProviderHelper.post(sContext);
        LogUtil.d("ZStatistics", "初始化完成");

    }

    public Application getContext() {
        return sContext;
    }

    /**
     * Before initialization this returns a new config built on sContext, which is still null if
     * onEvent never ran; changes made to that object are not kept.
     */
    public ZczyConfig getConfig() {
        if (mInit) {
            return sConfig;
        }
        return new ZczyConfig(sContext);
    }


    private final ConfigManager configManager = new ConfigManager();

    public ConfigManager getConfigManager() {
        return configManager;
    }

    // 用户信息数据管理
    private final UserInfoManager userInfoManager = new UserInfoManager();

    public UserInfoManager getUserInfoManager() {
        return userInfoManager;
    }

    // 业务数据管理
    private final BusinessDataManager businessDataManager = new BusinessDataManager();

    public BusinessDataManager getBusinessDataManager() {
        return businessDataManager;
    }

    // 页面跟踪管理
    private final PageTrackingManager pageTrackingManager = new PageTrackingManager();

    public PageTrackingManager getPageTrackingManager() {
        return pageTrackingManager;
    }

    public void putBusinessKV(String key, OnAddBusinessKV onAddBusinessKV) {
        businessDataManager.putBusinessKV(key, onAddBusinessKV);
    }

    @Deprecated
    public OnAddBusinessKV getBusinessKVs(String key) {
        return businessDataManager.getBusinessKV(key);
    }

    public void removeBusinessKV(String key) {
        businessDataManager.removeBusinessKV(key);
    }


    /**
     * Records the id and stamps the current time as the page's view start.
     */
    public void putPageId(String pageName, String id) {
        pageTrackingManager.mapPageId(pageName, id);
        pageTrackingManager.putPageViewTime(pageName, System.currentTimeMillis());
    }

    public String getPageId(String pageName) {
        return pageTrackingManager.getPageId(pageName);
    }

    public void putViewPageTime(String viewName, long viewTime) {
        pageTrackingManager.putPageViewTime(viewName, viewTime);
    }

    public long getViewPageTime(String viewName) {
        return pageTrackingManager.getViewPageTime(viewName);
    }

    public long getAndRemovePageViewDuration(String viewName) {
        return pageTrackingManager.getAndRemovePageViewDuration(viewName);
    }


    /**
     * Reads through getConfig, so before initialization the check runs against a default config.
     */
    public static boolean isContains(String packageName) {
        return getInstance().getConfig().isContains(packageName);
    }

    /**
     * 获取主类名
     */
    public static String getConfigMainClass() {
        return getInstance().getConfig().getMainClassName();
    }

    /*
     * 静态内部类单例
     *
     * */
    private SDKCenter() {
    }


    /**
     * The JVM initializes Holder on the first getInstance call, giving lazy, thread-safe creation
     * of the single instance.
     */
    private static final class Holder {

        public static final SDKCenter singleton = new SDKCenter();

    }

    public static SDKCenter getInstance() {
        return Holder.singleton;
    }


}
