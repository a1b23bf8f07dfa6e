/*
 * Second step of changing the password: receives the verification code already entered, its type
 * and the phone from the previous screen, collects the new password twice and asks the view model
 * to save it. The confirm button is enabled only while both fields have text. On click the input
 * is checked for emptiness, equality and strength, in that order, before a request with module
 * type "3" is built. Back asks for confirmation before leaving, and a successful save shows a
 * non-cancelable dialog that finishes the screen and calls the application's onLoseToken.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.CommUtils;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.info.model.UserPasswordModel;
import com.zalravo.shipping.user.login.PwdUtilKt;
import com.zalravo.shipping.user.login.model.ReqPassword;

public class UserEditPasswordTwoctivity extends AbstractLifecycleActivity<UserPasswordModel> implements TextWatcher, View.OnClickListener {

    /**
     * The three values travel as intent extras under the keys read back in onCreate; a missing
     * extra reads as null.
     */
    public static void start(Context context, String verifyCode, String verifyCodeType, String phone) {
        Intent intent = new Intent(context, UserEditPasswordTwoctivity.class);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("verifyCodeType", verifyCodeType);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    String verifyCode;
    String verifyCodeType;
    String phone;

    private EditTextCloseView etPwd;
    private EditTextCloseView etPwd2;
    private ImageView tvLook;
    private ImageView tvLook2;
    private Button btOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_password_two_activity);
        UtilStatus.initStatus(this, Color.WHITE);

        verifyCode = getIntent().getStringExtra("verifyCode");
        verifyCodeType = getIntent().getStringExtra("verifyCodeType");
        phone = getIntent().getStringExtra("phone");

        etPwd = findViewById(R.id.etPwd);
        tvLook = findViewById(R.id.tvLook);
        etPwd2 = findViewById(R.id.etPwd2);
        tvLook2 = findViewById(R.id.tvLook2);
        btOK = findViewById(R.id.btOK);

        // Both fields share one watcher, so afterTextChanged rechecks both contents whichever one
        // changed.
        etPwd.addTextChangedListener(this);
        etPwd2.addTextChangedListener(this);

        tvLook.setOnClickListener(this);
        tvLook2.setOnClickListener(this);

        putDisposable(UtilRxView.clicks(btOK, 1000, new IResultSuccess() {
            @Override
            public void onSuccess(Object o) throws Exception {
                UtilSoftKeyboard.hide(btOK);

                // Emptiness is checked again on click, although the button state already depends
                // on it.
                String pwd1 = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd1)) {
                    showDialogToast("请输入密码");
                    return;
                }

                String pwd2 = etPwd2.getText().toString();
                if (TextUtils.isEmpty(pwd2)) {
                    showDialogToast("请输入确认密码");
                    return;
                }

                // TextUtils.equals compares the contents, e.g. "abc123" and "abc123" pass, while
                // "abc123" and "abc124" show the mismatch toast.
                if (!TextUtils.equals(pwd2, pwd1)) {
                    showDialogToast("两次密码不一致,请重新输入");
                    return;
                }

                // PwdUtilKt judges strength; a weak password only shows its dialog and sends
                // nothing.
                if (!PwdUtilKt.checkPwdRobustness(pwd1)) {
                    PwdUtilKt.showChecckPwdDialog(UserEditPasswordTwoctivity.this);
                    return;
                }

                ReqPassword reqPassword = new ReqPassword();
                reqPassword.setNewPwd(etPwd.getText().toString());
                reqPassword.setVerifyCode(verifyCode);
                reqPassword.setVerifyCodeType(verifyCodeType);
                reqPassword.setModuleType("3");
                // The request carries the code from the previous step, not one entered here, and
                // buildEidtPassword receives the phone.
                getViewModel().savePassword(reqPassword.buildEidtPassword(phone));
            }
        }));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*返回键按下时，先确认是否放弃修改密码*/
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            {
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.setTitle("提示");
                dialogBuilder.setMessage("确定放弃修改密码？");
                dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                showDialog(dialogBuilder);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @LiveDataMatch(tag = "修改密码成功")
    public void onSaveSuccess(String msg) {
        {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage("密码修改成功,请重新登录!");
            dialogBuilder.setHideCancel(true);
            // Cancel is hidden and the dialog is not cancelable, so the user has to confirm.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    // Dismisses and finishes, then calls the application's onLoseToken with two
                    // empty strings, in line with the message asking the user to log in again.
                    dialog.dismiss();
                    finish();
                    ((ZczyApplication) AppCacheManager.getApplication()).onLoseToken("", "");
                }
            });
            showDialog(dialogBuilder);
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
        // The button is enabled only when both fields have text, e.g. "abc" and "" keep it
        // disabled.
        if (!TextUtils.isEmpty(etPwd.getText().toString()) && !TextUtils.isEmpty(etPwd2.getText().toString())) {
            btOK.setEnabled(true);
        } else {
            btOK.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (tvLook == v) {
            // The boolean returned for the field chooses between the look_ok and look_no icons.
            boolean onLook = CommUtils.lookEditPassWord(etPwd);
            tvLook.setImageResource(onLook ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        } else if (tvLook2 == v) {
            boolean onLook = CommUtils.lookEditPassWord(etPwd2);
            tvLook2.setImageResource(onLook ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        }
    }
}
