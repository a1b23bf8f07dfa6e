/*
 * Shows an Android screen where a statement's amounts are entered per trade and a payment is
 * submitted to a chosen bank card. initData requests bank cards and, for a logged-in user, the
 * statement for packId from the intent. Annotated callbacks then fill the list, totals and card
 * row. Each edit in the adapter recomputes the entered total against mSumSelectMoney and sets
 * canSubmit and the error text. A commit click runs card, protocol and amount checks, then a
 * deposit-state check, a debt check for non-public logins, and a password dialog, before sending
 * againStatementPaymentSubmit.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilSoftKeyboard
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.SpannableHepler
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.BaseCheckProtocolView
import com.zalravo.comm.widget.itemdecoration.CommItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity
import com.zalravo.plugin.wisdom.modle.cash.WisdomCashModle
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconciliationAdapterV4
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationCashModel
import com.zalravo.plugin.wisdom.reconciliation.req.EToPayState
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementShow
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCheckBankCardDepositeStateStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspCheckBankCardDepositeState
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusLayout
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess
import com.zalravo.plugin.wisdom.reconciliation.req.showNewTradeListInfoV1
import com.zalravo.plugin.wisdom.reconciliation.req.showTotalMoneyV1
import com.zalravo.plugin.wisdom.reconciliation.req.showTotalMoneyV2
import com.zalravo.plugin.wisdom.req.ReqCheckCustomerTotalDebt
import com.zalravo.plugin.wisdom.req.RspCheckCustomerTotalDebt
import com.zalravo.plugin.wisdom.req.isPublic
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil
import com.zalravo.plugin.wisdom.widget.InputPwdDialog
import com.zalravo.plugin.wisdom.widget.SelectBankDialog
import com.zalravo.plugin.wisdom.widget.WisdomCheckCustomerTotalDebtDialog

import kotlin.jvm.JvmStatic

/**
 * Handles its own button clicks and acts as the SelectBankDialog callback, so a card picked in the
 * dialog comes back through onClickSubmitListener.
 */
