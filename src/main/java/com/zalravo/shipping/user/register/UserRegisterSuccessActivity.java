/*
 * Confirms a finished registration and turns it into a login. The phone and password passed to
 * start are kept as intent extras. They are shown in the greeting and, on 下一步, sent to the view
 * model's login. The result comes back through the two LiveDataMatch methods, which pick the next
 * screen and finish this one so it leaves the back stack.
 */
package com.zalravo.shipping.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.R;
import com.zalravo.shipping.databinding.UserRegisterSuccessActivityBinding;
import com.zalravo.shipping.home.HomeActivity;
import com.zalravo.shipping.user.login.UserSwitchUserTypeActivity;
import com.zalravo.shipping.user.login.model.LoginAccountModel;
import com.zalravo.shipping.user.login.model.ReqLogin;

import java.util.Arrays;

/**
 * Registration done: "下一步" logs in with the phone and password just registered.
 */
public class UserRegisterSuccessActivity extends AbstractLifecycleActivity<LoginAccountModel> {

    /**
     * Phone and password travel only as extras; the click handler reads them back under the same
     * keys.
     */
    public static void start(Context context, String phone, String password) {
        Intent intent = new Intent(context, UserRegisterSuccessActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRegisterSuccessActivityBinding binding = UserRegisterSuccessActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilStatus.initStatus(this, -1);
        binding.appToolber.setTitle("注册成功");
        binding.iv.setImageResource(R.drawable.icon_blue);
        binding.tv.setText("恭喜您，账号" + getIntent().getStringExtra("phone") + "注册成功");
        // The login request is built at click time from the intent extras, so a recreated activity
        // still has them.
        binding.btNext.setOnClickListener(v -> {
            ReqLogin.AccountBuilder builder = new ReqLogin.AccountBuilder();
            builder.setLoginName(getIntent().getStringExtra("phone"));
            builder.setLoginPassword(getIntent().getStringExtra("password"));
            getViewModel().login(builder.bulder());
        });
    }

    @LiveDataMatch(tag = "登录成功")
    public void onLoginSuccess(ELogin eLogin) {
        String userType = eLogin.getUserType();
        String examineType = eLogin.getExamineType();
        // Users of type 7, 11 or 12 always go to UserRegisterChangeActivity; types 2, 3 and 10 go
        // there only with examineType 0 or 2. For example, type 3 with examineType 1 reaches
        // HomeActivity.
        if (Arrays.asList("7", "11", "12").contains(userType) || ((userType.equals("2") || userType.equals("3") || userType.equals("10")) && (examineType.equals("0") || examineType.equals("2")))) {
            UserRegisterChangeActivity.start(this);
        } else {
            HomeActivity.start(this);
        }
        finish();
    }

    @LiveDataMatch
    public void onGoSwitchUserType(ELogin eLogin) {
        UserSwitchUserTypeActivity.start(this);
        finish();
    }
}
