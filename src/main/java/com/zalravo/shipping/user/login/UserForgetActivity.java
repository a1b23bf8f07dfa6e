/*
 * Runs the first step of password recovery. The user enters a phone number, solves an image code
 * to request a verification code, then enters that code. ForgetModel checks the code before the
 * flow moves on to UserForgetTwoActivity. VerificationCodeUtil owns the SMS and voice countdown
 * views, and it calls back into this activity for the phone number and the image-code step. View
 * model results arrive in the LiveDataMatch-annotated methods, which open the image dialog, pass
 * send results to the util or advance the flow. codeType is the shared state: it is set when a
 * code is requested, then sent with the check and handed to the next screen.
 */
package com.zalravo.shipping.user.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.data.request.ReqCheckCode;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.utils.VerificationCodeUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.ImageCodeDialog;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.login.model.ForgetModel;

public class UserForgetActivity extends AbstractLifecycleActivity<ForgetModel> implements View.OnClickListener, TextWatcher {

    private AppToolber mAppToolber;

    private EditTextCloseView etPhone;
    private EditTextCloseView etCode;
    private RxTimeCountView tvTime;
    private RxTimeCountView tvVoiceTime;
    private LinearLayout llVoice;
    private Button btNext;

    private VerificationCodeUtil util;
    /**
     * Starts as "1" and is replaced by the type of the last requested code. If the user checks a
     * code without requesting one, "1" is sent.
     */
    private String codeType = "1";

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UserForgetActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_forget_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        tvTime = findViewById(com.zalravo.ui.R.id.tvTime);
        tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime);
        llVoice = findViewById(R.id.llVoice);
        btNext = findViewById(R.id.btNext);
        mAppToolber = findViewById(com.zalravo.libtools.R.id.appToolber);

        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);

        // Module type "3" is also set on the check request built below, so both requests use the
        // same module.
        util = new VerificationCodeUtil("3", new VerificationCodeUtil.IOnCallback() {
            @Override
            public String getPhone() {
                return etPhone.getText().toString();
            }

            @Override
            public void onClickCode(ReqSendCode code) {
                // Stored before the image-code step so that the later check uses the same type the
                // code was requested with.
                codeType = code.getType();
                getViewModel().showImageVerifyCode(code);
            }

            @Override
            public void showToast(CharSequence msg) {
                showDialogToast(msg.toString());
            }
        }).build(tvTime, tvVoiceTime, llVoice);
        mAppToolber.setLeftOnClickListener(this);
        putDisposable(UtilRxView.clicks(btNext, 1000, new IResultSuccess<Object>() {
            @Override
            public void onSuccess(Object o) throws Exception {
                UtilSoftKeyboard.hide(btNext);
                String code = etCode.getText().toString();
                // Only a minimum of 6 characters is enforced here. Next is already enabled for
                // shorter input, so "1234" enables Next but is rejected with this toast.
                if (code.length() < 6) {
                    showDialogToast("请输入6位验证码");
                    return;
                }
                ReqCheckCode reqCheckCode = new ReqCheckCode();
                reqCheckCode.setVerifyCodeType(codeType);
                reqCheckCode.setVerifyCode(code);
                reqCheckCode.setMobile(etPhone.getText().toString());
                reqCheckCode.setModuleType("3");
                getViewModel().checkVerifyCode(reqCheckCode);
            }
        }));

        // Set after the watchers are attached, so afterTextChanged runs. If the passed number has
        // 11 or more characters, code sending is enabled right away.
        etPhone.setText(getIntent().getStringExtra("phone"));

    }

    public void onClickPhone(View v) {
        PhoneUtil.callPhone(this, "400-000-0000");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted with a confirmation dialog. Returning true blocks the default close,
        // so the user can only leave through the dialog, which reopens login and then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogBuilder builder = new DialogBuilder();
            builder.setTitle("提示");
            builder.setMessage("确定放弃找回密码？");
            builder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    UserLoginAccountActivity.start(UserForgetActivity.this);
                    finish();
                }
            });
            showDialog(builder);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Shows the same confirmation as the back key when the toolbar's left view is tapped;
        // other clicks are ignored.
        if (v == mAppToolber.getTvLeft()) {
            DialogBuilder builder = new DialogBuilder();
            builder.setTitle("提示");
            builder.setMessage("确定放弃找回密码？");
            builder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    UserLoginAccountActivity.start(UserForgetActivity.this);
                    finish();
                }
            });
            showDialog(builder);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so an identity comparison on the Editable tells which
        // one changed. At 11 or more phone characters, sending is enabled and focus moves to the
        // code field with the cursor at the end of any existing code. Below 11, sending is
        // disabled.
        if (s == etPhone.getText()) {
            String phone = s.toString();
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                util.setAbled(false);
            } else {
                String code = etCode.getText().toString();
                etCode.requestFocus();//设置焦点
                etCode.setSelection(TextUtils.isEmpty(code) ? 0 : code.length());
                util.setAbled(true);
            }
        }

        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Next depends on both fields whichever one changed. Length rules are left to the click
        // handler.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            btNext.setEnabled(false);
        } else {
            btNext.setEnabled(true);
        }
    }

    @LiveDataMatch(tag = "显示图片验证码")
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        String phone = etPhone.getText().toString();
        new ImageCodeDialog(this, phone, (dialog, imgCode) -> {
            reqSendCode.setImageCode(imgCode);
            getViewModel().sendVerifyCode(reqSendCode);
        }).show();
    }

    @LiveDataMatch(tag = "验证码验证成功")
    public void onCheckSuccess() {
        // Hands phone, code and codeType to the next step, which sends them again when saving the
        // new password. This screen finishes, so it is not left underneath.
        String code = etCode.getText().toString();
        UserForgetTwoActivity.startUI(this, etPhone.getText().toString(), code, codeType);
        finish();
    }

    @LiveDataMatch(tag = "发送验证码结果")
    public void onSendCode(boolean result, String msg) {
        // Passes the send outcome and message to the util, which owns the countdown views.
        util.onSendCodeResult(result, msg);
    }


    @LiveDataMatch
    public void onPhoneSuccess(String phone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
