/*
 * Screen for entering a six-digit SMS login code for the phone passed in the "phone" extra.
 * bindView builds a VerificationCodeUtil over the countdown and voice views and fires its code
 * button at once. Each request first records the code type and goes to LoginCodeModel for an image
 * check; onShowImageVerifyCode collects the image code and sends the SMS, and onSendCodeRelust
 * updates the label and the countdown. Text watchers move focus across the six boxes, and filling
 * the last box sends the joined code to login. On success the phone is cached, and the user type
 * and review state pick the next screen.
 */
package com.zalravo.shipping.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.ui.BaseActivity;
import com.zalravo.comm.utils.SpannableHepler;
import com.zalravo.comm.utils.VerificationCodeUtil;
import com.zalravo.comm.widget.ImageCodeDialog;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.dialog.ProtocolDialog;
import com.zalravo.shipping.home.HomeActivity;
import com.zalravo.shipping.user.login.model.LoginCodeModel;
import com.zalravo.shipping.user.login.model.ReqLogin;
import com.zalravo.shipping.user.register.UserRegisterChangeActivity;

import java.util.Arrays;

public class LoginInputSMSActivity extends BaseActivity<LoginCodeModel> {

    private TextView tv_error;
    private EditText[] editTexts;
    private TextView tv_phone;
    private VerificationCodeUtil codeUtil;

    private String phone;
    // 验证码类型
    private String mCodeType = "1";

    /**
     * The phone extra is read back in bindView and is also handed on when returning to account
     * login.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, LoginInputSMSActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Bundle bundle) {
        tv_error = findViewById(R.id.tv_error);
        tv_phone = findViewById(R.id.tv_phone);
        // Going back opens account login with the same phone, then closes this screen.
        findViewById(R.id.tv_back).setOnClickListener(v1 -> {
            UserLoginAccountActivity.start(this, phone);
            finish();
        });
        editTexts = new EditText[]{
                findViewById(R.id.et_code1),
                findViewById(R.id.et_code2),
                findViewById(R.id.et_code3),
                findViewById(R.id.et_code4),
                findViewById(R.id.et_code5),
                findViewById(R.id.et_code6),
        };
        phone = getIntent().getStringExtra("phone");

        RxTimeCountView tvTime = findViewById(com.zalravo.ui.R.id.tvTime);
        LinearLayout lyVoice = findViewById(com.zalravo.ui.R.id.lyVoice);
        RxTimeCountView tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime);

        codeUtil = new VerificationCodeUtil("9", new VerificationCodeUtil.IOnCallback() {
            @Override
            public String getPhone() {
                return phone;
            }

            @Override
            public void onClickCode(ReqSendCode reqSendCode) {
                mCodeType = reqSendCode.getType();
                reqSendCode.setPlateFormType("-1");// 登录时平台类型为-1
                // Every code request, whether by text or voice, goes through the image
                // verification step before the SMS is sent.
                getViewModel(LoginCodeModel.class).showImageVerifyCode(reqSendCode);
            }

            @Override
            public void showToast(CharSequence charSequence) {
                showDialogToast(charSequence.toString());
            }
        }).build(tvTime, tvVoiceTime, lyVoice);

        // Acts as a tap on the countdown view, so a code is requested as soon as the screen opens.
        codeUtil.onClick(tvTime);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key also reopens account login with the phone; the key still goes on to
                // the default handling.
                UserLoginAccountActivity.start(this, phone);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        setupTextWatchers();
    }

    private void setupTextWatchers() {
        for (int i = 0; i < editTexts.length; i++) {
            int currentIndex = i;
            editTexts[currentIndex].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Uses the box's full length: one character moves focus forward and deleting
                    // to empty moves it back. E.g. typing in index 2 focuses index 3, and clearing
                    // index 2 focuses index 1; the last box never moves forward.
                    if (s.length() == 1 && currentIndex < editTexts.length - 1) {
                        editTexts[currentIndex + 1].requestFocus();
                    } else if (s.length() == 0 && currentIndex > 0) {
                        editTexts[currentIndex - 1].requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 输入时候重置输入框背景
                    resetEditTextBackground();
                    tv_error.setVisibility(View.GONE);

                    // 最后一个输入框输入了一个字符后登录
                    if (currentIndex == editTexts.length - 1 && s.length() == 1) {
                        String verificationCode = getVerificationCode();
                        login(verificationCode);
                    }
                }
            });
        }
    }

    /**
     * 登录
     */
    private void login(String verificationCode) {
        UtilSoftKeyboard.hide(editTexts[0]);
        ReqLogin.CodeBuilder codeBuilder = new ReqLogin.CodeBuilder();
        codeBuilder.setLoginName(phone);
        codeBuilder.setLoginCode(verificationCode);
        // The builder gets true when the last requested code type was "1".
        codeBuilder.setCodeType(TextUtils.equals("1", mCodeType));
        getViewModel(LoginCodeModel.class).login(codeBuilder.bulder());
    }

