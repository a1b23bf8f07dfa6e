/*
 * Screen that inflates the review-failure layout and offers two actions. One button opens
 * ShipCertificationActivity to start certification again. The toolbar's right button asks the
 * plugin server to show the service phone line. The activity keeps no state beyond the two view
 * references that initView sets up after the content view exists.
 */
package com.zalravo.certificate.ship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

public class DriverDataReviewActivity extends AbstractLifecycleActivity {

    private AppToolber mAppToolber;

    private TextView mTvRecertification;

    /**
     * Takes an Activity rather than a Context, so startActivity needs no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Activity context){
        Intent intent = new Intent(context,DriverDataReviewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_data_review_failed_activity);
        // Sets the status bar to white to match the layout. It must run after setContentView.
        UtilStatus.initStatus(this,Color.WHITE);
        initView();
    }

    private void initView() {
        mAppToolber = (AppToolber)findViewById(R.id.appToolber);
        mTvRecertification = (TextView)findViewById(R.id.tv_recertification);
        mTvRecertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so pressing back from the certification
                // screen returns to this one.
                ShipCertificationActivity.start(DriverDataReviewActivity.this);
            }
        });
        mAppToolber.setRightOnClickListener(view -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            // AMainServer.getPluginServer() can return null. In that case the tap does nothing
            // instead of throwing.
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });
    }
}
