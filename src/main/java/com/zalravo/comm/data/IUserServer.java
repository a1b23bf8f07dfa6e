package com.zalravo.comm.data;

import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.entity.EUser;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The logged-in member. The login is kept in the persistent cache, so it survives a restart
 * until loginOut.
 */
public interface IUserServer {

    /** The login, or null when nobody is logged in. */
    ELogin getLogin();

    boolean isLogin();

    /** Keeps [login] as the current login. */
    void putCache(ELogin login);

    /** Forgets the login. */
    void loginOut();

    /** The member's full record from the server; a failed answer ends the stream with its message. */
    Observable<EUser> queryUserInfo();

    /** [queryUserInfo] run on the io thread, answered on the main thread. */
    Disposable queryUserInfo(IResult<EUser> result);
}
