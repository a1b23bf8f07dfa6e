/*
 * Shows a static face-verification timeout screen that is opened without a result. Its submit
 * button only finishes the screen. The remaining taps lead to support: the toolbar's right button
 * asks the plugin server to show its service phone, tv_phone dials a fixed number through
 * PhoneUtil, and tv_wt opens a help page in X5WebActivity.
 */
package com.zalravo.certificate.pickverification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.x5.X5WebActivity;

public class UserFaceTimeOutActivity extends AbstractLifecycleActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserFaceTimeOutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_face_timeout_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        AppToolber appToolber = findViewById(R.id.appToolber);
        TextView submit = findViewById(R.id.tv_driver_submit);
        submit.setOnClickListener(v -> {
            finish();
        });
        appToolber.setRightOnClickListener(new AppToolber.ImageOnClickListener() {
            @Override
            public void onClick(View v) {
                AMainServer mainServer = AMainServer.getPluginServer();
                // getPluginServer can return null, in which case the tap is ignored.
                if (mainServer != null) {
                    mainServer.showLineServerPhone(UserFaceTimeOutActivity.this);
                }
            }
        });
        findViewById(R.id.tv_phone).setOnClickListener(v -> {
            PhoneUtil.callPhone(this, "400-000-0000");
        });
        findViewById(R.id.tv_wt).setOnClickListener(v -> {
            // The _t query value is the current time in milliseconds, so each open requests a
            // different URL and a cached copy is not reused; the route after # stays fixed.
            X5WebActivity.start(UserFaceTimeOutActivity.this, HttpURLConfig.getWebUrl("oms-app/form_h5/ship-owner-h5/index.html?_t=" + System.currentTimeMillis() + "#/identificationHelp"), "使用帮助");
        });
    }
}
