/*
 * Runs the first registration step: the user enters a phone number, requests a verification code
 * through an image-code check, may add an invitation code, and taps Next to have the code checked.
 * VerificationCodeUtil drives the send-code and voice-code countdown views and calls back here for
 * the phone, messages and send requests. Both the send-code request and the Next button first
 * require the protocol box to be ticked, and a dialog offers to tick it. Requests go through
 * UserRegisterModel, and its results come back through the @LiveDataMatch methods, which move on
 * to step two, to login, or to the phone-exists screen.
 */
package com.zalravo.shipping.user.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.SpannableHepler;
import com.zalravo.comm.utils.VerificationCodeUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.ImageCodeDialog;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.dialog.ProtocolDialog;
import com.zalravo.shipping.user.login.UserLoginAccountActivity;
import com.zalravo.shipping.user.register.model.ReqRegisterCheckCode;
import com.zalravo.shipping.user.register.model.RspInvitation;
import com.zalravo.shipping.user.register.model.UserRegisterModel;
import com.zalravo.shipping.widget.ProtocolBottomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Also serves as the TextWatcher for both the phone and code fields, so afterTextChanged must tell
 * which one changed.
 */
public class UserRegisterOneActivity extends AbstractLifecycleActivity<UserRegisterModel> implements TextWatcher {

