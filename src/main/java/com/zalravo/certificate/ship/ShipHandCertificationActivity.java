/*
 * Runs the ship-hand real-name check: the user photographs both sides of an ID card, enters a name
 * and ID number, and then passes a live face check. Each photo tap records the side in faceType
 * and opens a picker or, once a URL exists, a preview; onActivityResult uploads a picked file, and
 * upLoadPicSuccess stores the returned URL for that side. Next sends the ID data only when both
 * URLs are set; on success the name and number are sent again to fetch face-check credentials,
 * which liveImage hands to the face SDK after a permission check. Whatever the SDK reports, the
 * server checks the result and faceRecognitionSuccess routes to a success, account-recovery,
 * failure or timeout screen; failure screens started with request code 1 can send the user back to
 * liveImage.
 */
package com.zalravo.certificate.ship;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.zalravo.certificate.R;
import com.zalravo.certificate.Utils;
import com.zalravo.certificate.ship.model.CertificateModel;
import com.zalravo.certificate.ship.req.ReqAuthIdCard;
import com.zalravo.certificate.ship.req.ReqFaceRecognitionV2;
import com.zalravo.certificate.widget.IDCardEditText;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.FaceVerifyManager;
import com.zalravo.livecard.ReqFaceInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShipHandCertificationActivity extends AbstractLifecycleActivity<CertificateModel> implements View.OnClickListener{

    private AppToolber appToolber;
    private ImageView ivIdcardz;
    private ImageView ivIdcardf;
    private EditText etName;
    private IDCardEditText etCarownerIdcard;
    private TextView tvNext;

    /**
     * Side tags stored in faceType and uploadSlots; faceType is 0 until the first photo tap, and 0
     * matches neither tag.
     */
    private final int IDCARD_FRONT = 1;
    private final int IDCARD_REVIERSE = 2;
    /**
     * Set on every photo tap and read later by onActivityResult, whose results therefore land on
     * the side tapped last. upLoadPicSuccess uses the side recorded in uploadSlots instead.
     */
    private int faceType;
    // Side recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, Integer> uploadSlots = new HashMap<>();
    /**
     * Empty until an upload succeeds and again after a delete; an empty URL makes the photo tap
     * open the picker instead of the preview, and it blocks the Next button.
     */
    private String idcardFrontUrl = "";
    private String idcardReverseUrl = "";
    /**
     * Request codes for picking and previewing an image.
     * Request code 1 is taken by the failure screens that can ask for a retry.
     */
    private final int selectPic = 2;
    private final int deletePic = 3;

    public static void start(Context context){
        context.startActivity(new Intent(context, ShipHandCertificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initListener, which attaches listeners to the views that
        // initView looks up.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ship_hand_certification_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
        initListener();

    }
    private void initListener(){
        ivIdcardf.setOnClickListener(this);
        ivIdcardz.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // The toolbar's right button asks the plugin server to show a service phone line; when no
        // plugin server is registered, the tap does nothing.
        appToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(ShipHandCertificationActivity.this);
            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the soft keyboard with the field's window token once the name field loses
                // focus.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) ShipHandCertificationActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
    }
    private void initView(){

        appToolber = findViewById(R.id.appToolber);
        ivIdcardz = findViewById(R.id.iv_idcardz);
        ivIdcardf = findViewById(R.id.iv_idcardf);
        etName = findViewById(R.id.et_name);
        etCarownerIdcard = findViewById(R.id.et_carowner_idcard);
        tvNext = findViewById(R.id.tv_next);
        etCarownerIdcard.hideInput(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_idcardz){
            // faceType is set before the picker or preview opens, because onActivityResult reads
            // it to decide which side a returned image or delete belongs to.
            faceType = IDCARD_FRONT;
            if (TextUtils.isEmpty(idcardFrontUrl)) {
                ImageSelector.open(ShipHandCertificationActivity.this, 1, true, selectPic);
            } else {
                ImagePreviewActivity.start(ShipHandCertificationActivity.this, Utils.getImageList(idcardFrontUrl), 0, true, deletePic);
            }
        }else if(v.getId() == R.id.iv_idcardf){
            faceType = IDCARD_REVIERSE;
            if (TextUtils.isEmpty(idcardReverseUrl)) {
                ImageSelector.open(ShipHandCertificationActivity.this, 1, true, selectPic);
            } else {
                ImagePreviewActivity.start(ShipHandCertificationActivity.this, Utils.getImageList(idcardReverseUrl), 0, true, deletePic);
            }
        }else if(v.getId() == R.id.tv_next){
            // The request is filled before the photo checks but is only sent when both URLs are
            // present; the name and ID number are passed as typed, with no check here.
            ReqAuthIdCard reqAuthIdCard = new ReqAuthIdCard();
            reqAuthIdCard.setHaveIdCardNoFlag("0");

            String idCardName = etName.getText().toString();
            reqAuthIdCard.setIdCardName(idCardName);
            String idCardNo = etCarownerIdcard.getText().toString();
            reqAuthIdCard.setIdCardNo(idCardNo);
            reqAuthIdCard.setFrontIdCardUrl(idcardFrontUrl);
            reqAuthIdCard.setNegativeIdCardUrl(idcardReverseUrl);

            // The front is checked first, so with both photos missing only the front-photo toast
            // appears.
            if(TextUtils.isEmpty(idcardFrontUrl)){
                showToast("请上传身份证正面照片！");
                return;
            }

            if(TextUtils.isEmpty(idcardReverseUrl)){
                showToast("请上传身份证反面照片！");
                return;
            }

            // The answer is handled in onAuthAddIdCardSuccess.
            getViewModel().memberAuthAddIdCard(reqAuthIdCard);

        }
    }

    /**
     * Face-check credentials from the last onFaceInfoSuccess; they are kept so a retry through
     * request code 1 can relaunch the SDK without fetching them again.
     */
    private String faceId;
    private String orderNo;
    private String sign;
    private String nonce;
    private String userId;

    @LiveDataMatch
    public void  onAuthAddIdCardSuccess(BaseRsp<ResultData> baseRsp){
        if (baseRsp.success()){
            ReqFaceInfo faceInfo = new ReqFaceInfo();
            faceInfo.setIdCardName(etName.getText().toString());
            faceInfo.setIdCardNo(etCarownerIdcard.getText().toString());
            // faceRecognitionSuccess tests the type passed here; any value other than "2" leads to
            // the success screen there.
            getViewModel().getFaceInfo(faceInfo,"1");
        }else if (TextUtils.equals("MC300176",baseRsp.getCode())){

            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("提示");
            dialogBuilder.setMessage(baseRsp.getMsg());
            dialogBuilder.setOKTextColor("找回帐号",R.color.text_blue);
            dialogBuilder.setCancelTextColor("取消",R.color.text_blue);
            dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    AMainServer pluginServer = AMainServer.getPluginServer();
                    if(pluginServer!=null){
                        pluginServer.jumpFindAccount(ShipHandCertificationActivity.this);
                    }
                    dialog.dismiss();
                }
            });
            dialogBuilder.setCancelListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            showDialog(dialogBuilder);

        }else {
            // Any other failure shows the server message.
            showDialogToast(baseRsp.getMsg());
        }
    }

    @LiveDataMatch
    public void onFaceInfoSuccess(FaceInfo faceInfo, String type){
        // The credentials are stored in fields before launching, since liveImage and later retries
        // read them from there.
        faceId = faceInfo.getFaceId();
        orderNo = faceInfo.getOrderNo();
        sign = faceInfo.getSign();
        nonce = faceInfo.getNonceStr();
        userId = faceInfo.getUserId();
        liveImage(type);
    }

    private void liveImage(String type) {
        // The SDK starts only from onHasPermission, so if camera or storage access is refused, no
        // face check runs and no result request is sent.
        PermissionUtil.checkPermissions(this, "示例应用需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。拒绝或取消授权不影响使用其他服务",
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                        .permission.READ_EXTERNAL_STORAGE}, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                FaceVerifyManager faceVerifyManager = new FaceVerifyManager();
                faceVerifyManager.setFaceId(faceId).setUserId(userId).setNonce(nonce).setSign(sign).setOrderNo(orderNo).
                        startOcrDemo(ShipHandCertificationActivity.this, new FaceVerifyManager.FaceVerifyListener() {
                            @Override
                            public void onLoginSuccess(WbFaceVerifyResult result) {
                                // Success and failure send the same request with the stored
                                // orderNo, the current field values and "ship"; the server's
                                // answer, not the SDK outcome, decides the next screen.
                                getViewModel().faceRecognitionV2(new ReqFaceRecognitionV2(orderNo, etName.getText().toString(),
                                        etCarownerIdcard.getText().toString(), "ship"),
                                        type);
                            }

                            @Override
                            public void onLoginFailed(String code, String msg) {
                                getViewModel().faceRecognitionV2(new ReqFaceRecognitionV2(orderNo, etName.getText().toString(),
                                        etCarownerIdcard.getText().toString(), "ship"),
                                        type);
                            }
                        });
            }
        });
    }

    @LiveDataMatch
    public synchronized void upLoadPicSuccess(File imgPath,String imgUrl) {
        // Stores the URL for the side faceType named when this file's upload started. With neither
        // side set, the URL is dropped.
        Integer slot = uploadSlots.remove(imgPath.getPath());
        // A file with no recorded slot falls back to faceType as it is now, which may be the other
        // side if the user has tapped that side since.
        int type = slot != null ? slot : faceType;
        if (type == IDCARD_FRONT) {
            idcardFrontUrl = imgUrl;
        } else if (type == IDCARD_REVIERSE) {
            idcardReverseUrl = imgUrl;
        }
    }


    @LiveDataMatch
    public void faceRecognitionSuccess(BaseRsp<ResultData> rsp, String type) {
        if (rsp.success()) {
            // On success, type "2" hands over to account recovery; any other type, including "1"
            // from this activity's own calls, shows the success screen.
            if (TextUtils.equals("2", type)) {
                AMainServer pluginServer = AMainServer.getPluginServer();
                if (pluginServer != null) {
                    pluginServer.jumpFindAccount(ShipHandCertificationActivity.this);
                }
            } else {
                ShipFaceRecognitionSuccessActivity.start(this);
            }
        } else {
            // MC300186 and any unknown code open the face-recognition failure screen, and MC300175
            // opens the real-name failure screen, both with request code 1 so a RESULT_OK return
            // reruns the face check; MC300183 and MC300275 open timeout screens that return no
            // result.
            if (TextUtils.equals(rsp.getData().getResultCode(), "MC300186")) {
                ShipFaceRecognitionFailureActivity.start(this, 1);
            } else if (TextUtils.equals(rsp.getData().getResultCode(), "MC300175")) {
                ShipRealnameCertificateFailedActivity.start(this, 1);
            } else if (TextUtils.equals(rsp.getData().getResultCode(), "MC300183")) {
                ShipCertificationFaceTimeOutActivity.start(this);
            } else if (TextUtils.equals(rsp.getData().getResultCode(), "MC300275")) {
                ShipRealNameCertificateTimeOutActivity.start(this);
            } else {
                ShipFaceRecognitionFailureActivity.start(this, 1);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, so a preview closed without RESULT_OK keeps the
        // image and its URL.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A retry from a failure screen reruns only the face step with the stored credentials; the
        // ID card is not sent again.
        if (requestCode == 1) {
            liveImage("1");
        } else if (requestCode == selectPic) {                          // 选择图片
            // Only the first returned path is used.
            List<String> mImagePath = ImageSelector.obtainPathResult(data);
            if (mImagePath != null && mImagePath.size() > 0) {
                String filePath = mImagePath.get(0);
                // The picked file is shown on the side's image view before the empty-path check
                // and before any upload succeeds.
                if (faceType == IDCARD_FRONT) {
                    ImgUtil.loadFile(ivIdcardz, filePath);
                } else if(faceType == IDCARD_REVIERSE){
                    ImgUtil.loadFile(ivIdcardf, filePath);
                }
                if (TextUtils.isEmpty(filePath)) {
                    showDialogToast("文件损坏，请重新选择文件");
                } else {
                    // Keyed by File.getPath, the same form that upLoadPicSuccess looks up, so the
                    // URL lands on the side chosen for this file.
                    uploadSlots.put(new File(filePath).getPath(), faceType);
                    getViewModel().upLoadPicNoZip(filePath);
                }
            }
        } else if (requestCode == deletePic) {                          // 删除图片
            // Delete resets the image to the placeholder and clears the URL, so the next tap on
            // that side opens the picker again, and Next stays blocked until a new upload
            // succeeds.
            if (faceType == IDCARD_FRONT) {
                ImgUtil.loadRes(ivIdcardz, R.drawable.base_selector_view_photo);
                idcardFrontUrl = "";
            } else if(faceType == IDCARD_REVIERSE){
                ImgUtil.loadRes(ivIdcardf, R.drawable.base_selector_view_photo);
                idcardReverseUrl = "";
            }
        }
    }
}
