package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.utils.ex.AnyUtil

/**
 * 是否公共平台账号
 */
fun ELogin?.isPublic(): Boolean {
    if (AnyUtil.isNull(this)) {
        return false
    }
    // 公用账号
    if (this?.userType == "16" || this?.userType == "5") {
        return true
    }
    // Other user types count as public only when relation.isCys() is true; a null relation gives
    // false.
    return this?.relation?.isCys() ?: false
}
