/*
 * Reply for the port list: a nullable List of EPort, starting null, in a Serializable ResultData
 * subclass.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.widget.bean.EPort
import java.io.Serializable

data class RspGetPortInfoList(
    var data: List<EPort>? = null
) : ResultData(), Serializable
