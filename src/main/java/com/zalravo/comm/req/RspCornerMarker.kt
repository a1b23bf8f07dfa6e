package com.zalravo.comm.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Counts are kept as strings; fields the response leaves out keep their empty default.
 */
data class RspCornerMarker(
    // 消息条数
    var messageCount: String = "",
    // 指派单
    var orderCount: String = "",
    // 进行中的单 点击底部导航栏‘我’
    var mCenterCount: String = "",
    // 为提货 到达提货城市后推送
    var loadingNum: String = "",
    // 为卸货 到达卸货城市后推送
    var unloadingNum: String = "",
    // 油卡充值金额，有传值为已充值 首页的油卡标识
    var oilCardMoney: String = ""
) : ResultData()
