/*
 * Mutable holder for a user's mobile number, names and ID, all optional.
 */
package com.zalravo.shipping.waybill.module.pick.model

data class ElectUserInfo(

    var mobile: String? = null,
    var userName: String? = null,
    var userRealName: String? = null,
    var userId: String? = null,
)
