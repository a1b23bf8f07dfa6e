/*
 * Shows a saved ship record taken from the fragment arguments. The user can replace flagged
 * certificate photos and proof images, then submit the result as an update through the
 * ShippingModel. initData binds the views, reads the arguments and the host intent's list flags,
 * fills the form through onShipDetailSuccess, and then wires the clicks in initListener. For
 * single-photo slots, the shared flagPic field decides which slot a picker result, preview result
 * or upload success belongs to. uploadFlags keeps, for each uploading file, the flagPic value in
 * force when its upload started. The submit click builds a ReqUpdateShip from the current URL
 * fields and proof lists, and sends it only when edited is true; the success handlers post an
 * event and finish the host activity.
 */
package com.zalravo.certificate.shipmanage.fragment;

import android.app.Activity;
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

import androidx.lifecycle.Lifecycle;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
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

import kotlin.collections.CollectionsKt;

public class ShippingDetailFragment extends AbstractLifecycleFragment<ShippingModel> {

    /**
     * The detail query types are compared in two ways. Equality checks pick which tips banner to
     * show, while onShipDetailSuccess tests bits with queryType & TYPE_x. TYPE_NORMAL is 3, which
     * has both bits set, so (3 & 1) > 0 and (3 & 2) > 0 both hold for it.
     */
    public static final byte TYPE_OVER_DUE = 1;
    public static final byte TYPE_RISK_PASS = 2;
    public static final byte TYPE_NORMAL = 3;

    /**
     * Parsed once in initData from the JSON string that newInstance stored in the arguments.
     */
    private ShipDetailsBean shipData;
    /**
     * Copied from the details bean and sent back unchanged as the request's applyId.
     */
    private String applyId;
    private String shippingId;
    /**
     * Each URL field holds the current stored image reference for one single-photo slot.
     * onShipDetailSuccess loads it from the bean, upLoadPicSuccess replaces it with the uploaded
     * result, setImageViewData clears it to "" when an empty pick comes back, and the submit click
     * sends it.
     */
    private String shipAisPicUrl;
    private String frontPicUrl;
    private String shipCarPicUrl;
    private String shipSizePicUrl;
    private String airworthinessCertificateUrl;
    private String shipOperationUrl;
    private String testCertificateUrl;
    private String competencyCertificateUrl;
    private String annualReviewCertificateUrl;
    /**
     * The two tips layouts are shown only for exact TYPE_OVER_DUE or TYPE_RISK_PASS query types,
     * and each has a close icon that hides it.
     */
    private LinearLayout mLayoutTips;
    private LinearLayout mLayoutRiskTips;
    private LinearLayout ll_proof1_Reason;
    private TextView tv_proof1_Reason;
    private LinearLayout ll_proof2_Reason;
    private TextView tv_proof2_Reason;
    private LinearLayout ll_proof3_Reason;
    private TextView tv_proof3_Reason;
    private LinearLayout ll_proof1_qins_Reason;
    private TextView tv_proof1_qins_Reason;
    private ImageView mCloseTipIcon;
    private ImageView mCloseRiskTipIcon;
    private InputViewImage mShipSizePic;
    private InputViewImage mShipOperationPic;
    private InputViewImage mShipAirworthinessCertificate;
    private InputViewImage mShipTestCertificate;
    private InputViewImage mShipCompetencyCertificate;
    private InputViewImage mShipPic;
    private InputViewImage mShipAnnualReviewCertificate;
    private InputViewImage mShipFrontPic;
    private InputViewImage mShipAisPic;
    private TextView mTvNext;
    private EditText noteTv;
    private TextView sizeTv;
    private InputViewClick mShipMimis;
    private InputViewClick shipName;
    private InputViewClick ship_owner;
    private LinearLayout ll_not_owner;
    private LinearLayout ll_upload_prove_stuff;
    private LinearLayout ll_prove_material;
    private TextView iv_phone;

    private RadioButton rb_is_own;
    private RadioButton rb_is_not_own;

    private RadioButton rb_relation1;

    private RadioButton rb_relation2;

    private RadioButton rb_relation3;


    /**
     * Multi-image proof lists. The request codes that open them and the upload flags that fill
     * them are 10000 for ship_proof1, 10010 for ship_proof1_qins, 10001 for ship_proof2 and 10002
     * for ship_proof3.
     */
    private ShipUpImageFiveView ship_proof1;
    private ShipUpImageFiveView ship_proof1_qins;
    private ShipUpImageFiveView ship_proof2;
    private ShipUpImageFiveView ship_proof3;
    /**
     * ownFlag, ownRelation and domesticRelation are overwritten from the bean in
     * onShipDetailSuccess and sent back as they are. verifyType is never changed, so every request
     * carries "2".
     */
    private String ownFlag = "";
    private String ownRelation = "";
    private String verifyType = "2";
    private String domesticRelation = "0";
    /**
     * For each single-photo slot, the reason text view and its container are shown only when that
     * slot's risk check passes and the bean has a non-empty reason string.
     */
    TextView tvyingyunPicReason, tvnianshenPicReason, tvjianyanPicReason,
            tvshihangPicReason, tvchicunPicReason, tvshirenPicReason,
            tvchuanboPicReason, tvaisPicReason;
    LinearLayout llyingyunPicReason, llnianshenPicReason, lljianyanPicReason,
            llshihangPicReason, llchicunPicReason, llshirenPicReason,
            llchuanboPicReason, llaisPicReason;
    private RadioButton rb_is_not_own_qins;
    private RadioButton rb_is_own_qins;
    /**
     * Read from the arguments. When the key is missing, it falls back to TYPE_NORMAL.
     */
    private byte queryType;
    private LinearLayout is_qinshu_ll;
    private LinearLayout frozenToastView2;

    /**
     * Stores the query type, the ship id and the bean serialised to JSON under the keys that
     * initData reads back. Passing the bean as a string keeps the arguments bundle made up of
     * primitive values.
     */
    public static ShippingDetailFragment newInstance(byte type, String shipId, ShipDetailsBean shipDetailsBean) {
        ShippingDetailFragment shipDetailsFragment = new ShippingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putByte("queryType", type);
        bundle.putString("shipId", shipId);
        bundle.putString("shipData", JsonUtil.toJson(shipDetailsBean));
        shipDetailsFragment.setArguments(bundle);
        return shipDetailsFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.manage_ship_details_fragment;
    }

