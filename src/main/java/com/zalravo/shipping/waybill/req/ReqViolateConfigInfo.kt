/*
 * Request for the breach types a waybill can apply for, typed to expect a paged list of
 * ConfigInfo.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class ReqViolateConfigInfo() : BaseNewRequest<BaseRsp<PageList<ConfigInfo>>>("ship-app/shipApp/breach/breachTypeForApply") {

    /**
     * 运单id
     */
    var orderId: String? = ""

    /**
     * The no-argument constructor leaves orderId empty, while this one stores whatever the caller
     * passes, including null.
     */
    constructor(orderId: String?) : this() {
        this.orderId = orderId
    }
}
