/*
 * Requests one expiring certificate's details by target ID and license type, and labels the
 * returned ownership relation code.
 */
@file:JvmName("ReqQueryUserExpireLicenseDetailKt")

package com.zalravo.shipping.overdue.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * targetId 到期证件的ID
 * licenseType 证件类型
 */
class ReqQueryUserExpireLicenseDetail constructor(
    var targetId : String? = null,
    var licenseType : String? = null
) : BaseNewRequest<BaseRsp<RspQueryUserExpireLicenseDetail>>("mms-app/member/queryUserExpireLicenseDetail")

fun RspQueryUserExpireLicenseDetail.showOwnRelation(): String {
    /**
     * Any value other than "2" or "3", null included, falls to the third label.
     */
    return when (ownRelation) {
        "2" -> "船舶所属关系：租赁关系\n证明材料"
        "3" -> "船舶所属关系：购买关系\n证明材料"
        else -> "船舶所属关系：挂靠关系\n证明材料"
    }
}
