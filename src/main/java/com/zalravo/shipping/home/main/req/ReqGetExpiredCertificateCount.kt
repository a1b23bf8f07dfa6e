/*
 * Parameterless request for the expired-certificate count, answered as
 * RspGetExpiredCertificateCount.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqGetExpiredCertificateCount :
    BaseNewRequest<BaseRsp<RspGetExpiredCertificateCount>>("mms-app/member/getExpiredCertificateCount")
