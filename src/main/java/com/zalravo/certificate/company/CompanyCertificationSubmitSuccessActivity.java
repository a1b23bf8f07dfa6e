/*
 * Confirmation screen shown after a company certification is submitted. One button jumps to the
 * home screen through the plugin server and closes this screen. The toolbar's right action asks
 * the plugin server to show the service phone, and pressing back also switches the main menu.
 */
package com.zalravo.certificate.company;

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

public class CompanyCertificationSubmitSuccessActivity extends AbstractLifecycleActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompanyCertificationSubmitSuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_certification_submit_success_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        AppToolber appToolber = findViewById(R.id.appToolber);
        // finish runs even if jumpToHome throws, because the exception is only printed.
        findViewById(R.id.tv_carowner_reface).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMainServer pluginServer = AMainServer.getPluginServer();
                try {
                    pluginServer.jumpToHome(CompanyCertificationSubmitSuccessActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
        // Does nothing when no plugin server is available.
        appToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(CompanyCertificationSubmitSuccessActivity.this);
            }
        });

        TextView tvTip = findViewById(R.id.tvTip);
        String s = "如遇5分钟后审核仍未完成,请在菜单栏<strong>【工作台】-点击【催审核】</strong>完成认证。";

        // Html.fromHtml renders the strong section of the hint as bold text.
        tvTip.setText(Html.fromHtml(s));
    }

    @Override
    public void onBackPressed() {
        // The screen is closed first, then menu index 1 is selected on the plugin server, when one
        // exists.
        super.onBackPressed();
        AMainServer pluginServer = AMainServer.getPluginServer();
        if (pluginServer != null) {
            pluginServer.changeMenu(this, 1);
        }
    }
}
