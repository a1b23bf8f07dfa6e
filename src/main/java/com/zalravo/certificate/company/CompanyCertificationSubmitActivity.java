/*
 * Shows a company's submitted certification read-only and lets the user change only the contact
 * phone before leaving. initView binds the widgets and then asks UserAuthentModel for the member
 * detail. The answer reaches onInfo, which keeps it in mInfo and fills the text fields and
 * document images, choosing the legal-person or the entrusted image group from the registration
 * flag. Both the toolbar back button and the hardware back key go through showEidtPhone. If the
 * phone field differs from the loaded value, it offers to submit the new phone through
 * ShipVerifiedModel; a success callback then shows a toast and closes the screen.
 */
package com.zalravo.certificate.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.Utils;
import com.zalravo.certificate.company.req.ECompanyMemberDetail;
import com.zalravo.certificate.model.ShipVerifiedModel;
import com.zalravo.certificate.model.UserAuthentModel;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewCheckV2;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public class CompanyCertificationSubmitActivity extends AbstractLifecycleActivity<UserAuthentModel> {

    /**
     * Starts the screen with no extras, because its data comes from the view-model query rather
     * than from the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CompanyCertificationSubmitActivity.class));
    }

    /**
     * Per onInfo, company_register shows the contact name, company_code the tax id and
     * company_name the company name; company_phone is the one editable field.
     */
    InputViewEdit company_code;
    InputViewEdit company_phone;
    InputViewEdit company_register;
    InputViewClick company_name;

    /**
     * Set only in onInfo, so it stays null until the query answers; showEidtPhone reads null as
     * nothing to save.
     */
    ECompanyMemberDetail mInfo;

    /**
     * ship_ais_pic shows the business licence and ship_operation_pic the transport permit.
     * ship_legal_pic and ship_legal_pic_back show the legal person's ID card. ship_airworthiness,
     * ship_test_certificate and ship_test_certificate_back show the authorization letter and the
     * contact's ID card for entrusted registration.
     */
    InputViewImage ship_ais_pic, ship_operation_pic, ship_legal_pic, ship_legal_pic_back, ship_airworthiness, ship_test_certificate, ship_test_certificate_back;

    /**
     * Reflects the registration type: 1 when the flag is "0", and 2 otherwise.
     */
    InputViewCheckV2 company_legal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_manage_ship_new_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        AppToolber appToolber = findViewById(R.id.appToolber);
        // Routes the toolbar back button through the same unsaved-phone check as the hardware back
        // key.
        appToolber.setLeftOnClickListener(view -> showEidtPhone());

        company_legal = findViewById(R.id.company_legal);
        company_legal.setCanClick(false);

        company_register = findViewById(R.id.company_register);
        // Disabling the inner edit texts of the other fields leaves company_phone as the only
        // value the user can change.
        company_register.getEditText().setEnabled(false);

        company_phone = findViewById(R.id.company_phone);

        company_name = findViewById(R.id.company_name);
        company_name.setEnabled(false);

        company_code = findViewById(R.id.company_code);
        company_code.getEditText().setEnabled(false);

        ship_ais_pic = findViewById(R.id.ship_ais_pic);
        ship_operation_pic = findViewById(R.id.ship_operation_pic);

        ship_legal_pic = findViewById(R.id.ship_legal_pic);
        ship_legal_pic_back = findViewById(R.id.ship_legal_pic_back);

        ship_airworthiness = findViewById(R.id.ship_airworthiness);
        ship_test_certificate = findViewById(R.id.ship_test_certificate);
        ship_test_certificate_back = findViewById(R.id.ship_test_certificate_back);
        // Queried last, after every widget is bound, because onInfo writes into all of them.
        getViewModel(UserAuthentModel.class).queryCompanyMemberDetail();
    }


    @LiveDataMatch
    public void onInfo(ECompanyMemberDetail info) {
        mInfo = info;
        company_register.setContent(mInfo.getContacter());
        company_phone.setContent(mInfo.getContacterPhone());
        company_name.setContent(mInfo.getCompanyName());
        company_code.setContent(mInfo.getTaxId());

        //营业执照
        if (!TextUtils.isEmpty(mInfo.getBusiLicUrl())) {
            ship_ais_pic.setImgUrl(HttpURLConfig.getUrlImage(mInfo.getBusiLicUrl()));
            ship_ais_pic.setListener(new LookImage(mInfo.getBusiLicUrl()));
        }

        //水路运输许可证
        if (!TextUtils.isEmpty(mInfo.getTransportUrl())) {
            ship_operation_pic.setImgUrl(HttpURLConfig.getUrlImage(mInfo.getTransportUrl()));
            ship_operation_pic.setListener(new LookImage(mInfo.getTransportUrl()));
        }

        //是否公司法人注册
        if (TextUtils.equals("0", mInfo.getIsEntrustRegister())) {
            company_legal.setCheck(1);
            ship_airworthiness.setVisibility(View.GONE);
            ship_test_certificate.setVisibility(View.GONE);
            ship_test_certificate_back.setVisibility(View.GONE);

            ship_legal_pic.setVisibility(View.VISIBLE);
            ship_legal_pic_back.setVisibility(View.VISIBLE);
            //身份证
            if (!TextUtils.isEmpty(mInfo.getLegalIdCardUrl())) {
                ship_legal_pic.setImgUrl(HttpURLConfig.getUrlImage(mInfo.getLegalIdCardUrl()));
                ship_legal_pic.setListener(new LookImage(mInfo.getLegalIdCardUrl()));
            }
            //身份证背面
            if (!TextUtils.isEmpty(mInfo.getLegalIdCardBackUrl())) {
                ship_legal_pic_back.setImgUrl(HttpURLConfig.getUrlImage(mInfo.getLegalIdCardBackUrl()));
                ship_legal_pic_back.setListener(new LookImage(mInfo.getLegalIdCardBackUrl()));
            }
        } else {
            company_legal.setCheck(2);
            ship_airworthiness.setVisibility(View.VISIBLE);
            ship_test_certificate.setVisibility(View.VISIBLE);
            ship_test_certificate_back.setVisibility(View.VISIBLE);

            ship_legal_pic.setVisibility(View.GONE);
            ship_legal_pic_back.setVisibility(View.GONE);
            //委托书
            if (!TextUtils.isEmpty(mInfo.getNonLegalAuthUrl())) {
                ship_airworthiness.setImgUrl(HttpURLConfig.getUrlImage(mInfo.getNonLegalAuthUrl()));
                ship_airworthiness.setListener(new LookImage(mInfo.getNonLegalAuthUrl()));
            }
            //身份证
            if (!TextUtils.isEmpty(mInfo.getNonLegalIdCardUrl())) {
                ship_test_certificate.setImgUrl(HttpURLConfig.getUrlImage(mInfo.getNonLegalIdCardUrl()));
                ship_test_certificate.setListener(new LookImage(mInfo.getNonLegalIdCardUrl()));
            }
            //身份证背面
            if (!TextUtils.isEmpty(mInfo.getNonLegalIdCardBackUrl())) {
                ship_test_certificate_back.setImgUrl(HttpURLConfig.getUrlImage(mInfo.getNonLegalIdCardBackUrl()));
                ship_test_certificate_back.setListener(new LookImage(mInfo.getNonLegalIdCardBackUrl()));
            }
        }
    }

    /**
     * Opens the full-screen preview for one document. The list is built from the single stored
     * URL, and preview starts at index 0.
     */
    class LookImage extends InputViewImage.Listener {
        String url;

        LookImage(String url) {
            this.url = url;
        }

        @Override
        public void onClickImg(int position, InputViewImage inputViewImage) {
            ImagePreviewActivity.start(CompanyCertificationSubmitActivity.this,
                    Utils.getImageList(url), 0, false, 2);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showEidtPhone();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * TextUtils.equals is null-tolerant, so a null stored phone with empty field content still
     * counts as a change. The OK choice submits the new phone but does not finish; the screen
     * waits for the success callback. Cancel discards the edit and closes.
     */
    private void showEidtPhone() {
        if (mInfo != null && !TextUtils.equals(mInfo.getContacterPhone(), company_phone.getContent())) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage("紧急联系电话号码已修改是否提交？");
            dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getViewModel(ShipVerifiedModel.class).modContacterPhone(company_phone.getContent());
                }
            });
            dialogBuilder.setCancelListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            showDialog(dialogBuilder);
        } else {
            finish();
        }
    }

    @LiveDataMatch
    public void onModContacterPhoneSuccess() {
        showToast("修改成功！");
        finish();
    }
}
