/*
 * Screen where the user fills in or amends a ship qualification application: vessel details, nine
 * single certificate pictures, four lists of proof pictures and a remark. onCreate binds the views
 * and listeners and then asks the view model for member details. onMemberDetailSuccess prefills
 * every field, flags pictures that came with a rejection reason, and locks or unlocks controls
 * according to applyState. Tapping a picture sets flagPic and opens a chooser or a preview.
 * onActivityResult sends picked files through upLoadPicFor, and its uploadSlots map lets
 * upLoadPicSuccess put each returned url into the right field or list. The next button packs
 * everything into a ReqPerfectInof for userPromote, the cancel button withdraws a pending
 * application, and the view model answers through the @LiveDataMatch methods.
 */
package com.zalravo.certificate.ship;

import android.app.Activity;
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
import com.zalravo.apply.req.ReqCancelShippingApply;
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
 * describe:提交船东资质Activty
 */
public class ShipCertificationSubmitActivity extends AbstractLifecycleActivity<CertificateModel> {

    /**
     * Launches the screen with an explicit intent built on the given context. No extras are
     * passed, so everything the screen shows comes from the getMemberDetail call in onCreate.
     */
    public static void start(Context content) {
        Intent intent = new Intent();
        intent.setClass(content, ShipCertificationSubmitActivity.class);
        content.startActivity(intent);
    }

    private boolean isCancel = true;
    private TextView tvCancle;
    private TextView tv_description;
    /**
     * Id of the existing application, copied from member details. Both the cancel request and the
     * submit request send it, so it is still null if either button is used before
     * onMemberDetailSuccess has run.
     */
    private String applyId;
    /**
     * Decides which controls onMemberDetailSuccess locks: "0" is waiting for the owner's consent,
     * "1" approved, "2" refused. onCancelShippingApply also sets it to "2".
     */
    private String applyState;
    /**
     * Server urls of the nine single pictures, one per flagPic slot. Each starts from member
     * details and is blanked when the server gave a rejection reason for it. upLoadPicSuccess
     * replaces it after a new upload, setImageViewData clears it when the user removes the
     * picture, and the next button sends whatever it holds.
     */
    private String shipSizePicUrl;
    private String shipOperationUrl;
    private String airworthinessCertificateUrl;
    private String testCertificateUrl;
    private String competencyCertificateUrl;
    private String annualReviewCertificateUrl;
    private String frontPicUrl;
    private String personCarUrl;
    private String shipAisPicUrl;
    /**
     * Rejection reasons copied from member details. In onClickImg, an empty reason together with a
     * present url opens a read-only preview, so only a rejected or missing picture can be replaced
     * through the chooser.
     */
    private String aisPicReason;
    private String shihangPicReason;
    private String chicunPicReason;
    private String yingyunPicReason;
    private String shirenPicReason;
    private String nianshenPicReason;
    private String certPicRiskReason;
    String domesticRelationCertReason;
    /**
     * Row holding the yes/no relative radios. The owner radio shows it and the not-owner radio
     * hides it.
     */
    private LinearLayout is_qinshu_ll,llyingyunPicReason;
    private LinearLayout  llshihangPicReason;
    private LinearLayout  llchicunPicReason;
    private LinearLayout  llshirenPicReason;
    private LinearLayout  llnianshenPicReason;
    private LinearLayout  llaisPicReason;
    private String riskAuditPersonShip;
    private String jianyanPicReason;
    private LinearLayout lljianyanPicReason;

    private RelativeLayout rlDescription;
    private ImageView ivClose;
    private AppToolber appToolber;
    private TextView tvNext;
    private TextView  tvshihang;
    private TextView  tvnianshen;
    private TextView  tvyingyun;
    private TextView  tvshiren;
    private TextView  tvChicun;
    private TextView  tvaisPicReason;
    private TextView  tvPersonShipPicReason;
    private TextView  tvjianyanPicReason;
    private LinearLayout  ll_prove_material;
    private LinearLayout  ll_not_owner;
    private LinearLayout  ll_upload_prove_stuff;
    private RadioButton  rb_relation3;
    private RadioButton  rb_relation1;
    private RadioButton  rb_relation2;
    private RadioButton rb_is_own, rb_is_not_own, rb_is_not_own_qins, rb_is_own_qins;

    /**
     * Text inputs for ship name, owner, contact phone and MIMIS code. Name and owner are disabled
     * while applyState is "0" or "1", and onCancelShippingApply enables them again.
     */
    private InputViewEdit mShipName;
    private InputViewEdit  ship_owner;
    private InputViewEdit  mShipContactNumber;
    private InputViewEdit  mShipMimis;
    private InputViewImage mShipSizePic;
    private InputViewImage mShipTransportCertificate;
    private InputViewImage mShipAirworthinessCertificate;
    private InputViewImage mShipTestCertificate;
    private InputViewImage mShipCompetencyCertificate;
    private InputViewImage mShipAnnualReviewCertificate;
    private InputViewImage mShipFrontPic;
    private InputViewImage mShipPersonCarPic;
    private InputViewImage  mShipAisPic;
    private TextView  sizeTv;
    private EditText  noteTv;
    /**
     * The four proof picture lists. ship_proof1 holds attach, lease or purchase proof depending on
     * ownRelation, ship_proof2 holds purchase proof and is shown only under relation "1",
     * ship_proof3 holds payment proof, and ship_proof1_qins holds relative proof.
     */
    private ShipUpImageFiveView ship_proof1;
    private ShipUpImageFiveView ship_proof2;
    private ShipUpImageFiveView ship_proof3;
    private ShipUpImageFiveView ship_proof1_qins;
    private LinearLayout  ll_proof1_Reason;
    private TextView  tv_proof1_Reason;
    private LinearLayout  ll_proof2_Reason;
    private TextView  tv_proof2_Reason;
    private LinearLayout  ll_proof1_qins_Reason;
    private TextView  tv_proof1_qins_Reason;
    private LinearLayout  ll_proof3_Reason;
    private TextView  tv_proof3_Reason;
    private LinearLayout  llpersonShipcertificate;
    private String shippingId;
    /**
     * "2" while the owner radio is checked and "1" for the not-owner radio. A "0" from member
     * details only disables both radios and checks neither. The value is sent unchanged on submit.
     */
    private String ownFlag = "1";


    /**
     * Besides the relation itself, ownRelation decides which request field the pictures in
     * ship_proof1 are submitted under and which help text its question mark shows.
     */
    private String ownRelation = "1";//所有人关系：1:挂靠  2:租赁 3:购买
    private String verifyType = "2";//身份验证方式: 2:验证材料
    private String domesticRelation = "0";//亲属关系 1 是 0 否

