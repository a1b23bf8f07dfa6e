package com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp

import com.zalravo.comm.http.entity.ResultData

/**
 * <p>Title: RspQueryExceptionDetail</p>
 */
class RspQueryExceptionDetail(
        /** 异常详情 */
        val exceptionDetail: ExceptionDetail? = null
) : ResultData() {
}
