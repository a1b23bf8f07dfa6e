/*
 * Asks the plugin endpoint for the latest bundle under the running version's alias, and downloads
 * it when its version differs and the app is new enough. After the download it saves the new
 * version to preferences and offers the user a reload. run always calls nextAction.next() and
 * returns true, so the task chain goes on whether the check succeeds, fails or starts a download.
 * The download itself finishes asynchronously through a listener.
 */
package com.zalravo.version.sdk.rn.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalravo.version.sdk.ModeType;
import com.zalravo.version.sdk.SDKConfig;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.rn.RNUtils;
import com.zalravo.version.sdk.rn.RNVersion;
import com.zalravo.version.sdk.rn.ZReactNativeHost;
import com.zalravo.version.sdk.tasks.NextAction;
import com.zalravo.version.sdk.tasks.OkHttp3Helper;
import com.zalravo.version.sdk.tasks.TaskRun;
import com.zalravo.version.sdk.tasks.download.HttpDownHelper;
import com.zalravo.version.sdk.tasks.download.LoadListener;
import com.zalravo.version.sdk.tasks.model.Plugin;
import com.zalravo.version.sdk.tasks.model.response.UninstallPlugin;
import com.zalravo.version.sdk.utils.PackageUtils;
import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.utils.threads.UI_I;
import com.zalravo.version.sdk.views.RnUpdateDialog;
import com.zalravo.version.sdk.views.RnUpdateListener;

import java.io.File;

public class TaskRNBundleOnContainer extends TaskRun {
    private final Context context;
    /**
     * The version currently running; its alias selects the plugin, and its versionCode is compared
     * with the server's.
     */
    private final RNVersion appRNVersion;

    public TaskRNBundleOnContainer(Context context, ModeType modeType, RNVersion version) {
        super(modeType);
        this.context = context;
        this.appRNVersion = version;
    }

    @Override
    public boolean run(NextAction nextAction) {
        try {
            ZLog.i("RN更新", "[RN自检更新]=1=>TaskRNBundleOnContainer--->运行的RN版本:" + appRNVersion);
            String aliasName = appRNVersion.getAliasName();
            // A null response would throw at isSuccess and be caught below, which skips the
            // update.
            UninstallPlugin uninstallPlugin = (UninstallPlugin) new OkHttp3Helper(UninstallPlugin.class)
                    .setUrl(SDKConfig.BUNDLE_PLUGIN_URL)
                    .putParams("appId", SDKConfig.APP_ID)
                    .putParams("aliasName", aliasName)
                    .post();
            ZLog.i("RN更新", "[RN自检更新]=2=>TaskRNBundleOnContainer--->接口返回:" + uninstallPlugin);
            if (uninstallPlugin.isSuccess() && uninstallPlugin.getData() != null) {
                Plugin rnBundle = uninstallPlugin.getData();
                //RN支持App的最小版本
                int minAppVersionCode = !TextUtils.isEmpty(rnBundle.getMinAppVersion()) ? Integer.parseInt(rnBundle.getMinAppVersion()) : 0;
                // An empty minAppVersion counts as 0, so any app version qualifies, while a
                // non-numeric value throws into the catch. A download starts when the server's
                // versionCode differs in either direction and the app's code is at least that
                // minimum; for example, running 5 with the server on 4 still downloads 4.
                long versionCode = PackageUtils.getVersionCode(context);
                //当接口返回的最新版本 不等于当前版本 且 当前App版本号大等于可运行的版本号时，
                //判断当前下载的版本加载在APP里面
                if (appRNVersion.getVersionCode() != rnBundle.getVersionCode() && versionCode >= minAppVersionCode) {
                    //下载更新
                    String fileName = aliasName + rnBundle.getVersionCode() + ".bundle";
                    //每次下载都先删除file文件
                    File file = new File(RNUtils.getCacheFile(context), fileName);
                    // Removes any earlier file of the same name so the download starts fresh; for
                    // example, alias "home" with versionCode 12 gives "home12.bundle" in the rn
                    // cache folder.
                    if (file.exists()) {
                        file.delete();
                    }
                    startDownLoadBundle(aliasName, rnBundle, file);
                }
            }
        } catch (Throwable err) {
            ZLog.i("RN更新", "[RN自检更新]=2.1=>TaskRNBundleOnContainer--->检查失败：" + err.getMessage());
        }
        // Reached on every path, so the next task never waits for the download.
        nextAction.next();
        return true;
    }

