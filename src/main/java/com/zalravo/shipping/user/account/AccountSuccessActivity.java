/*
 * start passes the new phone number as the "phone" extra. The screen shows that number, and its
 * login button opens the account login screen with the same number, then finishes this screen so
 * that back does not return to it.
 */
package com.zalravo.shipping.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.login.UserLoginAccountActivity;

/**
 * Account retrieved: shows the account's new phone and leads to the login screen with it filled in.
 */
public class AccountSuccessActivity extends AbstractLifecycleActivity<BaseViewModel> {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, AccountSuccessActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_success_activity);
        UtilStatus.initStatus(this, -1);
        ((AppToolber) findViewById(R.id.appToolber)).setTitle("找回账号");
        // A missing extra shows an empty number here, but null is still what gets passed on to the
        // login screen.
        String phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_account_phone)).setText("新手机号：" + (phone == null ? "" : phone));
        findViewById(R.id.bt_account_login).setOnClickListener(v -> {
            UserLoginAccountActivity.start(this, phone);
            finish();
        });
    }
}
