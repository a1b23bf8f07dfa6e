/*
 * One shared, replaceable config; @JvmStatic gives Java static accessors.
 */
package com.sytenix.ticloudrtc

/**
 * 当前通话的业务配置
 */
object TiCloudRTC {

    @JvmStatic
    var businessConfig = BusinessConfig()

    class BusinessConfig(var requestUniqueId: String? = null)
}
