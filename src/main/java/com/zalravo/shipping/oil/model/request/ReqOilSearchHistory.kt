package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 油站搜索历史：type 1 查询，2 清除
 */
class ReqOilSearchHistory(
    var type: Int = 1
) : BaseNewRequest<BaseRsp<RspOilSearchHistory>>("oilcard-app/oilcard/station/searchHistory")
