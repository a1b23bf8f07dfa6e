/*
 * Runs the screen where a user reviews one statement's trade records, sets how much of each record
 * to apply for, picks a bank card and submits a payment request. initData asks the view model for
 * the bank list and the statement detail, and the LiveDataMatch handlers take the responses: the
 * detail fills the adapter and the totals, and the bank list picks a default card. Each amount
 * edit recomputes the applied sum against mSumSelectMoney and updates canSubmit. Submitting runs
 * onClick checks, then the card-state check, then commitPayment with a password dialog. The submit
 * result posts RxBus events and finishes the activity.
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
import com.calvidor.lib.mvvm.service.BaseViewModel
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
import com.zalravo.comm.utils.ex.isTrue
import com.zalravo.comm.utils.ex.isVisible
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.BaseCheckProtocolView
import com.zalravo.comm.widget.itemdecoration.CommItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconciliationAdapterV6
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationCashModel
import com.zalravo.plugin.wisdom.reconciliation.req.EToPayState
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCheckBankCardDepositeStateStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqHasStatementingApplyableRecord
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RspHasStatementingApplyableRecord
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusLayout
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess
import com.zalravo.plugin.wisdom.reconciliation.req.showTotalMoneyV2
import com.zalravo.plugin.wisdom.reconciliation.req.showTotalMoneyV3
import com.zalravo.plugin.wisdom.req.ReqCheckCustomerTotalDebt
import com.zalravo.plugin.wisdom.req.isPublic
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil
import com.zalravo.plugin.wisdom.widget.InputPwdDialog
import com.zalravo.plugin.wisdom.widget.SelectBankDialog
import com.zalravo.plugin.wisdom.widget.WisdomCheckCustomerTotalDebtDialog

class WisdomReconciliationCashActivityV2 : BaseActivity<WisdomReconciliationCashModel>(), View.OnClickListener,
    SelectBankDialog.OnClickSubmitListener {

    /**
     * Masks off the alpha byte and formats the remaining RGB as six uppercase hex digits with a
     * leading '#', so a color int 0x80123456 gives "#123456". SpannableHepler.Txt takes colors as
     * strings.
     */
    private fun spanColorOrangeHex(): String {
        val c = ContextCompat.getColor(this, R.color.color_ff602e) and 0xFFFFFF
        return String.format("#%06X", c)
    }

    /**
     * Statement total from onConfirmStatementSuccess, and the baseline for the remaining amount
     * and the over-limit checks; it stays 0.0 until that response arrives.
     */
    private var mSumSelectMoney = 0.0
    override fun getLayout(): Int {
        return R.layout.wisdom_reconciliation_cash_activity_v2
    }

    /**
     * While false, a bank-list result auto-selects a card. Tapping the card row sets it to true
     * and nothing resets it, so every later bank-list result opens the picker instead.
     */
    private var showBankDialog = false
    /**
     * Currently chosen card; an empty cid means no card is chosen, and onClick then refuses to
     * submit.
     */
    private var mRspBank = RspBankList()
    private val mAdapter = WisdomReconciliationAdapterV6()
    /**
     * Read once from the extra that jumpUi puts, falling back to "" when it is absent; it is used
     * for the detail query, the entrust-protocol URL and the submit request.
     */
    private val statementIdStr: String by lazy { intent.getStringExtra(STATEMENT_ID_STR) ?: "" }
    override fun bindView(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initData() {
        // The bank-list response reaches onQueryBankListSuccess while showBankDialog is still
        // false, so it selects the default card. The statement detail is requested only when a
        // logged-in user exists; otherwise the list stays empty.
        getViewModel(WisdomReconciliationCashModel::class.java)?.getBankData()
        //查询对账单详情
        CommServer.getUserServer().login
            ?.let {
                getViewModel()?.confirmStatement(ReqConfirmStatement(it.userName, statementIdStr), this)
            }
    }

    override fun onResume() {
        super.onResume()
        val user = CommServer.getUserServer().login
        // Runs on every resume. A null user or null relation skips the query because null == false
        // is false, so only an explicit false requests the count.
        if (user?.relation?.isCys == false) {
            getViewModel()?.queryCashCount()
        }
    }

    private fun initView() {
        // The toolbar's right button opens an H5 page, with the cache server's systemTime appended
        // as the _t query value.
        findViewById<AppToolber>(R.id.appToolbar).setRightOnClickListener {
            WisdomX5WebActivity.startContentUI(
                this,
                HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=${CommServer.getCacheServer().systemTime}#/manualSettlement"
            )
        }
        //授权协议
        findViewById<BaseCheckProtocolView>(R.id.protocolView).setOnClickContentListener(object : BaseCheckProtocolView.OnClickCheckListener {
            override fun onClickContent() {
                //委托协议
                WisdomX5WebActivity.startContentUI(
                    this@WisdomReconciliationCashActivityV2,
                    "${HttpURLConfig.getWebUrl()}form_h5/ship-owner-h5/index.html?_t=${CommServer.getCacheServer().systemTime}#/entrust?statementIdStr=$statementIdStr"
                )
            }
        })
        // Both the submit button and the card row are dispatched through onClick by view id.
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.rl_select_bank).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            mAdapter.bindToRecyclerView(this)
            layoutManager = LinearLayoutManager(this@WisdomReconciliationCashActivityV2)
            addItemDecoration(CommItemDecoration.createVertical(context, ResUtil.getResColor(R.color.white), ResUtil.dp2px(3f)))
            adapter = mAdapter
            mAdapter.listener = (object : WisdomReconciliationAdapterV6.Listener() {
                // Recomputes the applied sum from every adapter row on each edit, counting a null
                // amount as 0. For example, rows of 100.5, null and 20 give 120.5, and with
                // mSumSelectMoney 150 the remaining text shows 29.5.
                override fun onEditTextChange() {
                    var tempMoney = 0.0
                    mAdapter.data.forEach {
                        tempMoney = NumUtil.sum(tempMoney, it.amountOfThisApplication?.toDouble() ?: 0.0)
                    }

                    this@WisdomReconciliationCashActivityV2.findViewById<TextView>(R.id.tvTotalMoney1).text =
                        SpannableHepler()
                            .append("本次申请合计 ")
                            .append(SpannableHepler.Txt("¥$tempMoney", spanColorOrangeHex()))
                            .builder()
                    //本次剩余金额
                    val subMoney = NumUtil.sub(mSumSelectMoney, tempMoney)
                    // Writes the raw Double text without rounding. onConfirmStatementSubmitSuccess
                    // and commitPayment later parse this same text back into a number, so its
                    // format matters.
                    this@WisdomReconciliationCashActivityV2.findViewById<TextView>(R.id.tvTotalMoney2Value).setText("${subMoney}")

                    //出错提示
                    refreshErrorMsg(tempMoney)

                }

            })
        }
    }

    /**
     * Set only by refreshErrorMsg and true at start. onClick blocks submission only when canSubmit
     * is false and tvErrorMsg also has text.
     */
    private var canSubmit = true
    //出错提示
    fun refreshErrorMsg(tempMoney: Double) {
        // Compares the applied sum with the statement total in four cases: zero or less blocks, an
        // exact match (plain double equality) hides the message, a sum over the total blocks, and
        // a sum under the total allows submission with a remainder notice.
        if (tempMoney <= 0.0) {
            canSubmit = false
            findViewById<TextView>(R.id.tvErrorMsg).text =
                SpannableHepler()
                    .append(SpannableHepler.Txt("运费回退金不能小于¥0.00", "#FF4D4D"))
                    .builder()
            findViewById<TextView>(R.id.tvErrorMsg).setVisible(true)
            findViewById<View>(R.id.viewLine).setVisible(true)
        } else if (tempMoney == mSumSelectMoney) {
            findViewById<TextView>(R.id.tvErrorMsg).setVisible(false)
            findViewById<View>(R.id.viewLine).setVisible(false)
            findViewById<TextView>(R.id.tvErrorMsg).setText("")
            canSubmit = true
        } else if (tempMoney > mSumSelectMoney) {
            canSubmit = false
            findViewById<TextView>(R.id.tvErrorMsg).text =
                SpannableHepler()
                    .append(SpannableHepler.Txt("已超出对账金额¥${mSumSelectMoney}", "#FF4D4D"))
                    .builder()
            findViewById<TextView>(R.id.tvErrorMsg).setVisible(true)
            findViewById<View>(R.id.viewLine).setVisible(true)
        } else {
            //tempMoney <mSumSelectMoney

            canSubmit = true
            // The remainder is cut down to two decimals by StringUtil, so a total of 100 with 80
            // applied shows a remainder built from 20 rather than the raw double text.
            val subMoney = NumUtil.sub(mSumSelectMoney, tempMoney).toString()
            val strMoney = StringUtil.toDoubleRoundDownString(subMoney, 2)
            findViewById<TextView>(R.id.tvErrorMsg).text = SpannableHepler().append("剩余金额")
                .append(SpannableHepler.Txt("¥${strMoney}", "#FF4D4D"))
                .append("可在【对账中】页面再次申请平台付款结算。").builder()
            findViewById<TextView>(R.id.tvErrorMsg).setVisible(true)
            findViewById<View>(R.id.viewLine).setVisible(true)

        }
    }

    //对账单确认成功
    @LiveDataMatch(tag = "对账单确认")
    fun onConfirmStatementSuccess(data: RspConfirmStatement?) {
        // A null response changes nothing. Each row's applied amount is preset to its full
        // tradeMoney, so the first display applies the whole statement. refreshErrorMsg is not
        // called here, so canSubmit and the error text keep their previous state until the first
        // edit.
        data?.apply {
            mSumSelectMoney = sumSelectMoney.toDouble()
            tradeListInfo.forEach {
                it.amountOfThisApplication = it.tradeMoney
            }
            mAdapter.setNewData(tradeListInfo)

            findViewById<TextView>(R.id.tvTotalMoney1).text =
                SpannableHepler()
                    .append("本次申请合计 ")
                    .append(SpannableHepler.Txt(showTotalMoneyV2(data), spanColorOrangeHex()))
                    .builder()
            // This remaining-amount text is read back later as a number, both for the post-submit
            // routing and for notApplyMoney.
            findViewById<TextView>(R.id.tvTotalMoney2Value).setText(showTotalMoneyV3(data).toString())
            findViewById<TextView>(R.id.tvReconciliationMoney).text =
                SpannableHepler()
                    .append("对账金额共").append(SpannableHepler.Txt(sumSelectMoney, spanColorOrangeHex()))
                    .append("元将回款至")
                    .builder()
            // Protocol visibility matters for submitting, because onClick requires the checkbox
            // only while the view is shown.
            showProtocoView(this)
        }
    }

    private fun showProtocoView(data: RspConfirmStatement?) {

        // isTrue works on the nullable flag; anything other than true hides the protocol view.
        if (data?.transferFlag.isTrue()) {
            findViewById<BaseCheckProtocolView>(R.id.protocolView).setVisible(true)
        } else {
            findViewById<BaseCheckProtocolView>(R.id.protocolView).setVisible(false)
        }
    }

    //提交对账单结果
    @LiveDataMatch
    fun onConfirmStatementSubmitSuccess(data: RspConfirmStatementSubmit?) {
        // Flag "1" gives a two-button dialog: both buttons post the pay-success and pay-state
        // events and finish, and "继续结算" also posts RxBusLayout with layout 1. A null response
        // falls to the single-button branch with a null message.
        if (TextUtils.equals(data?.specialSuccessFlag, "1")) {
            val builder = DialogBuilder()
            builder.setMessage(data?.resultMsg)
            builder.setHideCancel(false)
            builder.setCancelText("我知道了")
            builder.setOKText("继续结算")
            builder.setOkListener { dialog, which ->
                dialog.dismiss()
                RxBusEventManager.postEvent(RxBusPaySuccess(true))
                RxBusEventManager.postEvent(EToPayState(true))
                RxBusEventManager.postEvent(RxBusLayout(layout = 1))
                finish()
            }
            builder.setCancelListener { dialog, which ->
                dialog.dismiss()
                RxBusEventManager.postEvent(RxBusPaySuccess(true))
                RxBusEventManager.postEvent(EToPayState(true))
                finish()
            }
            showDialog(builder)
        } else {

            val builder = DialogBuilder()
            builder.setMessage(data?.resultMsg)
            builder.setHideCancel(true)
            builder.setOKText("我知道了")
            builder.setOkListener { dialog, which ->
                dialog.dismiss()
                RxBusEventManager.postEvent(RxBusPaySuccess(true))
                RxBusEventManager.postEvent(EToPayState(true))
                // Text that does not parse as a number counts as 0.0. For example, "29.5" gives
                // 29.5, which posts the layout event and finishes. "0.0" instead asks the server
                // whether any statement can still be applied for, and posts the layout event only
                // when resFlag parses above 0.
                val balance = findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString().toDoubleOrNull() ?: 0.0
                if (balance > 0) {
                    RxBusEventManager.postEvent(RxBusLayout(layout = 1))
                    finish()
                } else {
                    getViewModel(BaseViewModel::class.java)?.execute(ReqHasStatementingApplyableRecord()) {
                        if (it.success()) {
                            val res = it.data as? RspHasStatementingApplyableRecord
                            val resFlag = res?.resFlag?.toIntOrNull() ?: 0
                            if (resFlag > 0) {
                                RxBusEventManager.postEvent(RxBusLayout(layout = 1))
                                finish()
                            } else {
                                finish()
                            }

                        } else {
                            finish()
                        }
                    }
                }
            }
            showDialog(builder)
        }
    }

    //打开绑定银行卡
    @LiveDataMatch
    fun onOpenBindBankUI() {
        // Asks the user to bind a debit card. Only the OK button has a listener here, and it opens
        // the add-bank flow with "0".
        DialogBuilder()
            .apply {
                setMessage("为确保您的运费能够顺利到账，请您立即绑定本人借记银行卡")
                setCancelText("取消对账")
                setOKText("立即添加")
                setOkListener { dialog, _ ->
                    dialog.dismiss()
                    WisdomAddBankUtil.addBank(this@WisdomReconciliationCashActivityV2, "0")
                }
            }.run { showDialog(this) }
    }

    //查询银行卡列表
    @LiveDataMatch
    fun onQueryBankListSuccess(data: PageList<RspBankList>) {
        // rootArray may be null, in which case no card is chosen and nothing is shown.
        val list: List<RspBankList?>? = data.rootArray
        if (showBankDialog) {
            //展示选择银行卡page
            SelectBankDialog(this, list, this).show(findViewById<ConstraintLayout>(R.id.rl_select_bank))
        } else {
            if (list != null && list.size > 0) {
                // The loop does not break, so the last item with isDefault "1" wins, and each
                // match redraws the card. The fallback to the first item applies only while
                // mRspBank still has an empty cid, including one left from an earlier selection.
                for (rspBank in list) {
                    if (TextUtils.equals(rspBank?.isDefault, "1")) {
                        mRspBank = rspBank ?: RspBankList()
                        showBankData(mRspBank)
                    }
                }
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    mRspBank = list[0] ?: RspBankList()
                    showBankData(mRspBank)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Checks run in order (card chosen, protocol checked when visible, no blocking error,
            // positive sum), and the first one that fails shows a toast and returns. The keyboard
            // is hidden only once all checks pass.
            R.id.tv_commit -> {
                //申请平台付款
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    showDialogToast("请选择银行卡!")
                    return
                } else if (findViewById<BaseCheckProtocolView>(R.id.protocolView).isVisible && !findViewById<BaseCheckProtocolView>(R.id.protocolView).check) {
                    showDialogToast("请阅读并勾选中储智运授权委托书!")
                    return
                }
                var tempMoney = 0.0
                // Both conditions are needed: the under-total remainder notice also fills
                // tvErrorMsg but leaves canSubmit true.
                if (findViewById<TextView>(R.id.tvErrorMsg).text.isNotEmpty() && !canSubmit) {

                    showDialogToast(findViewById<TextView>(R.id.tvErrorMsg).text.toString())
                    return
                }


                mAdapter.data.forEach {
                    tempMoney = NumUtil.sum(tempMoney, it.amountOfThisApplication?.toDouble() ?: 0.0)
                }
                if (tempMoney <= 0.0) {
                    showDialogToast("请输入大于0.00元的付款金额")
                    return
                }

                UtilSoftKeyboard.hide(v)
                //先校验银行卡是否异常
                checkBankCardAndCommit()
            }

            R.id.rl_select_bank -> {
                //请求银行列表
                showBankDialog = true
                getViewModel()?.getBankData()
            }
        }
    }

    /**
     * Picker callback that replaces the chosen card used for the card check and the submit.
     */
    override fun onClickSubmitListener(data: RspBankList) {
        mRspBank = data
        showBankData(data)
    }

    /**
     * A null card does nothing. An isSelf value of "0" shows the type icon. The card number shows
     * only its last four digits, and only when it is longer than four characters, so "123456789"
     * shows 尾号6789 followed by cardType; a shorter number or an empty logo leaves the old text or
     * image in place.
     */
    private fun showBankData(data: RspBankList?) {
        data?.apply {
            if (TextUtils.equals("0", isSelf)) {
                findViewById<ImageView>(R.id.iv_bank_type).setVisibility(View.VISIBLE)
            } else {
                findViewById<ImageView>(R.id.iv_bank_type).setVisibility(View.GONE)
            }
            findViewById<TextView>(R.id.tv_bank_chanle).text = bankName
            bankCardNo?.let {
                if (!TextUtils.isEmpty(it) && it.length > 4) {
                    val cardNum = it.substring(it.length - 4)
                    findViewById<TextView>(R.id.tv_bank_detail).text = ("尾号$cardNum$cardType")
                }
            }

            if (!TextUtils.isEmpty(logo)) {
                ImgUtil.loadViewUrl(findViewById<ImageView>(R.id.iv_bank_logo), HttpURLConfig.getUrlImage(logo))
            }
        }
    }

    @LiveDataMatch
    fun onPassWordError(msg: String?) {
        val dialogBuilder = DialogBuilder()
        dialogBuilder.setMessage(msg)
        dialogBuilder.setTitle("提示")
        dialogBuilder.setCancelTextListener("忘记密码", object : DialogBuilder.OnClickListener {
            override fun onClick(dialog: DialogBuilder.DialogInterface, which: Int) {
                dialog.dismiss()
            }
        })
        dialogBuilder.setOKTextListener("重试", object : DialogBuilder.OnClickListener {
            override fun onClick(dialog: DialogBuilder.DialogInterface, which: Int) {
                dialog.dismiss()
            }
        })
        showDialog(dialogBuilder)
    }

    @LiveDataMatch
    fun onQueryCashCountSuccess(count: RspQueryStatementCount) {

        val countStr = count.restCount
        findViewById<TextView>(R.id.tv_cash_count).text =
            SpannableHepler().append("今日剩余对账次数为：").append(SpannableHepler.Txt(countStr, "#ff602e")).append("次").builder()
        findViewById<TextView>(R.id.tv_cash_count).setVisible(true)
    }

    companion object {
        private const val STATEMENT_ID_STR = "statement_id_str"

        /**
         * Needs a fragment attached to a context and returns silently otherwise. The default empty
         * id makes the detail query use "".
         */
        @JvmStatic
        fun jumpUi(context: Fragment?, statementIdStr: String = "") {
            if (context?.context == null) return
            val intent = Intent(context?.context, WisdomReconciliationCashActivityV2::class.java)
            intent.putExtra(STATEMENT_ID_STR, statementIdStr)
            context?.context?.startActivity(intent)
        }
    }

    /**
     * Returns true for any parsable number that is zero or more, so "0.0" is true and "" or "abc"
     * is false.
     */
    private fun isInputGreaterThanZero(input: String): Boolean {
        val num = input.toDoubleOrNull() ?: return false
        return num >= 0
    }

    //提交前调用银行卡异常校验接口
    private fun checkBankCardAndCommit() {
        // The callback result is handled on the UI thread. Success with a null or empty failRecord
        // submits directly, a non-empty failRecord shows the warning dialog first, and failure
        // shows the server's resultMsg.
        getViewModel()?.checkBankCardDepositeState(ReqCheckBankCardDepositeStateStatement(mRspBank.cid)) {
            runOnUiThread {
                if (it?.success() == true) {
                    val failRecord = it?.failRecord ?: ""
                    if (failRecord.isEmpty()) {
                        //卡片正常，走提交流程
                        commitPayment()
                    } else {
                        //卡片异常，提示弹框
                        showBankCardFailRecordDialog(failRecord)
                    }
                } else {
                    showDialogToast(it?.resultMsg)
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. "确认" continues to commitPayment
     * despite the card warning, while "去查看" opens the bank list and does not submit.
     */
    private fun showBankCardFailRecordDialog(failRecord: String) {
        DialogBuilder()
            .apply {
                setTitle("对账转出提醒")
                setMessage(failRecord)
                setCancelText("确认")
                setCancelable(false)
                setCancelListener { dialog, _ ->
                    dialog.dismiss()
                    //继续提交流程
                    commitPayment()
                }
                setOKText("去查看")
                setOkListener { dialog, _ ->
                    dialog.dismiss()
                    WisdomBankListActivity.startContentUI(this@WisdomReconciliationCashActivityV2)
                }
            }
            .run { showDialog(this) }
    }

    /**
     * 提交请求流程
     */
    private fun commitPayment() {
        //  先校验是否是公户，如果不是，走客户维度接口并给出提示，否则直接输入密码提交
        if (!CommServer.getUserServer().login.isPublic()) {
            //非 公户
            getViewModel(com.zalravo.plugin.wisdom.modle.cash.WisdomCashModle::class.java)
                ?.checkCustomerTotalDebt(ReqCheckCustomerTotalDebt(mAdapter.returnPayArrayV1().toString())) { hasCustomerDebt, rspCheckCustomerTotalDebt ->
                    runOnUiThread {
                        //是否提示
                        if (hasCustomerDebt) {
                            //如果是，提示
                            WisdomCheckCustomerTotalDebtDialog.instance(rspCheckCustomerTotalDebt).show(this)
                        } else {
                            // Non-public accounts first run a debt check on the adapter's pay
                            // array. A reported debt shows its dialog and stops there. Otherwise
                            // the remaining amount is sent as notApplyMoney only when it parses to
                            // zero or more, else as "", and the entered password is hashed with
                            // Md5Util.mmd5 before confirmStatementSubmit. The result reaches
                            // onConfirmStatementSubmitSuccess.
                            val notApplyMoney = if (isInputGreaterThanZero(findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString())) findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString() else ""
                            //否，继续原逻辑
                            InputPwdDialog(this) { inputPwd ->
                                getViewModel()?.confirmStatementSubmit(
                                    ReqConfirmStatementPaymentSubmit(
                                        statementIdStr = statementIdStr,
                                        depositPwd = Md5Util.mmd5(inputPwd),
                                        bankId = mRspBank.cid, tradeRecordArray = mAdapter.returnPayArrayV1(), notApplyMoney = notApplyMoney
                                    ), this
                                )
                            }.show(findViewById<ConstraintLayout>(R.id.rl_select_bank))
                        }
                    }
                }

        } else {
            // Public accounts skip the debt check and go straight to the password dialog, building
            // the same request from the same card, statement id and adapter records.
            val notApplyMoney = if (isInputGreaterThanZero(findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString())) findViewById<TextView>(R.id.tvTotalMoney2Value).text.toString() else ""
            InputPwdDialog(this) { inputPwd ->
                getViewModel()?.confirmStatementSubmit(
                    ReqConfirmStatementPaymentSubmit(
                        statementIdStr = statementIdStr,
                        depositPwd = Md5Util.mmd5(inputPwd),
                        bankId = mRspBank.cid, tradeRecordArray = mAdapter.returnPayArrayV1(), notApplyMoney = notApplyMoney
                    ), this
                )
            }.show(findViewById<ConstraintLayout>(R.id.rl_select_bank))
        }
    }
}