    /**
     * Slot codes for the single pictures: 0 shipSizePicUrl, 1 airworthinessCertificateUrl, 2
     * testCertificateUrl, 3 shipOperationUrl, 4 competencyCertificateUrl, 5
     * annualReviewCertificateUrl, 6 frontPicUrl, 7 personCarUrl, 9 shipAisPicUrl. The field is
     * shared state: setImageViewData, Utils.showDialog and upLoadPicFor all read it after a tap or
     * a pick has set it.
     */
    private int flagPic;//标识哪张图片
    // Slot code recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, Integer> uploadSlots = new HashMap<>();

    /**
     * The path is normalised through new File(path).getPath() so it matches the key that
     * upLoadPicSuccess builds from its File. The slot is recorded before the upload starts, so a
     * later tap that changes flagPic cannot redirect this result. Example: three proof pictures
     * picked under 10000 make three entries, each holding 10000. Picking the same path twice
     * leaves only one entry.
     */
    private void upLoadPicFor(String path) {
        uploadSlots.put(new File(path).getPath(), flagPic);
        getViewModel().upLoadPic(path);
    }

    /**
     * Order matters. initView must bind the views before initListener attaches to them, and both
     * must finish before getMemberDetail's result reaches onMemberDetailSuccess, which writes into
     * those views and fires their listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_certification_submit_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
        initListener();
        getViewModel().getMemberDetail();

    }

    @LiveDataMatch
    public void onMemberDetailSuccess(MemberDetails bean) {
        // When the bean is null nothing is filled, and the screen keeps the defaults set by
        // initView and initListener.
        if (bean != null) {
            // Checking a relative radio also runs its listener from initListener whenever the
            // checked state changes. That listener sets domesticRelation again to the same value
            // and shows or hides the relative list in the same way.
            domesticRelation = bean.getDomesticRelation();
            if (TextUtils.equals("1",domesticRelation)){
                rb_is_own_qins.setChecked(true);
                ship_proof1_qins.setVisibility(View.VISIBLE);
            }else {
                rb_is_not_own_qins.setChecked(true);
                ship_proof1_qins.setVisibility(View.GONE);
            }
            aisPicReason = bean.getAisPicReason();
            shihangPicReason = bean.getShihangPicReason();//适航证书理由
            chicunPicReason = bean.getChicunPicReason();//吃水/载重照片理由
            yingyunPicReason = bean.getYingyunPicReason();//营运证书理由
            shirenPicReason = bean.getShirenPicReason();//适任证书理由
            nianshenPicReason = bean.getNianshenPicReason();//船舶年审证书年审照片理由
            jianyanPicReason = bean.getJianyanPicReason();//检验证书理由
            certPicRiskReason = bean.getCertPicRiskReason();//船舶证书理由
            domesticRelationCertReason = bean.getDomesticRelationCertReason();//亲属关系照片不合理原因

            shippingId = bean.getShippingId();//船舶ID
            applyState = bean.getApplyState();
            applyId = bean.getApplyId();
            ownFlag = bean.getOwnFlag();
            // For "1" and "2", checking a radio runs its listener when the state changes. The
            // listener rewrites ownFlag to the same value and makes ll_prove_material visible. The
            // applyState block at the end can hide that section again.
            if (TextUtils.equals("0", ownFlag)) {
                rb_is_own.setEnabled(false);
                rb_is_not_own.setEnabled(false);
            } else if (TextUtils.equals("1", ownFlag)) {
                rb_is_own.setEnabled(true);
                is_qinshu_ll.setVisibility(View.GONE);
                rb_is_not_own.setEnabled(true);
                rb_is_not_own.setChecked(true);
                ll_not_owner.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", ownFlag)) {
                rb_is_own.setEnabled(true);
                rb_is_not_own.setEnabled(true);
                is_qinshu_ll.setVisibility(View.VISIBLE);
                rb_is_own.setChecked(true);
                ll_not_owner.setVisibility(View.GONE);
            }
            ownRelation = bean.getOwnRelation();
            // Only ownRelation "1", "2" and "3" are reflected in the radio buttons and proof titles
            // here. Any other value is kept in ownRelation as received.
            if (TextUtils.equals("1", ownRelation)) {
                rb_relation1.setChecked(true);
                ship_proof1.setTitle("挂靠证明");
                ship_proof2.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", ownRelation)) {
                rb_relation2.setChecked(true);
                ship_proof1.setTitle("租赁证明");
                ship_proof2.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", ownRelation)) {
                rb_relation3.setChecked(true);
                ship_proof1.setTitle("购买证明");
                ship_proof2.setVisibility(View.GONE);
            }
            // The proof upload area is always shown once details arrive. Individual lists are
            // hidden or retitled by the relation and relative choices.
            ll_upload_prove_stuff.setVisibility(View.VISIBLE);
            //船舶名称
            String shippingNm = bean.getShippingNm();
            // Text fields are only overwritten when the server sent a non-empty value, so an empty
            // value keeps whatever the input already shows.
            if (!TextUtils.isEmpty(shippingNm)) {
                mShipName.setContent(shippingNm);
            }
            //船舶所有人
            String shippingOwner = bean.getShippingOwner();
            if (!TextUtils.isEmpty(shippingOwner)) {
                ship_owner.setContent(shippingOwner);
            }
            //联系电话
            if (!TextUtils.isEmpty(bean.getEmergencyNumber())) {
                String emergencyNumber = bean.getEmergencyNumber();
                mShipContactNumber.setContent(emergencyNumber);
            }
            //船舶MIMIS
            if (!TextUtils.isEmpty(bean.getMimisCode())) {
                String mimisCode = bean.getMimisCode();
                mShipMimis.setContent(mimisCode);
            }
            //吃水/载重照片
            if (!TextUtils.isEmpty(bean.getChicunPic())) {
                // Unlike the other single pictures, an empty size url from the server does not
                // overwrite shipSizePicUrl, so the field keeps its earlier value.
                shipSizePicUrl = bean.getChicunPic();
            }
            // A rejection reason wins over a stored url. The url is cleared so the picture counts
            // as missing, the slot is flagged, and the formatted reason is shown. The operation,
            // airworthiness, test, competency, annual-review and AIS pictures below follow the
            // same pattern.
            if (!TextUtils.isEmpty(bean.getChicunPicReason())) {
                mShipSizePic.setWarning(true);
                shipSizePicUrl = "";
                llchicunPicReason.setVisibility(View.VISIBLE);
                tvChicun.setText(Utils.formatString(bean.getChicunPicReason()));
            } else if (!TextUtils.isEmpty(shipSizePicUrl)) {
                mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
            }
            //营运证书照片
            shipOperationUrl = bean.getYingyunPic();
            if (!TextUtils.isEmpty(bean.getYingyunPicReason())) {
                mShipTransportCertificate.setWarning(true);
                shipOperationUrl = "";
                llyingyunPicReason.setVisibility(View.VISIBLE);
                tvyingyun.setText(Utils.formatString(bean.getYingyunPicReason()));
            } else if (!TextUtils.isEmpty(shipOperationUrl)) {
                mShipTransportCertificate.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
            }
            //适航证书照片
            airworthinessCertificateUrl = bean.getShihangPic();
            if (!TextUtils.isEmpty(bean.getShihangPicReason())) {
                mShipAirworthinessCertificate.setWarning(true);
                airworthinessCertificateUrl = "";
                llshihangPicReason.setVisibility(View.VISIBLE);
                tvshihang.setText(Utils.formatString(bean.getShihangPicReason()));
            } else if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
                mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
            }
            //船舶检验照片
            testCertificateUrl = bean.getJianyanPic();
            if (!TextUtils.isEmpty(bean.getJianyanPicReason())) {
                mShipTestCertificate.setWarning(true);
                testCertificateUrl = "";
                lljianyanPicReason.setVisibility(View.VISIBLE);
                tvjianyanPicReason.setText(Utils.formatString(bean.getJianyanPicReason()));
            } else if (!TextUtils.isEmpty(testCertificateUrl)) {
                mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
            }
            //适任证书照片
            competencyCertificateUrl = bean.getShirenPic();
            if (!TextUtils.isEmpty(bean.getShirenPicReason())) {
                mShipCompetencyCertificate.setWarning(true);
                competencyCertificateUrl = "";
                llshirenPicReason.setVisibility(View.VISIBLE);
                tvshiren.setText(Utils.formatString(bean.getShirenPicReason()));
            } else if (!TextUtils.isEmpty(competencyCertificateUrl)) {
                mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
            }
            //年审证书照片
            annualReviewCertificateUrl = bean.getNianshenPic();
            if (!TextUtils.isEmpty(bean.getNianshenPicReason())) {
                mShipAnnualReviewCertificate.setWarning(true);
                annualReviewCertificateUrl = "";
                llnianshenPicReason.setVisibility(View.VISIBLE);
                tvnianshen.setText(Utils.formatString(bean.getNianshenPicReason()));
            } else if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
                mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
            }
            //船舶正面照
            frontPicUrl = bean.getShipFrontPic();
            // The front picture has no reason or risk handling here, so any stored url is shown
            // and later submitted.
            if (!TextUtils.isEmpty(frontPicUrl)) {
                mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
            }
            //人在船舶合影照
            personCarUrl = bean.getPersonShipPic();
            // The person-with-ship picture is flagged by either a risk result or a reason. Unlike
            // the others, its url is kept and displayed, so it is still submitted unless the user
            // replaces it.
            riskAuditPersonShip = bean.getRiskAuditPersonShip();//人与船照片风险提示
            if (Utils.checkIsRisk(riskAuditPersonShip)) {
                mShipPersonCarPic.setWarning(true);
            }
            if (!TextUtils.isEmpty(bean.getPersonShipPicReason())) {
                mShipPersonCarPic.setWarning(true);
                llpersonShipcertificate.setVisibility(View.VISIBLE);
                tvPersonShipPicReason.setText(Utils.formatString(bean.getPersonShipPicReason()));
            }
            if (!TextUtils.isEmpty(personCarUrl)) {
                mShipPersonCarPic.setImgUrl(HttpURLConfig.getUrlImage(personCarUrl));
            }
            // Each server list becomes an EImage list. Entries with an empty picUrl are skipped,
            // and entries with risk "1" get that background colour. Example: urls ["a", "", "b"]
            // with risks ["0", "1", "1"] give two images, and only "b" is coloured.
            ArrayList<ShipEImage> attachCertList = bean.getAttachCertList();//挂靠证明
            ArrayList<EImage> attachCertimgList =new ArrayList<>();
            if (attachCertList != null && attachCertList.size() > 0) {
                for (int i = 0; i < attachCertList.size(); i++) {
                    String picUrl = attachCertList.get(i).getPicUrl();
                    if (TextUtils.isEmpty(picUrl)) {
                        continue;
                    }
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(attachCertList.get(i).getRisk(),"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    attachCertimgList.add(eImage);
                }
            }
            ArrayList<ShipEImage> lease_certList = bean.getLeaseCertList();//租赁证明
            ArrayList<EImage> lease_imgList = new ArrayList<>();
            if (lease_certList != null && lease_certList.size() > 0) {
                for (int i = 0; i < lease_certList.size(); i++) {
                    String picUrl = lease_certList.get(i).getPicUrl();
                    if (TextUtils.isEmpty(picUrl)) {
                        continue;
                    }
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(lease_certList.get(i).getRisk(),"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    lease_imgList.add(eImage);
                }
            }
            ArrayList<ShipEImage> domesticRelationCertList = bean.getDomesticRelationCertList();//亲属证明
            ArrayList<EImage> domesticRelationCertimgList =new ArrayList<>();
            if (domesticRelationCertList != null && domesticRelationCertList.size() > 0) {
                for (int i = 0; i < domesticRelationCertList.size(); i++) {
                    String picUrl = domesticRelationCertList.get(i).getPicUrl();
                    if (TextUtils.isEmpty(picUrl)) {
                        continue;
                    }
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(domesticRelationCertList.get(i).getRisk(),"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    domesticRelationCertimgList.add(eImage);
                }
            }
            // The relative list is filled whether or not the relative radio is checked. Its
            // visibility was already set from domesticRelation at the top of this method.
            ship_proof1_qins.setData(domesticRelationCertimgList);
            if (!TextUtils.isEmpty(bean.getDomesticRelationCertReason())){
                ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
                tv_proof1_qins_Reason.setText(Utils.formatString(bean.getDomesticRelationCertReason()));
                ship_proof1_qins.setWarning(true);
            }else {
                ship_proof1_qins.setWarning(false);
            }
            ArrayList<ShipEImage> purchase_certList = bean.getPurchaseCertList();//购买证明
            ArrayList<EImage> purchase_imgList =new ArrayList<>();
            if (purchase_certList != null && purchase_certList.size() > 0) {
                for (int i = 0; i < purchase_certList.size(); i++) {
                    String picUrl = purchase_certList.get(i).getPicUrl();
                    if (TextUtils.isEmpty(picUrl)) {
                        continue;
                    }
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(purchase_certList.get(i).getRisk(),"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    purchase_imgList.add(eImage);
                }
            }
            ArrayList<ShipEImage> payment_certList = bean.getPaymentCertList();//支付证明
            ArrayList<EImage> payment_imgList =new ArrayList<>();
            if (payment_certList != null && payment_certList.size() > 0) {
                for (int i = 0; i < payment_certList.size(); i++) {
                    String picUrl = payment_certList.get(i).getPicUrl();
                    if (TextUtils.isEmpty(picUrl)) {
                        continue;
                    }
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(payment_certList.get(i).getRisk(),"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    payment_imgList.add(eImage);
                }
            }
            // ship_proof1 is reused for whichever proof the relation needs, so its data and reason
            // come from the attach, lease or purchase list according to ownRelation. ship_proof2
            // gets the purchase list only under relation "1". For any other relation, neither list
            // is filled.
            if (TextUtils.equals(ownRelation, "1")) {
                if (!TextUtils.isEmpty(bean.getAttachCertReason())){
                    ll_proof1_Reason.setVisibility(View.VISIBLE);
                    tv_proof1_Reason.setText(Utils.formatString(bean.getAttachCertReason()));
                    ship_proof1.setWarning(true);
                }else {
                    ship_proof1.setWarning(false);
                }
                ship_proof1.setData(attachCertimgList);
                if (!TextUtils.isEmpty(bean.getPurchaseCertReason())){
                    ll_proof2_Reason.setVisibility(View.VISIBLE);
                    tv_proof2_Reason.setText(Utils.formatString(bean.getPurchaseCertReason()));
                    ship_proof2.setWarning(true);
                }else {
                    ship_proof2.setWarning(false);
                }
                ship_proof2.setData(purchase_imgList);
            } else if (TextUtils.equals(ownRelation, "2")) {
                if (!TextUtils.isEmpty(bean.getLeaseCertReason())){
                    ll_proof1_Reason.setVisibility(View.VISIBLE);
                    tv_proof1_Reason.setText(Utils.formatString(bean.getLeaseCertReason()));
                    ship_proof1.setWarning(true);
                }else {
                    ship_proof1.setWarning(false);
                }
                ship_proof1.setData(lease_imgList);
            } else if (TextUtils.equals(ownRelation, "3")) {
                if (!TextUtils.isEmpty(bean.getPurchaseCertReason())){
                    ll_proof1_Reason.setVisibility(View.VISIBLE);
                    tv_proof1_Reason.setText(Utils.formatString(bean.getPurchaseCertReason()));
                    ship_proof1.setWarning(true);
                }else {
                    ship_proof1.setWarning(false);
                }
                ship_proof1.setData(purchase_imgList);
            }

            // The payment list in ship_proof3 and its reason are applied for every relation.
            if (!TextUtils.isEmpty(bean.getPaymentCertReason())){
                ll_proof3_Reason.setVisibility(View.VISIBLE);
                tv_proof3_Reason.setText(Utils.formatString(bean.getPaymentCertReason()));
                ship_proof3.setWarning(true);
            }else {
                ship_proof3.setWarning(false);
            }
            ship_proof3.setData(payment_imgList);

            //ais 照片
            shipAisPicUrl = bean.getAisPic();
            if (!TextUtils.isEmpty(bean.getAisPicReason())) {
                mShipAisPic.setWarning(true);
                shipAisPicUrl = "";
                llaisPicReason.setVisibility(View.VISIBLE);
                tvaisPicReason.setText(Utils.formatString(bean.getAisPicReason()));
            } else if (!TextUtils.isEmpty(shipAisPicUrl)) {
                mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
            }
            // The counter is set directly, for example "(8/120)" for an 8-character remark.
            // noteTv.setText also runs the TextWatcher from initListener, which writes the same
            // count.
            String remark = bean.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                noteTv.setText(remark);
                sizeTv.setText("(" + remark.length() + "/120)");
            }

                // This block runs last so it can override visibility set above, including
                // ll_prove_material shown by the radio listeners. Any applyState other than "0",
                // "1" and "2" leaves the controls as already set up.
                if (TextUtils.equals("0", applyState)) {
                    //待船东审核
                    ll_prove_material.setVisibility(View.GONE);
                    mShipName.setEnabled(false);
                    ship_owner.setEnabled(false);
                    rb_is_own.setEnabled(false);
                    rb_is_not_own.setEnabled(false);
                    rb_relation1.setEnabled(false);
                    rb_relation2.setEnabled(false);
                    rb_relation3.setEnabled(false);
                    ship_proof1.setCanSelectDelete(false);
                    ship_proof2.setCanSelectDelete(false);
                    ship_proof3.setCanSelectDelete(false);
                    ship_proof1_qins.setCanSelectDelete(false);
                    rb_is_own_qins.setEnabled(false);
                    rb_is_not_own_qins.setEnabled(false);
                    // While the application waits for consent, only cancelling is offered: the
                    // cancel button takes the place of the next button.
                    tvCancle.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.GONE);
                    tv_description.setText("您的申请已提交，待船舶所有人同意");
                } else if (TextUtils.equals("1", applyState)) {
                    //审核通过 可以修改补充资料
                    ll_prove_material.setVisibility(View.VISIBLE);
                    // Once approved, the identity choices and proof lists are locked, and the
                    // materials section and the next button remain usable.
                    ship_proof1.setCanSelectDelete(false);
                    mShipName.setEnabled(false);
                    ship_owner.setEnabled(false);
                    rb_is_own.setEnabled(false);
                    rb_is_not_own.setEnabled(false);
                    rb_relation1.setEnabled(false);
                    rb_relation2.setEnabled(false);
                    rb_relation3.setEnabled(false);
                    ship_proof2.setCanSelectDelete(false);
                    ship_proof3.setCanSelectDelete(false);
                    ship_proof1_qins.setCanSelectDelete(false);
                    rb_is_own_qins.setEnabled(false);
                    rb_is_not_own_qins.setEnabled(false);
                    tvCancle.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("2", applyState)) {
                    //不同意
                    tv_description.setText("您提交的申请船舶所有人未同意，您可修改信息重新申请或更换验证方式。");
                    // After a refusal the three proof lists become editable and next is shown.
                    // Name, owner, relation and relative controls are not changed here and keep
                    // the state set earlier in this method.
                    tv_description.setTextColor(getResources().getColor(R.color.red));
                    ll_prove_material.setVisibility(View.GONE);
                    tvCancle.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    ship_proof1.setCanSelectDelete(true);
                    ship_proof2.setCanSelectDelete(true);
                    ship_proof3.setCanSelectDelete(true);
                }
        }

    }

    /**
     * Binds every view by id and configures the four proof lists. Each list's picker request code
     * plus 3 gives its preview request code (10000/10003, 10001/10004, 10002/10005, 10010/10013),
     * and onActivityResult depends on that pairing.
     */
    private void initView() {
        is_qinshu_ll = findViewById(R.id.is_qinshu_ll);
        appToolber = (AppToolber) findViewById(R.id.appToolber);
        tvNext = (TextView) findViewById(R.id.tv_next);
        rlDescription = (RelativeLayout) findViewById(R.id.rl_description);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        mShipContactNumber = (InputViewEdit) findViewById(R.id.ship_contact_number);//联系电话
        mShipContactNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        mShipContactNumber.setMaxLength(11);

        mShipMimis = (InputViewEdit) findViewById(R.id.ship_mimis);//船舶MIMIS编号
        mShipMimis.setInputType(InputType.TYPE_CLASS_NUMBER);
        mShipSizePic = (InputViewImage) findViewById(R.id.ship_size_pic);//吃水/载重
        mShipTransportCertificate = (InputViewImage) findViewById(R.id.ship_operation_pic);//营运
        mShipAirworthinessCertificate = (InputViewImage) findViewById(R.id.ship_airworthiness_certificate);//适航
        mShipTestCertificate = (InputViewImage) findViewById(R.id.ship_test_certificate);//检验
        mShipCompetencyCertificate = (InputViewImage) findViewById(R.id.ship_competency_certificate);//适任
        mShipAnnualReviewCertificate = (InputViewImage) findViewById(R.id.ship_annual_review_certificate);//年审
        mShipFrontPic = (InputViewImage) findViewById(R.id.ship_front_pic);//船舶正面照（船名可见）
        mShipPersonCarPic = (InputViewImage) findViewById(R.id.ship_car_pic);//人与船一起照
        mShipAisPic = (InputViewImage) findViewById(R.id.ship_ais_pic);
        llaisPicReason = (LinearLayout) findViewById(R.id.llaisPicReason);
        tvaisPicReason = (TextView) findViewById(R.id.tvaisPicReason);
        tvCancle = findViewById(R.id.tv_cancle);
        tv_description = findViewById(R.id.tv_description);

        lljianyanPicReason = findViewById(R.id.lljianyanPicReason);
        tvjianyanPicReason = findViewById(R.id.tvjianyanPicReason);

        llshihangPicReason = findViewById(R.id.llshihangPicReason);
        tvshihang = findViewById(R.id.tvshihangPicReason);

        llchicunPicReason = findViewById(R.id.llchicunPicReason);
        tvChicun = findViewById(R.id.tvchicunPicReason);

        llyingyunPicReason = findViewById(R.id.llyingyunPicReason);
        tvyingyun = findViewById(R.id.tvyingyunPicReason);

        llnianshenPicReason = findViewById(R.id.llnianshenPicReason);
        tvnianshen = findViewById(R.id.tvnianshenPicReason);

        llshirenPicReason = findViewById(R.id.llshirenPicReason);
        tvshiren = findViewById(R.id.tvshirenPicReason);

        llpersonShipcertificate = findViewById(R.id.ll_person_car_pic_reason);
        tvPersonShipPicReason = findViewById(R.id.tv_person_car_reason);

        noteTv = findViewById(R.id.noteTv);
        sizeTv = findViewById(R.id.sizeTv);

        mShipName = findViewById(R.id.ship_name);
        ship_owner = findViewById(R.id.ship_owner);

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


        // "挂靠证明" is the title for relation "1". The relation listeners and onMemberDetailSuccess
        // retitle ship_proof1 to match ownRelation.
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

        //亲属关系证明
        ship_proof1_qins.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // The picker limit is the room left in the list. With 3 pictures already present,
                // 5 - 3 = 2 more may be picked. The paths come back under request code 10010.
                ImageSelector.open(ShipCertificationSubmitActivity.this, 5 - ship_proof1_qins.getImgList().size() , true, 10010);
            }

