package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 查询亲人卡
 */
class ReqQueryRelative : BaseWisdomRequest<BaseRsp<RspQueryRelativeParent>>("pps-app/account/bankRelative/queryRelative")

class RspQueryRelativeParent : ResultData() {
    var dto: RspQueryRelative = RspQueryRelative()
}

/**
 * The relative's card: holder, ID card, bank, card number, the relation, why it is used
 * (cause) and the bank branch (remark1).
 */
class RspQueryRelative {
    var bindName: String? = null
    var bindCard: String? = null
    var bindBankName: String? = null
    var bindBankNo: String? = null
    var relative: String? = null
    var cause: String? = null
    var remark1: String? = null
}
