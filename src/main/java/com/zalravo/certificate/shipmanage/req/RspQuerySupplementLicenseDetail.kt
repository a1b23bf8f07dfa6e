package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.ResultData

/*
* 发证回显
* */
data class RspQuerySupplementLicenseDetail(
    var supplementLicenseUrlList: MutableList<String>? = null
) : ResultData()
