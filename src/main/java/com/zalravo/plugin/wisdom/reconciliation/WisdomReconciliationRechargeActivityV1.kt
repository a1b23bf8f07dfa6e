/*
 * Runs the payment of a statement's outstanding debt, for either a first-time confirmation or a
 * resubmission. startContentUI passes the statement id, packId, resubmit flag and remark as
 * extras; initData then asks the view model for the statement by statementIdStr, or for the
 * resubmission view by packId. The two statement callbacks store the capped amount in
 * sumSelectMoney and prefill the amount field. Tapping commit leads to onQueryHomeSuccess, which
 * picks a channel from the three pay views' enabled flags and calls confirmSubmit or
 * confirmReSubmit. The submit callbacks route on channelType to a WeChat mini program, a web page
 * or UnionPay, and then show PayingInfoDialog.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.rx.ui.UtilRxView
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilTool
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.unionpay.UPPayAssistEx
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.OnPayingInfoClickListener
import com.zalravo.comm.ui.PayingInfoDialog
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.BaseCheckProtocolView
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.earnest.WebActivityJuhe
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity
import com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationRechargeModel
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementRechargeSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementShow
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqNegativePortionRechargeSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess
import com.zalravo.plugin.wisdom.req.RspHomeAccount
import kotlinx.android.synthetic.main.wisdom_reconciliation_rechargel_activity_v1.*
import kotlin.math.abs

/**
 * 对账单欠款支付页面
 */
class WisdomReconciliationRechargeActivityV1 : BaseActivity<WisdomReconciliationRechargeModel>() {

    /** 对账单ID */
    private val statementIdStr: String by lazy { intent.getStringExtra(STATEMENT_ID_STR) ?: "" }

    /** 是否是重新提交 */
    private val reUpCommit: Boolean by lazy {
        // When true, the page uses the resubmit path throughout: it loads data by packId, submits
        // through confirmReSubmit, and shows statementRemark in tv_warning.
        intent.getBooleanExtra(STATEMENT_RE_UP_COMMIT, false)
    }

    /** 对账单备注 */
    private val statementRemark: String by lazy { intent.getStringExtra(STATEMENT_RE_MARK) ?: "" }

    /** 对账单对应的packID*/
    private val packId: String by lazy { intent.getStringExtra(STATEMENT_PACK_ID) ?: "" }

    //微信 API
    private var api: IWXAPI? = null

    override fun getLayout(): Int {
        return R.layout.wisdom_reconciliation_rechargel_activity_v1
    }


    /**
     * These keys must match between startContentUI, which writes the extras, and the lazy
     * properties above, which read them back.
     */
    companion object {

        /** 对账单ID**/
        private const val STATEMENT_ID_STR = "statementIdStr"

        /** 是否重新提交**/
        private const val STATEMENT_RE_UP_COMMIT = "statement_re_up_commit"


        /** 平台备注**/
        private const val STATEMENT_RE_MARK = "statementRemark"

        /** 运单的packId**/
        private const val STATEMENT_PACK_ID = "statement_pack_id"


        /**
         * Always puts all four extras, so a caller that omits arguments gets empty strings and
         * false, which the lazy properties read as a first-time submit with no ids.
         */
        @JvmStatic
        fun startContentUI(
            context: Context,
            statementIdStr: String = "",
            packId: String = "",
            reUpCommit: Boolean = false,
            statementRemark: String = ""
        ) {
            val starter = Intent(context, WisdomReconciliationRechargeActivityV1::class.java)
            starter.putExtra(STATEMENT_ID_STR, statementIdStr)
            starter.putExtra(STATEMENT_PACK_ID, packId)
            starter.putExtra(STATEMENT_RE_UP_COMMIT, reUpCommit)
            starter.putExtra(STATEMENT_RE_MARK, statementRemark)
            context.startActivity(starter)
        }
    }

    /**
     * Listeners and the warning's visibility are set up here, before initData requests any
     * statement data.
     */
    override fun bindView(bundle: Bundle?) {
        initView()
    }

