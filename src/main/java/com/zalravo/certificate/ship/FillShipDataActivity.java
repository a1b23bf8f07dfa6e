/*
 * Drives the form where a ship owner completes certification data: it loads the member's saved
 * details, shows each stored image with its audit warning or rejection reason, lets the user
 * replace images, and submits everything as one ReqPerfectInof. onCreate builds the views,
 * registers listeners, and then asks the view model for details, which come back through
 * onMemberDetailSuccess into setData. Clicking an image sets flagPic to a slot code before picking
 * or previewing. onActivityResult and setImageViewData then start an upload, and upLoadPicSuccess
 * writes the returned server path into that slot's String field or proof list. The submit handler
 * reads those fields and the proof views into the request.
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
import android.widget.ImageView;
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
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.utils.imgloader.Options;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class FillShipDataActivity extends AbstractLifecycleActivity<CertificateModel> {

    private AppToolber appToolber;
    private ImageView mIdCardFrontView;
    private ImageView mIdCardFrontWarning;
    private LinearLayout llIdCardFrontReason;
    private TextView tvIdCardFrontReason;
    /**
     * Server path of the front ID card image. HttpURLConfig.getUrlImage turns it into a URL for
     * display, and submit sends it as is. setData empties it when the image is flagged or
     * rejected, and submit refuses to send while it is empty, so the user must upload a new
     * picture first.
     */
    private String idCardFrontUrl;
    /**
     * Audit flag for the front ID card, tested with Utils.checkIsRisk in setData; a positive check
     * empties idCardFrontUrl and shows the warning icon.
     */
    private String riskIdCardFront;
    private ImageView mIdCardBackView;
    private ImageView mIdCardBackWarning;
    private LinearLayout llIdCardBackReason;
    private TextView tvIdCardBackReason;
    /**
     * Same rules as idCardFrontUrl, for the back side of the ID card; submit checks it right after
     * the front.
     */
    private String idCardBackUrl;
    private String riskIdCardBack;
    private TextView tvNext;
    /**
     * The text in these two inputs is read only when the user taps next; setData fills them only
     * when the server value is non-empty.
     */
    private InputViewEdit mShipContactNumber;
    private InputViewEdit mShipMimis;
    private InputViewImage mShipSizePic;
    /**
     * Each InputViewImage is paired with a String holding its server image path. setData fills the
     * path, upLoadPicSuccess overwrites it, setImageViewData empties it when the image is removed,
     * and submit copies it into the request. An empty string means the slot has no usable image.
     */
    private String shipSizePicUrl;
    private InputViewImage mShipOperationPic;
    private String shipOperationUrl;
    private InputViewImage mShipAirworthinessCertificate;
    private String airworthinessCertificateUrl;
    private InputViewImage mShipTestCertificate;
    private String testCertificateUrl;
    private InputViewImage mShipCompetencyCertificate;
    private String competencyCertificateUrl;
    private InputViewImage mShipAnnualReviewCertificate;
    private String annualReviewCertificateUrl;
    private InputViewImage mShipFrontPic;
    private String frontPicUrl;
    private InputViewImage mShipPersonCarPic;
    private String personCarUrl;
    private TextView tvViewReasons;
    /**
     * rlReason is the bar that holds the combined audit reason, and llContent is the text it
     * expands or collapses; both stay hidden unless setData receives a non-empty reason.
     */
    private RelativeLayout rlReason;
    private TextView llContent;
    private InputViewImage mShipAisPic;
    private String shipAisPicUrl;

    /**
     * Last non-null details passed to onMemberDetailSuccess.
     */
    private MemberDetails remoteData;

    private LinearLayout llaisPicReason;
    private LinearLayout llpersonShipcertificate;
    private TextView tvaisPicReason;
    private TextView tvPersonShipPicReason;
    private LinearLayout lljianyanPicReason;
    private LinearLayout llshihangPicReason;
    private TextView tvjianyanPicReason;
    private TextView tvshihangPicReason;
    private LinearLayout llchicunPicReason;
    private LinearLayout llyingyunPicReason;
    private LinearLayout llnianshenPicReason;
    private LinearLayout llshirenPicReason;
    private TextView tvchicunPicReason;
    private TextView tvyingyunPicReason;
    private TextView tvnianshenPicReason;
    private TextView tvshirenPicReason;

    /**
     * noteTv holds the free remark, capped at 120 characters by the filter in initListener; sizeTv
     * shows the count as "(n/120)".
     */
    private EditText noteTv, mShipName;
    private TextView sizeTv;

    /**
     * Audit flags read from the member details in setData, one per image group; riskAuditProve is
     * only stored.
     */
    private String riskAuditShihang;
    private String riskAuditJianyan;
    private String riskAuditChicun;
    private String riskAuditYingyun;
    private String riskAuditNianshen;
    private String riskAuditProve;
    private String riskAuditPersonShip;
    private String riskAuditAis;
    /**
     * True while the reason text is expanded; starts false, so the first tap on rlReason expands
     * it.
     */
    private boolean viewReasonsFlag;
    /**
     * Apply id from the member details, sent with every submit; it stays null until details
     * arrive.
     */
    private String applyId;
    /**
     * Ownership code sent on submit. setData handles "0", "1" and "2"; the ownership radio
     * listeners write "2" for owner and "1" for not owner.
     */
    private String ownFlag = "1";
    /**
     * Verification type sent on submit; initListener sets it to "2" again, and nothing else
     * changes it.
     */
    private String verifyType = "2";
    /**
     * Relation code "1", "2" or "3". It decides the title of ship_proof1, whether ship_proof2 is
     * shown, which server list fills the proof views, and which request fields receive the proof
     * URLs on submit.
     */
    private String ownRelation = "1";
    private String shippingId;
    /**
     * Gates the visibility changes of ll_prove_material in the ownership radio listeners; it
     * starts false, and the handlers here do not set it.
     */
    private boolean canEdit = false;
    /**
     * Set to true when setData receives ownFlag "2".
     */
    private boolean showOwenFlag= false;
    private EditText ship_owner;
    private ShipUpImageFiveView ship_proof1;
    private ShipUpImageFiveView ship_proof2;
    private ShipUpImageFiveView ship_proof3;
    private LinearLayout ll_proof1_Reason;
    private TextView tv_proof1_Reason;
    private LinearLayout ll_proof2_Reason;
    private TextView tv_proof2_Reason;
    private LinearLayout ll_proof3_Reason;
    private TextView tv_proof3_Reason;
    private RadioButton rb_is_own;
    private RadioButton rb_is_not_own;
    private LinearLayout ll_prove_material;
    private LinearLayout ll_is_owne;
    private LinearLayout ll_not_owner;
    private LinearLayout ll_upload_prove_stuff;
    /**
     * Rejection reasons copied from the member details. imageViewListener reads them at click
     * time: a slot with no reason and an existing URL opens a read-only preview, and any other
     * slot opens the picker or an editable preview.
     */
    private String aisPicReason;
    private String shihangPicReason;
    private String chicunPicReason;
    private String yingyunPicReason;
    private String shirenPicReason;
    private String nianshenPicReason;
    private String jianyanPicReason;
    private String personShipPicReason;
    private String certPicRiskReason;

    /**
     * Computed once when the activity object is created, from the login's user type ("16" or "5").
     * When true, the kinship section is hidden and its reason is never shown.
     */
    boolean  company=  TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType())||TextUtils.equals("5",CommServer.getUserServer().getLogin().getUserType());

    private LinearLayout is_qinshu_ll ;
    private RadioButton rb_is_not_own_qins;
    private RadioButton rb_is_own_qins;
    private ShipUpImageFiveView ship_proof1_qins;
    /**
     * Kinship flag sent on submit: "1" shows the kinship proof view and "0" hides it. setData
     * loads it from the server, and the kinship radio listeners overwrite it when their state
     * changes.
     */
    private String domesticRelation="0";
    private LinearLayout ll_proof1_qins_Reason;
    private TextView tv_proof1_qins_Reason;

    /**
     * Starts the activity with no extras, so all data comes from the member detail request in
     * onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FillShipDataActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initListener, because the listeners are attached to views it
        // looks up. The detail request comes last, so every listener is in place before setData
        // checks radio buttons and fills fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_ship_data_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
        initListener();
        getViewModel().getMemberDetail();
    }


    @LiveDataMatch
    public void onMemberDetailSuccess(MemberDetails memberDetails) {
        // A null result leaves the form as the layout defines it, with applyId still unset.
        if (memberDetails == null) {
            return;
        }
        remoteData = memberDetails;
        applyId = memberDetails.getApplyId();
        setData(memberDetails);
    }


    /**
     * 设置数据
     */
    private void setData(MemberDetails memberDetails) {
        //是否亲属
         domesticRelation = memberDetails.getDomesticRelation();
         // The "is kin" radio is checked only when the server says "1" and the user is not a
         // company; company users always get "not kin". Checking a radio fires the listener
         // registered in initView, which also writes domesticRelation.
         if(TextUtils.equals("1",domesticRelation)&&!company){
             rb_is_own_qins.setChecked(true);
             ship_proof1_qins.setVisibility(View.VISIBLE);
         }else{
             rb_is_not_own_qins.setChecked(true);
             ship_proof1_qins.setVisibility(View.GONE);
         }

        // The reasons are stored in fields, not locals, because imageViewListener reads them later
        // to choose between preview and replace.
        aisPicReason = memberDetails.getAisPicReason();
        shihangPicReason = memberDetails.getShihangPicReason();
        chicunPicReason = memberDetails.getChicunPicReason();
        yingyunPicReason = memberDetails.getYingyunPicReason();
        shirenPicReason = memberDetails.getShirenPicReason();
        nianshenPicReason = memberDetails.getNianshenPicReason();
        certPicRiskReason = memberDetails.getCertPicRiskReason();

        personShipPicReason = memberDetails.getPersonShipPicReason();

        shipAisPicUrl = memberDetails.getAisPic();

        shippingId = memberDetails.getShippingId();
        // Saved details that already include an AIS picture switch the toolbar title; otherwise
        // the layout's title stays.
        if(!TextUtils.isEmpty(shipAisPicUrl)) {
            appToolber.setTitle("认证资料完善页");
        }


        String remake = memberDetails.getRemark();
        // Example: a saved remark "ok" shows "ok" with the counter "(2/120)". An empty remark
        // leaves both the note and the counter untouched.
        if (!TextUtils.isEmpty(remake)) {
            noteTv.setText(remake);
            sizeTv.setText("(" + remake.length() + "/120)");
        }

        //是否拥有船舶所有权
        ownFlag=memberDetails.getOwnFlag();
        // "0" freezes both ownership radios as they are. "1" checks "not owner" and locks the base
        // info. "2" checks "owner" and unlocks it. Any other value changes nothing here, and
        // ownFlag keeps that value for submit.
        if (TextUtils.equals("0", ownFlag)) {
            rb_is_own.setEnabled(false);
            rb_is_not_own.setEnabled(false);
        }else if (TextUtils.equals("1", ownFlag)) {
            rb_is_not_own.setChecked(true);
            ll_not_owner.setVisibility(View.VISIBLE);
            ll_is_owne.setVisibility(View.GONE);
            // Disables ship name, owner name, and both radio groups, so a non-owner cannot change
            // base data; "2" enables them.
            setBaseInfoCanEdit(false);
        }else if(TextUtils.equals("2", ownFlag)){
            rb_is_own.setChecked(true);
            ll_not_owner.setVisibility(View.GONE);
            ll_is_owne.setVisibility(View.VISIBLE);
            showOwenFlag = true;
            setBaseInfoCanEdit(true);
        }

        //船东关系
        if(TextUtils.equals("1",ownRelation=memberDetails.getOwnRelation())){
            rb_relation1.setChecked(true);
            ship_proof1.setTitle("挂靠证明");
            ship_proof2.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("2",ownRelation)){
            rb_relation2.setChecked(true);
            ship_proof1.setTitle("租赁证明");
            ship_proof2.setVisibility(View.GONE);
        }else if(TextUtils.equals("3",ownRelation)){
            rb_relation3.setChecked(true);
            ship_proof1.setTitle("购买证明");
            ship_proof2.setVisibility(View.GONE);
        }
        // The proof upload area is made visible whatever the relation code is.
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);

        //船舶名称
        String cpmc = memberDetails.getShippingNm();
        if (!TextUtils.isEmpty(cpmc)) {
            mShipName.setText(cpmc);
        }
        //船主姓名
        String shipOwner = memberDetails.getShippingOwner();
        if (!TextUtils.isEmpty(shipOwner)) {
            ship_owner.setText(shipOwner);
        }


        //紧急联系人电话
        String shipMobile = memberDetails.getEmergencyNumber();
        if (!TextUtils.isEmpty(shipMobile)) {
            mShipContactNumber.setContent(shipMobile);
        }
        //mimis编码
        String mimisCode = memberDetails.getMimisCode();
        if (!TextUtils.isEmpty(mimisCode)) {
            mShipMimis.setContent(mimisCode);
        }
        //身份证正面
        idCardFrontUrl = memberDetails.getFronIdCardPic();
        // The front ID card follows the same pattern as every image slot below. A positive audit
        // flag empties the URL and shows the warning. A non-empty rejection reason also empties
        // it, shows the reason row, and skips loading. Only when there is no reason is the stored
        // URL loaded, and then only if the audit check left it non-empty.
        riskIdCardFront = memberDetails.getRiskAuditFronIdCard();
        if (Utils.checkIsRisk(riskIdCardFront)) {
            idCardFrontUrl = "";
            mIdCardFrontWarning.setVisibility(View.VISIBLE);
        }
        String frontIdCardFrontReason = memberDetails.getFrontIdCardPicReason();
        if(!TextUtils.isEmpty(frontIdCardFrontReason)){
            idCardFrontUrl = "";
            mIdCardFrontWarning.setVisibility(View.VISIBLE);
            llIdCardFrontReason.setVisibility(View.VISIBLE);
            tvIdCardFrontReason.setText(Utils.formatString(frontIdCardFrontReason));
        }else {
            if (!TextUtils.isEmpty(idCardFrontUrl)) {
                ImgUtil.loadUrl(mIdCardFrontView, HttpURLConfig.getUrlImage(idCardFrontUrl),
                        Options.creator().setError(R.drawable.base_img_error_defualt).setPlaceholder(R.drawable.base_img_placeholder_defualt));
            }
        }
        //身份证反面
        idCardBackUrl = memberDetails.getBackIdCardPic();
        // Same steps as the front side, using the back side's flag, reason, and views.
        riskIdCardBack = memberDetails.getRiskAuditBackIdCard();
        if (Utils.checkIsRisk(riskIdCardBack)) {
            idCardBackUrl = "";
            mIdCardBackWarning.setVisibility(View.VISIBLE);
        }
        String backIdCardPicReason = memberDetails.getBackIdCardPicReason();

        if(!TextUtils.isEmpty(backIdCardPicReason)) {
            idCardBackUrl = "";
            mIdCardBackWarning.setVisibility(View.VISIBLE);
            llIdCardBackReason.setVisibility(View.VISIBLE);
            tvIdCardBackReason.setText(Utils.formatString(backIdCardPicReason));
        }else {
            if (!TextUtils.isEmpty(idCardBackUrl)) {
                ImgUtil.loadUrl(mIdCardBackView, HttpURLConfig.getUrlImage(idCardBackUrl),
                        Options.creator().setError(R.drawable.base_img_error_defualt).setPlaceholder(R.drawable.base_img_placeholder_defualt));
            }
        }
        //船长证件照
        shipSizePicUrl = memberDetails.getChicunPic();
        // From here on, each InputViewImage slot uses setWarning instead of a separate icon, but
        // the clearing rules match the ID cards: a flag or a reason empties the URL, so the
        // submitted value is empty until the user replaces the picture.
        riskAuditChicun = memberDetails.getRiskAuditChicun();
        if (Utils.checkIsRisk(riskAuditChicun)) {
            mShipSizePic.setWarning(true);
            shipSizePicUrl = "";
        }

        if(!TextUtils.isEmpty(chicunPicReason)) {
            mShipSizePic.setWarning(true);
            shipSizePicUrl = "";
            llchicunPicReason.setVisibility(View.VISIBLE);
            tvchicunPicReason.setText(Utils.formatString(chicunPicReason));
        }else {
            if (!TextUtils.isEmpty(shipSizePicUrl)) {
                mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
            }
        }

        //船舶证件照
        shipOperationUrl = memberDetails.getYingyunPic();
        // Operation picture: same flag-then-reason steps as the size picture.
        riskAuditYingyun = memberDetails.getRiskAuditYingyun();
        if (Utils.checkIsRisk(riskAuditYingyun)) {
            mShipOperationPic.setWarning(true);
            shipOperationUrl = "";
        }
        if(!TextUtils.isEmpty(yingyunPicReason)) {
            mShipOperationPic.setWarning(true);
            shipOperationUrl = "";
            llyingyunPicReason.setVisibility(View.VISIBLE);
            tvyingyunPicReason.setText(Utils.formatString(yingyunPicReason));
        }else {
            if (!TextUtils.isEmpty(shipOperationUrl)) {
                mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
            }
        }
        //适航证书
        airworthinessCertificateUrl = memberDetails.getShihangPic();
        // Airworthiness certificate: same flag-then-reason steps.
        riskAuditShihang = memberDetails.getRiskAuditShihang();
        if (Utils.checkIsRisk(riskAuditShihang)) {
            mShipAirworthinessCertificate.setWarning(true);
            airworthinessCertificateUrl = "";
        }

        if(!TextUtils.isEmpty(shihangPicReason)) {
            mShipAirworthinessCertificate.setWarning(true);
            airworthinessCertificateUrl = "";

            llshihangPicReason.setVisibility(View.VISIBLE);
            tvshihangPicReason.setText(Utils.formatString(shihangPicReason));
        }else {
            if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
                mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
            }
        }
        //船运检验合格证书
        testCertificateUrl = memberDetails.getJianyanPic();
        // jianyanPicReason is filled here from the details, not with the other reasons above. The
        // click handler still sees it because setData runs before any image can be tapped on
        // loaded data.
        riskAuditJianyan = memberDetails.getRiskAuditJianyan();
        if (Utils.checkIsRisk(riskAuditJianyan)) {
            mShipTestCertificate.setWarning(true);
            testCertificateUrl = "";
        }
        String jianyanReason = jianyanPicReason = memberDetails.getJianyanPicReason();
        if(!TextUtils.isEmpty(jianyanReason)) {
            mShipTestCertificate.setWarning(true);
            testCertificateUrl = "";
            lljianyanPicReason.setVisibility(View.VISIBLE);
            tvjianyanPicReason.setText(Utils.formatString(jianyanReason));
        }else {
            if (!TextUtils.isEmpty(testCertificateUrl)) {
                mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
            }
        }
        //适任证书
        competencyCertificateUrl = memberDetails.getShirenPic();

        if(!TextUtils.isEmpty(shirenPicReason)) {
            mShipCompetencyCertificate.setWarning(true);
            competencyCertificateUrl = "";
            llshirenPicReason.setVisibility(View.VISIBLE);
            tvshirenPicReason.setText(Utils.formatString(shirenPicReason));
        }else {
            if (!TextUtils.isEmpty(competencyCertificateUrl)) {
                mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
            }
        }
        //船舶年审合格证书
        riskAuditNianshen = memberDetails.getRiskAuditNianshen();
        annualReviewCertificateUrl = memberDetails.getNianshenPic();
        if (Utils.checkIsRisk(riskAuditNianshen)) {
            mShipAnnualReviewCertificate.setWarning(true);
            annualReviewCertificateUrl = "";
        }

        if(!TextUtils.isEmpty(nianshenPicReason)) {
            mShipAnnualReviewCertificate.setWarning(true);
            annualReviewCertificateUrl = "";
            llnianshenPicReason.setVisibility(View.VISIBLE);
            tvnianshenPicReason.setText(Utils.formatString(nianshenPicReason));
        }else {
            if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
                mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
            }
        }
        //船正面照
        frontPicUrl = memberDetails.getShipFrontPic();
        if (!TextUtils.isEmpty(frontPicUrl)) {
            mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
        }
        //船东个人近期照
        personCarUrl = memberDetails.getPersonShipPic();
        // Here the warning and reason only mark the image. personCarUrl is kept and loaded in
        // every case, so submit sends the old path unless the user replaces it.
        riskAuditPersonShip = memberDetails.getRiskAuditPersonShip();
        if (Utils.checkIsRisk(riskAuditPersonShip)) {
            mShipPersonCarPic.setWarning(true);
        }
        String personShipReason = memberDetails.getPersonShipPicReason();
        if(!TextUtils.isEmpty(personShipReason)) {
            mShipPersonCarPic.setWarning(true);
            llpersonShipcertificate.setVisibility(View.VISIBLE);
            tvPersonShipPicReason.setText(Utils.formatString(personShipReason));

        }
        if (!TextUtils.isEmpty(personCarUrl)) {
            mShipPersonCarPic.setImgUrl(HttpURLConfig.getUrlImage(personCarUrl));
        }

        riskAuditProve = memberDetails.getRiskAuditProve();
        //ais
        shipAisPicUrl = memberDetails.getAisPic();
        riskAuditAis = memberDetails.getRiskAuditAis();
        if (Utils.checkIsRisk(riskAuditAis)) {
            mShipAisPic.setWarning(true);
            shipAisPicUrl = "";
        }
        if(!TextUtils.isEmpty(aisPicReason)) {
            mShipAisPic.setWarning(true);
            shipAisPicUrl = "";
            llaisPicReason.setVisibility(View.VISIBLE);
            tvaisPicReason.setText(Utils.formatString(aisPicReason));

        }else {
            if (!TextUtils.isEmpty(shipAisPicUrl)) {
                mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
            }
        }

        String reason = memberDetails.getReason();
        // Joins the reason entries one per line. Example: "a;b;" loses its trailing ';' to give
        // "a;b", becomes "a;\nb", and ends as "a;\nb;". A reason of only ";" becomes ";". charAt
        // is reached only for non-empty text.
        if (!TextUtils.isEmpty(reason)) {
            if (reason.charAt(reason.length() - 1) == ';') {
                reason = reason.substring(0, reason.length() - 1);
            }
            reason = reason.replace(";", ";\n");
            reason = reason + ";";

            llContent.setText(reason);
            rlReason.setVisibility(View.VISIBLE);
        }

        // Each proof list goes through the same conversion: entries with an empty picture URL are
        // dropped, each other URL becomes an EImage id, and entries whose risk is "1" get a tinted
        // background. A null or empty server list gives an empty list.
        ArrayList<ShipEImage> shipApplyBindingList = memberDetails.getAttachCertList();
        ArrayList<EImage> shipApplyBindingList1 = new ArrayList<>();
        if (shipApplyBindingList != null && shipApplyBindingList.size() > 0) {
            for (int i = 0; i < shipApplyBindingList.size(); i++) {
                String picUrl = shipApplyBindingList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(shipApplyBindingList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    shipApplyBindingList1.add(eImage);
                }
            }
        }

        ArrayList<ShipEImage> shipLeaseBindingList = memberDetails.getLeaseCertList();
        ArrayList<EImage> shipLeaseBindingList1 = new ArrayList<>();
        if (shipLeaseBindingList != null && shipLeaseBindingList.size() > 0) {
            for (int i = 0; i < shipLeaseBindingList.size(); i++) {
                String picUrl = shipLeaseBindingList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(shipLeaseBindingList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    shipLeaseBindingList1.add(eImage);
                }
            }
        }

        ArrayList<ShipEImage> shipPurchaseBindingList = memberDetails.getPurchaseCertList();
        ArrayList<EImage> shipPurchaseBindingList1 = new ArrayList<>();
        if (shipPurchaseBindingList != null && shipPurchaseBindingList.size() > 0) {
            for (int i = 0; i < shipPurchaseBindingList.size(); i++) {
                String picUrl = shipPurchaseBindingList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(shipPurchaseBindingList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    shipPurchaseBindingList1.add(eImage);
                }
            }
        }

        ArrayList<ShipEImage> shipPaymentBindingList = memberDetails.getPaymentCertList();
        ArrayList<EImage> shipPaymentBindingList1 = new ArrayList<>();
        if (shipPaymentBindingList != null && shipPaymentBindingList.size() > 0) {
            for (int i = 0; i < shipPaymentBindingList.size(); i++) {
                String picUrl = shipPaymentBindingList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(shipPaymentBindingList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    shipPaymentBindingList1.add(eImage);
                }
            }
        }

        //亲属关系证明图片
        ArrayList<ShipEImage> domesticRelationCertList = memberDetails.getDomesticRelationCertList();
        ArrayList<EImage> domesticRelationCertList1 = new ArrayList<>();
        if (domesticRelationCertList != null && domesticRelationCertList.size() > 0) {
            for (int i = 0; i < domesticRelationCertList.size(); i++) {
                String picUrl = domesticRelationCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(domesticRelationCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    domesticRelationCertList1.add(eImage);
                }
            }
        }
        // The kinship images are set even when the view is hidden, so switching to "is kin" later
        // shows what was saved.
        ship_proof1_qins.setData(domesticRelationCertList1);

        String domesticRelationCertReason = memberDetails.getDomesticRelationCertReason();
        // A kinship reason is shown only for non-company users; otherwise the warning is reset to
        // false.
        if (!TextUtils.isEmpty(domesticRelationCertReason)&&!company) {
            ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
            tv_proof1_qins_Reason.setText(Utils.formatString(domesticRelationCertReason));
            ship_proof1_qins.setWarning(true);
        } else {
            ship_proof1_qins.setWarning(false);
        }


        // The saved lists go into the two shared proof views according to the relation. "1" puts
        // the affiliation list in ship_proof1 and the purchase list in ship_proof2. "2" puts the
        // lease list in ship_proof1. "3" puts the purchase list in ship_proof1. For any other code
        // neither view gets data or a warning.
        if(TextUtils.equals(ownRelation,"1")){
            //挂靠协议
            String attachCertReason = memberDetails.getAttachCertReason();
            if (!TextUtils.isEmpty(attachCertReason)) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(attachCertReason));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(shipApplyBindingList1);
            //船舶购船协议（如：购船贷款合同、船舶买卖合同）
            String purchaseCertReason = memberDetails.getPurchaseCertReason();
            if (!TextUtils.isEmpty(purchaseCertReason)) {
                ll_proof2_Reason.setVisibility(View.VISIBLE);
                tv_proof2_Reason.setText(Utils.formatString(purchaseCertReason));
                ship_proof2.setWarning(true);
            } else {
               ship_proof2.setWarning(false);
            }
            ship_proof2.setData(shipPurchaseBindingList1);
        }else  if(TextUtils.equals(ownRelation,"2")){
            //船舶租赁协议
            String leaseCertReason = memberDetails.getLeaseCertReason();
            if (!TextUtils.isEmpty(leaseCertReason)) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(leaseCertReason));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(shipLeaseBindingList1);
        }else if(TextUtils.equals(ownRelation,"3")){
            //船舶购船协议（如：购船贷款合同、船舶买卖合同）
            String purchaseCertReason = memberDetails.getPurchaseCertReason();
            if (!TextUtils.isEmpty(purchaseCertReason)) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(purchaseCertReason));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(shipPurchaseBindingList1);
        }

        //支付证明材料
        String paymentCertReason = memberDetails.getPaymentCertReason();
        if (!TextUtils.isEmpty(paymentCertReason)) {
            ll_proof3_Reason.setVisibility(View.VISIBLE);
            tv_proof3_Reason.setText(Utils.formatString(paymentCertReason));
            ship_proof3.setWarning(true);
        } else {
            ship_proof3.setWarning(false);
        }
        ship_proof3.setData(shipPaymentBindingList1);
    }

    /**
     * The three relation radios, "1" to "3"; they are used by setData, setBaseInfoCanEdit, and the
     * listeners.
     */
    private RadioButton rb_relation1;
    private RadioButton rb_relation2;
    private RadioButton rb_relation3;
    /**
     * Only looks up views and sets static configuration; no server data is available yet.
     * rb_relation1 to 3 must be assigned here before setBaseInfoCanEdit can run.
     */
    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        //亲属关系判断
        is_qinshu_ll = findViewById(R.id.is_qinshu_ll);

        mIdCardFrontView = findViewById(R.id.ship_person_idcard_front);
        mIdCardFrontWarning = findViewById(R.id.warning_front_id_card);

        llIdCardFrontReason = findViewById(R.id.ll_front_idcard_reason);
        tvIdCardFrontReason = findViewById(R.id.tv_front_idcard_reason);

        mIdCardBackView = findViewById(R.id.ship_person_idcard_back);
        mIdCardBackWarning = findViewById(R.id.warning_back_id_card);

        llIdCardBackReason = findViewById(R.id.ll_back_idcard_reason);
        tvIdCardBackReason = findViewById(R.id.tv_back_idcard_reason);

        tvNext = findViewById(R.id.tv_next);

        mShipContactNumber = findViewById(R.id.ship_contact_number);

        mShipMimis = findViewById(R.id.ship_mimis);
        // The MIMIS field takes digits.
        mShipMimis.setInputType(InputType.TYPE_CLASS_NUMBER);

        mShipSizePic = findViewById(R.id.ship_size_pic);
        mShipOperationPic = findViewById(R.id.ship_operation_pic);
        mShipAirworthinessCertificate = findViewById(R.id.ship_airworthiness_certificate);
        mShipTestCertificate = findViewById(R.id.ship_test_certificate);
        mShipCompetencyCertificate = findViewById(R.id.ship_competency_certificate);
        mShipAnnualReviewCertificate = findViewById(R.id.ship_annual_review_certificate);
        mShipFrontPic = findViewById(R.id.ship_front_pic);
        mShipPersonCarPic = findViewById(R.id.ship_car_pic);

        tvViewReasons = findViewById(R.id.tv_view_reasons);
        rlReason = findViewById(R.id.rl_reason);
        llContent = findViewById(R.id.ll_content);
        mShipAisPic = findViewById(R.id.ship_ais_pic);
        llaisPicReason = findViewById(R.id.llaisPicReason);
        tvaisPicReason = findViewById(R.id.tvaisPicReason);
        llpersonShipcertificate= findViewById(R.id.ll_person_car_pic_reason);
        tvPersonShipPicReason= findViewById(R.id.tv_person_car_reason);

        lljianyanPicReason = findViewById(R.id.lljianyanPicReason);
        llshihangPicReason = findViewById(R.id.llshihangPicReason);
        tvjianyanPicReason = findViewById(R.id.tvjianyanPicReason);
        tvshihangPicReason = findViewById(R.id.tvshihangPicReason);

        llchicunPicReason = findViewById(R.id.llchicunPicReason);
        llyingyunPicReason = findViewById(R.id.llyingyunPicReason);
        llnianshenPicReason = findViewById(R.id.llnianshenPicReason);
        llshirenPicReason = findViewById(R.id.llshirenPicReason);

        tvchicunPicReason = findViewById(R.id.tvchicunPicReason);
        tvyingyunPicReason = findViewById(R.id.tvyingyunPicReason);
        tvnianshenPicReason = findViewById(R.id.tvnianshenPicReason);
        tvshirenPicReason= findViewById(R.id.tvshirenPicReason);

         noteTv= findViewById(R.id.noteTv);
         sizeTv= findViewById(R.id.sizeTv);

        mShipName = findViewById(R.id.et_ship_name);

        ship_owner = findViewById(R.id.et_ship_owner);
        ship_proof1 = findViewById(R.id.ship_proof1);
        ship_proof2 = findViewById(R.id.ship_proof2);
        ship_proof3 = findViewById(R.id.ship_proof3);
        rb_is_own = findViewById(R.id.rb_is_own);
        rb_is_not_own = findViewById(R.id.rb_is_not_own);
        ll_prove_material = findViewById(R.id.ll_prove_material);
        ll_not_owner = findViewById(R.id.ll_not_owner);
        ll_is_owne = findViewById(R.id.ll_is_owne);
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

        //亲属关系判断
         rb_is_not_own_qins = findViewById(R.id.rb_is_not_own_qins);
         rb_is_own_qins = findViewById(R.id.rb_is_own_qins);
         ship_proof1_qins = findViewById(R.id.ship_proof1_qins);
         ll_proof1_qins_Reason = findViewById(R.id.ll_proof1_qins_Reason);
         tv_proof1_qins_Reason = findViewById(R.id.tv_proof1_qins_Reason);
        // The proof views are titled with their photo limits; ship_proof3 alone raises its maximum
        // to 10. The picker requests below use the same limits: 5 minus the current count, or 10
        // minus it for payment.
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

        //亲属关系判断
        ship_proof1_qins.setCanSelectDelete(true);
        ship_proof1_qins.setTitle("亲属关系证明");
        ship_proof1_qins.setTipsVisible(false);
        ship_proof1_qins.setMaxCountTitle("(≦5张照片)");

        // Company users never see the kinship question; setData also keeps them on "not kin".
        if(company){
            is_qinshu_ll.setVisibility(View.GONE);
        }else{
            is_qinshu_ll.setVisibility(View.VISIBLE);
        }

        // Only the newly checked button acts: it writes domesticRelation and toggles the proof
        // view. The button being unchecked receives isChecked false and does nothing.
        rb_is_own_qins.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                domesticRelation = "1";
                ship_proof1_qins.setVisibility(View.VISIBLE);
                ship_proof1_qins.setTitle("亲属关系证明");
            }
        });

        rb_is_not_own_qins.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                domesticRelation = "0";
                ship_proof1_qins.setVisibility(View.GONE);

            }
        });

        // Kinship images use request code 10010 for picking and 10013 for previewing;
        // onActivityResult routes on these codes.
        ship_proof1_qins.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Example: with 3 kinship images already held, the picker allows 2 more; at 5 it
                // is asked for 0.
                ImageSelector.open(FillShipDataActivity.this, 5 - ship_proof1_qins.getImgList().size(), true, 10010);
            }

            @Override
            public void onPreviewPhoto(int currentPosition) {
                ImagePreviewActivityV1.start(FillShipDataActivity.this, ship_proof1_qins.getImgListV1(), currentPosition, true, 10013);
            }
        });
        // The question mark shows fixed guidance on which kinship documents to upload.
        ship_proof1_qins.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("请依据亲属关系上传结婚证或户口本。");
            }
        });
        // ship_proof1 picks with 10000 and previews with 10003. Whatever the current relation is,
        // its uploads always land in ship_proof1.
        ship_proof1.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
               ImageSelector.open(FillShipDataActivity.this, 5 - ship_proof1.getImgList().size(), true, 10000);
            }

            @Override
            public void onPreviewPhoto(int currentPosition) {
                ImagePreviewActivityV1.start(FillShipDataActivity.this, ship_proof1.getImgListV1(), currentPosition, true, 10003);
            }
        });

        // Purchase proof picks with 10001 and previews with 10004.
        ship_proof2.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                ImageSelector.open(FillShipDataActivity.this, 5 - ship_proof2.getImgList().size(), true, 10001);
            }

            @Override
            public void onPreviewPhoto(int currentPosition) {
                ImagePreviewActivityV1.start(FillShipDataActivity.this, ship_proof2.getImgListV1(), currentPosition, true, 10004);
            }
        });

        // Payment proof picks with 10002 and previews with 10005, with room for up to 10 images.
        ship_proof3.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                ImageSelector.open(FillShipDataActivity.this, 10 - ship_proof3.getImgList().size(),
                        true, 10002);
            }

            @Override
            public void onPreviewPhoto(int currentPosition) {
                ImagePreviewActivityV1.start(FillShipDataActivity.this, ship_proof3.getImgListV1(),
                        currentPosition, true, 10005);
            }
        });
        // The help text is chosen from ownRelation at click time, so it follows the relation radio
        // the user has checked. Any other code shows nothing.
        ship_proof1.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                if (TextUtils.equals(ownRelation, "1")) {
                    showDialogToast("证明中必须包括挂靠起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");

                }else if (TextUtils.equals(ownRelation, "2")) {
                    showDialogToast("证明中必须包括租赁起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");

                }else if (TextUtils.equals(ownRelation, "3")) {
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
     * One switch for the base info: ship name, owner name, both ownership radios, and the three
     * relation radios.
     */
    private void setBaseInfoCanEdit(boolean isEnable) {
        mShipName.setEnabled(isEnable);
        ship_owner.setEnabled(isEnable);
        rb_is_own.setEnabled(isEnable);
        rb_is_not_own.setEnabled(isEnable);
        rb_relation1.setEnabled(isEnable);
        rb_relation2.setEnabled(isEnable);
        rb_relation3.setEnabled(isEnable);
    }

    /**
     * Instance field, created with the object, so it exists before initListener attaches it.
     * flagPic is set before selectOrPreview because Utils.showDialog gets it and the later result
     * is routed by it: 10 is the front and 11 is the back.
     */
    View.OnClickListener mIDCardClickListener = v -> {
        if (R.id.ship_person_idcard_front == v.getId()) {
            flagPic = 10;
            selectOrPreview(idCardFrontUrl);
        } else if (R.id.ship_person_idcard_back == v.getId()) {
            flagPic = 11;
            selectOrPreview(idCardBackUrl);
        }
    };

    /**
     * Attaches click handling to every image slot and sets up the note counter, the radio groups,
     * submit, toolbar, and reason toggle. It runs before details arrive, so the setChecked calls
     * in setData fire these listeners.
     */
    private void initListener() {
        mIdCardFrontView.setOnClickListener(mIDCardClickListener);
        mIdCardBackView.setOnClickListener(mIDCardClickListener);
        mShipSizePic.setListener(imageViewListener);
        mShipOperationPic.setListener(imageViewListener);
        mShipAirworthinessCertificate.setListener(imageViewListener);
        mShipTestCertificate.setListener(imageViewListener);
        mShipCompetencyCertificate.setListener(imageViewListener);
        mShipAnnualReviewCertificate.setListener(imageViewListener);
        mShipFrontPic.setListener(imageViewListener);
        mShipPersonCarPic.setListener(imageViewListener);
        mShipAisPic.setListener(imageViewListener);


        // The length filter stops typed or pasted text at 120 characters, so the counter shows the
        // current length against 120.
        noteTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        noteTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 120) {
                    return;
                } else {
                    sizeTv.setText("(" + s.length() + "/120)");
                }
            }
        });

        // Checking "owner" sets ownFlag "2" and swaps the owner and non-owner blocks. The proof
        // material block changes only when canEdit is true.
        rb_is_own.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownFlag="2";
                ll_not_owner.setVisibility(View.GONE);
                ll_is_owne.setVisibility(View.VISIBLE);
             }
            if (isChecked&&canEdit) {
                ll_prove_material.setVisibility(View.VISIBLE);
            }
        });
        // Checking "not owner" sets ownFlag "1" and shows the non-owner block instead.
        rb_is_not_own.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownFlag="1";
                ll_not_owner.setVisibility(View.VISIBLE);
                ll_is_owne.setVisibility(View.GONE);
            }
            if (isChecked&&canEdit) {
                ll_prove_material.setVisibility(View.GONE);
            }
        });

        // Each relation radio writes ownRelation and retitles ship_proof1. Only relation "1" shows
        // ship_proof2, which holds the purchase proof next to the affiliation proof.
        rb_relation1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ownRelation = "1";
                ship_proof1.setTitle("挂靠证明");
                ship_proof2.setVisibility(View.VISIBLE);
            }
        });
        rb_relation2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ownRelation = "2";
                ship_proof1.setTitle("租赁证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });

        rb_relation3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ownRelation = "3";
                ship_proof1.setTitle("购买证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });

        // The verification type is fixed at "2" and the proof area is always shown, whatever the
        // details say later.
        verifyType = "2";
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);

        // Builds the request at tap time from the current fields and views. Image fields other
        // than the two ID cards may be empty and are sent as they are. The request goes out only
        // after both ID card checks pass.
        tvNext.setOnClickListener(v -> {
            ReqPerfectInof reqPerfectInof = new ReqPerfectInof();
            reqPerfectInof.setApplyId(applyId);
            // Every submit from this screen uses promote type "4".
            reqPerfectInof.setPromoteType("4");
            reqPerfectInof.setRemark(noteTv.getText().toString().trim());
            reqPerfectInof.setEmergencyPhone(mShipContactNumber.getContent());
            reqPerfectInof.setMimisCode(mShipMimis.getContent());
            reqPerfectInof.setChicunPic(shipSizePicUrl);
            reqPerfectInof.setYingyunPic(shipOperationUrl);
            reqPerfectInof.setShihangPic(airworthinessCertificateUrl);
            reqPerfectInof.setJianyanPic(testCertificateUrl);
            reqPerfectInof.setShirenPic(competencyCertificateUrl);
            reqPerfectInof.setNianshenPic(annualReviewCertificateUrl);
            reqPerfectInof.setShipFrontPic(frontPicUrl);
            reqPerfectInof.setPersonShipPic(personCarUrl);
            reqPerfectInof.setShippingNm(mShipName.getText().toString());
            reqPerfectInof.setShippingOwner(ship_owner.getText().toString());
            reqPerfectInof.setOwnRelation(ownRelation);
            reqPerfectInof.setVerifyType(verifyType);
            reqPerfectInof.setAisPic(shipAisPicUrl); //ais图片
            reqPerfectInof.setOwnFlag(ownFlag);//是否拥有所有权
            reqPerfectInof.setAisPic(shipAisPicUrl);//ais图片
            // The ID cards are checked in order, front then back; the first missing one shows its
            // toast, and nothing is sent.
            if (TextUtils.isEmpty(idCardFrontUrl)) {
                showToast("请上传身份证正面图片");
                return;
            }
            reqPerfectInof.setFrontIdCardUrl(idCardFrontUrl);
            if (TextUtils.isEmpty(idCardBackUrl)) {
                showToast("请上传身份证反面图片");
                return;
            }
            reqPerfectInof.setBackIdCardUrl( idCardBackUrl);

            // Each proof view's list is joined into one comma-separated string; an empty view
            // gives "".
            List<String> proof1Url = ship_proof1.getImgList();
            List<String> proof2Url = ship_proof2.getImgList();
            List<String> proof3Url = ship_proof3.getImgList();
            String proof1Urlstring = getProofUrl(proof1Url);
            String proof2Urlstring = getProofUrl(proof2Url);
            String proof3Urlstring = getProofUrl(proof3Url);


            //亲属关系
            List<String> domesticRelationCert = ship_proof1_qins.getImgList();
            // The kinship proof string is sent even when domesticRelation is "0"; it is then built
            // from whatever the hidden view holds.
            String domesticString = getProofUrl(domesticRelationCert);
            reqPerfectInof.setDomesticRelation(domesticRelation);
            reqPerfectInof.setDomesticRelationCert(domesticString);


            // The relation decides which request fields get the proof strings. "1" sends attach,
            // purchase, and payment. "2" sends lease and payment. "3" sends purchase, taken from
            // ship_proof1, and payment. Any other code sends no proof fields.
            if (TextUtils.equals(ownRelation, "1")) {
                reqPerfectInof.setAttachCert(proof1Urlstring);
                reqPerfectInof.setPurchaseCert(proof2Urlstring);
                reqPerfectInof.setPaymentCert(proof3Urlstring);
            } else if (TextUtils.equals(ownRelation, "2")) {
                reqPerfectInof.setLeaseCert(proof1Urlstring);
                reqPerfectInof.setPaymentCert(proof3Urlstring);
            } else if (TextUtils.equals(ownRelation, "3")) {
                reqPerfectInof.setPurchaseCert(proof1Urlstring);
                reqPerfectInof.setPaymentCert(proof3Urlstring);
            }
            // The outcome arrives through userPromoteSuccess, onUserPromoteError, or
            // queryDictConfigSuccess.
            getViewModel().userPromote(reqPerfectInof);
        });
        appToolber.setRightOnClickListener(v -> {
            // The right toolbar action shows the service line phone only when the plugin server is
            // available; otherwise the tap does nothing.
            AMainServer item = AMainServer.getPluginServer();
            if (null != item) {
                item.showLineServerPhone(this);
            }
        });

        rlReason.setOnClickListener(v -> {
            // Toggles the reason text and swaps the label between "view reasons" and "hide
            // reasons", keeping viewReasonsFlag in step.
            if (viewReasonsFlag) {
                //收起原因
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
     * Joins the list with commas, with no trailing comma. Example: ["a","b","c"] gives "a,b,c",
     * ["a"] gives "a", and an empty list gives "". urls must be non-null, because size() is called
     * first.
     */
    private String getProofUrl(List<String> urls) {
        if (urls.size() > 0) {
            if (urls.size() == 1) {
                return urls.get(0);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < urls.size(); i++) {
                    if (urls.size() - 1 == i) {
                        stringBuilder.append(urls.get(i));
                    } else {
                        stringBuilder.append(urls.get(i));
                        stringBuilder.append(",");
                    }
                }
                return stringBuilder.toString();
            }
        }
        return "";
    }


    @LiveDataMatch
    public void queryDictConfigSuccess(RspDictConfig config, ReqPerfectInof reqPerfectInof) {
        // Shows the returned config value inside a fixed notice about the person-and-ship photo.
        // "Cancel" only closes the dialog. "Continue" sends the same request object again through
        // userPromote.
        showDialog(new DialogBuilder()
                .setTitle("提示")
                .setMessageGravity("根据监管部门要求，人船合照为必要资料，请务必在提现前补齐，否则运费中" + config.getValue() + "元将暂时无法提现，请知晓！", Gravity.CENTER)
                .setCancelText("取消")
                .setOKTextColor("继续", R.color.text_blue)
                .setOkListener((dialog, which) -> {
                    getViewModel().userPromote(reqPerfectInof);
                }));
    }


    @LiveDataMatch
    public void userPromoteSuccess(BaseRsp<UserPromoteBean> rsp) {
        // Finishing removes the form from the back stack after the success screen opens.
        ShipCertificationSubmitSuccessActivity.start(this);
        finish();
    }

    /**
     * With no "400" in the message the whole text is kept and the number is appended after it. For
     * example, "请拨打400…" becomes "请拨打" followed by the clickable number. msg must be non-null.
     */
    @LiveDataMatch
    public void onUserPromoteError(String msg) {

        //消息中的电话号码从第一个“400”开始，替换为可点击的号码
        int position = msg.indexOf("400");
        // position is -1 when msg has no "400", and the full message is kept. Otherwise the text
        // is cut just before the first "400".
        String contentString = position >= 0 ? msg.substring(0, position) : msg;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentString);
        // The appended number is a fixed string; the digits in msg after the cut are not copied.
        SpannableString spannableString = new SpannableString("4000000000");
        // Tapping the number calls PhoneUtil.callPhone with the same fixed string; updateDrawState
        // colors the text blue and removes the default link underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PhoneUtil.callPhone(FillShipDataActivity.this, "4000000000");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3c75ed"));
                ds.setUnderlineText(false);
            }
        };
        // The span covers exactly the appended number; EXCLUSIVE_EXCLUSIVE keeps it from spreading
        // to text added at either end.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);

        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setMessage(spannableStringBuilder);
        dialogBuilder.setOKTextColor("我知道了", R.color.text_blue);
        dialogBuilder.setHideCancel(true);
        AreasIsRiskDailog.newToastDialog(this).show(dialogBuilder);
    }


    /**
     * Slot code for the image being picked or previewed. Codes 0 to 7 and 9 are the single images,
     * 10 and 11 are the ID card sides, and 10000, 10001, 10002, and 10010 are the proof groups.
     * imageViewListener, the ID card listener, setImageViewData, onActivityResult, and
     * upLoadPicSuccess must all use the same codes.
     */
    private int flagPic;
    // Slot code recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, Integer> uploadSlots = new HashMap<>();

    /**
     * The slot is recorded before the upload starts, keyed by the File-normalized path, so a
     * result is routed correctly even after flagPic has moved on. If the same path is uploaded
     * twice before a result arrives, the entry holds only the later slot, and the first result
     * removes it.
     */
    private void upLoadPicFor(String path) {
        uploadSlots.put(new File(path).getPath(), flagPic);
        getViewModel().upLoadPic(path);
    }

    /**
     * Instance field, like the ID card listener. Each branch first sets the slot's flagPic code.
     * If the slot has no rejection reason and a non-empty URL, it opens a read-only preview;
     * otherwise selectOrPreview lets the user pick or edit. Code 8 is not used.
     */
    InputViewImage.Listener imageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int viewId, InputViewImage view) {
            if (R.id.ship_size_pic == viewId) {
                flagPic = 0;
                if (TextUtils.isEmpty(chicunPicReason) && !TextUtils.isEmpty(shipSizePicUrl)) {
                    previewPic(shipSizePicUrl);
                } else {
                    selectOrPreview(shipSizePicUrl);
                }
            } else if (R.id.ship_operation_pic == viewId) {
                flagPic = 3;
                if (TextUtils.isEmpty(yingyunPicReason) && !TextUtils.isEmpty(shipOperationUrl)) {
                    previewPic(shipOperationUrl);
                } else {
                    selectOrPreview(shipOperationUrl);
                }
            } else if (R.id.ship_airworthiness_certificate == viewId) {
                flagPic = 1;
                if (TextUtils.isEmpty(shihangPicReason) && !TextUtils.isEmpty(airworthinessCertificateUrl)) {
                    previewPic(airworthinessCertificateUrl);
                } else {
                    selectOrPreview(airworthinessCertificateUrl);
                }

            } else if (R.id.ship_test_certificate == viewId) {
                flagPic = 2;
                if (TextUtils.isEmpty(jianyanPicReason) && !TextUtils.isEmpty(testCertificateUrl)) {
                    previewPic(testCertificateUrl);
                } else {
                    selectOrPreview(testCertificateUrl);
                }
            } else if (R.id.ship_competency_certificate == viewId) {
                flagPic = 4;
                if (TextUtils.isEmpty(shirenPicReason) && !TextUtils.isEmpty(competencyCertificateUrl)) {
                    previewPic(competencyCertificateUrl);
                } else {
                    selectOrPreview(competencyCertificateUrl);
                }
            } else if (R.id.ship_annual_review_certificate == viewId) {
                flagPic = 5;
                if (TextUtils.isEmpty(nianshenPicReason) && !TextUtils.isEmpty(annualReviewCertificateUrl)) {
                    previewPic(annualReviewCertificateUrl);
                } else {
                    selectOrPreview(annualReviewCertificateUrl);
                }
            } else if (R.id.ship_front_pic == viewId) {
                flagPic = 6;
                // The front picture has no reason field, so it always goes through
                // selectOrPreview.
                selectOrPreview(frontPicUrl);
            } else if (R.id.ship_car_pic == viewId) {
                flagPic = 7;
                if (TextUtils.isEmpty(personShipPicReason) && !TextUtils.isEmpty(personCarUrl)) {
                    previewPic(personCarUrl);
                } else {
                    selectOrPreview(personCarUrl);
                }
            } else if (R.id.ship_ais_pic == viewId) {
                flagPic = 9;
                if (TextUtils.isEmpty(aisPicReason) && !TextUtils.isEmpty(shipAisPicUrl)) {
                    previewPic(shipAisPicUrl);
                } else {
                    selectOrPreview(shipAisPicUrl);
                }
            }
        }
    };

    /**
     * Read-only preview, started without a request code, so closing it sends nothing back to
     * onActivityResult; an empty URL does nothing.
     */
    private void previewPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImagePreviewActivity.start(this, Utils.getImageList(url), 0, false);
        }
    }

    /**
     * An empty URL opens Utils.showDialog with the current flagPic to choose a new picture. A
     * non-empty URL opens an editable preview with request code 2, whose result setImageViewData
     * applies to the slot.
     */
    private void selectOrPreview(String url) {
        if (TextUtils.isEmpty(url)) {
            Utils.showDialog(flagPic, this);
        } else {
            ImagePreviewActivity.start(this, Utils.getImageList(url), 0, true, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, so flagPic and every field stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> selectList;
        switch (requestCode) {
            // Request code 1 carries picked file paths. Only the first path is used, for the slot
            // held in flagPic.
            case 1:
                selectList = ImageSelector.obtainPathResult(data);
                setImageViewData(selectList);
                break;
            // Request code 2 returns the preview's remaining images mapped to their net URLs. An
            // empty list means the picture was removed, and the slot is then cleared.
            case 2:
                List<EImage> imageList = ImagePreviewActivity.onActivityResult(data);
                setImageViewData(CollectionsKt.map(imageList, EImage::getNetUrl));
                break;
            // Each proof pick sets flagPic to its group code before the loop, so upLoadPicFor
            // records that code for every file. A null path list stops here, and empty paths are
            // skipped.
            case 10000:
                //挂靠
                selectList = ImageSelector.obtainPathResult(data);
                flagPic = 10000;
                if (selectList == null) return;
                for (int i = 0; i < selectList.size(); i++) {
                    String filePath = selectList.get(i);
                    if (!TextUtils.isEmpty(filePath)) {
                        upLoadPicFor(filePath);
                    }
                }
                break;
            // Proof preview results carry the index of the image to remove; -1 means no removal.
            // The same handling applies to 10003, 10004, and 10005 for the other groups.
            case 10013:
                //亲属关系
                int currentIndex = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (currentIndex != -1) {
                    ship_proof1_qins.removeDataAt(currentIndex);
                }
                break;
            case 10010:
                //亲属关系
                selectList = ImageSelector.obtainPathResult(data);
                flagPic = 10010;
                if (selectList == null) return;
                for (int i = 0; i < selectList.size(); i++) {
                    String filePath = selectList.get(i);
                    if (!TextUtils.isEmpty(filePath)) {
                        upLoadPicFor(filePath);
                    }
                }
                break;
            case 10001:
                //购买
                selectList = ImageSelector.obtainPathResult(data);
                flagPic = 10001;
                if (selectList == null) return;
                for (int i = 0; i < selectList.size(); i++) {
                    String filePath = selectList.get(i);
                    if (!TextUtils.isEmpty(filePath)) {
                        upLoadPicFor(filePath);
                    }
                }
                break;
            case 10002:
                //支付
                selectList = ImageSelector.obtainPathResult(data);
                flagPic = 10002;
                if (selectList == null) return;
                for (int i = 0; i < selectList.size(); i++) {
                    String filePath = selectList.get(i);
                    if (!TextUtils.isEmpty(filePath)) {
                        upLoadPicFor(filePath);
                    }
                }
                break;
            case 10003:
                //挂靠
                int currentIndex2 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (currentIndex2 != -1) {
                    ship_proof1.removeDataAt(currentIndex2);
                }
                break;
            case 10004:
                //购买
                int currentIndex3 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (currentIndex3 != -1) {
                    ship_proof2.removeDataAt(currentIndex3);
                }
                break;
            case 10005:
                //支付
                int currentIndex5 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (currentIndex5 != -1) {
                    ship_proof3.removeDataAt(currentIndex5);
                }
                break;


            default:
                break;

        }
    }

    /**
     * Takes the first entry, or "" when the list is null or empty, and applies it to the slot in
     * flagPic. An empty value clears the path field and the image. A non-empty value updates only
     * the view, and the path field changes when the upload succeeds. Example: deleting the AIS
     * image in preview gives "", so shipAisPicUrl becomes "" and no upload starts.
     */
    private void setImageViewData(List<String> selectList) {
        String url = selectList != null && selectList.size() > 0 ? selectList.get(0) : "";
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
            case 9:
                Utils.setImageViewUrl(mShipAisPic, url);
                if (TextUtils.isEmpty(url)) {
                    shipAisPicUrl = "";
                }
                break;
            // The ID card images are drawn directly: an empty value restores the layout's
            // placeholder drawable, and a non-empty one loads the local file.
            case 10:
                if (TextUtils.isEmpty(url)) {
                    idCardFrontUrl = "";
                    mIdCardFrontView.setImageResource(R.drawable.idcard_zheng);
                } else {
                    ImgUtil.loadFile(mIdCardFrontView, url,
                            Options.creator().setError(R.drawable.base_img_error_defualt).setPlaceholder(R.drawable.base_img_placeholder_defualt));
                }
                break;
            case 11:
                if (TextUtils.isEmpty(url)) {
                    idCardBackUrl = "";
                    mIdCardBackView.setImageResource(R.drawable.idcard_fan);
                } else {
                    ImgUtil.loadFile(mIdCardBackView, url,
                            Options.creator().setError(R.drawable.base_img_error_defualt).setPlaceholder(R.drawable.base_img_placeholder_defualt));
                }
                break;
        }
        // Every non-empty value is uploaded under the current flagPic; until upLoadPicSuccess
        // runs, the path field keeps its earlier value.
        if (!TextUtils.isEmpty(url)) {
            upLoadPicFor(url);
        }
    }

    /**
     * The result is routed by the flagPic recorded for this file when its upload started. The single-image
     * codes overwrite one field. The proof codes append one EImage to that group's current list
     * and reset the view, so each uploaded file adds exactly one entry.
     */
    @LiveDataMatch
    public void upLoadPicSuccess(File file, String fileString) {
        // The recorded slot is removed, so each upload is routed once; with no record, the current
        // flagPic decides.
        Integer slot = uploadSlots.remove(file.getPath());
        switch (slot != null ? slot : flagPic) {
            case 0:
                shipSizePicUrl = fileString;
                break;
            case 1:
                airworthinessCertificateUrl = fileString;
                break;
            case 2:
                testCertificateUrl = fileString;
                break;
            case 3:
                shipOperationUrl = fileString;
                break;
            case 4:
                competencyCertificateUrl = fileString;
                break;
            case 5:
                annualReviewCertificateUrl = fileString;
                break;
            case 6:
                frontPicUrl = fileString;
                break;
            case 7:
                personCarUrl = fileString;
                break;
            case 9:
                shipAisPicUrl = fileString;
                break;
            case 10:
                idCardFrontUrl = fileString;
                break;
            case 11:
                idCardBackUrl = fileString;
                break;
            // Each proof result copies the view's current list, adds one EImage whose id is the
            // server path, and sets the list back, so the view redraws with the new image last.
            case 10000:
                //挂靠
                EImage proof1Image = new EImage();
                proof1Image.setImageId(fileString);
                ArrayList<EImage> proof1Images = ship_proof1.getImgListV1();
                proof1Images.add(proof1Image);
                ship_proof1.setData(proof1Images);
                break;
            case 10001:
                //购买
                EImage proof2Image = new EImage();
                proof2Image.setImageId(fileString);
                ArrayList<EImage> proof2Images = ship_proof2.getImgListV1();
                proof2Images.add(proof2Image);
                ship_proof2.setData(proof2Images);
                break;
            case 10002:
                //支付
                EImage proof3Image = new EImage();
                proof3Image.setImageId(fileString);
                ArrayList<EImage> proof3Images = ship_proof3.getImgListV1();
                proof3Images.add(proof3Image);
                ship_proof3.setData(proof3Images);
                break;

            case 10010:
                //亲属关系
                EImage qinsImage = new EImage();
                qinsImage.setImageId(fileString);
                ArrayList<EImage> qinsImages = ship_proof1_qins.getImgListV1();
                qinsImages.add(qinsImage);
                ship_proof1_qins.setData(qinsImages);
                break;
            default:
                break;
        }
    }

    @LiveDataMatch
    public void onAddShippingApply(BaseRsp<ResultData> response) {
        ShipCarCertificationSubmitSuccessActivity.start(this);
        finish();
    }

}