            @Override
            public void onPreviewPhoto(int position) {
                // Preview code 10013 lets onActivityResult remove the picture whose position the
                // preview returns.
                ImagePreviewActivityV1.start(ShipCertificationSubmitActivity.this, ship_proof1_qins.getImgListV1(), position, true, 10013);
            }
        });

        ship_proof1_qins.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("请依据亲属关系上传结婚证或户口本。");
            }
        });

        //挂靠证明
        ship_proof1.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                ImageSelector.open(ShipCertificationSubmitActivity.this, 5 - ship_proof1.getImgList().size(), true, 10000);

            }

            @Override
            public void onPreviewPhoto(int position) {

                ImagePreviewActivityV1.start(ShipCertificationSubmitActivity.this, ship_proof1.getImgListV1(), position, true, 10003);
            }
        });
        ship_proof1.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                // The help text follows the current ownRelation, because ship_proof1 stands for a
                // different proof in each relation. Any other value shows no dialog.
                if (TextUtils.equals(ownRelation, "1")){
                    showDialogToast("证明中必须包括挂靠起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                }else if (TextUtils.equals(ownRelation, "2")){
                    showDialogToast("证明中必须包括租赁起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                }else if (TextUtils.equals(ownRelation, "3")){
                    showDialogToast("船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                }
            }
        });

        //购买证明
        ship_proof2.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                ImageSelector.open(ShipCertificationSubmitActivity.this, 5 - ship_proof2.getImgList().size(), true, 10001);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(ShipCertificationSubmitActivity.this, ship_proof2.getImgListV1(), position, true, 10004);
            }
        });
        ship_proof2.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
            }
        });

        //支付证明
        ship_proof3.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Payment proof allows 10 pictures in total, matching setMaxCount(10). With 4
                // present, 10 - 4 = 6 may be picked.
                ImageSelector.open(ShipCertificationSubmitActivity.this, 10 - ship_proof3.getImgList().size(), true, 10002);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(ShipCertificationSubmitActivity.this, ship_proof3.getImgListV1(), position, true, 10005);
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
     * One shared listener serves all nine single-picture views and tells them apart by view id.
     * The method also sets up the remark counter, the radio listeners that keep ownFlag,
     * ownRelation and domesticRelation in step with the UI, and the button actions.
     */
    private void initListener() {

        mShipSizePic.setListener(imageViewListener);
        mShipTransportCertificate.setListener(imageViewListener);
        mShipAirworthinessCertificate.setListener(imageViewListener);
        mShipTestCertificate.setListener(imageViewListener);
        mShipCompetencyCertificate.setListener(imageViewListener);
        mShipAnnualReviewCertificate.setListener(imageViewListener);
        mShipFrontPic.setListener(imageViewListener);
        mShipPersonCarPic.setListener(imageViewListener);
        mShipAisPic.setListener(imageViewListener);
        // The LengthFilter stops input at 120 characters, so the counter reads at most
        // "(120/120)". The length check in afterTextChanged never returns early for text typed
        // through this filter.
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
                }
                sizeTv.setText("(" + s.length() + "/" + 120 + ")");
            }
        });
        // Choosing owner sets ownFlag to "2" and shows the relative question. The relative list
        // reappears only if yes was already checked, and its reason row appears only when a
        // relative reason exists.
        rb_is_own.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownFlag = "2";
                ll_prove_material.setVisibility(View.VISIBLE);
                ll_not_owner.setVisibility(View.GONE);
                is_qinshu_ll.setVisibility(View.VISIBLE);
                if (rb_is_own_qins.isChecked()){
                    ship_proof1_qins.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(domesticRelationCertReason)){
                        ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Choosing not owner sets ownFlag to "1" and hides all relative controls. domesticRelation
        // and the pictures in the relative list are kept, and the next button still sends them.
        rb_is_not_own.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownFlag = "1";
                ll_not_owner.setVisibility(View.VISIBLE);
                is_qinshu_ll.setVisibility(View.GONE);
                ship_proof1_qins.setVisibility(View.GONE);
                ll_prove_material.setVisibility(View.VISIBLE);
                ll_proof1_qins_Reason.setVisibility(View.GONE);

            }
        });

        // Each relation radio sets ownRelation and retitles ship_proof1. ship_proof2 stays visible
        // only for relation "1", the only relation under which purchase proof is sent alongside
        // ship_proof1.
        rb_relation1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownRelation = "1";
                ship_proof1.setTitle("挂靠证明");
                ship_proof2.setVisibility(View.VISIBLE);
            }
        });

        rb_relation2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownRelation = "2";
                ship_proof1.setTitle("租赁证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });

        rb_relation3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownRelation = "3";
                ship_proof1.setTitle("购买证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });
        //默认：2:验证材料
        verifyType = "2";
        // The initial visibility comes from the checked state the layout gives, because
        // onMemberDetailSuccess has not run yet. domesticRelationCertReason is still null here, so
        // the relative reason row stays hidden until a later radio change.
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);
        ll_prove_material.setVisibility(View.VISIBLE);
        if (rb_is_own.isChecked()){
            ship_proof1_qins.setVisibility(View.VISIBLE);
            is_qinshu_ll.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(domesticRelationCertReason)){
                ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
            }
        }else {
            ship_proof1_qins.setVisibility(View.GONE);
            is_qinshu_ll.setVisibility(View.GONE);
            ll_proof1_qins_Reason.setVisibility(View.GONE);
        }

        // Yes sets domesticRelation to "1" and shows the relative list. No sets it to "0" and
        // hides the list without clearing its pictures.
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
        // Withdraws the pending application using applyId plus the name and owner currently shown.
        // A successful response reaches onCancelShippingApply.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqCancelShippingApply reqCancelShippingApply = new ReqCancelShippingApply();
                reqCancelShippingApply.setApplyId(applyId);
                reqCancelShippingApply.setShippingNm(mShipName.getContent());
                reqCancelShippingApply.setShippingOwner(ship_owner.getContent());
                getViewModel().cancelShippingApply(reqCancelShippingApply);
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the current state into one request with promoteType "4". The picture
                // fields hold server urls from member details or upLoadPicSuccess. A slot whose
                // upload has not finished still holds its previous value, which may be empty.
                ReqPerfectInof reqPerfectInof = new ReqPerfectInof();
                reqPerfectInof.setApplyId(applyId);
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
                reqPerfectInof.setShippingNm(mShipName.getContent());
                reqPerfectInof.setShippingOwner(ship_owner.getContent());
                reqPerfectInof.setOwnRelation(ownRelation);
                reqPerfectInof.setVerifyType(verifyType);
                reqPerfectInof.setAisPic(shipAisPicUrl);
                reqPerfectInof.setOwnFlag(ownFlag);
                reqPerfectInof.setAisPic(shipAisPicUrl);

                // ship_proof2 is read for every relation, but it is only sent under relation "1".
                List<String> list1 = ship_proof1.getImgList();
                List<String> list2 = ship_proof2.getImgList();
                List<String> list3 = ship_proof3.getImgList();

                // Each list is joined by getProofUrl into one comma-separated string, or "" when
                // the list is empty.
                String attachCert = getProofUrl(list1);
                String purchaseCert = getProofUrl(list2);
                String paymentCert = getProofUrl(list3);
                String domesticRelationCertString = getProofUrl(ship_proof1_qins.getImgList());
                reqPerfectInof.setDomesticRelation(domesticRelation);
                reqPerfectInof.setDomesticRelationCert(domesticRelationCertString);
                // ship_proof1's pictures go to the attach, lease or purchase field according to
                // ownRelation, and payment proof is sent in all three cases. For any other
                // ownRelation, only the relative proof field is set.
                if (TextUtils.equals(ownRelation, "1")) {
                    reqPerfectInof.setAttachCert(attachCert);
                    reqPerfectInof.setPurchaseCert(purchaseCert);
                    reqPerfectInof.setPaymentCert(paymentCert);
                } else if (TextUtils.equals(ownRelation, "2")) {
                    reqPerfectInof.setLeaseCert(attachCert);
                    reqPerfectInof.setPaymentCert(paymentCert);
                } else if (TextUtils.equals(ownRelation, "3")) {
                    reqPerfectInof.setPurchaseCert(attachCert);
                    reqPerfectInof.setPaymentCert(paymentCert);
                }
                // The view model's answer comes back through the @LiveDataMatch methods of this
                // class. queryDictConfigSuccess can send this same request a second time.
                getViewModel().userPromote(reqPerfectInof);
            }
        });
        // The right toolbar button asks the plugin server to show its service line. When
        // getPluginServer returns null, the tap does nothing.
        appToolber.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMainServer server = AMainServer.getPluginServer();
                if (server != null) {
                    server.showLineServerPhone(ShipCertificationSubmitActivity.this);
                }
            }
        });
        // Closing hides the description banner for this screen instance only. Nothing is stored,
        // so the banner returns the next time the screen opens.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDescription.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Joins with commas and no trailing comma: ["a"] gives "a", ["a", "b", "c"] gives "a,b,c", and
     * an empty list gives "". The list must not be null, because size() is called on it first.
     */
    private String getProofUrl(List<String> list) {

        if (list.size() > 0) {
            if (1 == list.size()) {
                return list.get(0);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if ((list.size() - 1) == i) {
                        stringBuilder.append(list.get(i));
                    } else {
                        stringBuilder.append(list.get(i)).append(",");
                    }
                }
                return stringBuilder.toString();
            }
        } else {
            return "";
        }
    }

    /**
     * Shows a confirmation whose message embeds bean.getValue() as an amount. The OK button sends
     * the same ReqPerfectInof to userPromote again, and the cancel button sends nothing.
     */
    @LiveDataMatch
    public void queryDictConfigSuccess(RspDictConfig bean, ReqPerfectInof reqPerfectInof) {
        DialogBuilder builder = new DialogBuilder()
                .setTitle("提示")
                .setMessageGravity("根据监管部门要求，船舶照片为必要资料，请务必在提现前补齐，否则运费中" + bean.getValue() + "元将暂时无法提现，请知晓！", Gravity.CENTER)
                .setCancelText("取消")
                .setOKTextColor("继续", R.color.text_blue)
                .setOkListener((dialog, which) -> getViewModel().userPromote(reqPerfectInof));
        showDialog(builder);
    }

    /**
     * Any success opens the success screen and finishes this one, so going back does not return to
     * the filled form.
     */
    @LiveDataMatch
    public void userPromoteSuccess(BaseRsp<UserPromoteBean> bean) {
        ShipCertificationSubmitSuccessActivity.start(this);
        finish();
    }

    /**
     * The message is cut where the number in tp starts, and that number is appended as a tappable
     * link that dials it. If the message does not contain the number, it is kept whole and the
     * link is appended after it.
     */
    @LiveDataMatch
    public void onUserPromoteError(String error) {
        //msg里包含客服电话
        String tp = "4009990000";
        int startIndex = error.indexOf(tp);
        //先获取客服热线前面的字符串
        String contentStr = startIndex >= 0 ? error.substring(0, startIndex) : error;
        SpannableStringBuilder sp = new SpannableStringBuilder(contentStr);
        SpannableString spannableString = new SpannableString(tp);
        // Tapping the number dials it through PhoneUtil. updateDrawState keeps the default link
        // styling but forces that colour and removes the underline.
        ClickableSpan clickableSpanTp = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //拨打客服热线
                PhoneUtil.callPhone(ShipCertificationSubmitActivity.this, tp);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3c75ed"));
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole number string, so a tap on any part of it triggers the call.
        spannableString.setSpan(clickableSpanTp, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(spannableString);
        DialogBuilder Builder = new DialogBuilder();
        Builder.setMessage(sp);
        Builder.setOKTextColor("我知道了", R.color.text_blue);
        Builder.setHideCancel(true);
        // setHideCancel(true) leaves only the OK button, so the dialog serves purely as a notice.
        AreasIsRiskDailog.newToastDialog(this).show(Builder);
    }

    /**
     * Chooses, for each slot, between a read-only preview and the edit path. flagPic is set first
     * because selectOrPreview, setImageViewData and upLoadPicFor read it later. Example: tapping
     * the AIS view with an empty aisPicReason and a stored url opens a read-only preview. With a
     * reason, onMemberDetailSuccess already blanked the url, so the chooser opens instead.
     */
    InputViewImage.Listener imageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int viewId, InputViewImage view) {
            if (R.id.ship_size_pic == viewId) {
                //吃水
                flagPic = 0;
                if (TextUtils.isEmpty(chicunPicReason) && !TextUtils.isEmpty(shipSizePicUrl)) {
                    previewPic(shipSizePicUrl);
                } else {
                    selectOrPreview(shipSizePicUrl);
                }
            } else if (R.id.ship_operation_pic == viewId) {
                //营运证书
                flagPic = 3;
                if (TextUtils.isEmpty(yingyunPicReason) && !TextUtils.isEmpty(shipOperationUrl)) {
                    previewPic(shipOperationUrl);
                } else {
                    selectOrPreview(shipOperationUrl);
                }
            } else if (R.id.ship_airworthiness_certificate == viewId) {
                //适航证书
                flagPic = 1;
                if (TextUtils.isEmpty(shihangPicReason) && !TextUtils.isEmpty(airworthinessCertificateUrl)) {
                    previewPic(airworthinessCertificateUrl);
                } else {
                    selectOrPreview(airworthinessCertificateUrl);
                }
            } else if (R.id.ship_test_certificate == viewId) {
                //检验证书
                flagPic = 2;
                if (TextUtils.isEmpty(jianyanPicReason) && !TextUtils.isEmpty(testCertificateUrl)) {
                    previewPic(testCertificateUrl);
                } else {
                    selectOrPreview(testCertificateUrl);
                }
            } else if (R.id.ship_competency_certificate == viewId) {
                //适任证书
                flagPic = 4;
                if (TextUtils.isEmpty(shirenPicReason) && !TextUtils.isEmpty(competencyCertificateUrl)) {
                    previewPic(competencyCertificateUrl);
                } else {
                    selectOrPreview(competencyCertificateUrl);
                }
            } else if (R.id.ship_annual_review_certificate == viewId) {
                //年审证书
                flagPic = 5;
                if (TextUtils.isEmpty(nianshenPicReason) && !TextUtils.isEmpty(annualReviewCertificateUrl)) {
                    previewPic(annualReviewCertificateUrl);
                } else {
                    selectOrPreview(annualReviewCertificateUrl);
                }
            } else if (R.id.ship_front_pic == viewId) {
                //船舶正面照
                flagPic = 6;
                // The front and person pictures skip the read-only branch, so a stored picture
                // always opens the editable preview, and an empty slot opens the chooser.
                selectOrPreview(frontPicUrl);
            } else if (R.id.ship_car_pic == viewId) {
                //人与船合影
                flagPic = 7;
                selectOrPreview(personCarUrl);
            } else if (R.id.ship_ais_pic == viewId) {
                //ais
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
     * The preview is read-only and has no request code, so closing it sends nothing to
     * onActivityResult. An empty url does nothing at all.
     */
    private void previewPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            //预览
            com.zalravo.comm.utils.imageselector.ImagePreviewActivity.start(this, Utils.getImageList(url), 0, false);
        }
    }

    /**
     * With no picture, Utils.showDialog receives the current flagPic so it can offer a new one.
     * Otherwise the preview opens in editable mode under request code 2, and its result goes
     * through setImageViewData for the same flagPic.
     */
    private void selectOrPreview(String url) {
        if (TextUtils.isEmpty(url)) {
            //选择
            Utils.showDialog(flagPic, ShipCertificationSubmitActivity.this);
        } else {
            //预览
            com.zalravo.comm.utils.imageselector.ImagePreviewActivity.start(this, Utils.getImageList(url), 0, true, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are cancelled or not OK are ignored entirely, so the slot and the lists
        // keep their current content.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The editable preview returns the pictures it still holds, mapped to their network
            // urls. setImageViewData applies the first one to the current slot, or clears the slot
            // when the list is empty.
            case 2:
                List<EImage> list1 = com.zalravo.comm.utils.imageselector.ImagePreviewActivity.onActivityResult(data);
                List<String> listString = CollectionsKt.map(list1, EImage::getNetUrl);
                setImageViewData(listString);
                break;
            // Picked paths for the current single-picture slot. setImageViewData uses only the
            // first one.
            case 1:
                List<String> listPath = ImageSelector.obtainPathResult(data);
                setImageViewData(listPath);
                break;
            // Proof picks: flagPic is set to the list's code before the uploads start, so
            // upLoadPicFor records that code for each path. Empty paths are skipped. A null result
            // ends the method early.
            case 10000:
                List<String> list = ImageSelector.obtainPathResult(data);
                flagPic = 10000;
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }


                break;
            case 10001:
                List<String> list2 = ImageSelector.obtainPathResult(data);
                flagPic = 10001;
                if (list2 == null) {
                    return;
                }
                for (int i = 0; i < list2.size(); i++) {
                    String path = list2.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }
                break;
            case 10002:
                List<String> list3 = ImageSelector.obtainPathResult(data);
                flagPic = 10002;
                if (list3 == null) {
                    return;
                }
                for (int i = 0; i < list3.size(); i++) {
                    String path = list3.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }
                break;
            // Preview codes: the position returned by the preview is removed from the matching
            // list. A position of -1 leaves the list unchanged.
            case 10000 + 3:
                int checkImagePosition = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (checkImagePosition != -1) {
                    ship_proof1.removeDataAt(checkImagePosition);
                }
                break;
            case 10001 + 3:
                int checkImagePosition2 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (checkImagePosition2 != -1) {
                    ship_proof2.removeDataAt(checkImagePosition2);
                }
                break;
            case 10002 + 3:
                int checkImagePosition3 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (checkImagePosition3 != -1) {
                    ship_proof3.removeDataAt(checkImagePosition3);
                }
                break;
            // Relative proof picks follow the same steps as the other proof lists, under code
            // 10010.
            case 10010:
                List<String> list4 = ImageSelector.obtainPathResult(data);
                flagPic = 10010;
                if (list4 == null) {
                    return;
                }

                for (int i = 0; i < list4.size(); i++) {
                    String path = list4.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }
                break;
            case 10010 + 3:
                int checkImagePosition4 = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (checkImagePosition4 != -1) {
                    ship_proof1_qins.removeDataAt(checkImagePosition4);
                }
                break;
        }

    }

    /**
     * Only the first entry is used. An empty result shows the placeholder and clears the slot's
     * url, so the next button sends "". A non-empty result is shown at once and uploaded, and the
     * url field changes only when upLoadPicSuccess arrives. Example: flagPic 1 with ["/p/x.jpg"]
     * shows that file in mShipAirworthinessCertificate and uploads it.
     */
    private void setImageViewData(List<String> listPath) {
        String url = "";
        if (listPath != null && listPath.size() > 0) {
            url = listPath.get(0);
        }
        switch (flagPic) {
            case 1://适航证书
                setImageViewUrl(mShipAirworthinessCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    airworthinessCertificateUrl = "";
                }
                break;
            case 5://年审证书
                setImageViewUrl(mShipAnnualReviewCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    annualReviewCertificateUrl = "";
                }
                break;
            case 0://吃水/载重
                setImageViewUrl(mShipSizePic, url);
                if (TextUtils.isEmpty(url)) {
                    shipSizePicUrl = "";
                }

                break;
            case 4://适任证书
                setImageViewUrl(mShipCompetencyCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    competencyCertificateUrl = "";
                }

                break;
            case 6://船舶正面照
                setImageViewUrl(mShipFrontPic, url);
                if (TextUtils.isEmpty(url)) {
                    frontPicUrl = "";
                }

                break;
            case 3://营运证书
                setImageViewUrl(mShipTransportCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    shipOperationUrl = "";
                }

                break;
            case 7://船舶与个人合影照
                setImageViewUrl(mShipPersonCarPic, url);
                if (TextUtils.isEmpty(url)) {
                    personCarUrl = "";
                }

                break;
            case 2://检验证书
                setImageViewUrl(mShipTestCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    testCertificateUrl = "";
                }
                break;
            case 9://ais
                setImageViewUrl(mShipAisPic, url);
                if (TextUtils.isEmpty(url)) {
                    shipAisPicUrl = "";
                }
                break;
        }
        // The upload is recorded under the current flagPic, which is still the slot handled by the
        // switch above.
        if (!TextUtils.isEmpty(url)) {
            upLoadPicFor(url);
        }
    }

    /**
     * After a cancel, the screen switches to the rejected, editable state: applyState "2", ownFlag
     * matching the owner radio, cancel hidden, and next relabelled as a new application. rb_relation2 is left disabled
     * while the other choices are enabled.
     */
    @LiveDataMatch
    public void onCancelShippingApply(BaseRsp<ResultData> bean) {
        tvCancle.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);

        isCancel = false;
        // ownFlag is recomputed from the radio so that a later submit matches what is checked, and
        // no longer depends on the value the server sent.
        ownFlag = rb_is_own.isChecked() ? "2" : "1";
        applyState = "2";
        ship_proof1.setCanSelectDelete(true);
        mShipName.setEnabled(true);
        ship_owner.setEnabled(true);
        rb_is_own.setEnabled(true);
        rb_is_not_own.setEnabled(true);
        rb_relation1.setEnabled(true);
        rb_relation2.setEnabled(false);
        rb_relation3.setEnabled(true);
        ship_proof2.setCanSelectDelete(true);
        ship_proof3.setCanSelectDelete(true);
        ship_proof1_qins.setCanSelectDelete(true);
        rb_is_own_qins.setEnabled(true);
        rb_is_not_own_qins.setEnabled(true);

        tvNext.setText("提交申请");
    }

    @LiveDataMatch
    public void upLoadPicSuccess(File key, String url) {
        // The target slot is the flagPic recorded for this file when its upload started. flagPic is
        // set before upLoadPic is called, in onClickImg for the single pictures and in
        // onActivityResult for the proof lists. Values 0 to 9 write a single
        // url field. 10000, 10001, 10002 and 10010 append to ship_proof1, ship_proof2, ship_proof3
        // and ship_proof1_qins.
        Integer slot = uploadSlots.remove(key.getPath());
        // The fallback to flagPic applies when a File's path has no entry, for example a second
        // result for a path picked twice, because the map keeps one entry per path and the first
        // result removes it.
        switch (slot != null ? slot : flagPic) {
            case 0:
                shipSizePicUrl = url;
                break;
            case 3:
                shipOperationUrl = url;
                break;
            case 1:
                airworthinessCertificateUrl = url;
                break;
            case 2:
                testCertificateUrl = url;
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
            case 9:
                shipAisPicUrl = url;
                break;
            // Each proof result copies the list out, appends one EImage and sets the list back.
            // Pictures therefore appear in the order their uploads succeed, not the order they
            // were picked.
            case 10000:
                EImage eImage1 = new EImage();
                eImage1.setImageId(url);
                ArrayList<EImage> imgList1 = ship_proof1.getImgListV1();
                imgList1.add(eImage1);
                ship_proof1.setData(imgList1);
                break;

            case 10001:
                EImage eImage2 = new EImage();
                eImage2.setImageId(url);
                ArrayList<EImage> imgList2 = ship_proof2.getImgListV1();
                imgList2.add(eImage2);
                ship_proof2.setData(imgList2);
                break;

            case 10002:
                EImage eImage3 = new EImage();
                eImage3.setImageId(url);
                ArrayList<EImage> imgList3 = ship_proof3.getImgListV1();
                imgList3.add(eImage3);
                ship_proof3.setData(imgList3);
                break;
            case 10010:
                EImage qinsEimage = new EImage();
                qinsEimage.setImageId(url);
                ArrayList<EImage> qinsimgList = ship_proof1_qins.getImgListV1();
                qinsimgList.add(qinsEimage);
                ship_proof1_qins.setData(qinsimgList);
                break;
        }

    }


    /**
     * Shows the server message, asks the plugin server to open the home screen, and closes this
     * screen. Any exception from the jump is caught and printed, so finish still runs.
     */
    @LiveDataMatch
    public void onAddShippingApply(BaseRsp<ResultData> bean) {
        showToast(bean.getMsg());
        AMainServer server = AMainServer.getPluginServer();
        try {
            server.jumpToHome(ShipCertificationSubmitActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * An empty url shows the placeholder drawable. Anything else goes to setImgFile, which
     * receives local paths after a pick and network urls after an editable preview.
     */
    private void setImageViewUrl(InputViewImage inputViewImage, String url) {
        if (TextUtils.isEmpty(url)) {
            inputViewImage.setImgRes(R.drawable.base_selector_view_photo_2);
        } else {
            inputViewImage.setImgFile(url);
        }
    }
}
