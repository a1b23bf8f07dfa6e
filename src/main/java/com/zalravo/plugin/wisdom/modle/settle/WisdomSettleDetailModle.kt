/*
 * Fetches one settled order's detail by detailId and orderId and posts it under
 * "onSettleDetailSuccess". A refused answer only shows the server message in a dialog toast and
 * posts nothing.
 */
package com.zalravo.plugin.wisdom.modle.settle

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleDetail

class WisdomSettleDetailModle : BaseViewModel() {

    /**
     * 结算详情 of one settled order.
     */
    fun querySettleDetail(detailId: String?, orderId: String?) {
        execute(true, ReqSettleDetail(detailId, orderId)) { rsp: BaseRsp<RspSettleDetail> ->
            hideLoading()
            if (rsp.success()) {
                setValue("onSettleDetailSuccess", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }
}

/**
 * Both ids are nullable and passed on without checks.
 */
class ReqSettleDetail(var detailId: String?, var orderId: String?) :
    BaseWisdomRequest<BaseRsp<RspSettleDetail>>("ams-app/settlement/shipcarrier/querySettledDetail")
