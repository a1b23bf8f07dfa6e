/*
 * Issues a set of independent server queries, each built as one request and handed to the
 * inherited execute. Each result becomes a named setValue event, a callback the caller passes in,
 * or a toast or dialog. The class keeps no state between calls, so the methods can run in any
 * order, and calling one again sends the request again. A rejected response is detected with
 * success() on the BaseRsp. Transport errors are handled only where an IResult with onFail is
 * passed. The three alert methods make no request; they only show fixed dialogs with a single
 * button.
 */
package com.zalravo.plugin.wisdom.modle.home

import android.text.TextUtils
import android.view.Gravity

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bond.req.ReqQueryFreezeTodoCount
import com.zalravo.plugin.wisdom.bond.req.RspQueryFreezeTodoCount
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqAcquireTotalEarenst
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireTotalEarenst
import com.zalravo.plugin.wisdom.modle.password.WisdomSMSCodeModel
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCheckCashOptEnableStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryNoStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.ReqReconciliationV1
import com.zalravo.plugin.wisdom.reconciliation.req.RspCheckCashOptEnableStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryNoStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RspReconciliationV1
import com.zalravo.plugin.wisdom.req.ReqCashCheck
import com.zalravo.plugin.wisdom.req.ReqQueryAccount
import com.zalravo.plugin.wisdom.req.ReqQueryBankNum
import com.zalravo.plugin.wisdom.req.ReqQuerySettle
import com.zalravo.plugin.wisdom.req.ReqQuerySettleMoneyAndFundMoney
import com.zalravo.plugin.wisdom.req.ReqRewardMoney
import com.zalravo.plugin.wisdom.req.ReqSendCodeWisdom
import com.zalravo.plugin.wisdom.req.RspQuerySettleMoneyAndFundMoney
import com.zalravo.plugin.wisdom.req.cash.ReqWisdomAuthenticaton
import com.zalravo.plugin.wisdom.req.cash.ReqWisdomAuthenticatonMac
import com.zalravo.plugin.wisdom.rsp.home.RspHomeCashState

/**
 * Event names are plain string literals with no shared constants, so listeners have to use them
 * exactly as written here, including odd spellings such as ongetVideoPathSuccess.
 */
class WisdomHomeModle : WisdomSMSCodeModel() {

    /**
     * Each call sends a new request. The result arrives only through the named event, and a
     * failed response emits nothing.
     */
    fun getHomeAccount() {
        execute(ReqQueryAccount()) { t: BaseRsp<*> ->
            if (!t.success()) return@execute
            setValue("onQueryHomeSuccess", t.data)
        }
    }

    /**
     * Same pattern as getHomeAccount: the onQuerySettleSuccess event fires only for a successful
     * response.
     */
    fun querySettledAmount() {
        // 查询结算金额
        execute(ReqQuerySettle()) { t: BaseRsp<*> ->
            if (!t.success()) return@execute
            setValue("onQuerySettleSuccess", t.data)
        }
    }

    /**
     * A property of type Unit whose getter sends the request, so every read of bankNum triggers a
     * new query and emits onQueryBankSuccess when it succeeds.
     */
    val bankNum: Unit
        get() {
            execute(ReqQueryBankNum()) { t: BaseRsp<*> ->
                if (!t.success()) return@execute
                setValue("onQueryBankSuccess", t.data)
            }
        }

