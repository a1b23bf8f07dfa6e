/*
 * Asks the update server whether a newer app build exists and reports the answer through a
 * CheckVerison callback. run reads the installed version code and posts it, with the configured
 * app id and client type, to SDKConfig.APK_URL through OkHttp3Helper. It then compares the
 * returned version number against the installed one. Each path, including server errors and thrown
 * exceptions, ends by handing newVersion or noVersion to UI_I.threadUI.
 */
package com.zalravo.version.sdk.tasks;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalravo.version.sdk.ModeType;
import com.zalravo.version.sdk.SDKConfig;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.utils.PackageUtils;
import com.zalravo.version.sdk.utils.ZLog;
import com.zalravo.version.sdk.tasks.model.response.BaseReqVersion;
import com.zalravo.version.sdk.tasks.model.response.EVersion;
import com.zalravo.version.sdk.utils.threads.UI_I;

/**
 * app更新
 */
public class TaskToastViewApp extends TaskRun {

    private CheckVerison  mCheckVerison;

    public TaskToastViewApp(ModeType mModeType, CheckVerison checkVerison) {
        super(mModeType);
        this.mCheckVerison = checkVerison;
    }

    @Override
    public boolean run(NextAction nextAction) {
        try {
            long versionCode = PackageUtils.getVersionCode(ZVersionManager.getInstance().getContext());
            BaseReqVersion model = new OkHttp3Helper(BaseReqVersion.class)
                    .setUrl(SDKConfig.APK_URL)
                    .putParams("client", "APP")
                    .putParams("currentVersion", versionCode)
                    .putParams("appId", SDKConfig.APP_ID)
                    .putParams("clientTypeTag", SDKConfig.CLIENT_TYPE)
                    .post();
            ZLog.i("TaskApp", new Gson().toJson(model));
            // Only a code string equal to "200" counts as success; any other code, null included,
            // is logged with the server message and treated as no update.
            if (TextUtils.equals("200", model.getCode())) {
                EVersion eVersion = model.getData();
                // An update needs a strictly greater remote number: installed 15 against remote 15
                // gives noVersion, while 15 against 16 gives newVersion.
                if (versionCode < eVersion.getVersionNum()) {
                    UI_I.threadUI(() -> mCheckVerison.newVersion(eVersion));
                } else {
                    UI_I.threadUI(() -> mCheckVerison.noVersion());
                }
            } else {
                ZLog.e("TaskApp", "app 更新 请求返回：" + model.getMsg());
                UI_I.threadUI(() -> mCheckVerison.noVersion());
            }
        } catch (Throwable throwable) {
            ZLog.e("TaskApp",  "app 更新异常：" + throwable.getMessage() , throwable);
            UI_I.threadUI(() -> mCheckVerison.noVersion());
        }
        // Returns false in every case.
        return false;
    }

    public interface CheckVerison {

        void newVersion(EVersion entity);

        void noVersion();
    }
}
