package com.zalravo.plugin.wisdom.modle.home

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

//查询可收取油卡金额
class ReqAcquirerZyOilCardMoney : BaseNewRequest<BaseRsp<RspAcquirerZyOilCardMoney>>("oilcard-app/oilcard/acquirerZyOilcardMoney")
