/*
 * First step of changing the phone number: proves the user controls the current number, either by
 * a code sent to it or, when the face option is shown, by face or video verification. The
 * send-code view asks the view model for an image code, the dialog sends the code, and onSendCode
 * starts a 60-second countdown. The next button checks the typed code, and onCheckSuccess opens
 * UserEditPhoneTwoActivity with the old phone, code, type "1" and module "4". The face option
 * queries the user's verification status. It then fetches face parameters into the faceId,
 * orderNo, sign, nonce and userId fields, runs verification in liveImage, and handles the outcome
 * in faceRecognitionSuccess or onActivityResult. The phone and code fields are shared by every
 * path that leads to the second step.
 */
package com.zalravo.shipping.user.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.zalravo.certificate.pickverification.CommVidioDetailActivity;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.request.ReqCheckCode;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.ImageCodeDialog;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.FaceVerifyManager;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.account.AccountFaceRecognitionFailureActivity;
import com.zalravo.shipping.user.info.model.UserEditPhoneModel;
import com.zalravo.shipping.user.info.req.RspQueryRiskFaceDetail;

/**
 * 修改手机号的时候的页面
 */
public class UserEditPhoneOneActivity extends AbstractLifecycleActivity<UserEditPhoneModel> implements View.OnClickListener, TextWatcher {


    public static void start(Context context) {
        Intent intent = new Intent(context, UserEditPhoneOneActivity.class);
        context.startActivity(intent);
    }

