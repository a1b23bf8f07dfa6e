/*
 * Lets a user correct and resend a ship verification that was not passed. onCreate binds views and
 * listeners, then asks the view model for the detail of the ship id given to start; setData fills
 * the form, flagging each rejected picture, emptying its stored URL and showing its reason. A slot
 * tap sets flagPic, which routes picked or previewed images in onActivityResult, and each upload
 * records that flag in uploadFlags so upLoadPicSuccess stores the returned URL in the matching
 * field or proof list. The submit button sends those fields in a ReqReSubmitShip; a successful
 * submit or delete posts an event and finishes.
 */
package com.zalravo.certificate.shipmanage;

import android.app.Activity;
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
import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean;
import com.zalravo.certificate.shipmanage.bean.ShipEImage;
import com.zalravo.certificate.shipmanage.model.ShippingModel;
import com.zalravo.certificate.shipmanage.req.ReqReSubmitShip;
import com.zalravo.certificate.shipmanage.rxevent.ShipDeleteVehicleEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipSaveOrUpdateVehicleEvent;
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
 * Screen state lives in fields. The *Url fields hold the picture paths that go into the resubmit
 * request. The *Reason fields hold rejection reasons from the detail. flagPic names the picture
 * slot that the next image result belongs to.
 */
public class ShipVertifyNopassActivity extends AbstractLifecycleActivity<ShippingModel> {

    private AppToolber mAppToolber;
    private EditText mShipName;
    private InputViewEdit mShipMimis;
    private InputViewImage mShipTestCertificate;
    private InputViewImage mShipAirworthinessCertificate;
    private InputViewImage mShipSizePic;
    private InputViewImage mShipOperationPic;
    private InputViewImage mShipCompetencyCertificate;
    private InputViewImage mShipAnnualReviewCertificate;
    private InputViewImage mShipFrontPic;
    private TextView mTvNext;
    private TextView tvViewReasons;
    /**
     * True while the reason text llContent is shown. Both reason toggles in initListener flip this
     * one flag, so whichever is tapped sees the same state.
     */
    private boolean viewReasonsFlag;
    private RelativeLayout rlReason;
    private TextView llContent;
    /**
     * Copied from the loaded detail and sent back with the resubmission. It stays null until
     * onShipDetailSuccess has run, so a submit before the detail arrives sends a null applyId.
     */
    private String applyId;
    private String shippingId;
    private ShipDetailsBean remoteData;
    private InputViewImage mShipAisPic;
    /**
     * Each URL field starts from the loaded detail. It is set to an empty string when that picture
     * was rejected or removed, and it receives the server URL when an upload for its slot
     * succeeds. mTvNext sends the fields as they stand.
     */
    private String shipSizePicUrl;
    private String shipOperationUrl;
    private String airworthinessCertificateUrl;
    private String testCertificateUrl;
    private String competencyCertificateUrl;
    private String annualReviewCertificateUrl;
    private String frontPicUrl;
    private String shipAisPicUrl;
    /**
     * Slot code of the last picture action. 0 to 6, 9 and 12 name single-picture slots, as in the
     * switch of setImageViewData; 10000, 10001, 10002 and 10010 name the proof lists.
     * onActivityResult and upLoadPicSuccess read it, so it must be set before a picker or preview
     * opens.
     */
    private int flagPic;

    /**
     * The flagPic each pending upload was started under, keyed by the path of its file.
     */
    private final Map<String, Integer> uploadFlags = new HashMap<>();

    /**
     * Stores the current flagPic under the file path before starting the upload. The result is
     * then routed to the slot that was active when the upload began, even if the user has since
     * tapped another slot. Two uploads of the same path share one entry: the first result removes
     * it, and the second falls back to the live flagPic.
     */
    private void upLoadPicFor(String path) {
        // new File(path).getPath() gives the key the same form as f.getPath() in upLoadPicSuccess,
        // so the lookup there matches.
        uploadFlags.put(new File(path).getPath(), flagPic);
        getViewModel().upLoadPic(path);
    }

    private EditText noteTv;
    private TextView sizeTv;
    private TextView tv_comporowner;
    private InputViewImage mShipPic;
    private String shipCarPicUrl;

    /**
     * Ownership choice as sent on submit. "1" goes with rb_is_not_own and "2" with rb_is_own;
     * setData also handles "0" by disabling both radios.
     */
    private String ownFlag = "";
    private RadioButton rb_is_own_qins, rb_is_not_own_qins;
    private ShipUpImageFiveView ship_proof1_qins;

    /**
     * "1", "2" or "3", chosen with rb_relation1 to rb_relation3. It decides the title of
     * ship_proof1, whether ship_proof2 is shown, and which request fields the proof lists fill on
     * submit.
     */
    private String ownRelation = "";
    /**
     * Set to "2" in initListener and sent unchanged with every resubmission.
     */
    private String verifyType = "";
    private EditText ship_owner;
    /**
     * ship_proof1 holds the relation-dependent proof. ship_proof2 holds the second proof, which is
     * visible only for relation "1", and ship_proof3 holds the payment proof. The kin proof lives
     * in ship_proof1_qins.
     */
    private ShipUpImageFiveView ship_proof1, ship_proof2, ship_proof3;
    private RadioButton rb_is_own, rb_is_not_own;
    private RadioButton rb_relation1, rb_relation2, rb_relation3;
    private LinearLayout ll_not_owner, ll_upload_prove_stuff, ll_proof1_Reason, ll_proof2_Reason,
            ll_proof3_Reason, ll_prove_material, ll_proof1_qins_Reason, is_qinshu_ll;
    private TextView tv_proof1_Reason, tv_proof2_Reason, tv_proof3_Reason, tv_proof1_qins_Reason;
    /**
     * Read once in initListener and by the rb_is_own listener to decide whether ll_prove_material
     * is shown. It starts false.
     */
    private boolean canEdit = false;


    /**
     * Rejection reasons per picture slot, read from the detail. An empty reason makes the matching
     * slot preview-only once it holds a picture.
     */
    private String jianyanPicReason, shihangPicReason, chicunPicReason, yingyunPicReason, shirenPicReason, nianshenPicReason, certPicRiskReason, aisPicReason,personShipPicRisk;
    /**
     * Reason rows and their texts, one pair per picture slot. setData shows a row only when its
     * reason is non-empty, and nothing in this class hides it again.
     */
    private LinearLayout lljianyanPicReason, llshihangPicReason, llchicunPicReason, llyingyunPicReason, llshirenPicReason, llnianshenPicReason, llaisPicReason, llchuanboPicReason;
    private TextView tvjianyanPicReason, tvshihangPicReason, tvchicunPicReason, tvyingyunPicReason, tvshirenPicReason, tvnianshenPicReason, tvaisPicReason, tvchuanboPicReason;

    private boolean showOwenFlag = false;
    /**
     * "1" when rb_is_own_qins is checked and "0" when rb_is_not_own_qins is. It is sent as the
     * request field of the same name.
     */
    private String domesticRelation="0";
    /**
     * Filled by setData. When non-empty, the ownership and kin radio listeners show
     * ll_proof1_qins_Reason again whenever the kin proof becomes visible.
     */
    String domesticRelationCertReason;

