package com.zalravo.shipping.user.info.model

import com.zalravo.comm.http.entity.ResultData

data class RspPasswordGuardInfo(
    var popUpFlag: Int = 0,
    /**
     * 是否是默认密码 true:是; false:否;
     */
    var isDefaultPassword: Boolean = false,
    var isWeakPassword: Boolean = false, //是否是弱密码 true:是; false:否;
    var isTimeOutExpired: Boolean = false, //是否超过密码有效期 true:是; false:否;
) : ResultData() {

    /**
     * Any nonzero popUpFlag, negative included, returns true. Only 0 returns false.
     */
    fun openUI(): Boolean {
        return popUpFlag != 0
    }
}
