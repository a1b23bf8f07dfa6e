/*
 * Lets a ship owner correct and resubmit a ship certification that was rejected. onCreate builds
 * the form and requests the member details, and setData fills every field from them. setData
 * empties the stored path of each picture that was flagged by risk audit or has a rejection
 * reason, so that picture must be replaced. Picture taps record a slot code in flagPic, and picker
 * and preview results come back through onActivityResult. Each upload remembers its slot in
 * uploadSlots, so upLoadPicSuccess can store the returned path in the right field or proof list.
 * The submit button packs these fields into a ReqPerfectInof and either sends it at once or first
 * asks the user to confirm a warning.
 */
package com.zalravo.certificate.ship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.ImagePreviewActivityV1;
import com.zalravo.certificate.R;
import com.zalravo.certificate.Utils;
import com.zalravo.certificate.ship.bean.MemberDetails;
import com.zalravo.certificate.ship.bean.UserPromoteBean;
import com.zalravo.certificate.ship.model.CertificateModel;
import com.zalravo.certificate.ship.req.ReqPerfectInof;
import com.zalravo.certificate.ship.req.RspDictConfig;
import com.zalravo.certificate.shipmanage.AreasIsRiskDailog;
import com.zalravo.certificate.shipmanage.bean.ShipEImage;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.certificate.widget.ImageSelectViewV1;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * 描述：审核不通过二次认证页面
 */
public class ShipCertificationRejectActivity extends AbstractLifecycleActivity<CertificateModel> {
    private AppToolber appToolber;
    private InputViewEdit mShipContactNumber;
    private InputViewEdit mShipMimis;
    private InputViewImage mShipSizePic; //尺寸图
    private InputViewImage mShipOperationPic; //营运证图
    private InputViewImage mShipAirworthinessCertificate; //适航证明
    private InputViewImage mShipTestCertificate; //检验证书
    private InputViewImage mShipCompetencyCertificate;//适任证明
    private InputViewImage mShipAnnualReviewCertificate; //年审证明图
    private InputViewImage mShipFrontPic; //正面照
    private InputViewImage mShipPersonCarPic; //人船合照
    private InputViewImage mShipLeaseCertificate; // 融资租赁证明
    private InputViewImage mShipAisPic;
    private EditText ship_owner;//所有人

    private TextView tvNext, tvViewReasons;
    private RelativeLayout rlReason;
    private TextView llContent;

    /**
     * Holds the last non-null details result, which is passed on to setData.
     */
    private MemberDetails remoteData;

    /**
     * Rejection reasons copied from the details in setData. The tap listener treats a non-empty
     * reason as a sign that the slot must be replaced, and skips the read-only preview for that
     * slot. Nothing clears these after a new upload.
     */
    private String aisPicReason;
    private String shihangPicReason;
    private String chicunPicReason;
    private String jianyanPicReason;
    private String yingyunPicReason;
    private String shirenPicReason;
    private String nianshenPicReason;
    private String certPicRiskReason;

    /**
     * 风险审核标志
     */
    private String riskAuditAis;
    /**
     * Risk-audit flags from the details. When Utils.checkIsRisk accepts one, setData shows a
     * warning on that picture. It also empties the picture's path, except for the person-and-ship
     * photo.
     */
    private String riskAuditShihang;
    private String riskAuditChicun;
    private String riskAuditJianyan;
    private String riskAuditYingyun;
    private String riskAuditNianshen;
    private String riskAuditPersonShip;
    private String riskAuditProve;

    /**
     * Server-side picture paths sent on submit. setData fills them from the details and empties
     * any that are rejected, and upLoadPicSuccess overwrites one when its upload finishes. An
     * empty value means no image is shown, and a tap on that slot opens the picker dialog.
     */
    private String shipAisPicUrl;

    private String shipSizePicUrl;
    private String shipOperationUrl;
    private String airworthinessCertificateUrl;
    private String testCertificateUrl;
    private String competencyCertificateUrl;
    private String annualReviewCertificateUrl;
    private String frontPicUrl;
    private String personCarUrl;
    private String leaseCertificateUrl;
    private TextView tvaisPicReason, tvshihangPicReason, tvchicunPicReason, tvjianyanPicReason,
            tvyingyunPicReason, tvnianshenPicReason, tvshirenPicReason;
    private LinearLayout llaisPicReason, llshihangPicReason, llchicunPicReason, lljianyanPicReason,
            llyingyunPicReason, llnianshenPicReason, llshirenPicReason;
    private EditText mShipName;
    private String shippingId;
    /**
     * Slot code of the picture being worked on. It is 0 to 9 for the single pictures, set in
     * imageViewListener, or the request code 10000, 10001, 10002 or 10010 for a proof list, set in
     * onActivityResult. setImageViewData switches on it, and upLoadPicSuccess uses it as a
     * fallback.
     */
    private int flagPic;
    // Slot code recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, Integer> uploadSlots = new HashMap<>();

    private void upLoadPicFor(String path) {
        // Stores the current flagPic under the normalized file path before the upload starts, so a
        // later tap that changes flagPic cannot send this result to another slot. upLoadPicSuccess
        // looks the entry up by File.getPath, so both sides use the same form of the path. If the
        // same path has two uploads in flight, the second put replaces the first, and the second
        // result falls back to flagPic.
        uploadSlots.put(new File(path).getPath(), flagPic);
        getViewModel().upLoadPic(path);
    }

    //是否是别人、自己的船舶
    private String ownFlag = "";
    //挂靠、租赁、购买
    private String ownRelation = "";
    /**
     * Sent as the verify type on every submit. initListener sets it to "2" again, and nothing else
     * in this class changes it.
     */
    private String verifyType="2";
    private RadioButton rb_is_own, rb_is_not_own;
    private RadioButton rb_relation1, rb_relation2, rb_relation3;
    private ShipUpImageFiveView ship_proof1, ship_proof2, ship_proof3;//挂靠证明、租赁证明、购买证明，支付证明
    private LinearLayout ll_prove_material, ll_upload_prove_stuff, ll_not_owner;
    private TextView tv_proof1_Reason, tv_proof2_Reason, tv_proof3_Reason;
    private LinearLayout ll_proof1_Reason, ll_proof2_Reason, ll_proof3_Reason;
    private boolean canEdit = false; //默认设置为false
    private EditText noteTv;
    private TextView sizeTv;
    private LinearLayout llpersonShipcertificate;
    private TextView tvPersonShipPicReason;
    /**
     * Whether the reason text is expanded. It starts false, so the first tap on the reason bar
     * shows the text.
     */
    private boolean viewReasonsFlag;
    private RadioButton rb_is_own_qins;
    private RadioButton rb_is_not_own_qins;
    private ShipUpImageFiveView ship_proof1_qins;
    private TextView tv_proof1_qins_Reason;
    private LinearLayout ll_proof1_qins_Reason;
    /**
     * Taken from the details and sent back with the submit request; it stays null until the
     * details arrive.
     */
    private String applyId;

