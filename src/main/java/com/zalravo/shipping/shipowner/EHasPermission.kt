/*
 * Request for the permissions one ship owner already holds. It returns a page of RspPermission,
 * which the assign screen uses to preselect rows.
 */
package com.zalravo.shipping.shipowner

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class EHasPermission : BaseNewRequest<BaseRsp<PageList<RspPermission>>> {

    var shipOwnerId: String? = null


    constructor(shipOwnerId: String? = null) : super("mms-app/mms/unitShip/queryUserPermission") {
        this.shipOwnerId = shipOwnerId
    }


}
