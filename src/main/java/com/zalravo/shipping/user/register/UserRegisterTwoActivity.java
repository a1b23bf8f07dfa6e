/*
 * Second registration step: takes the phone, user type, verify code and optional invitation data
 * from the starting intent, and collects the new password twice. Values gather in one
 * ReqRegisterMember field: intent data in onCreate, location when the view model posts
 * onAreaCodeByAddressSuccess, and the password in doRegister just before the view model's register
 * call. The view model answers through @LiveDataMatch methods whose names match the keys it passes
 * to setValue, and onRegisterSuccess then opens the success screen. Leaving by the back key or the
 * toolbar goes to the login screen and finishes this one.
 */
package com.zalravo.shipping.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.CommUtils;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.x5.X5WebActivity;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.login.PwdUtilKt;
import com.zalravo.shipping.user.login.UserLoginAccountActivity;
import com.zalravo.shipping.user.register.model.ELocationCity;
import com.zalravo.shipping.user.register.model.ReqRegisterMember;
import com.zalravo.shipping.user.register.model.UserRegisterModel;
import com.zalravo.shipping.widget.ProtocolBottomView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */
public class UserRegisterTwoActivity extends AbstractLifecycleActivity<UserRegisterModel> implements View.OnClickListener {


    /**
     * Packs the six values as string extras under the keys onCreate reads back: codeType and code
     * become the verify-code fields, and invitationUserId and invitationCode become the optional
     * invitation.
     */
    public static void start(Context context,
                             String phone,
                             String userType,
                             String invitationUserId,
                             String invitationCode,
                             String codeType,
                             String code) {
        Intent intent = new Intent(context, UserRegisterTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("userType", userType);
        intent.putExtra("invitationUserId", invitationUserId);
        intent.putExtra("invitationCode", invitationCode);
        intent.putExtra("codeType", codeType);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Shared by onCreate, the location callback and doRegister; its serial number is read again on
     * success.
     */
    ReqRegisterMember registerMember = new ReqRegisterMember();

    private EditText etPwd;
    private ImageView tvOneLook;

    private EditText etPwdTwo;
    private ImageView tvTwoLook;
    private Button btOK;
    private ProtocolBottomView protocolView;

    /**
     * Kept after doRegister so onRegisterSuccess can hand the entered password to the success
     * screen.
     */
    public String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_two_activity);
        UtilStatus.initStatus(this, -1);
        etPwd = findViewById(R.id.etPwd);
        tvOneLook = findViewById(R.id.tvOneLook);
        etPwdTwo = findViewById(R.id.etPwdTwo);
        tvTwoLook = findViewById(R.id.tvTwoLook);
        btOK = findViewById(R.id.btOK);
        protocolView = findViewById(R.id.protocolView);
        protocolView.setViewContentV1();
        // Must follow the findViewById calls, since setListener subscribes to these views.
        setListener();

        registerMember.setSerialNumber(getIntent().getStringExtra("phone"));
        registerMember.setUserType(getIntent().getStringExtra("userType"));
        registerMember.setVerifyCode(getIntent().getStringExtra("code"));
        registerMember.setVerifyCodeType(getIntent().getStringExtra("codeType"));

        String invitationUserId = getIntent().getStringExtra("invitationUserId");
        // Invitation fields are set only when an inviter user id arrived; an invite code without a
        // user id is ignored, and ifHaveRole then stays unset.
        if (!TextUtils.isEmpty(invitationUserId)) {
            registerMember.setSalesmanUserId(invitationUserId);
            registerMember.setInviteCode(getIntent().getStringExtra("invitationCode"));
            registerMember.setIfHaveRole("1");
        }

        ((AppToolber) findViewById(com.zalravo.libtools.R.id.appToolber)).setRightOnClickListener(v -> {
            // The toolbar's right action leaves for the login screen at once, without the
            // confirmation the back key shows.
            UserLoginAccountActivity.start(UserRegisterTwoActivity.this);
            finish();
        });

        // Starts the location lookup whose result comes back through onAreaCodeByAddressSuccess;
        // until then the request's location fields stay unset.
        getViewModel().initLocation(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvOneLook) {
            // The helper's boolean result picks the open or closed eye icon for that field.
            boolean show = CommUtils.lookEditPassWord(etPwd);
            tvOneLook.setImageResource(show ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        } else if (v == tvTwoLook) {
            boolean show = CommUtils.lookEditPassWord(etPwdTwo);
            tvTwoLook.setImageResource(show ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        }
    }

    private void setListener() {
        // Both text streams emit their current text on subscribe, so the button starts disabled
        // while the fields are empty, and it is enabled only while both fields hold text.
        putDisposable(
                Observable.combineLatest(
                        RxTextView.textChanges(etPwd),
                        RxTextView.textChanges(etPwdTwo),
                        (CharSequence pwd, CharSequence pwdTwo) -> TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdTwo)
                ).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        btOK.setEnabled(!aBoolean);
                    }
                })
        );
        putDisposable(
                RxView.clicks(btOK).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    doRegister();
                })
        );

        tvOneLook.setOnClickListener(this);
        tvTwoLook.setOnClickListener(this);
    }

    private void doRegister() {
        // Checks run in order and stop at the first failure: empty password, empty confirmation,
        // mismatch, then strength. For example, abc123 against abc124 shows the mismatch dialog
        // and sends nothing.
        password = etPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showDialogToast("请输入密码");
            return;
        }
        String passwordTwo = etPwdTwo.getText().toString();
        if (TextUtils.isEmpty(passwordTwo)) {
            showDialogToast("请输入确认密码");
            return;
        }

        if (!TextUtils.equals(passwordTwo, password)) {
            showDialogToast("两次密码不一致,请重新输入");
            return;
        }
        if (!PwdUtilKt.checkPwdRobustness(password)) {
            PwdUtilKt.showChecckPwdDialog(this);
            return;
        }

        registerMember.setUserPassword(password);
        getViewModel().register(registerMember);

    }

    /**
     * 协议
     */
    public void onClickAgreement(View view) {
        // Both links open a web page whose address is the configured web base URL plus a fixed
        // path.
        X5WebActivity.startContentUI(this, "示例物流服务协议", HttpURLConfig.getWebUrl() + "mms-app/h5/acceptChk");
    }

    /**
     * 规则
     */
    public void onClickRule(View view) {
        X5WebActivity.startContentUI(this, "示例物流平台交易规则", HttpURLConfig.getWebUrl() + "mms-app/h5/acceptChk1");
    }

    @LiveDataMatch
    public void onAreaCodeByAddressSuccess(ELocationCity city) {
        // Copies the server's codes and names into the request, together with the coordinates the
        // model put in from the device fix.
        registerMember.setLatitude(city.getLatitude());
        registerMember.setLongitude(city.getLongitude());

        registerMember.setProvinceCode(city.getProCode());
        registerMember.setRegisterProvince(city.getProNm());
        registerMember.setCityCode(city.getCityCode());
        registerMember.setRegisterCity(city.getCityNm());
        registerMember.setAreaCode(city.getAreaCode());
        registerMember.setRegisterArea(city.getAreaNm());
    }

    @LiveDataMatch
    public void onRegisterSuccess() {
        // Passes the phone number and the password kept from doRegister, then closes this step.
        UserRegisterSuccessActivity.start(this, registerMember.getSerialNumber(), password);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not closed directly and the
        // dialog decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExit() {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setMessage("返回后注册将中断,是否确认返回？");
        // Confirming dismisses the dialog, opens login and finishes this step.
        dialogBuilder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            UserLoginAccountActivity.start(UserRegisterTwoActivity.this);
            finish();
        });
        showDialog(dialogBuilder);
    }
}
