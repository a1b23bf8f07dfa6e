/*
 * Requests one page of in-progress statements and maps pay type and statement type codes to
 * display labels.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 正在对账列表, one page.
 */
class ReqQueryStatementingList :
    BaseNewRequest<BaseRsp<PageList<RspQueryStatementingList>>>("ams-app/statement/queryStatementingList") {
    /**
     * The defaults ask for page 1 with 10 rows.
     */
    var nowPage: Int = 1
    var pageSize: Int = 10
}

/**
 * Codes 4 to 7 and any unknown or null code give an empty label.
 */
fun RspQueryStatementingListV1.showPayType(): String = when (payType) {
    "1" -> "网银支付"
    "2" -> "线下支付"
    "3" -> "清算银行卡结算"
    "8" -> "支付宝"

    "9" -> "微信"
    "10" -> "调账"
    else -> ""
}

fun showFinanceType(statementType: String?): String {
    return when (statementType) {
        "1" -> "支付记录"
        "2" -> "付款记录"
        else -> ""
    }
}
