/*
 * Runs the second step of password recovery. The user types a new password twice, and it is saved
 * together with the phone, verification code and code type handed over by UserForgetActivity. Both
 * password fields share one watcher that enables Next only when both are non-empty. The click
 * handler then checks presence, equality and strength before it builds a ReqPassword and calls
 * ForgetModel.save. The success event shows a dialog that cannot be dismissed without confirming
 * and leads back to login. Abandoning through back or the toolbar also returns to login, prefilled
 * with the phone.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.CommUtils;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.login.model.ForgetModel;
import com.zalravo.shipping.user.login.model.ReqPassword;

public class UserForgetTwoActivity extends AbstractLifecycleActivity<ForgetModel> implements View.OnClickListener, TextWatcher {

    private EditText etPwd;
    private ImageView tvLook;
    private EditText etPwd2;
    private ImageView tvLook2;
    private Button btNext;

    private AppToolber appToolber;
    /**
     * Extras from startUI, read at the start of initView. The Next handler uses all three to build
     * the save request.
     */
    String phone;
    String type;
    String code;
    private ImageView ivCallPhone;

    /**
     * These extra keys must match the ones read in initView, or the fields arrive null.
     */
    public static void startUI(Context context, String phone, String code, String type) {
        Intent intent = new Intent(context, UserForgetTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_forget_two_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        etPwd = findViewById(R.id.et_pwd);
        tvLook = findViewById(R.id.tv_look);
        etPwd2 = findViewById(R.id.et_pwd2);
        tvLook2 = findViewById(R.id.tv_look2);
        btNext = findViewById(R.id.bt_next);
        ivCallPhone = findViewById(R.id.iv_callPhone);
        ivCallPhone.setOnClickListener(this);
        tvLook.setOnClickListener(this);
        tvLook2.setOnClickListener(this);
        etPwd.addTextChangedListener(this);
        etPwd2.addTextChangedListener(this);
        appToolber = findViewById(com.zalravo.libtools.R.id.appToolber);
        appToolber.setLeftOnClickListener(this);
        putDisposable(UtilRxView.clicks(btNext, 1000, new IResultSuccess<Object>() {
            @Override
            public void onSuccess(Object o) throws Exception {
                UtilSoftKeyboard.hide(btNext);
                String pwd = etPwd.getText().toString();
                // The checks run in order and stop at the first failure: empty password, empty
                // confirmation, mismatch, then strength. For example, "abc" and "abd" report the
                // mismatch before strength is ever checked.
                if (TextUtils.isEmpty(pwd)) {
                    showDialogToast("请输入密码");
                    return;
                }
                String pwd2 = etPwd2.getText().toString();
                if (TextUtils.isEmpty(pwd2)) {
                    showDialogToast("请输入确认密码");
                    return;
                }
                if (!TextUtils.equals(pwd2, pwd)) {
                    showDialogToast("两次密码不一致,请重新输入");
                    return;
                }
                // Strength rules live in PwdUtilKt. A password that fails only shows its dialog
                // and sends nothing.
                if (!PwdUtilKt.checkPwdRobustness(pwd)){
                    PwdUtilKt.showChecckPwdDialog(UserForgetTwoActivity.this);
                    return;
                }
                ReqPassword requestPassword = new ReqPassword();
                requestPassword.setModuleType("3");
                requestPassword.setVerifyCode(code);
                requestPassword.setVerifyCodeType(type);
                requestPassword.setNewPwd(pwd);
                // The phone is added through buildForgetPassword rather than a setter. Module type
                // "3" matches the one used when the code was checked.
                getViewModel().save(requestPassword.buildForgetPassword(phone));
            }
        }));
    }


    @Override
    public void onClick(View v) {
        if (v == tvLook) {
            // lookEditPassWord returns whether the field now shows clear text, and the eye icon
            // follows that state. Each icon toggles only its own field.
            boolean isShowPsd = CommUtils.lookEditPassWord(etPwd);
            tvLook.setImageResource(isShowPsd ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        } else if (v == tvLook2) {
            boolean isShowPsd2 = CommUtils.lookEditPassWord(etPwd2);
            tvLook2.setImageResource(isShowPsd2 ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        }

        if (v == appToolber.getTvLeft()) {
            DialogBuilder builder = new DialogBuilder();
            builder.setTitle("提示");
            builder.setMessage("确定放弃找回密码？");
            builder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Abandoning returns to login with the phone, so the login screen can prefill
                    // it.
                    UserLoginAccountActivity.start(UserForgetTwoActivity.this, phone);
                    finish();
                }
            });
            showDialog(builder);
        }
         else if (v == ivCallPhone) {
            PhoneUtil.callPhone(this,"400-000-0000");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the same confirmation as the toolbar. Returning true stops the system from
        // closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogBuilder builder = new DialogBuilder();
            builder.setTitle("提示");
            builder.setMessage("确定放弃找回密码？");
            builder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    UserLoginAccountActivity.start(UserForgetTwoActivity.this, phone);
                    finish();
                }
            });
            showDialog(builder);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String pwd = etPwd.getText().toString();
        String pwd2 = etPwd2.getText().toString();
        // Only emptiness gates Next; equality and strength are checked on click.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            btNext.setEnabled(false);
        } else {
            btNext.setEnabled(true);
        }
    }

    @LiveDataMatch(tag = "找回密码成功")
    public void onSaveSuccess(String s) {
        DialogBuilder builder = new DialogBuilder();
        builder.setMessage("密码修改成功");
        builder.setCancelable(false);
        builder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                dialog.dismiss();
                UserLoginAccountActivity.start(UserForgetTwoActivity.this);
                finish();
            }
        });
        showDialog(builder);
    }

    @LiveDataMatch
    public void onPhoneSuccess(String phone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
