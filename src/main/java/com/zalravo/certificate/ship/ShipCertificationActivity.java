/*
 * Collects a ship user's identity card details and then runs real-name face verification. Scanning
 * either side of the card fills the matching form fields, shows the captured image and uploads it,
 * and each upload's returned URL is stored for its side. The fields can also be filled from saved
 * card info or the date picker, or edited by hand, and the submit button is enabled only while all
 * three fields have text. Submitting sends the card data; a success response leads to a request
 * for face credentials, then the live face check, then a recognition report whose reply picks the
 * next screen. The methods marked @LiveDataMatch handle the replies to the view model requests
 * made here, so server replies set the pace of each step.
 */
package com.zalravo.certificate.ship;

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
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.zalravo.certificate.R;
import com.zalravo.certificate.ship.bean.CardInfo;
import com.zalravo.certificate.ship.model.CertificateModel;
import com.zalravo.certificate.ship.req.ReqAuthIdCard;
import com.zalravo.certificate.ship.req.ReqFaceRecognitionV2;
import com.zalravo.certificate.widget.CustomDatePicker;
import com.zalravo.certificate.widget.IDCardEditText;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.ex.ImageViewKt;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.FaceVerifyManager;
import com.zalravo.livecard.IDCardScanManager;
import com.zalravo.livecard.OrcInfo;
import com.zalravo.livecard.ReqFaceInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is the click listener for the card images, the validity row, the no-card link and
 * the submit button. It is also the text watcher for all three fields, so any edit re-checks the
 * submit button.
 */
public class ShipCertificationActivity extends AbstractLifecycleActivity<CertificateModel> implements View.OnClickListener, TextWatcher {
    private AppToolber appToolber;
    private TextView tvDriverNoidcard;
    private ImageView ivIdcardz;
    private ImageView ivIdcardf;
    private RelativeLayout rlCertificationName;
    private EditText etDriverName;
    private RelativeLayout rlCerticateIdcard;
    private IDCardEditText etDriverIdcard;
    private RelativeLayout rlCertificationValidity;
    private LinearLayout llOwnerValidity;
    private CustomDatePicker datePicker;
    /**
     * Holds today's date as yyyy-MM-dd, set in initPicker and used as the picker's initial
     * selection each time it opens; choosing a date does not change it.
     */
    private String date = "";
    private TextView etDriverValidity;
    private TextView tvNext;
    private RelativeLayout rlDriverTip;
    /**
     * OCR credentials are passed to the card scanner; idCardScan treats an empty ocrSign as not
     * yet loaded.
     */
    private String ocrUerId;
    private String ocrNonce;
    private String ocrSign;
    private String ocrOrderNo;
    /**
     * Face credentials are overwritten by each onFaceInfoSuccess and read by liveImage; orderNo is
     * also sent in the recognition report.
     */
    private String nonce;
    private String sign;
    private String faceId;
    private String orderNo;
    private String userId;
    /**
     * Saved card values from onCardInfoSuccess, used only to prefill the form.
     */
    private String customerNm;
    private String idCardNo;
    private String idCardEffectDate;

    private final int IDCARD_FRONT = 1;//正面
    private final int IDCARD_REVIERSE = 2;//反面

    private String idcardFrontUrl = "";//上传正面的后的地址
    private String idcardReverseUrl = "";//上传反面的后的地址
    /**
     * Local paths of the latest scanned image for each side; upLoadPicSuccess compares an uploaded
     * file against these to pick which URL to set.
     */
    private String idcardFrontSrc = "";
    private String idcardReverseSrc = "";

    /**
     * Side of the latest upload request, IDCARD_FRONT or IDCARD_REVIERSE, and 0 until a scan has
     * uploaded something.
     */
    int faceType;

