/*
 * Runs ID-card verification in two stages. First, the user picks front and back photos; each one
 * is uploaded, and the returned URL is kept in its slot. Then Next sends the name, ID number and
 * both URLs to the view model. On success, face-verification credentials are fetched, stored in
 * fields, and handed to FaceVerifyManager once camera and storage permissions are granted.
 * Whatever the SDK reports, the result is checked with the server, and faceRecognitionSuccess
 * picks a success, failure or timeout screen by result code. Server responses arrive through the
 * @LiveDataMatch methods, while faceType, uploadType and uploadSlots carry the tapped slot across
 * the picker and upload round trips.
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

/**
 * 身份证实名认证页面
 */
public class ShipCtsActivity extends AbstractLifecycleActivity<CertificateModel> implements View.OnClickListener {
    private ImageView ivIdcardz;
    private ImageView ivIdcardf;
    private EditText etName;
    private IDCardEditText etCarownerIdcard;
    private TextView tvNext;

    //脸部
    private String orderNo;
    /**
     * Set by onFaceInfoSuccess and read later by liveImage's callbacks, so a rerun through request
     * code 1 reuses the last credentials and orderNo.
     */
    private String userId;
    private String nonce;
    private String sign;
    private String faceId;
    private AppToolber appToolber;

    /**
     * Slot ids stored in faceType, uploadType and uploadSlots: 1 means the front photo and 2 the
     * back photo.
     */
    private final int IDCARD_FRONT = 1;//前
    private final int IDCARD_REVIERSE = 2;//后
    /**
     * Server URLs of the uploaded photos. An empty URL makes a tap open the picker instead of the
     * preview, and makes Next refuse to submit.
     */
    private String idcardFrontUrl = "";//正
    private String idcardReverseUrl = "";//反
    /**
     * Holds IDCARD_FRONT or IDCARD_REVIERSE. It is read when a picker or preview result returns,
     * so it must still name the slot that started that flow.
     */
    private int faceType;//那个图片点击
    /**
     * Holds the slot whose photo upload was started last. It is read when an upload finishes
     * whose file is not in uploadSlots.
     */
    private int uploadType;
    // Slot recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, Integer> uploadSlots = new HashMap<>();
    /**
     * Request codes read by onActivityResult. They differ from 1, the code the failure screen
     * returns on, so the three results stay apart.
     */
    private final int selectPic = 2;//选择图片请求码
    private final int deletePic = 3;//删除图片请求码

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShipCtsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_hand_certification_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
        initListener();
    }

    private void initListener() {
        ivIdcardf.setOnClickListener(this);
        ivIdcardz.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // Shows the service phone through the plugin server; if there is no plugin server, the tap
        // does nothing.
        appToolber.setRightOnClickListener(v -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });
        // Hides the soft keyboard when the name field loses focus.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    private void initView() {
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
        // Records the tapped slot in faceType before opening either screen, because
        // onActivityResult needs it to know which image and URL to change. With no URL yet the
        // picker opens; with a URL the preview opens with the deletePic request code.
        if (v.getId() == R.id.iv_idcardz) {
            faceType = IDCARD_FRONT;
            if (TextUtils.isEmpty(idcardFrontUrl)) {
                ImageSelector.open(this, 1, true, selectPic);
            } else {
                ImagePreviewActivity.start(this, Utils.getImageList(idcardFrontUrl), 0, true, deletePic);
            }
        } else if (v.getId() == R.id.iv_idcardf) {
            faceType = IDCARD_REVIERSE;
            if (TextUtils.isEmpty(idcardReverseUrl)) {
                ImageSelector.open(this, 1, true, selectPic);
            } else {
                ImagePreviewActivity.start(this, Utils.getImageList(idcardReverseUrl), 0, true, deletePic);
            }
        } else if (v.getId() == R.id.tv_next) {
            // The request is built before the checks, and only the two photo URLs are checked;
            // name and ID number go out as typed. A photo whose upload has not finished still has
            // an empty URL, so it is reported as missing.
            ReqAuthIdCard shipReqAuthIdCard = new ReqAuthIdCard();
            shipReqAuthIdCard.setHaveIdCardNoFlag("0");
            shipReqAuthIdCard.setIdCardName(etName.getText().toString());
            shipReqAuthIdCard.setIdCardNo(etCarownerIdcard.getText().toString());
            shipReqAuthIdCard.setFrontIdCardUrl(idcardFrontUrl);
            shipReqAuthIdCard.setNegativeIdCardUrl(idcardReverseUrl);
            if (TextUtils.isEmpty(idcardFrontUrl)) {
                showToast("请上传身份证正面照片！");
                return;
            } else if (TextUtils.isEmpty(idcardReverseUrl)) {
                showToast("请上传身份证反面照片！");
                return;
            }
            getViewModel().memberAuthAddIdCard(shipReqAuthIdCard);
        }
    }

    @LiveDataMatch
    public void onAuthAddIdCardSuccess(BaseRsp<ResultData> result) {
        // On success, face credentials are requested with type "1", which returns through
        // onFaceInfoSuccess and liveImage to faceRecognitionSuccess. Code MC300176 opens a
        // two-button dialog whose OK goes to the plugin server's account recovery. Any other
        // failure just shows the server message.
        if (result.success()) {
            ReqFaceInfo reqFaceInfo = new ReqFaceInfo();
            reqFaceInfo.setIdCardName(etName.getText().toString());
            reqFaceInfo.setIdCardNo(etCarownerIdcard.getText().toString());
            getViewModel().getFaceInfo(reqFaceInfo, "1");//获取脸部信息
        } else if (TextUtils.equals("MC300176", result.getCode())) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("提示");
            dialogBuilder.setMessage(result.getMsg());
            dialogBuilder.setOKTextColor("找回帐号", R.color.text_blue);
            dialogBuilder.setCancelTextColor("取消", R.color.text_blue);
            dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    AMainServer pluginServer = AMainServer.getPluginServer();
                    if (pluginServer != null) {
                        pluginServer.jumpFindAccount(ShipCtsActivity.this);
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
        } else {
            showDialogToast(result.getMsg());
        }

    }

    @LiveDataMatch
    public void onFaceInfoSuccess(FaceInfo faceInfo, String type) {
        // The fields must be set before liveImage, because its SDK callbacks read orderNo and the
        // other values only later.
        faceId = faceInfo.getFaceId();
        orderNo = faceInfo.getOrderNo();
        sign = faceInfo.getSign();
        nonce = faceInfo.getNonceStr();
        userId = faceInfo.getUserId();
        liveImage(type);
    }

    private void liveImage(final String type) {
        // Starts face verification only after camera and storage permissions are granted; type is
        // passed along unchanged to the server check.
        PermissionUtil.checkPermissions(this, "示例应用需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。" + "拒绝或取消授权不影响使用其他服务", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new FaceVerifyManager().setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo)
                        .startOcrDemo(ShipCtsActivity.this, new FaceVerifyManager.FaceVerifyListener() {
                            // Success and failure both send the same server check with orderNo, so
                            // the server's answer, not the SDK callback, decides the next screen.
                            @Override
                            public void onLoginSuccess(WbFaceVerifyResult result) {
                                //请求是否活体校验成功
                                ReqFaceRecognitionV2 reqFaceRecognitionV2 = new ReqFaceRecognitionV2(orderNo, etName.getText().toString(), etCarownerIdcard.getText().toString(), "ship");
                                getViewModel().faceRecognitionV2(reqFaceRecognitionV2, type);
                            }

                            @Override
                            public void onLoginFailed(String code, String msg) {
                                ReqFaceRecognitionV2 reqFaceRecognitionV2 = new ReqFaceRecognitionV2(orderNo, etName.getText().toString(), etCarownerIdcard.getText().toString(), "ship");
                                getViewModel().faceRecognitionV2(reqFaceRecognitionV2, type);
                            }
                        });
            }
        });
    }


    /**
     * The URL is stored in the slot recorded for this file when its upload started.
     */
    @LiveDataMatch
    public synchronized void upLoadPicSuccess(File file, String url) {
        // Removing the entry means each upload result is matched once. The key is File.getPath of
        // the picked path, which is also what onActivityResult stored. For example, if front then
        // back are picked before either upload returns, both entries exist and each URL lands in
        // its own slot in either order.
        Integer slot = uploadSlots.remove(file.getPath());
        // Falls back to the slot of the most recent upload when the file has no recorded entry.
        int type = slot != null ? slot : uploadType;
        if (type == IDCARD_FRONT) {
            idcardFrontUrl = url;
        } else if (type == IDCARD_REVIERSE) {
            idcardReverseUrl = url;
        }
    }

    @LiveDataMatch
    public void faceRecognitionSuccess(BaseRsp<ResultData> result, String type) {
        // Type "2" goes to account recovery. Any other type, including the "1" this class passes,
        // opens the success screen.
        if (result.success()) {
            if (TextUtils.equals("2", type)) {
                AMainServer pluginServer = AMainServer.getPluginServer();
                if (pluginServer != null) {
                    pluginServer.jumpFindAccount(this);
                }
            } else {
                ShipFaceRecognitionSuccessActivity.start(this);
            }
        } else {
            // MC300186 and any unlisted code open the failure screen with request code 1. Its
            // "again" button returns RESULT_OK, which reruns liveImage here.
            if (TextUtils.equals(result.getData().getResultCode(), "MC300186")) {
                ShipFaceRecognitionFailureActivity.start(this, 1);
            } else if (TextUtils.equals(result.getData().getResultCode(), "MC300175")) {
                ShipRealnameCertificateFailedActivity.start(this, 1);
            } else if (TextUtils.equals(result.getData().getResultCode(), "MC300183")) {
                ShipCertificationFaceTimeOutActivity.start(this);
            } else if (TextUtils.equals(result.getData().getResultCode(), "MC300275")) {
                ShipRealNameCertificateTimeOutActivity.start(this);
            } else {
                ShipFaceRecognitionFailureActivity.start(this, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and previews leave the current state unchanged.
        if (resultCode != RESULT_OK) return;
        // Request code 1 comes from the failure screen's retry button.
        if (requestCode == 1) {
            // 从结果页返回后重新刷脸
            liveImage("1");
        } else if (requestCode == selectPic) {
            List<String> path = ImageSelector.obtainPathResult(data);
            if (path != null && path.size() > 0) {
                String newPath = path.get(0);
                // The thumbnail is shown before the empty-path check, so an empty path still
                // reaches loadFile but is never uploaded.
                if (faceType == IDCARD_FRONT) {
                    ImgUtil.loadFile(ivIdcardz, newPath);
                } else if (faceType == IDCARD_REVIERSE) {
                    ImgUtil.loadFile(ivIdcardf, newPath);
                }
                if (TextUtils.isEmpty(newPath)) {
                    showDialogToast("文件损坏，请重新选择文件");
                } else {
                    // The slot is recorded before the upload starts, so upLoadPicSuccess can route
                    // the URL even if faceType changes in the meantime.
                    uploadType = faceType;
                    uploadSlots.put(new File(newPath).getPath(), faceType);
                    getViewModel().upLoadPicNoZip(newPath);
                }
            }
        } else if (requestCode == deletePic) {
            // Deleting restores the placeholder and clears the URL, so the next tap opens the
            // picker and Next asks for that photo again.
            if (faceType == IDCARD_FRONT) {
                ImgUtil.loadRes(ivIdcardz, R.drawable.base_selector_view_photo);
                idcardFrontUrl = "";
            } else if (faceType == IDCARD_REVIERSE) {
                ImgUtil.loadRes(ivIdcardf, R.drawable.base_selector_view_photo);
                idcardReverseUrl = "";
            }
        }
    }

}