    /**
     * Relative-relation flag sent on submit as "1" or "0". setData overwrites it with the server
     * value, and the relative radios rewrite it when their check state changes.
     */
    private String domesticRelation = "0"; //默认否

    /**
     * Launches the page with no extras; everything it shows is fetched in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShipCertificationRejectActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_certification_reject_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
        // Listeners are registered before the details are requested. Any setChecked call in
        // setData that changes a radio's state therefore runs its listener, which updates ownFlag,
        // ownRelation and the section visibility.
        initListener();
        getViewModel().getMemberDetail();

    }

    @LiveDataMatch
    public void onMemberDetailSuccess(MemberDetails data) {
        // A null result is ignored and leaves the form as initView built it.
        if (data != null) {
            remoteData = data;
            setData(remoteData);
        }
    }

    /**
     * Fills the form from one details result. ownRelation is read before the proof lists are
     * handed out, because the single view ship_proof1 gets the attach, lease or purchase list
     * depending on that value. Every rejectable picture follows the pattern shown on the size
     * picture below.
     */
    private void setData(MemberDetails memberDetails) {

        domesticRelation = memberDetails.getDomesticRelation();
        // Only "1" shows the relative proof. Null or any other value checks the "no" radio and
        // hides the proof; if that check changes state, the radio listener stores "0" in
        // domesticRelation.
        if (TextUtils.equals("1", domesticRelation)) {
            rb_is_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.VISIBLE);
        } else {
            rb_is_not_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.GONE);
        }
        aisPicReason = memberDetails.getAisPicReason();
        shihangPicReason = memberDetails.getShihangPicReason();
        jianyanPicReason = memberDetails.getJianyanPicReason();
        chicunPicReason = memberDetails.getChicunPicReason();
        yingyunPicReason = memberDetails.getYingyunPicReason();
        shirenPicReason = memberDetails.getShirenPicReason();
        nianshenPicReason = memberDetails.getNianshenPicReason();
        certPicRiskReason = memberDetails.getCertPicRiskReason();
        shippingId = memberDetails.getShippingId();

        ownFlag = memberDetails.getOwnFlag();
        applyId = memberDetails.getApplyId();
        // "0" disables both ownership radios without calling setBaseInfoCanEdit. A value other
        // than "0", "1" or "2" leaves the radios and base fields as the layout set them.
        if (TextUtils.equals("0", ownFlag)) {//都不可选
            rb_is_own.setEnabled(false);
            rb_is_not_own.setEnabled(false);
        } else if (TextUtils.equals("1", ownFlag)) {
            rb_is_not_own.setChecked(true);
            ll_not_owner.setVisibility(View.VISIBLE);
            setBaseInfoCanEdit(false); //如果不是本人的，基础信息不可编辑
        } else if (TextUtils.equals("2", ownFlag)) {
            rb_is_own.setChecked(true);
            ll_not_owner.setVisibility(View.GONE);
            setBaseInfoCanEdit(true); //如果是本人的，基础信息可编辑
        }

        // "1", "2" and "3" each check a radio here. The radio listener then sets the same title and
        // ship_proof2 visibility again.
        ownRelation = memberDetails.getOwnRelation();
        if (TextUtils.equals("1", ownRelation)) {//挂靠证明
            rb_relation1.setChecked(true);
            ship_proof1.setTitle("挂靠证明");
            ship_proof2.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", ownRelation)) {//租赁证明
            rb_relation2.setChecked(true);
            ship_proof1.setTitle("租赁证明");
            ship_proof2.setVisibility(View.GONE);
        } else if (TextUtils.equals("3", ownRelation)) {//购买证明
            rb_relation3.setChecked(true);
            ship_proof1.setTitle("购买证明");
            ship_proof2.setVisibility(View.GONE);
        }

        // Shown for every details result, whatever ownRelation holds.
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);

        String shipNameVal = memberDetails.getShippingNm();
        // An empty name or owner leaves the text field untouched rather than clearing it.
        if (!TextUtils.isEmpty(shipNameVal)) {
            mShipName.setText(shipNameVal);
        }

        String num = memberDetails.getShippingOwner();
        if (!TextUtils.isEmpty(num)) {
            ship_owner.setText(num);
        }

        //联系电话
        String phone = memberDetails.getEmergencyNumber();
        // The phone number and the MIMIS code are passed on as received, without the empty check
        // used for the name fields.
        mShipContactNumber.setContent(phone);

        String collectionCode = memberDetails.getMimisCode();
        mShipMimis.setContent(collectionCode);

        //船舶尺寸图
        shipSizePicUrl = memberDetails.getChicunPic();
        // A risk flag or a rejection reason shows a warning and empties the path, so the slot must
        // be uploaded again; only a reason also shows the reason row. Example: risk flagged and no
        // reason gives a path of "". The else branch then finds the path empty, so no image is
        // shown and a tap opens the picker.
        riskAuditChicun = memberDetails.getRiskAuditChicun();
        if (Utils.checkIsRisk(riskAuditChicun)) {
            mShipSizePic.setWarning(true);
            shipSizePicUrl = "";
        }
        if (!TextUtils.isEmpty(memberDetails.getChicunPicReason())) {
            mShipSizePic.setWarning(true);
            shipSizePicUrl = "";
            llchicunPicReason.setVisibility(View.VISIBLE);
            tvchicunPicReason.setText(Utils.formatString(memberDetails.getChicunPicReason()));
        } else {
            if (!TextUtils.isEmpty(shipSizePicUrl)) {
                mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
            }
        }
        //营运证图片
        shipOperationUrl = memberDetails.getYingyunPic();
        riskAuditYingyun = memberDetails.getRiskAuditYingyun();
        if (Utils.checkIsRisk(riskAuditYingyun)) {
            mShipOperationPic.setWarning(true);
            shipOperationUrl = "";
        }
        if (!TextUtils.isEmpty(memberDetails.getYingyunPicReason())) {
            mShipOperationPic.setWarning(true);
            shipOperationUrl = "";
            llyingyunPicReason.setVisibility(View.VISIBLE);
            tvyingyunPicReason.setText(Utils.formatString(memberDetails.getYingyunPicReason()));
        } else {
            if (!TextUtils.isEmpty(shipOperationUrl)) {
                mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
            }
        }

        //适航证明图
        airworthinessCertificateUrl = memberDetails.getShihangPic();
        riskAuditShihang = memberDetails.getRiskAuditShihang();
        if (Utils.checkIsRisk(riskAuditShihang)) {
            mShipAirworthinessCertificate.setWarning(true);
            airworthinessCertificateUrl = "";
        }
        if (!TextUtils.isEmpty(memberDetails.getShihangPicReason())) {
            mShipAirworthinessCertificate.setWarning(true);
            airworthinessCertificateUrl = "";
            llshihangPicReason.setVisibility(View.VISIBLE);
            tvshihangPicReason.setText(Utils.formatString(memberDetails.getShihangPicReason()));
        } else {
            if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
                mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
            }
        }
        //检验证书
        testCertificateUrl = memberDetails.getJianyanPic();
        riskAuditJianyan = memberDetails.getRiskAuditJianyan();
        if (Utils.checkIsRisk(riskAuditJianyan)) {
            mShipTestCertificate.setWarning(true);
            testCertificateUrl = "";
        }
        if (!TextUtils.isEmpty(memberDetails.getJianyanPicReason())) {
            mShipTestCertificate.setWarning(true);
            testCertificateUrl = "";
            lljianyanPicReason.setVisibility(View.VISIBLE);
            tvjianyanPicReason.setText(Utils.formatString(memberDetails.getJianyanPicReason()));
        } else {
            if (!TextUtils.isEmpty(testCertificateUrl)) {
                mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
            }
        }
        //适任证 图
        competencyCertificateUrl = memberDetails.getShirenPic();
        // The competency picture has no risk-audit check; only a rejection reason clears it.
        if (!TextUtils.isEmpty(memberDetails.getShirenPicReason())) {
            mShipCompetencyCertificate.setWarning(true);
            competencyCertificateUrl = "";
            llshirenPicReason.setVisibility(View.VISIBLE);
            tvshirenPicReason.setText(Utils.formatString(memberDetails.getShirenPicReason()));
        } else {
            if (!TextUtils.isEmpty(competencyCertificateUrl)) {
                mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
            }
        }
        //年审证明图
        riskAuditNianshen = memberDetails.getRiskAuditNianshen();
        annualReviewCertificateUrl = memberDetails.getNianshenPic();
        if (Utils.checkIsRisk(riskAuditNianshen)) {
            mShipAnnualReviewCertificate.setWarning(true);
            annualReviewCertificateUrl = "";
        }
        if (!TextUtils.isEmpty(memberDetails.getNianshenPicReason())) {
            mShipAnnualReviewCertificate.setWarning(true);
            annualReviewCertificateUrl = "";
            llnianshenPicReason.setVisibility(View.VISIBLE);
            tvnianshenPicReason.setText(Utils.formatString(memberDetails.getNianshenPicReason()));
        } else {
            if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
                mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
            }
        }
        //船舶正面照
        frontPicUrl = memberDetails.getShipFrontPic();
        // The front photo is never cleared or warned; any stored path is shown.
        if (!TextUtils.isEmpty(frontPicUrl)) {
            mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
        }
        //人船合照
        personCarUrl = memberDetails.getPersonShipPic();
        riskAuditPersonShip = memberDetails.getRiskAuditPersonShip();
        // The person-and-ship photo gets a warning but keeps its path even when rejected. A
        // rejected photo therefore still counts as present at submit, and the confirmation dialog
        // is skipped.
        if (Utils.checkIsRisk(riskAuditPersonShip)) {
            mShipPersonCarPic.setWarning(true);
        }
        if (!TextUtils.isEmpty(memberDetails.getPersonShipPicReason())) {
            mShipPersonCarPic.setWarning(true);
            llpersonShipcertificate.setVisibility(View.VISIBLE);
            tvPersonShipPicReason.setText(Utils.formatString(memberDetails.getPersonShipPicReason()));
        } else {
            if (!TextUtils.isEmpty(personCarUrl)) {
                mShipPersonCarPic.setImgUrl(HttpURLConfig.getUrlImage(personCarUrl));
            }
        }
        //获取到凭证附件信息
        ArrayList<ShipEImage> attachCertList = memberDetails.getAttachCertList();
        ArrayList<EImage> imageList = new ArrayList<>();
        // Each entry with a non-empty picture path becomes an EImage keyed by that path. A null or
        // empty list yields an empty list. The lease, relative, purchase and payment lists below
        // are built the same way.
        if (attachCertList != null && attachCertList.size() > 0) {
            for (int i = 0; i < attachCertList.size(); i++) {
                String attachCertUrl = attachCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(attachCertUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(attachCertUrl);
                    // Only a risk of "1" is tinted; any other value, including null, keeps the
                    // default background.
                    if (TextUtils.equals(attachCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    imageList.add(eImage);
                }
            }
        }

        //融资租赁证明
        ArrayList<ShipEImage> leaseCertList = memberDetails.getLeaseCertList();
        ArrayList<EImage> leaseImageList = new ArrayList<>();
        if (leaseCertList != null && leaseCertList.size() > 0) {
            for (int i = 0; i < leaseCertList.size(); i++) {
                String leaseCertUrl = leaseCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(leaseCertUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(leaseCertUrl);
                    if (TextUtils.equals(leaseCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    leaseImageList.add(eImage);
                }
            }
        }
        //亲属关系证明
        ArrayList<ShipEImage> domesticRelationCertList = memberDetails.getDomesticRelationCertList();
        ArrayList<EImage> relationImageList = new ArrayList<>();
        if (domesticRelationCertList != null && domesticRelationCertList.size() > 0) {
            for (int i = 0; i < domesticRelationCertList.size(); i++) {
                String relationCertUrl = domesticRelationCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(relationCertUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(relationCertUrl);
                    if (TextUtils.equals(domesticRelationCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    relationImageList.add(eImage);
                }
            }
        }
        // The relative proof list is filled for every result, even while it is hidden because
        // domesticRelation is not "1".
        ship_proof1_qins.setData(relationImageList);
        if (!TextUtils.isEmpty(memberDetails.getDomesticRelationCertReason())) {
            ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
            tv_proof1_qins_Reason.setText(Utils.formatString(memberDetails.getDomesticRelationCertReason()));
            ship_proof1_qins.setWarning(true);
        } else {
            ship_proof1_qins.setWarning(false);
        }
        //购买证明
        ArrayList<ShipEImage> purchaseCertList = memberDetails.getPurchaseCertList();
        ArrayList<EImage> purchaseCertListimageList = new ArrayList<>();
        if (purchaseCertList != null && purchaseCertList.size() > 0) {
            for (int i = 0; i < purchaseCertList.size(); i++) {
                String purchaseCertUrl = purchaseCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(purchaseCertUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(purchaseCertUrl);
                    if (TextUtils.equals(purchaseCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    purchaseCertListimageList.add(eImage);
                }
            }
        }
        //付清证明
        ArrayList<ShipEImage> paymentCertList = memberDetails.getPaymentCertList();
        ArrayList<EImage> paymentCertListimageList = new ArrayList<>();
        if (paymentCertList != null && paymentCertList.size() > 0) {
            for (int i = 0; i < paymentCertList.size(); i++) {
                String paymentCertUrl = paymentCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(paymentCertUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(paymentCertUrl);
                    if (TextUtils.equals(paymentCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    paymentCertListimageList.add(eImage);
                }
            }
        }
        //根据不同关系，设置不同的数据
        if (TextUtils.equals(ownRelation, "1")) {//挂靠关系
            if (!TextUtils.isEmpty(memberDetails.getAttachCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(memberDetails.getAttachCertReason()));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(imageList);
            if (!TextUtils.isEmpty(memberDetails.getPurchaseCertReason())) {
                ll_proof2_Reason.setVisibility(View.VISIBLE);
                tv_proof2_Reason.setText(Utils.formatString(memberDetails.getPurchaseCertReason()));
                ship_proof2.setWarning(true);
            } else {
                ship_proof2.setWarning(false);
            }
            ship_proof2.setData(purchaseCertListimageList);
        } else if (TextUtils.equals(ownRelation, "2")) {//租赁关系
            if (!TextUtils.isEmpty(memberDetails.getLeaseCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(memberDetails.getLeaseCertReason()));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(leaseImageList);
        } else if (TextUtils.equals(ownRelation, "3")) {//购买关系
            if (!TextUtils.isEmpty(memberDetails.getPurchaseCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(memberDetails.getPurchaseCertReason()));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(purchaseCertListimageList);
        }
        // The payment proof is filled for every relation, which matches the submit step that sends
        // ship_proof3 for each of the three relations.
        if (!TextUtils.isEmpty(memberDetails.getPaymentCertReason())) {
            ll_proof3_Reason.setVisibility(View.VISIBLE);
            tv_proof3_Reason.setText(Utils.formatString(memberDetails.getPaymentCertReason()));
            ship_proof3.setWarning(true);
        } else {
            ship_proof3.setWarning(false);
        }
        ship_proof3.setData(paymentCertListimageList);
        //融资租赁证明
        riskAuditProve = memberDetails.getRiskAuditProve();
        leaseCertificateUrl = memberDetails.getCertPic();
        if (Utils.checkIsRisk(riskAuditProve)) {
            mShipLeaseCertificate.setWarning(true);
            leaseCertificateUrl = "";
        }
        // A lease-proof reason clears the path and shows the warning, but this slot has no reason
        // row.
        if (!TextUtils.isEmpty(memberDetails.getCertPicRiskReason())) {
            mShipLeaseCertificate.setWarning(true);
            leaseCertificateUrl = "";
        } else {
            if (!TextUtils.isEmpty(leaseCertificateUrl)) {
                mShipLeaseCertificate.setImgUrl(HttpURLConfig.getUrlImage(leaseCertificateUrl));
            }
        }

        //船岸照
        shipAisPicUrl = memberDetails.getAisPic();
        riskAuditAis = memberDetails.getRiskAuditAis();
        if (Utils.checkIsRisk(riskAuditAis)) {
            mShipAisPic.setWarning(true);
            shipAisPicUrl = "";
        }
        if (!TextUtils.isEmpty(memberDetails.getAisPicReason())) {
            mShipAisPic.setWarning(true);
            shipAisPicUrl = "";
            llaisPicReason.setVisibility(View.VISIBLE);
            tvaisPicReason.setText(Utils.formatString(memberDetails.getAisPicReason()));
        } else {
            if (!TextUtils.isEmpty(shipAisPicUrl)) {
                mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
            }
        }
        // Shows the overall reason with one clause per line. Example: "a;b;" loses its final ';'
        // to give "a;b", then becomes "a;\nb", then "a;\nb;". Without the trim, the result would
        // end with a line holding only ';'. The text stays hidden until the reason bar is tapped.
        String reason = memberDetails.getReason();
        if (!TextUtils.isEmpty(reason)) {
            // reason is non-empty here, so reading its last character cannot go out of range.
            boolean isOver = ';' == reason.charAt(reason.length() - 1);

            if (isOver) {
                reason = reason.substring(0, reason.length() - 1);
            }
            reason = reason.replace(";", ";\n") + ";";

            llContent.setText(reason);
            rlReason.setVisibility(View.VISIBLE);
        }
        String remark = memberDetails.getRemark();
        // The counter uses the same limit of 120 as the note field's length filter.
        if (!TextUtils.isEmpty(remark)) {
            noteTv.setText(remark);
            sizeTv.setText("(" + remark.length() + "/120)");
        }
    }

    /**
     * Binds the views and sets up the proof pickers and the relative radios. It runs before
     * initListener and before any details arrive.
     */
    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        tvNext = findViewById(R.id.tv_next);
        mShipContactNumber = findViewById(R.id.ship_contact_number);
        mShipMimis = findViewById(R.id.ship_mimis);
        mShipMimis.setInputType(InputType.TYPE_CLASS_NUMBER);
        mShipSizePic = findViewById(R.id.ship_size_pic);
        mShipOperationPic = findViewById(R.id.ship_operation_pic);
        mShipAirworthinessCertificate = findViewById(R.id.ship_airworthiness_certificate);
        mShipTestCertificate = findViewById(R.id.ship_test_certificate);
        mShipCompetencyCertificate = findViewById(R.id.ship_competency_certificate);
        mShipAnnualReviewCertificate = findViewById(R.id.ship_annual_review_certificate);
        mShipFrontPic = findViewById(R.id.ship_front_pic);
        mShipPersonCarPic = findViewById(R.id.ship_person_car_pic);
        mShipLeaseCertificate = findViewById(R.id.ship_lease_certificate);
        tvViewReasons = findViewById(R.id.tv_view_reasons);
        rlReason = findViewById(R.id.rl_reason);
        llContent = findViewById(R.id.ll_content);

        mShipAisPic = findViewById(R.id.ship_ais_pic);
        llaisPicReason = findViewById(R.id.llaisPicReason);
        tvaisPicReason = findViewById(R.id.tvaisPicReason);
        lljianyanPicReason = findViewById(R.id.lljianyanPicReason);
        tvjianyanPicReason = findViewById(R.id.tvjianyanPicReason);
        llshihangPicReason = findViewById(R.id.llshihangPicReason);
        tvshihangPicReason = findViewById(R.id.tvshihangPicReason);
        llchicunPicReason = findViewById(R.id.llchicunPicReason);
        tvchicunPicReason = findViewById(R.id.tvchicunPicReason);
        llyingyunPicReason = findViewById(R.id.llyingyunPicReason);
        tvyingyunPicReason = findViewById(R.id.tvyingyunPicReason);
        llnianshenPicReason = findViewById(R.id.llnianshenPicReason);
        tvnianshenPicReason = findViewById(R.id.tvnianshenPicReason);
        llshirenPicReason = findViewById(R.id.llshirenPicReason);
        tvshirenPicReason = findViewById(R.id.tvshirenPicReason);
        llpersonShipcertificate = findViewById(R.id.ll_person_car_pic_reason);
        tvPersonShipPicReason = findViewById(R.id.tv_person_car_reason);
        mShipName = findViewById(R.id.et_ship_name);
        ship_owner = findViewById(R.id.et_ship_owner);
        ship_proof1 = findViewById(R.id.ship_proof1);
        ship_proof2 = findViewById(R.id.ship_proof2);
        ship_proof3 = findViewById(R.id.ship_proof3);
        rb_is_own = findViewById(R.id.rb_is_own);
        rb_is_not_own = findViewById(R.id.rb_is_not_own);
        ll_prove_material = findViewById(R.id.ll_prove_material);
        ll_not_owner = findViewById(R.id.ll_not_owner);
        ll_upload_prove_stuff = findViewById(R.id.ll_upload_prove_stuff);
        rb_relation1 = findViewById(R.id.rb_relation1);
        rb_relation2 = findViewById(R.id.rb_relation2);
        rb_relation3 = findViewById(R.id.rb_relation3);
        ll_proof1_Reason = findViewById(R.id.ll_proof1_Reason);
        tv_proof1_Reason = findViewById(R.id.tv_proof1_Reason);
        ll_proof2_Reason = findViewById(R.id.ll_proof2_Reason);
        tv_proof2_Reason = findViewById(R.id.tv_proof2_Reason);
        ll_proof3_Reason = findViewById(R.id.ll_proof3_Reason);
        tv_proof3_Reason = findViewById(R.id.tv_proof3_Reason);

        rb_is_not_own_qins = findViewById(R.id.rb_is_not_own_qins);
        rb_is_own_qins = findViewById(R.id.rb_is_own_qins);
        ship_proof1_qins = findViewById(R.id.ship_proof1_qins);
        ll_proof1_qins_Reason = findViewById(R.id.ll_proof1_qins_Reason);
        tv_proof1_qins_Reason = findViewById(R.id.tv_proof1_qins_Reason);
        noteTv = findViewById(R.id.noteTv);
        sizeTv = findViewById(R.id.sizeTv);

        // With this filter in place, afterTextChanged sees at most 120 characters, so the counter
        // reads from (0/120) to (120/120).
        InputFilter[] filters = {new InputFilter.LengthFilter(120)};
        noteTv.setFilters(filters);
        noteTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 120) {
                    return;
                }

                sizeTv.setText("(" + s.length() + "/120)");
            }
        });

        // The relative radios write domesticRelation directly. Only the side that becomes checked
        // acts, so each switch between them runs exactly one branch.
        rb_is_own_qins.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                domesticRelation = "1";
                ship_proof1_qins.setVisibility(View.VISIBLE);

                ship_proof1_qins.setTitle("亲属关系证明");
            }
        });

        rb_is_not_own_qins.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                domesticRelation = "0";
                ship_proof1_qins.setVisibility(View.GONE);
            }
        });
        // By their titles, three proof views take five photos each, and ship_proof3 is raised to
        // ten. The select handlers below ask only for the room that is left.
        ship_proof1.setCanSelectDelete(true);
        ship_proof1.setTitle("挂靠证明");
        ship_proof1.setTipsVisible(false);
        ship_proof1.setMaxCountTitle("(≦5张照片)");
        ship_proof2.setCanSelectDelete(true);
        ship_proof2.setTitle("购买证明");
        ship_proof2.setTipsVisible(false);
        ship_proof2.setMaxCountTitle("(≦5张照片)");
        ship_proof3.setCanSelectDelete(true);
        ship_proof3.setTitle("支付证明");
        ship_proof3.setTipsVisible(false);
        ship_proof3.setMaxCount(10);
        ship_proof3.setMaxCountTitle("(≦10张照片)");

        ship_proof1_qins.setCanSelectDelete(true);
        ship_proof1_qins.setTitle("亲属关系证明");
        ship_proof1_qins.setTipsVisible(false);
        ship_proof1_qins.setMaxCountTitle("(≦5张照片)");

        ship_proof1.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Asks the selector for 5 minus the current count; with 3 images that is at most 2
                // more. Code 10000 returns to onActivityResult, which uploads each path, and
                // preview code 10003 returns the position to delete.
                ImageSelector.open(ShipCertificationRejectActivity.this, 5 - ship_proof1.getImgList().size(), true, 10000);
            }

            @Override
            public void onPreviewPhoto(int pos) {
                ImagePreviewActivityV1.start(ShipCertificationRejectActivity.this, ship_proof1.getImgListV1(), pos, true, 10003);
            }
        });
        ship_proof1_qins.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Codes 10010 and 10013 match the relative-proof cases in onActivityResult.
                ImageSelector.open(ShipCertificationRejectActivity.this, 5 - ship_proof1_qins.getImgList().size(), true, 10010);
            }

            @Override
            public void onPreviewPhoto(int pos) {
                ImagePreviewActivityV1.start(ShipCertificationRejectActivity.this, ship_proof1_qins.getImgListV1(), pos, true, 10013);
            }
        });
        ship_proof1_qins.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("请依据亲属关系上传结婚证或户口本。");
            }
        });
        ship_proof2.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Codes 10001 and 10004 match the ship_proof2 cases in onActivityResult.
                ImageSelector.open(ShipCertificationRejectActivity.this, 5 - ship_proof2.getImgList().size(), true, 10001);
            }

            @Override
            public void onPreviewPhoto(int pos) {
                ImagePreviewActivityV1.start(ShipCertificationRejectActivity.this, ship_proof2.getImgListV1(), pos, true, 10004);
            }
        });
        ship_proof3.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // The room for the payment proof is 10 minus the current count; codes 10002 and
                // 10005 match its cases in onActivityResult.
                ImageSelector.open(ShipCertificationRejectActivity.this, 10 - ship_proof3.getImgList().size(), true, 10002);
            }

            @Override
            public void onPreviewPhoto(int pos) {
                ImagePreviewActivityV1.start(ShipCertificationRejectActivity.this, ship_proof3.getImgListV1(), pos, true, 10005);
            }
        });
        ship_proof1.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                // The help text follows the relation currently selected; with no relation chosen,
                // a tap shows nothing.
                if (TextUtils.equals(ownRelation, "1")) {
                    showDialogToast("证明中必须包括挂靠起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                } else if (TextUtils.equals(ownRelation, "2")) {
                    showDialogToast("证明中必须包括租赁起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                } else if (TextUtils.equals(ownRelation, "3")) {
                    showDialogToast("船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                }
            }
        });
        ship_proof2.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
            }
        });
        ship_proof3.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("个体船东支付的购买船舶全款转账记录、首付款和连续近3个月及以上的分期还款转账记录。购买不足3个月的，提供购船日期以来的首付款和分期还款转账记录。");
            }
        });
    }

    /**
     * Enables or disables the ship name, the owner and both radio groups together. Only setData
     * calls it, for ownFlag "1" and "2".
     */
    private void setBaseInfoCanEdit(boolean canEdit) {
        mShipName.setEnabled(canEdit);
        ship_owner.setEnabled(canEdit);
        rb_is_own.setEnabled(canEdit);
        rb_is_not_own.setEnabled(canEdit);
        rb_relation1.setEnabled(canEdit);
        rb_relation2.setEnabled(canEdit);
        rb_relation3.setEnabled(canEdit);
    }

    private void initListener() {
        // All ten single pictures share imageViewListener, which tells them apart by view id.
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

        rb_is_own.setOnCheckedChangeListener((compoundButton, b) -> {
            // The ownership radios keep ownFlag in step with the check. Own is "2" and shows the
            // proof materials; not own is "1" and shows the not-owner section instead.
            if (b) {
                ownFlag = "2";
                ll_prove_material.setVisibility(View.VISIBLE);
                ll_not_owner.setVisibility(View.GONE);
            }
        });
        rb_is_not_own.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                ownFlag = "1";
                ll_prove_material.setVisibility(View.GONE);
                ll_not_owner.setVisibility(View.VISIBLE);
            }

            if (b && canEdit) {
                ll_prove_material.setVisibility(View.GONE);
            }
        });
        rb_relation1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                ownRelation = "1";
                ship_proof1.setTitle("挂靠证明");
                ship_proof2.setVisibility(View.VISIBLE);
            }
        });
        rb_relation2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                ownRelation = "2";
                ship_proof1.setTitle("租赁证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });
        rb_relation3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                ownRelation = "3";
                ship_proof1.setTitle("购买证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });
        // These defaults are applied once at startup. setData may later hide ll_prove_material
        // through the not-own radio listener.
        verifyType = "2";
        ll_upload_prove_stuff.setVisibility(View.VISIBLE); //默认需要上传相关证明
        ll_prove_material.setVisibility(View.VISIBLE); //默认需要上传相关证明
        if (canEdit) {
            ll_prove_material.setVisibility(View.VISIBLE);
        }
        //提交认证信息
        tvNext.setOnClickListener((View v) -> {

            // Each submit sends promote type "4" and the current path fields as they stand. A slot
            // whose upload has not finished still holds its earlier value or "".
            ReqPerfectInof reqPerfectInof = new ReqPerfectInof();
            reqPerfectInof.setApplyId(applyId);
            reqPerfectInof.setPromoteType("4");
            reqPerfectInof.setRemark(noteTv.getText().toString().trim()); //备注
            reqPerfectInof.setEmergencyPhone(mShipContactNumber.getContent()); //联系电话
            reqPerfectInof.setMimisCode(mShipMimis.getContent());
            reqPerfectInof.setChicunPic(shipSizePicUrl); //船舶尺寸图
            reqPerfectInof.setYingyunPic(shipOperationUrl); //船舶营运证图片
            reqPerfectInof.setShihangPic(airworthinessCertificateUrl); //适航证明图
            reqPerfectInof.setJianyanPic(testCertificateUrl); //检验证书
            reqPerfectInof.setShirenPic(competencyCertificateUrl); //适任证 图
            reqPerfectInof.setNianshenPic(annualReviewCertificateUrl); //年审证明图
            reqPerfectInof.setShipFrontPic(frontPicUrl); //船舶正面照
            reqPerfectInof.setPersonShipPic(personCarUrl); //人船合照
            reqPerfectInof.setShippingNm(mShipName.getText().toString());
            reqPerfectInof.setShippingOwner(ship_owner.getText().toString());
            reqPerfectInof.setOwnRelation(ownRelation);//"1":"挂靠", "2":"租赁", "3":"购买",
            reqPerfectInof.setVerifyType(verifyType);
            reqPerfectInof.setAisPic(shipAisPicUrl);
            reqPerfectInof.setOwnFlag(ownFlag);
            reqPerfectInof.setAisPic(shipAisPicUrl);

            // Each proof list is joined into one comma-separated string by getProofUrl; an empty
            // list gives "".
            List<String> imgList1 = ship_proof1.getImgList();
            List<String> imgList2 = ship_proof2.getImgList();
            List<String> imgList3 = ship_proof3.getImgList();
            String imgListUrl1 = getProofUrl(imgList1);
            String imgListUrl2 = getProofUrl(imgList2);
            String imgListUrl3 = getProofUrl(imgList3);

            List<String> imgList4 = ship_proof1_qins.getImgList();
            String imgListUrl4 = getProofUrl(imgList4);
            reqPerfectInof.setDomesticRelation(domesticRelation);//是否是亲属关系 0：否 1：是
            reqPerfectInof.setDomesticRelationCert(imgListUrl4);

            //根据不同的关系提交不同的数据
            if (TextUtils.equals(ownRelation, "1")) { //挂靠关系
                reqPerfectInof.setAttachCert(imgListUrl1);
                reqPerfectInof.setPurchaseCert(imgListUrl2);
                reqPerfectInof.setPaymentCert(imgListUrl3);
            } else if (TextUtils.equals(ownRelation, "2")) { //租赁关系
                reqPerfectInof.setLeaseCert(imgListUrl1);
                reqPerfectInof.setPaymentCert(imgListUrl3);
            } else if (TextUtils.equals(ownRelation, "3")) { //购买关系
                reqPerfectInof.setPurchaseCert(imgListUrl1);
                reqPerfectInof.setPaymentCert(imgListUrl3);
            }
            if (TextUtils.isEmpty(personCarUrl)) { //人船合照不填，走的是弹框数据
                // The SHIP_BOND_LIMIT dictionary entry is fetched with the request attached, so
                // queryDictConfigSuccess can send the same request if the user continues.
                getViewModel().queryDictConfig("SHIP_BOND_LIMIT", reqPerfectInof);
            } else { //人船合照填写
                getViewModel().userPromote(reqPerfectInof);
            }

        });
        appToolber.setRightOnClickListener(v -> {
            // The service phone opens only when the plugin server is available.
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null)
                pluginServer.showLineServerPhone(ShipCertificationRejectActivity.this);
        });
        rlReason.setOnClickListener(v -> {
            // Toggles the reason text and the bar label together, driven by viewReasonsFlag.
            if (viewReasonsFlag) {
                llContent.setVisibility(View.GONE);
                viewReasonsFlag = false;
                tvViewReasons.setText("查看原因");
            } else {
                llContent.setVisibility(View.VISIBLE);
                tvViewReasons.setText("收起原因");
                viewReasonsFlag = true;
            }
        });
    }

    /**
     * Joins the list with commas, without a trailing comma. Example: ["a","b","c"] gives "a,b,c",
     * ["a"] gives "a", and an empty list gives "". The list must not be null, since size() is
     * called on it.
     */
    private String getProofUrl(List<String> imgList) {
        String imgListUrl = "";

        if (imgList.size() > 0) {
            if (imgList.size() == 1) {
                imgListUrl = imgList.get(0);
            } else {
                StringBuilder Imgebuilder = new StringBuilder();
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.size() - 1 == i) {
                        Imgebuilder.append(imgList.get(i));
                    } else {
                        Imgebuilder.append(imgList.get(i));
                        Imgebuilder.append(",");
                    }
                }
                imgListUrl = Imgebuilder.toString();
            }
        }

        return imgListUrl;
    }

    @LiveDataMatch
    public void queryDictConfigSuccess(RspDictConfig rspDictConfig, ReqPerfectInof reqPerfectInof1) {
        // Puts the amount from the dictionary entry into the warning. Continue sends the request
        // carried over from the submit click. Cancel has no listener, so nothing is sent.
        String mesg = "根据监管部门要求，人船合照为必要资料，请务必在提现前补齐，否则运费中" + rspDictConfig.getValue() + "元将暂时无法提现，请知晓！";
        DialogBuilder builder = new DialogBuilder()
                .setTitle("提示")

                .setMessageGravity(mesg, Gravity.CENTER)
                .setCancelText("取消")
                .setOKTextColor("继续", R.color.text_blue)
                .setOkListener((dialog, which) -> {
                    getViewModel().userPromote(reqPerfectInof1);
                });
        showDialog(builder);
    }

    @LiveDataMatch
    public void userPromoteSuccess(BaseRsp<UserPromoteBean> rsp) {
        // Opens the submitted page and closes this one, so Back does not return to the edited
        // form.
        ShipCertificationSubmitSuccessActivity.start(ShipCertificationRejectActivity.this);
        finish();
    }

    @LiveDataMatch
    public void onUserPromoteError(String data) {
        // The message is cut at its first "400" and everything from there on is replaced by the
        // clickable number below; a message without a "400" is kept whole.
        String msg = data == null ? "" : data;
        int cut = msg.indexOf("400");
        String main = cut >= 0 ? msg.substring(0, cut) : msg;
        // Example: "call 400 later" keeps "call " and appends the number, dropping " later". A
        // null message shows only the number.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(main);
        SpannableString spannableString2 = new SpannableString("4000000000");
        // The span covers the whole number and is drawn blue without underline. Its click calls
        // callPhone with the same number.
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PhoneUtil.callPhone(ShipCertificationRejectActivity.this, "4000000000");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3c75ed"));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(spannableString2);
        DialogBuilder builder = new DialogBuilder();
        builder.setMessage(spannableString);
        builder.setOKTextColor("我知道了", R.color.text_blue);
        builder.setHideCancel(true);
        AreasIsRiskDailog.newToastDialog(this).show(builder);
    }

    /**
     * Each branch first stores the slot code that setImageViewData and the uploads rely on: size
     * 0, airworthiness 1, test 2, operation 3, competency 4, annual review 5, front 6,
     * person-and-ship 7, lease 8, AIS 9. A slot with no rejection reason and a path opens a
     * read-only preview; otherwise selectOrPreview runs. Because reasons are never cleared, a
     * rejected slot stays replaceable after it is uploaded again.
     */
    InputViewImage.Listener imageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int id, InputViewImage imageView) {
            if (R.id.ship_size_pic == id) {
                flagPic = 0;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(chicunPicReason) &&
                        !TextUtils.isEmpty(shipSizePicUrl)) {
                    previewPic(shipSizePicUrl);
                } else {
                    selectOrPreview(shipSizePicUrl);
                }
            } else if (R.id.ship_operation_pic == id) {
                flagPic = 3;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(yingyunPicReason) &&
                        !TextUtils.isEmpty(shipOperationUrl)) {
                    previewPic(shipOperationUrl);
                } else {
                    selectOrPreview(shipOperationUrl);
                }
            } else if (R.id.ship_airworthiness_certificate == id) {
                flagPic = 1;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(shihangPicReason) &&
                        !TextUtils.isEmpty(airworthinessCertificateUrl)) {
                    previewPic(airworthinessCertificateUrl);
                } else {
                    selectOrPreview(airworthinessCertificateUrl);
                }
            } else if (R.id.ship_test_certificate == id) {
                flagPic = 2;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(jianyanPicReason) &&
                        !TextUtils.isEmpty(testCertificateUrl)) {
                    previewPic(testCertificateUrl);
                } else {
                    selectOrPreview(testCertificateUrl);
                }
            } else if (R.id.ship_competency_certificate == id) {
                flagPic = 4;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(shirenPicReason) &&
                        !TextUtils.isEmpty(competencyCertificateUrl)) {
                    previewPic(competencyCertificateUrl);
                } else {
                    selectOrPreview(competencyCertificateUrl);
                }
            } else if (R.id.ship_annual_review_certificate == id) {
                flagPic = 5;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(nianshenPicReason) &&
                        !TextUtils.isEmpty(annualReviewCertificateUrl)) {
                    previewPic(annualReviewCertificateUrl);
                } else {
                    selectOrPreview(annualReviewCertificateUrl);
                }
            } else if (R.id.ship_front_pic == id) {
                // The front and person-and-ship photos always go through selectOrPreview, so they
                // can always be replaced.
                flagPic = 6;
                selectOrPreview(frontPicUrl);
            } else if (R.id.ship_person_car_pic == id) {
                flagPic = 7;
                selectOrPreview(personCarUrl);
            } else if (R.id.ship_lease_certificate == id) {
                flagPic = 8;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(certPicRiskReason) &&
                        !TextUtils.isEmpty(leaseCertificateUrl)) {
                    previewPic(leaseCertificateUrl);
                } else {
                    selectOrPreview(leaseCertificateUrl);
                }
            } else if (R.id.ship_ais_pic == id) {
                flagPic = 9;
                //有未通过原因不能预览
                if (TextUtils.isEmpty(aisPicReason) &&
                        !TextUtils.isEmpty(shipAisPicUrl)) {
                    previewPic(shipAisPicUrl);
                } else {
                    selectOrPreview(shipAisPicUrl);
                }
            }
        }
    };

    /**
     * Read-only preview of one picture; an empty path does nothing.
     */
    private void previewPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImagePreviewActivity.start(ShipCertificationRejectActivity.this,
                    Utils.getImageList(url), 0, false);
        }
    }

    /**
     * An empty path opens the source dialog for the slot in flagPic. A filled path opens an
     * editable preview whose result returns as request code 2.
     */
    private void selectOrPreview(String url) {
        if (TextUtils.isEmpty(url)) {
            Utils.showDialog(flagPic, this);
        } else {
            ImagePreviewActivity.start(ShipCertificationRejectActivity.this,
                    Utils.getImageList(url), 0, true, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, before flagPic is touched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Cases 1 and 2 carry a single picture for the slot already chosen in flagPic. The
            // 1000x codes come from the proof pickers and previews set up in initView.
            case 1:
                //相册选择结果
                List<String> urls = ImageSelector.obtainPathResult(data);
                setImageViewData(urls);
                break;
            case 2:
                //单张图片预览结果
                setImageViewData(CollectionsKt.map(ImagePreviewActivity.onActivityResult(data), EImage::getNetUrl));
                break;
            case 10010:
                //亲属关系证明选择结果
                urls = ImageSelector.obtainPathResult(data);
                // flagPic takes the request code before the uploads, so upLoadPicFor records the
                // relative-proof slot for each path. Empty paths are skipped, and a null result
                // ends here.
                flagPic = 10010;
                if (null == urls) {
                    return;
                }

                for (int i = 0; i < urls.size(); i++) {
                    String imagePath = urls.get(i);
                    if (TextUtils.isEmpty(imagePath)) {
                        continue;
                    }
                    upLoadPicFor(imagePath);
                }

                break;
            case 10000:
                //证明1选择结果
                urls = ImageSelector.obtainPathResult(data);
                // Same steps as the relative case, recording slot 10000 so the uploads land in
                // ship_proof1.
                flagPic = 10000;
                if (null == urls) {
                    return;
                }

                for (int i = 0; i < urls.size(); i++) {
                    String imagePath = urls.get(i);
                    if (TextUtils.isEmpty(imagePath)) {
                        continue;
                    }
                    upLoadPicFor(imagePath);
                }

                break;
            case 10001:
                //证明2选择结果
                urls = ImageSelector.obtainPathResult(data);
                // Same steps, recording slot 10001 for ship_proof2.
                flagPic = 10001;
                if (null == urls) {
                    return;
                }
                for (int i = 0; i < urls.size(); i++) {
                    String imagePath = urls.get(i);
                    if (TextUtils.isEmpty(imagePath)) {
                        continue;
                    }
                    upLoadPicFor(imagePath);
                }
                break;
            case 10002:
                //支付证明选择结果
                urls = ImageSelector.obtainPathResult(data);
                // Same steps, recording slot 10002 for the payment proof.
                flagPic = 10002;
                if (null == urls) {
                    return;
                }

                for (int i = 0; i < urls.size(); i++) {
                    String imagePath = urls.get(i);
                    if (TextUtils.isEmpty(imagePath)) {
                        continue;
                    }
                    upLoadPicFor(imagePath);
                }

                break;
            case 10013:
                //亲属关系证明预览删除
                int idx = ImagePreviewActivityV1.obtainCurrentPosition(data);
                // The preview returns the position to remove; -1 is skipped.
                if (idx != -1) {
                    ship_proof1_qins.removeDataAt(idx);
                }
                break;
            case 10003:
                //证明1预览删除
                int idx1 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (idx1 != -1) {
                    ship_proof1.removeDataAt(idx1);
                }
                break;
            case 10004:
                //证明2预览删除
                int idx2 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (idx2 != -1) {
                    ship_proof2.removeDataAt(idx2);
                }
                break;
            case 10005:
                //支付证明预览删除
                int idx3 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (idx3 != -1) {
                    ship_proof3.removeDataAt(idx3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses only the first path, or "" when the list is null or empty. The view is updated at once,
     * but the path field changes only when the upload succeeds; "" is the exception and clears the
     * field immediately. Example: with flagPic 3 and ["/a.jpg"], the operation view shows the file
     * and its upload starts under slot 3.
     */
    private void setImageViewData(List<String> urls) {
        String url = "";
        if (null != urls && urls.size() > 0) {
            url = urls.get(0);
        }

        switch (flagPic) {
            case 0:
                Utils.setImageViewUrl(mShipSizePic, url);
                if (TextUtils.isEmpty(url)) {
                    shipSizePicUrl = "";
                }
                break;
            case 1:
                Utils.setImageViewUrl(mShipAirworthinessCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    airworthinessCertificateUrl = "";
                }
                break;
            case 2:
                Utils.setImageViewUrl(mShipTestCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    testCertificateUrl = "";
                }
                break;
            case 3:
                Utils.setImageViewUrl(mShipOperationPic, url);
                if (TextUtils.isEmpty(url)) {
                    shipOperationUrl = "";
                }
                break;
            case 4:
                Utils.setImageViewUrl(mShipCompetencyCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    competencyCertificateUrl = "";
                }
                break;
            case 5:
                Utils.setImageViewUrl(mShipAnnualReviewCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    annualReviewCertificateUrl = "";
                }
                break;
            case 6:
                Utils.setImageViewUrl(mShipFrontPic, url);
                if (TextUtils.isEmpty(url)) {
                    frontPicUrl = "";
                }
                break;
            case 7:
                Utils.setImageViewUrl(mShipPersonCarPic, url);
                if (TextUtils.isEmpty(url)) {
                    personCarUrl = "";
                }
                break;
            case 8:
                Utils.setImageViewUrl(mShipLeaseCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    leaseCertificateUrl = "";
                }
                break;
            case 9:
                Utils.setImageViewUrl(mShipAisPic, url);
                if (TextUtils.isEmpty(url)) {
                    shipAisPicUrl = "";
                }
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            upLoadPicFor(url);
        }
    }

    @LiveDataMatch
    public void upLoadPicSuccess(File file, String url) {
        // Takes the slot recorded when this file's upload started and removes it, falling back to
        // flagPic if none was recorded. Single slots replace their path. List slots append one
        // EImage and set the list back on the view, so choosing three files adds three images in
        // the order their uploads finish.
        Integer slot = uploadSlots.remove(file.getPath());
        switch (slot != null ? slot : flagPic) {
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
            case 10000:
                EImage eImage = new EImage();
                eImage.setImageId(url);
                ArrayList<EImage> imgListV1 = ship_proof1.getImgListV1();
                imgListV1.add(eImage);
                ship_proof1.setData(imgListV1);
                break;
            case 10010:

                EImage eImage6 = new EImage();
                eImage6.setImageId(url);
                ArrayList<EImage> imgListV6 = ship_proof1_qins.getImgListV1();
                imgListV6.add(eImage6);
                ship_proof1_qins.setData(imgListV6);
                break;
            case 10001:

                EImage eImage1 = new EImage();
                eImage1.setImageId(url);
                ArrayList<EImage> imgListV2 = ship_proof2.getImgListV1();
                imgListV2.add(eImage1);
                ship_proof2.setData(imgListV2);
                break;
            case 10002:
                EImage eImage2 = new EImage();
                eImage2.setImageId(url);
                ArrayList<EImage> imgListV3 = ship_proof3.getImgListV1();
                imgListV3.add(eImage2);
                ship_proof3.setData(imgListV3);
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
        }
    }

    @LiveDataMatch
    public void onAddShippingApply(BaseRsp<ResultData> data) {
        //完善成功提示页
        ShipCarCertificationSubmitSuccessActivity.start(ShipCertificationRejectActivity.this);
        finish();
    }

}
