package com.zalravo.shipping.waybill.module.exceptionHandle.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * <p>Title: ReqExceptionFeedback</p>
 * <p>Description: 异常反馈</p>
 */
class ReqExceptionFeedback : BaseNewRequest<BaseRsp<ResultData>>("ship-app/ship/exceptionOrder/exceptionFeedback") {

    /** 异常单号 */
    var exceptionId: String? = null

    /** 附件url */
    var fileList: List<String>? = null

}
