/*
 * Drives a recharge: selectBank submits the chosen bank request, queryCloseUserRecharge closes an
 * order and queryCmbRechargeResult asks for its outcome, and queryAccount fetches the account
 * books. The two order queries both identify the order by out_trade_no. Each of the first three
 * methods publishes either a success key or an error key. A call failure in onFail and a reply
 * that is not success land on the same error key, so they are told apart only by the message.
 */
package com.zalravo.plugin.wisdom.modle.home

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.account.req.ReqQueryAccountBooksAllV1
import com.zalravo.plugin.wisdom.req.recharge.ReqAppRecharge
import com.zalravo.plugin.wisdom.req.recharge.ReqCloseUserRecharge
import com.zalravo.plugin.wisdom.req.recharge.ReqQueryCmbRechargeResult
import com.zalravo.plugin.wisdom.req.recharge.RspApplyRecharge

class WisdomRechargeModel : BaseViewModel() {
    fun selectBank(reqBank: ReqAppRecharge, type: String) {
        execute(false, reqBank, object : IResult<BaseRsp<RspApplyRecharge>> {
            override fun onFail(e: HandleException) {
                setValue("onSelectBankError", e.msg)
            }

            override fun onSuccess(baseRsp: BaseRsp<RspApplyRecharge>) {
                if (baseRsp.success()) {
                   // type is not sent to the server; it is echoed beside the reply data so the
                   // observer knows which choice the reply answers.
                   setValue("onSelectBankSuccess", baseRsp.data, type)
                } else {
                    setValue("onSelectBankError", baseRsp.msg)
                }
            }
        })
    }

    fun queryCloseUserRecharge(outTradeNo: String?) {
        val reqCloseUserRecharge = ReqCloseUserRecharge()
        // outTradeNo may be null and is set on the request without a check.
        reqCloseUserRecharge.out_trade_no = outTradeNo
        execute(false, reqCloseUserRecharge, object : IResult<BaseRsp<ResultData?>> {
            override fun onFail(e: HandleException) {
                setValue("onQueryCloseError", e.msg)
            }

            override fun onSuccess(baseRsp: BaseRsp<ResultData?>) {
                if (baseRsp.success()) {
                    // Success publishes the reply message, not its data.
                    setValue("onQueryCloseSuccess", baseRsp.msg)
                } else {
                    setValue("onQueryCloseError", baseRsp.msg)
                }
            }
        })
    }

    fun queryCmbRechargeResult(outTradeNo: String) {
        val resultReq = ReqQueryCmbRechargeResult()
        resultReq.out_trade_no = outTradeNo
        execute(true, resultReq, object : IResult<BaseRsp<ResultData?>> {
            override fun onFail(e: HandleException) {
                // Both error paths carry outTradeNo as well, while the success path carries only
                // the reply data.
                setValue("onCmbRechargeError", e.msg, outTradeNo)
            }

            override fun onSuccess(baseRsp: BaseRsp<ResultData?>) {
                if (baseRsp.success()) {
                    setValue("onCmbRechargeSuccess", baseRsp.data)
                } else {
                    setValue("onCmbRechargeError", baseRsp.msg, outTradeNo)
                }
            }
        })
    }

    fun queryAccount(req: ReqQueryAccountBooksAllV1) {
        // Only a success reply is published; a reply that is not success publishes nothing here.
        execute(req) { rsp ->
            if (rsp.success()) {
                setValue("onQueryAccountBooksAllV1Success", rsp.data)
            }
        }
    }
}
