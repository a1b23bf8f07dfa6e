/*
 * Fetches the boat owner's detailed information; it sends no fields of its own, and its reply is
 * typed as BaseRsp of MemberDetails.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.certificate.ship.bean.MemberDetails;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 船老板详细信息
 */
public class ReqMemberDetail extends BaseNewRequest<BaseRsp<MemberDetails>> {
    public ReqMemberDetail() {
        super("mms-app/shipSelf/getShipInfoMore");
    }
}
