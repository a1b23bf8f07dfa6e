package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 获取船长上传信息所需要的数据
 */
class queryCaptainHandleInfo(
        var orderId: String = ""
):BaseNewRequest<BaseRsp<EPayApply>>("ship-app/shipOrder/payApply/queryCaptainHandleInfo") {


}
