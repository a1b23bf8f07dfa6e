/*
 * Shows the face-recognition failure screen, which is started for a result with a card holder's
 * name, number and image URL as extras. Every exit through finishBack returns RESULT_OK on the
 * launching intent with a boolean faceRegion extra. That extra is true only when the re-face
 * button is tapped, so the caller can tell a retry request apart from leaving. The resubmit button
 * opens CommVidioApplyActivity instead. Outcomes arrive through submitArtificialFailed and
 * submitArtificialSuccess, which either move on to the success screen or show a blocking dialog
 * that also ends this screen.
 */
package com.zalravo.certificate.pickverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.pickverification.model.PickVerificationModel;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

public class PickRecognitionFailureActivity extends AbstractLifecycleActivity<PickVerificationModel> implements View.OnClickListener {

    private String bestImageUrl;
    private String idCardName;
    private String idCardNumber;

    /**
     * @param activity     启动的activity
     * @param bestImageUrl 身份证照片路径
     * @param idCardName   姓名
     * @param idCardNumber 身份证号码
     * @param requestCode  返回码
     */
    public static void start(Activity activity, String idCardName, String idCardNumber, String bestImageUrl, int requestCode) {
        Intent intent = new Intent(activity, PickRecognitionFailureActivity.class);
        intent.putExtra("idCardName", idCardName);
        intent.putExtra("idCardNumber", idCardNumber);
        intent.putExtra("bestImageUrl", bestImageUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_face_recognition_activity);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        initView();
        // The extras are read after initView, which does not use them; a key missing from the
        // intent yields null.
        bestImageUrl = getIntent().getStringExtra("bestImageUrl");
        idCardName = getIntent().getStringExtra("idCardName");
        idCardNumber = getIntent().getStringExtra("idCardNumber");
    }

    private void initView() {
        AppToolber appToolber = findViewById(R.id.appToolber);
        TextView artificial = findViewById(R.id.tv_driver_resubmit);
        artificial.setOnClickListener(this);
        TextView reface = findViewById(R.id.tv_driver_reface);
        reface.setOnClickListener(this);
        // When getPluginServer returns null, the right toolbar button does nothing.
        appToolber.setRightOnClickListener(new AppToolber.ImageOnClickListener() {
            @Override
            public void onClick(View view) {
                AMainServer mainServer = AMainServer.getPluginServer();
                if (mainServer != null) {
                    mainServer.showLineServerPhone(PickRecognitionFailureActivity.this);
                }
            }
        });
        appToolber.setLeftOnClickListener(new AppToolber.ImageOnClickListener() {
            @Override
            public void onClick(View v) {
                finishBack(false);
            }
        });

    }

    private void finishBack(boolean isReface) {
        // The result is the intent this activity was started with, plus faceRegion. For example,
        // the re-face tap gives faceRegion=true, while the left toolbar button, the back key and
        // the dialog OK all give false.
        setResult(RESULT_OK, getIntent().putExtra("faceRegion", isReface));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_driver_resubmit) {
            // Opens the video application screen with fixed string arguments; this screen is not
            // finished and stays beneath it.
            CommVidioApplyActivity.start(this, "1", "1","0","");
        } else if (v.getId() == R.id.tv_driver_reface) {
            finishBack(true);
        }
    }

    @LiveDataMatch
    public void submitArtificialFailed(String errMsg) {
        showCommDialog(errMsg);
    }

    @LiveDataMatch
    public void submitArtificialSuccess(BaseRsp<ResultData> resultDataBase) {
        // On success the screen opens the success page, posts true and finishes without setting a
        // result; otherwise the payload's message goes to the blocking dialog.
        if (resultDataBase.success()) {
            PickCertificationSubmitSuccessActivity.start(this);
            postEvent(true);
            finish();
        } else {
            showCommDialog(resultDataBase.getData().getResultMsg());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes BACK, so the default handling is skipped and the caller still
        // receives RESULT_OK with faceRegion=false.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按下的如果是BACK
            finishBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showCommDialog(String message) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        // The dialog is not cancelable and has no cancel button, so OK is the only way out, and OK
        // always finishes the screen with faceRegion=false.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setHideCancel(true);
        dialogBuilder.setMessageGravity(message, Gravity.CENTER);
        dialogBuilder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            finishBack(false);
        });
        showDialog(dialogBuilder);
    }
}
