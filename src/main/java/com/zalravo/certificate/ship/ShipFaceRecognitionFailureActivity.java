/*
 * Shows the face-verification failure screen. It is started for a result so that the screen that
 * opened it learns when the user wants to retry. Retry returns RESULT_OK and finishes, while
 * resubmit opens ShipCertificationSubmitActivity. The toolbar, phone and help views offer service
 * contact and a help web page.
 */
package com.zalravo.certificate.ship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.certificate.ship.model.CertificateModel;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.x5.X5WebActivity;

public class ShipFaceRecognitionFailureActivity extends AbstractLifecycleActivity<CertificateModel> implements View.OnClickListener {

    /**
     * The code is used as the request code, so the caller's onActivityResult receives it with this
     * screen's result.
     */
    public static void start(Activity context,int code) {
        final  Intent intent = new Intent(context,ShipFaceRecognitionFailureActivity.class);
        context.startActivityForResult(intent,code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_face_recognition_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        AppToolber appToolber = findViewById(R.id.appToolber);
        View tvPhone = findViewById(R.id.tv_phone);
        View tvWt = findViewById(R.id.tv_wt);
        TextView tvAgain =  findViewById(R.id.tv_driver_reface);//再刷一次
        TextView tvDriverResubmit = findViewById(R.id.tv_driver_resubmit);//重新提交审批
        tvDriverResubmit.setOnClickListener(this);
        tvAgain.setOnClickListener(this);
        appToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });
        tvPhone.setOnClickListener(v -> {
            PhoneUtil.callPhone(this, "400-000-0000");
        });
        // The current time is added as a query value, so each opening of the help page uses a
        // distinct URL.
        tvWt.setOnClickListener(v -> X5WebActivity.start(this, HttpURLConfig.getWebUrl("oms-app/form_h5/ship-owner-h5/index.html" + "?_t=" + System.currentTimeMillis() + "#/identificationHelp"), "使用帮助"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_driver_resubmit){//重新提交审批
            ShipCertificationSubmitActivity.start(this);
        } else if (v.getId() == R.id.tv_driver_reface) {//再刷一次
            // RESULT_OK is what tells the caller to run face verification again; closing any other
            // way gives no retry.
            setResult(RESULT_OK);
            finish();
        }
    }

    //提交审批
    @LiveDataMatch
    public void submitCarrierExamingSuccess(BaseRsp<ResultData> result) {
        // On success opens the submit screen; otherwise shows the message from the result data.
        if (result.success()) {
            //提审成功回到认证 状态页面
            ShipCertificationSubmitActivity.start(this);
        } else {
            showDialogToast(result.getData().getResultMsg());
        }
    }
}
