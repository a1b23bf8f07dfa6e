/*
 * Shown after a face-recognition check fails, offering a retry or a switch to a video application
 * handled by CommVidioApplyActivity. Two entry points fill the same intent extras: start carries
 * the identity data, while startForEditPhone leaves the identity blank and adds the phone-change
 * data, and onCreate copies all extras into fields before initView wires the buttons. Whether
 * editPhone is present decides which video flow the service button opens.
 */
package com.zalravo.shipping.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.pickverification.CommVidioApplyActivity;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.R;

public class AccountFaceRecognitionFailureActivity extends AbstractLifecycleActivity {

    private String idCardNo, idName;
    private String faceReason, FromFrag;
    /**
     * Boxed copy of the caller's request code; it is reused as the result code on retry and passed
     * on to the phone-change video flow.
     */
    private Integer requestCode;

    private String editCode, editPhone, editVerifyCodeType, editModuleType;

    public static void start(Activity activity, int requestCode, String idName, String idCardNo, String faceReason, String FromFrag) {
        Intent intent = new Intent(activity, AccountFaceRecognitionFailureActivity.class);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("idName", idName);
        intent.putExtra("faceReason", faceReason);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("FromFrag", FromFrag);
        activity.startActivityForResult(intent, requestCode);
    }

    //换绑手机号
    public static void startForEditPhone(Activity activity, int requestCode, String editPhone, String editCode, String editVerifyCodeType, String editModuleType) {
        // The identity extras are blank and faceReason and FromFrag get fixed values; editPhone is
        // what later selects the phone-change flow in the service button.
        Intent intent = new Intent(activity, AccountFaceRecognitionFailureActivity.class);
        intent.putExtra("idCardNo", "");
        intent.putExtra("idName", "");
        intent.putExtra("faceReason", "7");
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("FromFrag", "3");
        intent.putExtra("editPhone", editPhone);
        intent.putExtra("editCode", editCode);
        intent.putExtra("editVerifyCodeType", editVerifyCodeType);
        intent.putExtra("editModuleType", editModuleType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_facerecognition_failed_activity);
        UtilStatus.initStatus(this, -1);
        idCardNo = getIntent().getStringExtra("idCardNo");
        idName = getIntent().getStringExtra("idName");
        faceReason = getIntent().getStringExtra("faceReason");
        FromFrag = getIntent().getStringExtra("FromFrag");
        // Falls back to 0 when the extra is absent.
        requestCode = getIntent().getIntExtra("requestCode", 0);

        editPhone = getIntent().getStringExtra("editPhone");
        editCode = getIntent().getStringExtra("editCode");
        editVerifyCodeType = getIntent().getStringExtra("editVerifyCodeType");
        editModuleType = getIntent().getStringExtra("editModuleType");
        initView();
    }

    private void initView() {
        TextView tvReface = findViewById(R.id.tv_carowner_reface);
        ImageView iv_delete = (ImageView) findViewById(R.id.iv_delete);
        RelativeLayout rl_tips = (RelativeLayout) findViewById(R.id.rl_tips);
        TextView onlineService = (TextView) findViewById(R.id.online_call_btn);
        onlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty editPhone sends the user to the phone-change video flow with the
                // original request code; otherwise the find-account flow gets the identity data
                // with an empty third argument. This screen closes in both cases.
                if (!TextUtils.isEmpty(editPhone)) {
                    CommVidioApplyActivity.startForEditPhone(AccountFaceRecognitionFailureActivity.this, requestCode, editPhone, editCode, editVerifyCodeType, editModuleType);
                } else {
                    CommVidioApplyActivity.startFindAccount(AccountFaceRecognitionFailureActivity.this, faceReason, FromFrag, "", idCardNo, idName);
                }
                finish();
            }
        });

        tvReface.setOnClickListener(view -> {
            // Retry returns the request code itself as the result code, so the caller has to
            // compare resultCode against the code it sent rather than against RESULT_OK.
            setResult(requestCode);
            finish();
        });
        iv_delete.setOnClickListener(view -> rl_tips.setVisibility(View.GONE));

        findViewById(R.id.ll_online_service).setOnClickListener(v -> {
            // The plugin server may be absent, in which case tapping does nothing.
            AMainServer mainServer = AMainServer.getPluginServer();
            if (null != mainServer) {
                mainServer.showLineServerPhone(AccountFaceRecognitionFailureActivity.this);
            }
        });

    }
}
