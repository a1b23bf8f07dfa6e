/*
 * Describes a request that changes an application's examine type, keyed only by the application
 * id.
 */
package com.zalravo.apply.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqUpdateExamineType (var applyId:String?=null //申请ID
): BaseNewRequest<BaseRsp<ResultData>>("mms-app/shipping/updateExamineType")
