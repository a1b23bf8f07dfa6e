/*
 * Request for the queryUserInfoByInviteCode endpoint, carrying the invite code and a fixed
 * registerSystem of "2"; its reply data is RspInvitation.
 */
package com.zalravo.shipping.user.register.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ReqInvitation extends BaseNewRequest<BaseRsp<RspInvitation>> {

    String inviteCode;
    String registerSystem = "2";

    public ReqInvitation(String inviteCode) {
        super("mms-app/member/register/queryUserInfoByInviteCode");
        this.inviteCode = inviteCode;
    }
}
