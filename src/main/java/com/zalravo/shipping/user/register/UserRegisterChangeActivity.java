/*
 * Lets a logged-in user whose account shows a pending identity choose a new primary identity, or
 * log out. onCreate reads the current login and derives one of three labels from userType and
 * examineType for the prompt. It wires two images that send type "8" or "16" through the
 * LoginModel view model with the stored userId. onPrimaryUserTypeSuccess shows a returned message
 * and leads to UserAuthenActivity. The back key and the logout button share loginout.
 */
package com.zalravo.shipping.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.UserAuthenActivity;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.login.model.LoginModel;

/**
 * The generic LoginModel is the type getViewModel() returns for the two switch requests.
 */
public class UserRegisterChangeActivity extends AbstractLifecycleActivity<LoginModel> {

    /**
     * No extras are passed; onCreate reads everything it needs from the current login.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserRegisterChangeActivity.class));
    }

    TextView tv;

    /**
     * Stays null when no login exists, and both switch images then send null as the user id.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_change_activity);
        UtilStatus.initStatus(this, -1);
        tv = findViewById(R.id.tv);

        ELogin login = CommServer.getUserServer().getLogin();
        if (login != null) {
            userId = login.getUserId();
        }
        // With no login, userType and examineType are null, no TextUtils.equals test below
        // matches, and the last label is used.
        String userType = login != null ? login.getUserType() : null;
        String identity = "";
        String examineType = login != null ? login.getExamineType() : null;
        // Type "7", or type "2" with examineType "0" or "2", gives the first label; for example
        // type "2" with examineType "1" fails both branches and gets the last label.
        if (TextUtils.equals("7", userType) ||
                (TextUtils.equals("2", userType) && (TextUtils.equals("0", examineType) || TextUtils.equals("2", examineType)))
        ) {
            identity = "待认证个体司机";
        } else if (TextUtils.equals("11", userType) ||
                (TextUtils.equals("3", userType) && (TextUtils.equals("0", examineType) || TextUtils.equals("2", examineType)))
        ) {
            // Reached for type "11", or type "3" with examineType "0" or "2".
            identity = "待认证物流企业";
        } else {
            identity = "待认证车老板";
        }
        tv.setText("当前账号已注册【" + identity + "】，请确认是否切换为以下身份，切换后不支持变更，请根据实际身份进行选择！");
        // Each image sends its own type code with the cached userId, "8" for ivCar and "16" for
        // ivBoss, with no confirmation step.
        findViewById(R.id.ivCar).setOnClickListener(view -> {
            getViewModel().updatePrimaryUserType("8", userId);
        });
        findViewById(R.id.ivBoss).setOnClickListener(view -> {
            getViewModel().updatePrimaryUserType("16", userId);
        });
        findViewById(R.id.login_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginout();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into the logout prompt, so it never closes the screen
        // directly; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                loginout();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing is cleared or closed until the user taps the OK button of this dialog.
     */
    private void loginout() {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("提示");
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setMessage("退出后不会删除任何历史数据，下次登录依然可以使用本账号。");
        dialogBuilder.setOKTextColor("退出登录", R.color.color_da3400);
        dialogBuilder.setOkListener((dialog, which) -> {
            // Dismissing before finish keeps the dialog from staying attached to a finishing
            // activity; the application is then told the token is lost, with two empty strings.
            dialog.dismiss();
            finish();
            ((ZczyApplication) AppCacheManager.getApplication()).onLoseToken("", "");
        });
        showDialog(dialogBuilder);
    }

    @LiveDataMatch
    public void onPrimaryUserTypeSuccess(String ret) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("提示");
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setHideCancel(true);
        dialogBuilder.setMessage(ret);
        dialogBuilder.setOKTextColor("去认证", R.color.text_blue);
        dialogBuilder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            // Finishing first means UserAuthenActivity opens with this switch screen already
            // closing, so the user does not return to it.
            finish();
            UserAuthenActivity.start(this);
        });
        showDialog(dialogBuilder);
    }
}
