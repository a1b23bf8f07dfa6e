package com.zalravo.user.account.req

import com.zalravo.comm.http.entity.ResultData

/**
 * The accounts registered under one ID card.
 */
class AccountInfoList<T> : ResultData() {
    var userInfoList: MutableList<T>? = null
}