    private String getVerificationCode() {
        StringBuilder verificationCode = new StringBuilder();
        for (EditText editText : editTexts) {
            verificationCode.append(editText.getText().toString());
        }
        return verificationCode.toString();
    }

    @LiveDataMatch(tag = "发送验证码结果")
    public void onSendCodeRelust(boolean result, String message) {
        // On success the label shows the sent notice followed by the phone in #333333; on failure
        // it is cleared. codeUtil gets the result either way.
        CharSequence text = result ? new SpannableHepler("短信验证码已发送").append(new SpannableHepler.Txt(this.phone, "#333333")).builder() : "";
        tv_phone.setText(text);
        codeUtil.onSendCodeResult(result, message);
    }

    @LiveDataMatch(tag = "显示图片验证码")
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        // The entered image code is set on the same request object before it is sent.
        new ImageCodeDialog(this, phone, (dialog, imageCode) -> {
            reqSendCode.setImageCode(imageCode);
            getViewModel(LoginCodeModel.class).sendVerifyCode(reqSendCode);
        }).show();
    }

    @LiveDataMatch(tag = "登录成功 or 新设备认证提示")
    public void onLoginSuccess(ELogin eLogin) {
        // When the protocol flag is "1", login completes only after agreement; rejecting drops
        // "LOGIN_KEY" and stays here. The phone goes to "login_name_phone", a separate key from
        // the "login_name" used by account login.
        if (TextUtils.equals("1", eLogin.getReadProtocol())) {
            // 未同意用户协议
            new ProtocolDialog(this).setOnClickListener(new ProtocolDialog.ProtocolDialogOnClickListener() {
                @Override
                public void agree() {
                    AppCacheManager.putCache("login_name_phone", phone);
                    startToHomeOrToCarrier(eLogin);
                    finish();
                }

                @Override
                public void reject() {
                    AppCacheManager.removeCache("LOGIN_KEY");
                }
            }).show(this);
        } else {
            AppCacheManager.putCache("login_name_phone", phone);
            startToHomeOrToCarrier(eLogin);
            finish();
        }
    }

    @LiveDataMatch
    public void onGoSwitchUserType(ELogin eLogin) {
        UserSwitchUserTypeActivity.start(this);
        finish();
    }

    @LiveDataMatch(tag = "验证码错误")
    public void gotoSMSCodeError(String errorTxt) {
        tv_error.setText("验证码错误");
        tv_error.setVisibility(View.VISIBLE);
        // All six boxes get the error border until the next edit resets them.
        for (EditText editText : editTexts) {
            editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_error_border));
        }
    }

    private void startToHomeOrToCarrier(ELogin eLogin){
        String userType = eLogin.getUserType();
        String examineType = eLogin.getExamineType();
        // User types 7, 11 and 12 always go to UserRegisterChangeActivity. Types 2, 3 and 10 go
        // there only when examineType is "0" or "2", and everything else goes home; e.g. type "3"
        // with examineType "1" opens HomeActivity.
        if (Arrays.asList("7", "11", "12").contains(userType) || ((userType.equals("2") || userType.equals("3") || userType.equals("10")) && (examineType.equals("0") || examineType.equals("2")))) {
            UserRegisterChangeActivity.start(this);
        } else {
            HomeActivity.start(this);
        }
    }

    private void resetEditTextBackground(){
        for (EditText editText : editTexts) {
            editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_border));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.user_login_inputsms_activity;
    }
}
