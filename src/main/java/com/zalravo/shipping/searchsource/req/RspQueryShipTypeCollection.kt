/*
 * Response carrying the available ship type names, plus result fields inherited from ResultData.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.ResultData

class RspQueryShipTypeCollection(
        var shipTypeList: MutableList<String>? = null
) : ResultData() {

}
