/*
 * Shows the real-name success screen, whose Next button opens ShipCertificationSubmitActivity and
 * whose toolbar button shows the service phone line.
 */
package com.zalravo.certificate.ship;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

public class ShipRealNameCertificateSuccessActivity extends AbstractLifecycleActivity {

    private AppToolber mAppToolber;
    private TextView mTvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_realname_certificate_success_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // initView must run before the listeners below, which use the views it finds.
        initView();
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays on the back stack after Next.
                ShipCertificationSubmitActivity.start(ShipRealNameCertificateSuccessActivity.this);
            }
        });
        mAppToolber.setRightOnClickListener(v -> {
            // Skipped when no plugin server is registered.
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(ShipRealNameCertificateSuccessActivity.this);
            }
        });
    }

    private void initView() {
        mAppToolber = findViewById(R.id.appToolber);
        mTvNext = findViewById(R.id.tv_next);
    }
}
