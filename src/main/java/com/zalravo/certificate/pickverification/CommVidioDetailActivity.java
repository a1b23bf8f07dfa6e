/*
 * Shows the status of an identity appeal made through video face verification, and runs a new face
 * check from it. Launchers put the caller's context into extras; onCreate and onNewIntent read
 * them and request the appeal detail. The detail reply picks the unsubmitted, rejected or passed
 * panel. Re-verifying goes getFaceInfo, then onAuthSuccess stores the SDK parameters, then
 * liveImage runs the face SDK, then faceRecognitionV2 is sent and faceRecognitionSuccess routes
 * the user. FromFrag ("0" account recovery, "1" menu switch, "3" phone edit) decides where every
 * exit leads.
 */
package com.zalravo.certificate.pickverification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.zalravo.certificate.R;
import com.zalravo.certificate.pickverification.bean.FaceRegionBean;
import com.zalravo.certificate.pickverification.model.VideoModel;
import com.zalravo.certificate.pickverification.req.EAppealDetail;
import com.zalravo.certificate.pickverification.req.ReqFaceRecognitionAppealDetailV1;
import com.zalravo.certificate.pickverification.req.ReqFaceRecognitionForVideoV1;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.FaceVerifyManager;

/**
 * 身份认证申诉视频认证提交详情页
 */

public class CommVidioDetailActivity extends AbstractLifecycleActivity<VideoModel>{

    private String recordId;//认证记录id

    private TextView tv_online_service;//在线客服
    private ConstraintLayout cl_one, cl_one_two, cl_one_three, cl_return_nomal, cl_return_nomal_three;//cl_one未提交，cl_one_two驳回，cl_one_three成功
    private TextView tv_nopass;//未通过
    private TextView tv_restart_video_fail, tv_restart_video_two_two, tv_return, tv_restart_video_fail_three;//重新视频认证
    private TextView tv_return_one, tv_textfour, tv_restart_video_two, tv_restart_video_two_three;//驳回重新提交，继续修改手机号，成功继续修改手机号

    private String faceReason;//7换绑人脸认证，4验证身份，5完善资料
    private String FromFrag;//0找回账号来的，1是切换界面来的，2个人信息页面来的
    private String isLogin;
    /**
     * idCardNo and idCardName go into every appeal detail and face info request. Only the
     * startFindCount launchers put idCardName, so after the other launchers it reads back as null.
     */
    private String idCardNo;
    private String idCardName;

    //三个界面传递过来的信息标识
    private String editPhone;
    /**
     * These are set only by the phone-edit launchers and are passed unchanged to jumpToEditPhone
     * or jumpToAccountFaceFailForEditPhone.
     */
    private String editCode;
    private String editVerifyCodeType;
    private String editModuleType;

    /**
     * No launcher in this class puts relationId or jumpType, so they are non-null only when
     * another screen's intent supplies them.
     */
    private String relationId,jumpType;//从首页过来使用关联id进行数据请求
    private String userUpdate;//判断用户是否是修改资料后进来的

    /******************* 人脸识别需要的参数开始 *********************************/

    private String nonce = "";
    private String sign = "";
    private String faceId = "";
    private String orderNo = "";
    private String userId = "";

    String faceSource = "";

    /******************* 人脸识别需要的参数结束 *********************************/

    //1 正向 2 侧面
    String direction = "";


    /**
     * This launcher puts no edit-phone or idCardName extras, so those fields read back as null in
     * onCreate.
     */
    public static void start(Context context, String faceReason, String FromFrag, String isLogin, String idCardNo) {
        Intent intent = new Intent(context, CommVidioDetailActivity.class);
        intent.putExtra("faceReason", faceReason);
        intent.putExtra("FromFrag", FromFrag);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("idCardNo", idCardNo);
        context.startActivity(intent);
    }

