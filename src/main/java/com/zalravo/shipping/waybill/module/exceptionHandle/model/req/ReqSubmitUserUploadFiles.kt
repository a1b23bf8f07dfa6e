package com.zalravo.shipping.waybill.module.exceptionHandle.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * <p>Title: ReqSubmitUserUploadFiles</p>
 * <p>Description: 提交货源上传附件</p>
 */
internal class ReqSubmitUserUploadFiles(
        /** 文件url */
        var fileUrls: List<String>) : BaseNewRequest<BaseRsp<ResultData>>("wo-app/file/submitUserUploadFiles") {

}
