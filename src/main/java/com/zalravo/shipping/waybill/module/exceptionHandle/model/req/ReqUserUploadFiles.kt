package com.zalravo.shipping.waybill.module.exceptionHandle.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * <p>Title: ReqUserUploadFiles</p>
 */
internal class ReqUserUploadFiles : BaseNewRequest<BaseRsp<RspUserUploadFiles>>("wo-app/file/queryUserUploadFiles") {
}
