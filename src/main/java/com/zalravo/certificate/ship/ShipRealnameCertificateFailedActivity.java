/*
 * Shows the real-name failure screen to a caller waiting for a result. Its retry button sets
 * RESULT_OK and finishes, which ShipHandCertificationActivity, under request code 1, treats as a
 * request to run the face check again. The submit button opens ShipCertificationSubmitActivity and
 * leaves this screen open. Leaving by back sets no result, so the caller's RESULT_OK check ignores
 * it.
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

public class ShipRealnameCertificateFailedActivity extends AbstractLifecycleActivity {

    private AppToolber mAppToolber;
    private TextView mTvDriverSubmit;
    private TextView mTvRedriverFace;

    /**
     * Needs an Activity because it starts for a result; the caller picks the request code, which
     * is 1 in ShipHandCertificationActivity.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ShipRealnameCertificateFailedActivity.class), requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_realname_certificate_falied_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();

    }

    private void initView() {
        mAppToolber = findViewById(R.id.appToolber);
        mTvDriverSubmit = findViewById(R.id.tv_driver_submit);
        mTvDriverSubmit.setOnClickListener(view -> {
            // No result is set here, so coming back and leaving without retry leaves the caller
            // doing nothing.
            ShipCertificationSubmitActivity.start(this);
        });
        mTvRedriverFace = findViewById(R.id.tv_redriver_face);
        mTvRedriverFace.setOnClickListener(view -> {
            // 重新认证
            setResult(RESULT_OK);
            finish();
        });

        // Service phone line, skipped when there is no plugin server.
        mAppToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(ShipRealnameCertificateFailedActivity.this);
            }
        });

    }

}
