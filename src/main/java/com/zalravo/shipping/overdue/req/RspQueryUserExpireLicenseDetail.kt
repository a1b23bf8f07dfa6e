/*
 * Carries one license's details as a response, extending ResultData so it fits the shared result
 * type.
 */
package com.zalravo.shipping.overdue.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Every field has a default, so omitted values become null, or empty strings for the three URL
 * fields.
 */
data class RspQueryUserExpireLicenseDetail(
    val licenseReason: String? = null,
    val licenseState: String? = null,
    val licenseType: String? = null,
    // 许可证/备案表
    val licenseUrl: String = "",
    var ownRelation: String? = null,
    //    司机/企业名称
    val targetName: String? = null,
    val licenseName: String? = null,
//    身份证正面照
    val licenseUrl1: String = "",
//    身份证反面照
    val licenseUrl2: String = "",
    // 是否为委托车辆登记证, 1:是
    val isEntrustRegister: String? = null
) : ResultData()