    /**
     * 开始下载Bundle
     */
    private void startDownLoadBundle(String aliasName, Plugin rnBundle, File file) {
        //开始下载
        ZVersionManager.getInstance().getOnRnBundleDownLoadEvent().onStart(rnBundle);
        // Fetches the bundle from the plugin's src URL into the prepared target file.
        HttpDownHelper downHelper = new HttpDownHelper(rnBundle.getSrc());
        downHelper.setTagFile(file).setListener(new LoadListener() {
            @Override
            public void onComplete(boolean isSuccess, String errorMessage, File tagFile) {
                if (isSuccess) {
                    ZVersionManager.getInstance().getOnRnBundleDownLoadEvent().onSuccess(rnBundle);
                    //保存SP最新版本
                    RNVersion newRNVersion = new RNVersion();
                    // Only the file name is stored, not the full path.
                    newRNVersion.setBundleFile(tagFile.getName());
                    newRNVersion.setVersionName(rnBundle.getVersionName());
                    newRNVersion.setVersionCode(rnBundle.getVersionCode());
                    newRNVersion.setAliasName(rnBundle.getAliasName());
                    newRNVersion.setPluginPackageName(rnBundle.getPackageName());
                    // The version is saved before the user is asked, so the new bundle is used at
                    // the next startup even if the reload is rejected.
                    RNUtils.updateRNVersion(TaskRNBundleOnContainer.this.context, newRNVersion);
                    ZLog.i("RN更新", "[RN自检更新]=3=>TaskRNBundleOnContainer--->文件下载完成，保存最新RN文件版本:" + newRNVersion);
                    //重启RN
                    Activity activity = ZVersionManager.getInstance().getCurrentActivity();
                    // Without a live activity no dialog is shown, but the saved version still
                    // takes effect at the next startup.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    UI_I.threadUI(() -> {
                        RnUpdateListener updateListener = new RnUpdateListener() {
                            @Override
                            public void onAgree() {
                                ProgressDialog progressDialog = RnUpdateDialog.showUpdateProgress(activity);
                                progressDialog.show();
                                ZLog.i("RN更新", "[RN自检更新]=4=>TaskRNBundleOnContainer--->开始重载:" + String.valueOf(newRNVersion));
                                ZReactNativeHost.reStartBundle(newRNVersion, () -> {
                                    progressDialog.dismiss();
                                    // onSuccess is reported from the reload callback, after the
                                    // new context is ready.
                                    ZVersionManager.getInstance().getOnRnBundleLoadEvent().onSuccess();
                                    ZLog.i("RN更新", "[RN自检更新]=4.1=>TaskRNBundleOnContainer--->重载完成:" + String.valueOf(newRNVersion));
                                });
                            }

                            @Override
                            public void onReject() {
                                // Rejecting only shows a toast, because preferences already hold
                                // the new version.
                                Toast.makeText(activity, "您取消了当前模块的更新", Toast.LENGTH_SHORT).show();
                            }
                        };
                        // A force tag of exactly "1" shows the forced-update dialog; any other
                        // value, including null, shows the optional dialog.
                        if (TextUtils.equals("1", rnBundle.getForceUpdateTag())) {
                            RnUpdateDialog.showForceUpdateTip(activity, updateListener);
                        } else {
                            RnUpdateDialog.showUpdateTipDialog(activity, updateListener);
                        }
                    });
                } else {
                    ZLog.i("RN更新", "[RN自检更新]=3.1=>TaskRNBundleOnContainer--->文件下载失败：" + errorMessage);
                    // Nothing is saved on failure, so the running version stays; the next check
                    // deletes the leftover file and downloads again.
                    ZVersionManager.getInstance().getOnRnBundleDownLoadEvent().onFailed(rnBundle);
                }
            }
        }).start();
    }
}
