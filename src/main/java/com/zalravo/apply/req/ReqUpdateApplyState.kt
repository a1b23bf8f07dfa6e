/*
 * Describes a request that writes a new state string to one application, identified by id
 * alongside ship name and owner.
 */
package com.zalravo.apply.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * All four fields default to null, so callers set only what they have.
 */
class ReqUpdateApplyState ( var shippingNm:String?=null,  //船名
                            var shippingOwner:String?=null,
                            var applyId:String?=null,
                            var applyState:String?=null
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/shipping/updateApplyState")
