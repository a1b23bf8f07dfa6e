/*
 * Drives a form that gathers registrant details and document images for a company certification
 * request, then posts it through UserAuthentModel. On creation the views are bound, the model is
 * asked for existing member details, and onInfo prefills the fields, the legal/entrusted toggle
 * and any image urls already stored. Each image slot is a SelectImageView registered in imageViews
 * under its view id. Tapping an empty slot opens a picker; the picked path comes back through
 * onActivityResult, is uploaded, and upLoadPicSuccess puts the returned url on the slot. The next
 * button checks fields and slot urls in a fixed order, builds a ReqCompanyCertification, and the
 * model's success or error reaches the @LiveDataMatch handlers below.
 */
package com.zalravo.certificate.company;

import android.app.Activity;
import android.app.Dialog;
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
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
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

public class CompanyCertificationActivity extends AbstractLifecycleActivity<UserAuthentModel> {

    /**
     * Launches the form with no extras, so the activity needs nothing passed in and loads its own
     * data in onCreate.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CompanyCertificationActivity.class));
    }

    /**
     * Maps an InputViewImage view id to its SelectImageView, filled by addListener. Both submit
     * and onInfo look slots up here, so a slot that was never registered reads as null.
     */
    SparseArray<SelectImageView> imageViews = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_certification_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // initView must run first because initListener attaches listeners to the fields it binds.
        initView();
        initListener();
    }

    InputViewCheckV2 company_legal;
    InputViewEdit company_register;
    InputViewEdit company_phone;
    InputViewClick company_name;
    InputViewEdit company_code;

    InputViewImage ship_ais_pic;
    InputViewImage ship_operation_pic;
    InputViewImage ship_legal_pic;
    InputViewImage ship_legal_pic_back;

    InputViewImage ship_airworthiness;
    InputViewImage ship_test_certificate;
    InputViewImage ship_test_certificate_back;

    EditText noteTv;
    private TextView sizeTv;

    private void initView() {
        company_legal = findViewById(R.id.company_legal);
        // Check id 1 is the legal-representative mode; the matching visibility comes from the
        // layout until the listener or onInfo changes it.
        company_legal.setCheck(1);
        company_register = findViewById(R.id.company_register);
        company_register.setMaxLength(30);
        company_phone = findViewById(R.id.company_phone);
        company_phone.setMaxLength(11);
        company_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        company_name = findViewById(R.id.company_name);
        company_code = findViewById(R.id.company_code);

        ship_ais_pic = findViewById(R.id.ship_ais_pic);
        ship_operation_pic = findViewById(R.id.ship_operation_pic);
        ship_legal_pic = findViewById(R.id.ship_legal_pic);
        ship_legal_pic_back = findViewById(R.id.ship_legal_pic_back);
        noteTv = findViewById(R.id.noteTv);
        sizeTv = findViewById(R.id.sizeTv);

        ship_airworthiness = findViewById(R.id.ship_airworthiness);
        ship_test_certificate = findViewById(R.id.ship_test_certificate);
        ship_test_certificate_back = findViewById(R.id.ship_test_certificate_back);

        // The answer arrives at onInfo, which reads imageViews; initListener fills that map right
        // after initView returns in onCreate.
        getViewModel(UserAuthentModel.class).queryCompanyMemberDetail();
    }



    private void initListener() {
        // Caps the note at 120 characters, and the watcher mirrors the length into sizeTv, for
        // example 15 typed characters show "(15/120)".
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

        // Each slot gets its own flagType, passed to Utils.showDialog when the empty slot is
        // tapped. addListener both sets the click listener and registers the slot, so leaving it
        // out would make submit report that image as missing.
        new SelectImageView(ship_ais_pic, 100).addListener();
        new SelectImageView(ship_operation_pic, 101).addListener();
        new SelectImageView(ship_legal_pic, 102).addListener();
        new SelectImageView(ship_legal_pic_back, 105).addListener();
        new SelectImageView(ship_airworthiness, 103).addListener();
        new SelectImageView(ship_test_certificate, 104).addListener();
        new SelectImageView(ship_test_certificate_back, 106).addListener();

        company_legal.setListener(
                new InputViewCheckV2.Listener() {
                    @Override
                    public boolean onClickCheck(int viewId, InputViewCheckV2 view, int checkId, String content) {
                        // Id 1 shows the two legal ID images and hides the three entrusted ones;
                        // any other id does the reverse, matching the two branches of the submit
                        // check.
                        if (checkId == 1) {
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
                }
        );

        company_name.setListener(
                new InputViewClick.Listener() {
                    @Override
                    public void onClick(int viewId, InputViewClick view, String content) {
                        // The dialog lets the user pick a company through the view model. On OK
                        // the name and tax id are filled in, and the tax id field stays editable
                        // only when the chosen company has no tax id.
                        new SelectCompanyDialog(CompanyCertificationActivity.this, getViewModel(), new SelectCompanyDialog.Callback() {
                            @Override
                            public void onClickOK(Dialog dialog, RespCompanyInfo info) {
                                dialog.dismiss();
                                company_name.setContent(info.getBusinessLicenseName());
                                company_code.setVisibility(View.VISIBLE);
                                company_code.setContent(info.getTaxId());
                                if (TextUtils.isEmpty(company_code.getContent())) {
                                    company_code.setEnabled(true);
                                } else {
                                    company_code.setEnabled(false);
                                }
                            }
                        }).show();
                    }
                }
        );

        // Checks run in a fixed order; the first empty field or slot shows a toast and returns, so
        // nothing is posted until every required value is present.
        findViewById(R.id.tv_next).setOnClickListener(v -> {

            String contacter = company_register.getContent();
            if (TextUtils.isEmpty(contacter)) {
                showToast("请输入注册人！");
                return;
            }

            String phone = company_phone.getContent();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入紧急联系电话！");
                return;
            }

            String companyName = company_name.getContent();
            if (TextUtils.isEmpty(companyName)) {
                showToast("请输入企业名称！");
                return;
            }

            String taxId = company_code.getContent();
            if (TextUtils.isEmpty(taxId)) {
                showToast("请输入社会信用统一代码！");
                return;
            }

            // These locals shadow the view fields and test the slot's stored url, not the view, so
            // a prefilled image from onInfo counts as uploaded.
            SelectImageView ship_ais_pic = imageViews.get(R.id.ship_ais_pic);
            if (ship_ais_pic == null || ship_ais_pic.isEmpty()) {
                showToast("请上传营业执照！");
                return;
            }
            SelectImageView ship_operation_pic = imageViews.get(R.id.ship_operation_pic);
            if (ship_operation_pic == null || ship_operation_pic.isEmpty()) {
                showToast("请上传水路运输许可证！");
                return;
            }
            // Common fields are set before the mode-specific images are checked; if a later check
            // fails, the request object is simply discarded.
            ReqCompanyCertification certification = new ReqCompanyCertification();
            certification.setContacter(contacter);
            certification.setContacterPhone(phone);
            certification.setCompanyName(companyName);
            certification.setTaxId(taxId);
            certification.setBusiLicUrl(ship_ais_pic.url);
            certification.setTransportUrl(ship_operation_pic.url);
            certification.setRemark(noteTv.getText().toString().trim());

            // Mode 1 sends isEntrustRegister "0" with the legal ID urls; any other mode sends "1"
            // with the three entrusted urls. Urls in slots of the mode that is not selected are
            // ignored.
            int check = company_legal.getCheck();
            if (check == 1) {
                SelectImageView ship_legal_pic = imageViews.get(R.id.ship_legal_pic);
                if (ship_legal_pic == null || ship_legal_pic.isEmpty()) {
                    showToast("请上传法人代表身份证照(正面)！");
                    return;
                }

                SelectImageView ship_legal_pic_b = imageViews.get(R.id.ship_legal_pic_back);
                if (ship_legal_pic_b == null || ship_legal_pic_b.isEmpty()) {
                    showToast("请上传法人代表身份证照(反面)！");
                    return;
                }
                certification.setIsEntrustRegister("0");
                certification.setLegalIdCardUrl(ship_legal_pic.url);
                certification.setLegalIdCardBackUrl(ship_legal_pic_b.url);
            } else {
                SelectImageView ship_airworthiness = imageViews.get(R.id.ship_airworthiness);
                if (ship_airworthiness == null || ship_airworthiness.isEmpty()) {
                    showToast("请上传委托授权书！");
                    return;
                }

                SelectImageView ship_test_certificate = imageViews.get(R.id.ship_test_certificate);
                if (ship_test_certificate == null || ship_test_certificate.isEmpty()) {
                    showToast("请上传注册人身份证照(正面)！");
                    return;
                }

                SelectImageView ship_test_certificate_back = imageViews.get(R.id.ship_test_certificate_back);
                if (ship_test_certificate_back == null || ship_test_certificate_back.isEmpty()) {
                    showToast("请上传注册人身份证照(反面)！");
                    return;
                }
                certification.setIsEntrustRegister("1");
                certification.setNonLegalAuthUrl(ship_airworthiness.url);
                certification.setNonLegalIdCardUrl(ship_test_certificate.url);
                certification.setNonLegalIdCardBackUrl(ship_test_certificate_back.url);
            }
            getViewModel(UserAuthentModel.class).postCompanyCertification(certification);
        });
    }

    /**
     * The slot tapped last, set in onClickImg; onActivityResult and the upload fallback act on it.
     */
    SelectImageView optionImageView;
    // Slot recorded per uploaded file when its upload starts, read back by upLoadPicSuccess.
    private final Map<String, SelectImageView> uploadSlots = new HashMap<>();

    /**
     * Request code 1 carries a picked image, of which only the first path is uploaded; code 2
     * clears the slot tapped last. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                List<String> list = ImageSelector.obtainPathResult(data);
                if (list.size() > 0) {
                    // Keyed by the file's path so upLoadPicSuccess can find this slot again by
                    // file.getPath(), even if another slot is tapped while the upload is running.
                    uploadSlots.put(new File(list.get(0)).getPath(), optionImageView);
                    getViewModel(UserAuthentModel.class).upLoadPic(list.get(0));
                }
                break;
            case 2:
                if (optionImageView != null) {
                    optionImageView.delete();
                }
                break;
        }
    }

    /**
     * Applies saved details: isEntrustRegister "1" selects mode 2 with the entrusted images shown,
     * anything else selects mode 1, mirroring the toggle listener.
     */
    @LiveDataMatch
    public void onInfo(ECompanyMemberDetail detail) {
        if (TextUtils.equals("1", detail.getIsEntrustRegister())) {
            company_legal.setCheck(2);
            ship_airworthiness.setVisibility(View.VISIBLE);
            ship_test_certificate.setVisibility(View.VISIBLE);
            ship_test_certificate_back.setVisibility(View.VISIBLE);
            ship_legal_pic.setVisibility(View.GONE);
            ship_legal_pic_back.setVisibility(View.GONE);
        } else {
            company_legal.setCheck(1);
            ship_airworthiness.setVisibility(View.GONE);
            ship_test_certificate.setVisibility(View.GONE);
            ship_test_certificate_back.setVisibility(View.GONE);
            ship_legal_pic.setVisibility(View.VISIBLE);
            ship_legal_pic_back.setVisibility(View.VISIBLE);
        }

        // Only the flag "0" locks the company name; any other value leaves its enabled state as it
        // is.
        if (TextUtils.equals("0", detail.getCompanyNameEditFlag())) {
            company_name.setEnabled(false);
        }
        company_name.setContent(detail.getCompanyName());
        // The tax id row is shown once a company name exists, and it is locked when a tax id is
        // already on record.
        if (!TextUtils.isEmpty(detail.getCompanyName())) {
            company_code.setVisibility(View.VISIBLE);
        }
        company_code.setContent(detail.getTaxId());
        if (!TextUtils.isEmpty(detail.getTaxId())) {
            company_code.setEnabled(false);
        } else {
            company_code.setEnabled(true);
        }

        // The view shows the url built by HttpURLConfig.getUrlImage, while the slot keeps the raw
        // value, so an unchanged form submits the same value it received.
        if (!TextUtils.isEmpty(detail.getBusiLicUrl())) {
            ship_ais_pic.setImgUrl(HttpURLConfig.getUrlImage(detail.getBusiLicUrl()));
            // A prefilled image is stored as the url of the SelectImageView registered for this
            // slot, so it can be previewed, deleted and picked again.
            imageViews.get(R.id.ship_ais_pic).url = detail.getBusiLicUrl();
        }
        if (!TextUtils.isEmpty(detail.getLegalIdCardUrl())) {
            ship_legal_pic.setImgUrl(HttpURLConfig.getUrlImage(detail.getLegalIdCardUrl()));
            imageViews.get(R.id.ship_legal_pic).url = detail.getLegalIdCardUrl();
        }
        if (!TextUtils.isEmpty(detail.getLegalIdCardBackUrl())) {
            ship_legal_pic_back.setImgUrl(HttpURLConfig.getUrlImage(detail.getLegalIdCardBackUrl()));
            imageViews.get(R.id.ship_legal_pic_back).url = detail.getLegalIdCardBackUrl();
        }
        if (!TextUtils.isEmpty(detail.getNonLegalIdCardUrl())) {
            ship_test_certificate.setImgUrl(HttpURLConfig.getUrlImage(detail.getNonLegalIdCardUrl()));
            imageViews.get(R.id.ship_test_certificate).url = detail.getNonLegalIdCardUrl();
        }
        if (!TextUtils.isEmpty(detail.getNonLegalIdCardBackUrl())) {
            ship_test_certificate_back.setImgUrl(HttpURLConfig.getUrlImage(detail.getNonLegalIdCardBackUrl()));
            imageViews.get(R.id.ship_test_certificate_back).url = detail.getNonLegalIdCardBackUrl();
        }
    }

    /**
     * The upload result goes to the slot recorded for its file when the upload started, even if
     * another slot is tapped before the upload returns.
     */
    @LiveDataMatch
    public void upLoadPicSuccess(File file, String url) {
        // Removing the entry keeps the map from growing; when no slot was recorded for the file,
        // the slot tapped last receives the result.
        SelectImageView slot = uploadSlots.remove(file.getPath());
        if (slot == null) {
            slot = optionImageView;
        }
        if (slot != null) {
            slot.upLoadFileSuccess(file, url);
        }
    }

    /**
     * Finishing the form after opening the success screen keeps back navigation from returning to
     * a form that was already submitted.
     */
    @LiveDataMatch
    public void onNewShippingSuccess(){
        CompanyCertificationSubmitSuccessActivity.start(this);
        finish();
    }

    /**
     * Keeps the text before the first "400" and appends the number as a link that dials it. For
     * example, "abc400xyz" becomes "abc" plus the link; a message without "400" is kept whole with
     * the link added.
     */
    @LiveDataMatch
    public void onNewShippingError(String msg){
        // the message text runs up to the hotline number, which starts with "400"
        int index = msg.indexOf("400");
        String head = index >= 0 ? msg.substring(0, index) : msg;
        SpannableStringBuilder spanStr = new SpannableStringBuilder(head);
        ClickableSpan what = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PhoneUtil.callPhone(CompanyCertificationActivity.this, "4000000000");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in blue with no underline, in place of the default link style.
                ds.setColor(Color.parseColor("#3c75ed"));
                ds.setUnderlineText(false);
            }
        };
        SpannableString  span = new SpannableString ("4000000000");
        span.setSpan(what,0,span.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.append(span);
        DialogBuilder builder = new DialogBuilder();
        builder.setMessage(spanStr);
        builder.setOKTextColor("我知道了",R.color.text_blue);
        // Shows the dialog with a single confirm button and no cancel.
        builder.setHideCancel(true);
        showDialog(builder);
    }

    /**
     * A listener that opens a preview of one fixed url, passing false where SelectImageView passes
     * true.
     */
    class LookImage extends InputViewImage.Listener {

        String url;

        LookImage(String url) {
            this.url = url;
        }

        @Override
        public void onClickImg(int viewId, InputViewImage view) {
            ImagePreviewActivity.start(CompanyCertificationActivity.this, com.zalravo.certificate.Utils.getImageList(url), 0,
                    false, 2
            );
        }
    }

    /**
     * Per-slot state: the view, the url last stored for it (empty means no image), and the
     * flagType for the picker dialog.
     */
    class SelectImageView extends InputViewImage.Listener {

        InputViewImage image;
        String url;
        int flagType;

        SelectImageView(InputViewImage image, int flagType) {
            this.image = image;
            this.flagType = flagType;
        }

        public void addListener() {
            image.setListener(this);
            imageViews.put(image.getId(), this);
        }

        @Override
        public void onClickImg(int viewId, InputViewImage view) {
            // Recorded before branching so onActivityResult and upLoadPicSuccess know which slot
            // the picker or preview belongs to.
            optionImageView = this;
            // An empty slot opens the picker dialog for its flagType; a filled one opens a preview
            // of its url.
            if (TextUtils.isEmpty(url)) {
                com.zalravo.certificate.Utils.showDialog(flagType, CompanyCertificationActivity.this);
            } else {
                ImagePreviewActivity.start(CompanyCertificationActivity.this, com.zalravo.certificate.Utils.getImageList(url), 0, true, 2
                );
            }
        }

        /**
         * Restores the placeholder and clears the url, so isEmpty turns true and submit asks for
         * this image again.
         */
        void delete() {
            image.setImgRes(R.drawable.base_selector_view_photo_2);
            this.url = "";
        }

        /**
         * Shows the local file while storing the url returned by the upload, which is what submit
         * sends.
         */
        void upLoadFileSuccess(File file, String url) {
            this.image.setImgFile(file.getAbsolutePath());
            this.url = url;
        }

        /**
         * Treats both null and "" as no image.
         */
        boolean isEmpty() {
            return TextUtils.isEmpty(url);
        }
    }
}
