/*
 * Collects a new password twice for the member whose phone, ID card, real name and user ID are
 * passed to start, and submits it through AccountModel.setNewPassword. start stores the four
 * values as extras, onCreate copies them into the shared reqPwdMember, and the OK-button handler
 * adds the password only once both fields are non-empty and equal. The model's success result
 * arrives in setNewPasswordSuccess, which opens AccountSuccessActivity with the same phone and
 * closes this screen. The two eye icons toggle visibility for their own field.
 */
package com.zalravo.shipping.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AOrderServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.CommUtils;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.account.model.AccountModel;
import com.zalravo.shipping.user.account.req.ReqPwdMember;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AccountSetPwdActivity extends AbstractLifecycleActivity<AccountModel> implements View.OnClickListener {

    /**
     * The extra keys here must match the getStringExtra keys read in onCreate; the uID argument is
     * stored under "userId".
     */
    public static void start(Context context,String phone,String idCard,String realName ,String uID) {
        Intent intent = new Intent(context, AccountSetPwdActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("idCard",idCard);
        intent.putExtra("realName",realName);
        intent.putExtra("userId",uID);
        context.startActivity(intent);
    }

    private EditText etPwd;
    private ImageView tvOneLook;
    private EditText etPwdTwo;
    private ImageView tvTwoLook;
    private Button btOK;

    /**
     * Request filled in over the screen's lifetime: identity fields in onCreate and the password
     * on submit. Its phone is reused to open the success screen.
     */
    ReqPwdMember reqPwdMember = new ReqPwdMember();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setpwd_activity);
        UtilStatus.initStatus(this, -1);
        etPwd = findViewById(R.id.etPwd);
        tvOneLook = findViewById(R.id.tvOneLook);
        etPwdTwo = findViewById(R.id.etPwdTwo);
        tvTwoLook = findViewById(R.id.tvTwoLook);
        btOK = findViewById(R.id.btOK);
        setListener();

        // getStringExtra returns null for a missing extra, so an absent value leaves that request
        // field null; nothing here checks for it.
        reqPwdMember.setNewMobile(getIntent().getStringExtra("phone"));
        reqPwdMember.setRealName(getIntent().getStringExtra("realName"));
        reqPwdMember.setIdCard(getIntent().getStringExtra("idCard"));
        reqPwdMember.setUserId(getIntent().getStringExtra("userId"));
    }

    @Override
    public void onClick(View v) {
        if (v == tvOneLook) {
            // The returned flag picks the icon: true shows the "look ok" image and false shows the
            // "look no" one.
            boolean lookEditPassWord = CommUtils.lookEditPassWord(etPwd);
            tvOneLook.setImageResource(lookEditPassWord ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        } else if (v == tvTwoLook) {
            boolean lookEditPassWord = CommUtils.lookEditPassWord(etPwdTwo);
            tvTwoLook.setImageResource(lookEditPassWord ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        }
    }

    private void setListener() {
        // 输入框是否为空
        Observable<Boolean> disposable = Observable.combineLatest(
                RxTextView.textChanges(etPwd),
                RxTextView.textChanges(etPwdTwo),
                (a, b) -> TextUtils.isEmpty(a) || TextUtils.isEmpty(b));
        putDisposable(disposable.subscribe(b -> btOK.setEnabled(!b)));

        // 按钮点击
        putDisposable(RxView.clicks(btOK).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Clicks are throttled to at most one per second, so a double tap sends one request.
            // The checks run in order and stop at the first failure with one toast: empty
            // password, empty confirmation, then mismatch. For example, "abc" and "abd" reach the
            // third toast.
            String pwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;
            }
            String pwdTwo = etPwdTwo.getText().toString();
            if (TextUtils.isEmpty(pwdTwo)) {
                showToast("请输入确认密码");
                return;
            }
            if (!TextUtils.equals(pwdTwo, pwd)) {
                showToast("两次密码不一致");
                return;
            }
            // Only a matched, non-empty password reaches the request and the model call.
            reqPwdMember.setNewPassword(pwd);
            getViewModel().setNewPassword(reqPwdMember);
        }));

        tvOneLook.setOnClickListener(this);
        tvTwoLook.setOnClickListener(this);

        // Posts an OrderSelectIndex event with index 0 each time listeners are set up, which is
        // once per onCreate.
        RxBusEventManager.postEvent(new AOrderServer.OrderSelectIndex(0));
    }


    /**
     * Receives the model's result published under the key "setNewPasswordSuccess". That key is set
     * only for responses whose success() is true, so this method always navigates to the success
     * screen.
     */
    @LiveDataMatch
    public void setNewPasswordSuccess(BaseRsp<ResultData> r) {
        AccountSuccessActivity.start(this,reqPwdMember.getNewMobile());
        finish();
    }
}
