/*
 * Business category id and name; position is declared outside the constructor, so equals, hashCode
 * and copy ignore it.
 */
package com.zalravo.shipping.searchsource.req

data class RspReqQueryCargoLayerOneClassInfo(
        // 业务大类id
        var layerId: String? = null,
        // 业务大类名称
        var layerName: String? = null
) {
    // 记录选中的值
    var position = 0
}
