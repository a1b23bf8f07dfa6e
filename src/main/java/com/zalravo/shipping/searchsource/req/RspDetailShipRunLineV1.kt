/*
 * A port and its province, each with a code, used as entries of a route's despatch and delivery
 * lists.
 */
package com.zalravo.shipping.searchsource.req

class RspDetailShipRunLineV1(
    // 港口所在省
    var consProvince: String? = null,
    // 港口所在省编码
    var consProCode: String? = null,
    //	港口
    var consPort: String? = null,
    //	港口编码
    var consPortCode: String? = null
) {

}
