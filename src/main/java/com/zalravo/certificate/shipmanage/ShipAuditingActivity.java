/*
 * Shows a submitted ship record for audit as a read-only form and lets the user ask for the audit
 * to be hurried. onCreate inflates the layout, binds the views, attaches listeners and reads the
 * ship id from the launching Intent. It then asks the ShippingModel for the ship details and for
 * the urge-audit count. onShipDetailSuccess fills in the names, the radio choices, the single
 * certificate images and the multi-image proof groups. It also keeps each certificate's raw path
 * in a field, so the shared image listener can open a full-screen preview later. initView must run
 * before initListener and before any result arrives, because both use the view fields it assigns.
 */
package com.zalravo.certificate.shipmanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.certificate.Utils;
import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean;
import com.zalravo.certificate.shipmanage.bean.ShipEImage;
import com.zalravo.certificate.shipmanage.model.ShippingModel;
import com.zalravo.certificate.shipmanage.req.AuditCount;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

import java.util.ArrayList;

/**
 * 船舶审核
 */

public class ShipAuditingActivity extends AbstractLifecycleActivity<ShippingModel> {


    private InputViewImage mShipSizePic;
    private InputViewImage mShipOperationPic;
    /**
     * Single-image views that onShipDetailSuccess fills and that the shared preview listener
     * serves.
     */
    private InputViewImage mShipCompetencyCertificate, mShipAnnualReviewCertificate, mShipFrontPic, mShipAisPic, mShipPersonCarPic;
    private InputViewImage mShipAirworthinessCertificate;//适航证书
    private TextView tvNext;
    private AppToolber mAppToolber;
    private InputViewClick shipName, shipMimis;
    private InputViewImage mShipTestCertificate;//检验证书
    private String shippingId;//船舶id
    /**
     * Raw image paths as they come in the detail bean. The views get the HttpURLConfig.getUrlImage
     * form, but previews are built from these raw values through Utils.getImageList. They stay
     * null until the detail result arrives.
     */
    private String shipSizePicUrl, shipOperationUrl, airworthinessCertificateUrl, testCertificateUrl, competencyCertificateUrl, annualReviewCertificateUrl, frontPicUrl, shipAisPicUrl, personCarUrl;


    /**
     * Launches this screen for one ship. The id travels under the "shippingId" extra that onCreate
     * reads back, so the two keys must stay identical.
     */
    public static void start(Activity activity, String shippingId) {
        Intent intent = new Intent(activity, ShipAuditingActivity.class);
        intent.putExtra("shippingId", shippingId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because every findViewById in initView depends on it.
        setContentView(R.layout.manage_ship_auditing_activity);
        UtilStatus.initStatus(this, Color.WHITE);

        // Views are looked up and configured before listeners are attached, since initListener
        // dereferences the fields that initView assigns.
        initView();
        initListener();

        // The urge button's lambda reads this field when it is tapped, so it sees the value stored
        // here.
        shippingId = getIntent().getStringExtra("shippingId");
        // The detail and the urge count are requested separately. The annotated callbacks below
        // take the ShipDetailsBean and AuditCount results.
        getViewModel().queryShipDetail(shippingId);
        getViewModel().getShippingUrgeAuditCount(shippingId);
    }

    /**
     * These start with values that match no branch, so the question-mark tips show nothing until
     * the detail result sets real codes. ownRelation also decides which tip proof1 shows.
     */
    private String ownFlag = "";
    private String ownRelation = "";
    private String domesticRelation = "0";

    /**
     * 船舶详情
     *
     * @param shipDetailsBean
     */
    @LiveDataMatch
    public void onShipDetailSuccess(final ShipDetailsBean shipDetailsBean) {
        String shippingNm = shipDetailsBean.getShippingNm();
        ownFlag = shipDetailsBean.getOwnFlag();

        // For ownFlag, "0" disables both ownership buttons and leaves neither checked. "1" checks
        // not-own and shows the not-owner block, and "2" checks own and hides it. Any other value
        // leaves the radios and the block as they were.
        if (TextUtils.equals("0", ownFlag)) {
            rb_is_own.setEnabled(false);
            rb_is_not_own.setEnabled(false);
        } else if (TextUtils.equals("1", ownFlag)) {
            rb_is_not_own.setChecked(true);
            ll_not_owner.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", ownFlag)) {
            rb_is_own.setChecked(true);
            ll_not_owner.setVisibility(View.GONE);
        }

        // Only "1" counts as a relative relation. Any other value, null included, checks the
        // not-relative button and hides the relative proof group, because TextUtils.equals treats
        // null as unequal.
        domesticRelation = shipDetailsBean.getDomesticRelation();
        if (TextUtils.equals("1", domesticRelation)) {
            rb_is_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.VISIBLE);
        } else {
            rb_is_not_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.GONE);
        }