    @Override
    public void initData(View rootView) {
        // The view lookups must all finish before onShipDetailSuccess at the end of this method,
        // because that method writes to nearly every one of them.
        is_qinshu_ll = (LinearLayout) rootView.findViewById(R.id.is_qinshu_ll);

        mLayoutTips = (LinearLayout) rootView.findViewById(R.id.tips_layout);
        mCloseTipIcon = (ImageView) rootView.findViewById(R.id.iv_close_icon);

        mLayoutRiskTips = (LinearLayout) rootView.findViewById(R.id.risk_tips_layout);
        mCloseRiskTipIcon = (ImageView) rootView.findViewById(R.id.iv_risk_close_icon);

        shipName = rootView.findViewById(R.id.ship_name);

        mShipMimis = rootView.findViewById(R.id.ship_mimis);

        mShipTestCertificate = rootView.findViewById(R.id.ship_test_certificate);
        mShipAirworthinessCertificate = rootView.findViewById(R.id.ship_airworthiness_certificate);
        mShipSizePic = rootView.findViewById(R.id.ship_size_pic);
        mShipOperationPic = rootView.findViewById(R.id.ship_operation_pic);
        mShipCompetencyCertificate = rootView.findViewById(R.id.ship_competency_certificate);
        mShipPic = rootView.findViewById(R.id.ship_pic);
        mShipAnnualReviewCertificate = rootView.findViewById(R.id.ship_annual_review_certificate);
        mShipFrontPic = rootView.findViewById(R.id.ship_front_pic);
        mTvNext = rootView.findViewById(R.id.tv_next);
        mShipAisPic = rootView.findViewById(R.id.ship_ais_pic);
        llaisPicReason = rootView.findViewById(R.id.llaisPicReason);
        tvaisPicReason = rootView.findViewById(R.id.tvaisPicReason);
        lljianyanPicReason = rootView.findViewById(R.id.lljianyanPicReason);
        tvjianyanPicReason = rootView.findViewById(R.id.tvjianyanPicReason);
        llshihangPicReason = rootView.findViewById(R.id.llshihangPicReason);
        tv_proof1_qins_Reason = rootView.findViewById(R.id.tv_proof1_qins_Reason);
        tvshihangPicReason = rootView.findViewById(R.id.tvshihangPicReason);
        llchicunPicReason = rootView.findViewById(R.id.llchicunPicReason);
        tvchicunPicReason = rootView.findViewById(R.id.tvchicunPicReason);
        llyingyunPicReason = rootView.findViewById(R.id.llyingyunPicReason);
        tvyingyunPicReason = rootView.findViewById(R.id.tvyingyunPicReason);
        llnianshenPicReason = rootView.findViewById(R.id.llnianshenPicReason);
        tvnianshenPicReason = rootView.findViewById(R.id.tvnianshenPicReason);
        llshirenPicReason = rootView.findViewById(R.id.llshirenPicReason);
        tvshirenPicReason = rootView.findViewById(R.id.tvshirenPicReason);
        llchuanboPicReason = rootView.findViewById(R.id.llchuanboPicReason);
        tvchuanboPicReason = rootView.findViewById(R.id.tvchuanboPicReason);
        tv_comporowner = rootView.findViewById(R.id.tv_comporowner);
        // Login user types "16" and "5" are the same test the company field uses. For those users
        // the label changes, and both the relative-relation section and the ship photo slot are
        // hidden.
        if (TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType())) {
            tv_comporowner.setText("船舶营业运输证所有人是否为本公司");
            is_qinshu_ll.setVisibility(View.GONE);
            mShipPic.setVisibility(View.GONE);
        } else {
            tv_comporowner.setText("船舶营业运输证所有人是否为本人");
            is_qinshu_ll.setVisibility(View.VISIBLE);
            mShipPic.setVisibility(View.VISIBLE);
        }
        frozenToastView2 = rootView.findViewById(R.id.frozenToastView2);
        iv_phone = rootView.findViewById(R.id.iv_phone);
        // getArguments() is expected to hold what newInstance put there. A fragment created
        // another way would have a null shipData, and onShipDetailSuccess would fail on it.
        shippingId = getArguments().getString("shipId");
        queryType = getArguments().getByte("queryType", TYPE_NORMAL);
        // The JSON round trip gives this fragment its own bean instance, separate from the
        // caller's.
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
        noteTv = rootView.findViewById(R.id.noteTv);
        sizeTv = rootView.findViewById(R.id.sizeTv);
        ship_owner = (InputViewClick) rootView.findViewById(R.id.ship_owner);
        ship_proof1 = (ShipUpImageFiveView) rootView.findViewById(R.id.ship_proof1);
        ship_proof2 = (ShipUpImageFiveView) rootView.findViewById(R.id.ship_proof2);
        ship_proof3 = (ShipUpImageFiveView) rootView.findViewById(R.id.ship_proof3);
        rb_is_own = (RadioButton) rootView.findViewById(R.id.rb_is_own);
        rb_is_not_own = (RadioButton) rootView.findViewById(R.id.rb_is_not_own);
        ll_prove_material = (LinearLayout) rootView.findViewById(R.id.ll_prove_material);
        ll_not_owner = (LinearLayout) rootView.findViewById(R.id.ll_not_owner);
        ll_upload_prove_stuff = (LinearLayout) rootView.findViewById(R.id.ll_upload_prove_stuff);
        rb_relation1 = (RadioButton) rootView.findViewById(R.id.rb_relation1);
        rb_relation2 = (RadioButton) rootView.findViewById(R.id.rb_relation2);
        rb_relation3 = (RadioButton) rootView.findViewById(R.id.rb_relation3);
        ll_proof1_Reason = (LinearLayout) rootView.findViewById(R.id.ll_proof1_Reason);
        ll_proof1_qins_Reason = (LinearLayout) rootView.findViewById(R.id.ll_proof1_qins_Reason);
        tv_proof1_Reason = (TextView) rootView.findViewById(R.id.tv_proof1_Reason);
        ll_proof2_Reason = (LinearLayout) rootView.findViewById(R.id.ll_proof2_Reason);
        tv_proof2_Reason = (TextView) rootView.findViewById(R.id.tv_proof2_Reason);
        ll_proof3_Reason = (LinearLayout) rootView.findViewById(R.id.ll_proof3_Reason);
        tv_proof3_Reason = (TextView) rootView.findViewById(R.id.tv_proof3_Reason);
        rb_is_not_own_qins = (RadioButton) rootView.findViewById(R.id.rb_is_not_own_qins);
        rb_is_own_qins = (RadioButton) rootView.findViewById(R.id.rb_is_own_qins);
        ship_proof1_qins = (ShipUpImageFiveView) rootView.findViewById(R.id.ship_proof1_qins);
        // Proof lists are editable and titled here. Only ship_proof3 raises its maximum, to 10.
        // The pick limits in initListener (5 and 10) match the titles' photo counts.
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


