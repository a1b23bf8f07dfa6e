/*
 * Parses RTM message JSON into a chosen RtmBaseMessageBody subtype, turning parse exceptions into
 * false or null.
 */
package com.sytenix.ticloudrtc.utils

import com.sytenix.ticloudrtc.TiCloudRTC
import com.sytenix.ticloudrtc.bean.RtmBaseMessageBody

/**
 * 检查是否是当前通话对话实体的消息
 */
inline fun <reified T : RtmBaseMessageBody> String?.checkIsCurrentCallSessionRtmMessage(): Boolean {
    return try {
        val requestUniqueId = this?.let {
            getGson().fromJson(this, T::class.java)?.requestUniqueId
        }
        // Null input or a missing id gives null here, which matches only if the configured id is
        // also null.
        requestUniqueId == TiCloudRTC.businessConfig.requestUniqueId
    } catch (e: Exception) {
        false
    }
}

/**
 * 转换json
 */
inline fun <reified T : RtmBaseMessageBody> String?.toMessageBodyBean(): T? {
    return try {
        // A null string yields null without calling Gson.
        this?.let { getGson().fromJson(this, T::class.java) }
    } catch (e: Exception) {
        null
    }
}
