/*
 * Shows the face-verification success screen, whose button opens ShipCertificationSubmitActivity
 * and whose toolbar shows the service phone. Leaving with Back also asks the plugin server, when
 * there is one, to switch the main menu.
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

public class ShipFaceRecognitionSuccessActivity extends AbstractLifecycleActivity {

    private AppToolber mAppToolber;
    private TextView mTvSubmitApply;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ShipFaceRecognitionSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_face_recognition_success_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        mAppToolber = findViewById(R.id.appToolber);
        mTvSubmitApply = findViewById(R.id.tv_submit_apply);
        // Every tap opens a new ShipCertificationSubmitActivity while this screen stays open.
        mTvSubmitApply.setOnClickListener((view) -> ShipCertificationSubmitActivity.start(ShipFaceRecognitionSuccessActivity.this));
        mAppToolber.setRightOnClickListener(view -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(ShipFaceRecognitionSuccessActivity.this);
            }
        });
    }

    /**
     * The menu change is requested after the default back handling, and only when a plugin server
     * exists.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //切换主页菜单
        AMainServer pluginServer = AMainServer.getPluginServer();
        if (pluginServer!=null){
            pluginServer.changeMenu(this,1);
        }
    }
}
