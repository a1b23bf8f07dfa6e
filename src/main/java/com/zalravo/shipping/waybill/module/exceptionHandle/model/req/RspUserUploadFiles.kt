package com.zalravo.shipping.waybill.module.exceptionHandle.model.req

import com.zalravo.comm.http.entity.ResultData

/**
 * <p>Title: RspUserUploadFiles</p>
 */
internal data class RspUserUploadFiles(
        /** 文件url */
        var fileUrls: List<String>? = null) : ResultData() {
}
