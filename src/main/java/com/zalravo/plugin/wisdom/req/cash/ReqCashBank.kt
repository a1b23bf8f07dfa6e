/*
 * Requests a PageList of RspBankList items from the queryOwnerCardList endpoint and declares no
 * request fields of its own.
 */
package com.zalravo.plugin.wisdom.req.cash

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

class ReqCashBank : BaseWisdomRequest<BaseRsp<PageList<RspBankList>>>("pps-app/account/bankCard/queryOwnerCardList")
