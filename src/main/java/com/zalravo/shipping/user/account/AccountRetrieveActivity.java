/*
 * Drives account recovery: the user proves identity with an ID card, either scanned by the cloud
 * OCR SDK or typed in by hand, and then passes a face check. OCR credentials are fetched in
 * onCreate and stored by onOrcInfoSuccess, so scans need that answer first. Pressing next submits
 * name and number, then chains through @LiveDataMatch callbacks: a risk-record check picks a
 * branch; for status "-1" or "4" face credentials are fetched, the face SDK runs, and a
 * face-recognition request is sent. Its result opens the account-info screen, a support dialog or
 * a failure screen. The form fields are the shared state that every request reads back.
 */
package com.zalravo.shipping.user.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK.WBOCRTYPEMODE;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.zalravo.certificate.pickverification.CommVidioDetailActivity;
import com.zalravo.certificate.widget.CustomDatePicker;
import com.zalravo.certificate.widget.IDCardEditText;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.utils.ex.ImageViewKt;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.FaceVerifyManager;
import com.zalravo.livecard.IDCardScanManager;
import com.zalravo.livecard.OrcInfo;
import com.zalravo.livecard.ReqFaceInfo;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.account.model.AccountModel;
import com.zalravo.shipping.user.account.req.ReqAuthenticationAddIDcard;
import com.zalravo.shipping.user.account.req.ReqFaceRecognition;
import com.zalravo.shipping.user.account.req.RspCheckRiskFaceRecord;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountRetrieveActivity extends AbstractLifecycleActivity<AccountModel> implements View.OnClickListener, TextWatcher {

    /**
     * Built once in initPicker; it writes the chosen date into the validity field.
     */
    private CustomDatePicker datePicker;
    /**
     * Today's date as yyyy-MM-dd, passed to the picker as its starting selection.
     */
    private String date = "";
    private IDCardEditText etDriverIdcard;

    private EditText etDriverName;
    private LinearLayout llOwnerValidity;

    /**
     * False means photo mode, where the card is scanned and a validity date is needed. True means
     * manual mode with only name and number. It starts false and is flipped only by the no-ID-card
     * link.
     */
    private boolean isDriverIdcard;
    /**
     * The face-SDK order number from onFaceInfoSuccess. It is reused as the key of the
     * face-recognition request after verification ends.
     */
    private String orderNo;
    private String nonce;
    private String userId;
    private String sign;
    private String faceId;
    private String customerNm;
    /**
     * Number, name and validity captured from the last OCR scan. setIdCardInfo uses them to refill
     * the form when the user returns to photo mode.
     */
    private String idCardNo;
    private String idCardEffectDate;
    private TextView tvNext;
    private RelativeLayout rlCertificationName, rlCerticateIdcard, rlCertificationValidity,
        rlDriverIdcardPic, rlDriverTip;
    private ImageView ivIdcardz, ivIdcardf;
    private TextView tvDriverNoidcard;
    private TextView etDriverValidity;

    /**
     * OCR session credentials from onOrcInfoSuccess. They stay null until that answer arrives, and
     * every scan passes them to the scanner.
     */
    private String ocrOrderNo;
    private String ocrNonce;
    private String ocrUerId;
    private String ocrSign;
    private final int IDCARD_FRONT = 1;
    private final int IDCARD_REVIERSE = 2;
    /**
     * Set to IDCARD_FRONT or IDCARD_REVIERSE after a scan's image upload starts, so the upload
     * callback knows which side it belongs to.
     */
    int faceType;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountRetrieveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_retrieve_activity);

        UtilStatus.initStatus(this, Color.WHITE);

        // Asks for OCR credentials at once, so they are usually stored before the user can tap a
        // card image.
        getViewModel().getOrcInfo();

        initPicker();
        initView();
        initListener();

    }

    private void initView() {
        tvDriverNoidcard = (TextView) findViewById(R.id.tv_driver_noidcard);
        rlDriverIdcardPic = (RelativeLayout) findViewById(R.id.rl_driver_idcard_pic);
        ivIdcardz = (ImageView) findViewById(R.id.iv_idcardz);
        ivIdcardf = (ImageView) findViewById(R.id.iv_idcardf);
        rlCertificationName = (RelativeLayout) findViewById(R.id.rl_certification_name);
        etDriverName = (EditText) findViewById(R.id.et_driver_name);
        rlCerticateIdcard = (RelativeLayout) findViewById(R.id.rl_certification_idcard);
        etDriverIdcard = (IDCardEditText) findViewById(R.id.et_driver_idcard);
        rlCertificationValidity = (RelativeLayout) findViewById(R.id.rl_certification_validity);
        llOwnerValidity = (LinearLayout) findViewById(R.id.ll_owner_validity);
        etDriverValidity = (TextView) findViewById(R.id.et_driver_validity);
        tvNext = (TextView) findViewById(R.id.tv_next);
        // Next stays disabled until changeBtnStatus finds the fields needed by the current mode
        // filled in.
        tvNext.setEnabled(false);
        rlDriverTip = (RelativeLayout) findViewById(R.id.rl_driver_tip);
    }

    private void initListener() {
        // All three fields share this activity as their TextWatcher, so any edit re-runs
        // changeBtnStatus.
        etDriverIdcard.addTextChangedListener(this);
        etDriverName.addTextChangedListener(this);
        etDriverValidity.addTextChangedListener(this);
        ivIdcardf.setOnClickListener(this);
        ivIdcardz.setOnClickListener(this);
        llOwnerValidity.setOnClickListener(this);
        tvDriverNoidcard.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        etDriverIdcard.hideInput(this);
        etDriverName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 当 EditText 失去焦点时隐藏键盘
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Toggles between photo and manual mode. Going back to photo mode hides the typed rows,
        // then setIdCardInfo shows again any rows that earlier OCR data can fill.
        if (v.getId() == R.id.tv_driver_noidcard) {
            if (isDriverIdcard) {
                isDriverIdcard = false;
                rlDriverIdcardPic.setVisibility(View.VISIBLE);
                rlCerticateIdcard.setVisibility(View.GONE);
                rlCertificationName.setVisibility(View.GONE);
                tvDriverNoidcard.setText("没带身份证");
                // This can overwrite hand-typed name or number with the values from the last scan,
                // if one happened.
                setIdCardInfo();
            } else {
                isDriverIdcard = true;
                rlDriverIdcardPic.setVisibility(View.GONE);
                // Manual mode hides the validity row, and changeBtnStatus then stops requiring a
                // validity date.
                rlCertificationValidity.setVisibility(View.GONE);
                rlDriverTip.setVisibility(View.GONE);
                rlCerticateIdcard.setVisibility(View.VISIBLE);
                rlCertificationName.setVisibility(View.VISIBLE);
                tvDriverNoidcard.setText("去拍摄身份证");
            }
            // Called here because switching mode changes which fields are required, even when no
            // text changed.
            changeBtnStatus();
        } else if (v.getId() == R.id.iv_idcardz) {
            idCardScan(WBOCRTYPEMODE.WBOCRSDKTypeFrontSide);
        } else if (v.getId() == R.id.iv_idcardf) {
            idCardScan(WBOCRTYPEMODE.WBOCRSDKTypeBackSide);
        } else if (v.getId() == R.id.ll_owner_validity) {
            datePicker.show(date);
        } else if (v.getId() == R.id.tv_next) {
            // The validity date is not sent; only name and number reach the server, and the server
            // reply drives the rest of the flow.
            ReqAuthenticationAddIDcard reqAuth = new ReqAuthenticationAddIDcard();
            reqAuth.setIdCardName(etDriverName.getText().toString());
            reqAuth.setIdCardNo(etDriverIdcard.getText().toString());
            reqAuth.setBusinessType("2");
            getViewModel().memberAuthenticationAddIDcard(reqAuth);
        }
    }


    /**
     * Restores each row only when its OCR value is non-empty, so rows never scanned stay hidden.
     */
    private void setIdCardInfo() {
        if (!TextUtils.isEmpty(customerNm)) {
            etDriverName.setText(customerNm);
            rlCertificationName.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            etDriverIdcard.setText(idCardNo);
            rlCerticateIdcard.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(idCardEffectDate)) {
            etDriverValidity.setText(idCardEffectDate);
            rlCertificationValidity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 腾讯scan扫描
     */
    private void idCardScan(WBOCRTYPEMODE type) {
        final String hintMsg = "示例物流需申请您的摄像头和文件存储权限,以便您可以进行扫描身份证快速识别服务。拒绝或取消授权不影响使用其他服务";
        // The scan starts only inside onHasPermission once camera and storage access are granted.
        // A failed scan does nothing, and the form keeps its old values.
        PermissionUtil.checkPermissions(this, hintMsg, new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new IDCardScanManager()
                    .setCardType(type)
                    .setUserId(ocrUerId)
                    .setNonce(ocrNonce)
                    .setSign(ocrSign)
                    .setOrderNo(ocrOrderNo)
                    .startOcrDemo(AccountRetrieveActivity.this, new IDCardScanManager.OcrListener() {
                        @Override
                        public void onLoginSuccess(EXIDCardResult result) {
                            refreshTencentCard(result, type);
                        }

                        @Override
                        public void onLoginFailed(String code, String msg) {
                        }
                    });
            }
        });
    }

    /**
     * 腾讯OCR刷新身份证信息
     * @param result   身份证实体
     * @param type     身份证正反
     */
    private void refreshTencentCard(EXIDCardResult result, WBOCRTYPEMODE type) {
        if (result == null) {
            return;
        }
        // The front side gives name and number; the back side gives only the validity period.
        if (WBOCRTYPEMODE.WBOCRSDKTypeFrontSide == type) {
            // 表示正面
            idCardNo =  result.cardNum;
            customerNm = result.name;
            etDriverName.setText(result.name);
            etDriverIdcard.setText(result.cardNum);
            // Rows are shown before the image check, so the recognized text stays visible even if
            // the image path is missing.
            displayIdCard(0);
            if (TextUtils.isEmpty(result.frontFullImageSrc)) {
                showDialogToast("文件损坏，请重新选择文件");
                // faceType is left unchanged and no upload starts when the image path is empty.
                return;
            }
            ImageViewKt.loadFileSkipMemoryCache(ivIdcardz, result.frontFullImageSrc);
            getViewModel().upLoadPic(result.frontFullImageSrc);
            faceType = IDCARD_FRONT;
        } else {
            // 表示反面
            String effectDate = result.validDate;
            // Keeps the text after the first '-'. For "20150101-20350101" endDate is "20350101",
            // which has length 8 and becomes "2035-01-01". With no '-', indexOf gives -1, so the
            // whole string is kept.
            String endDate = effectDate.substring(effectDate.indexOf("-") + 1);
            String validityText;
            if (endDate.length() == 8) {
                validityText = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);
            } else {
                // Any end part that is not 8 characters long is shown as the long-term validity
                // label.
                validityText = "长期";
            }
            idCardEffectDate = validityText;
            etDriverValidity.setText(validityText);
            displayIdCard(1);
            if (TextUtils.isEmpty(result.backFullImageSrc)) {
                showDialogToast("文件损坏，请重新选择文件");
                return;
            }
            ImageViewKt.loadFileSkipMemoryCache(ivIdcardf, result.backFullImageSrc);
            getViewModel().upLoadPic(result.backFullImageSrc);
            faceType = IDCARD_REVIERSE;
        }
    }

    @LiveDataMatch
    public void onAuthenticationAddIDcardSuccess(BaseRsp rsp) {
        // A successful ID submission leads to the risk-record check for the same number. A failure
        // shows the server message and stops.
        if (rsp.success()) {
            getViewModel().checkRiskFaceRecord(etDriverIdcard.getText().toString());
        } else {
            showDialogToast(rsp.getMsg());
        }
    }

    @LiveDataMatch
    public void onCheckRiskFaceRecordSuccess(RspCheckRiskFaceRecord rspCheckRiskFaceRecord) {
        // Routes on the verify status: "-1" or "4" starts a new face verification; "0" or "2"
        // opens the video detail screen; "1" goes straight to account info. Any other status does
        // nothing.
        if (TextUtils.equals("-1", rspCheckRiskFaceRecord.getUserVerifyStatus()) || TextUtils.equals("4", rspCheckRiskFaceRecord.getUserVerifyStatus())) {
            ReqFaceInfo reqFaceInfo = new ReqFaceInfo();
            reqFaceInfo.setIdCardName(etDriverName.getText().toString());
            reqFaceInfo.setIdCardNo(etDriverIdcard.getText().toString());
            getViewModel().getFaceInfo(reqFaceInfo);
        } else if (TextUtils.equals("0", rspCheckRiskFaceRecord.getUserVerifyStatus()) || TextUtils.equals("2", rspCheckRiskFaceRecord.getUserVerifyStatus())) {
            CommVidioDetailActivity.startFindCount(this, "12", "0", "",
                etDriverIdcard.getText().toString(), etDriverName.getText().toString());
        } else if (TextUtils.equals("1", rspCheckRiskFaceRecord.getUserVerifyStatus())) {

            AccountInfoActivity.startUI(this, etDriverName.getText().toString(), etDriverIdcard.getText().toString());
        }
    }

    @LiveDataMatch
    public void onFaceInfoSuccess(FaceInfo faceInfo) {
        // Stores the face-SDK credentials before liveImage, which reads them from these fields.
        faceId = faceInfo.getFaceId();
        orderNo = faceInfo.getOrderNo();
        sign = faceInfo.getSign();
        nonce = faceInfo.getNonceStr();
        userId = faceInfo.getUserId();
        liveImage();
    }

    @LiveDataMatch
    public void onOrcInfoSuccess(OrcInfo orcInfo) {
        ocrOrderNo = orcInfo.getOrderNo();
        ocrSign = orcInfo.getSign();
        ocrNonce = orcInfo.getNonceStr();
        ocrUerId = orcInfo.getUserId();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 1 restarts the face flow by fetching fresh
        // face credentials. Other results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                ReqFaceInfo reqFaceInfo = new ReqFaceInfo();
                reqFaceInfo.setIdCardName(etDriverName.getText().toString());
                reqFaceInfo.setIdCardNo(etDriverIdcard.getText().toString());
                getViewModel().getFaceInfo(reqFaceInfo);
                break;

            default:
                break;
        }
    }

    private void liveImage() {
        final String hintMsg = "示例物流需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。拒绝或取消授权不影响使用其他服务";
        // Needs the same camera and storage grant as scanning. If it is denied, the flow stops
        // here and no recognition request is sent.
        PermissionUtil.checkPermissions(this, hintMsg, new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new FaceVerifyManager()
                    .setFaceId(faceId)
                    .setUserId(userId)
                    .setNonce(nonce)
                    .setSign(sign)
                    .setOrderNo(orderNo)
                    .startOcrDemo(AccountRetrieveActivity.this, new FaceVerifyManager.FaceVerifyListener() {
                        @Override
                        public void onLoginSuccess(WbFaceVerifyResult wbFaceVerifyResult) {
                            // The same request is sent on success and on failure, so the server's
                            // face-recognition reply decides the outcome, not the SDK callback.
                            getViewModel().faceRecognition(new ReqFaceRecognition(orderNo, etDriverName.getText().toString(), etDriverIdcard.getText().toString()));
                        }

                        @Override
                        public void onLoginFailed(String code, String msg) {
                            getViewModel().faceRecognition(new ReqFaceRecognition(orderNo, etDriverName.getText().toString(), etDriverIdcard.getText().toString()));
                        }
                    });
            }
        });

    }

    @LiveDataMatch
    synchronized public void upLoadPicSuccess(File picFile , String  imgUrl) {
        if (faceType == IDCARD_FRONT) {
        } else if (faceType == IDCARD_REVIERSE) {
        }
    }

    @LiveDataMatch
    public void onFaceRecognition(BaseRsp<ResultData> faceResult) {
        // On failure, getData() is read for the result code, so a failed reply is expected to
        // carry data.
        if (faceResult.success()) {
            AccountInfoActivity.startUI(this, etDriverName.getText().toString(), etDriverIdcard.getText().toString());
        } else {
            // This code means the face-submission limit was reached. The dialog offers cancel or a
            // phone call to support; every other failure opens the failure screen.
            if (TextUtils.equals(faceResult.getData().getResultCode(), "MC300183")) {
                DialogBuilder builder = new DialogBuilder();
                builder.setMessage("您的人脸识别提交次数已经超出限额，请联系客服处理。");
                builder.setCancelTextListener("取消", (dialog, which) -> dialog.dismiss());
                builder.setOKTextListener("联系客服", (dialog, which) -> {
                    dialog.dismiss();
                    PhoneUtil.callPhone(this, "400-000-0000");
                });
                showDialog(builder);
            } else {
                AccountFaceRecognitionFailureActivity.start(this, 1, etDriverName.getText().toString(),
                    etDriverIdcard.getText().toString(), "12", "0");
            }
        }
    }


    private void initPicker() {
        // Formats now as "yyyy-MM-dd HH:mm" and keeps the part before the space, for example
        // "2024-05-01 09:30" becomes "2024-05-01".
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()).split(" ")[0];
        // The callback drops the time part of the chosen value; the picker only allows 2007-01-01
        // to 2040-12-31.
        datePicker = new CustomDatePicker(this, "请选择日期", (time) -> etDriverValidity.setText(time.split(" ")[0]),
            "2007-01-01 00:00", "2040-12-31 00:00");
        // Days and months wrap around while scrolling; the setIsLoop(false) call covers the
        // picker's other columns.
        datePicker.showSpecificTime(true);
        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }

    /**
     * Lets the view model push a validity date straight into the field, which also re-runs
     * changeBtnStatus through the watcher.
     */
    @LiveDataMatch
    public void valiDate(String valiDate) {
        etDriverValidity.setText(valiDate);
    }

    @LiveDataMatch
    public void idCardanName(String name, String idCard) {
        etDriverName.setText(name);
        etDriverIdcard.setText(idCard);
    }

    /**
     * 0 shows the name and number rows for a front scan; any other value shows the validity row.
     * Both show the tip row.
     */
    private void displayIdCard(int type) {
        rlDriverTip.setVisibility(View.VISIBLE);
        if (type == 0) {
            rlCertificationName.setVisibility(View.VISIBLE);
            rlCerticateIdcard.setVisibility(View.VISIBLE);
        } else {
            rlCertificationValidity.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            changeBtnStatus();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Photo mode needs number, name and validity to be non-blank after trimming; manual mode needs
     * only number and name. Whitespace alone counts as empty.
     */
    private void changeBtnStatus() {
        if (!isDriverIdcard) {
            if (!TextUtils.isEmpty(etDriverIdcard.getText().toString().trim())
                && !TextUtils.isEmpty(etDriverName.getText().toString().trim())
                && !TextUtils.isEmpty(etDriverValidity.getText().toString().trim())) {
                tvNext.setEnabled(true);
            } else {
                tvNext.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(etDriverIdcard.getText().toString().trim())
                && !TextUtils.isEmpty(etDriverName.getText().toString().trim())) {
                tvNext.setEnabled(true);
            } else {
                tvNext.setEnabled(false);
            }
        }
    }
}
