/*
 * A process-wide singleton that drives app, plugin and RN bundle updates. A Build collects the
 * settings, and build() runs init only when Utils.equalProcess passes. init copies the settings
 * into fields and SDKConfig statics, and registers lifecycle callbacks that track live activities.
 * The start overloads and onInstallPlugin add task objects to one shared Task queue and then call
 * run(). The remaining getters forward to the IDynamicParams callback and supply empty listeners
 * when it returns none.
 */
package com.zalravo.version.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.version.sdk.tasks.TaskApp;
import com.zalravo.version.sdk.rn.OnRnBundleDownLoadEvent;
import com.zalravo.version.sdk.rn.OnRnBundleLoadEvent;
import com.zalravo.version.sdk.rn.RNVersion;
import com.zalravo.version.sdk.rn.task.TaskRNBundleOnContainer;
import com.zalravo.version.sdk.rn.task.TaskRNSigleBundle;
import com.zalravo.version.sdk.tasks.Task;
import com.zalravo.version.sdk.tasks.TaskOnInstallPlugin;
import com.zalravo.version.sdk.tasks.model.Utils;
import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.utils.threads.UI_I;

import java.util.Stack;

/**
 * rn 更新
 *
 * 本地APP 更新
 *
 * 插件更新
 */
public class ZVersionManager {


    private static final String TAG=ZVersionManager.class.getSimpleName();

    /**
     * The instance is created eagerly, but its fields stay null until Build.build() reaches init.
     * Calling start or getFilePath before that dereferences null.
     */
    private static final ZVersionManager sInstance = new ZVersionManager();
    /**
     * One queue is shared by every start call and by onInstallPlugin. Each of them adds its tasks
     * first and then calls run().
     */
    private final Task mTasks=new Task();

    private  Application mContext;
    private  IDynamicParams configCallback;
    private  IDynamicCheckVersion checkVersion;


    private ModeType mode;

    public Context getContext(){
        return mContext;
    }

    /**
     * 是否是debug模式
     */
    private boolean debugModel=false;

    /**
     * Holds the activities created after init that are not yet destroyed, with the most recently
     * created one on top.
     */
    private final Stack<Activity> activityArrayList = new Stack<>();

    private ZVersionManager(){}

    public void addCheckVersion(IDynamicCheckVersion  checkVersion){
        // init later overwrites this with build.checkVersion, so a listener set here before
        // build() is replaced.
        this.checkVersion=checkVersion;
    }

