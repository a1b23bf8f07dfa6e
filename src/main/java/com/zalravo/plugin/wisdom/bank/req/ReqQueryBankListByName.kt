/*
 * Declares the bank search by name as a wallet request; the answer is one page of banks, each with
 * a bank number, name and logo picture.
 */
package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 按名称搜索银行
 */
class ReqQueryBankListByName(var bankName: String?) :
    BaseWisdomRequest<BaseRsp<PageList<RspQueryBankListByName>>>("pps-app/account/bankCard/queryBankListByName")

class RspQueryBankListByName(
    var bankno: String? = null,
    var bankName: String? = null,
    var logoPic: String? = null
)