        // ownRelation picks the first proof group's title. "1" means attachment proof, and only
        // then is the purchase group proof2 shown. "2" means lease and "3" means purchase. With
        // any other code, nothing is checked and the titles keep the defaults set in initView.
        ownRelation = shipDetailsBean.getOwnRelation();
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

        // The proof block is shown whatever the ownership codes say.
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);
        String shippingOwner = shipDetailsBean.getShippingOwner();
        // An empty owner leaves the field's existing content rather than blanking it.
        if (!TextUtils.isEmpty(shippingOwner)) {
            ship_owner.setContent(shippingOwner);
        }

        shipName.setContent(shippingNm);
        String mmsiCode = shipDetailsBean.getMmsiCode();
        shipMimis.setContent(mmsiCode);

        // Each certificate follows the same pattern. The raw path is kept for previews, and only a
        // non-empty path is handed to the view as the full URL from HttpURLConfig.getUrlImage. An
        // empty path leaves the view untouched.
        testCertificateUrl = shipDetailsBean.getJianyanPic();
        if (!TextUtils.isEmpty(testCertificateUrl)) {
            mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
        }
        airworthinessCertificateUrl = shipDetailsBean.getShihangPic();
        if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
            mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
        }
        shipSizePicUrl = shipDetailsBean.getChicunPic();
        if (!TextUtils.isEmpty(shipSizePicUrl)) {
            mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
        }
        shipOperationUrl = shipDetailsBean.getYingyunPic();
        if (!TextUtils.isEmpty(shipOperationUrl)) {
            mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
        }
        competencyCertificateUrl = shipDetailsBean.getShirenPic();
        if (!TextUtils.isEmpty(competencyCertificateUrl)) {
            mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
        }
        annualReviewCertificateUrl = shipDetailsBean.getNianshenPic();
        if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
            mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
        }
        frontPicUrl = shipDetailsBean.getFrontPic();
        if (!TextUtils.isEmpty(frontPicUrl)) {
            mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
        }
        shipAisPicUrl = shipDetailsBean.getAisPic();
        if (!TextUtils.isEmpty(shipAisPicUrl)) {
            mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
        }
        personCarUrl = shipDetailsBean.getPersonShipPic();
        if (!TextUtils.isEmpty(personCarUrl)) {
            mShipPersonCarPic.setImgUrl(HttpURLConfig.getUrlImage(personCarUrl));
        }

        // Each proof list is converted the same way. Entries with an empty picUrl are dropped, the
        // raw path becomes the image id, and entries whose risk is "1" get the tinted background.
        // Example: entries with picUrl a, empty and c and risk 1, 0 and null give two images, a
        // tinted and c plain. A null or empty list gives an empty image list.
        ArrayList<ShipEImage> attachCertList = shipDetailsBean.getAttachCertList();
        ArrayList<EImage> attachImages = new ArrayList<EImage>();
        if (attachCertList != null && attachCertList.size() > 0) {
            for (int i = 0; i < attachCertList.size(); i++) {
                String picUrl = attachCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(attachCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    attachImages.add(eImage);
                }
            }
        }

        // Lease proofs, used only when ownRelation is "2".
        ArrayList<ShipEImage> leaseCertList = shipDetailsBean.getLeaseCertList();
        ArrayList<EImage> leaseImages = new ArrayList<EImage>();
        if (leaseCertList != null && leaseCertList.size() > 0) {
            for (int i = 0; i < leaseCertList.size(); i++) {
                String picUrl = leaseCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(leaseCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    leaseImages.add(eImage);
                }
            }
        }


        // Purchase proofs feed proof2 when ownRelation is "1" and proof1 when it is "3", so this
        // one list can reach either group.
        ArrayList<ShipEImage> purchaseCertList = shipDetailsBean.getPurchaseCertList();
        ArrayList<EImage> purchaseImages = new ArrayList<EImage>();
        if (purchaseCertList != null && purchaseCertList.size() > 0) {
            for (int i = 0; i < purchaseCertList.size(); i++) {
                String picUrl = purchaseCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(purchaseCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    purchaseImages.add(eImage);
                }
            }
        }

        // Payment proofs always go to proof3, whatever ownRelation is.
        ArrayList<ShipEImage> paymentCertList = shipDetailsBean.getPaymentCertList();
        ArrayList<EImage> paymentImages = new ArrayList<EImage>();
        if (paymentCertList != null && paymentCertList.size() > 0) {
            for (int i = 0; i < paymentCertList.size(); i++) {
                String picUrl = paymentCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(paymentCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    paymentImages.add(eImage);
                }
            }
        }

        // Relative-relation proofs are always set on ship_proof1_qins, even when that group is
        // hidden because domesticRelation is not "1".
        ArrayList<ShipEImage> domesticRelationCertList = shipDetailsBean.getDomesticRelationCertList();
        ArrayList<EImage> domesticRelationImages = new ArrayList<EImage>();
        if (domesticRelationCertList != null && domesticRelationCertList.size() > 0) {
            for (int i = 0; i < domesticRelationCertList.size(); i++) {
                String picUrl = domesticRelationCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    EImage eImage = new EImage();
                    eImage.setImageId(picUrl);
                    if (TextUtils.equals(domesticRelationCertList.get(i).getRisk(), "1")) {
                        eImage.setBgColor("#CCFFF3EF");
                    }
                    domesticRelationImages.add(eImage);
                }
            }
        }

        ship_proof1_qins.setData(domesticRelationImages);

        // The list that fills proof1 follows ownRelation, matching the title chosen earlier. For
        // an unknown code, neither proof1 nor proof2 receives data here.
        if (TextUtils.equals(ownRelation, "1")) {
            ship_proof1.setData(attachImages);
            ship_proof2.setData(purchaseImages);
        } else if (TextUtils.equals(ownRelation, "2")) {
            ship_proof1.setData(leaseImages);
        } else if (TextUtils.equals(ownRelation, "3")) {
            ship_proof1.setData(purchaseImages);
        }

        ship_proof3.setData(paymentImages);


        // The counter shows the remark's length against a cap of 120. For example, a 45-character
        // remark shows (45/120). An empty remark leaves both views as they are in the layout.
        String remark = shipDetailsBean.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            noteTv.setText(remark);
            sizeTv.setText("(" + remark.length() + "/120)");
        }
    }

    /**
     * Binds every view field by id and gives the proof groups their fixed titles, photo captions
     * and tips. It must run after setContentView and before initListener. The user type from the
     * current login decides the ownership question text and whether the person-with-ship photo is
     * shown.
     */
    private void initView() {
        mAppToolber = (AppToolber) findViewById(R.id.appToolber);
        //基本信息
        shipName = findViewById(R.id.ship_name);
        shipMimis = findViewById(R.id.ship_mimis);
        mShipTestCertificate = findViewById(R.id.ship_test_certificate);//检验证书
        mShipAirworthinessCertificate = findViewById(R.id.ship_airworthiness_certificate);//适航证书
        mShipSizePic = findViewById(R.id.ship_size_pic);//船舶尺寸图
        mShipOperationPic = findViewById(R.id.ship_operation_pic);//营运证
        mShipCompetencyCertificate = findViewById(R.id.ship_competency_certificate);//船员适任证书
        mShipAnnualReviewCertificate = findViewById(R.id.ship_annual_review_certificate);//年审证书
        mShipFrontPic = findViewById(R.id.ship_front_pic);//船舶正面照
        mShipAisPic = findViewById(R.id.ship_ais_pic);//AIS图片
        mShipPersonCarPic = findViewById(R.id.ship_car_pic);//人船合影
        //提交
        tvNext = (TextView) findViewById(R.id.tv_next);

        ship_owner = findViewById(R.id.ship_owner);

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

        tv_comporowner = findViewById(R.id.tv_comporowner);
        // User types "16" and "5" get the company wording and have the person-with-ship photo
        // hidden. Every other type, a null one included, gets the personal wording and sees the
        // photo.
        if (TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType())) {
            tv_comporowner.setText("船舶营业运输证所有人是否为本公司");
            mShipPersonCarPic.setVisibility(View.GONE);
        } else {
            tv_comporowner.setText("船舶营业运输证所有人是否为本人");
            mShipPersonCarPic.setVisibility(View.VISIBLE);
        }

        rb_is_not_own_qins = findViewById(R.id.rb_is_not_own_qins);
        rb_is_own_qins =  findViewById(R.id.rb_is_own_qins);
        ship_proof1_qins = findViewById(R.id.ship_proof1_qins);

        noteTv = findViewById(R.id.noteTv);
        sizeTv = findViewById(R.id.sizeTv);

        // Deletion is turned off on every proof group, so images cannot be removed from this
        // screen. The proof1 title set here is only a default, which onShipDetailSuccess replaces
        // according to ownRelation.
        ship_proof1.setCanSelectDelete(false);
        ship_proof1.setTitle("挂靠证明");
        ship_proof1.setTipsVisible(false);
        ship_proof1.setMaxCountTitle("(≦5张照片)");

        ship_proof2.setCanSelectDelete(false);
        ship_proof2.setTitle("购买证明");
        ship_proof2.setTipsVisible(false);
        ship_proof2.setMaxCountTitle("(≦5张照片)");

        ship_proof3.setCanSelectDelete(false);
        ship_proof3.setTitle("支付证明");
        ship_proof3.setTipsVisible(false);
        // Only the payment group sets a count here, raised to 10 with a matching caption. The
        // other groups only show a five-photo caption.
        ship_proof3.setMaxCount(10);
        ship_proof3.setMaxCountTitle("(≦10张照片)");

        ship_proof1_qins.setCanSelectDelete(false);
        ship_proof1_qins.setTitle("亲属关系证明");
        ship_proof1_qins.setTipsVisible(false);
        ship_proof1_qins.setMaxCountTitle("(≦5张照片)");

        // The tip depends on ownRelation at tap time, so it matches whatever title the detail
        // result chose. Before that result arrives, or for an unknown code, a tap shows nothing.
        ship_proof1.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                if (TextUtils.equals(ownRelation, "1")) {
                    showDialogToast("证明中必须包括挂靠起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                } else if (TextUtils.equals(ownRelation, "2")) {
                    showDialogToast("证明中必须包括租赁起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                } else if (TextUtils.equals(ownRelation, "3")) {
                    showDialogToast("船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                }
            }
        });

        ship_proof1_qins.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() {
                showDialogToast("请依据亲属关系上传结婚证或户口本。");
            }
        });


        // proof2 is only visible when ownRelation is "1", so its tip is fixed purchase-contract
        // text.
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
     * One listener serves all nine single-image views and dispatches on the view id. Each branch
     * opens the preview at index 0 with the raw path stored by onShipDetailSuccess, turned into a
     * list by Utils.getImageList.
     */
    InputViewImage.Listener imageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int viewId, InputViewImage inputViewImage) {
            if (R.id.ship_size_pic == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(shipSizePicUrl), 0, false);
            } else if (R.id.ship_operation_pic == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(shipOperationUrl), 0, false);
            } else if (R.id.ship_airworthiness_certificate == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(airworthinessCertificateUrl), 0, false);
            } else if (R.id.ship_test_certificate == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(testCertificateUrl), 0, false);
            } else if (R.id.ship_competency_certificate == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(competencyCertificateUrl), 0, false);
            } else if (R.id.ship_annual_review_certificate == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(annualReviewCertificateUrl), 0, false);
            } else if (R.id.ship_front_pic == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(frontPicUrl), 0, false);
            } else if (R.id.ship_ais_pic == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(shipAisPicUrl), 0, false);
            } else if (R.id.ship_car_pic == viewId) {
                ImagePreviewActivity.start(ShipAuditingActivity.this, Utils.getImageList(personCarUrl), 0, false);
            }
        }
    };

    /**
     * These fields are declared after the code that uses them, and all of them are assigned in
     * initView.
     */
    private RadioButton rb_is_not_own, rb_is_own, rb_relation1, rb_relation2, rb_relation3, rb_is_own_qins, rb_is_not_own_qins;

    private InputViewClick ship_owner;
    /**
     * These proof groups are configured in initView and filled from the detail bean's certificate
     * lists.
     */
    private ShipUpImageFiveView ship_proof1, ship_proof2, ship_proof3, ship_proof1_qins;
    private EditText noteTv;
    private LinearLayout ll_not_owner, ll_upload_prove_stuff;
    private TextView sizeTv;
    private TextView tv_comporowner;

    /**
     * Gives each single-image view the shared preview listener and locks the form. It relies on
     * initView having already assigned every field it touches.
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
        mShipPersonCarPic.setListener(imageViewListener);

        // The ownership and relation radios and the remark box are disabled, so their values come
        // only from the detail result and cannot be edited.
        rb_is_own.setEnabled(false);
        rb_is_not_own.setEnabled(false);
        rb_relation1.setEnabled(false);
        rb_relation2.setEnabled(false);
        rb_relation3.setEnabled(false);
        noteTv.setEnabled(false);


        // The toolbar's right action asks the main plugin server to show its service line phone.
        // When that plugin server is absent, the tap does nothing.
        mAppToolber.setRightOnClickListener(view -> {
            AMainServer aMainServer = AMainServer.getPluginServer();
            if (aMainServer != null) {
                aMainServer.showLineServerPhone(ShipAuditingActivity.this);
            }
        });

        // The bottom button requests an urge for the current shippingId, read at the moment of the
        // tap.
        tvNext.setOnClickListener(v -> getViewModel().queryUrgeAudit(shippingId));//催促审核
    }

    /**
     * 催审次数回调
     */
    @LiveDataMatch
    public void OnUrgeAuditCountSuccess(AuditCount auditCount) {

    }


}
