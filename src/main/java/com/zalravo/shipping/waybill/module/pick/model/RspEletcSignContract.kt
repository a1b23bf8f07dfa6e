/*
 * Response body holding the electronic contract signing link; extends ResultData, and the link
 * defaults to null.
 */
package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.ResultData

data class RspEletcSignContract(
  var redirectUrl: String? = null //电子合同签章链接
) : ResultData()