    /**
     * The extra key "shippingId" must match the key onCreate reads. Without it, the detail query
     * receives a null id.
     */
    public static void start(Activity mActivity, String id) {
        Intent mIntent = new Intent(mActivity, ShipVertifyNopassActivity.class);
        mIntent.putExtra("shippingId", id);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_vertify_nopass_activity);

        UtilStatus.initStatus(this, Color.WHITE);

        // Views are bound and listeners wired before the query. The detail callback writes into
        // those views, and its setChecked calls fire the radio listeners registered here.
        initView();
        initListener();

        shippingId = getIntent().getStringExtra("shippingId");
        // The answer arrives in onShipDetailSuccess. Until then the form is empty and applyId is
        // null.
        getViewModel().queryShipDetail(shippingId);
    }

    /**
     * Receives the ship detail from the view model, keeps its applyId for the resubmission, and
     * fills the form.
     */
    @LiveDataMatch
    public void onShipDetailSuccess(ShipDetailsBean bean) {
        remoteData = bean;
        applyId = bean.getApplyId();
        setData(bean);
    }

    /**
     * Fills every field from the detail. A picture with a rejection reason gets its slot marked,
     * its URL emptied so the old picture is not sent back, and its reason shown; any other picture
     * is displayed as stored. The proof lists are built from the detail's certificate lists and
     * placed according to ownRelation.
     */
    private void setData(ShipDetailsBean bean) {

        is_qinshu_ll = findViewById(R.id.is_qinshu_ll);
        jianyanPicReason = bean.getJianyanPicReason();
        shihangPicReason = bean.getShihangPicReason();
        chicunPicReason = bean.getChicunPicReason();
        yingyunPicReason = bean.getYingyunPicReason();
        shirenPicReason = bean.getShirenPicReason();
        nianshenPicReason = bean.getNianshenPicReason();
        certPicRiskReason = bean.getCertPicRiskReason();
        aisPicReason = bean.getAisPicReason();
        ownFlag = bean.getOwnFlag();
        domesticRelation = bean.getDomesticRelation();
        // "1" locks the base info with setBaseInfoCanEdit(false), while "2" unlocks it. "0" only
        // disables the two ownership radios, and any other value leaves them as laid out.
        // setChecked here fires the listeners from initListener, which also set ownFlag and the
        // section visibility.
        if (TextUtils.equals("0", ownFlag)) {
            rb_is_own.setEnabled(false);
            rb_is_not_own.setEnabled(false);
        } else if (TextUtils.equals("1", ownFlag)) {
            rb_is_not_own.setChecked(true);
            is_qinshu_ll.setVisibility(View.GONE);
            ll_not_owner.setVisibility(View.VISIBLE);
            setBaseInfoCanEdit(false);
        } else if (TextUtils.equals("2", ownFlag)) {
            rb_is_own.setChecked(true);
            ll_not_owner.setVisibility(View.GONE);
            is_qinshu_ll.setVisibility(View.VISIBLE);
            setBaseInfoCanEdit(true);
            showOwenFlag = true;
        }

        // For "2", the three relation radios are also locked. The checked radio's listener repeats
        // the title and visibility set here.
        ownRelation = bean.getOwnRelation();
        if (TextUtils.equals("1", ownRelation)) {
            rb_relation1.setChecked(true);
            ship_proof1.setTitle("挂靠证明");
            ship_proof2.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", ownRelation)) {
            rb_relation2.setChecked(true);
            rb_relation2.setVisibility(View.VISIBLE);
            ship_proof1.setTitle("租赁证明");
            ship_proof2.setVisibility(View.GONE);
            setRelationCanEdit(false);
        } else if (TextUtils.equals("3", ownRelation)) {
            rb_relation3.setChecked(true);
            ship_proof1.setTitle("购买证明");
            ship_proof2.setVisibility(View.GONE);
        }
        // The proof section is shown whatever ownRelation holds. With an unknown value,
        // ship_proof1 keeps the title set in initView.
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);

        String name = bean.getShippingNm();
        if (!TextUtils.isEmpty(name)) {
            mShipName.setText(name);
        }

        String owner = bean.getShippingOwner();
        if (!TextUtils.isEmpty(owner)) {
            ship_owner.setText(owner);
        }

        // Any value other than "1", including null, selects the not-kin radio and hides the kin
        // proof.
        if (TextUtils.equals("1", domesticRelation)) {
            rb_is_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.VISIBLE);
        } else {
            rb_is_not_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.GONE);
        }


        String mimis = bean.getMmsiCode();
        mShipMimis.setContent(mimis);


        testCertificateUrl = bean.getJianyanPic();

        // A rejection reason wins over a stored URL. The slot is flagged and testCertificateUrl is
        // emptied, so a resubmit without a new picture sends an empty value and a tap on the slot
        // opens the picker. The same pattern repeats for the next five certificate slots and for
        // the AIS picture.
        if (!TextUtils.isEmpty(bean.getJianyanPicReason())){
            mShipTestCertificate.setWarning(true);
            testCertificateUrl="";
            lljianyanPicReason.setVisibility(View.VISIBLE);
            tvjianyanPicReason.setText(Utils.formatString(bean.getJianyanPicReason()));
        }else if (!TextUtils.isEmpty(testCertificateUrl)) {
            mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
        }

        airworthinessCertificateUrl = bean.getShihangPic();

        if (!TextUtils.isEmpty(bean.getShihangPicReason())){
            mShipAirworthinessCertificate.setWarning(true);
            airworthinessCertificateUrl="";
            llshihangPicReason.setVisibility(View.VISIBLE);
            tvshihangPicReason.setText(Utils.formatString(bean.getShihangPicReason()));
        }else if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
            mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
        }

        shipSizePicUrl = bean.getChicunPic();
        if (!TextUtils.isEmpty(bean.getChicunPicReason())){
            mShipSizePic.setWarning(true);
            shipSizePicUrl="";
            llchicunPicReason.setVisibility(View.VISIBLE);
            tvchicunPicReason.setText(Utils.formatString(bean.getChicunPicReason()));
        }else if (!TextUtils.isEmpty(shipSizePicUrl)) {
            mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
        }

        shipOperationUrl = bean.getYingyunPic();
        if (!TextUtils.isEmpty(bean.getYingyunPicReason())){
            mShipOperationPic.setWarning(true);
            shipOperationUrl="";
            llyingyunPicReason.setVisibility(View.VISIBLE);
            tvyingyunPicReason.setText(Utils.formatString(bean.getYingyunPicReason()));
        }else if (!TextUtils.isEmpty(shipOperationUrl)) {
            mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
        }

        competencyCertificateUrl = bean.getShirenPic();
        if (!TextUtils.isEmpty(bean.getShirenPicReason())){
            mShipCompetencyCertificate.setWarning(true);
            competencyCertificateUrl="";
            llshirenPicReason.setVisibility(View.VISIBLE);
            tvshirenPicReason.setText(Utils.formatString(bean.getShirenPicReason()));
        }else if (!TextUtils.isEmpty(competencyCertificateUrl)) {
            mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
        }

        annualReviewCertificateUrl = bean.getNianshenPic();
        if (!TextUtils.isEmpty(bean.getNianshenPicReason())){
            mShipAnnualReviewCertificate.setWarning(true);
            annualReviewCertificateUrl="";
            llnianshenPicReason.setVisibility(View.VISIBLE);
            tvnianshenPicReason.setText(Utils.formatString(bean.getNianshenPicReason()));
        }else if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
            mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
        }

        // The front picture has no reason check. Its stored picture is shown whenever present and
        // kept for the resubmission.
        frontPicUrl = bean.getFrontPic();
        if (!TextUtils.isEmpty(frontPicUrl)) {
            mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
        }

        shipCarPicUrl = bean.getPersonShipPic();
        personShipPicRisk = bean.getPersonShipPicRisk();
        // Unlike the certificate slots, a risk flag of "1" marks this picture but keeps
        // shipCarPicUrl and still shows the stored picture. The reason row appears only when a
        // reason text exists. personShipPicRisk also decides in imageViewListener whether this
        // slot can be replaced.
        if (TextUtils.equals(personShipPicRisk,"1")){
            mShipPic.setWarning(true);
            if(!TextUtils.isEmpty(bean.getPersonShipPicReason())){
                llchuanboPicReason.setVisibility(View.VISIBLE);
                tvchuanboPicReason.setText(Utils.formatString(bean.getPersonShipPicReason()));
            }
        }
        if (!TextUtils.isEmpty(shipCarPicUrl)) {
            mShipPic.setImgUrl(HttpURLConfig.getUrlImage(shipCarPicUrl));
        }

        shipAisPicUrl = bean.getAisPic();
        aisPicReason = bean.getAisPicReason();
        shihangPicReason = bean.getShihangPicReason();
        chicunPicReason = bean.getChicunPicReason();
        yingyunPicReason = bean.getYingyunPicReason();
        shirenPicReason = bean.getShirenPicReason();
        nianshenPicReason = bean.getNianshenPicReason();
        certPicRiskReason = bean.getCertPicRiskReason();
        // This field is set only after the kin radio calls above. Listeners fired by those calls
        // therefore see its earlier value, so the reason row for the kin proof is shown further
        // down by setData itself.
        domesticRelationCertReason = bean.getDomesticRelationCertReason();
        if (!TextUtils.isEmpty(bean.getAisPicReason())){
            mShipAisPic.setWarning(true);
            shipAisPicUrl="";
            llaisPicReason.setVisibility(View.VISIBLE);
            tvaisPicReason.setText(Utils.formatString(bean.getAisPicReason()));
        }else if (!TextUtils.isEmpty(shipAisPicUrl)) {
            mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
        }

        // The whole-form reason is reformatted to one item per line. For example, "a;b;" loses its
        // trailing ";" to give "a;b", becomes "a;\nb" after the replace, and "a;\nb;" after the
        // final append. The empty check keeps charAt from reading index -1.
        String resson = bean.getReason();
        if (!TextUtils.isEmpty(resson)) {

            // 判断最后一个字符是否是；
            char charAt = resson.charAt(resson.length() - 1);
            if (';' == charAt) {
                resson = resson.substring(0, resson.length() - 1);
            }

            resson = resson.replace(";", ";\n");

            // 给最后一个字符拼上"；"
            resson += ";";

            llContent.setText(resson);
            rlReason.setVisibility(View.VISIBLE);
        }

        // Each certificate list becomes a list of EImage holding the picture path. Entries with an
        // empty path are dropped, and entries with risk "1" get a background colour set. A null or
        // empty list gives an empty list. The same loop repeats for the lease, purchase, payment
        // and kin lists.
        ArrayList<ShipEImage> attachCerts = bean.getAttachCertList();
        ArrayList<EImage> imgList = new ArrayList<>();
        if (attachCerts != null && attachCerts.size()>0){
            for (int i = 0; i < attachCerts.size(); i++) {
                String picUrl = attachCerts.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)){
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    String risk = attachCerts.get(i).getRisk();
                    if (TextUtils.equals(risk,"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    imgList.add(eImage);
                }
            }
        }

        ArrayList<ShipEImage> leaseCerts = bean.getLeaseCertList();
        ArrayList<EImage> imgList1 = new ArrayList<>();
        if (leaseCerts != null && leaseCerts.size()>0){
            for (int i = 0; i < leaseCerts.size(); i++) {
                String picUrl = leaseCerts.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)){
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    String risk = leaseCerts.get(i).getRisk();
                    if (TextUtils.equals(risk,"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    imgList1.add(eImage);
                }
            }
        }

        ArrayList<ShipEImage> purchaseCerts = bean.getPurchaseCertList();
        ArrayList<EImage> imgList2 = new ArrayList<>();
        if (purchaseCerts != null && purchaseCerts.size()>0){
            for (int i = 0; i < purchaseCerts.size(); i++) {
                String picUrl = purchaseCerts.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)){
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    String risk = purchaseCerts.get(i).getRisk();
                    if (TextUtils.equals(risk,"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    imgList2.add(eImage);
                }
            }
        }

        ArrayList<ShipEImage> paymentCerts = bean.getPaymentCertList();
        ArrayList<EImage> imgList3 = new ArrayList<>();
        if (paymentCerts != null && paymentCerts.size()>0){
            for (int i = 0; i < paymentCerts.size(); i++) {
                String picUrl = paymentCerts.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)){
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    String risk = paymentCerts.get(i).getRisk();
                    if (TextUtils.equals(risk,"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    imgList3.add(eImage);
                }
            }
        }

        ArrayList<ShipEImage> relationCerts = bean.getDomesticRelationCertList();
        ArrayList<EImage> imgList4 = new ArrayList<>();
        if (relationCerts != null && relationCerts.size()>0){
            for (int i = 0; i < relationCerts.size(); i++) {
                String picUrl = relationCerts.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)){
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    String risk = relationCerts.get(i).getRisk();
                    if (TextUtils.equals(risk,"1")){
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    imgList4.add(eImage);
                }
            }
        }
        // The kin proof is always filled and flagged, whichever ownership radio is checked.
        ship_proof1_qins.setData(imgList4);
        if(!TextUtils.isEmpty(bean.getDomesticRelationCertReason())){
            ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
            tv_proof1_qins_Reason.setText(Utils.formatString(bean.getDomesticRelationCertReason()));
            ship_proof1_qins.setWarning(true);
        }else {
            ship_proof1_qins.setWarning(false);
        }


        // ship_proof1 shows a different list per relation: attach certs for "1", lease certs for
        // "2", purchase certs for "3". With "1", ship_proof2 shows the purchase certs. mTvNext
        // maps the lists back to request fields the same way, so the two places must change
        // together.
        if (TextUtils.equals(ownRelation,"1")){
            if(!TextUtils.isEmpty(bean.getAttachCertReason())){
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(bean.getAttachCertReason()));
                ship_proof1.setWarning(true);
            }else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(imgList);

            if(!TextUtils.isEmpty(bean.getPurchaseCertReason())){
                ll_proof2_Reason.setVisibility(View.VISIBLE);
                tv_proof2_Reason.setText(Utils.formatString(bean.getPurchaseCertReason()));
                ship_proof2.setWarning(true);
            }else {
                ship_proof2.setWarning(false);
            }
            ship_proof2.setData(imgList2);
        }else if (TextUtils.equals(ownRelation,"2")){
            if(!TextUtils.isEmpty(bean.getLeaseCertReason())){
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(bean.getLeaseCertReason()));
                ship_proof1.setWarning(true);
            }else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(imgList1);
        }else if (TextUtils.equals(ownRelation,"3")){
            if(!TextUtils.isEmpty(bean.getPurchaseCertReason())){
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(bean.getPurchaseCertReason()));
                ship_proof1.setWarning(true);
            }else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(imgList2);
        }

        // The payment proof is filled the same way for every relation.
        if(!TextUtils.isEmpty(bean.getPaymentCertReason())){
            ll_proof3_Reason.setVisibility(View.VISIBLE);
            tv_proof3_Reason.setText(Utils.formatString(bean.getPaymentCertReason()));
            ship_proof3.setWarning(true);
        }else {
            ship_proof3.setWarning(false);
        }
        ship_proof3.setData(imgList3);

        // The counter uses the same "(n/120)" form as the TextWatcher in initListener; a
        // 35-character remark shows "(35/120)".
        String remark = bean.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            noteTv.setText(remark);
            sizeTv.setText("(" + remark.length() + "/120)");
        }

    }

    /**
     * Binds views and configures the proof widgets, their picker and preview request codes, the
     * help dialogs, the online service link and the delete action. It must run before initListener
     * and setData, which read these fields.
     */
    private void initView() {

        mAppToolber = findViewById(R.id.appToolber);
        mShipName = findViewById(R.id.et_ship_name);
        mShipMimis = findViewById(R.id.ship_mimis);

        // Restricts the code field to numeric input.
        mShipMimis.setInputType(InputType.TYPE_CLASS_NUMBER);

        mShipTestCertificate = findViewById(R.id.ship_test_certificate);
        mShipAirworthinessCertificate = findViewById(R.id.ship_airworthiness_certificate);
        mShipSizePic = findViewById(R.id.ship_size_pic);
        mShipOperationPic = findViewById(R.id.ship_operation_pic);
        mShipCompetencyCertificate = findViewById(R.id.ship_competency_certificate);
        mShipAnnualReviewCertificate = findViewById(R.id.ship_annual_review_certificate);
        mShipFrontPic = findViewById(R.id.ship_front_pic);
        mTvNext = findViewById(R.id.tv_next);
        tvViewReasons = findViewById(R.id.tv_view_reasons);
        rlReason = findViewById(R.id.rl_reason);
        llContent = findViewById(R.id.ll_content);

        // AIS定位
        mShipAisPic = findViewById(R.id.ship_ais_pic);
        llaisPicReason = findViewById(R.id.llaisPicReason);
        tvaisPicReason = findViewById(R.id.tvaisPicReason);

        // 备注和字数
        noteTv = findViewById(R.id.noteTv);
        sizeTv = findViewById(R.id.sizeTv);
        tv_comporowner = findViewById(R.id.tv_comporowner);

        llchuanboPicReason = findViewById(R.id.llchuanboPicReason);
        tvchuanboPicReason = findViewById(R.id.tvchuanboPicReason);
        mShipPic = findViewById(R.id.ship_pic);
        is_qinshu_ll = findViewById(R.id.is_qinshu_ll);

        // For user type "16" or "5", the ownership label text changes and the mShipPic slot is
        // hidden. Its URL is still read from the detail and sent on submit.
        if(TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) ||
                TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType())) {
            tv_comporowner.setText("船舶营业运输证所有人是否为本公司");
            mShipPic.setVisibility(View.GONE);
        }else {
            tv_comporowner.setText("船舶营业运输证所有人是否为本人");
            mShipPic.setVisibility(View.VISIBLE);
        }

        rb_is_not_own_qins = findViewById(R.id.rb_is_not_own_qins);
        rb_is_own_qins = findViewById(R.id.rb_is_own_qins);
        ship_proof1_qins = findViewById(R.id.ship_proof1_qins);
        ll_proof1_qins_Reason = findViewById(R.id.ll_proof1_qins_Reason);
        tv_proof1_qins_Reason = findViewById(R.id.tv_proof1_qins_Reason);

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


        ship_owner = findViewById(R.id.et_ship_owner);
        ship_proof1 = findViewById(R.id.ship_proof1);
        ship_proof2 = findViewById(R.id.ship_proof2);
        ship_proof3 = findViewById(R.id.ship_proof3);

        rb_is_own = findViewById(R.id.rb_is_own);
        rb_is_not_own = findViewById(R.id.rb_is_not_own);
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

        ll_prove_material = findViewById(R.id.ll_prove_material);

        // ship_proof3 alone gets setMaxCount(10). Its picker below asks for up to 10 minus the
        // current count, while the other three pickers ask for up to 5 minus theirs.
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

        // Request codes pair each widget with onActivityResult. Codes 10000, 10001, 10002 and
        // 10010 return picked files for ship_proof1, ship_proof2, ship_proof3 and
        // ship_proof1_qins. Codes 10003, 10004, 10005 and 10013 return the preview position to
        // remove from them.
        ship_proof1.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // 5 minus the current count caps the selection; with 3 pictures already present,
                // the picker allows 2 more.
                ImageSelector.open(ShipVertifyNopassActivity.this, 5 - ship_proof1.getImgList().size(), true, 10000);
            }

            @Override
            public void onPreviewPhoto(int index) {
                ImagePreviewActivityV1.start(ShipVertifyNopassActivity.this, ship_proof1.getImgListV1(), index, true, 10003);
            }
        });

        ship_proof1_qins.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                ImageSelector.open(ShipVertifyNopassActivity.this, 5 - ship_proof1_qins.getImgList().size(), true, 10010);
            }

            @Override
            public void onPreviewPhoto(int index) {
                ImagePreviewActivityV1.start(ShipVertifyNopassActivity.this, ship_proof1_qins.getImgListV1(), index, true, 10013);
            }
        });

        ship_proof2.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                ImageSelector.open(ShipVertifyNopassActivity.this, 5 - ship_proof2.getImgList().size(), true, 10001);
            }

            @Override
            public void onPreviewPhoto(int index) {
                ImagePreviewActivityV1.start(ShipVertifyNopassActivity.this, ship_proof2.getImgListV1(), index, true, 10004);
            }
        });
        ship_proof3.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                ImageSelector.open(ShipVertifyNopassActivity.this, 10 - ship_proof3.getImgList().size(), true, 10002);
            }

            @Override
            public void onPreviewPhoto(int index) {
                ImagePreviewActivityV1.start(ShipVertifyNopassActivity.this, ship_proof3.getImgListV1(), index, true, 10005);
            }
        });

        // The help text follows ownRelation at the time of the tap, so it matches the radio
        // currently chosen rather than the loaded value. Any other value shows nothing.
        ship_proof1.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                if (TextUtils.equals(ownRelation, "1")) {
                    showDialogToast("\u8bc1\u660e\u4e2d\u5fc5\u987b\u5305\u62ec\u6302\u9760\u8d77\u6b62\u65e5\u671f\u3001\u8239\u8236\u540d\u79f0\u3001\u4e2a\u4f53\u8239\u4e1c\u59d3\u540d\u548c\u8eab\u4efd\u8bc1\u53f7\u7801\u3001\u53cc\u65b9\u6743\u5229\u4e0e\u4e49\u52a1\uff0c\u4f01\u4e1a\u6750\u6599\u9700\u8981\u52a0\u76d6\u516c\u7ae0\uff0c\u4e2a\u4f53\u8bc1\u660e\u9700\u7b7e\u5b57\u6309\u624b\u5370\u3002");
                } else if (TextUtils.equals(ownRelation, "2")) {
                    showDialogToast("\u8bc1\u660e\u4e2d\u5fc5\u987b\u5305\u62ec\u79df\u8d41\u8d77\u6b62\u65e5\u671f\u3001\u8239\u8236\u540d\u79f0\u3001\u4e2a\u4f53\u8239\u4e1c\u59d3\u540d\u548c\u8eab\u4efd\u8bc1\u53f7\u7801\u3001\u53cc\u65b9\u6743\u5229\u4e0e\u4e49\u52a1\uff0c\u4f01\u4e1a\u6750\u6599\u9700\u8981\u52a0\u76d6\u516c\u7ae0\uff0c\u4e2a\u4f53\u8bc1\u660e\u9700\u7b7e\u5b57\u6309\u624b\u5370\u3002");
                } else if (TextUtils.equals(ownRelation, "3")) {
                    showDialogToast("\u8239\u8236\u8d2d\u8239\u5408\u540c\uff08\u5982\uff1a\u8d2d\u8239\u8d37\u6b3e\u5408\u540c\u3001\u8239\u8236\u4e70\u5356\u5408\u540c\u3001\u878d\u8d44\u79df\u8d41\u5408\u540c\u3001\u552e\u540e\u56de\u79df\u5408\u540c\uff09\uff0c\u5fc5\u987b\u5305\u542b\u8d2d\u8239\u65e5\u671f\u3001\u8239\u8236\u540d\u79f0\u3001\u4e2a\u4f53\u8239\u4e1c\u59d3\u540d\u548c\u8eab\u4efd\u8bc1\u53f7\u7801\u3001\u53cc\u65b9\u7684\u6743\u5229\u4e0e\u4e49\u52a1\uff0c\u4f01\u4e1a\u6750\u6599\u9700\u8981\u52a0\u76d6\u516c\u7ae0\uff0c\u4e2a\u4f53\u8bc1\u660e\u9700\u7b7e\u5b57\u6309\u624b\u5370\u3002");
                }
            }
        });

        ship_proof1_qins.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("\u8bf7\u4f9d\u636e\u4eb2\u5c5e\u5173\u7cfb\u4e0a\u4f20\u7ed3\u5a5a\u8bc1\u6216\u6237\u53e3\u672c\u3002");
            }
        });


        ship_proof2.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("\u8239\u8236\u8d2d\u8239\u5408\u540c\uff08\u5982\uff1a\u8d2d\u8239\u8d37\u6b3e\u5408\u540c\u3001\u8239\u8236\u4e70\u5356\u5408\u540c\u3001\u878d\u8d44\u79df\u8d41\u5408\u540c\u3001\u552e\u540e\u56de\u79df\u5408\u540c\uff09\uff0c\u5fc5\u987b\u5305\u542b\u8d2d\u8239\u65e5\u671f\u3001\u8239\u8236\u540d\u79f0\u3001\u4e2a\u4f53\u8239\u4e1c\u59d3\u540d\u548c\u8eab\u4efd\u8bc1\u53f7\u7801\u3001\u53cc\u65b9\u7684\u6743\u5229\u4e0e\u4e49\u52a1\uff0c\u4f01\u4e1a\u6750\u6599\u9700\u8981\u52a0\u76d6\u516c\u7ae0\uff0c\u4e2a\u4f53\u8bc1\u660e\u9700\u7b7e\u5b57\u6309\u624b\u5370\u3002");
            }
        });

        ship_proof3.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("\u4e2a\u4f53\u8239\u4e1c\u652f\u4ed8\u7684\u8d2d\u4e70\u8239\u8236\u5168\u6b3e\u8f6c\u8d26\u8bb0\u5f55\u3001\u9996\u4ed8\u6b3e\u548c\u8fde\u7eed\u8fd13\u4e2a\u6708\u53ca\u4ee5\u4e0a\u7684\u5206\u671f\u8fd8\u6b3e\u8f6c\u8d26\u8bb0\u5f55\u3002\u8d2d\u4e70\u4e0d\u8db33\u4e2a\u6708\u7684\uff0c\u63d0\u4f9b\u8d2d\u8239\u65e5\u671f\u4ee5\u6765\u7684\u9996\u4ed8\u6b3e\u548c\u5206\u671f\u8fd8\u6b3e\u8f6c\u8d26\u8bb0\u5f55\u3002");
            }
        });

        TextView tv_onlinecall = findViewById(R.id.tv_onlinecall);
        tv_onlinecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the plugin server is absent. The parameter is a JSON object
                // with one field, customField30, holding a fixed label string.
                AMainServer aMainServer = AMainServer.getPluginServer();
                if (aMainServer != null) {
                    String param = "{\"customField30\":\"" + "船舶驳回-未通过" + "\"}";
                    aMainServer.openLineServerHaveParams(ShipVertifyNopassActivity.this, param);
                }
            }
        });
        // Deleting asks for confirmation first. The view model answers through onDeleteShipSuccess
        // or onDeleteShipError.
        mAppToolber.setRightOnClickListener((v)->{
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage("确认删除吗?");
            dialogBuilder.setOkListener((dialog, which) -> {
                dialog.dismiss();
                getViewModel().deleteVehicleInfo(shippingId);
            });
            showDialog(dialogBuilder);
        });

    }


    /**
     * Wires the picture slots, the remark counter, the radio groups, the submit button and the
     * reason toggles, then applies the fixed verifyType and the initial visibility.
     */
    private void initListener() {
        mShipSizePic.setListener(imageViewListener);
        mShipOperationPic.setListener(imageViewListener);
        mShipAirworthinessCertificate.setListener(imageViewListener);
        mShipTestCertificate.setListener(imageViewListener);
        mShipCompetencyCertificate.setListener(imageViewListener);
        mShipAnnualReviewCertificate.setListener(imageViewListener);
        mShipFrontPic.setListener(imageViewListener);
        mShipAisPic.setListener(imageViewListener);
        mShipPic.setListener(imageViewListener);
        // The length filter caps the remark at 120 characters, the same limit the counter shows.
        noteTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        noteTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable et) {
                if (et.length() > 120) {
                    return;
                } else {
                    sizeTv.setText("(" + et.length() + "/120)");
                }
            }
        });

        // Choosing owner sets ownFlag "2" and swaps the non-owner section for the kin section. The
        // kin proof and its reason reappear only if the kin radio is already on.
        rb_is_own.setOnCheckedChangeListener((v, b) -> {
            if (b) {
                ownFlag = "2";
                ll_not_owner.setVisibility(View.GONE);
                is_qinshu_ll.setVisibility(View.VISIBLE);
                if (rb_is_own_qins.isChecked()) {
                    ship_proof1_qins.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(domesticRelationCertReason)) {
                        ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (b && canEdit) {
                ll_prove_material.setVisibility(View.VISIBLE);
            }
        });

        // Choosing not owner sets ownFlag "1" and hides the whole kin part, including its proof
        // and reason.
        rb_is_not_own.setOnCheckedChangeListener((v, b) -> {
            if (b) {
                ownFlag = "1";
                ll_not_owner.setVisibility(View.VISIBLE);
                is_qinshu_ll.setVisibility(View.GONE);
                ship_proof1_qins.setVisibility(View.GONE);
                ll_proof1_qins_Reason.setVisibility(View.GONE);
            }
        });

        // The relation radios change only ownRelation, the first proof title and the visibility of
        // ship_proof2. Images already in ship_proof1 stay when the relation changes, and mTvNext
        // then sends them under the new relation's field.
        rb_relation1.setOnCheckedChangeListener((v, b) -> {
            if (b) {
                ownRelation = "1";
                ship_proof1.setTitle("挂靠证明");
                ship_proof2.setVisibility(View.VISIBLE);
            }
        });

        rb_relation2.setOnCheckedChangeListener((v, b) -> {
            if (b) {
                ownRelation = "2";
                ship_proof1.setTitle("租赁证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });

        rb_relation3.setOnCheckedChangeListener((v, b) -> {
            if (b) {
                ownRelation = "3";
                ship_proof1.setTitle("购买证明");
                ship_proof2.setVisibility(View.GONE);
            }
        });

        // This block runs once during onCreate, before any detail has loaded. At this point
        // rb_is_own is unchecked and domesticRelationCertReason is still null.
        verifyType = "2";
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);
        if (canEdit) {
            ll_prove_material.setVisibility(View.VISIBLE);
            if (rb_is_own.isChecked()) {
                ship_proof1_qins.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(domesticRelationCertReason)) {
                    ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
                }
            } else {
                ship_proof1_qins.setVisibility(View.GONE);
                ll_proof1_qins_Reason.setVisibility(View.GONE);
            }

        }

        // Choosing the kin radio sets domesticRelation "1" and shows the kin proof, plus its
        // reason when one was loaded. The other kin radio sets "0" and hides both.
        rb_is_own_qins.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                domesticRelation = "1";
                ship_proof1_qins.setVisibility(View.VISIBLE);
                ship_proof1_qins.setTitle("亲属关系证明");
                if (!TextUtils.isEmpty(domesticRelationCertReason)) {
                    ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
                }
            }
        });

        rb_is_not_own_qins.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                domesticRelation = "0";
                ship_proof1_qins.setVisibility(View.GONE);
                ll_proof1_qins_Reason.setVisibility(View.GONE);
            }
        });

        // Collects the form into a ReqReSubmitShip. Each picture field carries whatever its URL
        // field holds now: the loaded path, an uploaded URL, or an empty string for a rejected or
        // removed picture. Proof lists are joined with getProofUrl.
        mTvNext.setOnClickListener(v -> {
            ReqReSubmitShip reqData = new ReqReSubmitShip();
            reqData.setApplyId(applyId);
            reqData.setShippingId(shippingId);

            // Text fields are sent as typed; only the remark is trimmed.
            String vehicleNo = mShipName.getText().toString();
            reqData.setShippingNm(vehicleNo);

            String mimisCode = mShipMimis.getContent();
            reqData.setMmsiCode(mimisCode);

            reqData.setJianyanPic(testCertificateUrl);

            reqData.setShihangPic(airworthinessCertificateUrl);

            reqData.setChicunPic(shipSizePicUrl);

            reqData.setYingyunPic(shipOperationUrl);

            reqData.setShirenPic(competencyCertificateUrl);

            reqData.setNianshenPic(annualReviewCertificateUrl);

            reqData.setFrontPic(frontPicUrl);

            reqData.setPersonShipPic(shipCarPicUrl);

            // 备注
            String remarkStr = noteTv.getText().toString().trim();
            reqData.setRemark(remarkStr);

            reqData.setShippingOwner(ship_owner.getText().toString());
            reqData.setOwnRelation(ownRelation);
            reqData.setVerifyType(verifyType);
            reqData.setAisPic(shipAisPicUrl);


            reqData.setOwnFlag(ownFlag);

            List<String> attachlst = ship_proof1.getImgList();
            List<String> attachlst2 = ship_proof2.getImgList();
            List<String> attachlst3 = ship_proof3.getImgList();

            List<String> attachlst4 = ship_proof1_qins.getImgList();

            String attachCert = getProofUrl(attachlst);
            String attachCert2 = getProofUrl(attachlst2);
            String attachCert3 = getProofUrl(attachlst3);

            String attachCert4 = getProofUrl(attachlst4);

            reqData.setDomesticRelation(domesticRelation);
            reqData.setDomesticRelationCert(attachCert4);

            // The first proof goes to attachCert, leaseCert or purchaseCert according to
            // ownRelation, and ship_proof2 is sent only for "1". With any other value, none of
            // these relation-dependent fields is set, and paymentCert is not set either.
            if (TextUtils.equals(ownRelation, "1")) {
                reqData.setAttachCert(attachCert);
                reqData.setPurchaseCert(attachCert2);
                reqData.setPaymentCert(attachCert3);
            } else if (TextUtils.equals(ownRelation, "2")) {
                reqData.setLeaseCert(attachCert);
                reqData.setPaymentCert(attachCert3);
            } else if (TextUtils.equals(ownRelation, "3")) {
                reqData.setPurchaseCert(attachCert);
                reqData.setPaymentCert(attachCert3);
            }


            reqData.setAisPic(shipAisPicUrl);

            // The result comes back through onReSubmitShipSuccess or onReSubmitShipError.
            getViewModel().reSubmitShipping(reqData);
        });

        // This toggle changes only the visibility and leaves the label of tvViewReasons as it was;
        // the rlReason toggle below also updates the label. Both share viewReasonsFlag, so the
        // visibility stays consistent whichever one is tapped.
        tvViewReasons.setOnClickListener(view -> {
            if (viewReasonsFlag) {
                llContent.setVisibility(View.GONE);
                viewReasonsFlag = false;
            } else {
                llContent.setVisibility(View.VISIBLE);
                viewReasonsFlag = true;
            }
        });

        rlReason.setOnClickListener(view -> {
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
     * Enables or disables the name, the owner and both radio groups together. setData calls it
     * only for ownFlag "1" or "2".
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

    /**
     * Enables or disables only the three relation radios. setData uses it for relation "2".
     */
    private void setRelationCanEdit(boolean canEdit) {
        rb_relation1.setEnabled(canEdit);
        rb_relation2.setEnabled(canEdit);
        rb_relation3.setEnabled(canEdit);
    }

    /**
     * Joins the paths with commas and no spaces. ["a", "b", "c"] gives "a,b,c", a single entry
     * gives itself, and an empty list gives an empty string. The list must be non-null.
     */
    private String getProofUrl(List<String> lst) {
        if (lst.size() > 0) {
            if (lst.size() == 1) {
                return lst.get(0);
            } else {
                StringBuilder sum = new StringBuilder();
                for (int i = 0; i < lst.size(); i++) {
                    if (lst.size() - 1 == i) {
                        sum.append(lst.get(i));
                    } else {
                        sum.append(lst.get(i)).append(",");
                    }
                }
                return sum.toString();
            }
        } else {
            return "";
        }
    }


    /**
     * Ends the delete flow started from the toolbar. The event is posted first, then the screen
     * closes.
     */
    @LiveDataMatch
    public void onDeleteShipSuccess(){
        postEvent(new ShipDeleteVehicleEvent(true));
        finish();
    }

    /**
     * Delete errors go to showCallDialog, whose button text differs from the one in the resubmit
     * error dialog.
     */
    @LiveDataMatch
    public void onDeleteShipError(String msg){
        showCallDialog(msg);
    }


    /**
     * Resubmit success and onAddShippingApply both post the same save-or-update event and close
     * the screen.
     */
    @LiveDataMatch
    public void onReSubmitShipSuccess() {
        postEvent(new ShipSaveOrUpdateVehicleEvent(true));
        finish();
    }


    @LiveDataMatch
    public void onAddShippingApply(BaseRsp<ResultData> baseRsp){
        postEvent(new ShipSaveOrUpdateVehicleEvent(true));
        finish();
    }

    @LiveDataMatch
    public void onReSubmitShipError(String msg) {
        // When the message contains "400", the text up to the first "400" is kept and a fixed
        // clickable number is appended. For "Call 400 now" the prefix is "Call ". msg must be
        // non-null.
        if (msg.contains("400")) {
            String prefix = msg.substring(0, msg.indexOf("400"));
            SpannableStringBuilder ssb = new SpannableStringBuilder(prefix);
            SpannableString callNum = new SpannableString("4001234567");
            callNum.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PhoneUtil.callPhone(ShipVertifyNopassActivity.this, "4001234567");
                }

                // Draws the number in a fixed blue with no underline, instead of the default link
                // style.
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3c75ed"));
                    ds.setUnderlineText(false);
                }
            }, 0, callNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(callNum);
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage(ssb);
            dialogBuilder.setOKTextColor("确定", R.color.text_blue);
            dialogBuilder.setHideCancel(true);
            AreasIsRiskDailog.newToastDialog(this).show(dialogBuilder);
        } else {
            showDialogToast(msg);
        }
    }


    /**
     * Builds the same clickable-number dialog as onReSubmitShipError; only the OK button label
     * differs. A message without "400" gets a plain toast dialog. msg must be non-null, because
     * contains is called on it.
     */
    private void showCallDialog(String msg) {
        if (msg.contains("400")) {
            String prefix = msg.substring(0, msg.indexOf("400"));
            SpannableStringBuilder ssb = new SpannableStringBuilder(prefix);
            SpannableString callNum = new SpannableString("4001234567");
            callNum.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PhoneUtil.callPhone(ShipVertifyNopassActivity.this, "4001234567");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3c75ed"));
                    ds.setUnderlineText(false);
                }
            }, 0, callNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(callNum);
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage(ssb);
            dialogBuilder.setOKTextColor("我知道了", R.color.text_blue);
            dialogBuilder.setHideCancel(true);
            AreasIsRiskDailog.newToastDialog(this).show(dialogBuilder);
        } else {
            showDialogToast(msg);
        }
    }
    /**
     * Each slot tap first sets flagPic to that slot's code. A slot with no rejection reason and a
     * URL only previews; otherwise selectOrPreview opens the picker for an empty slot or a preview
     * with delete. For example, a rejected size picture has an emptied URL, so the first tap opens
     * the picker. After its upload, a tap opens the deletable preview, because the reason is still
     * set.
     */
    InputViewImage.Listener imageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int resid, InputViewImage inputViewImage) {
            if (R.id.ship_size_pic == resid) {
                flagPic = 0;
                if (TextUtils.isEmpty(chicunPicReason) && !TextUtils.isEmpty(shipSizePicUrl)) {
                    previewPic(shipSizePicUrl);
                } else {
                    selectOrPreview(shipSizePicUrl);
                }
            } else if (R.id.ship_operation_pic == resid) {
                flagPic = 3;
                if (TextUtils.isEmpty(yingyunPicReason) && !TextUtils.isEmpty(shipOperationUrl)) {
                    previewPic(shipOperationUrl);
                } else {
                    selectOrPreview(shipOperationUrl);
                }
            } else if (R.id.ship_airworthiness_certificate == resid) {
                flagPic = 1;
                if (TextUtils.isEmpty(shihangPicReason) && !TextUtils.isEmpty(airworthinessCertificateUrl)) {
                    previewPic(airworthinessCertificateUrl);
                } else {
                    selectOrPreview(airworthinessCertificateUrl);
                }
            } else if (R.id.ship_test_certificate == resid) {
                flagPic = 2;
                if (TextUtils.isEmpty(jianyanPicReason) && !TextUtils.isEmpty(testCertificateUrl)) {
                    previewPic(testCertificateUrl);
                } else {
                    selectOrPreview(testCertificateUrl);
                }
            } else if (R.id.ship_competency_certificate == resid) {
                flagPic = 4;
                if (TextUtils.isEmpty(shirenPicReason) && !TextUtils.isEmpty(competencyCertificateUrl)) {
                    previewPic(competencyCertificateUrl);
                } else {
                    selectOrPreview(competencyCertificateUrl);
                }
            } else if (R.id.ship_annual_review_certificate == resid) {
                flagPic = 5;
                if (TextUtils.isEmpty(nianshenPicReason) && !TextUtils.isEmpty(annualReviewCertificateUrl)) {
                    previewPic(annualReviewCertificateUrl);
                } else {
                    selectOrPreview(annualReviewCertificateUrl);
                }
            } else if (R.id.ship_front_pic == resid) {
                // The front picture has no reason check here either, so it can always be replaced.
                flagPic = 6;
                selectOrPreview(frontPicUrl);
            }else if(R.id.ship_ais_pic == resid){
                flagPic = 9;
                if (TextUtils.isEmpty(aisPicReason) && !TextUtils.isEmpty(shipAisPicUrl)) {
                    previewPic(shipAisPicUrl);
                } else {
                    selectOrPreview(shipAisPicUrl);
                }
            }else if(R.id.ship_pic == resid){
                // The mShipPic slot can be replaced only when its risk flag is "1". Otherwise it
                // is preview-only, and previewPic does nothing when no picture exists.
                flagPic = 12;
                if(TextUtils.equals(personShipPicRisk,"1")){
                    selectOrPreview(shipCarPicUrl);
                }else {
                    previewPic(shipCarPicUrl);
                }
            }
        }
    };

    /**
     * 没有图片时选择图片
     * 否则预览（可删除）
     */
    private void selectOrPreview(String url) {
        // An empty URL opens the chooser for the slot in flagPic. Otherwise request code 2 brings
        // the remaining images back to onActivityResult, where the current flagPic picks the slot.
        if (TextUtils.isEmpty(url)) {
            Utils.showDialog(flagPic, this);
        } else {
            ImagePreviewActivity.start(this,
                    Utils.getImageList(url),
                    0,
                    true,
                    2);
        }
    }

    /**
     * 只可以预览
     */
    private void previewPic(String url) {
        // Nothing opens for an empty URL. This preview is started without a request code, so no
        // result comes back and the slot cannot change through it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImagePreviewActivity.start(this, Utils.getImageList(url), 0, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped, so a cancelled pick or preview leaves the
        // slot unchanged. Codes 1 and 2 feed the single-picture slots through setImageViewData;
        // the 100xx codes belong to the proof widgets as paired in initView.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 1:
                setImageViewData(ImageSelector.obtainPathResult(data));
                break;
            case 2:
                // The preview returns the images that remain, each mapped to its net URL. An empty
                // list, after the user deleted the picture, therefore clears the slot.
                setImageViewData(CollectionsKt.map(ImagePreviewActivity.onActivityResult(data), EImage::getNetUrl));
                break;
            case 10000:
                // flagPic is set to the request code before uploading, so each picked file is
                // recorded under this proof list. Empty paths are skipped, and a null result ends
                // the method. Codes 10001, 10002 and 10010 work the same way.
                flagPic = 10000;
                List<String> pickerResults = ImageSelector.obtainPathResult(data);
                if (pickerResults == null) {
                    return;
                }
                for (int i = 0; i < pickerResults.size(); i++) {
                    String imgUrl = pickerResults.get(i);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        upLoadPicFor(imgUrl);
                    }
                }
                break;
            case 10001:
                flagPic = 10001;
                List<String> pickerResults1 = ImageSelector.obtainPathResult(data);
                if (pickerResults1 == null) {
                    return;
                }
                for (int i = 0; i < pickerResults1.size(); i++) {
                    String imgUrl = pickerResults1.get(i);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        upLoadPicFor(imgUrl);
                    }
                }
                break;

            case 10002:
                flagPic = 10002;
                List<String> pickerResults2 = ImageSelector.obtainPathResult(data);
                if (pickerResults2 == null) {
                    return;
                }
                for (int i = 0; i < pickerResults2.size(); i++) {
                    String imgUrl = pickerResults2.get(i);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        upLoadPicFor(imgUrl);
                    }
                }
                break;
            case 10003: {
                int index = ImagePreviewActivityV1.obtainCurrentPosition(data);
                // A position of -1 leaves the list unchanged.
                if (index != -1) {
                    ship_proof1.removeDataAt(index);
                }
            }
            break;
            case 10004: {
                int index = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (index != -1) {
                    ship_proof2.removeDataAt(index);
                }
            }
            break;
            case 10005: {
                int index = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (index != -1) {
                    ship_proof3.removeDataAt(index);
                }
            }
            break;
            case 10010:
                flagPic = 10010;
                List<String> pickerResults10010 = ImageSelector.obtainPathResult(data);
                if (pickerResults10010 == null) {
                    return;
                }
                for (int i = 0; i < pickerResults10010.size(); i++) {
                    String imgUrl = pickerResults10010.get(i);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        upLoadPicFor(imgUrl);
                    }
                }
                break;
            case 10013: {
                int index = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (index != -1) {
                    ship_proof1_qins.removeDataAt(index);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Only the first path counts. With flagPic 2 and ["p"], mShipTestCertificate shows p and p is
     * uploaded, while testCertificateUrl keeps its old value until upLoadPicSuccess stores the
     * server URL. With null or an empty list, the view is cleared, the field is set to an empty
     * string at once, and nothing is uploaded.
     */
    private void setImageViewData(List<String> imgList) {
        String url = "";
        if (imgList != null && imgList.size() > 0) {
            url = imgList.get(0);
        }
        switch (flagPic) {
            case 0://船舶尺寸照片
                Utils.setImageViewUrl(mShipSizePic, url);
                if (TextUtils.isEmpty(url)) {
                    shipSizePicUrl = "";
                }
                break;
            case 1://适航证书
                Utils.setImageViewUrl(mShipAirworthinessCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    airworthinessCertificateUrl = "";
                }
                break;
            case 2://检验证书
                Utils.setImageViewUrl(mShipTestCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    testCertificateUrl = "";
                }
                break;
            case 3://营运证书
                Utils.setImageViewUrl(mShipOperationPic, url);
                if (TextUtils.isEmpty(url)) {
                    shipOperationUrl = "";
                }
                break;
            case 4://驾驶人员配置表
                Utils.setImageViewUrl(mShipCompetencyCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    competencyCertificateUrl = "";
                }
                break;
            case 5://上次年审证明
                Utils.setImageViewUrl(mShipAnnualReviewCertificate, url);
                if (TextUtils.isEmpty(url)) {
                    annualReviewCertificateUrl = "";
                }
                break;
            case 6://船正面照
                Utils.setImageViewUrl(mShipFrontPic, url);
                if (TextUtils.isEmpty(url)) {
                    frontPicUrl = "";
                }
                break;
            case 9://AIS定位
                Utils.setImageViewUrl(mShipAisPic, url);
                if (TextUtils.isEmpty(url)) {
                    shipAisPicUrl = "";
                }
                break;
            case 12://合影
                Utils.setImageViewUrl(mShipPic, url);
                if (TextUtils.isEmpty(url)) {
                    shipCarPicUrl = "";
                }
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            upLoadPicFor(url);
        }
    }

    /**
     * Each upload result is routed by the value flagPic held when that upload started. Single-image
     * slots (0 to 6, 9, 12) overwrite their URL field. Proof slots (10000, 10001, 10002, 10010)
     * append one image per result.
     */
    @LiveDataMatch
    public void upLoadPicSuccess(File f, String url) {
        // remove takes the entry out, so the map holds only pending uploads. When no entry
        // matches, the live flagPic is used.
        Integer startedFlag = uploadFlags.remove(f.getPath());
        // For example, a file picked for the size slot is recorded with 0. If the user then taps
        // the AIS slot, setting flagPic to 9, before the upload finishes, the result still lands
        // in shipSizePicUrl.
        switch (startedFlag != null ? startedFlag : flagPic) {
            case 0://船舶尺寸照片
                shipSizePicUrl = url;
                break;
            case 1://适航证书
                airworthinessCertificateUrl = url;
                break;
            case 2://检验证书
                testCertificateUrl = url;
                break;
            case 3://营运证书
                shipOperationUrl = url;
                break;
            case 4://驾驶人员配置表
                competencyCertificateUrl = url;
                break;
            case 5://上次年审证明
                annualReviewCertificateUrl = url;
                break;
            case 6://船正面照
                frontPicUrl = url;
                break;
            case 9://AIS定位
                shipAisPicUrl = url;
                break;
            case 12:
                shipCarPicUrl = url;
                break;
            // Proof results append to the widget's current list and reset it with setData. Results
            // therefore land in the order the uploads finish, not the order the files were picked.
            case 10000:
                EImage eImage = new EImage();
                eImage.setImageId(url);
                ArrayList<EImage> imgList = ship_proof1.getImgListV1();
                imgList.add(eImage);
                ship_proof1.setData(imgList);
                break;
            case 10001:
                EImage eImage1 = new EImage();
                eImage1.setImageId(url);
                ArrayList<EImage> imgList1 = ship_proof2.getImgListV1();
                imgList1.add(eImage1);
                ship_proof2.setData(imgList1);
                break;
            case 10002:
                EImage eImage2 = new EImage();
                eImage2.setImageId(url);
                ArrayList<EImage> imgList2 = ship_proof3.getImgListV1();
                imgList2.add(eImage2);
                ship_proof3.setData(imgList2);
                break;
            // Kin proof results append to ship_proof1_qins the same way.
            case 10010:
                EImage eImage10010 = new EImage();
                eImage10010.setImageId(url);
                ArrayList<EImage> imgList10010 = ship_proof1_qins.getImgListV1();
                imgList10010.add(eImage10010);
                ship_proof1_qins.setData(imgList10010);

            default:
                break;
        }

    }

}
