package com.sytenix.ticloudrtc.bean

import com.sytenix.ticloudrtc.utils.JsonConvert

/**
 * 通话中 RTM 消息体的公共部分：所属通话的请求唯一标识
 */
open class RtmBaseMessageBody(var requestUniqueId: String? = null) : JsonConvert
