/*
 * Shows a freight reconciliation list of statements, lets the user check rows and confirm them one
 * at a time or in a batch, and then sends each confirmed result to a cash-out, recharge or
 * protocol-and-password step. Each list load goes through checkAuthenticationAndRefreshList,
 * whether it comes from a pull on the list, a keyboard search or a filter event. That method runs
 * refreshList only after WisdomHomeModle.checkAuthenticationMac reports true or an SMS code is
 * accepted in one reused dialog. Results come back through the @LiveDataMatch methods.
 * onListSuccess fills the adapter and the total, onConfirmStatementSuccess branches on checkState,
 * and a submit or pay-success event starts a fresh auto refresh. reqFilter holds the current query
 * conditions, and every refreshList reads them.
 */
package com.zalravo.plugin.wisdom.reconciliation.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilTool
import com.zalravo.certificate.shipmanage.ShipManagementActivity
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomAuthenticationDialog
import com.zalravo.plugin.wisdom.dealErrorMsg
import com.zalravo.plugin.wisdom.home.FaceRecognitionActivity
import com.zalravo.plugin.wisdom.home.WisdomPolishingActivity
import com.zalravo.plugin.wisdom.modle.home.WisdomHomeModle
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationCashActivityV2
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationFilterActivity
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationRechargeActivity
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationRechargeActivityV1
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconciliationAdapterV1
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationModelV1
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryLimitReason
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryStatementDetailSmall
import com.zalravo.plugin.wisdom.reconciliation.req.ReqReconciliationV1
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RspQQueryLimitReason
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementDetailSmall
import com.zalravo.plugin.wisdom.reconciliation.req.RspReconciliationV1
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess
import com.zalravo.plugin.wisdom.reconciliation.req.RxReconciliationFilter
import com.zalravo.plugin.wisdom.reconciliation.widget.WisdomQueryLimitReasonDialog
import com.zalravo.plugin.wisdom.reconciliation.widget.WisdomReconciliationAllMsgDialogV2
import com.zalravo.plugin.wisdom.reconciliation.widget.WisdomReconciliationDialog
import com.zalravo.plugin.wisdom.reconciliation.widget.WisdomReconciliationProtocolDialog
import com.zalravo.plugin.wisdom.req.cash.ReqWisdomAuthenticaton
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil
import com.zalravo.plugin.wisdom.widget.InputPwdDialog
import com.zalravo.plugin.wisdom.widget.SearchLayout

class WisdomReconciliationFragmentV1 : BaseFragment<WisdomReconciliationModelV1>() {

    /**
     * Holds the list rows and the checked subset. setRefresh, setCheckItem, setCheckAll and
     * setCheckList change it, and getCheckList and getTotalMoney read it back.
     */
    private val mAdapter = WisdomReconciliationAdapterV1()
    /**
     * Current query conditions. A filter event with type "1" replaces the whole object, while a
     * keyboard search changes only orderId and keeps the other conditions.
     */
    private var reqFilter = RxReconciliationFilter()

    companion object{

        // Tells amount how a confirmation started. V1 is the batch commit button, V2 is the row's
        // tvReconciliation1 button and V3 is the row's tvReconciliation button when buttonFlag is
        // "3".
        const val OPERATE_TYPE_V1 = "1"
        const val OPERATE_TYPE_V2 = "2"
        const val OPERATE_TYPE_V3 = "3"

        @JvmStatic
        fun instance(): Fragment {
            return WisdomReconciliationFragmentV1()
        }
    }

    override fun getLayout(): Int {
        return R.layout.wisdom_reconciliation_fragment_v1
    }

    override fun initData() {

    }

