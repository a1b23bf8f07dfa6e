package com.zalravo.livecard

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * Desc：ocr 识别
 */
data class ReqOcrInfo(var userId: String? = "", var idCardName: String? = "", var idCardNo: String? = "", var from: String = "ship") : BaseNewRequest<BaseRsp<OrcInfo>>("mms-app/mms/upgrade/initOcr")
