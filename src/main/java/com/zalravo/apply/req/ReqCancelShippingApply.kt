/*
 * Describes a cancel request for a ship application, carrying its id, ship name and owner, each
 * null unless set.
 */
package com.zalravo.apply.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqCancelShippingApply(

        //申请Id
        var applyId: String? = null,

        //船名
        var shippingNm: String? = null,

        //船主ID
        var shippingOwner: String? = null
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/shipping/cancelShippingApply")
