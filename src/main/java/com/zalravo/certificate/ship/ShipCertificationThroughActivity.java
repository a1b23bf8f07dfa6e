/*
 * Lets a ship member review and replace certificate photos, then submit them for re-audit.
 * onCreate reads riskFlag, builds the views, wires the listeners and asks the view model for
 * member details. onMemberDetailSuccess fills each image slot and blanks any slot whose audit code
 * counts as risk. A tap on a slot either previews its current URL or sets flagPic to the slot code
 * and calls the picker helper. onActivityResult sends the chosen path through setImageViewData,
 * which starts an upload, and upLoadPicSuccess stores the returned URL for that slot. The next
 * button checks the risk slots and sends a ReqUploadRiskShipping, sometimes after a warning
 * dialog.
 */
package com.zalravo.certificate.ship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.Utils;
import com.zalravo.certificate.ship.bean.MemberDetails;
import com.zalravo.certificate.ship.model.CertificateModel;
import com.zalravo.certificate.ship.req.ReqUploadRiskShipping;
import com.zalravo.certificate.ship.req.RspDictConfig;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class ShipCertificationThroughActivity extends AbstractLifecycleActivity<CertificateModel> {
    private InputViewClick mShipContactNumber;
    private InputViewClick mShipMimis;
    private InputViewImage mShipSizePic;
    private InputViewImage mShipOperationPic;
    private InputViewImage mShipAirworthinessCertificate;
    private InputViewImage mShipTestCertificate;
    private InputViewImage mShipCompetencyCertificate;
    private InputViewImage mShipAnnualReviewCertificate;
    private InputViewImage mShipFrontPic;
    private InputViewImage mShipPersonCarPic;
    private InputViewImage mShipLeaseCertificate;
    private InputViewImage mShipAisPic;
    private AppToolber appToolber;
    private TextView tvNext;
    private RadioButton rbPreyPayTrue;
    private RadioButton rbPreyPayFalse;
    /**
     * Audit codes from MemberDetails, one per slot. Utils.checkIsRisk on each code decides whether
     * the slot is blanked on load and whether submit demands a new upload for it.
     */
    private String riskAuditChicun;
    private String riskAuditYingyun;
    private String riskAuditShihang;
    private String riskAuditJianyan;
    private String riskAuditNianshen;
    private String riskAuditProve;
    private String riskAuditAis;


    // 0是船只检验照    1是适航证         2是船只检验证     3是营业运输证   4是人员适任证    5是年审证
    private int flagPic;
    /**
     * Slot code of the most recent upload started. upLoadPicSuccess uses it only when the uploaded
     * file's path is not found in uploadSlots.
     */
    private int uploadFlagPic;
    // Slot code recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, Integer> uploadSlots = new HashMap<>();
    /**
     * Copied into every submit request. It stays null if member details never arrive or arrive as
     * null.
     */
    private String shippingId;
    private int riskFlag;// 0是正常通过，1是风险通过

    /**
     * Current server URL per slot, used by the submit request. An empty string means the slot has
     * no usable image, so a tap opens the picker instead of a preview, and for a risk slot submit
     * is blocked.
     */
    private String shipSizePicUrl;
    private String shipOperationUrl;
    private String airworthinessCertificateUrl;
    private String testCertificateUrl;
    private String competencyCertificateUrl;//人员适任证
    private String annualReviewCertificateUrl;

    private String frontPicUrl;
    private String personCarUrl;
    private String leaseCertificateUrl;//租赁证明材料
    private String shipAisPicUrl;//移动通信

    /**
     * Stays empty until a radio button is checked. Submit treats "" like "1", so a risk-flagged
     * lease proof is still demanded.
     */
    private String putOwnFlag = ""; // 是否自己拥有船只 1否 2是

    /**
     * Stores risk under the extra key "riskFlag". onCreate reads it back with default 0, so only
     * callers passing 1 get the risk section and the next button.
     */
    public static void start(Context context, int risk) {
        Intent starter = new Intent(context, ShipCertificationThroughActivity.class);
        starter.putExtra("riskFlag", risk);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_certification_through_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // Must be read before initView, which sets the visibility of the risk section and the next
        // button from riskFlag.
        riskFlag = getIntent().getIntExtra("riskFlag", 0);
        initView();
        // initListener needs the views found in initView. The member-detail request goes last, so
        // its callback finds every field bound.
        initListener();
        getViewModel().getMemberDetail();
    }

    @LiveDataMatch
    public void onMemberDetailSuccess(MemberDetails memberDetails) {
        if (memberDetails != null) {
            shippingId = memberDetails.getShippingId();
            // A null or empty number becomes "" before it reaches the input view.
            String contactNumber = TextUtils.isEmpty(memberDetails.getEmergencyNumber()) ? "" : memberDetails.getEmergencyNumber();
            mShipContactNumber.setContent(contactNumber);
            String mimisCode = TextUtils.isEmpty(memberDetails.getMimisCode()) ? "" : memberDetails.getMimisCode();
            mShipMimis.setContent(mimisCode);
            shipSizePicUrl = memberDetails.getChicunPic();  //船只检验照
            riskAuditChicun = memberDetails.getRiskAuditChicun();
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditChicun)) {
                mShipSizePic.setWarning(true);
                shipSizePicUrl = "";
            }
            if (!TextUtils.isEmpty(shipSizePicUrl)) {
                mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
            }
            shipOperationUrl = memberDetails.getYingyunPic();//营业运输证
            riskAuditYingyun = memberDetails.getRiskAuditYingyun();
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditYingyun)) {
                mShipOperationPic.setWarning(true);
                shipOperationUrl = "";
            }
            if (!TextUtils.isEmpty(shipOperationUrl))
                mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
            airworthinessCertificateUrl = memberDetails.getShihangPic();
            riskAuditShihang = memberDetails.getRiskAuditShihang();
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditShihang)) {
                mShipAirworthinessCertificate.setWarning(true);
                airworthinessCertificateUrl = "";
            }
            if (!TextUtils.isEmpty(airworthinessCertificateUrl))
                mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
            testCertificateUrl = memberDetails.getJianyanPic();
            riskAuditJianyan = memberDetails.getRiskAuditJianyan();
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditJianyan)) {
                testCertificateUrl = "";
                mShipTestCertificate.setWarning(true);
            }
            if (!TextUtils.isEmpty(testCertificateUrl))
                mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
            // This slot uses its own risk value. The image is loaded first, and then only a value
            // of exactly "1" marks the field and clears the URL, so a later tap goes to the
            // picker.
            competencyCertificateUrl = memberDetails.getShirenPic();
            shirenPicRisk = memberDetails.getShirenPicRisk();
            if (!TextUtils.isEmpty(competencyCertificateUrl)){
                mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
            }
            if (TextUtils.equals(shirenPicRisk,"1")){
                mShipCompetencyCertificate.setWarning(true);
                competencyCertificateUrl = "";
            }

            annualReviewCertificateUrl = memberDetails.getNianshenPic();
            riskAuditNianshen = memberDetails.getRiskAuditNianshen();
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditNianshen)) {
                mShipAnnualReviewCertificate.setWarning(true);
                annualReviewCertificateUrl = "";
            }
            if (!TextUtils.isEmpty(annualReviewCertificateUrl))
                mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
            // The front photo and the person-with-ship photo have no audit code and are shown
            // whenever the server sent a URL.
            frontPicUrl = memberDetails.getShipFrontPic();
            if (!TextUtils.isEmpty(frontPicUrl))
                mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
            personCarUrl = memberDetails.getPersonShipPic();
            if (!TextUtils.isEmpty(personCarUrl))
                mShipPersonCarPic.setImgUrl(HttpURLConfig.getUrlImage(personCarUrl));
            leaseCertificateUrl = memberDetails.getCertPic(); //租赁证明材料
            riskAuditProve = memberDetails.getRiskAuditProve();
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditProve)) {
                mShipLeaseCertificate.setWarning(true);
                leaseCertificateUrl = "";
            }
            if (!TextUtils.isEmpty(leaseCertificateUrl))
                mShipLeaseCertificate.setImgUrl(HttpURLConfig.getUrlImage(leaseCertificateUrl));

            shipAisPicUrl = memberDetails.getAisPic();
            riskAuditAis = memberDetails.getRiskAuditAis();
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditAis)) {
                mShipAisPic.setWarning(true);
                shipAisPicUrl = "";
            }
            if (!TextUtils.isEmpty(shipAisPicUrl))
                mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
        }
    }

    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        mShipContactNumber = findViewById(R.id.ship_contact_number);
        mShipSizePic = findViewById(R.id.ship_size_pic);
        mShipMimis = findViewById(R.id.ship_mimis);
        mShipOperationPic = findViewById(R.id.ship_operation_pic);
        mShipAirworthinessCertificate = findViewById(R.id.ship_airworthiness_certificate);
        mShipTestCertificate = findViewById(R.id.ship_test_certificate);
        mShipCompetencyCertificate = findViewById(R.id.ship_competency_certificate);
        mShipAnnualReviewCertificate = findViewById(R.id.ship_annual_review_certificate);
        mShipFrontPic = findViewById(R.id.ship_front_pic);
        mShipPersonCarPic = findViewById(R.id.ship_person_car_pic);
        mShipLeaseCertificate = findViewById(R.id.ship_lease_certificate);
        mShipAisPic = findViewById(R.id.ship_ais_pic);

        RelativeLayout rlRisk = findViewById(R.id.rl_risk);
        tvNext = findViewById(R.id.tv_next);

        rbPreyPayTrue = findViewById(R.id.rbPreyPayTrue);
        rbPreyPayFalse = findViewById(R.id.rbPreyPayFalse);

        // Any riskFlag other than 1 hides the risk section and the next button, so the ownership
        // choice and submit cannot be reached.
        if (riskFlag == 1) {
            rlRisk.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        } else {
            rlRisk.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // All ten image fields share one listener, which tells them apart by view id.
        mShipSizePic.setListener(imageViewListener);
        mShipOperationPic.setListener(imageViewListener);
        mShipAirworthinessCertificate.setListener(imageViewListener);
        mShipTestCertificate.setListener(imageViewListener);
        mShipCompetencyCertificate.setListener(imageViewListener);
        mShipAnnualReviewCertificate.setListener(imageViewListener);
        mShipFrontPic.setListener(imageViewListener);
        mShipPersonCarPic.setListener(imageViewListener);
        mShipLeaseCertificate.setListener(imageViewListener);
        mShipAisPic.setListener(imageViewListener);
        // 联系客服
        appToolber.setRightOnClickListener(view -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(this);
            }
        });
        // Each radio button unchecks the other itself, so at most one stays checked. Choosing
        // owned ("2") hides the lease proof field, and choosing not owned ("1") shows it again.
        rbPreyPayTrue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbPreyPayFalse.setChecked(false);
                    mShipLeaseCertificate.setVisibility(View.GONE);
                    putOwnFlag = "2";
                }
            }
        });
        rbPreyPayFalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbPreyPayTrue.setChecked(false);
                    mShipLeaseCertificate.setVisibility(View.VISIBLE);
                    putOwnFlag = "1";
                }
            }
        });
        // Checks the risk-flagged slots in a fixed order: testCertificateUrl, shipSizePicUrl,
        // shipAisPicUrl, airworthinessCertificateUrl, shipOperationUrl,
        // annualReviewCertificateUrl, leaseCertificateUrl. The first flagged slot with an empty
        // URL shows a toast and stops the whole submit. Unflagged slots are copied as they are,
        // which may be the URL loaded from the server or an empty string.
        tvNext.setOnClickListener(view -> {
            ReqUploadRiskShipping reqUploadRiskShipping = new ReqUploadRiskShipping();
            // shippingId is still null here if member details never loaded.
            reqUploadRiskShipping.setShippingId(shippingId);
            reqUploadRiskShipping.setOwnFlag(putOwnFlag);
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditJianyan)) {
                if (TextUtils.isEmpty(testCertificateUrl)) {
                    showToast("请上传船舶检验证");
                    return;
                }
            }
            reqUploadRiskShipping.setJianyanPic(testCertificateUrl);
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditChicun)) {
                if (TextUtils.isEmpty(shipSizePicUrl)) {
                    showToast("请上传船舶检验证书-主要项目页");
                    return;
                }
            }
            reqUploadRiskShipping.setChicunPic(shipSizePicUrl);

            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditAis)) {
                if (TextUtils.isEmpty(shipAisPicUrl)) {
                    showToast("请上传移动通信业务/AIS标识码证书");
                    return;
                }
            }
            reqUploadRiskShipping.setAisPic(shipAisPicUrl);

            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditShihang)) {
                if (TextUtils.isEmpty(airworthinessCertificateUrl)) {
                    showToast("请上传船舶适航证");
                    return;
                }
            }
            reqUploadRiskShipping.setShihangPic(airworthinessCertificateUrl);
            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditYingyun)) {
                if (TextUtils.isEmpty(shipOperationUrl)) {
                    showToast("请上传船舶营业运输证");
                    return;
                }
            }
            reqUploadRiskShipping.setYingyunPic(shipOperationUrl);

            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditNianshen)) {
                if (TextUtils.isEmpty(annualReviewCertificateUrl)) {
                    showToast("请上传船舶年审证");
                    return;
                }
            }
            reqUploadRiskShipping.setNianshenPic(annualReviewCertificateUrl);

            if (com.zalravo.certificate.Utils.checkIsRisk(riskAuditProve)) {
                // An owned ship (putOwnFlag "2") skips the proof requirement even when its audit
                // code is risk. With "" or "1", an empty leaseCertificateUrl blocks submit.
                if (TextUtils.isEmpty(leaseCertificateUrl) && !TextUtils.equals("2",putOwnFlag)) {
                    showToast("请上传证明材料");
                    return;
                }
            }
            reqUploadRiskShipping.setRentPic(leaseCertificateUrl);
            // Without a person-with-ship photo, the upload waits for the SHIP_BOND_LIMIT config
            // and a confirm dialog. With one, it goes straight to uploadRiskShipping.
            if (TextUtils.isEmpty(personCarUrl)) {
                getViewModel().queryDictConfig1("SHIP_BOND_LIMIT",reqUploadRiskShipping);
            }else {
                getViewModel().uploadRiskShipping(reqUploadRiskShipping);
            }
        });
    }

    @LiveDataMatch
    public void queryDictConfigSuccess(RspDictConfig rspDictConfig, ReqUploadRiskShipping reqUploadRiskShipping) {
        showDialog(new DialogBuilder().setTitle("提示").setMessageGravity("根据监管部门要求，人船合照为必要资料，请务必在提现前补齐，否则运费中 " + rspDictConfig.getValue()+"元将暂时无法提现，请知晓！", Gravity.CENTER)
                .setCancelText("取消").setOKTextColor("继续", R.color.text_blue).setOkListener((dialog, which) -> {
                    getViewModel().uploadRiskShipping(reqUploadRiskShipping);
                }));
    }


    @LiveDataMatch
    public void onUploadRiskShippingSuccess() {
        // Finishing right after starting the success screen takes this form off the back stack.
        ShipCertificationSubmitSuccessActivity.start(ShipCertificationThroughActivity.this);
        finish();
    }

    // 选择照片的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or preview leaves every slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1://选择相册
                // Code 1 returns local file paths from ImageSelector.
                List<String> path = ImageSelector.obtainPathResult(intent);
                setImageViewData(path);
                break;
            case 2://预览
                // Code 2 returns the preview's remaining images mapped to their net URLs. An empty
                // list gives an empty path, which clears the slot named by flagPic.
                List<EImage> result = ImagePreviewActivity.onActivityResult(intent);
                setImageViewData(CollectionsKt.map(result, input -> input.getNetUrl()));
                break;
            default:
                break;
        }
    }

    /**
     * Only the first path is used, and null or empty input gives "". The switch picks the slot
     * from flagPic, as set by the last tap. A non-empty path leaves the slot's old URL in place
     * until upLoadPicSuccess replaces it, while an empty one clears the URL at once.
     */
    private void setImageViewData(List<String> imagePath) {
        String path = "";
        if (imagePath != null && imagePath.size() > 0) {
            path = imagePath.get(0);
        }
        switch (flagPic) {
            case 0:
                Utils.setImageViewUrl(mShipSizePic, path);
                if (TextUtils.isEmpty(path)) {
                    shipSizePicUrl = "";
                }
                break;
            case 1:
                Utils.setImageViewUrl(mShipAirworthinessCertificate, path);
                if (TextUtils.isEmpty(path)) {
                    airworthinessCertificateUrl = "";
                }
                break;
            case 2:
                Utils.setImageViewUrl(mShipTestCertificate, path);
                if (TextUtils.isEmpty(path)) {
                    testCertificateUrl = "";
                }
                break;
            case 3:
                Utils.setImageViewUrl(mShipOperationPic, path);
                if (TextUtils.isEmpty(path)) {
                    shipOperationUrl = "";
                }
                break;
            case 4:
                Utils.setImageViewUrl(mShipCompetencyCertificate, path);
                if (TextUtils.isEmpty(path)) {
                    competencyCertificateUrl = "";
                }
                break;
            case 5:
                Utils.setImageViewUrl(mShipAnnualReviewCertificate, path);
                if (TextUtils.isEmpty(path)) {
                    annualReviewCertificateUrl = "";
                }
                break;
            case 6:
                Utils.setImageViewUrl(mShipFrontPic, path);
                if (TextUtils.isEmpty(path)) {
                    frontPicUrl = "";
                }
                break;
            case 7:
                Utils.setImageViewUrl(mShipPersonCarPic, path);
                if (TextUtils.isEmpty(path)) {
                    personCarUrl = "";
                }
                break;
            case 8:
                Utils.setImageViewUrl(mShipLeaseCertificate, path);
                if (TextUtils.isEmpty(path)) {
                    leaseCertificateUrl = "";
                }
                break;
            case 9:
                Utils.setImageViewUrl(mShipAisPic, path);
                if (TextUtils.isEmpty(path)) {
                    shipAisPicUrl = "";
                }
                break;
            default:
                break;
        }
        // A non-empty path is uploaded under the current slot code, even when it is a net URL from
        // the preview. The code is kept both as the latest code and keyed by the File-normalised
        // path, so a reply still finds its slot if the user picked for another slot first.
        // Example: picking a.jpg for slot 3 and then b.jpg for slot 8 maps a.jpg to 3 and b.jpg to
        // 8, while uploadFlagPic ends at 8.
        if (!TextUtils.isEmpty(path)) {
            uploadFlagPic = flagPic;
            // If the same path is picked for two slots, the second put overwrites the first. Both
            // replies then land in the later slot, one through the map and one through
            // uploadFlagPic, provided no other pick comes in between.
            uploadSlots.put(new File(path).getPath(), flagPic);
            getViewModel().upLoadPic(path);
        }
    }

    /**
     * Writes the uploaded URL into the slot that flagPic named when this file's upload started,
     * kept in uploadSlots (uploadFlagPic, the last upload's slot, if the file is not found).
     */
    @LiveDataMatch
    public void upLoadPicSuccess(File file, String url) {
        // remove drops the entry once it is used, so the map holds only uploads still waiting for
        // a reply.
        Integer slot = uploadSlots.remove(file.getPath());
        switch (slot != null ? slot : uploadFlagPic) {
            case 0:
                shipSizePicUrl = url;
                break;
            case 1:
                airworthinessCertificateUrl = url;
                break;
            case 2:
                testCertificateUrl = url;
                break;
            case 3:
                shipOperationUrl = url;
                break;
            case 4:
                competencyCertificateUrl = url;
                break;
            case 5:
                annualReviewCertificateUrl = url;
                break;
            case 6:
                frontPicUrl = url;
                break;
            case 7:
                personCarUrl = url;
                break;
            case 8:
                leaseCertificateUrl = url;
                break;
            case 9:
                shipAisPicUrl = url;
                break;
            // A code outside 0 to 9 stores nothing.
            default:
                break;
        }
    }

    /**
     * Maps each view id to its slot code. A slot that already has a URL opens a preview; otherwise
     * the code goes to Utils.showDialog. The codes do not follow view order (operation is 3,
     * airworthiness 1, test 2, lease 8, AIS 9) and must match the cases in setImageViewData and
     * upLoadPicSuccess.
     */
    InputViewImage.Listener imageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int id, InputViewImage inputViewImage) {
            if (R.id.ship_size_pic == id) {
                flagPic = 0;
                if (!TextUtils.isEmpty(shipSizePicUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(shipSizePicUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            } else if (R.id.ship_operation_pic == id) {
                flagPic = 3;
                if (!TextUtils.isEmpty(shipOperationUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(shipOperationUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            } else if (R.id.ship_airworthiness_certificate == id) {
                flagPic = 1;
                if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(airworthinessCertificateUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            } else if (R.id.ship_test_certificate == id) {
                flagPic = 2;
                if (!TextUtils.isEmpty(testCertificateUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(testCertificateUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            } else if (R.id.ship_competency_certificate == id) {
                flagPic = 4;
                if (!TextUtils.isEmpty(competencyCertificateUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(competencyCertificateUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            } else if (R.id.ship_annual_review_certificate == id) {
                flagPic = 5;
                if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(annualReviewCertificateUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            } else if (R.id.ship_front_pic == id) {
                // The front and person-with-ship slots leave flagPic unchanged and only open a
                // preview when a URL exists. With no URL the tap does nothing.
                if (!TextUtils.isEmpty(frontPicUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(frontPicUrl), 0, false);
                }
            } else if (R.id.ship_person_car_pic == id) {
                if (!TextUtils.isEmpty(personCarUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(personCarUrl), 0, false);
                }
            } else if (R.id.ship_lease_certificate == id) {
                flagPic = 8;
                if (!TextUtils.isEmpty(leaseCertificateUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(leaseCertificateUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            } else if (R.id.ship_ais_pic == id) {
                flagPic = 9;
                if (!TextUtils.isEmpty(shipAisPicUrl)) {
                    ImagePreviewActivity.start(ShipCertificationThroughActivity.this, com.zalravo.certificate.Utils.getImageList(shipAisPicUrl), 0, false);
                } else {
                    com.zalravo.certificate.Utils.showDialog(flagPic, ShipCertificationThroughActivity.this);
                }
            }
        }
    };

    /**
     * Competency-photo risk value from MemberDetails. Only the string "1" triggers the warning in
     * onMemberDetailSuccess.
     */
    String shirenPicRisk;
}
