/*
 * Shows a screen that ShipCertificationActivity opens for one specific failure result code. Its
 * resubmit button opens ShipCertificationSubmitActivity without finishing this screen, so going
 * back returns here. The toolbar's right action calls showLineServerPhone only when a plugin
 * server is registered.
 */
package com.zalravo.certificate.ship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

public class ShipCertificationFaceTimeOutActivity extends AbstractLifecycleActivity {

    /**
     * Takes an Activity rather than a Context and passes no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShipCertificationFaceTimeOutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_face_recognition_timeout_activity);

        UtilStatus.initStatus(this, Color.WHITE);

        initView();
    }

    private void initView() {
        AppToolber appToolber = (AppToolber) findViewById(R.id.appToolber);
        TextView tvOwnerResubmit = (TextView) findViewById(R.id.tv_driver_resubmit);
        tvOwnerResubmit.setOnClickListener(view -> {
            ShipCertificationSubmitActivity.start(this);
        });
        appToolber.setRightOnClickListener(view -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });
    }
}
