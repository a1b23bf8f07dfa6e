/*
 * Checks the server for a React Native bundle, downloads it when its version code differs from the
 * locally recorded one, and preloads the recorded bundle. run reads the cached RNVersion through
 * RNUtils, posts the app id and the alias "bundle" through OkHttp3Helper, and on a mismatch hands
 * the file to HttpDownHelper, whose listener fills newRNVersion and saves it. The finally block
 * always preloads from newRNVersion as it stands at that moment. The chain then moves on through
 * nextAction.next(), unless the app is below the bundle's minimum version.
 */
package com.zalravo.version.sdk.rn.task;

import android.content.Context;
import android.text.TextUtils;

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

import java.io.File;

public class TaskRNSigleBundle extends TaskRun {

    private final Context context;
    /**
     * Starts as an empty RNVersion and is replaced by the cached record if one exists. The
     * download listener changes it, and the preloader receives it.
     */
    private RNVersion newRNVersion;

    public TaskRNSigleBundle(Context context, ModeType modeType) {
        super(modeType);
        this.context = context;
        newRNVersion = new RNVersion();
    }

    @Override
    public boolean run(NextAction nextAction) {
        try {
            // When nothing is cached, the default RNVersion stays in place, and its version code
            // is what the server code is compared with.
            RNVersion rnVersionCache = RNUtils.readRNVersion(context);
            if (rnVersionCache != null) {
                this.newRNVersion = rnVersionCache;
            }
            ZLog.i("RN更新", "[RN检查更新]=1=>" + "TaskRNSigleBundle--->本地缓存:" + this.newRNVersion);
            // post throws IOException after three failed attempts. The catch below absorbs it, so
            // the preload still runs.
            UninstallPlugin uninstallPlugin = new OkHttp3Helper(UninstallPlugin.class)
                    .setUrl(SDKConfig.BUNDLE_PLUGIN_URL)
                    .putParams("appId", SDKConfig.APP_ID)
                    .putParams("aliasName", "bundle")
                    .post();
            ZLog.i("RN更新", "[RN检查更新]=2=>" + "TaskRNSigleBundle--->接口返回:" + uninstallPlugin);
            // An unsuccessful reply or one with no data skips the update, but the preload in
            // finally and the call to next still happen.
            if (uninstallPlugin.isSuccess() && uninstallPlugin.getData() != null) {
                Plugin rnBundle = uninstallPlugin.getData();
                // An empty minimum means 0, so every app version passes. A non-numeric value makes
                // parseInt throw, and the Throwable catch handles it. For example, "105" becomes
                // 105, and an app at code 104 is treated as too old.
                int minAppVersionCode = 0;
                if (!TextUtils.isEmpty(rnBundle.getMinAppVersion())) {
                    minAppVersionCode = Integer.parseInt(rnBundle.getMinAppVersion());
                }
                //判断当前 App 版本是否大于等于 rn 支持的最小 App 版本
                if (PackageUtils.getVersionCode(context) >= minAppVersionCode) {
                    // Any difference triggers a download, not only a higher server code. For
                    // example, cached 12 and server 11 still fetches bundle11.bundle.
                    if (newRNVersion.getVersionCode() != rnBundle.getVersionCode()) {
                        String fileName = "bundle" + rnBundle.getVersionCode() + ".bundle";
                        File file = new File(RNUtils.getCacheFile(context), fileName);
                        // A leftover file of the same name is removed before the download writes
                        // the fresh copy.
                        if (file.exists()) {
                            file.delete();
                        }
                        //通知开始下载
                        ZVersionManager.getInstance().getOnRnBundleDownLoadEvent().onStart(rnBundle);
                        new HttpDownHelper(rnBundle.getSrc()).setTagFile(file).setListener(new LoadListener() {
                            @Override
                            public void onComplete(boolean success, String errorMsg, final File file) {
                                if (success) {
                                    //通知下载完成
                                    ZVersionManager.getInstance().getOnRnBundleDownLoadEvent().onSuccess(rnBundle);
                                    // Only the file name is stored, so the reader must resolve it
                                    // against RNUtils' cache directory.
                                    newRNVersion.setBundleFile(file.getName());
                                    newRNVersion.setVersionName(rnBundle.getVersionName());
                                    newRNVersion.setVersionCode(rnBundle.getVersionCode());
                                    newRNVersion.setAliasName("bundle");
                                    newRNVersion.setPluginPackageName(rnBundle.getPackageName());
                                    // Persisting the new version code means the next run's
                                    // readRNVersion matches the server and skips the download.
                                    RNUtils.updateRNVersion(context, newRNVersion);
                                    ZLog.i("RN更新", "[RN检查更新]=3=>" + "TaskRNSigleBundle--->文件完成，保存最新RN文件版本信息!");
                                } else {
                                    ZLog.i("RN更新", "[RN检查更新]=3.1=>" + "TaskRNSigleBundle--->文件下载失败：" + errorMsg);
                                    // On failure newRNVersion is left unchanged, so the older
                                    // bundle stays the one recorded.
                                    ZVersionManager.getInstance().getOnRnBundleDownLoadEvent().onFailed(rnBundle);
                                }
                            }
                        }).start();
                    }

                } else {
                    //App 版本过低：只预载，不继续后续任务
                    return true;
                }
            }
        } catch (Throwable e) {
            // Catches network, parsing and number-format failures alike. After any of them,
            // finally preloads and next is still called.
            ZLog.i("RN更新", "[RN检查更新]=2.1=>" + "TaskRNSigleBundle--->检查失败：" + e.getMessage());
        } finally {
            //开始预载RN
            ZLog.i("RN更新", "[RN检查更新]=4=>" + "TaskRNSigleBundle--->预载 Bundle 开始预载:" + newRNVersion);
            // This runs on every path, including the early return for a too-old app.
            ZReactNativeHost.preloaderReactNative(newRNVersion, () -> {
                //预载完成
                ZVersionManager.getInstance().getOnRnBundleLoadEvent().onSuccess();
                ZLog.i("RN更新", "[RN检查更新]=4.1=>" + "TaskRNSigleBundle--->预载 Bundle 预载完成:" + newRNVersion);
            });
        }
        // This is skipped only by that early return, which therefore ends the Task chain.
        nextAction.next();
        return true;
    }
}