    private TextView tvPhone;
    private EditTextCloseView etCode;
    private RxTimeCountView tvSendCode;
    private TextView tvLive;
    private Button btMext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_phone_activity);
        UtilStatus.initStatus(this, Color.WHITE);

        tvPhone = findViewById(R.id.tvPhone);
        etCode = findViewById(R.id.etCode);
        tvSendCode = findViewById(R.id.tvSendCode);
        tvLive = findViewById(R.id.tvLive);
        btMext = findViewById(R.id.btMext);
        // Html.fromHtml renders the highlighted span. A click anywhere on tvLive starts the face
        // route.
        tvLive.setText(Html.fromHtml("若该手机无法接收验证码，您可通过</font><font color=\"#5086FC\">人脸识别</font>进行修改！"));
        ELogin eLogin = CommServer.getUserServer().getLogin();
        if (eLogin != null) {
            phone = eLogin.getMobile();
            // Replaces four characters with four stars, for example "13812345678" becomes
            // "138****5678". A number shorter than seven characters makes substring throw.
            tvPhone.setText(eLogin.getMobile().substring(0, 3) + "****" + eLogin.getMobile().substring(7));

            // For these two user types the face option is hidden, so only the code route remains.
            if (TextUtils.equals("16", eLogin.getUserType()) || TextUtils.equals("5", eLogin.getUserType())) {
                tvLive.setVisibility(View.GONE);
            }
        }
        etCode.addTextChangedListener(this);
        // The second text carries a %s placeholder for the countdown shown after startInterval.
        tvSendCode.setTextContent("获取验证码", "重新发送(%ss)");
        tvSendCode.setOnClickListener(this);
        btMext.setOnClickListener(this);
        tvLive.setOnClickListener(this);
        findViewById(R.id.iv_server_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMainServer mainServer = AMainServer.getPluginServer();
                // The customer-service line opens only when the plugin server is available;
                // otherwise the click does nothing.
                if (mainServer != null) {
                    mainServer.openLineServerHaveParams(UserEditPhoneOneActivity.this, "{\"customField23\":\"个体船东-我的-修改手机号\"}");
                }
            }
        });
    }

    @LiveDataMatch
    public void onSendCode(boolean success, String boardMsg) {
        // On success the view is disabled and counts down 60 seconds. On failure it is re-enabled
        // so the user can request again at once.
        if (success) {
            showDialogToast("验证码发送成功");
            tvSendCode.setEnabled(false);
            tvSendCode.startInterval(60);
        } else {
            tvSendCode.setEnabled(true);
        }
    }

    private String phone;


    @LiveDataMatch
    public void onShowImageVerifyCode(ReqSendCode req) {
        new ImageCodeDialog(this, phone, (dialog, code) -> {
            req.setImageCode(code);
            getViewModel().sendVerifyCode(req);
        }).show();
    }

    @LiveDataMatch(tag = "验证码验证成功")
    public void onCheckSuccess() {
        // Type "1" and module "4" match the values used for the request in onClick. Step two
        // receives them as the old-number proof.
        UserEditPhoneTwoActivity.start(this, phone, code, "1", "4");
        finish();
    }


    @Override
    public void onClick(View v) {
        // Only three views use this listener: tvSendCode, btMext and tvLive. The final else branch
        // therefore handles tvLive.
        if (v == tvSendCode) {
            ReqSendCode req = new ReqSendCode();
            req.setMobile(phone);
            req.setType("1");
            req.setModuleType("4");
            getViewModel().showImageVerifyCode(req);
        } else if (btMext == v) {
            // code is stored in a field because onCheckSuccess and the face paths pass it on
            // later. If the user goes straight to the face route without pressing next, it is
            // still null or holds an earlier entry.
            code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showDialogToast("请输入验证码");
                return;
            }
            // An empty field and a field shorter than six characters get different messages. Only
            // the length is checked.
            if (code.length() < 6) {
                showDialogToast("请输入正确的验证码");
                return;
            }
            ReqCheckCode reqCheckCode = new ReqCheckCode();
            reqCheckCode.setMobile(phone);
            reqCheckCode.setVerifyCode(code);
            reqCheckCode.setVerifyCodeType("1");
            reqCheckCode.setModuleType("4");
            getViewModel().checkVerifyCode(reqCheckCode);
        } else {
            //等待进行  查看实名是否存在
            getViewModel().queryRiskFaceDetail(CommServer.getUserServer().getLogin().getUserId(), "7");

        }
    }

    private String code;
    /**
     * Request code 1 is used for the video page; onActivityResult also accepts 2, the request code
     * given to the face failure page.
     */
    private final static int REQUEST_CODE_FACE = 1;

    /**
     * Must run only after onAuthSuccess has filled the five face fields, because they are read
     * here when the permission is granted.
     */
    private void liveImage() {
        // 提前检测是否有权限
        PermissionUtil.checkPermissions(this, "星辰物流需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。"
                + "拒绝或取消授权不影响使用其他服务", new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new FaceVerifyManager().setFaceId(faceId).setUserId(userId).setNonce(nonce).setSign(sign).setOrderNo(orderNo).startOcrDemo(UserEditPhoneOneActivity.this, new FaceVerifyManager.FaceVerifyListener() {
                    @Override
                    public void onLoginSuccess(WbFaceVerifyResult result) {
                        // Both success and failure call faceRegionV2 with the same order number,
                        // so the server result, not the local callback, decides the outcome in
                        // faceRecognitionSuccess.
                        getViewModel().faceRegionV2(orderNo);
                    }

                    @Override
                    public void onLoginFailed(String code, String msg) {
                        getViewModel().faceRegionV2(orderNo);
                    }
                });
            }
        });
    }


    /**
     * Set only in onAuthSuccess and read only in liveImage.
     */
    private String faceId, orderNo, sign, nonce, userId;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        btMext.setEnabled(!TextUtils.isEmpty(s.toString()));
    }

    /**
     * 根据实名认证状态决定后续流程
     *
     * @param rspQueryRiskFaceDetail
     */
    @LiveDataMatch
    public void onQueryRiskFaceDetailSuccess(RspQueryRiskFaceDetail rspQueryRiskFaceDetail) {
        // Statuses "-1" or "4" fetch face parameters, "0" or "2" open the video page for a result,
        // and "1" goes straight to step two. Any other status does nothing.
        if (TextUtils.equals("-1", rspQueryRiskFaceDetail.getUserVerifyStatus())
                || TextUtils.equals("4", rspQueryRiskFaceDetail.getUserVerifyStatus())) {
            //进行人脸认证
            getViewModel().getFaceInfo();
        } else if (TextUtils.equals("0", rspQueryRiskFaceDetail.getUserVerifyStatus()) ||
                TextUtils.equals("2", rspQueryRiskFaceDetail.getUserVerifyStatus())) {
            // The outcome of this page comes back in onActivityResult under REQUEST_CODE_FACE.
            CommVidioDetailActivity.startForEditPhone(this, REQUEST_CODE_FACE, phone, code, "1", "4");
        } else if (TextUtils.equals("1", rspQueryRiskFaceDetail.getUserVerifyStatus())) {
            //直接进入新手机号的页面
            UserEditPhoneTwoActivity.start(this, phone, code, "1", "4");
            finish();
        }

    }

    @LiveDataMatch
    public void onAuthSuccess(FaceInfo faceInfo) {
        // These values are kept in fields so that the permission callback inside liveImage can use
        // them later.
        faceId = faceInfo.getFaceId();
        orderNo = faceInfo.getOrderNo();
        sign = faceInfo.getSign();
        nonce = faceInfo.getNonceStr();
        userId = faceInfo.getUserId();
        liveImage();
    }


    @LiveDataMatch
    public void faceRecognitionSuccess(BaseRsp<ResultData> baseRsp) {
        // A success opens step two and closes this screen. A failure with result code MC300183
        // offers a call to customer service. Any other failure opens the failure page with request
        // code 2.
        if (baseRsp.success()) {
            UserEditPhoneTwoActivity.start(this, phone, code, "1", "4");
            finish();
        } else {
            // This path reads the result code from getData, so it depends on the failure response
            // carrying a data object.
            if (TextUtils.equals(baseRsp.getData().getResultCode(), "MC300183")) {
                DialogBuilder builder = new DialogBuilder();
                builder.setMessage("您的人脸识别提交次数已经超出限额，请联系客服处理。");
                builder.setCancelTextListener("取消", (dialog, which) -> dialog.dismiss());
                builder.setOKTextListener("联系客服", (dialog, which) -> {
                    dialog.dismiss();
                    PhoneUtil.callPhone(this, "400-000-0000");
                });
                showDialog(builder);
            } else {
                AccountFaceRecognitionFailureActivity.startForEditPhone(this, 2, phone, code, "1", "4");
            }
        }
    }


    @LiveDataMatch
    public void faceRecognitionFailed(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the video page opens step two. A result code of 2 from either the video
        // page or the failure page fetches new face parameters, which restarts the face flow
        // through onAuthSuccess. Other combinations are ignored.
        if (requestCode == REQUEST_CODE_FACE && resultCode == Activity.RESULT_OK) {
            UserEditPhoneTwoActivity.start(this, phone, code, "1", "4");
            finish();
        } else if ((requestCode == REQUEST_CODE_FACE || requestCode == 2) && resultCode == 2) {
            getViewModel().getFaceInfo();
        }
    }
}
