package com.zalravo.shipping.waybill.req

import android.text.TextUtils
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * payNodeType 为 "4" 时返回 true
 */
fun EPayApply?.showPlanMoney():Boolean = TextUtils.equals("4",this?.payNodeType)

/**
 * 获取船长上传信息所需要的数据
 */
class queryCaptainHandleInfo(
        var orderId: String = ""
):BaseNewRequest<BaseRsp<EPayApply>>("ship-app/shipOrder/payApply/queryCaptainHandleInfo") {


}
