/*
 * Reads and writes the current login through AppCacheManager on every call, and fetches the
 * member's details from the backend. queryUserInfo wraps one ReqQueryUserInfo round trip in a cold
 * Observable and turns a failed envelope into a HandleException. The IResult overload passes that
 * same Observable to RetrofitManager.executeSigin and returns its Disposable.
 */
package com.zalravo.comm.data;

import android.text.TextUtils;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.RetrofitManager;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the login under LOGIN_KEY in AppCacheManager's persistent cache, the key the login
 * screens and FileServer read too. Nothing is held in memory, so a direct
 * AppCacheManager.removeCache(LOGIN_KEY) logs out as well.
 */
public class UserServer implements IUserServer {

    public static final String LOGIN_KEY = "LOGIN_KEY";

    @Override
    public ELogin getLogin() {
        return AppCacheManager.getCache(LOGIN_KEY, ELogin.class);
    }

    /** A login counts once it names its member. */
    @Override
    public boolean isLogin() {
        ELogin login = getLogin();
        // A cached login whose userId is null or "" still counts as logged out, even though
        // getLogin returns it.
        return login != null && !TextUtils.isEmpty(login.getUserId());
    }

    @Override
    public void putCache(ELogin login) {
        if (login == null) {
            loginOut();
        } else {
            AppCacheManager.putCache(LOGIN_KEY, login);
        }
    }

    @Override
    public void loginOut() {
        AppCacheManager.removeCache(LOGIN_KEY);
    }

    @Override
    public Observable<EUser> queryUserInfo() {
        // fromCallable waits until subscription and sends on the subscribing thread; the thrown
        // HandleException reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            BaseRsp<EUser> rsp = new ReqQueryUserInfo().sendRequest();
            if (rsp.success() && rsp.getData() != null) {
                return rsp.getData();
            }
            // Also reached when code is "200" but data is null, or when the data is a ResultData
            // whose own success() is false.
            throw new HandleException(toCode(rsp.getCode()), rsp.getMsg());
        });
    }

    @Override
    public Disposable queryUserInfo(IResult<EUser> result) {
        return RetrofitManager.executeSigin(queryUserInfo(), result);
    }

    private static int toCode(String code) {
        try {
            // A null or non-numeric code, e.g. "E01", throws and becomes -1, so the exception
            // always gets an int.
            return Integer.parseInt(code);
        } catch (Exception e) {
            return -1;
        }
    }

    /** 查询会员信息 */
    static class ReqQueryUserInfo extends BaseNewRequest<BaseRsp<EUser>> {
        ReqQueryUserInfo() {
            super("mms-app/member/queryMemberUserInfo");
        }
    }
}
