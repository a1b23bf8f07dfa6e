/*
 * Update-check step that asks the server whether a newer host app build exists. It posts the
 * installed version code together with the app id, client tag and client type, then compares it
 * with the returned versionNum. A newer build opens VersionLoadDialog and ends the step.
 * Otherwise, including on a failed or non-200 reply, it calls ZVersionManager.noNewVersion with 0,
 * 1 or 2 to tell the three cases apart.
 */
package com.zalravo.version.sdk.tasks;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalravo.version.sdk.ModeType;
import com.zalravo.version.sdk.SDKConfig;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.app.VersionLoadDialog;
import com.zalravo.version.sdk.utils.PackageUtils;
import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.tasks.model.response.BaseReqVersion;
import com.zalravo.version.sdk.tasks.model.response.EVersion;

public class TaskApp extends TaskRun {

    public TaskApp(ModeType modeType) {
        super(modeType);
    }

    @Override
    public boolean run(NextAction nextAction) {
        try {
            long currentVersion = PackageUtils.getVersionCode(ZVersionManager.getInstance().getContext());
            BaseReqVersion res = new OkHttp3Helper(BaseReqVersion.class)
                    .setUrl(SDKConfig.APK_URL)
                    .putParams("client", "APP")
                    .putParams("currentVersion", currentVersion)
                    .putParams("appId", SDKConfig.APP_ID)
                    .putParams("clientTypeTag", SDKConfig.CLIENT_TYPE)
                    .post();
            ZLog.i("TaskApp", new Gson().toJson(res));
            // The code is compared as the string "200". Any other value, including null, takes the
            // failure branch with status 1.
            if (TextUtils.equals("200", res.getCode())) {
                EVersion e = res.getData();
                // Example: installed 12 and server 13 opens the dialog and returns false, while a
                // server value of 12 or lower invokes nextAction and returns true.
                if (currentVersion < e.getVersionNum()) {
                    VersionLoadDialog.start(ZVersionManager.getInstance().getContext(), modeType, e);
                    return false;
                } else {
                    // nextAction is invoked before status 0 is reported to the manager.
                    nextAction.next();
                    ZVersionManager.getInstance().noNewVersion(modeType, 0);
                    return true;
                }
            } else {
                ZLog.e("TaskApp", "app 更新 请求返回：" + res.getMsg());
                ZVersionManager.getInstance().noNewVersion(modeType, 1);
                return false;
            }
        } catch (Throwable throwable) {
            ZLog.e("TaskApp", "app 更新异常：" + throwable.getMessage(), throwable);
            ZVersionManager.getInstance().noNewVersion(modeType, 2);
            return false;
        }
    }
}
