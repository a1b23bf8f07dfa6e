/*
 * Requests a new primary user type and, on success, writes that type into the cached login.
 * super.cacheResponse runs first; the cached ELogin is then read, given shipUserType and stored
 * again. getLogin must return a login here, or setUserType would be called on null.
 */
package com.zalravo.shipping.user.login.model;

import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 更新主用户类型
 */
public class ReqPrimaryUserType extends BaseNewRequest<BaseRsp<ResultData>> {
    private String shipUserType;
    private String userId;

    public ReqPrimaryUserType(String shipUserType, String userId) {
        super("/mms-app/platform/switchUserType/updatePrimaryUserType");
        this.shipUserType = shipUserType;
        this.userId = userId;
    }

    @Override
    public void cacheResponse(BaseRsp<ResultData> response) {
        super.cacheResponse(response);
        if (response.success()) {
            ELogin elogin = CommServer.getUserServer().getLogin();
            elogin.setUserType(shipUserType);
            CommServer.getUserServer().putCache(elogin);
        }
    }
}
