/*
 * A registry of network-phone channels keyed by name. call picks one and hands it to
 * Engine.dispatch, together with an EffectiveCall holding the number.
 */
package com.zalravo.shipping.home.main.dialog.netphone

import android.app.Activity

/**
 * 网络电话: 已注册的通道, 拨号时交给 [Engine] 分发到当前通道。
 */
object NetPhoneUtils {

    /** 通道配置 */
    data class ChannelConfig(
        val account: String,
        val serviceNumber: String,
        val guestPhone: String,
        val iconRes: Int,
        val receiver: String
    )

    /** 一次拨号: 主叫号码 */
    data class EffectiveCall(
        val phoneNum: String = ""
    )

    /** 网络电话通道 */
    interface NetPhoneChannel {
        val config: ChannelConfig
        val name: String
        fun call(activity: Activity, effective: EffectiveCall, result: (Boolean, String?) -> Unit)
    }

    /**
     * Keeps insertion order. Re-registering a name replaces the channel but keeps its old place,
     * so registering A, B, then A again leaves B as the last one.
     */
    private val channels = LinkedHashMap<String, NetPhoneChannel>()

    /** 注册通道, 同名通道后注册的替换先注册的 */
    @JvmStatic
    fun registerChannel(channel: NetPhoneChannel) {
        channels[channel.name] = channel
    }

    /** 用最后注册的通道拨号, 没有通道时回调失败 */
    @JvmStatic
    @JvmOverloads
    fun call(activity: Activity, phoneNum: String = "", result: ((Boolean, String?) -> Unit)? = null) {
        val ch = channels.values.lastOrNull()
        if (ch == null) {
            // With no channel the result is reported as a failure; a null result means the caller
            // hears nothing.
            result?.invoke(false, "未注册网络电话通道")
            return
        }
        Engine.dispatch(activity, ch, EffectiveCall(phoneNum), result)
    }
}
