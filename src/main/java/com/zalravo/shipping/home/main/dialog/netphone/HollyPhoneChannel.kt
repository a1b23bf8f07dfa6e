/*
 * Implements a net-phone channel that dials the configured service number through the Holly SDK
 * manager. The companion builds channels from fixed account, service-number and guest-phone
 * constants, with an icon and receiver that callers can override, and register passes such a
 * channel to NetPhoneUtils. call checks the service number, assembles the SDK parameter map and
 * reports the outcome through the callback.
 */
package com.zalravo.shipping.home.main.dialog.netphone

import android.app.Activity
import com.hollycrm.pjsipsdk_o.utils.HollyPhoneManager2
import com.zalravo.shipping.R
import com.zalravo.shipping.home.main.dialog.netphone.NetPhoneUtils.ChannelConfig
import com.zalravo.shipping.home.main.dialog.netphone.NetPhoneUtils.EffectiveCall
import com.zalravo.shipping.home.main.dialog.netphone.NetPhoneUtils.NetPhoneChannel

/**
 * Holly 网络电话通道，按 [ChannelConfig] 中的服务号拨号。
 */
class HollyPhoneChannel(
    override val config: ChannelConfig
) : NetPhoneChannel {

    companion object {
        private const val ACCOUNT = "your-account"
        /**
         * 默认生效服务号(serviceNumber)。
         */
        private const val SERVICE_NUMBER = "9000000000"
        private const val GUEST_PHONE = "05270000000"
        private const val DEFAULT_RECEIVER = "com.zalravo.onlinecall.MyBroadcastReceiver"

        /**
         * JvmOverloads gives Java callers overloads for each combination of the default
         * parameters.
         */
        @JvmStatic
        @JvmOverloads
        fun createDefault(
            iconRes: Int = R.drawable.intenet_call,
            receiver: String = DEFAULT_RECEIVER
        ): HollyPhoneChannel = HollyPhoneChannel(
            ChannelConfig(
                account = ACCOUNT,
                serviceNumber = SERVICE_NUMBER,
                guestPhone = GUEST_PHONE,
                iconRes = iconRes,
                receiver = receiver
            )
        )

        @JvmStatic
        @JvmOverloads
        fun register(
            iconRes: Int = R.drawable.intenet_call,
            receiver: String = DEFAULT_RECEIVER
        ) {
            NetPhoneUtils.registerChannel(
                createDefault(iconRes = iconRes, receiver = receiver)
            )
        }
    }

    override val name: String = "HollyPhone"

    /**
     * The manager is fetched with the application context on each call rather than held by the
     * channel.
     */
    private fun manager(activity: Activity): HollyPhoneManager2 =
        HollyPhoneManager2.getInstance(activity.application)

    override fun call(activity: Activity, effective: EffectiveCall, result: (Boolean, String?) -> Unit) {
        val serviceNumber = config.serviceNumber
        // Empty or whitespace-only numbers, such as " ", fail before the SDK is touched.
        if (serviceNumber.isBlank()) {
            result(false, "Holly 通道未配置生效服务号(ChannelConfig.serviceNumber), 无法拨号")
            return
        }

        // 主叫号码为空时使用配置中的访客号码
        val map = mapOf(
            "account" to config.account,
            "serviceNumber" to serviceNumber,
            "phoneNum" to (effective.phoneNum.takeIf { it.isNotBlank() } ?: config.guestPhone)
        )

        try {
            // A true result only means that callServiceNumber returned without throwing.
            manager(activity).callServiceNumber(map, config.iconRes, config.receiver)
            result(true, null)
        } catch (e: Exception) {
            // The exception message may be null, so a failure can arrive without text.
            result(false, e.message)
        }
    }
}
