/*
 * Lets a new user pick a role before registration and then opens the first step with the matching
 * user type and the phone that was passed in. Each role image first shows a UserRegisterDialog,
 * and only its select callback starts the next step and finishes this screen. Both toolbar buttons
 * leave for the account login screen instead.
 */
package com.zalravo.shipping.user.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.login.UserLoginAccountActivity;
import com.zalravo.shipping.widget.UserRegisterDialog;

public class UserRegisterSelectActivity extends AbstractLifecycleActivity {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UserRegisterSelectActivity.class);
        // A null or empty phone is stored as "", so the next step sees an empty value and leaves
        // its field blank.
        intent.putExtra("phone", TextUtils.isEmpty(phone) ? "" : phone);
        context.startActivity(intent);
    }

    String phone;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_select_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        AppToolber appToolber = findViewById(com.zalravo.libtools.R.id.appToolber);
        appToolber.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserLoginAccountActivity.start(UserRegisterSelectActivity.this);
                finish();
            }
        });
        appToolber.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserLoginAccountActivity.start(UserRegisterSelectActivity.this);
                finish();
            }
        });
        phone = getIntent().getStringExtra("phone");
        // userId is set only when a login record exists, and otherwise it stays null.
        ELogin eLogin = CommServer.getUserServer().getLogin();
        if (eLogin != null) {
            userId = eLogin.getUserId();
        }

        // Role "1" leads to user type "8", which step one sends with its check request and passes
        // on to step two.
        findViewById(R.id.ivCar).setOnClickListener(view -> new UserRegisterDialog().setRoleType("1").setUserSelectListener(() -> {
            UserRegisterOneActivity.start(this, "8", phone);
            finish();
        }).show(UserRegisterSelectActivity.this));

        // Role "2" leads to user type "16", and finishing here keeps the user from backing into
        // role selection.
        findViewById(R.id.ivBoss).setOnClickListener(view -> new UserRegisterDialog().setRoleType("2").setUserSelectListener(() -> {
            UserRegisterOneActivity.start(this, "16", phone);
            finish();
        }).show(UserRegisterSelectActivity.this));
    }
}
