/*
 * Shows a real-name audit failure screen with a retry button that opens ShipCertificationActivity
 * and a toolbar button for the service phone line.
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

public class ShipRealNameAuditFailedActivity extends AbstractLifecycleActivity {

    private AppToolber mAppToolber;
    private TextView mTvRecertification;

    /**
     * Plain launch with no extras and no result.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ShipRealNameAuditFailedActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_realname_auditfailed_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        mAppToolber = findViewById(R.id.appToolber);
        mTvRecertification = findViewById(R.id.tv_recertification);
        // Retry starts ShipCertificationActivity on top of this screen without finishing it, so
        // back returns here.
        mTvRecertification.setOnClickListener(view -> {
            ShipCertificationActivity.start(ShipRealNameAuditFailedActivity.this);
        });
        // Skipped when no plugin server is registered.
        mAppToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(ShipRealNameAuditFailedActivity.this);
            }
        });
    }
}
