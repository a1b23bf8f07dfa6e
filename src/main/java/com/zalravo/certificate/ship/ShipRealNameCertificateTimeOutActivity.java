/*
 * Shows the certification-timeout screen; its submit button opens ShipCertificationSubmitActivity,
 * and the toolbar button shows the service phone line through the plugin server when one exists.
 */
package com.zalravo.certificate.ship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

/**
 * 认证超时
 */
public class ShipRealNameCertificateTimeOutActivity extends AbstractLifecycleActivity {

    /**
     * Started without a result, so ShipHandCertificationActivity gets nothing back when this
     * screen closes.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ShipRealNameCertificateTimeOutActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_realname_certificate_timeout_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }
    private void initView() {
        // The views are held in locals because nothing outside initView uses them.
        AppToolber appToolber = findViewById(R.id.appToolber);
        TextView tvDriverSubmit = findViewById(R.id.tv_driver_submit);
        tvDriverSubmit.setOnClickListener(view -> {
            // Opens the submit screen without finishing this one.
            ShipCertificationSubmitActivity.start(ShipRealNameCertificateTimeOutActivity.this);
        });
        appToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(ShipRealNameCertificateTimeOutActivity.this);
            }
        });
    }
}
