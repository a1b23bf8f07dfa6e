/*
 * Shows the screen that follows a submitted certification, with a tip whose bold part comes from
 * HTML markup. Its button asks the plugin server to jump home and then finishes this activity; an
 * exception from that call is printed, and the activity still finishes. The toolbar's right action
 * calls showLineServerPhone when a plugin server is registered. Back navigation runs the default
 * handling, then asks a registered plugin server to change to menu 1.
 */
package com.zalravo.certificate.ship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

public class ShipCertificationSubmitSuccessActivity extends AbstractLifecycleActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ShipCertificationSubmitSuccessActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_certification_submit_success_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        AppToolber appToolber = (AppToolber) findViewById(R.id.appToolber);
        TextView tvOwnerReface = (TextView) findViewById(R.id.tv_carowner_reface);
        tvOwnerReface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMainServer pluginServer = AMainServer.getPluginServer();
                try {
                    pluginServer.jumpToHome(ShipCertificationSubmitSuccessActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
        appToolber.setRightOnClickListener(view -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });

        TextView tvTip = (TextView) findViewById(R.id.tvTip);
        // Html.fromHtml turns the strong tags into bold spans, so that part of the tip is shown in
        // bold.
        tvTip.setText(Html.fromHtml("如过5分钟后审核仍未完成,请在菜单栏<strong>【工作台】-点击【催审核】</strong>完成认证。"));

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, so the activity is already finishing when
        // changeMenu is called.
        super.onBackPressed();
        AMainServer pluginServer = AMainServer.getPluginServer();
        if (pluginServer != null) {
            pluginServer.changeMenu(this, 1);
        }
    }
}