    /**
     * Starts the screen with no extras; everything it needs is requested in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShipCertificationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_certification_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // Both requests start before any scan can happen. The OCR credentials stay null until
        // onOrcInfoSuccess, and idCardScan does not start the scanner until they arrive.
        getViewModel().getCardInfo();
        getViewModel().getOrcInfo();
        initPicker();
        // initView must run before initListener, because the listeners are attached to the views
        // it looks up.
        initView();
        initListener();
    }

    private void initView() {
        appToolber = (AppToolber) findViewById(R.id.appToolber);
        tvDriverNoidcard = (TextView) findViewById(R.id.tv_driver_noidcard);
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
        // Starts disabled; changeBtnStatus enables it once name, number and validity all have
        // text.
        tvNext.setEnabled(false);
        rlDriverTip = (RelativeLayout) findViewById(R.id.rl_driver_tip);

    }

    private void initListener() {
        // Text set from code (scan results, saved info, picker, view model) also triggers
        // onTextChanged, so every way of filling a field re-checks the button.
        etDriverIdcard.addTextChangedListener(this);
        etDriverName.addTextChangedListener(this);
        etDriverValidity.addTextChangedListener(this);

        ivIdcardf.setOnClickListener(this);
        ivIdcardz.setOnClickListener(this);
        llOwnerValidity.setOnClickListener(this);
        tvDriverNoidcard.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        etDriverIdcard.hideInput(this);
        // Calls showLineServerPhone only when a plugin server is registered; otherwise the tap
        // does nothing.
        appToolber.setRightOnClickListener(view -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });

        etDriverName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //获取输入法管理器
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        //隐藏输入法
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });

    }

    @LiveDataMatch
    public void onCardInfoSuccess(CardInfo cardInfo) {
        idCardEffectDate = cardInfo.getValidity();
        idCardNo = cardInfo.getCardNo();
        customerNm = cardInfo.getUserName();
        setIdCardInfo();
    }

    /**
     * A row is made visible only for a non-empty value, so a missing value leaves its row as the
     * layout set it; each setText also re-checks the submit button.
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
     * Branches on view id: the no-card link opens ShipHandCertificationActivity, each card image
     * scans its own side, the validity row opens the picker, and submit sends the form.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_driver_noidcard) {
            ShipHandCertificationActivity.start(this);
        } else if (view.getId() == R.id.iv_idcardz) {
            idCardScan(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide);
        } else if (view.getId() == R.id.iv_idcardf) {
            idCardScan(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide);
        } else if (view.getId() == R.id.ll_owner_validity) {
            datePicker.show(date);
        } else if (view.getId() == R.id.tv_next) {
            // Uses the current field text plus whatever upload URLs have arrived; a side that was
            // never uploaded is sent as an empty string.
            ReqAuthIdCard reqAuthIdCard = new ReqAuthIdCard();
            reqAuthIdCard.setHaveIdCardNoFlag("1");
            reqAuthIdCard.setIdCardName(etDriverName.getText().toString());
            reqAuthIdCard.setIdCardNo(etDriverIdcard.getText().toString());
            reqAuthIdCard.setIdCardEffectDate(etDriverValidity.getText().toString());
            reqAuthIdCard.setFrontIdCardUrl(idcardFrontUrl);
            reqAuthIdCard.setNegativeIdCardUrl(idcardReverseUrl);
            getViewModel().memberAuthAddIdCard(reqAuthIdCard);

        }

    }

    @LiveDataMatch
    public void onAuthAddIdCardSuccess(BaseRsp<ResultData> baseRsp) {
        // On success, face credentials are requested for the entered name and number with type
        // "1"; that type is carried through to faceRecognitionSuccess, where it leads to the
        // success screen.
        if (baseRsp.success()) {
            ReqFaceInfo reqFaceInfo = new ReqFaceInfo();
            reqFaceInfo.setIdCardName(etDriverName.getText().toString());
            reqFaceInfo.setIdCardNo(etDriverIdcard.getText().toString());
            getViewModel().getFaceInfo(reqFaceInfo, "1");
        } else if (TextUtils.equals("MC300176", baseRsp.getCode())) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("提示");
            dialogBuilder.setMessage(baseRsp.getMsg());
            dialogBuilder.setOKTextColor("找回帐号", R.color.text_blue);
            dialogBuilder.setCancelTextColor("取消", R.color.text_blue);
            dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialogInterface, int i) {
                    AMainServer pluginServer = AMainServer.getPluginServer();
                    if (pluginServer != null) {
                        pluginServer.jumpFindAccount(ShipCertificationActivity.this);
                    }
                    dialogInterface.dismiss();
                }
            });
            dialogBuilder.setCancelListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            showDialog(dialogBuilder);
        } else {
            showDialogToast(baseRsp.getMsg());
        }
    }

    @LiveDataMatch
    public void onFaceInfoSuccess(FaceInfo faceInfo, String type) {
        // Stores the credentials for liveImage and forwards type unchanged so it reaches
        // faceRecognitionSuccess.
        faceId = faceInfo.getFaceId();
        orderNo = faceInfo.getOrderNo();
        sign = faceInfo.getSign();
        nonce = faceInfo.getNonceStr();
        userId = faceInfo.getUserId();
        liveImage(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Request code 1 asks for fresh face credentials for the current name and number,
            // which runs the face check again through onFaceInfoSuccess.
            case 1:
                ReqFaceInfo reqFaceInfo = new ReqFaceInfo();
                reqFaceInfo.setIdCardName(etDriverName.getText().toString());
                reqFaceInfo.setIdCardNo(etDriverIdcard.getText().toString());
                getViewModel().getFaceInfo(reqFaceInfo, "1");
                break;
            default:
                break;
        }
    }


    /**
     * Asks for camera and storage permission, then starts the face verifier with the stored
     * credentials. Both callbacks send the same report to faceRecognitionV2, so the server's reply
     * decides the next screen, not the local result.
     */
    private void liveImage(String type) {
        PermissionUtil.checkPermissions(this, "示例物流需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。拒绝或取消授权不影响使用其他服务", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                FaceVerifyManager faceVerifyManager = new FaceVerifyManager();
                faceVerifyManager.setFaceId(faceId).setUserId(userId).setNonce(nonce).setSign(sign).setOrderNo(orderNo).startOcrDemo(ShipCertificationActivity.this, new FaceVerifyManager.FaceVerifyListener() {
                    @Override
                    public void onLoginSuccess(WbFaceVerifyResult wbFaceVerifyResult) {
                        getViewModel().faceRecognitionV2(new ReqFaceRecognitionV2(orderNo, etDriverName.getText().toString(), etDriverIdcard.getText().toString(), "ship"), type);
                    }

                    @Override
                    public void onLoginFailed(String code, String msg) {
                        getViewModel().faceRecognitionV2(new ReqFaceRecognitionV2(orderNo, etDriverName.getText().toString(), etDriverIdcard.getText().toString(), "ship"), type);
                    }
                });
            }
        });
    }

    @LiveDataMatch
    public synchronized void upLoadPicSuccess(File file, String imgUrl) {
        // The uploaded file decides the side. Otherwise faceType does; it starts at 0, so an
        // upload result that arrives before any scan has set it is dropped.
        String path = file == null ? null : file.getAbsolutePath();
        // For example, if the front and then the back are scanned, a late front result still
        // matches idcardFrontSrc and sets the front URL even though faceType is already
        // IDCARD_REVIERSE.
        if (path != null && path.equals(new File(idcardFrontSrc).getAbsolutePath())) {
            idcardFrontUrl = imgUrl;
        } else if (path != null && path.equals(new File(idcardReverseSrc).getAbsolutePath())) {
            idcardReverseUrl = imgUrl;
        } else if (faceType == IDCARD_FRONT) {
            idcardFrontUrl = imgUrl;
        } else if (faceType == IDCARD_REVIERSE) {
            idcardReverseUrl = imgUrl;
        }
    }

    @LiveDataMatch
    public void faceRecognitionSuccess(BaseRsp<ResultData> respone, String type) {
        // On success, type "2" goes to jumpFindAccount and any other type opens the success
        // screen. On failure, the result code chooses among four screens, and any unlisted code
        // falls back to the face failure screen with argument 1.
        if (respone.success()) {
            if (TextUtils.equals("2", type)) {
                AMainServer pluginServer = AMainServer.getPluginServer();
                if (pluginServer != null) {
                    pluginServer.jumpFindAccount(this);
                }
            } else {
                ShipFaceRecognitionSuccessActivity.start(this);
            }
        } else {
            if (TextUtils.equals(respone.getData().getResultCode(), "MC300186")) {
                ShipFaceRecognitionFailureActivity.start(this, 1);
            } else if (TextUtils.equals(respone.getData().getResultCode(), "MC300175")) {
                ShipRealnameCertificateFailedActivity.start(this, 1);
            } else if (TextUtils.equals(respone.getData().getResultCode(), "MC300183")) {
                ShipCertificationFaceTimeOutActivity.start(this);
            } else if (TextUtils.equals(respone.getData().getResultCode(), "MC300275")) {
                ShipRealNameCertificateTimeOutActivity.start(this);
            } else {
                ShipFaceRecognitionFailureActivity.start(this, 1);
            }
        }
    }

    private void initPicker() {
        // The time part is formatted and then cut off at the space, leaving only yyyy-MM-dd for
        // the picker's initial value.
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = date.split(" ")[0];
        // The picker returns date and time; only the part before the space is written to the
        // validity field.
        datePicker = new CustomDatePicker(ShipCertificationActivity.this, "请选择日期", result -> etDriverValidity.setText(result.split(" ")[0]), "2007-01-01 00:00", "2040-12-31 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        datePicker.showSpecificTime(true); // 显示时和分
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }

    @LiveDataMatch
    public void valiDate(String vali) {
        // Replaces the validity text; the text watcher then re-checks the button.
        etDriverValidity.setText(vali);
    }

    @LiveDataMatch
    public void idCardanName(String name, String idCardNum) {
        // Fills both fields together; each setText re-checks the button.
        etDriverName.setText(name);
        etDriverIdcard.setText(idCardNum);
    }

    /**
     * Reveals the tip and the rows one scanned side fills: position 0 shows name and number, and
     * any other value shows validity. Rows are never hidden here.
     */
    private void displayIdCard(int position) {
        rlDriverTip.setVisibility(View.VISIBLE);
        if (position == 0) {
            rlCertificationName.setVisibility(View.VISIBLE);
            rlCerticateIdcard.setVisibility(View.VISIBLE);
        } else {
            rlCertificationValidity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The only watcher callback that does work; the other two are empty.
        changeBtnStatus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 根据内容是否输入判断最后按钮的状态
     */
    private void changeBtnStatus() {
        // Each value is trimmed first, so whitespace-only text counts as empty and keeps the
        // button disabled.
        if (TextUtils.isEmpty(etDriverIdcard.getText().toString().trim())) {
            tvNext.setEnabled(false);
        } else if (TextUtils.isEmpty(etDriverName.getText().toString().trim())) {
            tvNext.setEnabled(false);
        } else if (TextUtils.isEmpty(etDriverValidity.getText().toString().trim())) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
    }

    /**
     * 扫描身份证
     */
    private void idCardScan(WbCloudOcrSDK.WBOCRTYPEMODE typeFrontSide) {
        // Scans are refused with a retry message until ocrSign is set, rather than starting the
        // scanner without credentials.
        if (TextUtils.isEmpty(ocrSign)) {
            showDialogToast("正在获取识别信息，请稍后重试");
            return;
        }
        PermissionUtil.checkPermissions(this, "示例物流需申请您的摄像头和文件存储权限,以便您可以进行扫描身份证快速识别服务。拒绝或取消授权不影响使用其他服务", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                IDCardScanManager idCardScanManager = new IDCardScanManager();
                // The callback captures the requested side so refreshTencetCard updates the
                // matching image and fields; a failed scan leaves the form unchanged.
                idCardScanManager.setCardType(typeFrontSide).setUserId(ocrUerId).setNonce(ocrNonce).setSign(ocrSign).setOrderNo(ocrOrderNo).startOcrDemo(ShipCertificationActivity.this, new IDCardScanManager.OcrListener() {
                    @Override
                    public void onLoginSuccess(EXIDCardResult exIDCardResult) {
                        refreshTencetCard(exIDCardResult, typeFrontSide);
                    }

                    @Override
                    public void onLoginFailed(String code, String msg) {

                    }
                });
            }

        });
    }

    private void refreshTencetCard(EXIDCardResult exIDCardResult, WbCloudOcrSDK.WBOCRTYPEMODE typeFrontSide) {
        // A null scan result changes nothing.
        if (exIDCardResult == null) {
            return;
        }


        // The image and fields are updated before the path check. So an empty image path still
        // fills name and number, but uploads nothing and leaves faceType unchanged.
        if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide == typeFrontSide) {

            ImageViewKt.loadFileSkipMemoryCache(ivIdcardz, exIDCardResult.frontFullImageSrc);

            etDriverName.setText(exIDCardResult.name);
            etDriverIdcard.setText(exIDCardResult.cardNum);
            displayIdCard(0);

            if (TextUtils.isEmpty(exIDCardResult.frontFullImageSrc)) {
                showDialogToast("文件损坏，请重新选择文件");
                return;
            }

            idcardFrontSrc = exIDCardResult.frontFullImageSrc;
            getViewModel().upLoadPic(exIDCardResult.frontFullImageSrc);
            // upLoadPicSuccess falls back to whichever side faceType names when the returned
            // file matches neither side, so this must be set alongside every upload request.
            faceType = IDCARD_FRONT;

        } else {
            ImageViewKt.loadFileSkipMemoryCache(ivIdcardf, exIDCardResult.backFullImageSrc);
            String validDate = exIDCardResult.validDate;
            // 取有效期的截止日期部分
            validDate = validDate.substring(validDate.indexOf("-") + 1);
            String validityDate;
            // An 8-character end is split 4-2-2, e.g. "87654321" becomes "8765-43-21"; any other
            // length is shown as the long-term label.
            if (validDate.length() == 8) {
                validityDate = validDate.substring(0, 4) + "-" + validDate.substring(4, 6) + "-" + validDate.substring(6, 8);
            } else {
                validityDate = "长期";
            }
            etDriverValidity.setText(validityDate);
            displayIdCard(1);

            if (TextUtils.isEmpty(exIDCardResult.backFullImageSrc)) {
                showDialogToast("文件损坏，请重新选择文件");
                return;
            }

            idcardReverseSrc = exIDCardResult.backFullImageSrc;
            getViewModel().upLoadPic(exIDCardResult.backFullImageSrc);
            faceType = IDCARD_REVIERSE;

        }


    }


    /**
     * Stores the credentials idCardScan passes to the scanner; once ocrSign is non-empty, scans
     * are allowed.
     */
    @LiveDataMatch
    public void onOrcInfoSuccess(OrcInfo orcInfo) {
        ocrOrderNo = orcInfo.getOrderNo();
        ocrSign = orcInfo.getSign();
        ocrNonce = orcInfo.getNonceStr();
        ocrUerId = orcInfo.getUserId();
    }
}
