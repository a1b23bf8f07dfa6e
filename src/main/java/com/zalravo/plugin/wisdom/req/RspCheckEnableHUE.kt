/*
 * Holds the HUE-enabled flag, which stays "1" until a reply sets it.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.ResultData

class RspCheckEnableHUE : ResultData() {
    /**
     * 是否启用汇誉e
     */
    var enableHue: String = "1"
}
