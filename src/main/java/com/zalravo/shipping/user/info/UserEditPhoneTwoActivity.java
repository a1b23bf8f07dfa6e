/*
 * Second step of changing the phone number: the user enters a new number, verifies it with a code
 * and submits it together with the proof from the old number. The old mobile, code, code type and
 * module type arrive as intent extras from start. A VerificationCodeUtil with module "4" reads the
 * new number from etPhone. Its requests go through the view model, which shows an image-code
 * dialog in onShowImageVerifyCode before sending, and the send result returns in onSendCode. The
 * next button validates the fields and calls saveNewPhone with both old and new values.
 * onEditSuccess then shows a dialog whose only button closes the screen.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.data.request.ReqCheckCode;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.utils.VerificationCodeUtil;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.ImageCodeDialog;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.info.model.UserEditPhoneModel;

/**
 * 修改手机号输入新手机号的页面
 */
public class UserEditPhoneTwoActivity extends AbstractLifecycleActivity<UserEditPhoneModel> implements View.OnClickListener, TextWatcher {

    /**
     * The four extra keys must match those read in onCreate. A mismatch would leave the old values
     * null and send nulls to saveNewPhone.
     */
    public static void start(Context context, String oldMobile, String oldVerifyCode, String oldVerifyCodeType, String oldModuleType) {
        Intent intent = new Intent(context, UserEditPhoneTwoActivity.class);
        intent.putExtra("oldMobile", oldMobile);
        intent.putExtra("oldVerifyCode", oldVerifyCode);
        intent.putExtra("oldVerifyCodeType", oldVerifyCodeType);
        intent.putExtra("oldModuleType", oldModuleType);
        context.startActivity(intent);
    }

    private EditTextCloseView etPhone;
    private EditTextCloseView etCode;
    private RxTimeCountView tvSendCode, tvVoiceTime;
    private LinearLayout lyVoice;
    private Button btMext;
    private String oldMobile, oldVerifyCode, oldVerifyCodeType, oldModuleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_phone_two_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // Each old value is null if the activity is started without the matching extra.
        oldMobile = getIntent().getStringExtra("oldMobile");
        oldVerifyCode = getIntent().getStringExtra("oldVerifyCode");
        oldVerifyCodeType = getIntent().getStringExtra("oldVerifyCodeType");
        oldModuleType = getIntent().getStringExtra("oldModuleType");
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        tvSendCode = findViewById(R.id.tvSendCode);
        lyVoice = findViewById(com.zalravo.ui.R.id.lyVoice);
        tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime);
        btMext = findViewById(R.id.btMext);
        btMext.setOnClickListener(this);
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // getPhone reads etPhone each time it is called, so a code goes to the number typed at
        // request time, not at creation.
        codeUtil = new VerificationCodeUtil("4", new VerificationCodeUtil.IOnCallback() {
            @Override
            public String getPhone() {
                return etPhone.getText().toString();
            }


            @Override
            public void onClickCode(ReqSendCode req) {
                // Remembers the type of the last requested code for the check in onClick. Each
                // request is also marked with platform type "0" before the image-code step.
                codeType = req.getType();
                req.setPlateFormType("0");
                getViewModel().showImageVerifyCode(req);
            }

            @Override
            public void showToast(CharSequence msg) {
                showDialogToast(msg.toString());
            }
        }).build(tvSendCode, tvVoiceTime, lyVoice);

        findViewById(R.id.iv_server_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callPhone(UserEditPhoneTwoActivity.this, "400-000-0000");
            }
        });
    }


    private VerificationCodeUtil codeUtil;

    @LiveDataMatch
    public void onSendCode(boolean success, String boardMsg) {
        // The util owns the countdown, so the send result is forwarded unchanged.
        codeUtil.onSendCodeResult(success, boardMsg);
    }

    @LiveDataMatch
    public void onShowImageVerifyCode(ReqSendCode req) {
        // The number passed to the dialog is re-read from the field when the dialog opens.
        String phone = etPhone.getText().toString();
        new ImageCodeDialog(this, phone, new ImageCodeDialog.CodeCallback() {
            @Override
            public void onClickCode(ImageCodeDialog dialog, String code) {
                req.setImageCode(code);
                getViewModel().sendVerifyCode(req);

            }
        }).show();
    }

    @LiveDataMatch(tag = "修改手机号码成功")
    public void onEditSuccess() {
        // With cancel hidden and cancelable false, the only way out is OK, which dismisses the
        // dialog and finishes the screen.
        DialogBuilder builder = new DialogBuilder();
        builder.setMessage("修改手机号码成功");
        builder.setHideCancel(true);
        builder.setCancelable(false);
        builder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        showDialog(builder);
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: empty phone, empty code, then a code shorter than six
        // characters. The first failure shows a message and stops. The phone format is not checked
        // here.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showDialogToast("请输入手机号");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showDialogToast("请输入验证码");
            return;
        }
        if (code.length() < 6) {
            showDialogToast("请输入正确的验证码");
            return;
        }

        ReqCheckCode checkCode = new ReqCheckCode();
        checkCode.setMobile(phone);
        checkCode.setVerifyCode(code);
        // If no code was requested while this screen was open, codeType still holds the default
        // "1".
        checkCode.setVerifyCodeType(codeType);
        checkCode.setModuleType("4");

        // Old-number proof and new-number proof go in one call. checkCode repeats the new phone,
        // code and type in request form.
        getViewModel().saveNewPhone(oldMobile, oldVerifyCode, oldVerifyCodeType, oldModuleType, phone, code, codeType, checkCode);


    }

    private String codeType = "1";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Both fields share this watcher, so every edit re-checks both. The button is enabled only
        // when neither field is empty.
        boolean isEmpty = TextUtils.isEmpty(phone) || TextUtils.isEmpty(code);
        btMext.setEnabled(!isEmpty);
    }
}
