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
import com.zalravo.certificate.shipmanage.rxevent.ShipSaveOrUpdateVehicleEvent;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

/**
 * Confirmation screen shown after a ship vehicle certification is submitted. Its main button posts
 * a ShipSaveOrUpdateVehicleEvent and closes the screen. The toolbar's right button shows the
 * service phone line through the plugin server when one exists. A tip text written as HTML is
 * rendered with Html.fromHtml, so its strong-tagged part appears bold.
 */
public class ShipCarCertificationSubmitSuccessActivity extends AbstractLifecycleActivity {

    /**
     * The intent sets no FLAG_ACTIVITY_NEW_TASK, so the context passed in should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,ShipCarCertificationSubmitSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_car_certification_submit_success_activity);
        UtilStatus.initStatus(this,Color.WHITE);
        initView();
    }

    private void initView(){
        AppToolber toolber = findViewById(R.id.appToolber);
        TextView tvCarownerReface = findViewById(R.id.tv_carowner_reface);
        tvCarownerReface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before finish() so that subscribers are told while this
                // screen is still alive. The boolean argument is passed through as true.
                postEvent(new ShipSaveOrUpdateVehicleEvent(true));
                finish();
            }
        });

        toolber.setRightOnClickListener(view -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });

        // The string holds HTML strong tags, which only render as bold because the next lines pass
        // it through Html.fromHtml instead of setting it as plain text.
        String tip = "如遇5分钟后审核仍未完成,请在菜单栏<strong>【工作台】-【船舶管理】点击【催审核】</strong>完成认证。";
        TextView tvTip = findViewById(R.id.tvTip);
        tvTip.setText(Html.fromHtml(tip));
    }
}