    fun checkCashOptEnable() {
        // A transport failure only shows a dialog toast. Only a response the server rejected
        // reaches listeners, through onCheckCashOptEnableError.
        execute(false, ReqCashCheck(), object : IResult<BaseRsp<RspHomeCashState>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }

            override fun onSuccess(t: BaseRsp<RspHomeCashState>) {
                if (t.success())
                    setValue("onCheckCashOptEnableSuccess", t.data)
                else
                    setValue("onCheckCashOptEnableError", t.msg)
            }
        })
    }

    fun checkCashOptEnableStatement() {
        // Unlike checkCashOptEnable, both transport failures (the exception's msg) and rejected
        // responses go to the same error event, so listeners see every failure.
        execute(false, ReqCheckCashOptEnableStatement(), object : IResult<BaseRsp<RspCheckCashOptEnableStatement>> {
            override fun onFail(e: HandleException) {
                setValue("onCheckCashOptEnableStatementError", e.msg)
            }

            override fun onSuccess(t: BaseRsp<RspCheckCashOptEnableStatement>) {
                if (t.success())
                    setValue("onCheckCashOptEnableStatementSuccess", t.data)
                else
                    setValue("onCheckCashOptEnableStatementError", t.msg)
            }
        })
    }

    /**
     * 关于待货主收货金额
     */
    fun deliveryMoneyAlert() {
        showDialog(
            DialogBuilder()
                .setTitleColor("关于待货主收货金额", R.color.color_333333)
                .setMessageGravity("指的是承运方已卸载待确认的金额，具体\n金额以实际确认回单审核后的金额为准", Gravity.CENTER)
                .setHideCancel(true)
                .setOKTextColor("知道了", R.color.color_5086fc)
        )
    }

    /**
     * 关于智运账本可结算金额
     */
    fun accountMoneyAlert() {
        showDialog(
            DialogBuilder()
                .setTitleColor("关于智运账本可结算金额", R.color.color_333333)
                .setMessageGravity("指的是承运人当前可申请结算的综合运输费金额", Gravity.CENTER)
                .setHideCancel(true)
                .setOKTextColor("知道了", R.color.color_5086fc)
        )
    }
    /**
     * Has no cancel button, so the single OK button is the only way to dismiss it.
     */
    fun collectionDataAlert() {
        showDialog(
            DialogBuilder()
                .setTitleColor("提示", R.color.color_333333)
                .setMessageGravity("你的补录资料正在审核中，我们将尽快审核完毕，请耐心等待", Gravity.CENTER)
                .setHideCancel(true)
                .setOKTextColor("知道了", R.color.color_5086fc)
        )
    }


    /**
     * 发送鉴权验证码
     */
    fun sendAuthenticationSMS(blockSendMsg: () -> Unit) {
        // Builds the request with fixed type and moduleType values and the logged-in user's
        // mobile; mobile is null when there is no login.
        ReqSendCodeWisdom().apply {
            type = "1"
            moduleType = "13"
            mobile = CommServer.getUserServer().login?.mobile
        }.let {
            // The loading indicator is hidden before the result is checked, so it is dismissed on
            // both success and rejection.
            execute(false, it) { resultDataBaseRsp: BaseRsp<ResultData> ->
                hideLoading()
                // A response carrying this particular resultCode is treated like success, so
                // blockSendMsg still runs; any other rejection only shows the server message.
                if (resultDataBaseRsp.success() || TextUtils.equals("MI300064", resultDataBaseRsp.data?.resultCode)) {
                    blockSendMsg()
                } else {
                    showToast(resultDataBaseRsp.msg)
                }
            }
        }
    }

    /**
     * 校验验证码和秘钥
     */
    fun checkAuthenticationCode(verifyCode: ReqWisdomAuthenticaton, blockCheckMac: () -> Unit) {
        // The request is built by the caller. On success blockCheckMac runs first and the server
        // message is then shown as a toast; on rejection only the toast appears.
        execute(false, verifyCode) { resultDataBaseRsp: BaseRsp<*> ->
            hideLoading()
            if (resultDataBaseRsp.success()) {
                blockCheckMac()
                showToast(resultDataBaseRsp.msg)
            } else {
                showToast(resultDataBaseRsp.msg)
            }
        }
    }

    /**
     * 检查是否存鉴权信息
     *
     * true 已经开通
     *
     */
    fun checkAuthenticationMac(blockMac: ((Boolean) -> Unit)) {
        execute(false, ReqWisdomAuthenticatonMac()) { resultDataBaseRsp: BaseRsp<*> ->
            hideLoading()
            // Any unsuccessful response maps to false, so the caller cannot tell a rejection apart
            // from the case where no authentication is stored.
            blockMac.invoke(resultDataBaseRsp.success())
        }
    }

    /**
     * 获取绑卡视频地址
     */
    fun getVideoPath(reqGetVideoPath: ReqGetVideoPath) {
        // This is the only call in the class that passes true as the first argument to execute.
        execute(true, reqGetVideoPath, object : IResult<BaseRsp<RespGetVideoPath>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }

            override fun onSuccess(data: BaseRsp<RespGetVideoPath>) {
                if (data.success()) {
                    setValue("ongetVideoPathSuccess", data.data)
                } else {
                    // Prefers the resultMsg inside data; it falls back to the top-level msg when
                    // data or resultMsg is null.
                    showDialogToast(data.data?.resultMsg ?: data.msg)
                }
            }
        })
    }

    /**
     * 是否有冻结金额待处理
     */
    fun queryFreezeTodoCount() {
        // Events carry no payload; only the event name tells whether items are waiting.
        execute(false, ReqQueryFreezeTodoCount()) { resultDataBaseRsp: BaseRsp<*> ->
            hideLoading()
            if (resultDataBaseRsp.success()) {
                // Casting to a nullable type lets a missing data value reach the null branch
                // below.
                var data = resultDataBaseRsp.data as RspQueryFreezeTodoCount?
                if (data == null) {
                    setValue("onQueryFreezeTodoCountError")
                } else {
                    // The check compares strings: "3" gives success, while "" or "0" gives the
                    // error event. "00" would count as success because only the exact text "0" is
                    // checked.
                    if (TextUtils.isEmpty(data.freezeTodoCount))
                        setValue("onQueryFreezeTodoCountError")
                    else if (TextUtils.equals("0", data.freezeTodoCount))
                        setValue("onQueryFreezeTodoCountError")
                    else
                        setValue("onQueryFreezeTodoCountSuccess")
                }
            } else {
                setValue("onQueryFreezeTodoCountError")
            }
        }
    }


    /**
     * 查询保证金总额
     */
    fun acquireTotalEarenst() {
        // Both failure paths emit onAcquireTotalEarenstError, with the exception message for
        // transport errors or the server msg for rejections.
        execute(ReqAcquireTotalEarenst(), object : IResult<BaseRsp<RspAcquireTotalEarenst>> {
            override fun onFail(e: HandleException) {
                setValue("onAcquireTotalEarenstError", e.message)
            }

            override fun onSuccess(rsp: BaseRsp<RspAcquireTotalEarenst>) {
                if (rsp.success()) {
                    setValue("onAcquireTotalEarenstSuccess", rsp.data)
                } else {
                    setValue("onAcquireTotalEarenstError", rsp.msg)
                }
            }
        })
    }

    /**
     * 查询对账单数据
     */
    fun queryList(req: ReqReconciliationV1) {
        execute(req, object : IResult<BaseRsp<PageList<RspReconciliationV1>>> {
            // On both failure paths a dialog is shown first and then onListError fires without
            // data.
            override fun onSuccess(b: BaseRsp<PageList<RspReconciliationV1>>) {
                if (b.success()) {
                    setValue("onListSuccess",b.data)
                }else{
                    showDialogToast(b.msg)
                    setValue("onListError")
                }
            }

            // The exception parameter is nullable here, so e?.msg may pass null to
            // showDialogToast.
            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
                setValue("onListError")
            }
        })
    }

    /**
     * 查询非对账单信息数量
     */
    fun queryNoStatementCount(req: ReqQueryNoStatementCount) {
        // No event is emitted on failure; the user sees only a dialog.
        execute(req, object : IResult<BaseRsp<RspQueryNoStatementCount>> {
            override fun onSuccess(b: BaseRsp<RspQueryNoStatementCount>) {
                if (b.success()) {
                    setValue("queryNoStatementCountSuccess",b.data)
                }else{
                    showDialogToast(b.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
            }
        })
    }

    fun acquirerZyOilCardMoney(){
        // The response data is an RspAcquirerZyOilCardMoney, because the request class declares
        // that type; rejected responses emit nothing.
        execute(ReqAcquirerZyOilCardMoney()){ r:BaseRsp<*>->
            if (!r.success())return@execute
            setValue("acquirerZyOilCardMoneySuccess",r.data)
        }
    }
    /**
     * 奖励金额
     */
    fun totalMoney() {
        // The event name differs from the method name, and a failed response is dropped without
        // any message.
        execute(ReqRewardMoney()) { r: BaseRsp<*> ->
            if (r.success()) {
                setValue("totalCashMoneySuccess", r.data)
            }
        }
    }

    /**
     * 查询可结算金额与基金规模
     */
    fun querySettleMoneyAndFundMoney(showMoney: ((RspQuerySettleMoneyAndFundMoney) -> Unit)) {
        // The loading indicator is hidden first. On success the payload goes straight to showMoney
        // instead of to an event; on rejection only a toast is shown.
        execute(ReqQuerySettleMoneyAndFundMoney()) { data: BaseRsp<RspQuerySettleMoneyAndFundMoney> ->
            hideLoading()
            if (data.success()) {
                showMoney.invoke(data.data)
            } else {
                showToast(data.msg)
            }
        }
    }
}