    /**
     * Wires the click targets, the search bar and the list. Every path that reloads data goes
     * through checkAuthenticationAndRefreshList, so no query is sent before authentication passes.
     */
    override fun bindView(root: View, savedInstanceState: Bundle?) {
        bindClickEvent(requireView().findViewById(R.id.imgSelectAll))
        bindClickEvent(requireView().findViewById(R.id.tvCommit))
        bindClickEvent(requireView().findViewById(R.id.tvAllSelect))
        bindClickEvent(requireView().findViewById(R.id.ivClose))
        requireView().findViewById<SearchLayout>(R.id.search_layout).setListener(object : SearchLayout.SearchListener {
            override fun onSearch(content: String) {
                // Opens the filter screen with "1". onFilterSuccess only acts on filter events
                // whose type is "1".
                WisdomReconciliationFilterActivity.jumpPage(context, "1")
            }

            override fun onKeyBoardSearch(content: String) {
                // Sets orderId from the typed text and keeps the other filter fields, then reloads
                // through the authentication check.
                reqFilter.orderId = content
                checkAuthenticationAndRefreshList { refreshList() }
            }
        })
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).run {
            addItemDecorationSize(ResUtil.dp2px(7f))
            setAdapter(mAdapter, false)
            // setRefresh(true) is called on the adapter before the reload, the same as
            // onFilterSuccess does.
            setOnLoadListener2 {
                mAdapter.setRefresh(true)
                checkAuthenticationAndRefreshList { refreshList() }
            }
            addOnItemListener { _, _, position ->
                mAdapter.data.get(position)?.apply {
                    // The cached system time is sent as the _t query parameter, and the row's
                    // statementId selects the statement shown on the H5 page.
                    val t = CommServer.getCacheServer().systemTime
                    X5WebActivity.startNoTitleContentUI(
                        this@WisdomReconciliationFragmentV1.context,
                        HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=${t}#/waitReconciliation?statementId=${statementId}"
                    )
                }
            }
            addOnItemChildClickListener { _, view, position ->
                when (view.id) {

                    // Toggles one row's check state. The total and the select-all icon are then
                    // recomputed, so select-all is only lit when every row is checked.
                    R.id.imgSelect -> {
                        mAdapter.setRefresh(false)
                        mAdapter.setCheckItem(position)
                        setCalculateMoney()
                        initAllView()
                    }
                    //复制
                    R.id.tvCopy -> {
                        // Copies this row's orderId to the clipboard and confirms with a toast.
                        mAdapter.data.get(position)?.apply {
                            UtilTool.setCopyText(this@WisdomReconciliationFragmentV1.context, "运单号", orderId)
                            showToast("复制成功")
                        }
                    }
                    //对账单详情
                    R.id.tvDetail -> {
                        // Opens the same H5 statement page as a tap on the whole row.
                        mAdapter.data.get(position)?.apply {
                            val t = CommServer.getCacheServer().systemTime
                            X5WebActivity.startNoTitleContentUI(
                                this@WisdomReconciliationFragmentV1.context,
                                HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=${t}#/waitReconciliation?statementId=${statementId}"
                            )
                        }
                    }

                    R.id.tvReconciliationMoney -> {
                        mAdapter.data.get(position)?.apply {
                            // Asks for a short detail of this statement, and
                            // onQueryStatementDetailSmallSuccess shows the result in a dialog.
                            getViewModel()?.queryStatementDetailSmall(ReqQueryStatementDetailSmall(this.statementId))
                        }
                    }

                    R.id.iv_xinzhi -> {
                        mAdapter.data.get(position)?.apply {
                            // Looks up the limit reason by orderId and operateCode, and
                            // onQueryLimitReasonSuccess shows it in a dialog.
                            getViewModel()?.queryLimitReason(ReqQueryLimitReason(this.orderId, this.operateCode))
                        }
                    }

                    R.id.tvReconciliation1 -> {
                        mAdapter.data.get(position)?.apply item@{
                            CommServer.getUserServer().login?.apply {
                                // Confirms this single statement as OPERATE_TYPE_V2 and passes
                                // notApplyMoney, which amount later uses for a zero sum. Nothing
                                // is sent when no login is cached.
                                getViewModel()?.confirmStatement(ReqConfirmStatement(userName, this@item.statementId, "1"), OPERATE_TYPE_V2, this@item.notApplyMoney, this@WisdomReconciliationFragmentV1.context)
                            }
                        }
                    }

                    R.id.tvReconciliation -> {
                        mAdapter.data.get(position)?.apply item@{
                            // buttonFlag "3" confirms the statement as OPERATE_TYPE_V3 with no
                            // notApplyMoney. buttonFlag "2" opens a screen chosen by
                            // operateChildCode. Any other flag or child code does nothing.
                            if (this.buttonFlag == "3") {
                                CommServer.getUserServer().login?.apply {
                                    getViewModel()?.confirmStatement(ReqConfirmStatement(userName, this@item.statementId, "1"), OPERATE_TYPE_V3, null, this@WisdomReconciliationFragmentV1.context)
                                }
                            } else if (this.buttonFlag == "2") {
                                when (this.operateChildCode) {
                                    "1000057005" -> { ShipManagementActivity.start(activity, "0") }
                                    "100015307" -> {
                                        context?.also { WisdomPolishingActivity.startContentUI(it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The initial load is attempted both here and in onResume. Whichever of the two callbacks
     * satisfies every guard first starts it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) tryInitialAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        tryInitialAutoRefresh()
    }

    /**
     * Becomes true once the first auto refresh has been scheduled, so it never runs twice in the
     * fragment's lifetime.
     */
    private var didInitialAutoRefresh = false
    private fun tryInitialAutoRefresh() {
        if (didInitialAutoRefresh) return
        // All four conditions must hold: the fragment is added, it has a view, it is resumed and
        // it is visible to the user. Otherwise the attempt is dropped, and a later callback tries
        // again.
        if (!isAdded || view == null || !isResumed || !userVisibleHint) return
        didInitialAutoRefresh = true
        // Posting defers onAutoRefresh to the list's message queue. The isAdded check inside the
        // post skips it if the fragment was detached in the meantime.
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).post {
            if (!isAdded) return@post
            requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
        }
    }

    /**
     * Runs onPass only when the device check passes. Otherwise it requests an SMS code and shows
     * the code dialog, which calls onPass after checkAuthenticationCode succeeds. Closing the
     * dialog clears the list instead.
     */
    private fun checkAuthenticationAndRefreshList(onPass: () -> Unit) {
        // The check goes through the WisdomHomeModle view model obtained here, not through this
        // fragment's own WisdomReconciliationModelV1.
        val homeViewModel = getViewModel(WisdomHomeModle::class.java)
        activity?.runOnUiThread {
            homeViewModel.checkAuthenticationMac { isRight ->
                if (isRight) {
                    onPass.invoke()
                } else {
                    // The dialog is shown only from this SMS-sent callback, and the callback
                    // switches to the UI thread first.
                    homeViewModel.sendAuthenticationSMS {
                        activity?.runOnUiThread {
                            showAuthenticationDialog(homeViewModel, onPass)
                        }
                    }
                }
            }
        }
    }

    /**
     * One dialog instance is created on first use and then reused for every later authentication
     * prompt.
     */
    private var authenticationDialog: WisdomAuthenticationDialog? = null

    /**
     * Rebinds the listener on each call, so onCommit always runs the latest onPass. It shows the
     * dialog only when it is not already visible, so a resend does not open a second copy.
     */
    private fun showAuthenticationDialog(homeViewModel: WisdomHomeModle, onPass: () -> Unit) {
        if (authenticationDialog == null) {
            authenticationDialog = WisdomAuthenticationDialog()
        }
        val dialog = authenticationDialog!!
        dialog.setListener(object : WisdomAuthenticationDialog.Listener {
            // Closing without verifying reports a load failure to the list layout and clears the
            // rows and the checked list. The total then reads ¥0.0 and the select-all icon ends up
            // selected.
            override fun onClose() {
                activity?.runOnUiThread {
                    requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
                    mAdapter.setNewData(ArrayList())
                    mAdapter.setCheckList(ArrayList())
                    mAdapter.setRefresh(false)
                    setCalculateMoneyV1(ArrayList())
                    initAllView()
                }
            }

            // Requests a new SMS code and calls this method again. That rebinds the listener and
            // leaves the visible dialog in place.
            override fun onReSendCode(data: ELogin) {
                homeViewModel.sendAuthenticationSMS {
                    activity?.runOnUiThread {
                        showAuthenticationDialog(homeViewModel, onPass)
                    }
                }
            }

            // Builds the verification request from the typed code and the mobile number of the
            // passed-in login. The dialog is dismissed and onPass runs only in the success
            // callback.
            override fun onCommit(data: ELogin, code: String) {
                homeViewModel.checkAuthenticationCode(ReqWisdomAuthenticaton().apply {
                    verifyCode = code
                    moduleType = "13"
                    verifyCodeType = "1"
                    mobile = data.mobile
                }) {
                    activity?.runOnUiThread {
                        dialog.dismiss()
                        onPass.invoke()
                    }
                }
            }
        })
        // Gives the dialog the cached login when one exists.
        CommServer.getUserServer().login?.also(dialog::setLogin)
        if (!dialog.isVisible) {
            dialog.show(this)
        }
    }

    private fun initAllView() {
        // The icon is selected only when the checked count equals the row count. With no rows that
        // is 0 == 0, so it is selected.
        requireView().findViewById<ImageView>(R.id.imgSelectAll).isSelected = (mAdapter.getCheckList().size == mAdapter.data.size)
    }


    /**
     * 查询数据
     */
    private fun refreshList() {
        // Copies every field of reqFilter into a new request. timeStart and timeEnd map to
        // settleTimeStart and settleTimeEnd.
        getViewModel(WisdomReconciliationModelV1::class.java).queryList(ReqReconciliationV1().apply {
            orderId = reqFilter.orderId
            carrierCustomerName = reqFilter.carrierCustomerName
            plateNumber = reqFilter.plateNumber
            goodsName = reqFilter.goodsName
            settleTimeStart = reqFilter.timeStart
            settleTimeEnd = reqFilter.timeEnd
        })
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            //全选
            R.id.imgSelectAll, R.id.tvAllSelect -> {
                // The icon's selected state is flipped first, and the new value is then passed to
                // setCheckAll. That way the icon and the adapter agree.
                requireView().findViewById<ImageView>(R.id.imgSelectAll).apply {
                    isSelected = !isSelected
                }
                mAdapter.setRefresh(false)
                mAdapter.setCheckAll(requireView().findViewById<ImageView>(R.id.imgSelectAll).isSelected)
                setCalculateMoney()
            }

            R.id.ivClose->{
                // Hides the top clTop bar for as long as this view lives.
                requireView().findViewById<ConstraintLayout>(R.id.clTop).apply {
                    ViewUtil.setVisible(this, false)
                }
            }

            //全部确认
            R.id.tvCommit -> {
                mAdapter.getCheckList().forEachIndexed { index, data ->
                    if (index == mAdapter.getCheckList().size - 1) {
                        data.statementId
                    } else {
                        data.statementId
                    }
                }
                // Joins the statementIds of the checked rows, leaving out rows whose
                // limitStatementFlag is "2". For example, checked rows A (flag "1"), B (flag "2")
                // and C give "A,C".
                val sb = mAdapter.getCheckList().filter { "2" != it.limitStatementFlag }.joinToString(separator = ","){it.statementId}
                // An empty string means no eligible row is checked, which includes the case where
                // only flag "2" rows are checked. A toast is shown and nothing is sent.
                if (TextUtils.isEmpty(sb)){
                    showDialogToast("请至少勾选一条对账单！")
                    return
                }
                // Sends the batch confirmation as OPERATE_TYPE_V1 with no notApplyMoney. That
                // choice decides which recharge screen amount opens for a negative sum.
                CommServer.getUserServer().login?.apply {
                    getViewModel()?.confirmStatement(ReqConfirmStatement(userName, sb), OPERATE_TYPE_V1, null, context)
                }
            }
        }
    }

    /**
     * Shows the adapter's own total after a row or select-all change. The color span covers only
     * the "¥…" part, and it is applied only when a context is attached.
     */
    private fun setCalculateMoney() {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(SpannableString("合计： ")).append(SpannableString("¥${mAdapter.getTotalMoney()}").apply {
            context?.also { setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_ff602e)), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        })
        requireView().findViewById<TextView>(R.id.tvAllMoney).text = stringBuilder
    }

    //----V1 合计 start----
    private fun setCalculateMoneyV1(data: List<RspReconciliationV1>?) {
        // Shows the total of a freshly loaded page. The select-all icon is set to selected, to
        // match onListSuccess marking every loaded row as checked.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(SpannableString("合计： ")).append(SpannableString("¥${getTotalMoneyV1(data)}").apply {
            context?.also { setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_ff602e)), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        })
        requireView().findViewById<TextView>(R.id.tvAllMoney).text = stringBuilder
        requireView().findViewById<ImageView>(R.id.imgSelectAll).isSelected = true
    }

    /**
     * 计算合计金额，信用单（limitStatementFlag 为 2）金额不参与计算
     */
    private fun getTotalMoneyV1(data: List<RspReconciliationV1>?): Double {
        // A statementMoney containing "-" has the sign removed and is subtracted, whatever its
        // flag. Other amounts are added unless limitStatementFlag is "2". For example, "100.50",
        // "-20.25" and "30" with flag "2" give 100.5 − 20.25 + 0 = 80.25.
        var totalMoney = 0.0
        data?.apply {
            this.forEach {
                // The sign test looks for "-" anywhere in the string, and replace removes every
                // "-" before the value is parsed.
                if (it.statementMoney.contains("-")) {
                    val subMoney = it.statementMoney.replace("-", "")
                    totalMoney = NumUtil.sub(totalMoney, StringUtil.toDoubleRoundDown(subMoney, 4))
                } else {
                    //信用单不予计算
                    if (TextUtils.equals("2", it.limitStatementFlag)){
                        // Credit rows add 0.00, so they leave the sum unchanged.
                        totalMoney=NumUtil.sum(totalMoney, 0.00)
                    }else{
                        totalMoney=NumUtil.sum(totalMoney, StringUtil.toDoubleRoundDown(it.statementMoney, 4))
                    }

                }

            }
        }
        return StringUtil.toDoubleRoundDown(totalMoney.toString(), 2)
    }
    //----V1 合计 end----

    @LiveDataMatch
    fun onQueryStatementDetailSmallSuccess(data: RspQueryStatementDetailSmall) {
        // Shows the short statement detail that was requested from a row's amount tap.
        WisdomReconciliationDialog(data).show(this)
    }

    @LiveDataMatch
    fun onQueryLimitReasonSuccess(data: RspQQueryLimitReason) {
        // Shows the limit reason that was requested from a row's iv_xinzhi tap.
        WisdomQueryLimitReasonDialog(data).show(this)
    }

    /**
     * Chooses the next step from the sign of sumSelectMoney. A positive sum opens cash-out and a
     * negative sum opens recharge. A zero sum opens the protocol dialog, or for a single
     * confirmation whose notApplyMoney parses to 0 it opens a message dialog.
     */
    private fun amount(statement: RspConfirmStatement, operateType: String, notApplyMoney: String?) {
        // An empty sumSelectMoney is treated as "0.00", so it takes the zero branch.
        val amount = if (TextUtils.isEmpty(statement.sumSelectMoney)) "0.00" else statement.sumSelectMoney
        if (amount.toDouble() > 0.00) {
            //提现
            WisdomReconciliationCashActivityV2.jumpUi(this, statement.statementIdStr)
        } else if (amount.toDouble() < 0.00) {
            // For example, "-12.30" confirmed from a row button (V2 or V3) opens
            // WisdomReconciliationRechargeActivityV1, while the batch commit (V1) opens
            // WisdomReconciliationRechargeActivity.
            when (operateType) {
                OPERATE_TYPE_V2, OPERATE_TYPE_V3 -> {
                    context?.also { WisdomReconciliationRechargeActivityV1.startContentUI(it, statement.statementIdStr, "",false,"") }
                }
                else -> {
                    context?.also { WisdomReconciliationRechargeActivity.startContentUI(it, statement.statementIdStr, "",false,"") }
                }
            }
        } else {
            //协议 非个体0元对账单开票确认
            if (TextUtils.isEmpty(notApplyMoney)) {
                // Reached when notApplyMoney is null or empty, which includes every V1 and V3
                // confirmation. Paying asks for the password, which is hashed with Md5Util.mmd5
                // before confirmStatementSubmit.
                WisdomReconciliationProtocolDialog(statement).setListener(object : WisdomReconciliationProtocolDialog.Listener() {
                    override fun onPay() {
                        InputPwdDialog(context) { password ->
                            getViewModel()?.confirmStatementSubmit(ReqConfirmStatementPaymentSubmit(statement.statementIdStr, Md5Util.mmd5(password)),context)
                        }.show(requireView().findViewById<ConstraintLayout>(R.id.clBottom))
                    }
                }).show(this)
            } else {
                // The value is parsed as a double. "0", "0.0" and "0.00" all take the
                // message-dialog branch.
                if (notApplyMoney?.toDouble() == 0.00) {
                    val wisdomReconciliationAllMsgDialogV2 = WisdomReconciliationAllMsgDialogV2(context, "", "pay_ing")
                    wisdomReconciliationAllMsgDialogV2.show()
                } else {
                    // Any non-zero notApplyMoney goes through the same protocol dialog and
                    // password submission as the empty case.
                    WisdomReconciliationProtocolDialog(statement).setListener(object : WisdomReconciliationProtocolDialog.Listener() {
                        override fun onPay() {
                            InputPwdDialog(context) { password ->
                                getViewModel()?.confirmStatementSubmit(ReqConfirmStatementPaymentSubmit(statement.statementIdStr, Md5Util.mmd5(password)),context)
                            }.show(requireView().findViewById<ConstraintLayout>(R.id.clBottom))
                        }
                    }).show(this)
                }
            }
        }
    }

    @LiveDataMatch(tag = "对账确认")
    fun onConfirmStatementSubmitSuccess(data: RspConfirmStatementSubmit?) {
        // A successful submit reloads the list through onAutoRefresh.
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
    }

    @LiveDataMatch
    fun onOpenBindBankUI() {
        // Offers to bind a debit card. The OK button dismisses the dialog and starts
        // WisdomAddBankUtil.addBank with "0".
        val dialogBuilder = DialogBuilder()
        dialogBuilder.setMessage("为确保您的运费能够顺利到账，请您立即绑定本人借记银行卡")
        dialogBuilder.setCancelText("取消对账")
        dialogBuilder.setOKText("立即添加")
        dialogBuilder.setOkListener { di, _ ->
            di.dismiss()
            WisdomAddBankUtil.addBank(this.context, "0")
        }
        showDialog(dialogBuilder)
    }

    @RxBusEvent(from = "运费对账 支付成功")
    fun onPaySuccess(pay: RxBusPaySuccess) {
        // Only an event whose success flag is true reloads the list. Other pay results are
        // ignored.
        if (pay.success) {
            requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
        }
    }

    @LiveDataMatch
    fun onConfirmStatementSuccess(data: RspConfirmStatement?, operateType: String, notApplyMoney: String?) {
        // A null response does nothing. The operateType and notApplyMoney received here are handed
        // unchanged to amount.
        data?.apply {
            // resultMsg is passed through dealErrorMsg before it becomes the message of every
            // dialog below.
            val resultMsg = this.resultMsg.dealErrorMsg()
            when (this.checkState) {
                /**
                 * 校验状态(0:校验通过 1:手机认证失败 2:实名认证失败 4:未绑定借记卡 9:需补齐资料)
                 */
                "0" -> {
                    // Only "0", and the cancel button of "9", go on to amount. Every other state
                    // stops at its dialog.
                    amount(this, operateType, notApplyMoney)
                }
                "1" -> {
                    // In each dialog built here, the view listener dismisses the dialog and opens
                    // the plugin server's line service. The OK button leads to the state's own
                    // remedy.
                    showDialog(DialogBuilder().setTitle("提示").setOKTextColor("去设置", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    }.setCancelTextColor("取消", R.color.color_5086fc).setOkListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        WisdomCheckMobileActivity.startContentUI(activity, "1")
                    })
                }
                "2" -> {
                    showDialog(DialogBuilder().setTitle("提示").setOKTextColor("去实名认证!", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    }.setCancelTextColor("取消", R.color.color_5086fc).setOkListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        context?.apply { FaceRecognitionActivity.start(this) }
                    })
                }
                "3" -> {
                    showDialog(DialogBuilder().setTitle("提示").setOKTextColor("知道了", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    })
                }
                "4" -> {
                    showDialog(DialogBuilder().setTitle("提示").setOKTextColor("去绑卡", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    }.setCancelTextColor("取消", R.color.color_5086fc).setOkListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        WisdomAddBankUtil.addBank(this@WisdomReconciliationFragmentV1.activity, "0")
                    })
                }
                "5" -> {
                    showDialog(DialogBuilder().setTitle("提示").setOKTextColor("知道了", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    })
                }
                "6" -> {
                    showDialog(DialogBuilder().setTitle("提示").setOKTextColor("知道了", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    })
                }
                "9" -> {
                    showDialog(DialogBuilder().setTitle("提示").setOKTextColor("去补齐", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    }.setOkListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.also { WisdomPolishingActivity.startContentUI(it) }
                    }.setCancelTextColor("继续对账", R.color.color_5086fc).setCancelListener { dialogInterface, _ ->
                        dialogInterface.dismiss()

                        // Choosing the cancel button here skips completing the missing information
                        // and still continues with amount, using the same values as the "0" case.
                        amount(this, operateType, notApplyMoney)
                    })
                }
                else -> {
                    // Any state not listed above gets a dialog with only the OK button, because
                    // the cancel button is hidden.
                    showDialog(DialogBuilder().setTitle("提示").setHideCancel(true).setOKTextColor("知道了", R.color.color_5086fc).setMessage(resultMsg).setViewListener { di, _ ->
                        di.dismiss()
                        AMainServer.getPluginServer()?.openLineServerHaveParams(activity)
                    })
                }
            }
        }
    }

    @LiveDataMatch
    fun onQueryQualificateLicenseStateError(msg: String) {
        // Shows the given message as a dialog toast.
        showDialogToast(msg)
    }

    @LiveDataMatch(tag = "运费对账列表查询")
    fun onListSuccess(data: PageList<RspReconciliationV1>?) {
        data?.apply {
            // Hands the page to the list layout, then marks every row of this page as checked.
            requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onRefreshCompale(this)
            mAdapter.setCheckList(this.rootArray)
            // The total is computed from this page's rootArray with getTotalMoneyV1, so credit
            // rows are left out.
            setCalculateMoneyV1(this.rootArray)
        }
    }

    @RxBusEvent(from = "筛选")
    fun onFilterSuccess(data: RxReconciliationFilter) {
        // Filter events with any other type are ignored. A matching event replaces reqFilter and
        // reloads through the authentication check.
        if (data.type == "1") {
            reqFilter = data
            mAdapter.setRefresh(true)
            checkAuthenticationAndRefreshList { refreshList() }
        }
    }

    @LiveDataMatch
    fun onPassWordError(msg: String?) {
        val dialogBuilder = DialogBuilder()
        dialogBuilder.setMessage(msg)
        dialogBuilder.setTitle("提示")
        // "忘记密码" opens the mobile check screen with "2", and "重试" only dismisses the dialog so the
        // password can be entered again.
        dialogBuilder.setCancelTextListener("忘记密码") { di, _ ->
            di.dismiss()
            WisdomCheckMobileActivity.startContentUI(activity, "2")
        }
        dialogBuilder.setOKTextListener("重试") { di, _ ->
            di.dismiss()
        }
        showDialog(dialogBuilder)
    }
}
