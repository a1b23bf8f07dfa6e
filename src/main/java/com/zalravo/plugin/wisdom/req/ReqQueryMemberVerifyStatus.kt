/*
 * Declares a parameterless request for the member's verification status, answered as
 * RspQueryMemberVerifyStatus.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryMemberVerifyStatus(
) : BaseNewRequest<BaseRsp<RspQueryMemberVerifyStatus>>("mms-app/mms/upgrade/queryMemberVerifyStatus")