    //从修改手机号进入，特殊处理
    public static void start(Context context,
                             String faceReason,
                             String FromFrag,
                             String isLogin,
                             String idCardNo,
                             String editPhone,
                             String editCode,
                             String editVerifyCodeType,
                             String editModuleType) {
        // Same as the short launcher, plus the four edit-phone extras that jumpToEditPhone later
        // receives when verification passes.
        Intent intent = new Intent(context, CommVidioDetailActivity.class);
        intent.putExtra("faceReason", faceReason);
        intent.putExtra("FromFrag", FromFrag);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("editPhone", editPhone);
        intent.putExtra("editCode", editCode);
        intent.putExtra("editVerifyCodeType", editVerifyCodeType);
        intent.putExtra("editModuleType", editModuleType);
        context.startActivity(intent);
    }

    /**
     * Fixes faceReason "7", FromFrag "3", isLogin "0" and an empty idCardNo. It starts for a
     * result, so the caller gets RESULT_OK from the continue button or result code 2 from
     * onActivityResult.
     */
    public static void startForEditPhone(Activity activity,int requestCode,
                                         String editPhone,
                                         String editCode,
                                         String editVerifyCodeType,
                                         String editModuleType) {
        Intent intent = new Intent(activity, CommVidioDetailActivity.class);
        intent.putExtra("faceReason", "7");
        intent.putExtra("FromFrag", "3");
        intent.putExtra("isLogin", "0");
        intent.putExtra("idCardNo", "");
        intent.putExtra("editPhone", editPhone);
        intent.putExtra("editCode", editCode);
        intent.putExtra("editVerifyCodeType", editVerifyCodeType);
        intent.putExtra("editModuleType", editModuleType);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Adds idCardName, which jumpToAccount and the face info and verification requests need. With
     * FromFrag "0", a retry goes through CommVidioApplyActivity.startFindAccount.
     */
    public static void startFindCount(Context context, String faceReason,
                                      String fromFrag, String isLogin,
                                      String idCardNo, String idCardName) {
        Intent intent = new Intent(context, CommVidioDetailActivity.class);
        intent.putExtra("faceReason", faceReason);
        intent.putExtra("FromFrag", fromFrag);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("idCardName", idCardName);
        context.startActivity(intent);
    }

    /**
     * Carries both idCardName and the edit-phone extras, for callers that need account recovery
     * data and also the edit-phone exit.
     */
    public static void startFindCount(Context context,
                                      String faceReason,
                                      String fromFrag,
                                      String isLogin,
                                      String idCardNo, String idCardName,
                                      String editPhone,
                                      String editCode,
                                      String editVerifyCodeType,
                                      String editModuleType) {
        Intent intent = new Intent(context, CommVidioDetailActivity.class);
        intent.putExtra("faceReason", faceReason);
        intent.putExtra("FromFrag", fromFrag);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("idCardName", idCardName);
        intent.putExtra("editPhone", editPhone);
        intent.putExtra("editCode", editCode);
        intent.putExtra("editVerifyCodeType", editVerifyCodeType);
        intent.putExtra("editModuleType", editModuleType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_video_detail_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // Extras are read first because faceSource and the detail request below depend on them.
        // Missing extras become null.
        faceReason = getIntent().getStringExtra("faceReason");
        FromFrag = getIntent().getStringExtra("FromFrag");
        isLogin = getIntent().getStringExtra("isLogin");
        idCardNo = getIntent().getStringExtra("idCardNo");
        idCardName = getIntent().getStringExtra("idCardName");

        editPhone = getIntent().getStringExtra("editPhone");
        editCode = getIntent().getStringExtra("editCode");
        editVerifyCodeType = getIntent().getStringExtra("editVerifyCodeType");
        editModuleType = getIntent().getStringExtra("editModuleType");

        relationId = getIntent().getStringExtra("relationId");
        jumpType = getIntent().getStringExtra("jumpType");
        userUpdate = getIntent().getStringExtra("userUpdate");

        // Example: FromFrag "1" gives faceSource "8", while "0", "3" or null give "2". The value
        // is sent in every verification request.
        if (TextUtils.equals("1",FromFrag)){
            faceSource = "8";
        }else {
            faceSource = "2";
        }
        // The reply to this request decides which status panel is visible.
        getViewModel().faceRecognitionAppealDetail(new ReqFaceRecognitionAppealDetailV1(faceReason, idCardNo,relationId));
        initView();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the reads below see the new extras.
        // relationId and jumpType are not re-read here and keep their earlier values.
        setIntent(intent);
        faceReason = getIntent().getStringExtra("faceReason");
        FromFrag = getIntent().getStringExtra("FromFrag");
        isLogin = getIntent().getStringExtra("isLogin");
        idCardNo = getIntent().getStringExtra("idCardNo");
        idCardName = getIntent().getStringExtra("idCardName");

        editPhone = getIntent().getStringExtra("editPhone");
        editCode = getIntent().getStringExtra("editCode");
        editVerifyCodeType = getIntent().getStringExtra("editVerifyCodeType");
        editModuleType = getIntent().getStringExtra("editModuleType");
        userUpdate = getIntent().getStringExtra("userUpdate");

        if (TextUtils.equals("1",FromFrag)){
            faceSource = "8";
        }else {
            faceSource = "2";
        }

        // The detail is requested again so the panels match the new context.
        getViewModel().faceRecognitionAppealDetail(new ReqFaceRecognitionAppealDetailV1(faceReason, idCardNo,relationId));
    }

    private void initView() {
        AppToolber toolber = (AppToolber) this.findViewById(R.id.appToolber);
        cl_one_two = findViewById(R.id.cl_one_two);
        tv_nopass = findViewById(R.id.tv_nopass);
        tv_restart_video_fail = findViewById(R.id.tv_restart_video_fail);
        tv_restart_video_two_two = findViewById(R.id.tv_restart_video_two_two);

        cl_one_three = findViewById(R.id.cl_one_three);
        tv_return = findViewById(R.id.tv_return);

        tv_return_one = findViewById(R.id.tv_return_one);
        tv_textfour = findViewById(R.id.tv_textfour);
        tv_restart_video_two_three = findViewById(R.id.tv_restart_video_two_three);

        cl_one = findViewById(R.id.cl_one);
        cl_return_nomal = findViewById(R.id.cl_return_nomal);
        cl_return_nomal_three = findViewById(R.id.cl_return_nomal_three);
        tv_restart_video_two = findViewById(R.id.tv_restart_video_two);
        tv_restart_video_fail_three = findViewById(R.id.tv_restart_video_fail_three);
        tv_online_service = findViewById(R.id.tv_online_service);
        //在线客服
        tv_online_service.setOnClickListener(v -> {
            // getPluginServer may return null, and then the tap does nothing.
            AMainServer serverPhone = AMainServer.getPluginServer();
            if (serverPhone != null) {
                serverPhone.showLineServerPhone(CommVidioDetailActivity.this);
            }
        });
        //点击关闭
        toolber.setRightOnClickListener(v -> {
            // FromFrag "1" returns to the menu through changeMenu with 1. "3" only finishes, back
            // to the startForEditPhone caller. Any other value, null included, opens account
            // recovery before finishing.
            if (TextUtils.equals("1",FromFrag)){
                AMainServer changeServer = AMainServer.getPluginServer();
                if (changeServer!=null){
                    changeServer.changeMenu(CommVidioDetailActivity.this,1);
                }
                finish();
            }else if(TextUtils.equals("3", FromFrag)){
                finish();
            }else{
                AMainServer findAccountServer = AMainServer.getPluginServer();
                if (findAccountServer != null) {
                    findAccountServer.jumpFindAccount(CommVidioDetailActivity.this);
                }
                finish();
            }

        });
        //从新申请
        tv_restart_video_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account recovery callers ("0") use the launcher that also carries idCardName.
                // All others use the plain one.
                if (TextUtils.equals("0",FromFrag)){
                    CommVidioApplyActivity.startFindAccount(CommVidioDetailActivity.this, faceReason, FromFrag, isLogin, idCardNo, idCardName);
                }else{
                    CommVidioApplyActivity.start(CommVidioDetailActivity.this, faceReason, FromFrag, isLogin, idCardNo);
                }
            }
        });
        //重新认证
        tv_restart_video_two_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the verification chain. A successful face info reply reaches
                // onAuthSuccess, which starts the SDK.
                getViewModel().getFaceInfo(idCardName, idCardNo);
            }
        });
        //重新获取认证详情
        tv_restart_video_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the detail with the same keys, which refreshes the panels.
                getViewModel().faceRecognitionAppealDetail(
                        new ReqFaceRecognitionAppealDetailV1(faceReason, idCardNo,relationId));
            }
        });
    }

    //faceRecognitionAppealDetail 申诉详情获取成功
    @LiveDataMatch
    public void faceRecognitionAppealDetailSuccess(EAppealDetail bean) {
        // submitState "0" shows the unsubmitted panel, "2" the rejected panel with its reason
        // text, and "1" the passed case. Any other value, null included, leaves the views
        // unchanged.
        recordId = bean.getRecordId();
        if (TextUtils.equals("0", bean.getSubmitState())) {
            //未提交状态
            cl_one.setVisibility(View.VISIBLE);
            cl_one_three.setVisibility(View.GONE);
            cl_one_two.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", bean.getSubmitState())) {
            //驳回状态
            cl_one_two.setVisibility(View.VISIBLE);
            cl_one_three.setVisibility(View.GONE);
            cl_one.setVisibility(View.GONE);
            tv_nopass.setText(bean.getContent());
            // Only FromFrag "13" swaps the rejected panel's bottom row for its alternate layout.
            if (TextUtils.equals("13",FromFrag)){
                cl_return_nomal.setVisibility(View.GONE);
                cl_return_nomal_three.setVisibility(View.VISIBLE);
            }else {
                cl_return_nomal.setVisibility(View.VISIBLE);
                cl_return_nomal_three.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("1", bean.getSubmitState())) {
            //人脸认证成功
            if (TextUtils.equals("7",faceReason)){
                cl_one_three.setVisibility(View.VISIBLE);
                cl_one.setVisibility(View.GONE);
                cl_one_two.setVisibility(View.GONE);
                tv_textfour.setText("人脸验证通过，请继续修改手机号");
                tv_restart_video_two_three.setText("继续修改手机号");
                tv_restart_video_two_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }else {
                // For other reasons the page leaves at once, with the same routing as a successful
                // verification. With FromFrag "1" it finishes only when the plugin server exists.
                AMainServer changeServer = AMainServer.getPluginServer();
                if (TextUtils.equals("1",FromFrag)){
                    if (changeServer!=null){
                        changeServer.changeMenu(CommVidioDetailActivity.this,1);
                        finish();
                    }
                }else if (TextUtils.equals("0",FromFrag)){
                    if (changeServer!=null){
                        changeServer.jumpToAccount(CommVidioDetailActivity.this,idCardName,idCardNo);
                    }
                    finish();
                }else {
                    AMainServer main = AMainServer.getPluginServer();
                    if (main!=null){
                        main.jumpToEditPhone(CommVidioDetailActivity.this,editPhone,editCode,editVerifyCodeType,editModuleType);
                    }
                    finish();
                }

            }
        }
    }

    /**
     * 生成人脸识别信息
     * @param bean
     */
    @LiveDataMatch
    public void onAuthSuccess(FaceInfo bean) {
        // All five values must be stored before liveImage, because the SDK builder reads these
        // fields rather than the bean.
        faceId = bean.getFaceId();
        orderNo = bean.getOrderNo();
        sign = bean.getSign();
        nonce = bean.getNonceStr();
        userId = bean.getUserId();
        liveImage();
    }

    /**
     * 人脸识别接口
     */
    private void liveImage() {
        // The face SDK starts only from onHasPermission, after camera and storage access are
        // granted.
        PermissionUtil.checkPermissions(this, PermissionUtil.getOpenalbum_txt(), new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new FaceVerifyManager().setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo)
                        .startOcrDemo(CommVidioDetailActivity.this, new FaceVerifyManager.FaceVerifyListener() {
                            @Override
                            public void onLoginSuccess(WbFaceVerifyResult result) {
                                // The request uses the orderNo from face info plus faceSource, the
                                // identity and faceReason. FromFrag is passed to the view model
                                // separately.
                                ReqFaceRecognitionForVideoV1 reqFaceRecognitionForVideoV1 = new ReqFaceRecognitionForVideoV1(orderNo, faceSource, idCardName, idCardNo, faceReason);
                                getViewModel().faceRecognitionV2(reqFaceRecognitionForVideoV1,FromFrag);
                            }

                            @Override
                            public void onLoginFailed(String error, String msg) {
                                // A failed SDK run sends the same request as a successful one, so
                                // the page's outcome comes only from faceRecognitionSuccess.
                                ReqFaceRecognitionForVideoV1 reqFaceRecognitionForVideoV1 = new ReqFaceRecognitionForVideoV1(orderNo, faceSource, idCardName, idCardNo, faceReason);
                                getViewModel().faceRecognitionV2(reqFaceRecognitionForVideoV1,FromFrag);
                            }
                        });

            }
        });
    }

    @LiveDataMatch
    public void onAuthFailed(String s) {
        // Shows the message delivered when the face info request fails.
        showDialogToast(s);
    }


    //faceRecognitionForVideo 人脸识别认证
    @LiveDataMatch
    public void faceRecognitionSuccess(BaseRsp<FaceRegionBean> bean) {
        // bean.success() chooses between the success exits and the failure pages. Both use the
        // same FromFrag routing as the close button.
        if (bean.success()) {
            //人脸识别成功
            if (TextUtils.equals("1",FromFrag)){
                AMainServer changeServer = AMainServer.getPluginServer();
                if (changeServer!=null){
                    changeServer.changeMenu(CommVidioDetailActivity.this,1);
                }
                finish();
            }else if (TextUtils.equals("0",FromFrag)){
                AMainServer findAccountPlugin = AMainServer.getPluginServer();
                if (findAccountPlugin != null) {
                    findAccountPlugin.jumpToAccount(CommVidioDetailActivity.this,idCardName,idCardNo);
                }
                finish();
            }else {
                AMainServer main = AMainServer.getPluginServer();
                if (main!=null){
                    main.jumpToEditPhone(CommVidioDetailActivity.this,editPhone,editCode,editVerifyCodeType,editModuleType);
                }
                finish();
            }
        } else {
            if (TextUtils.equals("1",FromFrag)){
                // With FromFrag "1", failure opens the failure page with mode 1 and closes this
                // one.
                PickRecognitionFailureActivity.start(CommVidioDetailActivity.this,idCardName,idCardNo,"",1);
                finish();
            }else if(TextUtils.equals("3",FromFrag)){
                AMainServer main = AMainServer.getPluginServer();
                if (main!=null){
                    // With FromFrag "3" this page stays open. The failure screen's result arrives
                    // in onActivityResult, which handles the phone-edit case.
                    main.jumpToAccountFaceFailForEditPhone(CommVidioDetailActivity.this,1,editPhone,editCode,editVerifyCodeType,editModuleType);
                }
            } else{
                AMainServer changeServer = AMainServer.getPluginServer();
                if (changeServer!=null){
                    changeServer.jumpToAccountFaceFail(CommVidioDetailActivity.this,1,idCardName,idCardNo,faceReason,FromFrag);
                }
                finish();
            }
        }
    }

    @LiveDataMatch
    public void faceRecognitionFailed(BaseRsp<FaceRegionBean> bean) {
        // Shows the result message carried in the response data.
        showDialogToast(bean.getData().getResultMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For FromFrag "3", only result code 1 matters: it sets result 2 and finishes, and any
        // other result leaves the page as it is. For other sources, request code 1 (any result),
        // RESULT_OK (-1) or result code 1 starts a new face info request. Example: request 5 with
        // result 0 does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if(TextUtils.equals("3",FromFrag)){
            if(resultCode == 1){
                setResult(2);
                finish();
            }
            return;
        }
        //重新获取人脸认证信息
        if (requestCode == 1) {
            getViewModel().getFaceInfo(idCardName, idCardNo);
        }else if (resultCode == Activity.RESULT_OK){
            getViewModel().getFaceInfo(idCardName, idCardNo);
        }else if (resultCode == 1){
            getViewModel().getFaceInfo(idCardName, idCardNo);
        }
    }
}
