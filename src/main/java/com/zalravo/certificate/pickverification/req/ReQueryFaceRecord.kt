/*
 * Request for the queryFaceRecord path; faceReason may be null, but userId may not.
 */
package com.zalravo.certificate.pickverification.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReQueryFaceRecord(var faceReason: String?, var userId: String):
    BaseNewRequest<BaseRsp<RspQueryFaceRecord>>("mms-app/member/queryFaceRecord")
