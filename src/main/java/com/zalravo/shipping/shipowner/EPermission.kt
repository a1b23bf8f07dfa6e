/*
 * Request with no parameters for the full role permission list, which returns a page of
 * RspPermission rows.
 */
package com.zalravo.shipping.shipowner

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class EPermission : BaseNewRequest<BaseRsp<PageList<RspPermission>>> {

    constructor() : super("mms-app/mms/unitShip/queryRolePermissionList") {
    }
}
