/*
 * Asks for the user's bank cards that match cardState; the answer is typed as a page list of
 * RspBankList rows.
 */
package com.zalravo.plugin.wisdom.req.bank

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

/**
 * 银行卡列表; cardState "1" lists the valid cards.
 */
class ReqBankList(var cardState: String?) :
    BaseWisdomRequest<BaseRsp<PageList<RspBankList>>>("pps-app/account/bankCard/queryCardList") {
    /**
     * Starts at the first page, and 100 rows per page lets a single request cover up to 100 cards.
     */
    var nowPage: Int = 1
    var pageSize: Int = 100
}