    private void init(Build build){
        mContext=build.context;
        // The Build's constructor sets callback to the Build itself, so its default methods apply
        // unless setCallback is used. Only setCallback(null) reaches the empty implementation.
        configCallback=build.callback==null? new IDynamicParams() {}:build.callback;
        checkVersion=build.checkVersion;

        mode=build.mode;
        debugModel=build.debugModel;
        // These are static, so a later init in the same process overwrites them.
        SDKConfig.APP_ID=build.appId;

        // The update service lives on the app's one server (HttpURLConfig); debugModel only turns
        // on the SDK's log output.
        SDKConfig.APK_URL=HttpURLConfig.getUrl("app-plugin/app/checkNewVersion");
        SDKConfig.CHECK_PULIGN_URL=HttpURLConfig.getUrl("app-plugin/app/plugin/check");
        SDKConfig.UNINSTALL_PULIGN_URL=HttpURLConfig.getUrl("app-plugin/app/plugin/latestVersion");
        SDKConfig.BUNDLE_PLUGIN_URL=HttpURLConfig.getUrl("app-plugin/app/plugin/bundleLatestVersion");
        SDKConfig.showExitDilaog=build.showExitDilaog;
        SDKConfig.CLIENT_TYPE=build.clientType;


        //添加挂载的Activity
        mContext.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activityArrayList.add(activity);
            }
            @Override
            public void onActivityStarted(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {}
            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityStopped(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove() finds the activity by equality wherever it sits, so an activity
                // destroyed out of order is still dropped.
                activityArrayList.remove(activity);
            }
        });

        ZLog.i(TAG," start plugins 成功 ============mode="+build.mode);
    }

    public static ZVersionManager getInstance(){ return sInstance; }

    /**
     * 按初始化时设置的模式检查更新
     */
    public void start() {
        // Uses the mode from Build, which is MODELTYPE_APP unless setMode changed it.
        checkVersion(mode);
    }


    public void start(ModeType  mode) {
        checkVersion(mode);
    }

    /**
     * rn 启动
     */
    public void start(RNVersion version) {
        mTasks.add(new TaskRNBundleOnContainer(mContext,ModeType.MODELTYPE_RN_CONTAINER,version));
        mTasks.run();
    }


    /**
     * 插件不存在时（RePlugin 回调）下载安装插件，再打开 intent
     */
    public void onInstallPlugin(Context context, String pluginName, Intent intent) {
        // The task gets the mode stored at init, not a per-call mode.
        mTasks.add(new TaskOnInstallPlugin(mode, context, pluginName, intent));
        mTasks.run();
    }
    /**
     * 检查版本
     */
    private void checkVersion(ModeType mode) {

        // Example: MODELTYPE_APP_RN queues TaskApp and then TaskRNSigleBundle, in that order.
        // MODELTYPE_RN_CONTAINER or null adds nothing here, but run() is still called.
        if(mode==ModeType.MODELTYPE_APP){
            mTasks.add(new TaskApp(mode));
        }else if(mode==ModeType.MODELTYPE_APP_RECEIVER){
            mTasks.add(new TaskApp(mode));
        }else if(mode==ModeType.MODELTYPE_APP_RN){
            mTasks.add(new TaskApp(mode));
            mTasks.add(new TaskRNSigleBundle(mContext,mode));
        }else if(mode==ModeType.MODELTYPE_RN){
            mTasks.add(new TaskRNSigleBundle(mContext,mode));
        }
        mTasks.run();
    }



    public Activity getCurrentActivity() {
        // peek() throws EmptyStackException when no tracked activity is alive.
        return activityArrayList.peek();
    }

    public String getFilePath(){
        return configCallback.getFilePath(mContext);
    }

    public String getAuth(){
        return configCallback.getAuth(mContext);
    }

    public void log(String msg){
        if(configCallback!=null){
            configCallback.log(msg);
        }
    }

    public boolean isDebugModel(){ return debugModel; }


    public OnRnBundleLoadEvent getOnRnBundleLoadEvent(){
        // Never returns null: when the callback supplies no listener, an empty anonymous
        // implementation is used.
        OnRnBundleLoadEvent loadEvent =configCallback!=null?configCallback.getOnRnBundleLoadEvent():null;
        if(loadEvent ==null){
            loadEvent =new OnRnBundleLoadEvent() {};
        }
        return loadEvent;
    }

    public OnRnBundleDownLoadEvent getOnRnBundleDownLoadEvent(){
        OnRnBundleDownLoadEvent downLoadEvent =configCallback!=null?configCallback.getOnRnBundleDownLoadEvent():null;
        if(downLoadEvent ==null){
            downLoadEvent =new OnRnBundleDownLoadEvent() {};
        }
        return downLoadEvent;
    }


    /**
     * 热更新 消息回调消息分发
     */
    public void noNewVersion(final ModeType type, final int newthVersion) {
        // With no listener registered, the event is dropped.
        if(checkVersion!=null){
            // The listener runs directly when already on the main thread. Otherwise the call is
            // wrapped in a lambda and passed to UI_I.threadUI.
            if(UI_I.isMainUI()){
                checkVersion.noNewVersion(type,newthVersion);
            }else{
                UI_I.threadUI(()->checkVersion.noNewVersion(type,newthVersion));
            }
        }
    }

    public IDynamicParams getConfigCallback() { return configCallback; }

    public IDynamicCheckVersion getCheckVersion() {
        return checkVersion;
    }


    /**
     * A builder that also implements IDynamicParams, so it can act as its own default callback.
     */
    public static class Build implements IDynamicParams {
        private Application context;
        private IDynamicParams callback;
        private String appId ;
        private IDynamicCheckVersion checkVersion;
        private ModeType mode =ModeType.MODELTYPE_APP;

        private boolean debugModel;
        private String clientType;
        private boolean showExitDilaog=true;

        public Build(Application context){
            this.context=context;
            // The builder serves as the callback until setCallback replaces it.
            this.callback=this;
        }

        public Build setAppId(String appId) {
            this.appId = appId;
            return this;
        }


        public Build setMode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Build setClientType(String clientType){
            this.clientType=clientType;
            return this;
        }


        public Build setDebugModel(boolean debugModel) {
            this.debugModel = debugModel;
            return this;
        }

        public Build setCallback(IDynamicParams callback){
            this.callback=callback;
            return this;
        }

        public Build setShowExitDilaog(boolean showExitDilaog){
            this.showExitDilaog=showExitDilaog;
            return this;
        }


        public Build setCheckVersion(IDynamicCheckVersion checkVersion) {
            this.checkVersion = checkVersion;
            return this;
        }

        public void build(){
            // When Utils.equalProcess returns false, init is skipped and the singleton stays
            // unconfigured.
            if(Utils.equalProcess(context)){
                sInstance.init(this);
            }
        }

    }


}
