/*
 * Shows one ship's certificate images, ownership proof and note, and lets the user replace flagged
 * images and submit them again. initData decodes a ShipDetailsBean from the arguments and reads
 * status flags from the host activity's intent. It then fills the views through
 * onShipDetailSuccess and wires the listeners in initListener. Tapping an image sets flagPic, and
 * the picker or preview result comes back through onActivityResult, which starts an upload. The
 * upload's success handler stores the returned value in the matching URL field or proof view. The
 * save button gathers those fields into a ReqUpdateShip and passes it to the view model; the
 * update success handlers post an event and close the activity.
 */
package com.zalravo.certificate.shipmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.ImagePreviewActivityV1;
import com.zalravo.certificate.R;
import com.zalravo.certificate.Utils;
import com.zalravo.certificate.shipmanage.ShipManagementActivity;
import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean;
import com.zalravo.certificate.shipmanage.bean.ShipEImage;
import com.zalravo.certificate.shipmanage.model.ShippingModel;
import com.zalravo.certificate.shipmanage.req.ReqUpdateShip;
import com.zalravo.certificate.shipmanage.rxevent.ShipDeleteVehicleEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipUpdateAttributeEvent;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.certificate.widget.ImageSelectViewV1;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * ShippingModel is the view model returned by getViewModel(). Here it handles image uploads
 * (upLoadPic) and the save request (updateShip).
 */
public class ShippingDetailFragmentV1 extends AbstractLifecycleFragment<ShippingModel> {

    /**
     * These are the queryType values passed to newInstance. The tip banners compare them with ==,
     * but onShipDetailSuccess also tests them bitwise. TYPE_NORMAL is 3, so 3 & TYPE_OVER_DUE = 1
     * and 3 & TYPE_RISK_PASS = 2. Those bitwise tests therefore pass for TYPE_NORMAL as well as
     * for the matching type.
     */
    public static final byte TYPE_OVER_DUE= 1;
    /** 风险通过 */
    public static final byte TYPE_RISK_PASS = 2;
    /**
     * initData uses this value when the arguments carry no queryType.
     */
    public static final byte TYPE_NORMAL = 3;

    /**
     * The save handler reads the name and owner back from these views into the request.
     */
    private InputViewClick shipName;
    private InputViewClick shipMimis;
    /**
     * These are the single-image certificate slots. Each has one flagPic code in
     * imageViewListener, one case in setImageViewData and upLoadPicSuccess, and one URL field
     * below.
     */
    private InputViewImage mShipAirworthinessCertificate;
    private InputViewImage mShipTestCertificate;
    private InputViewImage mShipSizePic;
    private InputViewImage mShipOperationPic;
    private InputViewImage mShipCompetencyCertificate;
    private InputViewImage mShipAnnualReviewCertificate;
    private InputViewImage mShipFrontPic;
    private InputViewImage mShipAisPic;
    private InputViewImage mShipPic;
    private TextView mTvNext;

    private EditText noteTv;
    private TextView sizeTv;

    /**
     * Read from the arguments and sent unchanged as the request's shippingId.
     */
    private String shippingId;
    private byte queryType;
    private ShipDetailsBean shipData;
    private ImageView mCloseTipIcon;
    private LinearLayout mLayoutTips;
    private LinearLayout mLayoutRiskTips;
    private ImageView mCloseRiskTipIcon;
    /**
     * Holds the code of the image slot the user last acted on: 0–6, 9 and 12 for single
     * certificate images, 10000–10002 for proof views 1–3. imageViewListener and onActivityResult
     * set it. setImageViewData reads it, and so does selectOrPreview through Utils.showDialog.
     * upLoadPicSuccess uses it only when no recorded flag exists for the uploaded file.
     */
    private int flagPic;

    /**
     * The flagPic each pending upload was started under, keyed by the path of its file.
     */
    private final Map<String, Integer> uploadFlags = new HashMap<>();

    /**
     * Records the current flagPic under the path as java.io.File normalizes it, then starts the
     * upload. upLoadPicSuccess looks up the same normalized form through file.getPath(), so each
     * result still reaches its slot if flagPic changes meanwhile. Example: two proof photos are
     * picked under 10000, then a tap on the AIS image sets flagPic to 9. Both results still land
     * in proof view 1. Uploading the same path again overwrites its entry.
     */
    private void upLoadPicFor(String path) {
        uploadFlags.put(new File(path).getPath(), flagPic);
        getViewModel().upLoadPic(path);
    }

    /**
     * These hold the current server value for each single-image slot. onShipDetailSuccess seeds
     * them from the bean, upLoadPicSuccess replaces them, and setImageViewData clears one to ""
     * when its slot is emptied. The save handler sends them exactly as they stand.
     */
    private String shipSizePicUrl, airworthinessCertificateUrl, shipOperationUrl, competencyCertificateUrl, shipCarPicUrl;
    private String testCertificateUrl, annualReviewCertificateUrl, frontPicUrl, shipAisPicUrl;
    /**
     * Taken from the bean and sent back unchanged on save.
     */
    private String applyId;
    /**
     * Taken from the bean. "1" shows the frozen banner and "0" shows the save button. After a
     * successful save, any non-empty value also opens the ship list screen.
     */
    String freezeSource;
    /**
     * Gates the save button. It stays false until a picker, preview or deletion result arrives
     * through onActivityResult or setImageViewData. Typing in the note does not set it, so a
     * change to the note alone still gets the "nothing updated" dialog.
     */
    private boolean edited = false;
    private String ownFlag = "";//	0:没有填，1,不是老板,2,是老板
    private String ownRelation = "";//1挂靠,2租赁,3购买
    private InputViewClick ship_owner;
    private RadioButton rb_is_own, rb_is_not_own, rb_is_own_qins, rb_is_not_own_qins;
    private RadioButton rb_relation1, rb_relation2, rb_relation3;
    private LinearLayout ll_not_owner, ll_upload_prove_stuff,is_qinshu_ll;
    private ShipUpImageFiveView ship_proof1, ship_proof2, ship_proof3, ship_proof1_qins;
    private TextView tv_proof1_Reason, tv_proof2_Reason, tv_proof3_Reason;
    private LinearLayout ll_proof1_Reason, ll_proof2_Reason, ll_proof3_Reason;
    /**
     * Sent unchanged as the request's verifyType; no code here reassigns it.
     */
    private String verifyType = "2";

    String yingyunPicRisk;//航运证经营人/所有人
    String jianyanPicRisk;//船舶检验证书
    String shihangPicRisk;//适航证书
    String chicunPicRisk;//船舶尺寸照片
    String shirenPicRisk;//适任证书
    String nianshenPicRisk;//船证年审记录页
    String frontPicRisk;//船头照片
    String personShipPicRisk;//船舶照片
    String certPicRisk;//船舶所有权证书
    /**
     * "1" or "2" shows the save button in onShipDetailSuccess, and on save forces riskFrom to "0".
     */
    private String riskAudit;
    String aisPicRisk;
    /**
     * These expiry flags come from the bean. A "1" marks a certificate overdue. That raises its
     * warning under the overdue bit and lets imageViewListener offer replacement instead of a
     * read-only preview.
     */
    private String yingyunExpire;
    private String nianshenExpire;
    private String proveExpire;
    private String certificateExpire;

