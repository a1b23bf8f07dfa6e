package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.ResultData

/**
 * All fields are strings; countDown holds seconds as text.
 */
data class AuditCount(
    var countTimes:String="",//审核次数
    var countDown:String="", //审核按钮倒计时(单位秒)
    var examineStatus:String="",//审核状态 1审核中 2审核失败 3审核通过
): ResultData()
