/*
 * Supports the withdrawal screen: it loads bank cards, counts, account and deposit data and the
 * server time, then applies for and confirms the withdrawal. Each method runs one request through
 * execute and reports through keyed setValue events or toasts. Two methods break that pattern.
 * getSystemTime writes the server time into the caller's RspWisdomCashTime object and publishes
 * that same object. checkCustomerTotalDebt answers through a callback instead of setValue.
 * queryCashCount, queryData and queryDepositMoney publish nothing and show nothing when the
 * response is unsuccessful, so their observers simply never fire in that case.
 */
package com.zalravo.plugin.wisdom.modle.cash

import android.text.TextUtils

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.data.entity.ECommTime
import com.zalravo.comm.data.request.ReqCurrentTime
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.utils.ex.isTrue
import com.zalravo.plugin.wisdom.account.req.ReqQueryDepositMoney
import com.zalravo.plugin.wisdom.account.req.ReqWisdomCutAccount
import com.zalravo.plugin.wisdom.bank.req.ReqQueryRelative
import com.zalravo.plugin.wisdom.req.ReqCheckCustomerTotalDebt
import com.zalravo.plugin.wisdom.req.RspCheckCustomerTotalDebt
import com.zalravo.plugin.wisdom.req.cash.ReqApplyDepositNoHUE
import com.zalravo.plugin.wisdom.req.cash.ReqCashBank
import com.zalravo.plugin.wisdom.req.cash.ReqCashConfirmDeposit
import com.zalravo.plugin.wisdom.req.cash.ReqCashCount
import com.zalravo.plugin.wisdom.req.cash.RspApplyDepositNoHUE
import com.zalravo.plugin.wisdom.req.cash.RspCashConfirmDeposit
import com.zalravo.plugin.wisdom.req.cash.RspWisdomCashTime
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

/**
 * 提现
 */
class WisdomCashModle : BaseViewModel() {

    // 查询银行卡
    fun getBankData() {
      execute(true, ReqCashBank(),  object : IResult<BaseRsp<PageList<RspBankList>>> {
          override fun onFail(p0: HandleException) {
            hideLoading()
            showDialogToast(p0.msg)
          }

          override fun onSuccess(baseRsp: BaseRsp<PageList<RspBankList>>) {
            hideLoading()
            // A successful response publishes the card list, even when data is null. Any other
            // response shows the server message in a dialog.
            if(baseRsp.success()){
              setValue("onQueryBankListSuccess",baseRsp.data)
            }else{
              showDialogToast(baseRsp.msg)
            }
          }

      })
    }

    // 申请提现（NoHUE）
    fun applyDepositNoHUE(reqCheckCashPwd: ReqApplyDepositNoHUE){
      // Loading is shown before the request and hidden in both callbacks, so a failed call still
      // clears it.
      showLoading(true)
      execute(reqCheckCashPwd,object:IResult<BaseRsp<RspApplyDepositNoHUE>>{
        override fun onFail(e: HandleException) {
          hideLoading()
          showDialogToast(e.msg)
        }

        override fun onSuccess(it: BaseRsp<RspApplyDepositNoHUE>) {
          hideLoading()
          if(it.success()){
            setValue("onDepositNoHUESuccess",it.data)
          }else{
            showDialogToast(it.msg)
          }
        }

      })
    }

    // 查询 Relative
    fun queryRelative() {
        execute(
            true, ReqQueryRelative()) { rsp ->
                hideLoading()
                // hideLoading runs before the success check, so the indicator is cleared on both
                // branches.
                if (rsp.success()) {
                    setValue("onQueryRelativeSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }
    }

    // 提现
    fun confirmDeposit(reqCheckCashPwd: ReqCashConfirmDeposit) {
        execute(true, reqCheckCashPwd,object : IResult<BaseRsp<RspCashConfirmDeposit>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(it: BaseRsp<RspCashConfirmDeposit>) {
                if (it.success()) {
                    setValue("onConfirmDepositSuccess", it.data)
                } else if(TextUtils.equals("PA109", it.code)){
                    setValue("onPassWordError", it.msg)
                } else {
                    showDialogToast(it.msg)
                }
            }

        })
    }

    // 获取系统时间
    fun getSystemTime(times: RspWisdomCashTime) {
        showLoading(true)
        execute(ReqCurrentTime(), object : IResult<BaseRsp<ECommTime>> {
            override fun onFail(e: HandleException) {
                hideLoading()
                showDialogToast(e.msg)
            }

            override fun onSuccess(it: BaseRsp<ECommTime>) {
                hideLoading()
                if (it.success()) {
                    // When the response succeeds but carries no data, nothing is published and no
                    // toast is shown. The loading indicator has already been hidden, so the screen
                    // just gets no event.
                    it.data?.let {
                        // The caller's object is changed in place. Any other holder of the same
                        // instance sees the new currentTimeInterval as well.
                        times.currentTimeInterval = it.time
                        setValue("onSysTimeSuccess", times)
                    }
                }else{
                    showDialogToast(it.msg)
                }
            }
        })
    }

    // 查询提现次数
    fun queryCashCount(){
      execute(true,ReqCashCount()) { rsp ->
        hideLoading()
        // Failures are dropped silently here, with no toast and no event.
        if(rsp.success()){
          setValue("onQueryCountSuccess",rsp.data)
        }
      }
    }
    
    // 查询 CutAccount 数据
    fun queryData() {
        execute(true, ReqWisdomCutAccount()) { rsp ->
            hideLoading()
            if(rsp.success()){
                setValue("onCutAccountSuccess",rsp.data)
            }
        }
    }

    // 查询 DepositMoney
    fun queryDepositMoney(subsidiaryId:String) {
        // subsidiaryId goes into the request unchanged. Like the two queries above, this one
        // publishes only on success.
        execute(true, ReqQueryDepositMoney(subsidiaryId)) { rsp ->
            hideLoading()
            if(rsp.success()){
                setValue("onQueryDepositMoneySuccess",rsp.data)
            }
        }
    }

    // 查询欠款
    fun checkCustomerTotalDebt(req:ReqCheckCustomerTotalDebt,block: (isTrue:Boolean, List<RspCheckCustomerTotalDebt>?) -> Unit){
        execute(req) { rsp ->
            hideLoading()
            if(rsp.success()){
                // The block runs only on success. It receives limitFlag passed through isTrue and
                // the debt list, which is null when data is null.
                block(rsp.data?.limitFlag.isTrue(), rsp.data?.debtList)
            }else{
                // On failure the block is never called, so the caller gets no answer beyond this
                // plain toast.
                showToast(rsp.msg)
            }
        }
    }
}
