/*
 * Defines a parameterless request for the owner's bank card list, answered with a paged list of
 * RspBankList.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

class ReqCashBankV1 : BaseWisdomRequest<BaseRsp<PageList<RspBankList>>>(
    "pps-app/account/bankCard/queryOwnerCardList"
)
