/*
 * Shows a rejected company certification form again, prefilled from the stored member detail, so
 * the user can correct fields, replace images and resubmit. onCreate binds the views, then
 * initListener wires the image slots, the legal/entrusted toggle, the company picker and the
 * submit button, and finally asks the view model for the member detail. Each image field is
 * wrapped in a SelectImageView, registered in imageViews by view id; a tap either opens a picker
 * or a preview, and the results come back through onActivityResult and the upload callback. Submit
 * validates fields in a fixed order and posts one request, whose outcome arrives in
 * onNewShippingSuccess or onNewShippingError.
 */
package com.zalravo.certificate.company;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.Utils;
import com.zalravo.certificate.company.req.ECompanyMemberDetail;
import com.zalravo.certificate.company.req.ReqCompanyCertification;
import com.zalravo.certificate.model.UserAuthentModel;
import com.zalravo.certificate.req.RespCompanyInfo;
import com.zalravo.certificate.shipmanage.AreasIsRiskDailog;
import com.zalravo.certificate.widget.SelectCompanyDialog;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.widget.inputv2.InputViewCheckV2;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyCertificationFailedActivity extends AbstractLifecycleActivity<UserAuthentModel> {
    /**
     * Opens this screen with a plain intent carrying no extras; all content is loaded by the view
     * model after creation.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CompanyCertificationFailedActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shows the rejection reason; onInfo hides it when the detail has no reason text.
     */
    TextView tv_reason;
    /**
     * Slot tapped last, set in onClickImg and read by onActivityResult and upLoadPicSuccess; it is
     * null until some slot has been tapped.
     */
    SelectImageView optionImageView;
    // Slot recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, SelectImageView> uploadSlots = new HashMap<>();
    /**
     * Slots keyed by their InputViewImage id, filled by addListener; submit and onInfo look slots
     * up here rather than through fields.
     */
    SparseArray<SelectImageView> imageViews = new SparseArray<>();
    /**
     * Check value 1 means the legal representative registers in person; any other value means an
     * entrusted registrant.
     */
    InputViewCheckV2 company_legal;
    InputViewEdit company_register, company_phone, company_code;
    InputViewClick company_name;
    InputViewImage ship_ais_pic, ship_operation_pic, ship_legal_pic, ship_legal_pic_back,
            ship_airworthiness, ship_test_certificate, ship_test_certificate_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, and initView must run before initListener,
        // because the listeners dereference the view fields.
        setContentView(R.layout.company_certification_failed_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
        initListener();
    }

    private void initView() {
        tv_reason = findViewById(R.id.tv_reason);
        company_legal = findViewById(R.id.company_legal);
        company_register = findViewById(R.id.company_register);
        company_phone = findViewById(R.id.company_phone);
        company_name = findViewById(R.id.company_name);
        company_code = findViewById(R.id.company_code);

        ship_ais_pic = findViewById(R.id.ship_ais_pic);
        ship_operation_pic = findViewById(R.id.ship_operation_pic);
        ship_legal_pic = findViewById(R.id.ship_legal_pic);
        ship_legal_pic_back = findViewById(R.id.ship_legal_pic_back);
        ship_airworthiness = findViewById(R.id.ship_airworthiness);
        ship_test_certificate = findViewById(R.id.ship_test_certificate);
        ship_test_certificate_back = findViewById(R.id.ship_test_certificate_back);
    }

    private void initListener() {
        // The second argument is the flag passed unchanged to Utils.showDialog when the slot is
        // empty; each slot keeps its own value.
        new SelectImageView(ship_ais_pic, 100).addListener();
        new SelectImageView(ship_operation_pic, 101).addListener();
        new SelectImageView(ship_legal_pic, 102).addListener();
        new SelectImageView(ship_legal_pic_back, 105).addListener();

        new SelectImageView(ship_airworthiness, 103).addListener();
        new SelectImageView(ship_test_certificate, 104).addListener();
        new SelectImageView(ship_test_certificate_back, 106).addListener();
        company_legal.setListener(new InputViewCheckV2.Listener() {
            @Override
            public boolean onClickCheck(int position, InputViewCheckV2 view, int check, String titletex) {
                // Only one document set is visible at a time: check 1 shows the legal
                // representative's ID front and back and hides the authorization letter and
                // registrant ID images, any other value does the reverse. Hidden slots keep their
                // url but submit never reads them.
                if (check == 1) {
                    ship_airworthiness.setVisibility(View.GONE);
                    ship_test_certificate.setVisibility(View.GONE);
                    ship_test_certificate_back.setVisibility(View.GONE);
                    ship_legal_pic.setVisibility(View.VISIBLE);
                    ship_legal_pic_back.setVisibility(View.VISIBLE);
                } else {
                    ship_airworthiness.setVisibility(View.VISIBLE);
                    ship_test_certificate.setVisibility(View.VISIBLE);
                    ship_test_certificate_back.setVisibility(View.VISIBLE);
                    ship_legal_pic.setVisibility(View.GONE);
                    ship_legal_pic_back.setVisibility(View.GONE);
                }
                return true;
            }
        });
        company_name.setListener(new InputViewClick.Listener() {
            @Override
            public void onClick(int position, InputViewClick view, String contex) {
                // The picked company overwrites both name and tax code. The tax code is locked
                // when the response carries one and left editable when it is empty, so the user
                // can type it.
                new SelectCompanyDialog(CompanyCertificationFailedActivity.this, getViewModel(), new SelectCompanyDialog.Callback() {
                    @Override
                    public void onClickOK(Dialog dialog, RespCompanyInfo resp) {
                        dialog.dismiss();
                        company_name.setContent(resp.getBusinessLicenseName());
                        company_code.setVisibility(View.VISIBLE);
                        company_code.setContent(resp.getTaxId());
                        if (TextUtils.isEmpty(company_code.getContent())) {
                            company_code.setEnabled(true);
                        } else {
                            company_code.setEnabled(false);
                        }
                    }
                }).show();
            }
        });
        // 下一步
        findViewById(R.id.tv_next).setOnClickListener(view -> {
            // Fields are checked top to bottom and the first missing one shows its toast and
            // aborts, so at most one message appears per tap.
            String contacter = this.company_register.getContent();
            if (TextUtils.isEmpty(contacter)) {
                showToast("请输入注册人！");
                return;
            }
            String contactPhone = this.company_phone.getContent();
            if (TextUtils.isEmpty(contactPhone)) {
                showToast("请输入紧急联系电话！");
                return;
            }
            String companyName = this.company_name.getContent();
            if (TextUtils.isEmpty(companyName)) {
                showToast("请输入企业名称！");
                return;
            }
            String taxId = this.company_code.getContent();
            if (TextUtils.isEmpty(taxId)) {
                showToast("请输入社会信用统一代码！");
                return;
            }
            // A slot counts as filled only once it holds a url, either from a finished upload or
            // from onInfo; a picked file whose upload has not returned still fails this check.
            SelectImageView iv_busiLicUrl = imageViews.get(R.id.ship_ais_pic);
            if (iv_busiLicUrl == null || iv_busiLicUrl.isEmpty()) {
                showToast("请上传营业执照！");
                return;
            }
            SelectImageView iv_transportUrl = imageViews.get(R.id.ship_operation_pic);
            if (iv_transportUrl == null || iv_transportUrl.isEmpty()) {
                showToast("请上传水路运输许可证！");
                return;
            }
            ReqCompanyCertification req = new ReqCompanyCertification();
            req.setContacter(contacter);
            req.setContacterPhone(contactPhone);
            req.setCompanyName(companyName);
            req.setTaxId(taxId);
            req.setBusiLicUrl(iv_busiLicUrl.url);
            req.setTransportUrl(iv_transportUrl.url);

            // The mode decides which images are required and the flag sent: check 1 sends "0" with
            // the legal ID images, otherwise "1" with the authorization letter and registrant ID
            // images.
            if (company_legal.getCheck() == 1) {
                SelectImageView iv_legalIdCardUrl = imageViews.get(R.id.ship_legal_pic);
                if (iv_legalIdCardUrl == null || iv_legalIdCardUrl.isEmpty()) {
                    showToast("请上传法人代表身份证照(正面)！");
                    return;
                }
                SelectImageView iv_legalIdCardBackUrl = imageViews.get(R.id.ship_legal_pic_back);
                if (iv_legalIdCardBackUrl == null || iv_legalIdCardBackUrl.isEmpty()) {
                    showToast("请上传法人代表身份证照(反面)！");
                    return;
                }
                req.setIsEntrustRegister("0");
                req.setLegalIdCardUrl(iv_legalIdCardUrl.url);
                req.setLegalIdCardBackUrl(iv_legalIdCardBackUrl.url);//法人身份证反面照

            } else {
                SelectImageView iv_nonLegalAuthUrl = imageViews.get(R.id.ship_airworthiness);
                if (iv_nonLegalAuthUrl == null || iv_nonLegalAuthUrl.isEmpty()) {
                    showToast("请上传委托授权书！");
                    return;
                }
                SelectImageView iv_nonLegalIdCardUrl = imageViews.get(R.id.ship_test_certificate);
                if (iv_nonLegalIdCardUrl == null || iv_nonLegalIdCardUrl.isEmpty()) {
                    showToast("请上传注册人身份证照(正面)！");
                    return;
                }
                SelectImageView iv_nonLegalIdCardBackUrl = imageViews.get(R.id.ship_test_certificate_back);
                if (iv_nonLegalIdCardBackUrl == null || iv_nonLegalIdCardBackUrl.isEmpty()) {
                    showToast("请上传注册人身份证照(反面)！");
                    return;
                }
                req.setIsEntrustRegister("1");
                req.setNonLegalAuthUrl(iv_nonLegalAuthUrl.url);
                req.setNonLegalIdCardUrl(iv_nonLegalIdCardUrl.url);
                req.setNonLegalIdCardBackUrl(iv_nonLegalIdCardBackUrl.url);
            }
            // Nothing is posted unless every check above passed; the outcome arrives in
            // onNewShippingSuccess or onNewShippingError.
            getViewModel(UserAuthentModel.class).postCompanyCertification(req);
        });
        // Issued only after all seven slots are registered in imageViews, since onInfo looks them
        // up there to restore their urls.
        getViewModel(UserAuthentModel.class).queryCompanyMemberDetail();
    }

    /**
     * Wraps one image field: it listens for taps on the view and holds the server url of the image
     * now shown there; an empty or null url means nothing is uploaded yet.
     */
    class SelectImageView extends InputViewImage.Listener {
        InputViewImage image;
        int flagType;
        /**
         * Stored as returned by the upload or the member detail; getUrlImage is applied only when
         * displaying it, never to this value.
         */
        String url;

        SelectImageView(InputViewImage image, int flagType) {
            this.image = image;
            this.flagType = flagType;
        }

        public void addListener() {
            // Registers under the view's id, so two slots built for the same view would replace
            // each other in imageViews.
            image.setListener(this);
            imageViews.put(image.getId(), this);
        }

        /**
         * Resets to the placeholder and clears the url, so submit treats the slot as missing and
         * the next tap opens the picker again.
         */
        void delete() {
            image.setImgRes(R.drawable.base_selector_view_photo_2);
            url = "";
        }

        /**
         * Shows the local file at once and keeps the returned url for submit.
         */
        void upLoadFileSuccess(File file, String url) {
            image.setImgFile(file.getAbsolutePath());
            this.url = url;
        }

        /**
         * Both null and "" count as empty via TextUtils.isEmpty.
         */
        boolean isEmpty() {
            return TextUtils.isEmpty(url);
        }

        /**
         * Sets only the url, not the picture; onInfo draws the image separately with setImgUrl.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void onClickImg(int id, InputViewImage view) {
            // A tap on the title icon returns before optionImageView is set, so it cannot redirect
            // a pending result.
            if (id == R.id.img_left_title) {
                showToast("");
                return;
            }
            // Remember the tapped slot so the asynchronous upload result and a preview deletion
            // land on it. The upload records this slot for its file when it starts.
            optionImageView = this;
            // An empty slot opens the chooser for its flag; a filled one opens a preview of its
            // url at position 0, and the trailing 2 matches case 2 below, which deletes the image.
            if (TextUtils.isEmpty(url)) {
                Utils.showDialog(flagType, CompanyCertificationFailedActivity.this);
            } else {
                ImagePreviewActivity.start(CompanyCertificationFailedActivity.this, Utils.getImageList(url), 0, true, 2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for both request codes, so the slot keeps its
        // current image.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: //展示图选择
                // Only the first selected path is used; any further paths are ignored.
                List<String> list = ImageSelector.obtainPathResult(intent);
                if (list.size() > 0) {
                    // The key uses File.getPath so it matches the file path seen in
                    // upLoadPicSuccess. Two uploads of the same path share one key, so the later
                    // pick wins the slot.
                    uploadSlots.put(new File(list.get(0)).getPath(), optionImageView);
                    getViewModel(UserAuthentModel.class).upLoadPic(list.get(0));
                }
                break;
            case 2:
                if (optionImageView != null) {
                    // Clears whichever slot was tapped last, which is the one whose preview
                    // returned this result.
                    optionImageView.delete();
                }
                break;
        }
    }

    @LiveDataMatch
    public void upLoadPicSuccess(File file, String url) {
        // The upload result goes to the slot recorded for this file when its upload started, else
        // to the slot tapped last. It is dropped if no slot has been tapped yet.
        SelectImageView slot = uploadSlots.remove(file.getPath());
        if (slot == null) {
            slot = optionImageView;
        }
        if (slot != null) {
            slot.upLoadFileSuccess(file, url);
        }
    }


    @LiveDataMatch
    public void onNewShippingSuccess() {
        // finish keeps back navigation from returning to the submitted form.
        CompanyCertificationSubmitSuccessActivity.start(this);
        finish();
    }

    @LiveDataMatch
    public void onNewShippingError(String message) {
        // Messages containing "400" get a dialog with a tappable number. Only the text before the
        // first "400" is kept. For example, "请联系4001234567咨询" becomes "请联系" followed by the link,
        // and the trailing "咨询" is dropped. The link always dials the fixed number, not one taken
        // from the message.
        if (message.contains("400")) {
            // indexOf finds the first "400", so the prefix always ends just before it; a message
            // beginning with "400" yields an empty prefix and only the link.
            String prefix = message.substring(0, message.indexOf("400"));
            SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
            SpannableString span = new SpannableString("4001234567");
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    PhoneUtil.callPhone(CompanyCertificationFailedActivity.this, "4001234567");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn in blue without an underline, overriding the default
                    // ClickableSpan look.
                    ds.setColor(Color.parseColor("#3c75ed"));
                    ds.setUnderlineText(false);
                }
            }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span);
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage(builder);
            dialogBuilder.setOKTextColor("我知道了", R.color.text_blue);
            dialogBuilder.setHideCancel(true);
            // This path returns early so the plain dialog below is not shown as well.
            AreasIsRiskDailog.newToastDialog(this).show(dialogBuilder);
            return;
        }
        // Messages without "400" are shown as they are.
        showDialogToast(message);
    }

    @LiveDataMatch
    public void onInfo(ECompanyMemberDetail v) {

        // The reason line is shown only when the detail carries a non-empty reason.
        if (!TextUtils.isEmpty(v.getNotPassReason())) {
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(v.getNotPassReason());
        } else {
            tv_reason.setVisibility(View.GONE);
        }

        company_register.setContent(v.getContacter());
        company_phone.setContent(v.getContacterPhone());
        company_name.setContent(v.getCompanyName());
        // Unlike the company picker, the restored tax code stays editable whatever its value.
        company_code.setVisibility(View.VISIBLE);
        company_code.setEnabled(true);
        company_code.setContent(v.getTaxId());
        SelectImageView iv_busiLicUrl = imageViews.get(R.id.ship_ais_pic);
        // For each image, a non-empty risk audit text marks the field with a warning and leaves
        // its url unset, so submit demands a fresh upload. Otherwise a stored url is both shown
        // and copied into the slot, so the user can resubmit without uploading it again.
        if (TextUtils.isEmpty(v.getBusiLicRiskAuditText())) {
            if (!TextUtils.isEmpty(v.getBusiLicUrl())) {
                ship_ais_pic.setImgUrl(HttpURLConfig.getUrlImage(v.getBusiLicUrl()));
                iv_busiLicUrl.setUrl(v.getBusiLicUrl());
            }
        } else {
            ship_ais_pic.setWarning(true);
        }

        SelectImageView iv_transportUrl = imageViews.get(R.id.ship_operation_pic);
        if (TextUtils.isEmpty(v.getTransportRiskAuditText())) {
            if (!TextUtils.isEmpty(v.getTransportUrl())) {
                ship_operation_pic.setImgUrl(HttpURLConfig.getUrlImage(v.getTransportUrl()));
                iv_transportUrl.setUrl(v.getTransportUrl());
            }
        } else {
            ship_operation_pic.setWarning(true);
        }
        // "0" selects the legal representative mode as check 1; any other value, null included,
        // selects check 2. The visibility changes mirror the check listener so the shown slots
        // match the restored mode.
        if (TextUtils.equals("0", v.getIsEntrustRegister())) { //法人注册
            company_legal.setCheck(1);
            ship_airworthiness.setVisibility(View.GONE);
            ship_test_certificate.setVisibility(View.GONE);
            ship_test_certificate_back.setVisibility(View.GONE);
            ship_legal_pic.setVisibility(View.VISIBLE);
            ship_legal_pic_back.setVisibility(View.VISIBLE);
            SelectImageView iv_legalIdCardUrl = imageViews.get(R.id.ship_legal_pic);
            if (TextUtils.isEmpty(v.getLegalIdCardRiskAuditText())) {
                if (!TextUtils.isEmpty(v.getLegalIdCardUrl())) {
                    ship_legal_pic.setImgUrl(HttpURLConfig.getUrlImage(v.getLegalIdCardUrl()));
                    iv_legalIdCardUrl.setUrl(v.getLegalIdCardUrl());
                }
            } else {
                ship_legal_pic.setWarning(true);
            }
            // The back-side ID image has no risk audit check here, so a stored url is always
            // restored and never marked with a warning.
            SelectImageView iv_legalIdCardBackUrl = imageViews.get(R.id.ship_legal_pic_back);
            if (!TextUtils.isEmpty(v.getLegalIdCardBackUrl())) {
                ship_legal_pic_back.setImgUrl(HttpURLConfig.getUrlImage(v.getLegalIdCardBackUrl()));
                iv_legalIdCardBackUrl.setUrl(v.getLegalIdCardBackUrl());
            }
        } else {
            company_legal.setCheck(2);
            ship_airworthiness.setVisibility(View.VISIBLE);
            ship_test_certificate.setVisibility(View.VISIBLE);
            ship_test_certificate_back.setVisibility(View.VISIBLE);
            ship_legal_pic.setVisibility(View.GONE);
            ship_legal_pic_back.setVisibility(View.GONE);
            // Same rule as above for the entrusted registrant's documents: an audit text marks a
            // warning and leaves the slot empty, otherwise a stored url is restored.
            SelectImageView iv_nonLegalAuthUrl = imageViews.get(R.id.ship_airworthiness);
            if (TextUtils.isEmpty(v.getNonLegalAuthRiskAuditText())) {
                if (!TextUtils.isEmpty(v.getNonLegalAuthUrl())) {
                    ship_airworthiness.setImgUrl(HttpURLConfig.getUrlImage(v.getNonLegalAuthUrl()));
                    iv_nonLegalAuthUrl.setUrl(v.getNonLegalAuthUrl());
                }
            } else {
                ship_airworthiness.setWarning(true);
            }
            SelectImageView iv_nonLegalIdCardUrl = imageViews.get(R.id.ship_test_certificate);
            if (TextUtils.isEmpty(v.getNonLegalIdCardRiskAuditText())) {
                if (!TextUtils.isEmpty(v.getNonLegalIdCardUrl())) {
                    ship_test_certificate.setImgUrl(HttpURLConfig.getUrlImage(v.getNonLegalIdCardUrl()));
                    iv_nonLegalIdCardUrl.setUrl(v.getNonLegalIdCardUrl());
                }
            } else {
                ship_test_certificate.setWarning(true);
            }
            // As with the legal ID back, this back-side image is restored whenever a url exists,
            // with no risk audit check.
            SelectImageView iv_nonLegalIdCardBackUrl = imageViews.get(R.id.ship_test_certificate_back);
            if (!TextUtils.isEmpty(v.getNonLegalIdCardBackUrl())) {
                ship_test_certificate_back.setImgUrl(HttpURLConfig.getUrlImage(v.getNonLegalIdCardBackUrl()));
                iv_nonLegalIdCardBackUrl.setUrl(v.getNonLegalIdCardBackUrl());
            }
        }
    }
}
