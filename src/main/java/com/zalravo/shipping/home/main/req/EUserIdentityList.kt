/*
 * Result holding a nullable list of EUserIdentity entries, companyShipList.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

data class EUserIdentityList(var companyShipList: MutableList<EUserIdentity>? = null) : ResultData()
