/*
 * Shows a confirmation page after an appeal is submitted. One button jumps home through the plugin
 * server and the toolbar's right button opens online service.
 */
package com.zalravo.certificate.pickverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

/**
 * 提交成功页
 */

public class PickCertificationSubmitSuccessActivity extends AbstractLifecycleActivity {

    /**
     * There are no extras; the page needs no input.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PickCertificationSubmitSuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_certification_submit_success_activity);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        initView();
    }

    private void initView() {
        AppToolber toolber = (AppToolber) this.findViewById(R.id.appToolber);
        TextView tv_scan = findViewById(R.id.tv_carowner_reface);
        //进入首页
        tv_scan.setOnClickListener(view -> {
            AMainServer mainServer = AMainServer.getPluginServer();
            // An exception from jumpToHome is caught and printed, so the tap then leaves this page
            // open.
            try {
                mainServer.jumpToHome(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        toolber.setRightOnClickListener(v -> {
            // The tap does nothing when no plugin server is available.
            AMainServer serverPhone = AMainServer.getPluginServer();
            if (serverPhone != null) {
                serverPhone.showLineServerPhone(PickCertificationSubmitSuccessActivity.this);
            }
        });
    }
}
