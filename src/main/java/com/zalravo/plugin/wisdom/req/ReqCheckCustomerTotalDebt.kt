package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.utils.ex.AnyUtil

/**
 * 查询客户维度欠款: money is the amount to take out (a number, or the JSON of the chosen rows).
 */
class ReqCheckCustomerTotalDebt(var money: String? = null) :
    BaseNewRequest<BaseRsp<RspCustomerTotalDebt>>("ams-app/statement/checkCustomerTotalDebt")

/**
 * limitFlag "1": the customer owes money, and debtList names the debts; the take-out is blocked.
 */
class RspCustomerTotalDebt : ResultData() {
    var limitFlag: String? = null
    var debtList: MutableList<RspCheckCustomerTotalDebt>? = null
}

/**
 * One debt: the consignor it is owed to and the amount.
 */
class RspCheckCustomerTotalDebt {
    var consignorName: String? = null
    var debtMoney: String? = null
}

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
