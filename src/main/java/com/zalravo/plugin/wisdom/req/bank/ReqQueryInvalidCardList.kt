package com.zalravo.plugin.wisdom.req.bank

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.bank.RspInvalidBankList

/**
 *  查询无效银行卡
 */

class ReqQueryInvalidCardList : BaseWisdomRequest<BaseRsp<PageList<RspInvalidBankList>>>("pps-app/account/bankCard/queryInvalidCardList")
