/*
 * Verifies the logged-in user's current phone number with a code before the password is changed.
 * onCreate reads the mobile number from the stored login and builds a VerificationCodeUtil whose
 * code buttons route through the view model. The LiveDataMatch-annotated methods are the return
 * path from the view model. A code request first shows an image-code dialog, then sends the code,
 * and the send result goes back to the util. Submitting checks the typed code on the server, and
 * onCheckSuccess hands the code, its type and the phone to the next screen.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.request.ReqCheckCode;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.VerificationCodeUtil;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.ImageCodeDialog;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.info.model.UserPasswordModel;

public class UserEditPasswordctivity extends AbstractLifecycleActivity<UserPasswordModel> implements TextWatcher {

    /**
     * Takes no extras, because the phone number is read from the stored login inside onCreate.
     */
    public static void startUI(Context context) {
        Intent intent = new Intent(context, UserEditPasswordctivity.class);
        context.startActivity(intent);
    }

    private TextView tvPhone;
    private EditTextCloseView etPwd;
    private RxTimeCountView tvTime, tvVoiceTime;
    private LinearLayout lyVoice;
    private Button btLogin;
    /**
     * Stays null when there is no stored login, and is then passed as null into every request and
     * to the next screen.
     */
    String phone;
    VerificationCodeUtil util;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_password_one_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        tvPhone = findViewById(R.id.tvPhone);
        etPwd = findViewById(R.id.etPwd);
        tvTime = findViewById(com.zalravo.ui.R.id.tvTime);
        lyVoice = findViewById(com.zalravo.ui.R.id.lyVoice);
        tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime);
        btLogin = findViewById(R.id.btLogin);
        // The watcher only enables or disables btLogin; the six-character rule is enforced on
        // click.
        etPwd.addTextChangedListener(this);
        ELogin eLogin = CommServer.getUserServer().getLogin();
        // With no login, tvPhone keeps its layout text and phone stays null.
        if (eLogin != null) {
            phone = eLogin.getMobile();
            // Masks the middle of the number, for example "13812345678" becomes "138****5678".
            // Only the characters at those four positions are replaced, and a number shorter than
            // seven characters makes substring throw.
            tvPhone.setText(eLogin.getMobile().substring(0, 3) + "****" + eLogin.getMobile().substring(7));
        }

        // Module type "3" here must match the module type set on the check request in the click
        // handler. build attaches the util to the text countdown view, the voice countdown view
        // and the voice row.
        util = new VerificationCodeUtil("3", new VerificationCodeUtil.IOnCallback() {
            @Override
            public String getPhone() {
                return phone;
            }


            @Override
            public void onClickCode(ReqSendCode req) {
                // Records the type of the code the user asked for, so the later check sends the
                // same type. If the user types a code without requesting one, the default "1" is
                // used.
                verifyCodeType = req.getType();
                getViewModel().showImageVerifyCode(req);
            }

            @Override
            public void showToast(CharSequence msg) {
                showDialogToast(msg.toString());
            }
        }).build(tvTime, tvVoiceTime, lyVoice);
        // The click subscription is registered through putDisposable so that it is held by the
        // activity rather than left loose.
        putDisposable(UtilRxView.clicks(btLogin, 1000, new IResultSuccess<Object>() {
            @Override
            public void onSuccess(Object value) throws Exception {
                UtilSoftKeyboard.hide(btLogin);
                String code = etPwd.getText().toString();
                // Only a minimum length is checked. "12345" is rejected, while "1234567" or
                // non-digits pass through to the server.
                if (code.length() < 6) {
                    showDialogToast("请输入6位验证码");
                    return;
                }
                ReqCheckCode reqCheckCode = new ReqCheckCode();
                reqCheckCode.setVerifyCodeType(verifyCodeType);
                reqCheckCode.setVerifyCode(code);
                reqCheckCode.setMobile(phone);
                reqCheckCode.setModuleType("3");
                getViewModel().checkVerifyCode(reqCheckCode);
            }
        }));

    }

    /**
     * The util owns the countdown state, so the send result is simply forwarded to it.
     */
    @LiveDataMatch(tag = "发送验证码成功")
    public void onSendCodeSuccess(boolean success, String boardMsg) {
        util.onSendCodeResult(success, boardMsg);
    }


    @LiveDataMatch(tag = "显示图片验证码")
    public void onShowImageVerifyCode(ReqSendCode req) {
        // The image code is written onto the same request object before sending, so the SMS or
        // voice code is only sent after the user completes the dialog.
        new ImageCodeDialog(this, phone, (dialog, code) -> {
            req.setImageCode(code);
            getViewModel().sendVerifyCode(req);

        }).show();
    }

    /**
     * This field initializer runs at construction, so the value is already set before onCreate or
     * any callback reads it.
     */
    String verifyCodeType = "1";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field disables the button again; any non-empty text, even one character,
        // enables it.
        btLogin.setEnabled(!TextUtils.isEmpty(s.toString()));
    }


    @LiveDataMatch(tag = "验证码验证成功")
    public void onCheckSuccess() {
        // The code is re-read from the field at the moment of success. finish removes this screen,
        // so going back from the next step does not return here.
        UserEditPasswordTwoctivity.start(this, etPwd.getText().toString(), verifyCodeType, phone);
        finish();
    }
}
