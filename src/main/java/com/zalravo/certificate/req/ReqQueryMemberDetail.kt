/*
 * Request with no fields for getMemberDetail; its response wraps ShipMemberDetails.
 */
package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryMemberDetail: BaseNewRequest<BaseRsp<ShipMemberDetails>>("mms-app/mms/upgrade/getMemberDetail")
