/*
 * Shows an audit-failure screen whose message and retry target depend on the activityType extra.
 * "1" shows the ship-information failure text, and its retry button opens
 * ShipCertificationRejectActivity; "2" shows a general failure text, and retry opens
 * ShipCertificationActivity. Any other value, including a missing extra, leaves the layout's own
 * text and makes retry do nothing.
 */
package com.zalravo.certificate.ship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

public class ShipInfoAuditFailedActivity extends AbstractLifecycleActivity {

    private AppToolber mAppToolber;
    private TextView mTvRecertification;
    private TextView tvTipinfo;
    private String activityType;

    /**
     * activityType travels as a string extra named "activityType"; only "1" and "2" have any
     * effect.
     */
    public static void start(Context context,String activityType){
        Intent intent = new Intent(context, ShipInfoAuditFailedActivity.class);
        intent.putExtra("activityType",activityType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_info_auditfailed_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // Read before initView, which uses it for both the text and the button.
        activityType = getIntent().getStringExtra("activityType");
        initView();
    }

    private void initView() {
        mAppToolber = findViewById(R.id.appToolber);
        mTvRecertification = findViewById(R.id.tv_recertification);
        tvTipinfo = findViewById(R.id.tv_tipinfo);
        if (TextUtils.equals(activityType,"1")){
            tvTipinfo.setText("船舶信息资料审核没通过");
        }else if (TextUtils.equals(activityType,"2")){
            tvTipinfo.setText("资料审核没通过");
        }
        mTvRecertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts the next screen without finishing this one, so back returns here.
                if (TextUtils.equals(activityType,"1")){
                    ShipCertificationRejectActivity.start(ShipInfoAuditFailedActivity.this);
                }else if (TextUtils.equals(activityType,"2")){
                    ShipCertificationActivity.start(ShipInfoAuditFailedActivity.this);
                }
            }
        });
        // The right toolbar button shows the service phone line through the plugin server when one
        // exists.
        mAppToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(ShipInfoAuditFailedActivity.this);
            }
        });
    }
}