    /**
     * The userType extra is carried through to the check request and to step two, and the phone
     * extra only pre-fills the field.
     */
    public static void start(Context context, String userType, String phone) {
        Intent intent = new Intent(context, UserRegisterOneActivity.class);
        intent.putExtra("userType", userType);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    private EditText etPhone;
    private Button btNext;
    private ProtocolBottomView protocolView;
    private TextView tvInvitation;
    private EditText etInvitationCode;
    private EditText etCode;
    private RxTimeCountView tvTime;
    private LinearLayout lyVoice;
    private RxTimeCountView tvVoiceTime;

    private String userType;
    /**
     * Inviter id from the last invitation lookup, cleared to "" when the lookup finds nobody or
     * the code is too short, and passed to step two.
     */
    private String invitationUserId;
    private VerificationCodeUtil util;
    /**
     * Starts as "1" and is replaced by the type of each send-code request, so the check request
     * and step two use the type of the code last asked for.
     */
    private String codeType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        etPhone = findViewById(R.id.etPhone);
        btNext = findViewById(R.id.btNext);
        protocolView = findViewById(R.id.protocolView);
        protocolView.setViewContentV1();
        tvInvitation = findViewById(R.id.tvInvitation);
        etInvitationCode = findViewById(R.id.etInvitationCode);
        etCode = findViewById(R.id.etCode);
        tvTime = findViewById(com.zalravo.ui.R.id.tvTime);
        lyVoice = findViewById(com.zalravo.ui.R.id.lyVoice);
        tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime);
        // These listeners keep btNext and the send-code control in step with the field contents
        // from the first edit on.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        setListener();
        userType = getIntent().getStringExtra("userType");
        String phone = getIntent().getStringExtra("phone");
        // A pre-filled phone is used only if UtilTool accepts it as a mobile number, and otherwise
        // the field stays empty.
        if (!TextUtils.isEmpty(phone) && UtilTool.isMobile(phone)) {
            etPhone.setText(phone);
        }
        AppToolber appToolber = findViewById(com.zalravo.libtools.R.id.appToolber);
        appToolber.setLeftOnClickListener(v -> showExit());
        appToolber.setRightOnClickListener(v -> {
            UserLoginAccountActivity.start(this);
            finish();
        });
        etInvitationCode.setHint(new SpannableHepler().append(new SpannableHepler.Txt("(可不填)", "#333333")).append("邀请码").builder());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so leaving always goes through the confirmation
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On OK the user is sent to the account login screen and this step is finished, and otherwise
     * they stay here.
     */
    private void showExit() {
        DialogBuilder builder = new DialogBuilder();
        builder.setMessage("返回后注册将中断,是否确认返回？");
        builder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            UserLoginAccountActivity.start(this);
            finish();
        });
        showDialog(builder);
    }

    private void setListener() {
        // The util is built here, before the intent extras are read, because setting the phone
        // text in onCreate fires afterTextChanged, which calls util.setAbled.
        util = new VerificationCodeUtil("1", new VerificationCodeUtil.IOnCallback() {
            @Override
            public String getPhone() {
                return etPhone.getText().toString();
            }

            @Override
            public void showToast(CharSequence msg) {
                showDialogToast(msg.toString());
            }

            @Override
            public void onClickCode(ReqSendCode req) {
                // Without protocol consent no code is sent. On agree the same request carries on,
                // and on reject nothing is sent.
                if (!protocolView.getCheckState()) {
                    new ProtocolDialog(UserRegisterOneActivity.this).setOnClickListener(new ProtocolDialog.ProtocolDialogOnClickListener() {
                        @Override
                        public void agree() {
                            protocolView.setCheckState(true);
                            // Type and platform are set before the image check so the request that
                            // is finally sent carries them.
                            codeType = req.getType();
                            req.setPlateFormType("0");
                            getViewModel(UserRegisterModel.class).showImageVerifyCode(req);
                        }

                        @Override
                        public void reject() {
                            protocolView.setCheckState(false);
                        }
                    }).show(UserRegisterOneActivity.this);
                    return;
                }
                codeType = req.getType();
                req.setPlateFormType("0");
                getViewModel(UserRegisterModel.class).showImageVerifyCode(req);
            }
        }).build(tvTime, tvVoiceTime, lyVoice);
        // throttleFirst drops taps within one second of an accepted tap, so a double tap sends one
        // check request.
        putDisposable(RxView.clicks(btNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!protocolView.getCheckState()) {
                        new ProtocolDialog(this).setOnClickListener(new ProtocolDialog.ProtocolDialogOnClickListener() {
                            @Override
                            public void agree() {
                                protocolView.setCheckState(true);
                                doRegister();
                            }

                            @Override
                            public void reject() {
                                protocolView.setCheckState(false);
                            }
                        }).show(UserRegisterOneActivity.this);
                        return;
                    }
                    doRegister();
                }));
        // Each invitation code is looked up only after typing has paused for one second. The
        // debounced value arrives off the main thread, so observeOn is needed before touching the
        // views.
        putDisposable(RxTextView.textChanges(etInvitationCode)
                .debounce(1000, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cs -> {
                    // Codes under six characters never hit the network. For example, "12345" just
                    // clears the inviter label and id.
                    if (TextUtils.isEmpty(cs) || cs.length() < 6) {
                        tvInvitation.setText("");
                        invitationUserId = "";
                    } else {
                        getViewModel(UserRegisterModel.class).queryInvitation(String.valueOf(cs));
                    }
                }));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable et) {
        // The phone branch runs only for edits to etPhone, while the button update below runs for
        // edits to either field.
        if (et == etPhone.getText()) {
            String phone = et.toString();
            // Reaching 11 characters enables sending a code and moves focus to the code field, and
            // anything shorter disables sending again.
            if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                String code = etCode.getText().toString();
                etCode.requestFocus();
                // Puts the cursor after the last character. For example, "1234" puts it at 4 and
                // an empty field puts it at 0.
                etCode.setSelection(TextUtils.isEmpty(code) ? 0 : code.length());
                util.setAbled(true);
            } else {
                util.setAbled(false);
            }
        }
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Next is enabled only when both fields have text, and doRegister still checks length and
        // the invitation code.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            btNext.setEnabled(false);
        } else {
            btNext.setEnabled(true);
        }
    }

    private void doRegister() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showDialogToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showDialogToast("请输入验证码");
            return;
        }
        // The code must have at least six characters, so "12345" is rejected before any request.
        if (code.length() < 6) {
            showDialogToast("验证码不足六位");
            return;
        }
        String invitationCode = etInvitationCode.getText().toString();
        String tvInvitation = this.tvInvitation.getText().toString();
        // A typed invitation code with an empty inviter label means the lookup found no inviter,
        // so registration is blocked until the code is fixed or removed.
        if (!TextUtils.isEmpty(invitationCode) && TextUtils.isEmpty(tvInvitation)) {
            showDialogToast("邀请码不正确，请重新输入！");
            return;
        }
        ReqRegisterCheckCode reqCode = new ReqRegisterCheckCode();
        reqCode.setMobile(phone);
        reqCode.setModuleType("1");
        reqCode.setVerifyCode(code);
        // Sends the type of the code the user last requested, so the server checks it against the
        // right channel.
        reqCode.setVerifyCodeType(codeType);
        reqCode.setUserType(userType);
        getViewModel(UserRegisterModel.class).checkVerifyCode(reqCode);
    }

    /*
     * ==========================  LiveData Data Match ==============================
     * */

    @LiveDataMatch(tag = "发送验证码结果")
    public void onSendCodeRelust(boolean result, String msg) {
        // Passes the send result to the util, which manages the countdown and any message.
        util.onSendCodeResult(result, msg);
    }

    @LiveDataMatch(tag = " 验证验证码")
    public void onCheckVerifyCodeSuccess() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String invitationCode = etInvitationCode.getText().toString();
        // invitationUserId may be null here if no lookup or clear has run, and the raw invitation
        // code is passed alongside it.
        UserRegisterTwoActivity.start(this, phone, userType, invitationUserId, invitationCode, codeType, code);
        finish();
    }

    @LiveDataMatch(tag = "显示图片验证码")
    public void onShowImageVerifyCode(ReqSendCode req) {
        String phone = etPhone.getText().toString();
        new ImageCodeDialog(this, phone, new ImageCodeDialog.CodeCallback() {

            @Override
            public void onClickCode(ImageCodeDialog dialog, String code) {
                // The image code is added to the same request built in onClickCode, so type and
                // platform are kept when the code is sent.
                req.setImageCode(code);
                getViewModel(UserRegisterModel.class).sendVerifyCode(req);
            }
        }).show();
    }

    @LiveDataMatch(tag = "查询邀请人成功")
    public void onInvitationInfoSuccess(RspInvitation invitation) {
        // An empty salesman id counts as no inviter, so clearing the label makes doRegister reject
        // the typed code.
        if (TextUtils.isEmpty(invitation.getSalesmanUserId())) {
            tvInvitation.setText("");
            invitationUserId = "";
        } else {
            tvInvitation.setText("邀请人手机号码后四位:" + invitation.getSalesmanMobile());
            invitationUserId = invitation.getSalesmanUserId();
        }
    }

    @LiveDataMatch(tag = "账号已注册，进入登录")
    public void onloginUI() {
        UserLoginAccountActivity.start(this);
        finish();
    }

    @LiveDataMatch(tag = "提示")
    public void onPhoneExist(String phone) {
        // Closes this step so back does not return to a registration the server refused for this
        // phone.
        UserRegisterPhoneExitActivity.start(this, phone);
        finish();
    }
}
