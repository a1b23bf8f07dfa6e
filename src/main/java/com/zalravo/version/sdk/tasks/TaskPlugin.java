/*
 * Update step that sends the installed plugin list plus device conditions to the server and
 * installs every plugin in the reply. Each returned plugin gets a ChildTask on ThreadUtils, which
 * downloads it and, on success, installs and preloads it. A CountDownLatch sized to the reply
 * makes run wait until every ChildTask has reported, and ExitProgressDialog is then started to end
 * the app. An empty reply invokes nextAction and returns true; every other path, errors included,
 * returns false.
 */
package com.zalravo.version.sdk.tasks;

import android.content.Context;
import android.os.Build;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.zalravo.version.sdk.ModeType;
import com.zalravo.version.sdk.SDKConfig;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.plugin.ui.ExitProgressDialog;
import com.zalravo.version.sdk.tasks.device.DeviceUtils;
import com.zalravo.version.sdk.utils.PackageUtils;
import com.zalravo.version.sdk.tasks.download.HttpDownHelper;
import com.zalravo.version.sdk.tasks.download.LoadListener;
import com.zalravo.version.sdk.tasks.model.Plugin;
import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.tasks.model.response.PluginList;
import com.zalravo.version.sdk.utils.threads.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class TaskPlugin extends TaskRun {

    /**
     * A fresh latch is created in each run before any child task starts, because ChildTask counts
     * it down when its download finishes.
     */
    private CountDownLatch pluginCountDownLatch;

    public TaskPlugin(ModeType modeType) {
        super(modeType);
    }

    @Override
    public boolean run(NextAction nextAction) {
        try {
            PluginList res = new OkHttp3Helper(PluginList.class)
                    .setUrl(SDKConfig.CHECK_PULIGN_URL)
                    .setParams(setRequest())
                    .post();
            if (res.isSuccess()) {
                List<Plugin> list = res.getData();
                // A null or empty list means there is nothing to update.
                if (list != null && list.size() > 0) {
                    // One count per plugin. For example, three plugins give a latch of 3, and run
                    // resumes after the third onComplete.
                    pluginCountDownLatch = new CountDownLatch(res.getData().size());
                    for (Plugin plugin : list) {
                        ThreadUtils.executes(new ChildTask(plugin));
                    }
                    // This blocks the calling thread until every ChildTask has counted down.
                    pluginCountDownLatch.await();
                    // ExitProgressDialog follows even if some plugins failed to download or
                    // install.
                    ExitProgressDialog.startUI();
                } else {
                    nextAction.next();
                    return true;
                }
            } else {
                // A failed reply only logs and returns false, without invoking nextAction.
                ZLog.e("TaskPlugin", "检查更新插件请求失败：" + res.getMessage());
            }
        } catch (Throwable throwable) {
            ZLog.e("TaskPlugin", "更新插件异常：" + throwable.getMessage(), throwable);
        }
        return false;
    }

    /**
     * Builds the request body from the app id, the installed plugins and a conditions map of
     * device and app details.
     */
    public Map<String, Object> setRequest() {
        List<Plugin> list = getInstallPluginList();
        Map<String, Object> req = new HashMap<>();
        req.put("appId", SDKConfig.APP_ID);
        req.put("pluginList", list);
        Context context = ZVersionManager.getInstance().getContext();
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("dev", true);
        // rand is a new value from 0 to 9998 on each call.
        conditions.put("rand", new Random().nextInt(9999));
        conditions.put("isp", DeviceUtils.getSimOperator(context));
        conditions.put("model", Build.MODEL);
        conditions.put("m2", DeviceUtils.getDeviceM2(context));
        conditions.put("nt", DeviceUtils.getDetailNetworkType(context));
        conditions.put("lat", "");
        conditions.put("lng", "");
        conditions.put("area", "");
        conditions.put("appVersionCode", PackageUtils.getPackageVersionCode(context));
        req.put("conditions", conditions);
        return req;
    }

    /**
     * 获取目前已安装的插件列表
     */
    private List<Plugin> getInstallPluginList() {
        // Copies the package name, version and alias of each PluginInfo that RePlugin reports. The
        // list is empty when no plugin is installed.
        List<Plugin> pluginList = new ArrayList<>();
        for (PluginInfo info : RePlugin.getPluginInfoList()) {
            Plugin plugin = new Plugin();
            plugin.setPackageName(info.getPackageName());
            plugin.setVersionCode(info.getVersion());
            plugin.setAliasName(info.getAlias());
            pluginList.add(plugin);
        }
        return pluginList;
    }

    class ChildTask implements Runnable, LoadListener {

        Plugin plugin;

        public ChildTask(Plugin plugin) {
            this.plugin = plugin;
        }

        @Override
        public void run() {
            new HttpDownHelper(plugin.getSrc()).setListener(this).start();
        }

        @Override
        public void onComplete(boolean success, String msg, File file) {
            try {
                if (success) {
                    // The result of install goes straight to preload. An exception from either
                    // call is caught and logged below.
                    PluginInfo info = RePlugin.install(file.getAbsolutePath());
                    RePlugin.preload(info);
                } else {
                    ZLog.e("TaskPlugin", msg);
                }
            } catch (Exception e) {
                ZLog.e("TaskPlugin", "插件下载异常：" + e.getMessage(), e);
            } finally {
                // finally counts down on success, failure and exception alike, so run's await is
                // released once per plugin.
                pluginCountDownLatch.countDown();
            }
        }
    }
}
