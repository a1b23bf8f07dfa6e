/*
 * ViewModel for the oil card user center that loads one page of ship balance entries for a given
 * page number and page size.
 */
package com.zalravo.shipping.oil.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.oil.model.request.EOilShipBalanceItem
import com.zalravo.shipping.oil.model.request.ReqQueryShipBalanceList

class OilUserCenterModel : BaseViewModel() {

    /**
     * 查询油卡船户账户余额
     */
    fun queryShipBalanceList(nowPage:Int,pageSize:Int) {
        // The IResult callback handles a failed call in onFail, separately from a response whose
        // success() is false.
        execute(ReqQueryShipBalanceList(nowPage,pageSize), object : IResult<BaseRsp<PageList<EOilShipBalanceItem>>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
                // Only a failed call sends onShipBalanceListError; a non-success response just
                // shows a dialog and sends no key.
                setValue("onShipBalanceListError")
            }

            override fun onSuccess(rsp: BaseRsp<PageList<EOilShipBalanceItem>>) {
                if (rsp.success()) {
                    setValue("onShipBalanceListSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }
        })
    }
}