class WisdomReconciliationCashActivityV1 :
    BaseActivity<WisdomReconciliationCashModel>(),
    View.OnClickListener,
    SelectBankDialog.OnClickSubmitListener {
    /**
     * Statement total parsed from sumSelectMoney in onAgainStatementShowSuccess. It stays 0.0
     * until then, so refreshErrorMsg treats any positive entered total as exceeding it before the
     * statement has loaded.
     */
    private var mSumSelectMoney = 0.0
    /**
     * Decides what onQueryBankListSuccess does with a bank list. While false (the load from
     * initData), a default card is picked. Clicking rl_select_bank sets it true, and nothing shown
     * resets it, so every later list result opens the selection dialog.
     */
    private var showBankDialog = false
    /**
     * Starts empty; an empty cid means no card is chosen, which blocks commit in onClick and lets
     * onQueryBankListSuccess fall back to the first card.
     */
    private var mRspBank: RspBankList = RspBankList()
    private val mAdapter = WisdomReconciliationAdapterV4()
    /**
     * Intent extras are read lazily on first use and become an empty string when absent.
     * statementIdStr only feeds the protocol page URL, while packId goes into both the show and
     * submit requests.
     */
    private val statementIdStr
            by lazy { intent.getStringExtra(STATEMENT_ID_STR) ?: "" }
    private val statementRemark by lazy { intent.getStringExtra(STATEMENT_RE_MARK) ?: "" }
    private val packId by lazy { intent.getStringExtra(STATEMENT_PACK_ID) ?: "" }

    /**
     * Set only by refreshErrorMsg and starts true. onClick consults it only while tvErrorMsg has
     * text.
     */
    private var canSubmit = true

    /**
     * Masks off the alpha byte and formats the remaining RGB as six uppercase hex digits, because
     * SpannableHepler.Txt takes a colour string; for example, 0x80123456 becomes "#123456".
     */
    private fun spanColorOrangeHex(): String {
        val c = ContextCompat.getColor(this, R.color.color_ff602e)
        return String.format("#%06X", 0xFFFFFF and c)
    }

    override fun getLayout(): Int {
        return R.layout.wisdom_reconciliation_cash_activity_v1
    }

    override fun bindView(bundle: Bundle?) {
        initView()
    }

    /**
     * Bank data is requested before the login check, so the card row is filled even without a
     * login. Only a logged-in user gets the remark banner and the statement request.
     */
    override fun initData() {
        getViewModel(WisdomReconciliationCashModel::class.java).getBankData()

        if (CommServer.getUserServer().getLogin() != null) {
            // Shown first and hidden again right after when the remark is empty, so the banner is
            // visible only with a non-empty remark.
            ViewUtil.setVisible(findViewById(R.id.tv_warning), true)

            if (TextUtils.isEmpty(statementRemark)) {
                ViewUtil.setVisible(findViewById(R.id.tv_warning), false)
            }
            findViewById<TextView>(R.id.tv_warning).text = statementRemark
            // Requests the statement for packId; with an empty packId the request is still sent.
            viewModel?.againStatementShow(ReqAgainStatementShow(packId), this)
        }
    }

    /**
     * Runs on every resume, so the remaining count is refreshed after returning from the bank or
     * password screens. It is skipped when there is no relation or when relation.isCys is true.
     */
    override fun onResume() {
        super.onResume()
        val relation = CommServer.getUserServer().login?.relation
        if (relation != null && !relation.isCys) {
            viewModel?.queryCashCount() //查询对账次数
        }
    }

    private fun initView() {
        // Opens a web page built from the web base URL, with the cached system time appended as
        // _t.
        findViewById<AppToolber>(R.id.appToolbar).setRightOnClickListener {
            val time = CommServer.getCacheServer().systemTime
            WisdomX5WebActivity.startContentUI(
                this@WisdomReconciliationCashActivityV1,
                HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=" + time + "#/manualSettlement"
            )
        }

        // Tapping the protocol text opens the entrust web page and passes statementIdStr in the
        // fragment query.
        findViewById<BaseCheckProtocolView>(R.id.protocolView).setOnClickContentListener(object :
            BaseCheckProtocolView.OnClickCheckListener {
            override fun onClickContent() {
                val time = CommServer.getCacheServer().systemTime
                WisdomX5WebActivity.startContentUI(
                    this@WisdomReconciliationCashActivityV1,
                    HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=" + time + "#/entrust?statementIdStr=" + statementIdStr
                )
            }
        })

        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.rl_select_bank).setOnClickListener(this)

        mAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@WisdomReconciliationCashActivityV1)
            addItemDecoration(
                CommItemDecoration.createVertical(
                    context,
                    ResUtil.getResColor(R.color.white), ResUtil.dp2px(3f)
                )
            )
            adapter = mAdapter
        }

        // Fires on each amount edit. The total is rebuilt from every row rather than adjusted
        // incrementally, and a null amount counts as 0. Example: rows 100.5, null and 50 give
        // 150.5; with mSumSelectMoney 200, tvTotalMoney2Value shows 49.5.
        mAdapter.listener = object : WisdomReconciliationAdapterV4.Listener() {
            override fun onEditTextChange() {
                var sumNum = 0.0
                mAdapter.data.forEach {
                    sumNum = NumUtil.sum(sumNum, it.amountOfThisApplication?.toDouble() ?: 0.0)
                }
                findViewById<TextView>(R.id.tvTotalMoney1).text =
                    SpannableHepler().append("本次申请合计 ")
                        .append(SpannableHepler.Txt("¥$sumNum", spanColorOrangeHex()))
                        .builder()

                // The remaining amount is shown as raw Double text. commitPayment later reads this
                // same text back as notApplyMoney, so its format matters there.
                val sub = NumUtil.sub(mSumSelectMoney, sumNum)
                findViewById<TextView>(R.id.tvTotalMoney2Value).text = sub.toString()

                refreshErrorMsg(sumNum)
            }
        }
    }

    /**
     * Sets canSubmit and the error line from the entered total. Example with mSumSelectMoney 200:
     * 0 gives false and the minimum message; 200 gives true with the line hidden; 250 gives false
     * and the exceeded message; 150 gives true and a remaining-amount note of 50 rounded down to
     * two decimals.
     */
    fun refreshErrorMsg(num: Double) {
        if (num <= 0) {
            canSubmit = false
            findViewById<TextView>(R.id.tvErrorMsg).text =
                SpannableHepler().append(SpannableHepler.Txt("运费回退金不能小于¥0.00", "#FF4D4D"))
                    .builder()
            ViewUtil.setVisible(findViewById<TextView>(R.id.tvErrorMsg), true)
            ViewUtil.setVisible(findViewById<View>(R.id.viewLine), true)
        } else {
            // Compares Doubles with ==, so only an exact match hides the message; any other value
            // falls into one of the two branches below.
            if (num == mSumSelectMoney) {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvErrorMsg), false)
                ViewUtil.setVisible(findViewById<View>(R.id.viewLine), false)
                // Clearing the text matters because onClick checks canSubmit only when tvErrorMsg
                // is non-empty.
                findViewById<TextView>(R.id.tvErrorMsg).text = ""
                canSubmit = true
            } else if (num > mSumSelectMoney) {
                canSubmit = false
                findViewById<TextView>(R.id.tvErrorMsg).text =
                    SpannableHepler().append(
                        SpannableHepler.Txt(
                            "已超出对账金额¥$mSumSelectMoney",
                            "#FF4D4D"
                        )
                    )
                        .builder()
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvErrorMsg), true)
                ViewUtil.setVisible(findViewById<View>(R.id.viewLine), true)
            } else {
                canSubmit = true
                val money = StringUtil.toDoubleRoundDownString(
                    NumUtil.sub(mSumSelectMoney, num).toString(),
                    2
                )
                findViewById<TextView>(R.id.tvErrorMsg).text =
                    SpannableHepler().append("剩余金额")
                        .append(SpannableHepler.Txt("¥$money", "#FF4D4D"))
                        .append("可在【对账中】页面再次申请平台付款结算。")
                        .builder()
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvErrorMsg), true)
                ViewUtil.setVisible(findViewById<View>(R.id.viewLine), true)
            }
        }
    }


    //是否展示以及协议
    private fun showProtocoView(item: RspConfirmStatement) {
        // The protocol row is shown only when transferFlag reads as true. onClick requires the
        // check box only while this row is visible.
        if (StringUtil.isTrue(item.transferFlag)) {
            ViewUtil.setVisible(findViewById(R.id.protocolView), true)
        } else {
            ViewUtil.setVisible(findViewById(R.id.protocolView), false)
        }
    }

    @LiveDataMatch(tag = "对账单重新提交确认显示")
    fun onAgainStatementShowSuccess(item: RspConfirmStatement?) {
        item?.let { it ->

            mSumSelectMoney = it.sumSelectMoney.toDouble()
            mAdapter.setNewData(showNewTradeListInfoV1(it))

            findViewById<TextView>(R.id.tvTotalMoney1).text =
                SpannableHepler().append("本次申请合计 ")
                    .append(SpannableHepler.Txt(showTotalMoneyV2(it), spanColorOrangeHex()))
                    .builder()
            findViewById<TextView>(R.id.tvTotalMoney2Value).text = showTotalMoneyV1(item).toString()

            findViewById<TextView>(R.id.tvReconciliationMoney).text =
                SpannableHepler().append("对账金额共")
                    .append(
                        SpannableHepler.Txt(
                            it.sumSelectMoney,
                            spanColorOrangeHex()
                        )
                    )
                    .append("元将回款至").builder()

            showProtocoView(item)
        }
    }


    @LiveDataMatch
    fun onConfirmStatementSubmitSuccess(dispose: RspConfirmStatementSubmit?) {

        if (TextUtils.equals(dispose?.specialSuccessFlag, "1")) {
            DialogBuilder()
                .apply {
                    setMessage(dispose?.resultMsg)
                    setHideCancel(false)
                    setCancelText("我知道了")
                    setOKText("继续结算")
                    setOkListener { dialog, _ ->
                        dialog.dismiss()
                        RxBusEventManager.postEvent(RxBusPaySuccess(true))
                        RxBusEventManager.postEvent(EToPayState(true))
                        RxBusEventManager.postEvent(RxBusLayout(1))
                        finish()
                    }
                    setCancelListener { dialog, _ ->
                        dialog.dismiss()
                        RxBusEventManager.postEvent(RxBusPaySuccess(true))
                        RxBusEventManager.postEvent(EToPayState(true))
                        finish()
                    }
                }
                .let { showDialog(it) }
        } else {
            DialogBuilder()
                .apply {
                    setMessage(dispose?.resultMsg)
                    setHideCancel(true)
                    setOKText("我知道了")
                    setOkListener { dialog, _ ->
                        dialog.dismiss()
                        RxBusEventManager.postEvent(RxBusPaySuccess(true))
                        RxBusEventManager.postEvent(EToPayState(true))
                        finish()
                    }
                }
                .let { showDialog(it) }
        }
    }

    @LiveDataMatch
    fun onQueryBankListSuccess(dispose: PageList<RspBankList>) {
        val data = dispose.rootArray
        if (showBankDialog) {
            // The dialog is anchored at the card row, and the chosen card returns through
            // onClickSubmitListener.
            SelectBankDialog(this, data, this)
                .show(findViewById<ConstraintLayout>(R.id.rl_select_bank))
        } else {
            if (data != null) {
                if (data.size > 0) {
                    for (bean in data) {
                        if (TextUtils.equals(bean.isDefault, "1")) {
                            mRspBank = bean
                            showBankData(mRspBank)
                        }
                    }
                    // Also skipped when mRspBank already held a card from an earlier load, so a
                    // previously chosen card is kept when the list has no default.
                    if (TextUtils.isEmpty(mRspBank.cid)) {
                        mRspBank = data[0]
                        showBankData(mRspBank)
                    }

                }
            }
        }
    }


    /**
     * The commit checks run in order and each one stops the flow with a toast: card chosen,
     * protocol checked while visible, error line allowed, and total above zero. Only then is the
     * keyboard hidden and the deposit-state check started.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_commit -> {
                //输入计算
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    showDialogToast("请选择银行卡!")
                    return
                }

                // View.findViewById returns the view itself when its own id matches, so this tests
                // the visibility of the protocol view itself.
                if (ViewUtil.isVisible(findViewById<BaseCheckProtocolView>(R.id.protocolView)
                        .findViewById(R.id.protocolView))
                    && !findViewById<BaseCheckProtocolView>(R.id.protocolView).check
                ) {
                    showDialogToast("请阅读并勾选中储智运授权委托书!")
                    return
                }

                if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tvErrorMsg).text.toString())) {
                    if (!canSubmit) {
                        showDialogToast(findViewById<TextView>(R.id.tvErrorMsg).text.toString())
                        return
                    }
                }

                // The total is recomputed from adapter data instead of being read from the
                // displayed text.
                var sumNum = 0.0
                mAdapter.data.forEach {
                    sumNum = NumUtil.sum(sumNum, it.amountOfThisApplication?.toDouble() ?: 0.0)
                }

                if (sumNum <= 0) {
                    showDialogToast("请输入大于0.00元的付款金额")
                    return
                }

                UtilSoftKeyboard.hide(v)

                checkBankCardAndCommit()
            }
            // Sets the flag before refetching so that the result opens the selection dialog
            // instead of re-picking a default.
            R.id.rl_select_bank -> {
                showBankDialog = true
                viewModel?.getBankData()
            }
            else -> {
            }
        }
    }


    override fun onClickSubmitListener(data: RspBankList) {
        mRspBank = data
        showBankData(data)
    }

    /**
     * An isSelf of "0" shows the type icon. For a card number longer than four characters, the
     * detail shows its last four digits plus cardType; for example, "12345678" gives "尾号5678"
     * followed by cardType. Shorter or empty numbers leave the previous detail text in place.
     */
    private fun showBankData(data: RspBankList) {
        if (TextUtils.equals("0", data.isSelf)) {
            findViewById<ImageView>(R.id.iv_bank_type).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_bank_type).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_bank_chanle).text = data.bankName
        val cardNo = data.bankCardNo
        if (!TextUtils.isEmpty(cardNo)) {
            if (cardNo.length > 4) {
                val bankNum = cardNo.substring(cardNo.length - 4)
                findViewById<TextView>(R.id.tv_bank_detail).text =
                    "尾号" + bankNum + data.cardType
            }
        }
        // The logo is loaded only when logo is non-empty; otherwise the previous card's logo remains.
        if (!TextUtils.isEmpty(data.logo)) {
            val logoPath = data.logo
            ImgUtil.loadViewUrl(
                findViewById(R.id.iv_bank_logo),
                HttpURLConfig.getUrlImage(logoPath)
            )
        }
    }

    @LiveDataMatch
    fun onPassWordError(msg: String?) {
        DialogBuilder()
            .apply {
                setMessage(msg)
                setTitle("提示")
                setCancelTextListener("忘记密码") { dialog, _ ->
                    dialog.dismiss()
                    WisdomCheckMobileActivity.startContentUI(this@WisdomReconciliationCashActivityV1, "2")
                }
                setOKTextListener("重试") { dialog, _ ->
                    dialog.dismiss()
                }
            }
            .let { showDialog(it) }
    }

    @LiveDataMatch
    fun onQueryCashCountSuccess(rspQueryStatementCount: RspQueryStatementCount) {
        val msg = rspQueryStatementCount.restCount
        findViewById<TextView>(R.id.tv_cash_count).text =
            SpannableHepler()
                .append("今日剩余对账次数为：")
                .append(SpannableHepler.Txt(msg, "#ff602e"))
                .append("次")
                .builder()
        ViewUtil.setVisible(findViewById<TextView>(R.id.tv_cash_count), true)
    }

    @LiveDataMatch
    fun onOpenBindBankUI() {
        DialogBuilder()
            .apply {
                setMessage("为确保您的运费能够顺利到账，请您立即绑定本人借记银行卡")
                setCancelText("取消对账")
                setOKText("立即添加")
                setOkListener { dialog, _ ->
                    dialog.dismiss()
                    WisdomAddBankUtil.addBank(this@WisdomReconciliationCashActivityV1, "0")
                }
            }
            .let { showDialog(it) }
    }

    /**
     * Returns true for any value that parses to zero or more. For example, "0.0" and "49.5" give
     * true, while "-1" and "abc" give false.
     */
    private fun isInputGreaterThanZero(input: String): Boolean {
        val doubleValue = input.toDoubleOrNull()
        return doubleValue != null && doubleValue >= 0
    }

    /**
     * 校验银行卡存款状态
     */
    private fun checkBankCardAndCommit() {
        // Response handling runs inside runOnUiThread before touching views. Success with a null
        // or empty failRecord submits straight away. A non-empty failRecord shows a warning first.
        // Failure or a null response toasts resultMsg.
        viewModel?.checkBankCardDepositeState(ReqCheckBankCardDepositeStateStatement(mRspBank.cid)) { response: RspCheckBankCardDepositeState? ->
            runOnUiThread {
                if (response?.success() == true) {
                    // 调用成功，检查failRecord
                    val failRecord = response.failRecord.orEmpty()
                    if (failRecord.isEmpty()) {
                        // failRecord为空，继续正常提交流程
                        commitPayment()
                    } else {
                        showBankCardFailRecordDialog(failRecord)
                    }
                } else {
                    showDialogToast(response?.resultMsg)
                }
            }
        }
    }

    /**
     * 显示银行卡失败记录弹窗
     */
    private fun showBankCardFailRecordDialog(failRecord: String) {
        // The dialog cannot be dismissed by cancelling. Confirm continues to commitPayment, while
        // the view button opens the bank list without submitting.
        DialogBuilder()
            .apply {
                setTitle("对账转出提醒")
                setMessage(failRecord)
                setCancelText("确认")
                setCancelable(false)
                setCancelListener { dialog, _ ->
                    dialog.dismiss()
                    // 继续正常提交流程
                    commitPayment()
                }
                setOKText("去查看")
                setOkListener { dialog, _ ->
                    dialog.dismiss()
                    // 跳转到银行卡管理页面
                    WisdomBankListActivity.startContentUI(this@WisdomReconciliationCashActivityV1)
                }
            }
            .let { showDialog(it) }
    }

    /**
     * 执行实际的提交支付流程
     */
    private fun commitPayment() {
        // Non-public logins get a debt check on the pay array first. A success of true shows the
        // debt dialog and stops without submitting. Only false continues to the password step.
        // Public logins go straight to the password dialog.
        if (!CommServer.getUserServer().login.isPublic()) {
            getViewModel(WisdomCashModle::class.java)
                .checkCustomerTotalDebt(
                    ReqCheckCustomerTotalDebt(
                        mAdapter.returnPayArray().toString()
                    )
                ) { success: Boolean, data: List<RspCheckCustomerTotalDebt>? ->
                    this.runOnUiThread {
                        if (success) {
                            // 显示错误
                            WisdomCheckCustomerTotalDebtDialog.instance(data)
                                .show(this)
                            return@runOnUiThread
                        } else {
                            // The remaining amount is sent only when it parses to zero or more;
                            // otherwise notApplyMoney is an empty string.
                            val money =
                                if (isInputGreaterThanZero(findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString()))
                                    findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString()
                                else {
                                    ""
                                }
                            // The entered password is hashed with Md5Util.mmd5 before being placed
                            // in the request. The pay array is read from the adapter at submit
                            // time, so it reflects the latest edits.
                            InputPwdDialog(this) { pwd: String ->
                                viewModel?.againStatementPaymentSubmit(
                                    ReqAgainStatementPaymentSubmit(
                                        packId = packId,
                                        bankId = mRspBank.cid,
                                        payArray = mAdapter.returnPayArray(),
                                        depositPwd = Md5Util.mmd5(pwd),
                                        notApplyMoney = money,
                                    ), this@WisdomReconciliationCashActivityV1
                                )
                            }
                                .show(findViewById<ConstraintLayout>(R.id.rl_select_bank))
                        }
                    }
                }
        } else {
            // Same password and submit step as the non-public branch, reached without the debt
            // check.
            val money =
                if (isInputGreaterThanZero(findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString()))
                    findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString()
                else {
                    ""
                }
            InputPwdDialog(this) { pwd: String ->
                viewModel?.againStatementPaymentSubmit(
                    ReqAgainStatementPaymentSubmit(
                        packId = packId,
                        bankId = mRspBank.cid,
                        payArray = mAdapter.returnPayArray(),
                        depositPwd = Md5Util.mmd5(pwd),
                        notApplyMoney = money,
                    ), this@WisdomReconciliationCashActivityV1
                )
            }
                .show(findViewById<ConstraintLayout>(R.id.rl_select_bank))
        }
    }

    companion object {

        /**
         * Intent extra keys; jumpUi writes them and the lazy fields read them.
         */
        private const val STATEMENT_ID_STR = "statement_id_str"

        private const val STATEMENT_RE_MARK = "statementRemark"      //备注信息

        private const val STATEMENT_PACK_ID = "statement_pack_id"

        /**
         * 创建Activity
         */
        @JvmStatic
        fun jumpUi(
            fragment: Fragment?,
            statementIdStr: String = "",
            packId: String = "",
            statementRemark: String = ""
        ) {
            // Does nothing when the fragment or its context is null. Omitted arguments default to
            // empty strings, matching the activity's own fallbacks.
            if (fragment?.context == null) return
            val intent = Intent(fragment?.context, WisdomReconciliationCashActivityV1::class.java)
            intent.putExtra(STATEMENT_ID_STR, statementIdStr)
            intent.putExtra(STATEMENT_PACK_ID, packId)
            intent.putExtra(STATEMENT_RE_MARK, statementRemark)
            fragment?.context?.let {
                it.startActivity(intent)
            }
        }
    }
}
