package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 查询绑定银行卡数量; the answer's data is the count as text.
 */
class ReqQueryBankNum : BaseWisdomRequest<BaseRsp<String>>("pps-app/account/bankCard/queryBankCardNum")
