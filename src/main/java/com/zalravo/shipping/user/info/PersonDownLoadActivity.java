/*
 * First step of the personal-data download flow: the user proves control of the logged-in mobile
 * number with an SMS or voice code before moving on to PersonDownLoadTwoActivity. The phone comes
 * from the stored login. VerificationCodeUtil drives the countdown views and asks for an image
 * code, and the view model sends and checks codes and reports back through the tagged handlers
 * below. verifyCodeType holds the kind of code last requested and is sent with the check; it stays
 * "1" until a code is requested.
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

public class PersonDownLoadActivity extends AbstractLifecycleActivity<UserPasswordModel> implements TextWatcher {

    private EditTextCloseView etPwd;

    private Button btLogin;

    private TextView tvPhone;

    private RxTimeCountView tvTime;
    private LinearLayout lyVoice;
    private RxTimeCountView tvVoiceTime;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a context that is not an activity.
     */
    public static void startUI(Context context) {
        Intent intent = new Intent(context, PersonDownLoadActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    String verifyCodeType = "1";

    VerificationCodeUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_download_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        tvPhone = findViewById(R.id.tvPhone);
        etPwd = findViewById(R.id.etPwd);
        // The countdown and voice views take their ids from the shared ui module's R, not this
        // app's R.
        tvTime = findViewById(com.zalravo.ui.R.id.tvTime);
        lyVoice = findViewById(com.zalravo.ui.R.id.lyVoice);
        tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime);
        btLogin = findViewById(R.id.btLogin);

        // The activity watches the code field itself, so afterTextChanged can toggle the confirm
        // button.
        etPwd.addTextChangedListener(this);

        ELogin eLogin = CommServer.getUserServer().getLogin();
        if (eLogin != null) {
            phone = eLogin.getMobile();
            // Shows the number masked, e.g. 13812345678 becomes 138****5678, and an empty number
            // shows blank; phone keeps the full number for the requests.
            tvPhone.setText(TextUtils.isEmpty(eLogin.getMobile()) ? "" : eLogin.getMobile().substring(0, 3) + "****" + eLogin.getMobile().substring(7, 11));
        }

        // The callback supplies the current phone on demand. onClickCode stores the chosen code
        // type before the view model shows the image-code dialog.
        util = new VerificationCodeUtil("0", new VerificationCodeUtil.IOnCallback() {
            @Override
            public String getPhone() {
                return phone;
            }

            @Override
            public void onClickCode(ReqSendCode reqSendCode) {
                verifyCodeType = reqSendCode.getType();
                getViewModel().showImageVerifyCode(reqSendCode);
            }

            @Override
            public void showToast(CharSequence msg) {
                showDialogToast(msg.toString());
            }
        }).build(tvTime, tvVoiceTime, lyVoice);

        putDisposable(UtilRxView.clicks(btLogin, 1000, new IResultSuccess() {
            @Override
            public void onSuccess(Object o) throws Exception {
                UtilSoftKeyboard.hide(btLogin);

                String pwd = etPwd.getText().toString();
                // Only the length is checked here: a code shorter than six characters gets a
                // toast, and no request is made.
                if (pwd.length() < 6) {
                    showDialogToast("请输入6位验证码");
                    return;
                }

                ReqCheckCode reqCheckCode = new ReqCheckCode();
                reqCheckCode.setVerifyCodeType(verifyCodeType);
                reqCheckCode.setVerifyCode(pwd);
                reqCheckCode.setMobile(phone);
                // Module type "0" matches the one given to VerificationCodeUtil above.
                reqCheckCode.setModuleType("0");
                getViewModel().checkVerifyCode(reqCheckCode);
            }
        }));
    }

    @LiveDataMatch(tag = "发送验证码成功")
    public void onSendCodeSuccess(boolean isFinish, String phone) {
        util.onSendCodeResult(isFinish, phone);
    }

    String phone;

    @LiveDataMatch(tag = "显示图片验证码")
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        // The dialog's callback copies the entered image code into the same request and sends it,
        // so on this path the SMS or voice code is requested only after an image code is given.
        ImageCodeDialog dialog = new ImageCodeDialog(this, phone, (codeDialog, imageCode) -> {
            reqSendCode.setImageCode(imageCode);
            getViewModel().sendVerifyCode(reqSendCode);
        });
        dialog.show();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text enables the button; the six-character rule is enforced on click.
        btLogin.setEnabled(!TextUtils.isEmpty(s.toString()));
    }


    @LiveDataMatch(tag = "验证码验证成功")
    public void onCheckSuccess() {
        // When the check passes, the next step opens and this screen closes, so back does not
        // return to code entry.
        PersonDownLoadTwoActivity.start(this);
        finish();
    }

    @LiveDataMatch(tag = "提示")
    public void goHomeActivity(String message) {
        showDialogToast(message);
    }
}
