/*
 * Runs the registered-fund page query and publishes the result under the key
 * getFundRegistrationMoney. A successful answer posts its page data. An unsuccessful answer, or a
 * call that fails, shows the message as a toast and posts null. Either way, the observer gets one
 * value per call.
 */
package com.zalravo.plugin.wisdom.fund.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.fund.req.ReqWisdomFundRegistrationMoney
import com.zalravo.plugin.wisdom.fund.req.RspWisdomFundRegistrationMoney

class WisdomFundRegistrationMoneyModel : BaseViewModel() {

    /**
     * Posts the page, or null when the query failed.
     */
    fun getFundRegistrationMoney(req: ReqWisdomFundRegistrationMoney) {
        execute(req, object : IResult<BaseRsp<PageList<RspWisdomFundRegistrationMoney>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspWisdomFundRegistrationMoney>>) {
                if (!rsp.success()) {
                    showToast(rsp.msg)
                }
                // The same success check picks between the page and null, so a failed answer is
                // toasted above and then posts null here.
                setValue("getFundRegistrationMoney", if (rsp.success()) rsp.data else null)
            }

            // A call that fails before any answer arrives takes the same toast-and-null path as an
            // unsuccessful answer.
            override fun onFail(e: HandleException) {
                showToast(e.msg)
                setValue("getFundRegistrationMoney", null)
            }
        })
    }
}
