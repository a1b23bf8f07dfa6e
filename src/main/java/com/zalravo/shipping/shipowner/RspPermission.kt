/*
 * One permission row. isSelect is UI state that the assign screen flips as rows are tapped.
 */
package com.zalravo.shipping.shipowner

import com.zalravo.comm.http.entity.ResultData

data class RspPermission(
    var permissionId: String? = null,
    var name: String? = null,
    var isSelect: Boolean = false
) : ResultData()
