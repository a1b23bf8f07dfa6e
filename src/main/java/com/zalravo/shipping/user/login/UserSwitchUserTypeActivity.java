/*
 * Role choice screen shown after a login that needs a user type switch. Each of the two role
 * buttons opens a registration dialog, and a selection there asks LoginModel to switch the user
 * type. The toolbar back action, the exit text and the hardware back key all lead to the same
 * logout confirmation. When the switch succeeds, the home and authentication screens are started
 * and this screen closes.
 */
package com.zalravo.shipping.user.login;

import android.content.Context;
import com.calvidor.lib.ui.dialog.DialogBuilder.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.UserAuthenActivity;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.HomeActivity;
import com.zalravo.shipping.user.login.model.LoginModel;
import com.zalravo.shipping.widget.UserRegisterDialog;

public class UserSwitchUserTypeActivity extends AbstractLifecycleActivity<LoginModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserSwitchUserTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_select_activity2);
        UtilStatus.initStatus(this, -1);
        ((AppToolber) findViewById(com.zalravo.libtools.R.id.appToolber)).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginout();
            }
        });
        //认证按钮，个体船东
        findViewById(R.id.ivCar).setOnClickListener(v -> {
            // Role "1" in the dialog; a selection requests switchUserType("2","8").
            new UserRegisterDialog()
                    .setRoleType("1")
                    .setUserSelectListener(()  -> getViewModel(LoginModel.class).switchUserType("2","8")).show(this);
        });
        //认证按钮，企业船东
        findViewById(R.id.ivBoss).setOnClickListener(v -> {
            // Role "2" in the dialog; a selection requests switchUserType("2","16").
            new UserRegisterDialog()
                    .setRoleType("2")
                    .setUserSelectListener(()  -> getViewModel(LoginModel.class).switchUserType("2","16")).show(this);
        });
        // 退出
        findViewById(R.id.tv_out_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               loginout();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the screen can only be left by confirming logout; other keys keep
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            loginout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming finishes the screen, reports the lost token to the application with empty strings
     * and removes both cached login names, so the phone login screen no longer prefills the last
     * number.
     */
    private void loginout(){
        DialogBuilder builder = new DialogBuilder();
        builder.setTitle("提示");
        builder.setGravity(Gravity.CENTER);
        builder.setMessage("退出后不会删除任何历史数据，下次登录依然可以使用本账号。");
        builder.setOKTextColor("退出登录", R.color.color_da3400);
        builder.setOkListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                ((ZczyApplication) AppCacheManager.getApplication()).onLoseToken("","");
                AppCacheManager.removeCache("login_name");
                AppCacheManager.removeCache("login_name_phone");
            }
        });
        showDialog(builder);
    }

    @LiveDataMatch
    public void onSwitchUserTypeSuccess() {
        // Home is started before authentication, so the authentication screen is opened on top of
        // home.
        HomeActivity.start(this);
        UserAuthenActivity.start(this);
        finish();
    }


}
