/*
 * Tells the user that the phone number is already registered, and offers to log in with it or
 * recover the password. Both actions read the phone from the launch intent and finish this screen.
 * The toolbar's right button opens login through MainPluginServer, and back or the left button
 * asks for confirmation before closing.
 */
package com.zalravo.shipping.user.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.MainPluginServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.login.UserForgetActivity;
import com.zalravo.shipping.user.login.UserLoginAccountActivity;

public class UserRegisterPhoneExitActivity extends AbstractLifecycleActivity {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UserRegisterPhoneExitActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_phone_exist_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        AppToolber appToolber = findViewById(com.zalravo.libtools.R.id.appToolber);
        appToolber.setLeftOnClickListener(v -> showExit());
        appToolber.setRightOnClickListener(v -> {
            // Unlike btNext, this route passes no phone number to the login screen.
            new MainPluginServer().openLogin(this);
            finish();
        });
        findViewById(R.id.btNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read from the intent at click time and pre-fills the login screen.
                String phone = getIntent().getStringExtra("phone");
                UserLoginAccountActivity.start(UserRegisterPhoneExitActivity.this,phone);
                finish();

            }
        });

        findViewById(R.id.tv_find_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getIntent().getStringExtra("phone");
                // The same phone is passed to password recovery so the user does not retype it.
                UserForgetActivity.start(UserRegisterPhoneExitActivity.this,phone);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the confirmation dialog decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExit() {
        DialogBuilder builder = new DialogBuilder();
        builder.setMessage("返回后注册将中断,是否确认返回？");
        // OK only finishes this screen and opens no other, unlike the first registration step.
        builder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            UserRegisterPhoneExitActivity.this.finish();
        });
        showDialog(builder);
    }
}
