/*
 * Settings screen for the signed-in user. It wires click handling for the password, about,
 * privacy, license, sign-out and account-cancellation rows. Two checkboxes read their state from
 * the app cache under MESSAGE_OPEN_STATUS and VOICE_OPEN_STATUS, and write it back there on each
 * click. Sign-out confirms in a dialog, closes the screen and tells the application the token is
 * lost. Cancellation confirms, then asks UserSetModel to call the server; the model's
 * onLogoutAccountSuccess value reaches the annotated method of that name, which does the same
 * close and token loss.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.info.model.UserSetModel;

public class UserSettingActivity extends AbstractLifecycleActivity<UserSetModel> implements View.OnClickListener {

    /**
     * Kept as fields because onClick identifies these two boxes by reference rather than by id,
     * and reads their checked state to store it.
     */
    private CheckBox rbMessageStatus, rb_voice_v1;
    private TextView tvLogoutAccount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_set_activity);
        UtilStatus.initStatus(this, -1);
        rbMessageStatus = findViewById(R.id.rbMessageStatus);
        findViewById(R.id.tvPassWord).setOnClickListener(this);
        findViewById(R.id.tvAbout).setOnClickListener(this);
        findViewById(R.id.tvLoginOut).setOnClickListener(this);
        tvLogoutAccount = findViewById(R.id.tvLogoutAccount);
        tvLogoutAccount.setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvLicense).setOnClickListener(this);
        // Passes true as the fallback, so the message box shows checked until the user has stored
        // a different choice.
        boolean open = AppCacheManager.getCache("MESSAGE_OPEN_STATUS", Boolean.class, true);
        rbMessageStatus.setChecked(open);
        // This is a click listener, not a checked-change listener, so the setChecked call above
        // does not write anything back to the cache.
        rbMessageStatus.setOnClickListener(this);
        // Accounts whose examine type is "1" get no cancellation row; any other value, including
        // null, shows it.
        if (TextUtils.equals("1", CommServer.getUserServer().getLogin().getExamineType())) {
            tvLogoutAccount.setVisibility(View.GONE);
        } else {
            tvLogoutAccount.setVisibility(View.VISIBLE);
        }
        //语音播报
        rb_voice_v1 = findViewById(R.id.rb_voice_v1);
        boolean open_voice = AppCacheManager.getCache("VOICE_OPEN_STATUS", Boolean.class, true);
        rb_voice_v1.setChecked(open_voice);
        rb_voice_v1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPrivacy) {
            PrivacySettingActivity.start(this);
        } else if (v.getId() == R.id.tvPassWord) {
            UserEditPasswordctivity.startUI(this);
        } else if (v.getId() == R.id.tvAbout) {
            AboutActivty.start(this);
        } else if (v.getId() == R.id.tvLoginOut) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("提示");
            dialogBuilder.setGravity(Gravity.CENTER);
            dialogBuilder.setMessage("退出后不会删除任何历史数据，下次登录依然可以使用本账号。");
            dialogBuilder.setOKTextColor("退出登录", R.color.color_da3400);
            // Dismisses the dialog, finishes this screen, then reports the lost token with two
            // empty strings, the same steps onLogoutAccountSuccess takes.
            dialogBuilder.setOkListener((dialog, which) -> {
                dialog.dismiss();
                finish();
                ZczyApplication application = (ZczyApplication) AppCacheManager.getApplication();
                application.onLoseToken("", "");
            });
            showDialog(dialogBuilder);
        } else if (rbMessageStatus == v) {
            // When onClick fires, the CheckBox has already toggled, so isChecked is the new state
            // the user chose.
            AppCacheManager.putCache("MESSAGE_OPEN_STATUS", rbMessageStatus.isChecked());
        } else if (rb_voice_v1 == v) {
            AppCacheManager.putCache("VOICE_OPEN_STATUS", rb_voice_v1.isChecked());
        } else if (v.getId() == R.id.tvLogoutAccount) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("注销账号");
            dialogBuilder.setCancelText("取消");
            dialogBuilder.setOKTextColor("坚持注销账号", R.color.color_da3400);
            dialogBuilder.setMessageGravity("是否确定注销账号，\n注销之后该手机将无法登陆！", Gravity.CENTER);
            // Only starts the server request; the screen closes later in onLogoutAccountSuccess,
            // and stays open with a toast if the server refuses.
            dialogBuilder.setOkListener((dialog, which) -> {
                getViewModel().onLogoutAccount();
                dialog.dismiss();
            });
            showDialog(dialogBuilder);
        } else if (v.getId() == R.id.tvLicense) {
            ProtocolActivity.start(this);
        }
    }

    /**
     * Runs when the model posts onLogoutAccountSuccess, so the screen closes only after the server
     * has accepted the cancellation.
     */
    @LiveDataMatch
    public void onLogoutAccountSuccess(){
        finish();
        ZczyApplication application = (ZczyApplication) AppCacheManager.getApplication();
        application.onLoseToken("", "");
    }

}
