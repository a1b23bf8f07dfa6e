package com.zalravo.shipping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.shipping.dialog.SplashPermissionDialog;

/**
 * The launcher. Until the startup privacy notice is agreed (kept in the cache) it shows the
 * notice, and rejecting it leaves the app. Then it opens home when a login is kept, else the
 * login screen, and closes itself.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Cache key holding "1" once the startup notice is agreed.
     */
    static final String PRIVACY_AGREED = "SPLASH_PRIVACY_AGREED";

    /**
     * The first screens, named by class so the launcher does not depend on them being built.
     */
    static final String HOME_ACTIVITY = "com.zalravo.shipping.home.HomeActivity";
    static final String LOGIN_ACTIVITY = "com.zalravo.shipping.user.login.UserLoginAccountActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.equals("1", AppCacheManager.getCache(PRIVACY_AGREED, String.class, ""))) {
            openFirstScreen();
            return;
        }
        new SplashPermissionDialog(this, new SplashPermissionDialog.LicenseOnClickListener() {
            @Override
            public void reject(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void agree(Dialog dialog) {
                AppCacheManager.putCache(PRIVACY_AGREED, "1");
                openFirstScreen();
            }
        }).show();
    }

    private void openFirstScreen() {
        boolean login = CommServer.getUserServer().isLogin();
        startActivity(new Intent().setClassName(this, login ? HOME_ACTIVITY : LOGIN_ACTIVITY));
        finish();
    }
}
