/*
 * Carries a nullable list of EPort entries as the data of a ResultData response.
 */
package com.zalravo.shipping.source.req

import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.widget.bean.EPort

data class RspGetPortInfoList(
        var data: List<EPort>? = null
) : ResultData()
