/*
 * Sets up the chosen user type and, on success, copies userType into the cached ELogin after
 * super.cacheResponse. A cached login must exist for setUserType to succeed.
 * LoginModel.switchUserType then reads this updated login.
 */
package com.zalravo.shipping.user.login.model;

import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 用户类型
 */
public class ReqSwitchUserType extends BaseNewRequest<BaseRsp<ResultData>> {
    private String appType;
    private String userType;

    public ReqSwitchUserType(String appType, String userType) {
        super("/mms-app/platform/switchUserType/setUpUserType");
        this.appType = appType;
        this.userType = userType;
    }

    @Override
    public void cacheResponse(BaseRsp<ResultData> response) {
        super.cacheResponse(response);
        if (response.success()) {
            ELogin elogin = CommServer.getUserServer().getLogin();
            elogin.setUserType(userType);
            CommServer.getUserServer().putCache(elogin);
        }
    }
}
