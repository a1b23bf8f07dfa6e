/*
 * Forces the user to set a new password before going on. The screen is started with a
 * RspPasswordGuardInfo sent as JSON under "data", and onCreate parses it back. The OK button is
 * enabled only while both fields hold text. A click checks the two entries, then sends
 * ReqUpdatePasswordV2 through UserPasswordModel and closes on success. When popUpFlag is 1, both
 * the toolbar's right action and the back key open a confirm dialog whose OK closes the screen and
 * calls onLoseToken on the application; otherwise they just close it. init wires the service phone
 * icon and fills a label with the user's name and masked mobile.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.utils.CommUtils;
import com.zalravo.comm.utils.JsonUtil;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.info.model.ReqUpdatePasswordV2;
import com.zalravo.shipping.user.info.model.RspPasswordGuardInfo;
import com.zalravo.shipping.user.info.model.UserPasswordModel;
import com.zalravo.shipping.user.login.PwdUtilKt;

public class UserForceEditPasswordctivity extends AbstractLifecycleActivity<UserPasswordModel> {

    /**
     * The extra holds a String, so info is serialized to JSON; onCreate reads it back with the
     * same "data" key, and the two keys must stay equal.
     */
    public static void startUI(Context context, RspPasswordGuardInfo info) {
        Intent starter = new Intent(context, UserForceEditPasswordctivity.class);
        starter.putExtra("data", JsonUtil.toJson(info));
        context.startActivity(starter);
    }
    /**
     * Parsed once in onCreate and read later by the toolbar listener and onKeyDown; a popUpFlag of
     * 1 makes leaving go through the logout dialog.
     */
    RspPasswordGuardInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_force_edit_password_activity);
        info = JsonUtil.toJsonObject(getIntent().getStringExtra("data"), RspPasswordGuardInfo.class);
        Button btOK = findViewById(R.id.btOK);
        AppToolber view = findViewById(com.zalravo.libtools.R.id.appToolber);
        view.getTvRight().setOnClickListener(v -> {
            if(info.getPopUpFlag() == 1){
                logout("确定放弃修改密码？退出后不会删除任何历史数据，下次登录依然可以使用本账号。");
            }else{
                finish();
            }
        });
        EditTextCloseView et_pwd = findViewById(R.id.et_pwd);
        EditTextCloseView et_pwd2 = findViewById(R.id.et_pwd2);
        // One listener serves both fields: a change in either re-checks both texts. For example,
        // typing in et_pwd while et_pwd2 is still empty keeps the button disabled.
        IResultSuccess<CharSequence> rx = charSequence -> {
            if (!TextUtils.isEmpty(et_pwd.getText().toString())
                    && !TextUtils.isEmpty(et_pwd2.getText().toString())) {
                btOK.setEnabled(true);
            } else {
                btOK.setEnabled(false);
            }
        };
        UtilRxView.afterTextChangeEvents(et_pwd, 200, rx);
        UtilRxView.afterTextChangeEvents(et_pwd2, 200, rx);
        ImageView tv_look = findViewById(R.id.tv_look);
        ImageView tv_look2 = findViewById(R.id.tv_look2);
        // The boolean that CommUtils.lookEditPassWord returns for the field picks the eye icon:
        // true shows look_ok, false shows look_no.
        tv_look.setOnClickListener(view1 -> {
            tv_look.setImageResource(CommUtils.lookEditPassWord(et_pwd) ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        });
        tv_look2.setOnClickListener(view1 -> {
            tv_look2.setImageResource(CommUtils.lookEditPassWord(et_pwd2) ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        });
        
        // The keyboard is hidden first. The checks then run in order: empty password, empty
        // confirmation, mismatch, strength. Each failure shows a message and returns before any
        // request is sent. The subscription goes to putDisposable.
        putDisposable(UtilRxView.clicks(btOK, 1000, new IResultSuccess<Object>() {
            @Override
            public void onSuccess(Object o) throws Exception {
                UtilSoftKeyboard.hide(btOK);
                String pwd = et_pwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showDialogToast("请输入密码");
                    return;
                }
                String pwdConfirm = et_pwd2.getText().toString();
                if (TextUtils.isEmpty(pwdConfirm)) {
                    showDialogToast("请输入确认密码");
                    return;
                }
                if (!TextUtils.equals(pwdConfirm, pwd)) {
                    showDialogToast("两次密码不一致,请重新输入");
                    return;
                }
                // The strength check runs last, so the robustness dialog appears only for a pair
                // that is already non-empty and equal.
                if(!PwdUtilKt.checkPwdRobustness(pwd)){
                    PwdUtilKt.showChecckPwdDialog(UserForceEditPasswordctivity.this);
                    return;
                }
                // On a success flag the server message is shown as a toast and the screen closes;
                // otherwise the message is shown in a dialog and the user stays to retry.
                getViewModel(UserPasswordModel.class).execute(false, new ReqUpdatePasswordV2(pwd, pwdConfirm),new IResultSuccess<BaseRsp<ResultData>>(){

                    @Override
                    public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                        if(resultDataBaseRsp.success()){
                            showToast(resultDataBaseRsp.getMsg());
                            finish();
                        } else{
                            showDialogToast(resultDataBaseRsp.getMsg());
                        }
                    }
                });
            }
        }));
        init();
    }

    private void init() {
        findViewById(R.id.iv_server_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callPhone(UserForceEditPasswordctivity.this, "400-000-0000");
            }
        });
        TextView tv_name_number = findViewById(R.id.tv_name_number);
        putDisposable(CommServer.getUserServer().queryUserInfo(new IResult<EUser>() {
            @Override
            public void onSuccess(EUser eUser) throws Exception {
                // For nooType "0" the customer name is used, falling back to name when it is
                // empty; every other type uses name. s is only used when a mobile is present.
                String s = TextUtils.equals("0",eUser.getNooType())?(TextUtils.isEmpty(eUser.getCustomerName())?eUser.getName():eUser.getCustomerName()):  eUser.getName();
                if(TextUtils.isEmpty(eUser.getMobile())){
                    tv_name_number.setText(String.format("用户名:%s", eUser.getName()));
                }else{
                    // Keeps characters 0–2 and 7–10 of the mobile, so "12345678901" becomes
                    // "123****8901"; substring(7, 11) needs at least 11 characters.
                    tv_name_number.setText(String.format("用户名:%s(%s)", s, eUser.getMobile().substring(0, 3) + "****" + eUser.getMobile().substring(7, 11)));
                }
            }

            @Override
            public void onFail(HandleException e) {

            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with popUpFlag 1 is consumed (returns true) and routed to the dialog;
        // every other case gets the default key handling.
        if(info.getPopUpFlag() == 1 && keyCode == KeyEvent.KEYCODE_BACK){
            logout("确定放弃修改密码？退出后不会删除任何历史数据，下次登录依然可以使用本账号。");
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only an OK listener is set. It dismisses the dialog, finishes this activity, and then calls
     * onLoseToken with two empty strings.
     */
    private void logout(String s){
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("提示")
                .setMessage(s)
                .setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UserForceEditPasswordctivity.this.finish();
                        ((ZczyApplication) AppCacheManager.getApplication()).onLoseToken("", "");
                    }
                });
        showDialog(dialogBuilder);
    }
}
