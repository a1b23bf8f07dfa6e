/*
 * Invitation lookup data; the model posts it under onInvitationInfoSuccess when the reply
 * succeeds.
 */
package com.zalravo.shipping.user.register.model;

import com.zalravo.comm.http.entity.ResultData;

public class RspInvitation extends ResultData {

    String salesmanMobile;
    String salesmanUserId;

    public String getSalesmanMobile() {
        return salesmanMobile;
    }

    public String getSalesmanUserId() {
        return salesmanUserId;
    }
}
