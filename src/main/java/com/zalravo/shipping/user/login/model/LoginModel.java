/*
 * Runs login and handles its result, then changes the account's user type after login. login wraps
 * ReqLogin.sendRequest in an Observable, and execute hands the response to this class's own
 * onSuccess. onSuccess sends a success to onLoginSuccess and maps each failure to a dialog, a
 * toast or a setValue event. onLoginSuccess caches the login and resets the identity-mode cache
 * entries, then either asks for a user type or announces the login. It then fetches two dictionary
 * switches into AppCacheManager. switchUserType and updatePrimaryUserType both rely on the cached
 * ELogin already being present.
 */
package com.zalravo.shipping.user.login.model;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.IResultSuccessNoFail;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.SMSCodeModel;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class LoginModel extends SMSCodeModel implements IResultSuccess<BaseRsp<ELogin>> {

    public void onLoginSuccess(ELogin eLogin) {
        // The login is cached first, so the two user-type methods below can read it back through
        // getLogin.
        CommServer.getUserServer().putCache(eLogin);
        AppCacheManager.putCache("IDENTITI_MODE", "1");
        AppCacheManager.putCache("IDENTITI_MODE_VALUE", "");
        // The user-type choice is offered only when the user type is empty and the not-user-type
        // flag is exactly "1". That path skips postEvent, so no login event goes out until a type
        // is chosen.
        if (TextUtils.isEmpty(eLogin.getUserType()) && TextUtils.equals("1", eLogin.getNotUserType())) {
            setValue("onGoSwitchUserType", eLogin);
        } else {
            postEvent(eLogin);
            setValue("onLoginSuccess", eLogin);
        }
        // Both switch queries run after either branch. Only a successful response overwrites the
        // cached switch value, so a failure keeps whatever value was stored before.
        execute(new ReqQuerySingleDictConfig("LICENSE_LOCAL_UPLOAD_SWITCH"), new IResultSuccessNoFail<BaseRsp<Config>>() {
            @Override
            public void onSuccess(BaseRsp<Config> rsp) throws Exception {
                if (rsp.success()) {
                    AppCacheManager.putCache("LICENSE_LOCAL_UPLOAD_SWITCH", rsp.getData().getValue());
                }
            }
        });

        execute(new ReqQuerySingleDictConfig("AUTH_IDCARD_UPLOAD_SWITCH"), new IResultSuccessNoFail<BaseRsp<Config>>() {
            @Override
            public void onSuccess(BaseRsp<Config> rsp) throws Exception {
                if (rsp.success()) {
                    AppCacheManager.putCache("AUTH_IDCARD_UPLOAD_SWITCH", rsp.getData().getValue());
                }
            }
        });
    }

    /**
     * loadMsg is not used. FLAG_ACTIVITY_NEW_TASK is needed because the browser is started from
     * the application context rather than from an activity.
     */
    public void onLoadAppOwner(String loadMsg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.shipping-app.example/app.html"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCacheManager.getApplication().startActivity(intent);
    }

    public void onRegiester() {
        setValue("onRegiester");
    }

    public void login(ReqLogin reqLogin) {
        // Wraps the blocking sendRequest so execute can run it, and passes this object as the
        // result handler.
        execute(false, Observable.create((ObservableOnSubscribe<BaseRsp<ELogin>>) emitter -> {
            emitter.onNext(reqLogin.sendRequest());
            emitter.onComplete();
        }), this);
    }

    @Override
    public void onSuccess(BaseRsp<ELogin> rsp) throws Exception {
        // The null-data check comes before every branch that calls getData, so those branches
        // cannot dereference null. For example, a failure with code "MP900001" but null data only
        // shows a toast, not the register dialog.
        if (rsp.success()) {
            onLoginSuccess(rsp.getData());
        } else if (rsp.getData() == null) {
            showDialogToast(rsp.getMsg());
        } else if (rsp.getData().isExitsAndDel() || TextUtils.equals("MP900001", rsp.getCode())) {
            DialogBuilder builder = new DialogBuilder();
            builder.setMessage(rsp.getMsg());
            builder.setOkListener((dialog, which) -> {
                dialog.dismiss();
                onRegiester();
            });
            showDialog(builder);
        } else if (TextUtils.equals("MC300326", rsp.getCode())) {
            DialogBuilder builder = new DialogBuilder();
            builder.setMessage(rsp.getMsg());
            // Shows a message-only dialog with its cancel button hidden.
            builder.setHideCancel(true);
            showDialog(builder);
        } else if (rsp.getData().isHZAccunt()) {
            DialogBuilder builder = new DialogBuilder();
            builder.setMessage(rsp.getMsg());
            builder.setOKText("下载货主版");
            builder.setOkListener((dialog, which) -> {
                dialog.dismiss();
                onLoadAppOwner("");
            });
            showDialog(builder);
        } else if (TextUtils.equals("MC200085", rsp.getData().getResultCode())) {
            setValue("gotoLoginSMS", rsp.getMsg());
        } else if (TextUtils.equals("100", rsp.getData().getResultCode()) || TextUtils.equals("MP200120", rsp.getData().getResultCode())) {
            setValue("gotoSMSCodeError", rsp.getMsg());
        } else {
            showDialogToast(rsp.getMsg());
        }
    }

    /**
     * 切换用户类型
     */
    public void switchUserType(String identitiMode, String userType) {
        // identitiMode is sent as the request's appType. On success the cached login is re-read,
        // since ReqSwitchUserType.cacheResponse has written the new user type into it.
        execute(false, new ReqSwitchUserType(identitiMode, userType), new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                if (rsp.success()) {
                    ELogin elogin = CommServer.getUserServer().getLogin();
                    postEvent(elogin);
                    showToast(rsp.getMsg());
                    setValue("onSwitchUserTypeSuccess");
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * 更新主用户类型
     *
     * @param shipUserType 用户类型
     * @param userId       账户ID
     */
    public void updatePrimaryUserType(String shipUserType, String userId) {
        execute(false, new ReqPrimaryUserType(shipUserType, userId), new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                if (rsp.success()) {
                    // The new shipUserType is written into the cached login here as well as in
                    // ReqPrimaryUserType.cacheResponse, and the refreshed login is then posted.
                    ELogin elogin = CommServer.getUserServer().getLogin();
                    elogin.setUserType(shipUserType);
                    CommServer.getUserServer().putCache(elogin);
                    postEvent(elogin);
                    setValue("onPrimaryUserTypeSuccess", rsp.getData().getResultMsg());
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }
}