        // The relative-relation proof list follows the same setup as ship_proof1, with a 5-photo
        // limit used when picking.
        ship_proof1_qins.setCanSelectDelete(true);
        ship_proof1_qins.setTitle("亲属关系证明");
        ship_proof1_qins.setTipsVisible(false);
        ship_proof1_qins.setMaxCountTitle("(≦5张照片)");

        // onShipDetailSuccess fills fields and checks radios before initListener attaches the
        // remark watcher. Because of this order, loading the saved remark does not set edited.
        onShipDetailSuccess(shipData);
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picker's path list goes to setImageViewData, which uses only the first path for
            // the slot chosen by the current flagPic.
            case 1: {
                List<String> pathList = ImageSelector.obtainPathResult(data);
                setImageViewData(pathList);
                break;
            }
            case 2: {
                // Code 2 is the request code that selectOrPreview passes when it opens an editable
                // preview. The returned images are mapped to their net URLs, so a removed photo
                // comes back as an empty list and clears the slot.
                List<String> pathList = CollectionsKt.map(ImagePreviewActivityV1.onActivityResult(data), EImage::getNetUrl);
                setImageViewData(pathList);
                break;
            }
            case 10000: {
                List<String> pathList = ImageSelector.obtainPathResult(data);
                // flagPic is set to the request code before any upload starts, so upLoadPicFor
                // records 10000 for every path. Picking three photos starts three uploads, each
                // routed to ship_proof1. A null list returns before edited is set.
                flagPic = 10000;
                if (pathList == null) return;
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }
                edited = true;
                break;
            }
            case 10001: {
                List<String> pathList = ImageSelector.obtainPathResult(data);
                // Same flow for ship_proof2: the uploads are tagged 10001 and edited is set once
                // the loop has started them.
                flagPic = 10001;
                if (pathList == null) return;
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }
                edited = true;
                break;
            }
            case 10002: {
                List<String> pathList = ImageSelector.obtainPathResult(data);
                // Same flow for ship_proof3, tagged 10002. Its picker can return up to 10 minus
                // the current count.
                flagPic = 10002;
                if (pathList == null) return;
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }
                edited = true;
                break;
            }
            case 10010: {
                List<String> pathList = ImageSelector.obtainPathResult(data);
                // Same flow for the relative-relation proofs, tagged 10010.
                flagPic = 10010;
                if (pathList == null) return;
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        upLoadPicFor(path);
                    }
                }

                break;
            }
            case 10003: {
                // The preview returns the index of the image to drop; -1 means no position was
                // returned and nothing is removed. edited is set in either case.
                final int position = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (position != -1) {
                    ship_proof1.removeDataAt(position);
                }
                edited = true;

                break;
            }
            case 10013: {
                // Removal result from the relative-relation proof preview opened with 10013.
                final int position = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (position != -1) {
                    ship_proof1_qins.removeDataAt(position);
                }
                edited = true;

                break;
            }
            case 10004: {
                // Removal result from the ship_proof2 preview opened with 10004.
                final int position = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (position != -1) {
                    ship_proof2.removeDataAt(position);
                }
                edited = true;
                break;
            }
            case 10005: {
                // Removal result from the ship_proof3 preview opened with 10005.
                final int position = ImagePreviewActivityV1.obtainCurrentPosition(data);
                if (position != -1) {
                    ship_proof3.removeDataAt(position);
                }
                edited = true;
                break;
            }
            default:
                break;
        }
    }

    @LiveDataMatch
    public void onDeleteShipSuccess() {
        postEvent(new ShipDeleteVehicleEvent(true));
        getActivity().finish();
    }

    @LiveDataMatch
    public void onUpdateShipSuccess() {
        postEvent(new ShipUpdateAttributeEvent(true));
        if (!TextUtils.isEmpty(freezeSource)) {
            ShipManagementActivity.start(getActivity(), "0");
        }
        getActivity().finish();
    }

    @LiveDataMatch
    public void onAddShippingApply(BaseRsp<ResultData> dataBaseRsp) {
        postEvent(new ShipUpdateAttributeEvent(true));
        if (!TextUtils.isEmpty(freezeSource)) {
            ShipManagementActivity.start(getActivity(), "0");
        }
        getActivity().finish();
    }

    @LiveDataMatch
    public void upLoadPicSuccess(File file, String data) {
        edited = true;
        // Each upload result is routed by the value flagPic held when that upload started. A
        // proof-list pick can start several uploads at once, and each success appends one image
        // to the list its code names.
        Integer startedFlag = uploadFlags.remove(file.getPath());
        // A path with no recorded flag falls back to the current flagPic. file.getPath() matches
        // the key because upLoadPicFor builds it through new File(path).getPath(). A value with no
        // case here is ignored.
        switch (startedFlag != null ? startedFlag : flagPic) {
            case 0:
                // Single-slot codes 0–12 only replace the stored reference; the slot already shows
                // the locally picked image from setImageViewData.
                shipSizePicUrl = data;
                break;
            case 1:
                airworthinessCertificateUrl = data;
                break;
            case 2:
                testCertificateUrl = data;
                break;
            case 3:
                shipOperationUrl = data;
                break;
            case 4:
                competencyCertificateUrl = data;
                break;
            case 5:
                annualReviewCertificateUrl = data;
                break;
            case 6:
                frontPicUrl = data;
                break;
            case 9:
                shipAisPicUrl = data;
                break;
            case 12:
                shipCarPicUrl = data;
                break;
            case 10000:
                // Each proof success reads the list's current images, appends one and sets the
                // list again. Parallel uploads therefore each add exactly one image, in the order
                // they finish rather than the order they were picked.
                EImage eImage = new EImage();
                eImage.setImageId(data);
                ArrayList<EImage> imgList = ship_proof1.getImgListV1();
                imgList.add(eImage);
                ship_proof1.setData(imgList);
                break;
            case 10010:
                EImage eImage1 = new EImage();
                eImage1.setImageId(data);
                ArrayList<EImage> imgList1 = ship_proof1_qins.getImgListV1();
                imgList1.add(eImage1);
                ship_proof1_qins.setData(imgList1);
                break;
            case 10001:
                EImage eImage2 = new EImage();
                eImage2.setImageId(data);
                ArrayList<EImage> imgList2 = ship_proof2.getImgListV1();
                imgList2.add(eImage2);
                ship_proof2.setData(imgList2);
                break;
            case 10002:
                EImage eImage3 = new EImage();
                eImage3.setImageId(data);
                ArrayList<EImage> imgList3 = ship_proof3.getImgListV1();
                imgList3.add(eImage3);
                ship_proof3.setData(imgList3);
                break;
        }
    }

    /**
     * Fills the whole form from one bean in a fixed pattern. It sets the ownership radios,
     * relation titles, text fields and banners. It copies the expiry and risk flags into fields,
     * then for each photo slot stores its URL, flags its warning and reason and shows its image.
     * Finally it builds the five proof lists, assigns them by ownRelation and restores the remark.
     */
    private void onShipDetailSuccess(ShipDetailsBean detailsBean) {
        applyId = detailsBean.getApplyId();
        ownFlag = detailsBean.getOwnFlag();
        domesticRelation = detailsBean.getDomesticRelation();
        // The relative radios are display-only. The relative proof list shows only when
        // domesticRelation is "1" and the user is not a company type; any other value, null
        // included, checks "not relative" and hides it.
        rb_is_own_qins.setEnabled(false);
        rb_is_not_own_qins.setEnabled(false);
        if (TextUtils.equals("1", domesticRelation) && !company) {
            rb_is_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.VISIBLE);
        } else {
            rb_is_not_own_qins.setChecked(true);
            ship_proof1_qins.setVisibility(View.GONE);
        }
        // ownFlag "1" means not the owner and reveals ll_not_owner, and "2" checks own and hides
        // it. "0" only disables the radios, which initListener then disables for every value
        // anyway.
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
        ownRelation = detailsBean.getOwnRelation();
        // ownRelation picks the meaning of ship_proof1 through its title, and only "1" keeps
        // ship_proof2 visible, where it holds the purchase proofs. An unknown value leaves the
        // titles from initData in place.
        if (TextUtils.equals("1", ownRelation)) {
            rb_relation1.setChecked(true);
            ship_proof1.setTitle("挂靠证明");
            ship_proof2.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", ownRelation)) {
            rb_relation2.setChecked(true);
            rb_relation2.setVisibility(View.VISIBLE);
            ship_proof1.setTitle("租赁证明");
            ship_proof2.setVisibility(View.GONE);
        } else if (TextUtils.equals("3", ownRelation)) {
            rb_relation3.setChecked(true);
            ship_proof1.setTitle("购买证明");
            ship_proof2.setVisibility(View.GONE);
        }
        ll_upload_prove_stuff.setVisibility(View.VISIBLE);

        // The name and owner keep their layout defaults when the bean value is empty, while the
        // MMSI field is set even when null.
        String shippingNm = detailsBean.getShippingNm();
        if (!TextUtils.isEmpty(shippingNm)) {
            shipName.setContent(shippingNm);
        }

        String shippingOwner = detailsBean.getShippingOwner();
        if (!TextUtils.isEmpty(shippingOwner)) {
            ship_owner.setContent(shippingOwner);
        }
        // The banners use exact matches, so TYPE_NORMAL (3) shows neither banner even though it
        // passes both bit tests further down.
        if (TYPE_OVER_DUE == queryType) {
            mLayoutTips.setVisibility(View.VISIBLE);
        } else if (TYPE_RISK_PASS == queryType) {
            mLayoutRiskTips.setVisibility(View.VISIBLE);
        }
        // These flags are stored in fields because mImageViewListener decides between edit and
        // view-only from them, and the submit click picks riskAudit codes from them, long after
        // this method returns.
        yingyunExpire = detailsBean.getYingyunExpire();
        nianshenExpire = detailsBean.getNianshenExpire();
        proveExpire = detailsBean.getProveExpire();
        certificateExpire = detailsBean.getCertificateExpire();
        freezeSource = detailsBean.getFreezeSource();
        String mmsiCode = detailsBean.getMmsiCode();
        mShipMimis.setContent(mmsiCode);
        yingyunPicRisk = detailsBean.getYingyunPicRisk();
        jianyanPicRisk = detailsBean.getJianyanPicRisk();
        shihangPicRisk = detailsBean.getShihangPicRisk();
        chicunPicRisk = detailsBean.getChicunPicRisk();
        shirenPicRisk = detailsBean.getShirenPicRisk();
        nianshenPicRisk = detailsBean.getNianshenPicRisk();
        frontPicRisk = detailsBean.getFrontPicRisk();
        personShipPicRisk = detailsBean.getPersonShipPicRisk();
        certPicRisk = detailsBean.getCertPicRisk();
        aisPicRisk = detailsBean.getAisPicRisk();

        personShipPicRisk = detailsBean.getPersonShipPicRisk();
        riskAudit = detailsBean.getRiskAudit();
        // This block and the next two only ever make the submit button visible, never hide it.
        // riskFrom "0" or riskAudit "1"/"2" always shows it. Otherwise any list flag equal to "1"
        // shows it, but only while freezeSource is empty. freezeSource "0" shows it too, and "1"
        // shows the frozen notice instead.
        if (TYPE_RISK_PASS == queryType || TYPE_OVER_DUE == queryType) {
            mTvNext.setVisibility(View.VISIBLE);
        }

        if (TextUtils.equals(riskFrom, "0") || TextUtils.equals("1", riskAudit)
                || TextUtils.equals("2", riskAudit)) {
            mTvNext.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(shipOperateFlag, "1")
                    || TextUtils.equals(shipCheckFlag, "1")
                    || TextUtils.equals(shipHangFlag, "1")
                    || TextUtils.equals(shipProvFlag, "1")
                    || TextUtils.equals(expireFlag, "1")) {
                if (TextUtils.isEmpty(freezeSource)) {
                    mTvNext.setVisibility(View.VISIBLE);
                }
            }
        }

        if (TextUtils.equals(freezeSource, "1")) {
            frozenToastView2.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(freezeSource, "0")) {
            mTvNext.setVisibility(View.VISIBLE);
        }

        // Every slot follows one pattern: take the stored URL, warn when the query-type bit and
        // that slot's flag match, show the reason only if it is non-empty, and load the image only
        // if the URL is non-empty. With queryType 2 and jianyanPicRisk "1" the slot warns; with
        // queryType 1, (1 & 2) is 0 and it does not.
        testCertificateUrl = detailsBean.getJianyanPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(jianyanPicRisk, "1")) {
            mShipTestCertificate.setWarning(true);
            if (!TextUtils.isEmpty(detailsBean.getJianyanPicReason())) {
                lljianyanPicReason.setVisibility(View.VISIBLE);
                tvjianyanPicReason.setText(Utils.formatString(detailsBean.getJianyanPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(testCertificateUrl)) {
            mShipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl));
        }

        airworthinessCertificateUrl = detailsBean.getShihangPic();
        // The airworthiness slot warns on the overdue bit with certificateExpire or shipHangFlag
        // "1", or on the risk bit with shihangPicRisk "1", "2" or "3". Its reason shows in both
        // cases.
        if (((queryType & TYPE_OVER_DUE) > 0 && (TextUtils.equals(certificateExpire, "1") || TextUtils.equals(shipHangFlag, "1"))) || ((queryType & TYPE_RISK_PASS) > 0 && (TextUtils.equals(shihangPicRisk, "1") || TextUtils.equals(shihangPicRisk, "2") || TextUtils.equals(shihangPicRisk, "3")))) {
            mShipAirworthinessCertificate.setWarning(true);
            if (!TextUtils.isEmpty(detailsBean.getShihangPicReason())) {
                llshihangPicReason.setVisibility(View.VISIBLE);
                tvshihangPicReason.setText(Utils.formatString(detailsBean.getShihangPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
            mShipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl));
        }

        shipSizePicUrl = detailsBean.getChicunPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(chicunPicRisk, "1")) {
            mShipSizePic.setWarning(true);
            if (!TextUtils.isEmpty(detailsBean.getChicunPicReason())) {
                llchicunPicReason.setVisibility(View.VISIBLE);
                tvchicunPicReason.setText(Utils.formatString(detailsBean.getChicunPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(shipSizePicUrl)) {
            mShipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl));
        }
        shipOperationUrl = detailsBean.getYingyunPic();
        // The operation slot warns on expiry as well as on risk. Its reason line is shown only on
        // the risk path, because the overdue case has no reason text.
        if (((queryType & TYPE_OVER_DUE) > 0 && (TextUtils.equals(yingyunExpire, "1") || TextUtils.equals(shipOperateFlag, "1"))) || ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(yingyunPicRisk, "1"))) {
            mShipOperationPic.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(yingyunPicRisk, "1")) {
            if (!TextUtils.isEmpty(detailsBean.getYingyunPicReason())) {
                llyingyunPicReason.setVisibility(View.VISIBLE);
                tvyingyunPicReason.setText(Utils.formatString(detailsBean.getYingyunPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(shipOperationUrl)) {
            mShipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl));
        }

        competencyCertificateUrl = detailsBean.getShirenPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(shirenPicRisk, "1")) {
            mShipCompetencyCertificate.setWarning(true);
            if (!TextUtils.isEmpty(detailsBean.getShirenPicReason())) {
                llshirenPicReason.setVisibility(View.VISIBLE);
                tvshirenPicReason.setText(Utils.formatString(detailsBean.getShirenPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(competencyCertificateUrl)) {
            mShipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl));
        }
        shipCarPicUrl = detailsBean.getPersonShipPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(personShipPicRisk, "1")) {
            // Inside this branch personShipPicRisk is already "1", so the warning is always turned
            // on. The slot may be hidden for company users, but it is still filled.
            mShipPic.setWarning("1".equals(personShipPicRisk));
            if (!TextUtils.isEmpty(detailsBean.getPersonShipPicReason())) {
                llchuanboPicReason.setVisibility(View.VISIBLE);
                tvchuanboPicReason.setText(Utils.formatString(detailsBean.getPersonShipPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(shipCarPicUrl)) {
            mShipPic.setImgUrl(HttpURLConfig.getUrlImage(shipCarPicUrl));
        }
        annualReviewCertificateUrl = detailsBean.getNianshenPic();
        // The annual-review slot follows the same split as the operation slot: expiry or
        // shipCheckFlag warns on the overdue bit, and the reason shows only for risk.
        if (((queryType & TYPE_OVER_DUE) > 0 && (TextUtils.equals(nianshenExpire, "1") || TextUtils.equals(shipCheckFlag, "1"))) || ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(nianshenPicRisk, "1"))) {
            mShipAnnualReviewCertificate.setWarning(true);
        }
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(nianshenPicRisk, "1")) {
            if (!TextUtils.isEmpty(detailsBean.getNianshenPicReason())) {
                llnianshenPicReason.setVisibility(View.VISIBLE);
                tvnianshenPicReason.setText(Utils.formatString(detailsBean.getNianshenPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
            mShipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl));
        }

        frontPicUrl = detailsBean.getFrontPic();
        // The front photo has no reason view, so only the warning state reflects its risk flag.
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(frontPicRisk, "1")) {
            mShipFrontPic.setWarning(true);
        }
        if (!TextUtils.isEmpty(frontPicUrl)) {
            mShipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl));
        }

        shipAisPicUrl = detailsBean.getAisPic();
        if ((queryType & TYPE_RISK_PASS) > 0 && TextUtils.equals(aisPicRisk, "1")) {
            mShipAisPic.setWarning(true);
            if (!TextUtils.isEmpty(detailsBean.getAisPicReason())) {
                llaisPicReason.setVisibility(View.VISIBLE);
                tvaisPicReason.setText(Utils.formatString(detailsBean.getAisPicReason())
                );
            }
        }
        if (!TextUtils.isEmpty(shipAisPicUrl)) {
            mShipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl));
        }
        // The five proof lists are built the same way. Entries with an empty picUrl are skipped,
        // and entries whose risk is "1" get a tinted background so the flagged images stand out. A
        // null or empty source gives an empty list.
        ArrayList<ShipEImage> attachCertList = detailsBean.getAttachCertList();
        ArrayList<EImage> mProof1DataList = new ArrayList<>();
        if (attachCertList != null && attachCertList.size() > 0)
            for (int i = 0; i < attachCertList.size(); i++) {
                String url = attachCertList.get(i).getPicUrl();

                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                EImage eImage = new EImage();
                eImage.setImageId(url);
                if (TextUtils.equals(attachCertList.get(i).getRisk(), "1")) {
                    eImage.setBgColor("#CCFFF3EF");
                }

                mProof1DataList.add(eImage);
            }
        ArrayList<ShipEImage> leaseCertList = detailsBean.getLeaseCertList();
        ArrayList<EImage> mProof1TwoDataList = new ArrayList<>();
        if (leaseCertList != null && leaseCertList.size() > 0)
            for (int i = 0; i < leaseCertList.size(); i++) {
                String url = leaseCertList.get(i).getPicUrl();
                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                EImage eImage = new EImage();
                eImage.setImageId(url);
                if (TextUtils.equals(leaseCertList.get(i).getRisk(), "1")) {
                    eImage.setBgColor("#CCFFF3EF");
                }
                mProof1TwoDataList.add(eImage);
            }
        ArrayList<ShipEImage> purchaseCertList = detailsBean.getPurchaseCertList();
        ArrayList<EImage> mProof1ThreeDataList = new ArrayList<>();
        if (purchaseCertList != null && purchaseCertList.size() > 0)
            for (int i = 0; i < purchaseCertList.size(); i++) {
                String url = purchaseCertList.get(i).getPicUrl();
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                EImage eImage = new EImage();
                eImage.setImageId(url);
                if (TextUtils.equals(purchaseCertList.get(i).getRisk(), "1")) {
                    eImage.setBgColor("#CCFFF3EF");
                }

                mProof1ThreeDataList.add(eImage);
            }
        ArrayList<ShipEImage> paymentCertList = detailsBean.getPaymentCertList();
        ArrayList<EImage> mProof1FouDataList = new ArrayList<>();
        if (paymentCertList != null && paymentCertList.size() > 0)
            for (int i = 0; i < paymentCertList.size(); i++) {
                String url = paymentCertList.get(i).getPicUrl();

                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                EImage eImage = new EImage();
                eImage.setImageId(url);
                if (TextUtils.equals(paymentCertList.get(i).getRisk(), "1")) {
                    eImage.setBgColor("#CCFFF3EF");
                }

                mProof1FouDataList.add(eImage);
            }
        ArrayList<ShipEImage> domesticRelationCertList = detailsBean.getDomesticRelationCertList();
        ArrayList<EImage> mProof1QinsList = new ArrayList<>();
        if (domesticRelationCertList != null && domesticRelationCertList.size() > 0)
            for (int i = 0; i < domesticRelationCertList.size(); i++) {
                String url = domesticRelationCertList.get(i).getPicUrl();

                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                EImage eImage = new EImage();
                eImage.setImageId(url);
                if (TextUtils.equals(domesticRelationCertList.get(i).getRisk(), "1")) {
                    eImage.setBgColor("#CCFFF3EF");
                }

                mProof1QinsList.add(eImage);
            }
        // Unlike the single slots, the proof lists take their warning state from whether a reason
        // string is present, not from a risk flag or the query type.
        ship_proof1_qins.setData(mProof1QinsList);
        if (!TextUtils.isEmpty(detailsBean.getDomesticRelationCertReason())) {
            ll_proof1_qins_Reason.setVisibility(View.VISIBLE);
            tv_proof1_qins_Reason.setText(Utils.formatString(detailsBean.getDomesticRelationCertReason())
            );
            ship_proof1_qins.setWarning(true);
        } else {
            ship_proof1_qins.setWarning(false);
        }
        // ownRelation "1" shows attach proofs in ship_proof1 and purchase proofs in ship_proof2;
        // "2" shows lease proofs in ship_proof1; "3" shows purchase proofs in ship_proof1. The
        // submit click maps the lists back to the same request fields.
        if (TextUtils.equals(ownRelation, "1")) {
            if (!TextUtils.isEmpty(detailsBean.getAttachCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(detailsBean.getAttachCertReason())
                );
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }
            ship_proof1.setData(mProof1DataList);
            if (!TextUtils.isEmpty(detailsBean.getPurchaseCertReason())) {
                ll_proof2_Reason.setVisibility(View.VISIBLE);
                tv_proof2_Reason.setText(Utils.formatString(detailsBean.getPurchaseCertReason())
                );
                ship_proof2.setWarning(true);
            } else {
                ship_proof2.setWarning(false);
            }
            ship_proof2.setData(mProof1ThreeDataList);
        } else if (TextUtils.equals(ownRelation, "2")) {
            if (!TextUtils.isEmpty(detailsBean.getLeaseCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(detailsBean.getLeaseCertReason())
                );
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }

            ship_proof1.setData(mProof1TwoDataList);
        } else if (TextUtils.equals(ownRelation, "3")) {
            if (!TextUtils.isEmpty(detailsBean.getPurchaseCertReason())) {
                ll_proof1_Reason.setVisibility(View.VISIBLE);
                tv_proof1_Reason.setText(Utils.formatString(detailsBean.getPurchaseCertReason())
                );
                ship_proof1.setWarning(true);
            } else {
                ship_proof1.setWarning(false);
            }

            ship_proof1.setData(mProof1ThreeDataList);
        }
        // Payment proofs are shown for every relation value.
        if (!TextUtils.isEmpty(detailsBean.getPaymentCertReason())) {
            ll_proof3_Reason.setVisibility(View.VISIBLE);
            tv_proof3_Reason.setText(Utils.formatString(detailsBean.getPaymentCertReason())
            );
            ship_proof3.setWarning(true);
        } else {
            ship_proof3.setWarning(false);
        }
        ship_proof3.setData(mProof1FouDataList);
        // The counter uses the "(n/120)" format that the watcher in initListener keeps up to date,
        // so a 35-character remark shows "(35/120)". An empty remark leaves the layout's counter
        // text unchanged.
        String remark = detailsBean.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            noteTv.setText(remark);
            sizeTv.setText("(" + remark.length() + "/" + 120 + ")");
        }

    }

    /**
     * Wires every listener once. The ownership and relation radios are disabled here, whatever
     * onShipDetailSuccess did, so the submit always sends the bean's original ownFlag and
     * ownRelation.
     */
    private void initListener() {
        rb_is_own.setEnabled(false);
        rb_is_not_own.setEnabled(false);

        rb_relation1.setEnabled(false);
        rb_relation2.setEnabled(false);
        rb_relation3.setEnabled(false);
        iv_phone.setOnClickListener(v -> PhoneUtil.callPhone(getActivity(), "400-000-0000"));
        mCloseTipIcon.setOnClickListener(v -> mLayoutTips.setVisibility(View.GONE));
        mCloseRiskTipIcon.setOnClickListener(v -> mLayoutRiskTips.setVisibility(View.GONE));
        // One listener serves all nine single-photo slots and tells them apart by view id.
        mShipSizePic.setListener(mImageViewListener);
        mShipOperationPic.setListener(mImageViewListener);
        mShipAirworthinessCertificate.setListener(mImageViewListener);
        mShipTestCertificate.setListener(mImageViewListener);
        mShipCompetencyCertificate.setListener(mImageViewListener);
        mShipPic.setListener(mImageViewListener);
        mShipAnnualReviewCertificate.setListener(mImageViewListener);
        mShipFrontPic.setListener(mImageViewListener);
        mShipAisPic.setListener(mImageViewListener);

        // The LengthFilter stops input at 120 characters, matching the counter's denominator.
        noteTv.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(120)
        });
        noteTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the remark after this listener is attached counts as an edit and
                // allows submitting.
                edited = true;
                if (editable.length() > 120) {
                    return;
                }
                sizeTv.setText("(" + editable.length() + "/" + 120 + ")");
            }
        });

        ship_proof1.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // The picker limit is the room left in the list: with 2 images present, up to 5 −
                // 2 = 3 more can be picked. Request code 10000 sends the result to the ship_proof1
                // upload branch.
                ImageSelector.open(getActivity(), 5 - ship_proof1.getImgList().size(), true, 10000);
            }

            @Override
            public void onPreviewPhoto(int position) {
                // The preview returns with request code 10003 and a position, which
                // onActivityResult removes from ship_proof1.
                ImagePreviewActivityV1.start(getActivity(), ship_proof1.getImgListV1(), position, true, 10003);
            }
        });
        ship_proof1_qins.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Same limit rule for relative proofs, routed back with 10010.
                ImageSelector.open(getActivity(), 5 - ship_proof1_qins.getImgList().size(), true, 10010);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(getActivity(), ship_proof1_qins.getImgListV1(), position, true, 10013);
            }
        });
        ship_proof2.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // Same limit rule for ship_proof2, routed back with 10001.
                ImageSelector.open(getActivity(), 5 - ship_proof2.getImgList().size(), true, 10001);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(getActivity(), ship_proof2.getImgListV1(), position, true, 10004);
            }
        });
        ship_proof3.setListener(new ImageSelectViewV1.Listener() {
            @Override
            public void onSelectPhoto() {
                // ship_proof3 allows 10, so its remaining room is 10 minus the current count,
                // routed back with 10002.
                ImageSelector.open(getActivity(), 10 - ship_proof3.getImgList().size(), true, 10002);
            }

            @Override
            public void onPreviewPhoto(int position) {
                ImagePreviewActivityV1.start(getActivity(), ship_proof3.getImgListV1(), position, true, 10005);
            }
        });
        ship_proof1.bindClickInterface(new ShipUpImageFiveView.ClickInterface() {

            @Override
            public void questionMarkClick() {
                // The help text depends on ownRelation, matching the title that
                // onShipDetailSuccess gave ship_proof1. Any other value shows nothing.
                if (TextUtils.equals(ownRelation,
                        "1")) {
                    showDialogToast("证明中必须包括挂靠起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                } else if (TextUtils.equals(ownRelation,
                        "2")) {
                    showDialogToast("证明中必须包括租赁起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。");
                } else if (TextUtils.equals(ownRelation,
                        "3")) {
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

        // Builds the request from the current field values, so a single slot sends whatever its
        // URL field holds. That is the uploaded result, the original from the bean, or "" after
        // removal. provePic is always sent empty.
        mTvNext.setOnClickListener(v -> {
            ReqUpdateShip reqShip = new ReqUpdateShip();
            reqShip.setApplyId(applyId);
            reqShip.setShippingId(shippingId);
            reqShip.setProvePic("");
            reqShip.setFrontPic(frontPicUrl);
            reqShip.setNianshenPic(annualReviewCertificateUrl);
            reqShip.setYingyunPic(shipOperationUrl);
            reqShip.setCertificatePic(airworthinessCertificateUrl);
            reqShip.setJianyanPic(testCertificateUrl);
            reqShip.setShirenPic(competencyCertificateUrl);
            reqShip.setChicunPic(shipSizePicUrl);
            reqShip.setAisPic(shipAisPicUrl);
            reqShip.setPersonShipPic(shipCarPicUrl);
            reqShip.setOwnFlag(ownFlag);
            reqShip.setRemark(noteTv.getText().toString().trim());
            reqShip.setShippingNm(shipName.getContent());
            reqShip.setShippingOwner(ship_owner.getContent());
            reqShip.setOwnRelation(ownRelation);
            reqShip.setVerifyType(verifyType);
            // Each proof list is sent as one comma-joined string built by getProofUrl.
            List<String> mProof1DataList = ship_proof1.getImgList();
            List<String> mProof1TwoDataList = ship_proof2.getImgList();
            List<String> mProof1FouDataList = ship_proof3.getImgList();
            List<String> mProof1QinsList = ship_proof1_qins.getImgList();
            String attachCert = getProofUrl(mProof1DataList);
            String leaseCert = getProofUrl(mProof1TwoDataList);
            String paymentCert = getProofUrl(mProof1FouDataList);
            String qinsUrl = getProofUrl(mProof1QinsList);
            reqShip.setDomesticRelationCert(qinsUrl);
            reqShip.setDomesticRelation(domesticRelation);
            // This mirrors the display mapping: relation "1" sends ship_proof1 as attachCert and
            // ship_proof2 as purchaseCert, "2" sends ship_proof1 as leaseCert, and "3" sends it as
            // purchaseCert. Payment proofs go with every known relation, and an unknown relation
            // sends none of them.
            if (TextUtils.equals(ownRelation, "1")) {
                reqShip.setAttachCert(attachCert);
                reqShip.setPurchaseCert(leaseCert);
                reqShip.setPaymentCert(paymentCert);
            } else if (TextUtils.equals(ownRelation, "2")) {
                reqShip.setLeaseCert(attachCert);
                reqShip.setPaymentCert(paymentCert);
            } else if (TextUtils.equals(ownRelation, "3")) {
                reqShip.setPurchaseCert(attachCert);
                reqShip.setPaymentCert(paymentCert);
            }
            // A riskAudit of "1" or "2" is treated as coming from risk. The field keeps "0" for
            // later clicks as well.
            if (TextUtils.equals(riskAudit, "1") || TextUtils.equals(riskAudit, "2")) {
                riskFrom = "0";
            }
            // Chooses the flags in order. expireFlag "1" with riskFrom not "0" and freezeSource
            // not "0" sends expireFlag "1" and riskAudit "5". riskFrom "0" without expireFlag "1"
            // sends riskAudit "3". expireFlag "1" with riskFrom "0" sends expireFlag "1" and
            // riskAudit "3". When no branch matches, for example when both are null, neither value
            // is set.
            if (TextUtils.equals(expireFlag, "1") && !TextUtils.equals(freezeSource, "0") && !TextUtils.equals(riskFrom, "0")) {
                reqShip.setExpireFlag("1");
                reqShip.setRiskAudit("5");
            } else if (TextUtils.equals(riskFrom, "0") && !TextUtils.equals(expireFlag, "1")) {
                reqShip.setRiskAudit("3");
            } else if (TextUtils.equals(freezeSource, "0") && TextUtils.equals(riskFrom, "0") && !TextUtils.equals(expireFlag, "1")) {
                reqShip.setRiskAudit("3");
            } else if (TextUtils.equals(expireFlag, "1") && TextUtils.equals(riskFrom, "0")) {
                reqShip.setExpireFlag("1");
                reqShip.setRiskAudit("3");
            }
            // edited becomes true only through an upload success, a proof pick or removal, or a
            // remark edit. Otherwise the request is not sent and a prompt is shown instead.
            if (edited) {
                getViewModel().updateShip(reqShip);
            } else {
                showDialogToast("请完成风险证件修改后再进行提交审核操作。");
            }
        });
    }

    /**
     * Joins the paths with commas and no trailing separator: ["a","b","c"] gives "a,b,c", one item
     * gives that item and an empty list gives "".
     */
    private String getProofUrl(List<String> imgList) {
        String combineUrl = "";
        if (imgList.size() > 0) {
            if (imgList.size() == 1) {
                combineUrl = imgList.get(0);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.size() - 1 == i) {
                        stringBuilder.append(imgList.get(i));
                    } else {
                        stringBuilder.append(imgList.get(i));
                        stringBuilder.append(",");
                    }
                }
                combineUrl = stringBuilder.toString();
            }
        }
        return combineUrl;
    }

    /**
     * Sets flagPic to the slot's code before anything else, so a later picker, preview or upload
     * result goes to this slot. The codes are 0 size, 1 airworthiness, 2 test, 3 operation, 4
     * competency, 5 annual review, 6 front, 9 AIS and 12 ship photo. A slot can be edited only
     * when its risk or expiry flag allows it; otherwise it is view-only.
     */
    InputViewImage.Listener mImageViewListener = new InputViewImage.Listener() {
        @Override
        public void onClickImg(int id, InputViewImage image) {
            if (R.id.ship_size_pic == id) {
                flagPic = 0;
                if (TextUtils.equals(chicunPicRisk, "1")) {
                    selectOrPreview(shipSizePicUrl);
                } else {
                    previewPic(shipSizePicUrl);
                }
            } else if (R.id.ship_operation_pic == id) {
                flagPic = 3;
                if (TextUtils.equals(yingyunExpire, "1")
                        || TextUtils.equals(yingyunPicRisk, "1")) {
                    selectOrPreview(shipOperationUrl);
                } else {
                    previewPic(shipOperationUrl);
                }
            } else if (R.id.ship_airworthiness_certificate == id) {
                flagPic = 1;
                // The airworthiness slot becomes editable on certificate expiry or on any of the
                // three risk values that also made it warn.
                if (TextUtils.equals(certificateExpire, "1")
                        || TextUtils.equals(shihangPicRisk, "1")
                        || TextUtils.equals(shihangPicRisk, "2")
                        || TextUtils.equals(shihangPicRisk, "3")) {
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
                if (TextUtils.equals(nianshenExpire, "1")
                        || TextUtils.equals(nianshenPicRisk, "1")) {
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
                flagPic = 12;
                if (TextUtils.equals(personShipPicRisk, "1")) {
                    selectOrPreview(shipCarPicUrl);
                } else {
                    previewPic(shipCarPicUrl);
                }
            }
        }
    };

    /**
     * Uses only the first returned path. It shows that image in the slot chosen by flagPic, clears
     * the slot's stored reference when the path is empty, and otherwise starts an upload. The
     * stored reference changes only when that upload succeeds.
     */
    private void setImageViewData(List<String> pathList) {
        String pic = "";
        if (pathList != null && pathList.size() > 0) {
            pic = pathList.get(0);
        }
        switch (flagPic) {
            case 0:
                Utils.setImageViewUrl(mShipSizePic, pic);
                if (TextUtils.isEmpty(pic)) {
                    shipSizePicUrl = "";
                }
                break;
            case 1:
                Utils.setImageViewUrl(mShipAirworthinessCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    airworthinessCertificateUrl = "";
                }
                break;
            case 2:
                Utils.setImageViewUrl(mShipTestCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    testCertificateUrl = "";
                }
                break;
            case 3:
                Utils.setImageViewUrl(mShipOperationPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    shipOperationUrl = "";
                }
                break;
            case 4:
                Utils.setImageViewUrl(mShipCompetencyCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    competencyCertificateUrl = "";
                }
                break;
            case 5:
                Utils.setImageViewUrl(mShipAnnualReviewCertificate, pic);
                if (TextUtils.isEmpty(pic)) {
                    annualReviewCertificateUrl = "";
                }
                break;
            case 6:
                Utils.setImageViewUrl(mShipFrontPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    frontPicUrl = "";
                }
                break;
            case 9:
                Utils.setImageViewUrl(mShipAisPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    shipAisPicUrl = "";
                }
                break;
            case 12:
                Utils.setImageViewUrl(mShipPic, pic);
                if (TextUtils.isEmpty(pic)) {
                    shipCarPicUrl = "";
                }
                break;

        }
        if (!TextUtils.isEmpty(pic)) {
            // 上传所选图片
            upLoadPicFor(pic);
        }
    }

    /**
     * View-only preview. An empty reference opens nothing.
     */
    private void previewPic(String pic) {
        if (!TextUtils.isEmpty(pic)) {
            ImagePreviewActivity.start((Activity) getActivity(),
                    Utils.getImageList(pic), 0, false);
        }
    }

    /**
     * An empty slot opens the chooser dialog for the current flagPic. A filled slot opens an
     * editable preview whose result returns as request code 2.
     */
    private void selectOrPreview(String pic) {
        if (TextUtils.isEmpty(pic)) {
            Utils.showDialog(flagPic, getActivity());
        } else {
            ImagePreviewActivity.start((Activity) getActivity(),
                    Utils.getImageList(pic), 0, true, 2);
        }
    }

    /**
     * The single shared slot selector. Every slot tap and proof pick overwrites it, so results
     * that arrive later depend on uploadFlags to keep their original target.
     */
    private int flagPic;

    /**
     * The flagPic each pending upload was started under, keyed by the path of its file.
     */
    private final Map<String, Integer> uploadFlags = new HashMap<>();

    private void upLoadPicFor(String path) {
        // The flag is recorded before the upload starts so the success handler can find it. If the
        // same path is queued again before the first upload finishes, the newer flag replaces the
        // old one, and the second success falls back to flagPic.
        uploadFlags.put(new File(path).getPath(), flagPic);
        getViewModel().upLoadPic(path);
    }

    /**
     * The risk flags are raw strings from the bean. Only the value "1" (and "2"/"3" for
     * shihangPicRisk) turns on warnings or editing.
     */
    String yingyunPicRisk;
    private TextView tv_comporowner;
    String jianyanPicRisk;
    String shihangPicRisk;
    String chicunPicRisk;
    String nianshenPicRisk;
    String frontPicRisk;
    private String yingyunExpire;
    private String nianshenExpire;
    private String proveExpire;
    private String certificateExpire;
    String freezeSource;

    String shipProvFlag;
    String shipOperateFlag;
    String shipCheckFlag;
    String shipHangFlag;
    private String expireFlag;
    private String riskAudit;
    private String riskFrom;
    String shirenPicRisk;

    String aisPicRisk;
    String certPicRisk;
    String personShipPicRisk;
    /**
     * Starts false and only ever turns true within this fragment.
     */
    private boolean edited = false;
    /**
     * Computed from the login's user type when the instance is created, before initData runs. It
     * uses the same "16" or "5" test that initData uses to hide the relative and ship photo
     * sections.
     */
    boolean company = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType())
            || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());


    @Override
    public void onResume() {
        super.onResume();
        // After the platform's resume, forwards ON_RESUME to the base class's lifecycle handler.
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }
}
