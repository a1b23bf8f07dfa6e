/*
 * Declares the order-state query, whose reply is a PageList of RspWaybillStatus, and two
 * extensions that turn each returned step into an icon and a text colour. Both extensions branch
 * on whether orderStepTime is empty. An empty value selects the dark icon and the divider colour,
 * and any other value selects the light icon and theme blue. So the icon and colour for a step
 * always agree.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.waybill.R

class ReqQueryOrderStateByOrderId constructor(
    var orderId: String = ""
) :
    BaseNewRequest<BaseRsp<PageList<RspWaybillStatus>>>(
        "ship-app/shipOrder/orderDisplay/queryOrderStateByOrderId"
    ) {

}

/** 设置运费流程说明图标 */
fun RspWaybillStatus.formatImage(): Int {
    // Step codes do not match icon numbers past "3": steps "4" to "8" use icons 6, 7, 8, 13 and
    // 12. For example, orderStep "7" with a time set gives status_13_light.
    return when (orderStep) {
        "1" -> if (orderStepTime.isEmpty())
            R.drawable.waybill_detail_comm_status_1_dark
        else
            R.drawable.waybill_detail_comm_status_1_light
        "2" -> if (orderStepTime.isEmpty())
            R.drawable.waybill_detail_comm_status_2_dark
        else
            R.drawable.waybill_detail_comm_status_2_light
        "3" -> if (orderStepTime.isEmpty())
            R.drawable.waybill_detail_comm_status_3_dark
        else
            R.drawable.waybill_detail_comm_status_3_light
        "4" -> if (orderStepTime.isEmpty())
            R.drawable.waybill_detail_comm_status_6_dark
        else
            R.drawable.waybill_detail_comm_status_6_light
        "5" -> if (orderStepTime.isEmpty())
            R.drawable.waybill_detail_comm_status_7_dark
        else
            R.drawable.waybill_detail_comm_status_7_light
        "6" -> if (orderStepTime.isEmpty())
            R.drawable.waybill_detail_comm_status_8_dark
        else
            R.drawable.waybill_detail_comm_status_8_light
        "7" -> if (orderStepTime.isEmpty())
            R.drawable.waybill_detail_comm_status_13_dark
        else
            R.drawable.waybill_detail_comm_status_13_light
        "8" -> if (orderStepTime.isEmpty()) R.drawable.waybill_detail_comm_status_12_dark else R.drawable.waybill_detail_comm_status_12_light
        else -> if (orderStepTime.isEmpty())
            // Any orderStep other than "1" to "8" falls here and gets the status_4 icons.
            R.drawable.waybill_detail_comm_status_4_dark
        else
            R.drawable.waybill_detail_comm_status_4_light
    }
}

/** 设置运费流程说明图标状态字体颜色 */
fun RspWaybillStatus.formatColor(): Int {
    // Only emptiness is checked, so a blank but non-empty time still counts as set and yields
    // theme blue.
    return if (orderStepTime.isEmpty())
        ResUtil.getResColor(R.color.comm_divider_e3)
    else
        ResUtil.getResColor(R.color.theme_blue)
}
