/*
 * Request body that posts a list of permission ids for one ship owner to the addPermissionList
 * path. The assign screen's commit button builds it from the selected rows.
 */
package com.zalravo.shipping.shipowner

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class EAddPermission : BaseNewRequest<BaseRsp<ResultData>> {

    var permissionIds: List<String>? = null
    var shipOwnerId: String? = null


    constructor(permissionIds: List<String>? = null, shipOwnerId: String? = null) : super("mms-app/mms/unitShip/addPermissionList") {
        this.permissionIds = permissionIds
        this.shipOwnerId = shipOwnerId
    }
}