    override fun initData() {
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER")
        // With no logged-in user, no request is sent, so sumSelectMoney stays 0.0 and the amount
        // field stays empty.
        val loginOut = CommServer.getUserServer().login
        if (loginOut != null) {
            if (reUpCommit) {
                ViewUtil.setVisible(tv_warning, true)
                tv_warning.text = statementRemark
                getViewModel()?.againStatementShow(ReqAgainStatementShow(packId), this@WisdomReconciliationRechargeActivityV1)
            } else {
                // The first-time path sends the login's userName with statementIdStr; the response
                // arrives in onConfirmStatementSuccess.
                getViewModel()?.confirmStatement(
                    ReqConfirmStatement(
                        loginOut.userName,
                        statementIdStr,
                        "1"
                    ), this@WisdomReconciliationRechargeActivityV1
                )
            }
        }
    }

    private fun initView() {
        UtilTool.setEditTextInputSize(etAmountOfThisPayment, 2)
        // Compares the typed amount against sumSelectMoney, which is already an absolute value.
        // For example, with a cap of 120.5, typing 130 shows "已超出最大还款金额¥120.5", and clearing the
        // field hides the warning. Before a statement response arrives the cap is 0.0, so any
        // positive amount shows the warning.
        UtilRxView.textChanges(etAmountOfThisPayment, 1000L) {
            if (TextUtils.isEmpty(it)){
                ViewUtil.setVisible(tvBeyondMoney, false)
            }else if (it.toString().toDouble()>sumSelectMoney){
                ViewUtil.setVisible(tvBeyondMoney, true)
                tvBeyondMoney.text="已超出最大还款金额¥${sumSelectMoney}"
            }else{
                ViewUtil.setVisible(tvBeyondMoney, false)
            }

        }
        // Each web link appends the cache server's systemTime as the _t query parameter.
        appToolbar.setRightOnClickListener {
            WisdomX5WebActivity.startContentUI(
                this,
                HttpURLConfig.getWebUrl()+"form_h5/h5_inner/index.html?_t=${CommServer.getCacheServer().systemTime}#/manualSettlement"
            )
        }
        protocolView.setOnClickContentListener(object :BaseCheckProtocolView.OnClickCheckListener{
            override fun onClickContent() {
                // The entrust page receives this statement's statementIdStr in its hash route
                // query.
                WisdomX5WebActivity.startContentUI(this@WisdomReconciliationRechargeActivityV1, HttpURLConfig.getWebUrl() +"form_h5/ship-owner-h5/index.html?_t=${CommServer.getCacheServer().systemTime}#/entrust?statementIdStr=${statementIdStr}")
            }
        })
        customer_layout.setListener(object : WisdomHomeBottomLayoutV2.Listener{
            override fun onCustomerService() {
                AMainServer.getPluginServer()?.openLineServerHaveParams(this@WisdomReconciliationRechargeActivityV1)
            }
        })
        // Hides the remark banner on first-time submits, so only resubmissions show the platform
        // remark.
        if (reUpCommit) {
            ViewUtil.setVisible(tv_warning, true)
            tv_warning.text = statementRemark
        } else {
            ViewUtil.setVisible(tv_warning, false)
        }
        // Taps on these five views are delivered to onSingleClick.
        bindClickEvent(tv_question_mark)
        bindClickEvent(tv_commit)
        bindClickEvent(rl_bank)
        bindClickEvent(rl_wx)
        bindClickEvent(rl_zfb)
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tv_commit -> {

                // The agreement check is enforced only while protocolView is visible, and
                // showProtocolView sets that from the statement's transferFlag.
                if (ViewUtil.isVisible(protocolView) && !protocolView.check) {
                    showDialogToast("请阅读并勾选中储智运授权委托书!")
                    return
                }

                // The homeAccount property is read only for its effect, and its value is not used
                // here. The channel and amount checks run in onQueryHomeSuccess when an
                // RspHomeAccount arrives.
                getViewModel()?.homeAccount
            }
            // The three pay views' enabled flags act as a radio group. Tapping a row toggles its
            // own flag and clears the other two, so at most one is enabled, and tapping the
            // selected row again leaves none selected.
            R.id.rl_bank -> {
                ViewUtil.setVisible(tvFloatingWindow, false)
                ViewUtil.setVisible(tvFloatingWindow1, false)
                ViewUtil.setVisible(tv_question_mark, false)
                bank_pay_tv.isEnabled = !bank_pay_tv.isEnabled
                wx_pay_tv.isEnabled = false
                zfb_pay_tv.isEnabled = false
            }
            // Only the WeChat row shows the two floating hints and the question mark, and only
            // while it is selected. For example, tapping rl_wx when it is already enabled disables
            // all three flags and hides the hints.
            R.id.rl_wx -> {
                wx_pay_tv.isEnabled = !wx_pay_tv.isEnabled
                zfb_pay_tv.isEnabled = false
                bank_pay_tv.isEnabled = false
                if (wx_pay_tv.isEnabled) {
                    ViewUtil.setVisible(tvFloatingWindow, true)
                    ViewUtil.setVisible(tvFloatingWindow1, true)
                    ViewUtil.setVisible(tv_question_mark, true)
                } else {
                    ViewUtil.setVisible(tvFloatingWindow, false)
                    ViewUtil.setVisible(tvFloatingWindow1, false)
                    ViewUtil.setVisible(tv_question_mark, false)
                }
            }
            // Choosing zfb hides the WeChat-only hints before toggling, as the bank row does.
            R.id.rl_zfb -> {
                ViewUtil.setVisible(tvFloatingWindow, false)
                ViewUtil.setVisible(tvFloatingWindow1, false)
                ViewUtil.setVisible(tv_question_mark, false)
                zfb_pay_tv.isEnabled = !zfb_pay_tv.isEnabled
                wx_pay_tv.isEnabled = false
                bank_pay_tv.isEnabled = false
            }
            R.id.tv_question_mark -> {
                X5WebActivity.startNoTitleContentUI(
                    this@WisdomReconciliationRechargeActivityV1,
                    HttpURLConfig.getWebUrl()+ "form_h5/ship-owner-h5/index.html?_t=${CommServer.getCacheServer().systemTime}#/commonOperate"
                )
            }
        }
    }

    /**
     * Used only on the first-time path. It rechecks the amount field, then caps it at the absolute
     * value of sumSelectMoney; with a cap of 120.5, an entry of 120.5 passes and 120.51 shows the
     * limit dialog. The trimmed text is sent unchanged as money, with statementIdStr and the
     * channel code.
     */
    private fun confirmSubmit(channelType: String) {
        val payMoney = etAmountOfThisPayment.text.toString().trim()
        if (TextUtils.isEmpty(payMoney)) {
            showDialog(
                DialogBuilder()
                    .setMessage("请输入本次支付金额")
                    .setHideCancel(true)
                    .setOKText("知道了")
                    .setOkListener { dialogInterface, i -> dialogInterface?.dismiss() }
            )
            return
        }

        if (payMoney.toDouble()>Math.abs(sumSelectMoney)){
            showDialog(
                DialogBuilder()
                    .setMessage("已超出最大还款金额¥${Math.abs(sumSelectMoney)}")
                    .setHideCancel(true)
                    .setOKText("知道了")
                    .setOkListener { dialogInterface, i -> dialogInterface?.dismiss() }
            )
            return
        }
        getViewModel()?.negativePortionRechargeSubmit(
            ReqNegativePortionRechargeSubmit(
                statementIdStr,
                payType = channelType,
                money = payMoney
            ), this
        )
    }

    /**
     * The resubmit request carries only the channel and packId. The typed amount is neither
     * checked nor sent on this path.
     */
    private fun confirmReSubmit(channelType: String) {
        getViewModel()?.againStatementRechargeSubmit(
            ReqAgainStatementRechargeSubmit(
                payType = channelType,
                packId = packId
            ), this
        )
    }


    /**
     * Channel codes are fixed here: WeChat is "9", zfb is "8" and bank is "1". The submit
     * callbacks route on the same three codes.
     */
    @LiveDataMatch
    fun onQueryHomeSuccess(data: RspHomeAccount) {
        // The flags are captured before any dialog opens, and the dialog's button uses these
        // captured values rather than the rows' later state.
        val isWx = wx_pay_tv.isEnabled
        val isZfb = zfb_pay_tv.isEnabled
        val isBank = bank_pay_tv.isEnabled
        // An empty amount is rejected before any channel check, and having no channel selected
        // falls through to the final toast.
        if (TextUtils.isEmpty(etAmountOfThisPayment.text.toString().trim())) showDialogToast("请输入本次支付金额")
        else if (isWx) {
            // An empty accountBalance does nothing, with no toast. A balance of zero or more asks
            // for confirmation first, showing the entered amount with the "#FF602E" color span. A
            // negative balance submits at once; for example, "-3.2" with WeChat selected calls
            // confirmSubmit("9") without a dialog.
            if (!TextUtils.isEmpty(data.accountBalance)) {
                if (data.accountBalance!!.toDouble() >= 0) {
                    val builder = SpannableStringBuilder()
                    val text1 = SpannableString("本次操作需要您向平台支付对账单欠款金额：")
                    val s1 = SpannableString("￥${etAmountOfThisPayment.text.toString().trim()}")
                    val color = Color.parseColor("#FF602E")
                    s1.setSpan(ForegroundColorSpan(color), 0, s1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val s2 = SpannableString("元，确定现在立即支付吗")
                    builder.append(text1).append(s1).append(s2)
                    showDialog(DialogBuilder()
                        .setMessage(builder)
                        .setTitle("提示")
                        .setCancelTextColor("取消操作", R.color.color_5086fc)
                        .setOKTextListener("继续支付") { dialogInterface, i ->
                            dialogInterface.dismiss()
                            // Routes on the captured flags to the resubmit or first-time call with
                            // the matching channel code.
                            if (isWx) {
                                if (reUpCommit) confirmReSubmit("9")
                                else confirmSubmit("9")
                            } else if (isZfb) {
                                if (reUpCommit) confirmReSubmit("8")
                                else confirmSubmit("8")
                            } else if (isBank) {
                                if (reUpCommit) confirmReSubmit("1")
                                else confirmSubmit("1")
                            }
                        }
                        .setCancelTextListener("取消操作") { dialogInterface, i ->
                            dialogInterface.dismiss()
                        })
                } else if (isWx) {
                    if (reUpCommit) confirmReSubmit("9")
                    else confirmSubmit("9")
                } else if (isZfb) {
                    if (reUpCommit) confirmReSubmit("8")
                    else confirmSubmit("8")
                } else if (isBank) {
                    if (reUpCommit) confirmReSubmit("1")
                    else confirmSubmit("1")
                }
            }
        } else if (isZfb) {
            // Same balance rule as the WeChat branch: empty balance does nothing, zero or more
            // confirms through a dialog, and negative submits directly.
            if (!TextUtils.isEmpty(data.accountBalance)) {
                if (data.accountBalance!!.toDouble() >= 0) {
                    val builder = SpannableStringBuilder()
                    val text1 = SpannableString("本次操作需要您向平台支付对账单欠款金额：")
                    val s1 = SpannableString("￥${etAmountOfThisPayment.text.toString().trim()}")
                    val color = Color.parseColor("#FF602E")
                    s1.setSpan(ForegroundColorSpan(color), 0, s1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val s2 = SpannableString("元，确定现在立即支付吗")
                    builder.append(text1).append(s1).append(s2)
                    showDialog(DialogBuilder()
                        .setMessage(builder)
                        .setTitle("提示")
                        .setCancelTextColor("取消操作", R.color.color_5086fc)
                        .setOKTextListener("继续支付") { dialogInterface, i ->
                            dialogInterface.dismiss()
                            if (isWx) {
                                if (reUpCommit) confirmReSubmit("9")
                                else confirmSubmit("9")
                            } else if (isZfb) {
                                if (reUpCommit) confirmReSubmit("8")
                                else confirmSubmit("8")
                            } else if (isBank) {
                                if (reUpCommit) confirmReSubmit("1")
                                else confirmSubmit("1")
                            }
                        }
                        .setCancelTextListener("取消操作") { dialogInterface, i ->
                            dialogInterface.dismiss()
                        })
                } else if (isWx) {
                    if (reUpCommit) confirmReSubmit("9")
                    else confirmSubmit("9")
                } else if (isZfb) {
                    if (reUpCommit) confirmReSubmit("8")
                    else confirmSubmit("8")
                } else if (isBank) {
                    if (reUpCommit) confirmReSubmit("1")
                    else confirmSubmit("1")
                }
            }
        } else if (isBank) {
            // Same balance rule as the other two branches, reached only when the bank flag is the
            // selected one.
            if (!TextUtils.isEmpty(data.accountBalance)) {
                if (data.accountBalance!!.toDouble() >= 0) {
                    val builder = SpannableStringBuilder()
                    val text1 = SpannableString("本次操作需要您向平台支付对账单欠款金额：")
                    val s1 = SpannableString("￥${etAmountOfThisPayment.text.toString().trim()}")
                    val color = Color.parseColor("#FF602E")
                    s1.setSpan(ForegroundColorSpan(color), 0, s1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val s2 = SpannableString("元，确定现在立即支付吗")
                    builder.append(text1).append(s1).append(s2)
                    showDialog(DialogBuilder()
                        .setMessage(builder)
                        .setTitle("提示")
                        .setCancelTextColor("取消操作", R.color.color_5086fc)
                        .setOKTextListener("继续支付") { dialogInterface, i ->
                            dialogInterface.dismiss()
                            if (isWx) {
                                if (reUpCommit) confirmReSubmit("9")
                                else confirmSubmit("9")
                            } else if (isZfb) {
                                if (reUpCommit) confirmReSubmit("8")
                                else confirmSubmit("8")
                            } else if (isBank) {
                                if (reUpCommit) confirmReSubmit("1")
                                else confirmSubmit("1")
                            }
                        }
                        .setCancelTextListener("取消操作") { dialogInterface, i ->
                            dialogInterface.dismiss()
                        })
                } else if (isWx) {
                    if (reUpCommit) confirmReSubmit("9")
                    else confirmSubmit("9")
                } else if (isZfb) {
                    if (reUpCommit) confirmReSubmit("8")
                    else confirmSubmit("8")
                } else if (isBank) {
                    if (reUpCommit) confirmReSubmit("1")
                    else confirmSubmit("1")
                }
            }
        } else {
            // Reached when none of the three flags is enabled, for example after the selected row
            // is tapped twice.
            showDialogToast("请选择一种支付方式")
        }
    }


    /**
     * Handles only RESULT_OK results with non-null data and request code 10. Missing extras are
     * treated as a cancel. The "Pay_result" values success, fail and cancel each get their own
     * message, and any other value is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            if (requestCode == 10) {
                if (data.extras == null) {
                    showDialogToast(" 你已取消了本次订单的支付！ ")
                    return
                }
                val result = data.extras?.getString("Pay_result")
                if (TextUtils.equals("success", result)) {
                    showDialog(
                        DialogBuilder().setMessage("支付成功")
                            .setOkListener({ dialog, _ ->
                                dialog.dismiss()
                                // Posts RxBusPaySuccess(true) before finishing, so subscribers see
                                // the payment before this page closes.
                                RxBusEventManager.postEvent(RxBusPaySuccess(true))
                                finish()
                            })
                    )
                } else if (TextUtils.equals("fail", result)) {
                    showDialogToast(" 支付失败！ ")
                } else if (TextUtils.equals("cancel", result)) {
                    showDialogToast(" 你已取消了本次订单的支付！ ")
                }
            }
        }
    }

    /**
     * 打开微信小程序
     */
    private fun openWechatMini(path: String, miniAppId: String) {
        // A new IWXAPI is created for each launch, and the boolean returned by sendReq is not
        // checked.
        val api = WXAPIFactory.createWXAPI(this, "WECHAT_MINI_APP_ID_PLACEHOLDER")
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniAppId// 填入小程序原始id
        req.path = path//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0//缺省值为WXMiniProgramType.Release
        api.sendReq(req)
    }

    /**
     * Holds the largest repayable amount as a non-negative number. The statement callbacks set it,
     * and the text watcher and confirmSubmit read it.
     */
    private var sumSelectMoney=0.0

    /**
     * 欠款账单确认
     */
    @LiveDataMatch("对账单确认")
    fun onConfirmStatementSuccess(data: RspConfirmStatement?) {
        sumSelectMoney= StringUtil.toDoubleRoundDown(data?.sumSelectMoney?:"0.00",2).let {
            abs(it)
        }
        // The prefill uses the unrounded absolute value formatted by Double.toString, so "-80"
        // shows as "80.0". A null response shows "0.00".
        etAmountOfThisPayment.setText(data?.sumSelectMoney?.toDouble()?.let { abs(it) }?.toString() ?: "0.00")
        data?.let {
            val builder=SpannableStringBuilder()
            // The headline amount is the absolute value, colored with R.color.color_f94747.
            SpannableString("¥${Math.abs(data.sumSelectMoney.toDouble())}").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@WisdomReconciliationRechargeActivityV1,R.color.color_f94747)),0,length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.let {
                builder.append(it)
            }
            tvReconciliationMoney.text=builder
            showProtocolView(it)
        }
    }

    /**
     *  展示结算申请的页面
     *
     */
    @LiveDataMatch("对账单重新提交确认显示")
    fun onAgainStatementShowSuccess(data: RspConfirmStatement?) {
        // Same handling as onConfirmStatementSuccess, so both load paths leave the cap, the
        // prefill, the headline and the protocol view in the same state.
        sumSelectMoney=StringUtil.toDoubleRoundDown(data?.sumSelectMoney?:"0.00",2).let {
            abs(it)
        }
        etAmountOfThisPayment.setText(data?.sumSelectMoney?.toDouble()?.let { abs(it) }?.toString() ?: "0.00")
        data?.let {
            val builder=SpannableStringBuilder()
            SpannableString("¥${Math.abs(data.sumSelectMoney.toDouble())}").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@WisdomReconciliationRechargeActivityV1,R.color.color_f94747)),0,length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.let {
                builder.append(it)
            }
            tvReconciliationMoney.text=builder
            showProtocolView(it)
        }
    }

    /**
     * 结算申请提交
     */
    @LiveDataMatch("对账确认")
    fun onConfirmStatementSubmitSuccess(data: RspConfirmStatementSubmit?) {
        // Codes other than "9", "8" and "1" do nothing, and a null response is ignored.
        data?.apply {
            when (channelType) {
                "9" -> onSelectWXSuccess(this)
                "8" -> onSelectZFBSuccess(this)
                "1" -> onSelectBankSuccess(this)
            }
        }

    }

    /**
     *  结算申请提交再次确认
     *
     */
    @LiveDataMatch("对账确认-重新确认")
    fun onAgainStatementSubmitSuccess(data: RspConfirmStatementSubmit?) {
        // Uses the same routing as the first-time submit, so both paths end in the same channel
        // handlers.
        data?.apply {
            when (channelType) {
                "9" -> onSelectWXSuccess(this)
                "8" -> onSelectZFBSuccess(this)
                "1" -> onSelectBankSuccess(this)
            }
        }
    }


    /**
     * This visibility decides whether the commit tap requires the agreement to be checked.
     */
    private fun showProtocolView(data: RspConfirmStatement){
        if (StringUtil.isTrue(data.transferFlag)){
            ViewUtil.setVisible(protocolView, true)
        }else{
            ViewUtil.setVisible(protocolView, false)
        }
    }


    /**
     * 选择zfb
     */
    private fun onSelectZFBSuccess(data: RspConfirmStatementSubmit?) {
        // With an empty rechargeUrl, no page opens and no dialog appears.
        val rechargeUrl = data?.rechargeUrl
        if (!TextUtils.isEmpty(rechargeUrl)) {
            WebActivityJuhe.jumpToWebActivity(this, rechargeUrl!!)
            val tradeImei = data?.tradeImei ?: ""
            showRechargeResult(tradeImei)
        }

    }

    /**
     *  微信小程序
     *
     */
    private fun onSelectWXSuccess(data: RspConfirmStatementSubmit) {
        // 微信支付 cmbOrderId,orderId,encryptedTradeInfo,merId,encryptedCmbOrderId用于参数拼接
        openWechatMini(
            HttpURLConfig.getRechargeUrl()
                    + "cmbOrderId=${data.cmbOrderId}&orderId=${data.orderId}&"
                    + "encryptedTradeInfo=${data.encryptedTradeInfo}&merId=${data.merId}&"
                    + "encryptedCmbOrderId=${data.encryptedCmbOrderId}",
            data.cmbMiniAppId
        )
        // The mini program path is HttpURLConfig.getRechargeUrl() followed by the response's order
        // and merchant fields as query parameters, and the app id comes from cmbMiniAppId. A null
        // tradeImei becomes an empty string for a later close request.
        val tradeImei = data.tradeImei ?: ""
        showRechargeResult(tradeImei)
        // Of the three channel handlers, only the WeChat path sets RESULT_OK.
        setResult(RESULT_OK)
    }

    /**
     * 显示页面
     */
    private fun showRechargeResult(tradeImei: String) {
        // The dialog lets the user either report the payment as done or abandon it. onSubmit posts
        // RxBusPaySuccess(true) and finishes without checking the payment here. onCancel asks the
        // view model to close the recharge for tradeImei, and its reply comes back through
        // onQueryCloseSuccess or onQueryCloseError.
        val dialog = PayingInfoDialog()
        dialog.setOnPayingInfoClickListener(object : OnPayingInfoClickListener {
            override fun onCancel() {
                getViewModel()?.queryCloseUserRecharge(tradeImei)
            }

            override fun onSubmit() {
                RxBusEventManager.postEvent(RxBusPaySuccess(true))
                finish()
            }
        })
        dialog.show(this)
    }

    @LiveDataMatch
    fun onQueryCloseSuccess(msg: String) {
        // Success and error are handled identically: the message shows in a non-cancelable dialog,
        // and the page finishes on OK.
        showDialog(DialogBuilder().setMessage(msg).setGravity(Gravity.CENTER).setHideCancel(true)
            .setCancelable(false).setOKTextColor("我知道了", R.color.text_blue).setOkListener {
                    dialog, i ->
                dialog.dismiss()
                finish()
            })
    }

    @LiveDataMatch
    fun onQueryCloseError(msg: String) {
        showDialog(DialogBuilder().setMessage(msg).setGravity(Gravity.CENTER).setHideCancel(true)
            .setCancelable(false).setOKTextColor("我知道了", R.color.text_blue).setOkListener {
                    dialog, i ->
                dialog.dismiss()
                finish()
            })
    }

    private fun onSelectBankSuccess(data: RspConfirmStatementSubmit?) {
        // Without a tn, nothing starts and no dialog appears. With one, UnionPay is launched and
        // the pending-payment dialog follows.
        if (!TextUtils.isEmpty(data?.tn)) {
            upPayInit(data!!.tn)
            val tradeImei = data?.tradeImei ?: ""
            showRechargeResult(tradeImei)
        }
    }

    /**
     * 银联支付
     */
    private fun upPayInit(orderInfo: String) {
        // The response's tn is passed to UPPayAssistEx.startPay as the order info.
        UPPayAssistEx.startPay(this, null, null, orderInfo, "00")
    }
}
