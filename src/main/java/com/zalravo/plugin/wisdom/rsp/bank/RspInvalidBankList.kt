package com.zalravo.plugin.wisdom.rsp.bank

import com.zalravo.comm.http.entity.ResultData

/**
 * A card in the invalid list. Unlike RspBankList, it has a numeric id and a status text rather
 * than a status code.
 */
class RspInvalidBankList: ResultData() {
    var id: Long = 0  //id
    var backgroundColor: String = ""  //银行卡背景色
    var bankCardNo: String = "" //银行卡号
    var logo: String = ""  //银行logo图标
    var bankName: String = "" //银行名称
    var customerName: String = "" //客户名称
    var createTime: String = "" //添加时间
    var stateDesc: String = "" //状态描述
}