    /**
     * Read from the host intent. The save handler may overwrite it with "0", and that new value
     * stays for later clicks.
     */
    private String riskFrom;

    /**
     * These flags are read from the host intent in initData. When the ship is not frozen, a "1" in
     * any of them or in expireFlag can reveal the save button. Under the overdue bit,
     * shipOperateFlag, shipCheckFlag and shipHangFlag also warn on the operation, annual review
     * and airworthiness certificates.
     */
    String shipOperateFlag;
    String shipCheckFlag;
    String shipHangFlag;
    String shipProvFlag;
    private String expireFlag;

    /**
     * These reason rows are made visible only when onShipDetailSuccess finds a stored reason for a
     * risk-flagged certificate.
     */
    private LinearLayout llyingyunPicReason;
    private TextView tvyingyunPicReason;
    private LinearLayout lljianyanPicReason;
    private TextView tvjianyanPicReason;
    private LinearLayout llshihangPicReason;
    private TextView tvshihangPicReason;
    private LinearLayout llchicunPicReason;
    private TextView tvchicunPicReason;
    private LinearLayout llshirenPicReason;
    private TextView tvshirenPicReason;
    private LinearLayout llnianshenPicReason;
    private TextView tvnianshenPicReason;
    private LinearLayout llchuanboPicReason;
    private TextView tvchuanboPicReason;
    private LinearLayout llaisPicReason;
    private TextView tvaisPicReason;
    /**
     * Made visible when freezeSource is "1".
     */
    private LinearLayout frozenToastView2;
    /**
     * Evaluated once, when the fragment is constructed, from the logged-in user type; "16" or "5"
     * counts as a company. For a company, initData hides the relatives section, and
     * onShipDetailSuccess keeps the relatives answer at "no".
     */
    boolean company = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());
    private TextView iv_phone;
    /**
     * Overwritten from the bean. "1" checks the relatives "yes" button, but only for a non-company
     * user.
     */
    private  String domesticRelation = "0";
    private TextView tv_comporowner;


    /**
     * The bean travels as JSON in the argument bundle and initData decodes it again, so it must
     * survive a JsonUtil round trip. shipId and queryType go in as plain extras. A missing
     * queryType later reads as TYPE_NORMAL.
     */
    public static ShippingDetailFragmentV1 newInstance(byte queryType, String shipId, ShipDetailsBean shipDetail) {
        ShippingDetailFragmentV1 v1 = new ShippingDetailFragmentV1();
        Bundle bundle = new Bundle();
        bundle.putByte("queryType", queryType);
        bundle.putString("shipId", shipId);
        bundle.putString("shipData", JsonUtil.toJson(shipDetail));
        v1.setArguments(bundle);
        return v1;
    }

    @Override
    public int getLayout() {
        return R.layout.manage_ship_details_fragment;
    }

    /**
     * Binds the views, reads the arguments and the host intent, then calls onShipDetailSuccess
     * before initListener. That order matters: initListener disables the ownership and relation
     * radio buttons after onShipDetailSuccess has checked them, and the listeners are attached
     * only once the fields hold data. getArguments() and getActivity() are read directly, so the
     * fragment must come from newInstance and be attached when this runs.
     */
    @Override
    public void initData(View view) {
        mLayoutTips = view.findViewById(R.id.tips_layout);
        mCloseTipIcon = view.findViewById(R.id.iv_close_icon);
        mLayoutRiskTips = view.findViewById(R.id.risk_tips_layout);
        mCloseRiskTipIcon = view.findViewById(R.id.iv_risk_close_icon);
        is_qinshu_ll=view.findViewById(R.id.is_qinshu_ll);
        shipName = view.findViewById(R.id.ship_name);
        shipMimis = view.findViewById(R.id.ship_mimis);
        mShipTestCertificate = view.findViewById(R.id.ship_test_certificate);
        mShipAirworthinessCertificate = view.findViewById(R.id.ship_airworthiness_certificate);
        mShipPic = view.findViewById(R.id.ship_pic);
        mShipSizePic = view.findViewById(R.id.ship_size_pic);
        mShipOperationPic = view.findViewById(R.id.ship_operation_pic);
        mShipCompetencyCertificate = view.findViewById(R.id.ship_competency_certificate);
        mShipAnnualReviewCertificate = view.findViewById(R.id.ship_annual_review_certificate);
        mShipFrontPic = view.findViewById(R.id.ship_front_pic);
        mTvNext = view.findViewById(R.id.tv_next);
        mShipAisPic = view.findViewById(R.id.ship_ais_pic);
        rb_is_not_own_qins = view.findViewById(R.id.rb_is_not_own_qins);
        rb_is_own_qins = view.findViewById(R.id.rb_is_own_qins);
        ship_proof1_qins = view.findViewById(R.id.ship_proof1_qins);
        llaisPicReason = view.findViewById(R.id.llaisPicReason);
        tvaisPicReason = view.findViewById(R.id.tvaisPicReason);
        lljianyanPicReason = view.findViewById(R.id.lljianyanPicReason);
        tvjianyanPicReason = view.findViewById(R.id.tvjianyanPicReason);
        llshihangPicReason = view.findViewById(R.id.llshihangPicReason);
        tvshihangPicReason = view.findViewById(R.id.tvshihangPicReason);
        llchicunPicReason = view.findViewById(R.id.llchicunPicReason);
        tvchicunPicReason = view.findViewById(R.id.tvchicunPicReason);
        llyingyunPicReason = view.findViewById(R.id.llyingyunPicReason);
        tvyingyunPicReason = view.findViewById(R.id.tvyingyunPicReason);
        llnianshenPicReason = view.findViewById(R.id.llnianshenPicReason);
        tvnianshenPicReason = view.findViewById(R.id.tvnianshenPicReason);
        llshirenPicReason = view.findViewById(R.id.llshirenPicReason);
        tvshirenPicReason = view.findViewById(R.id.tvshirenPicReason);
        llchuanboPicReason = view.findViewById(R.id.llchuanboPicReason);
        tvchuanboPicReason = view.findViewById(R.id.tvchuanboPicReason);
        tv_comporowner=view.findViewById(R.id.tv_comporowner);
        // Uses the same user-type test as the company field. Companies get the company wording and
        // no personal ship photo slot; other users get the personal wording and the slot.
        if (TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType())){
            tv_comporowner.setText("船舶营业运输证所有人是否为本公司");
            mShipPic.setVisibility(View.GONE);
        }else {
            tv_comporowner.setText("船舶营业运输证所有人是否为本人");
            mShipPic.setVisibility(View.VISIBLE);
        }

        frozenToastView2 = view.findViewById(R.id.frozenToastView2);
        iv_phone = view.findViewById(R.id.iv_phone);
        shippingId = getArguments().getString("shipId");
        // Falls back to TYPE_NORMAL when the argument is absent.
        queryType = getArguments().getByte("queryType", TYPE_NORMAL);
        shipData = JsonUtil.toJsonObject(getArguments().getString("shipData"), ShipDetailsBean.class);
        // The list's flags are not in the detail bean; they come with the detail screen's intent
        // (ShipDetailsActivity.start).
        Intent hostIntent = getActivity().getIntent();
        riskFrom = hostIntent.getStringExtra("riskFrom");
        expireFlag = hostIntent.getStringExtra("expireFlag");
        shipOperateFlag = hostIntent.getStringExtra("shipOperateFlag");
        shipCheckFlag = hostIntent.getStringExtra("shipCheckFlag");
        shipHangFlag = hostIntent.getStringExtra("shipHangFlag");
        shipProvFlag = hostIntent.getStringExtra("shipProvFlag");

        noteTv = view.findViewById(R.id.noteTv);
        sizeTv = view.findViewById(R.id.sizeTv);

        ship_owner = view.findViewById(R.id.ship_owner);
        ship_proof1 = view.findViewById(R.id.ship_proof1);
        ship_proof2 = view.findViewById(R.id.ship_proof2);
        ship_proof3 = view.findViewById(R.id.ship_proof3);

        rb_is_own = view.findViewById(R.id.rb_is_own);
        rb_is_not_own = view.findViewById(R.id.rb_is_not_own);
        ll_not_owner = view.findViewById(R.id.ll_not_owner);
        ll_upload_prove_stuff = view.findViewById(R.id.ll_upload_prove_stuff);

        rb_relation1 = view.findViewById(R.id.rb_relation1);
        rb_relation2 = view.findViewById(R.id.rb_relation2);
        rb_relation3 = view.findViewById(R.id.rb_relation3);

        ll_proof1_Reason = view.findViewById(R.id.ll_proof1_Reason);
        tv_proof1_Reason = view.findViewById(R.id.tv_proof1_Reason);

        ll_proof2_Reason = view.findViewById(R.id.ll_proof2_Reason);
        tv_proof2_Reason = view.findViewById(R.id.tv_proof2_Reason);

        ll_proof3_Reason = view.findViewById(R.id.ll_proof3_Reason);
        tv_proof3_Reason = view.findViewById(R.id.tv_proof3_Reason);

        // Sets the titles and limits shown for the three proof views. The limits match the counts
        // used by the pickers in initListener: 5 for views 1 and 2, and 10 for view 3, which alone
        // also gets setMaxCount(10).
        ship_proof1.setTitle("挂靠证明");
        ship_proof1.setTipsVisible(false);
        ship_proof1.setMaxCountTitle("(≦5张照片)");
        ship_proof2.setTitle("购买证明");
        ship_proof2.setTipsVisible(false);
        ship_proof2.setMaxCountTitle("(≦5张照片)");
        ship_proof3.setTitle("支付证明");
        ship_proof3.setTipsVisible(false);
        ship_proof3.setMaxCount(10);
        ship_proof3.setMaxCountTitle("(≦10张照片)");

        // The relatives proof view can never select or delete here.
        ship_proof1_qins.setCanSelectDelete(false);
        ship_proof1_qins.setTitle("亲属关系证明");
        ship_proof1_qins.setTipsVisible(false);
        ship_proof1_qins.setMaxCountTitle("(≦5张照片)");

        // In normal mode, selecting and deleting proof images is off; the other modes turn it on.
        // onShipDetailSuccess can still turn it on for a view that holds a risk-flagged image.
        if (TYPE_NORMAL == queryType) {
            ship_proof1.setCanSelectDelete(false);
            ship_proof2.setCanSelectDelete(false);
            ship_proof3.setCanSelectDelete(false);
        } else {
            ship_proof1.setCanSelectDelete(true);
            ship_proof2.setCanSelectDelete(true);
            ship_proof3.setCanSelectDelete(true);
        }

        // onShipDetailSuccess, which runs next, sets ship_proof1_qins visibility again from the
        // relatives answer. For that view, the value set here is replaced; is_qinshu_ll keeps it.
        if (company){
            is_qinshu_ll.setVisibility(View.GONE);
            ship_proof1_qins.setVisibility(View.GONE);
        }else {
            is_qinshu_ll.setVisibility(View.VISIBLE);
            ship_proof1_qins.setVisibility(View.VISIBLE);
        }
        onShipDetailSuccess(shipData);
        initListener();

    }

    /**
     * Routes picker and preview results by request code. Codes 1 and 2 feed the single certificate
     * slot that flagPic names. Codes 10000–10002 upload new proof photos, and 10003–10005 remove
     * the image at the position the preview reports. resultCode is not consulted; each branch
     * works from whatever its helper extracts from data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Paths from the picker. setImageViewData shows the first one and uploads it.
                List<String> ret = ImageSelector.obtainPathResult(data);
                setImageViewData(ret);
                break;

            case 2:
                // Images returned by the preview are reduced to their network URLs. An empty list
                // leaves pic empty, which clears the slot in setImageViewData.
                List<EImage> ds = ImagePreviewActivityV1.onActivityResult(data);
                ret = CollectionsKt.map(ds, EImage::getNetUrl);
                setImageViewData(ret);
                break;
            case 10000://挂靠证明
                ret = ImageSelector.obtainPathResult(data);
                // flagPic is set before the null check, so a pick that returns null still moves it
                // to 10000. Each non-empty path starts its own upload, recorded under 10000 by
                // upLoadPicFor. edited is set only when the list was non-null.
                flagPic = 10000;
                if (ret == null) {
                    return;
                }
                for (int i = 0; i < ret.size(); i++) {
                    String filePath = ret.get(i);
                    if (!TextUtils.isEmpty(filePath)) {
                        upLoadPicFor(filePath);
                    }
                }
                edited = true;
                break;
            case 10001://购买证明
                ret = ImageSelector.obtainPathResult(data);
                flagPic = 10001;
                if (ret == null) {
                    return;
                }
                for (int i = 0; i < ret.size(); i++) {
                    String filePath = ret.get(i);
                    if (!TextUtils.isEmpty(filePath)) {
                        upLoadPicFor(filePath);
                    }
                }
                edited = true;
                break;
            case 10002://支付证明
                ret = ImageSelector.obtainPathResult(data);
                flagPic = 10002;
                if (ret == null) {
                    return;
                }
                for (int i = 0; i < ret.size(); i++) {
                    String filePath = ret.get(i);
                    if (!TextUtils.isEmpty(filePath)) {
                        upLoadPicFor(filePath);
                    }
                }
                edited = true;
                break;
            case 10003://删除挂靠图片
                // A position of -1 means none came back, and the list is left alone; edited is set
                // either way.
                int currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (currentPosition != -1) {
                    ship_proof1.removeDataAt(currentPosition);
                }
                edited = true;
                break;
            case 10004://删除购买图片
                currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (currentPosition != -1) {
                    ship_proof2.removeDataAt(currentPosition);
                }
                edited = true;
                break;
            case 10005://删除支付图片
                currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (currentPosition != -1) {
                    ship_proof3.removeDataAt(currentPosition);
                }
                edited = true;
                break;
        }
    }

    /**
     * Posts the delete event before finishing the activity. requireNonNull throws if the fragment
     * is already detached by then.
     */
    @LiveDataMatch()
    public void onDeleteShipSuccess() {
        postEvent(new ShipDeleteVehicleEvent(true));
        Objects.requireNonNull(getActivity()).finish();
    }

    /**
     * When freezeSource is non-empty, the ship list screen is opened with "0" before this activity
     * finishes. Otherwise only the event is posted and the activity closes.
     */
    @LiveDataMatch()
    public void onUpdateShipSuccess() {
        postEvent(new ShipUpdateAttributeEvent(true));
        if (!TextUtils.isEmpty(freezeSource)) {
            ShipManagementActivity.start(getActivity(), "0");
        }
        Objects.requireNonNull(getActivity()).finish();
    }

    /**
     * Follows the same steps as onUpdateShipSuccess; the response body is not read.
     */
    @LiveDataMatch()
    public void onAddShippingApply(BaseRsp<ResultData> data) {
        postEvent(new ShipUpdateAttributeEvent(true));
        if (!TextUtils.isEmpty(freezeSource)){
            ShipManagementActivity.start(getActivity(), "0");
        }
        Objects.requireNonNull(getActivity()).finish();
    }

    /**
     * The result is routed by the value flagPic held when that upload started.
     * Codes 0–6, 9 and 12 store the returned value as that certificate's URL. Codes 10000–10002
     * append one image per result to proof views 1–3.
     */
    @LiveDataMatch()
    public void upLoadPicSuccess(File file, String picContent) {
        // Removing the entry keeps the map from growing across uploads. When no entry exists for
        // the file's path, the current flagPic chooses the slot.
        Integer startedFlag = uploadFlags.remove(file.getPath());
        switch (startedFlag != null ? startedFlag : flagPic) {
            case 0:
                shipSizePicUrl = picContent;
                break;
            case 1:
                airworthinessCertificateUrl = picContent;
                break;
            case 2:
                testCertificateUrl = picContent;
                break;
            case 3:
                shipOperationUrl = picContent;
                break;
            case 4:
                competencyCertificateUrl = picContent;
                break;
            case 5:
                annualReviewCertificateUrl = picContent;
                break;
            case 6:
                frontPicUrl = picContent;
                break;
            case 9:
                shipAisPicUrl = picContent;
                break;
            case 10000:
                // Each result appends one image and then resets the view's whole list. Three
                // uploads therefore add three images, in the order their results arrive.
                EImage eImage = new EImage();
                eImage.setImageId(picContent);
                ArrayList<EImage> images = ship_proof1.getImgListV1();
                images.add(eImage);
                ship_proof1.setData(images);
                break;
            case 10001:
                eImage = new EImage();
                eImage.setImageId(picContent);
                images = ship_proof2.getImgListV1();
                images.add(eImage);
                ship_proof2.setData(images);
                break;
            case 10002:
                eImage = new EImage();
                eImage.setImageId(picContent);
                images = ship_proof3.getImgListV1();
                images.add(eImage);
                ship_proof3.setData(images);
                break;
            case 12:
                shipCarPicUrl = picContent;
                break;
        }
    }

    /**
     * Copies the bean into fields and views, and sets the mode-dependent controls. For each
     * certificate it sets the URL field and raises a warning when queryType's bit and the bean's
     * risk or expiry flag agree. It then either shows the stored reason or loads the image. It
     * also decides whether the save button appears and fills the proof views by ownRelation.
     * mTvNext and the reason rows are only ever made visible here, never hidden.
     */
    public void onShipDetailSuccess(ShipDetailsBean data) {
        domesticRelation=data.getDomesticRelation();
        // A non-company user with "1" sees "yes" and the relatives proof; everyone else sees "no"
        // with that proof hidden. Both buttons are then disabled, so the answer can't be changed
        // on this screen.
        if (TextUtils.equals("1",domesticRelation)&& !company){
            rb_is_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.VISIBLE);
        }else {
            rb_is_not_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.GONE);
        }
        rb_is_own_qins.setEnabled(false);
        rb_is_not_own_qins.setEnabled(false);


        applyId = data.getApplyId();
        ownFlag = data.getOwnFlag();


        // ownFlag "0" disables both buttons with neither checked. "1" checks "not owner" and shows
        // the not-owner section; "2" checks "owner" and hides it. Any other value leaves the
        // buttons and section as the layout has them.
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

        ownRelation = data.getOwnRelation();

        // ownRelation chooses proof view 1's title and whether view 2 shows: "1" uses both views,
        // while "2" and "3" use view 1 alone. The same mapping decides which bean lists fill the
        // views below and which request fields the save handler fills.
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

        ll_upload_prove_stuff.setVisibility(View.VISIBLE);

        // The name is set again below without the empty check, so an empty name from the bean
        // still reaches the view.
        String shipNameStr = data.getShippingNm();
        if (!TextUtils.isEmpty(shipNameStr)) {
            shipName.setContent(shipNameStr);
        }
        String shipNameOwner = data.getShippingOwner();
        if (!TextUtils.isEmpty(shipNameOwner)) {
            ship_owner.setContent(shipNameOwner);
        }

        // The tip banners follow queryType exactly, so TYPE_NORMAL shows neither.
        if (TYPE_OVER_DUE == queryType) {//证件到期
            mLayoutTips.setVisibility(View.VISIBLE);
        } else if (TYPE_RISK_PASS == queryType) {//证件风险
            mLayoutRiskTips.setVisibility(View.VISIBLE);
        }

        yingyunExpire = data.getYingyunExpire();
        nianshenExpire = data.getNianshenExpire();
        proveExpire = data.getProveExpire();
        certificateExpire = data.getCertificateExpire();

        String shipNmbr = data.getShippingNm();
        freezeSource = data.getFreezeSource();
        shipName.setContent(shipNmbr);

        String mimis = data.getMmsiCode();
        shipMimis.setContent(mimis);

        yingyunPicRisk = data.getYingyunPicRisk();
        jianyanPicRisk = data.getJianyanPicRisk();
        shihangPicRisk = data.getShihangPicRisk();
        chicunPicRisk = data.getChicunPicRisk();
        shirenPicRisk = data.getShirenPicRisk();
        nianshenPicRisk = data.getNianshenPicRisk();
        frontPicRisk = data.getFrontPicRisk();
        personShipPicRisk = data.getPersonShipPicRisk();
        certPicRisk = data.getCertPicRisk();
        aisPicRisk = data.getAisPicRisk();

        riskAudit = data.getRiskAudit();
        // Nothing here hides mTvNext, so it stays as the layout gives it unless one of the
        // conditions below holds.
        if (TYPE_RISK_PASS == queryType || TYPE_OVER_DUE == queryType) {
            mTvNext.setVisibility(View.VISIBLE);
        }

        // riskFrom "0", or riskAudit "1" or "2", always shows the button. Otherwise any of the
        // five flags at "1" shows it only when freezeSource is empty. Example: expireFlag "1" with
        // freezeSource "1" does not show it here, and the frozen banner appears below instead.
        if (TextUtils.equals(riskFrom, "0") || TextUtils.equals("1", riskAudit) || TextUtils.equals("2", riskAudit)) {
            mTvNext.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(shipOperateFlag, "1") || TextUtils.equals(shipCheckFlag, "1")
                || TextUtils.equals(shipHangFlag, "1") || TextUtils.equals(shipProvFlag, "1") || TextUtils.equals(expireFlag, "1")) {
            if (TextUtils.isEmpty(freezeSource)) {
                mTvNext.setVisibility(View.VISIBLE);
            }
        }

        // freezeSource "0" shows the button regardless of the checks above. "1" shows the frozen
        // banner and leaves the button as those checks left it.
        if (TextUtils.equals(freezeSource, "1")) {
            frozenToastView2.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(freezeSource, "0")) {
            mTvNext.setVisibility(View.VISIBLE);
        }


        // Each certificate below follows one pattern: assign the URL, set the warning, then check
        // the risk bit. If the certificate is flagged and a reason is stored, the reason row shows
        // instead of the image. With no reason, or outside the risk case, the image loads whenever
        // the URL is non-empty.
        testCertificateUrl = data.getJianyanPic();
        // Example: queryType 2 with jianyanPicRisk "1" warns, and so does queryType 3, because 3 &
        // 2 = 2. queryType 1 never warns here, because 1 & 2 = 0.
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(jianyanPicRisk, "1")) {
            mShipTestCertificate.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(jianyanPicRisk, "1")) {
            if (!TextUtils.isEmpty(data.getJianyanPicReason())) {
                lljianyanPicReason.setVisibility(View.VISIBLE);
                tvjianyanPicReason.setText(Utils.formatString(data.getJianyanPicReason()));
            } else {
                if (!TextUtils.isEmpty(testCertificateUrl)) {
                    mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
                }
            }
        } else {
            if (!TextUtils.isEmpty(testCertificateUrl)) {
                mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
            }
        }


        airworthinessCertificateUrl = data.getShihangPic();
        // Airworthiness warns by two routes. One is the overdue bit with certificateExpire or
        // shipHangFlag at "1"; the other is the risk bit with shihangPicRisk "1", "2" or "3". Only
        // the risk route can hide the image behind a reason, so an expiry-only warning still shows
        // the image.
        if ((queryType & TYPE_OVER_DUE) > 0 && (TextUtils.equals(certificateExpire, "1") || TextUtils.equals(shipHangFlag, "1")) ||
                (queryType & TYPE_RISK_PASS) > 0 && (TextUtils.equals(shihangPicRisk, "1") || TextUtils.equals(shihangPicRisk, "2")|| TextUtils.equals(shihangPicRisk, "3"))) {

            mShipAirworthinessCertificate.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && (TextUtils.equals(shihangPicRisk, "1") || TextUtils.equals(shihangPicRisk, "2")|| TextUtils.equals(shihangPicRisk, "3"))) {
            if (!TextUtils.isEmpty(data.getShihangPicReason())) {
                llshihangPicReason.setVisibility(View.VISIBLE);
                tvshihangPicReason.setText(Utils.formatString(data.getShihangPicReason()));
            } else {
                if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
                    mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
                }
            }
        } else {
            if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
                mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
            }
        }
        shipSizePicUrl = data.getChicunPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(chicunPicRisk, "1")) {
            mShipSizePic.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(chicunPicRisk, "1")) {
            if (!TextUtils.isEmpty(data.getChicunPicReason())) {
                llchicunPicReason.setVisibility(View.VISIBLE);
                tvchicunPicReason.setText(Utils.formatString(data.getChicunPicReason()));
            } else {
                if (!TextUtils.isEmpty(shipSizePicUrl)) {
                    mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
                }
            }
        } else {
            if (!TextUtils.isEmpty(shipSizePicUrl)) {
                mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
            }
        }

        shipOperationUrl = data.getYingyunPic();
        // Uses the same two-route warning: operation expiry or shipOperateFlag under the overdue
        // bit, or risk "1" under the risk bit.
        if ((queryType & TYPE_OVER_DUE) > 0 && (TextUtils.equals(yingyunExpire, "1") || TextUtils.equals(shipOperateFlag, "1"))
                || (queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(yingyunPicRisk, "1")) {
            mShipOperationPic.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(yingyunPicRisk, "1")) {
            if (!TextUtils.isEmpty(data.getYingyunPicReason())) {
                llyingyunPicReason.setVisibility(View.VISIBLE);
                tvyingyunPicReason.setText(Utils.formatString(data.getYingyunPicReason()));
            } else {
                if (!TextUtils.isEmpty(shipOperationUrl)) {
                    mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
                }
            }
        } else {
            if (!TextUtils.isEmpty(shipOperationUrl)) {
                mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
            }
        }

        // The competency certificate warns only through the risk bit, like the inspection and size
        // certificates above.
        competencyCertificateUrl = data.getShirenPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(shirenPicRisk, "1")) {
            mShipCompetencyCertificate.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(shirenPicRisk, "1")) {
            if (!TextUtils.isEmpty(data.getShirenPicReason())) {
                llshirenPicReason.setVisibility(View.VISIBLE);
                tvshirenPicReason.setText(Utils.formatString(data.getShirenPicReason()));
            } else {
                if (!TextUtils.isEmpty(competencyCertificateUrl)) {
                    mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
                }
            }
        } else {
            if (!TextUtils.isEmpty(competencyCertificateUrl)) {
                mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
            }
        }

        annualReviewCertificateUrl = data.getNianshenPic();
        // The annual review warns on nianshenExpire or shipCheckFlag under the overdue bit, or on
        // risk "1" under the risk bit.
        if ((queryType & TYPE_OVER_DUE) > 0 && (TextUtils.equals(nianshenExpire, "1") || TextUtils.equals(shipCheckFlag, "1"))
                || (queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(nianshenPicRisk, "1")) {
            mShipAnnualReviewCertificate.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(nianshenPicRisk, "1")) {
            if (!TextUtils.isEmpty(data.getNianshenPicReason())) {
                llnianshenPicReason.setVisibility(View.VISIBLE);
                tvnianshenPicReason.setText(Utils.formatString(data.getNianshenPicReason()));
            } else {
                if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
                    mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
                }
            }
        } else {
            if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
                mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
            }
        }

        // The front photo warns on risk but has no reason row, so its image always loads when a
        // URL exists.
        frontPicUrl = data.getFrontPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(frontPicRisk, "1")) {
            mShipFrontPic.setWarning(true);
        }
        if (!TextUtils.isEmpty(frontPicUrl)) {
            mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
        }

        shipAisPicUrl = data.getAisPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(aisPicRisk, "1")) {
            mShipAisPic.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(aisPicRisk, "1")) {
            if (!TextUtils.isEmpty(data.getAisPicReason())) {
                llaisPicReason.setVisibility(View.VISIBLE);
                tvaisPicReason.setText(Utils.formatString(data.getAisPicReason()));
            } else {
                if (!TextUtils.isEmpty(shipAisPicUrl)) {
                    mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
                }
            }
        } else {
            if (!TextUtils.isEmpty(shipAisPicUrl)) {
                mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
            }
        }

        // The ship photo may show a reason row, yet its image still loads whenever the URL is
        // non-empty.
        shipCarPicUrl = data.getPersonShipPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(personShipPicRisk, "1")) {
            mShipPic.setWarning(true);
            if (!TextUtils.isEmpty(data.getPersonShipPicReason())) {
                llchuanboPicReason.setVisibility(View.VISIBLE);
                tvchuanboPicReason.setText(Utils.formatString(data.getPersonShipPicReason()));
            }
        }
        if (!TextUtils.isEmpty(shipCarPicUrl)) {
            mShipPic.setImgUrl(HttpURLConfig.getUrlImage(shipCarPicUrl));
        }

        // Each attached-certificate list becomes a list of EImage entries. Entries with an empty
        // picUrl are dropped, and risk "1" gives the image a highlight background. A null list and
        // an empty list both produce an empty list.
        ArrayList<ShipEImage> list = data.getAttachCertList();
        ArrayList<EImage> mArrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String imageId = list.get(i).getPicUrl();
                if (!TextUtils.isEmpty(imageId)) {
                    EImage image = new EImage();
                    image.setImageId(imageId);
                    if (TextUtils.equals(list.get(i).getRisk(), "1")) {
                        image.setBgColor("#CCFFF3EF");
                    }
                    mArrayList.add(image);
                }
            }
        }

        ArrayList<ShipEImage> leaseCertList = data.getLeaseCertList();
        ArrayList<EImage> mArraylease = new ArrayList<EImage>();
        if (leaseCertList != null && leaseCertList.size() > 0) {
            for (int i = 0; i < leaseCertList.size(); i++) {
                String imageId = leaseCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(imageId)) {
                    EImage image = new EImage();
                    image.setImageId(imageId);
                    // A risk-flagged lease image turns on selecting and deleting for proof view 1,
                    // even in normal mode, overriding the initData setting. The purchase and
                    // payment lists do the same for views 2 and 3.
                    if (TextUtils.equals(leaseCertList.get(i).getRisk(), "1")) {
                        image.setBgColor("#CCFFF3EF");
                        ship_proof1.setCanSelectDelete(true);
                    }
                    mArraylease.add(image);
                }
            }
        }
        ArrayList<ShipEImage> purchaseCertList = data.getPurchaseCertList();
        ArrayList<EImage> mArraypuchase = new ArrayList<EImage>();
        if (purchaseCertList != null && purchaseCertList.size() > 0) {
            for (int i = 0; i < purchaseCertList.size(); i++) {
                String imageId = purchaseCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(imageId)) {
                    EImage image = new EImage();
                    image.setImageId(imageId);
                    if (TextUtils.equals(purchaseCertList.get(i).getRisk(), "1")) {
                        image.setBgColor("#CCFFF3EF");
                        ship_proof2.setCanSelectDelete(true);
                    }
                    mArraypuchase.add(image);
                }
            }
        }
        ArrayList<ShipEImage> paymentCertList = data.getPaymentCertList();
        ArrayList<EImage> mArraypayment = new ArrayList<EImage>();
        if (paymentCertList != null && paymentCertList.size() > 0) {
            for (int i = 0; i < paymentCertList.size(); i++) {
                String imageId = paymentCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(imageId)) {
                    EImage image = new EImage();
                    image.setImageId(imageId);
                    if (TextUtils.equals(paymentCertList.get(i).getRisk(), "1")) {
                        image.setBgColor("#CCFFF3EF");
                        ship_proof3.setCanSelectDelete(true);
                    }
                    mArraypayment.add(image);
                }
            }
        }

        ArrayList<ShipEImage> domesticRelationCertList = data.getDomesticRelationCertList();
        ArrayList<EImage> mArrayLins = new ArrayList<EImage>();
        if (domesticRelationCertList != null && domesticRelationCertList.size() > 0) {
            for (int i = 0; i < domesticRelationCertList.size(); i++) {
                String imageId = domesticRelationCertList.get(i).getPicUrl();
                if (!TextUtils.isEmpty(imageId)) {
                    EImage image = new EImage();
                    image.setImageId(imageId);
                    if (TextUtils.equals(domesticRelationCertList.get(i).getRisk(), "1")) {
                        image.setBgColor("#CCFFF3EF");
                    }
                    mArrayLins.add(image);
                }
            }
        }
        // The relatives proof is filled from its list every time, even when its view is hidden.
        ship_proof1_qins.setData(mArrayLins);
        // Fills the proof views by ownRelation. "1" puts attach certificates in view 1 and
        // purchase certificates in view 2. "2" puts lease certificates in view 1, and "3" puts
        // purchase certificates in view 1. The matching reason decides each view's warning. For
        // any other value, views 1 and 2 get no data here.
        if (TextUtils.equals(ownRelation, "1")) {
            if (!TextUtils.isEmpty(data.getAttachCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(data.getAttachCertReason()));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(mArrayList);
            if (!TextUtils.isEmpty(data.getPurchaseCertReason())) {
                ll_proof2_Reason.setVisibility(View.VISIBLE);
                tv_proof2_Reason.setText(Utils.formatString(data.getPurchaseCertReason()));
                ship_proof2.setWarning(true);
            } else {
                ship_proof2.setWarning(false);
            }
            ship_proof2.setData(mArraypuchase);
        } else if (TextUtils.equals(ownRelation, "2")) {
            if (!TextUtils.isEmpty(data.getLeaseCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(data.getLeaseCertReason()));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(mArraylease);
        } else if (TextUtils.equals(ownRelation, "3")) {
            if (!TextUtils.isEmpty(data.getPurchaseCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(data.getPurchaseCertReason()));
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(mArraypuchase);
        }
        // The payment proof is filled and warned the same way for every ownRelation.
        if (!TextUtils.isEmpty(data.getPaymentCertReason())) {
            ll_proof3_Reason.setVisibility(View.VISIBLE);
            tv_proof3_Reason.setText(Utils.formatString(data.getPaymentCertReason()));
            ship_proof3.setWarning(true);
        } else {
            ship_proof3.setWarning(false);
        }
        ship_proof3.setData(mArraypayment);

        String note = data.getRemark();
        if (!TextUtils.isEmpty(note)) {
            noteTv.setText(note);
            // The counter reads "(length/120)": a 37-character note gives "(37/120)". The note's
            // TextWatcher keeps the same format up to date.
            sizeTv.setText("(" + note.length() + "/" + "120" + ")");
        }

    }

    /**
     * Locks the ownership and relation radio buttons, then wires the help dialogs, image slots,
     * proof pickers and save button. All single-image slots share imageViewListener, which tells
     * them apart by view id.
     */
    private void initListener() {
        rb_is_own.setEnabled(false);
        rb_is_not_own.setEnabled(false);
        rb_relation1.setEnabled(false);
        rb_relation2.setEnabled(false);
        rb_relation3.setEnabled(false);
        // Dials the fixed service number through PhoneUtil.
        iv_phone.setOnClickListener(v ->{
            PhoneUtil.callPhone(getActivity(),"400-000-0000");
        });
        mCloseTipIcon.setOnClickListener(v -> {
            mLayoutTips.setVisibility(View.GONE);
        });
        mCloseRiskTipIcon.setOnClickListener(v -> {
            mLayoutRiskTips.setVisibility(View.GONE);
        });

        mShipSizePic.setListener(imageViewListener);
        mShipOperationPic.setListener(imageViewListener);
        mShipAirworthinessCertificate.setListener(imageViewListener);
        mShipTestCertificate.setListener(imageViewListener);
        mShipCompetencyCertificate.setListener(imageViewListener);
        mShipAnnualReviewCertificate.setListener(imageViewListener);
        mShipFrontPic.setListener(imageViewListener);
        mShipAisPic.setListener(imageViewListener);
        mShipPic.setListener(imageViewListener);

        // LengthFilter caps the note at 120 characters, which keeps the length within the
        // counter's range. The counter updates after every change.
        noteTv.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(120)
        });
        noteTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int editEnd = s.length();
                if (editEnd > 120) {
                    return;
                }
                sizeTv.setText("(" + editEnd + "/" + "120" + ")");
            }
        });

        //亲属关系证明
        ship_proof1_qins.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() { // 此方法时问号图标的回调方法
                showDialogToast(
                        "请依据亲属关系上传结婚证或户口本。"
                );
            }
        });
        ship_proof1_qins.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // The pick limit is 5 minus the images already shown, and the result returns under
                // request code 10010.
                ImageSelector.open(getActivity(), 5 - ship_proof1_qins.getImgList().size(), false, 10010);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(getActivity(), ship_proof1_qins.getImgListV1(), position,
                        false, 10013);
            }
        });
        //挂靠证明
        ship_proof1.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // The pick limit is 5 minus the images already in the view, so 2 images allow 3
                // more. The result returns under 10000 and is uploaded in onActivityResult.
                ImageSelector.open(getActivity(), 5 - ship_proof1.getImgList().size(), true, 10000);
            }

            @Override
            public void onPreviewPhoto(int position) {
                // The preview allows deletion only when the view's canSelectDelete is on; a
                // deletion returns under 10003.
                ImagePreviewActivityV1.start(getActivity(), ship_proof1.getImgListV1(), position,
                        ship_proof1.getCanSelectDelete(), 10003);
            }
        });
        //购买证明
        ship_proof2.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Follows the same limit of 5 as view 1; results return under 10001 and deletions
                // under 10004.
                ImageSelector.open(getActivity(), 5 - ship_proof2.getImgList().size(), true, 10001);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(getActivity(), ship_proof2.getImgListV1(), position,
                        ship_proof2.getCanSelectDelete(), 10004);
            }
        });
        //支付证明
        ship_proof3.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Payment proof allows 10 images, so 7 shown leave 3 to pick. Results return under
                // 10002, and deletions under 10005.
                ImageSelector.open(getActivity(), 10 - ship_proof3.getImgList().size(), true, 10002);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(getActivity(), ship_proof3.getImgListV1(), position,
                        ship_proof3.getCanSelectDelete(), 10005);
            }
        });
        //挂靠证明
        ship_proof1.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() { // 此方法时问号图标的回调方法
                // The help text follows ownRelation, matching the title set in
                // onShipDetailSuccess. Any other value shows no dialog.
                if (TextUtils.equals(ownRelation, "1")) {
                    showDialogToast(
                            "证明中必须包括挂靠起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。"
                    );
                } else if (TextUtils.equals(ownRelation, "2")) {
                    showDialogToast(
                            "证明中必须包括租赁起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。"
                    );
                } else if (TextUtils.equals(ownRelation, "3")) {
                    showDialogToast(
                            "船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。"
                    );
                }
            }
        });
        //购买证明
        ship_proof2.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() { // 此方法时问号图标的回调方法
                showDialogToast(
                        "船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。"
                );
            }
        });
        //支付证明
        ship_proof3.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {
            @Override
            public void questionMarkClick() { // 此方法时问号图标的回调方法
                showDialogToast(
                        "个体船东支付的购买船舶全款转账记录、首付款和连续近3个月及以上的分期还款转账记录。购买不足3个月的，提供购船日期以来的首付款和分期还款转账记录。"
                );
            }
        });
        // Builds a ReqUpdateShip from the current fields. The first image fields are set before
        // the edited check, but nothing is sent until at least one image result has arrived. After
        // that the rest of the request is filled and passed to updateShip.
        mTvNext.setOnClickListener(v -> {
            ReqUpdateShip request = new ReqUpdateShip();
            request.setApplyId(applyId);
            request.setShippingId(shippingId);
            // provePic is always sent empty.
            request.setProvePic("");
            request.setFrontPic(frontPicUrl);
            request.setNianshenPic(annualReviewCertificateUrl);
            request.setYingyunPic(shipOperationUrl);
            request.setPersonShipPic(shipCarPicUrl);
            request.setCertificatePic(airworthinessCertificateUrl);
            if (!edited) {
                DialogBuilder builder = new DialogBuilder();
                builder.setTitle("提示");
                builder.setHideCancel(true);
                builder.setMessage("您未更新任何证件，请更新后再保存修改");
                showDialog(builder);
                return;
            }
            request.setJianyanPic(testCertificateUrl);
            request.setShirenPic(competencyCertificateUrl);
            request.setChicunPic(shipSizePicUrl);
            request.setAisPic(shipAisPicUrl);
            request.setOwnFlag(ownFlag);
            request.setRemark(noteTv.getText().toString().trim());
            request.setShippingNm(shipName.getContent());
            request.setShippingOwner(ship_owner.getContent());
            request.setOwnRelation(ownRelation);
            request.setVerifyType(verifyType);

            // The proof views are flattened into comma-joined strings, then mapped to request
            // fields by ownRelation, mirroring how onShipDetailSuccess filled them. With "2", view
            // 1 goes out as the lease list and view 2 is not sent.
            List<String> ret_list1 = ship_proof1.getImgList();
            List<String> ret_list2 = ship_proof2.getImgList();
            List<String> ret_list3 = ship_proof3.getImgList();
            String imgList1 = getProofUrl(ret_list1);
            String imgList2 = getProofUrl(ret_list2);
            String imgList3 = getProofUrl(ret_list3);
            if (TextUtils.equals(ownRelation, "1")) {
                request.setAttachCert(imgList1);
                request.setPurchaseCert(imgList2);
                request.setPaymentCert(imgList3);
            } else if (TextUtils.equals(ownRelation, "2")) {
                request.setLeaseCert(imgList1);
                request.setPaymentCert(imgList3);
            } else if (TextUtils.equals(ownRelation, "3")) {
                request.setPurchaseCert(imgList1);
                request.setPaymentCert(imgList3);
            }
            // riskAudit "1" or "2" writes "0" into the riskFrom field itself, so a later click
            // sees it too.
            if (TextUtils.equals(riskAudit, "1") || TextUtils.equals(riskAudit, "2")) {
                riskFrom = "0";
            }
            // 按到期、风险与冻结状态确定提交的审核类型
            if (TextUtils.equals(expireFlag, "1") && !TextUtils.equals(freezeSource, "0") && !TextUtils.equals(riskFrom, "0")) {
                request.setExpireFlag("1");
                request.setRiskAudit("5");
            } else if (TextUtils.equals(riskFrom, "0") && !TextUtils.equals(expireFlag, "1")) {
                request.setRiskAudit("3");
            } else if (TextUtils.equals(freezeSource, "0") && TextUtils.equals(riskFrom, "0") && !TextUtils.equals(expireFlag, "1")) {
                request.setRiskAudit("3");
            } else if (TextUtils.equals(expireFlag, "1") && TextUtils.equals(riskFrom, "0")) {
                request.setExpireFlag("1");
                request.setRiskAudit("3");
            }
            getViewModel().updateShip(request);
        });
    }

    /**
     * Joins the list with commas and no spaces. ["a"] gives "a", ["a","b","c"] gives "a,b,c", and
     * an empty list gives "". The list must not be null.
     */
    private String getProofUrl(List<String> proof1) {
        String imgList = "";
        if (proof1.size() > 0) {
            if (proof1.size() == 1) {
                imgList = proof1.get(0);
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < proof1.size(); i++) {
                    if (proof1.size() - 1 == i) {
                        sb.append(proof1.get(i));
                    } else {
                        sb.append(proof1.get(i));
                        sb.append(",");
                    }
                }
                imgList = sb.toString();
            }
        }
        return imgList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the framework callback, forwards ON_RESUME to the base class's
        // handleLifecycleEvent.
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * Applies a picker or preview result to the slot that flagPic names. The first path is shown
     * in that view, an empty result clears the slot's URL field, and any non-empty result is
     * uploaded; the upload's success later replaces the URL. Later paths are ignored. A flagPic
     * outside the listed cases, such as a proof code, changes no view and leaves edited alone,
     * though a non-empty path is still uploaded.
     */
    private void setImageViewData(List<String> ret) {
        String pic = "";
        if (ret != null && ret.size() > 0) {
            pic = ret.get(0);
        }
        switch (flagPic) {
            case 0:
                Utils.setImageViewUrl(mShipSizePic, pic);
                // A non-empty pic keeps the old URL until the upload returns, so a save made
                // before then sends the previous value.
                if (TextUtils.isEmpty(pic)) {
                    shipSizePicUrl = "";
                }
                edited = true;
                break;
            case 1:
                Utils.setImageViewUrl(mShipAirworthinessCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    airworthinessCertificateUrl = "";
                }
                edited = true;
                break;
            case 2:
                Utils.setImageViewUrl(mShipTestCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    testCertificateUrl = "";
                }
                edited = true;
                break;
            case 3:
                Utils.setImageViewUrl(mShipOperationPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    shipOperationUrl = "";
                }
                edited = true;
                break;
            case 4:
                Utils.setImageViewUrl(mShipCompetencyCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    competencyCertificateUrl = "";
                }
                edited = true;
                break;
            case 5:
                Utils.setImageViewUrl(mShipAnnualReviewCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    annualReviewCertificateUrl = "";
                }
                edited = true;
                break;
            case 6:
                Utils.setImageViewUrl(mShipFrontPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    frontPicUrl = "";
                }
                edited = true;
                break;
            case 9:
                Utils.setImageViewUrl(mShipAisPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    shipAisPicUrl = "";
                }
                edited = true;
                break;
            case 12:
                Utils.setImageViewUrl(mShipPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    shipCarPicUrl = "";
                }
                // Like the other slots, this case sets edited. Changing only the ship photo
                // therefore gets past the "nothing updated" check on save.
                edited = true;
                break;

        }
        if (!TextUtils.isEmpty(pic)) {
            upLoadPicFor(pic);
        }
    }

    /**
     * Opens a read-only preview at the first image. An empty value does nothing, so tapping an
     * empty slot that isn't flagged has no effect.
     */
    private void previewPic(String imgList) {
        if (!TextUtils.isEmpty(imgList)) {
            FragmentActivity activity = Objects.requireNonNull(getActivity());
            ImagePreviewActivity.start(activity, Utils.getImageList(imgList), 0, false);
        }
    }

    /**
     * An empty slot calls Utils.showDialog with flagPic. A filled slot opens the preview with
     * request code 2, and onActivityResult hands its result to setImageViewData.
     */
    private void selectOrPreview(String imgList) {
        if (TextUtils.isEmpty(imgList)) {
            Utils.showDialog(flagPic, getActivity());
        } else {
            FragmentActivity activity = Objects.requireNonNull(getActivity());
            ImagePreviewActivity.start(activity, Utils.getImageList(imgList), 0, true, 2);
        }
    }

    /**
     * Shared by all single-image slots. It stores the slot's code in flagPic first, because
     * setImageViewData and the upload routing read it later. It then offers replacement only for
     * flagged slots: a risk or expiry value that passes the slot's test opens selectOrPreview, and
     * anything else opens previewPic.
     */
    InputViewImage.Listener imageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int id, InputViewImage v) {
            if (R.id.ship_size_pic == id) {
                flagPic = 0;
                if (TextUtils.equals(chicunPicRisk, "1")) {
                    selectOrPreview(shipSizePicUrl);
                } else {
                    previewPic(shipSizePicUrl);
                }
            } else if (R.id.ship_operation_pic == id) {
                flagPic = 3;
                // The operation certificate becomes replaceable on yingyunExpire "1" or
                // yingyunPicRisk "1". shipOperateFlag is not part of this test.
                if (TextUtils.equals(yingyunExpire, "1") || TextUtils.equals(yingyunPicRisk, "1")) {
                    selectOrPreview(shipOperationUrl);
                } else {
                    previewPic(shipOperationUrl);
                }
            } else if (R.id.ship_airworthiness_certificate == id) {//适航证
                flagPic = 1;
                // Airworthiness accepts risk "1", "2" or "3", the same values its warning tests,
                // plus certificateExpire "1".
                if (TextUtils.equals(certificateExpire, "1") || TextUtils.equals(shihangPicRisk, "1")
                        || TextUtils.equals(shihangPicRisk, "2") || TextUtils.equals(shihangPicRisk, "3")) {
                    selectOrPreview(airworthinessCertificateUrl);
                } else {
                    previewPic(airworthinessCertificateUrl);
                }
            } else if (R.id.ship_test_certificate == id) {
                flagPic = 2;
                if (TextUtils.equals(jianyanPicRisk, "1")) {
                    selectOrPreview(testCertificateUrl);
                } else {
                    previewPic(testCertificateUrl);
                }
            } else if (R.id.ship_competency_certificate == id) {
                flagPic = 4;
                if (TextUtils.equals(shirenPicRisk, "1")) {
                    selectOrPreview(competencyCertificateUrl);
                } else {
                    previewPic(competencyCertificateUrl);
                }
            } else if (R.id.ship_annual_review_certificate == id) {
                flagPic = 5;
                if (TextUtils.equals(nianshenExpire, "1") || TextUtils.equals(nianshenPicRisk, "1")) {
                    selectOrPreview(annualReviewCertificateUrl);
                } else {
                    previewPic(annualReviewCertificateUrl);
                }
            } else if (R.id.ship_front_pic == id) {
                flagPic = 6;
                if (TextUtils.equals(frontPicRisk, "1")) {
                    selectOrPreview(frontPicUrl);
                } else {
                    previewPic(frontPicUrl);
                }
            } else if (R.id.ship_ais_pic == id) {
                flagPic = 9;
                if (TextUtils.equals(aisPicRisk, "1")) {
                    selectOrPreview(shipAisPicUrl);
                } else {
                    previewPic(shipAisPicUrl);
                }
            } else if (R.id.ship_pic == id) {
                // Code 12 matches the ship-photo case in setImageViewData and upLoadPicSuccess.
                flagPic = 12;
                if (TextUtils.equals(personShipPicRisk, "1")) {
                    selectOrPreview(shipCarPicUrl);
                } else {
                    previewPic(shipCarPicUrl);
                }
            }
        }
    };

}
