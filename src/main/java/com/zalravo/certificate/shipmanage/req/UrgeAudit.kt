package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.ResultData

/**
 * 催审倒计时对象
 */
data class UrgeAudit(var countTimes: String = "", var countDown: String = "") :
    ResultData()
