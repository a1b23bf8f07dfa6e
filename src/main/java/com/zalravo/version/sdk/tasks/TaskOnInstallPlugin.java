/*
 * Step that opens an Activity from a plugin, first downloading and installing the plugin when
 * RePlugin does not have it. An installed plugin is launched directly. Otherwise
 * LoadProgressDialog is shown and the server is asked for the plugin by alias. The returned file
 * is then downloaded, and the download listener installs, preloads and launches it. Past the early
 * returns, run ends by resetting the shared sOnInstallPlugining flag and broadcasting the dialog
 * dismiss.
 */
package com.zalravo.version.sdk.tasks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.zalravo.version.sdk.ModeType;
import com.zalravo.version.sdk.SDKConfig;
import com.zalravo.version.sdk.plugin.ui.LoadProgressDialog;
import com.zalravo.version.sdk.tasks.download.HttpDownHelper;
import com.zalravo.version.sdk.tasks.download.LoadListener;
import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.tasks.model.response.UninstallPlugin;
import com.zalravo.version.sdk.utils.threads.UI_I;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskOnInstallPlugin extends TaskRun {

    private Context context;
    private String pluginName;
    private Intent intent;

    /**
     * The flag is static, so every instance shares it. This class only resets it from true to
     * false.
     */
    static AtomicBoolean sOnInstallPlugining = new AtomicBoolean(false);

    public TaskOnInstallPlugin(ModeType modeType, Context context, String pluginName, Intent intent) {
        super(modeType);
        this.context = context;
        this.pluginName = pluginName;
        this.intent = intent;
    }

    @Override
    public boolean run(NextAction nextAction) {
        // A null context or an empty name returns false before any dialog or request. An already
        // installed plugin is started at once and the step returns true.
        if (context != null && !TextUtils.isEmpty(pluginName)) {
            PluginInfo info = RePlugin.getPluginInfo(pluginName);
            if (info != null) {
                RePlugin.startActivity(context, intent);
                nextAction.next();
                return true;
            }
        } else {
            return false;
        }
        // This is reached only when the plugin is not installed yet.
        LoadProgressDialog.startUI(context);
        try {
            UninstallPlugin res = new OkHttp3Helper(UninstallPlugin.class)
                    .setUrl(SDKConfig.UNINSTALL_PULIGN_URL)
                    .putParams("appId", SDKConfig.APP_ID)
                    .putParams("aliasName", pluginName)
                    .post();
            ZLog.i("TaskOnInstallPlugin", new Gson().toJson(res));
            // A failed reply or missing data skips the download and only invokes nextAction.
            if (res.isSuccess() && res.getData() != null) {
                new HttpDownHelper(res.getData().getSrc())
                        .setListener(new LoadListener() {
                            @Override
                            public void onComplete(boolean success, String msg, File file) {
                                if (success) {
                                    // The plugin is looked up again first, so if it was installed
                                    // during the download, the file is not installed a second
                                    // time.
                                    PluginInfo info = RePlugin.getPluginInfo(pluginName);
                                    if (info != null) {
                                        RePlugin.startActivity(context, intent);
                                    } else {
                                        // If install returns null, the Activity is not opened and
                                        // no toast is shown.
                                        info = RePlugin.install(file.getAbsolutePath());
                                        if (info != null) {
                                            RePlugin.preload(info);
                                            RePlugin.startActivity(context, intent);
                                        }
                                    }
                                } else {
                                    toast(msg);
                                }
                            }
                        })
                        .start();
            } else {
                nextAction.next();
            }
        } catch (Throwable throwable) {
            // Request errors are shown as a toast and logged. Only if that reporting itself throws
            // are the flag and dialog cleared here and the error rethrown.
            try {
                toast("插件安装失败：" + throwable.getMessage());
                ZLog.i("TaskOnInstallPlugin", "插件安装失败：" + throwable.getMessage());
            } catch (Throwable t) {
                sOnInstallPlugining.compareAndSet(true, false);
                LoadProgressDialog.actionDismiss(context);
                throw t;
            }
        }
        // The flag reset and the dismiss happen as soon as start() returns, not from inside the
        // listener.
        sOnInstallPlugining.compareAndSet(true, false);
        LoadProgressDialog.actionDismiss(context);
        return true;
    }

    private void toast(String msg) {
        // Posting to the UI thread lets toast be called from any thread, such as the download
        // listener's.
        UI_I.threadUI(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
