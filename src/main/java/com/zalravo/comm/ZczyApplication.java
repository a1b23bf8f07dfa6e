package com.zalravo.comm;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.http.IRxHttpConfig;
import com.calvidor.lib.utils.UtilLog;
import com.calvidor.lib.utils.UtilTool;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.lib_zstatistics.sdk.ZStatistics;
import com.zalravo.lib_zstatistics.sdk.ZczyConfig;
import com.zalravo.shipping.AppContext;
import com.zalravo.shipping.DoraemonManager;
import com.zalravo.version.sdk.ZVersionManager;

import okhttp3.Request;

/**
 * The app's Application. Newer code reaches it through (ZczyApplication)
 * AppCacheManager.getApplication(), legacy code through AppContext.getInstance(): it is both.
 * onCreate builds AppCacheManager with the HTTP config and the crash report, starts what
 * AppContext starts, the update SDK, the statistics SDK and the debug kits, and registers the CC components. Plugin servers need no start: BaseServer
 * finds each by its class name on first use.
 */
public class ZczyApplication extends AppContext implements IRxHttpConfig {

    /**
     * The CC components, registered by class name as the plugin servers are found.
     */
    private static final String[] COMPONENTS = {
            "com.zalravo.ComponentMain",
            "com.zalravo.shipping.source.ComponentSource",
            "com.zalravo.shipping.waybill.ComponentWaybill",
    };

    /**
     * The login screen, named by class so the start does not depend on the screens being built.
     */
    static final String LOGIN_ACTIVITY = "com.zalravo.shipping.user.login.UserLoginAccountActivity";

    /**
     * The launcher: its start is the statistics SDK's app start.
     */
    static final String MAIN_ACTIVITY = "com.zalravo.shipping.SplashActivity";

    @Override
    public void onCreate() {
        new AppCacheManager.Builder(this, this)
                .setCrashReport(CrashReport::postCatchedException)
                .build();
        super.onCreate();
        // the update check (HomeModel.queryVersion), the behaviour statistics and the debug kits
        new ZVersionManager.Build(this).build();
        ZStatistics.initConfig(new ZczyConfig(this)
                .setUrl(HttpURLConfig.getUrl("applog/savePoint"))
                .setMainClassName(MAIN_ACTIVITY));
        DoraemonManager.initDoKit(this);
        for (String name : COMPONENTS) {
            try {
                CC.registerComponent((IComponent) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (Exception | LinkageError e) {
                UtilLog.e(ZczyApplication.class, "CC component not in the app: " + name);
            }
        }
    }

    /**
     * Every request carries the client headers, and the member and token once logged in.
     */
    @Override
    public void buildHeader(Request.Builder builder) {
        String deviceId = UtilTool.getMacDeviceId(this);
        builder.addHeader("deviceId", deviceId);
        builder.addHeader("mac", deviceId);
        builder.addHeader("currentVersion", UtilTool.getVersion(this));
        builder.addHeader("channelFlag", "2");
        builder.addHeader("appTypeName", "7");
        builder.addHeader("loginChannel", "3");
        ELogin login = CommServer.getUserServer().getLogin();
        if (login != null && !TextUtils.isEmpty(login.getUserId())) {
            builder.addHeader("userId", login.getUserId());
            builder.addHeader("ssoTokenId", TextUtils.isEmpty(login.getSsoTokenId()) ? "" : login.getSsoTokenId());
        }
    }

    /**
     * Logs out: forgets the login (the legacy one too) and opens the login screen over every other screen, telling the
     * user why (msg, else title) when a reason is given.
     */
    public void onLoseToken(String title, String msg) {
        CommServer.getUserServer().loginOut();
        cleanLoginInfo();
        Intent intent = new Intent().setClassName(this, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        String reason = TextUtils.isEmpty(msg) ? title : msg;
        if (!TextUtils.isEmpty(reason)) {
            Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
        }
    }
}
