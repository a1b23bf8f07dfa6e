/*
 * Shows an outstanding statement amount and lets the user pay it through one of three channels,
 * then hands off to the chosen payment app or page. Intent extras choose the mode. A re-submit
 * flow loads the amount by pack id and shows the remark as a warning, while a normal flow loads it
 * by user name and statement id. Results come back through the @LiveDataMatch methods: the amount
 * callbacks fill the money text and toggle the protocol checkbox, and the submit callbacks branch
 * on channelType to launch the matching channel and show a paying dialog. That dialog either posts
 * RxBusPaySuccess and finishes, or asks the view model to close the recharge.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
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
import com.zalravo.comm.widget.AppToolber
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
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementRechargeSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess

class WisdomReconciliationRechargeActivity : BaseActivity<WisdomReconciliationRechargeModel>() {

    companion object {

        /**
         * These keys are shared by startContentUI and the lazy readers below, so a key renamed on
         * one side leaves the other reading only its default.
         */
        private const val STATEMENT_ID_STR = "statementIdStr"
        private const val STATEMENT_RE_UP_COMMIT = "statement_re_up_commit"
        private const val STATEMENT_RE_MARK = "statementRemark"
        private const val STATEMENT_PACK_ID = "statement_pack_id"

        /**
         * Every extra is always written, and omitted arguments become empty strings or false, so
         * the readers' fallbacks only matter for an intent built some other way.
         */
        @JvmStatic
        fun startContentUI(
            context: Context,
            statementIdStr: String = "",
            packId: String = "",
            reUpCommit: Boolean = false,
            statementRemark: String = "",
        ) {
            val intent = Intent(context, WisdomReconciliationRechargeActivity::class.java)
            intent.putExtra(STATEMENT_ID_STR, statementIdStr)
            intent.putExtra(STATEMENT_PACK_ID, packId)
            intent.putExtra(STATEMENT_RE_UP_COMMIT, reUpCommit)
            intent.putExtra(STATEMENT_RE_MARK, statementRemark)
            // No new-task flag is added, so the caller is expected to pass an Activity context.
            context.startActivity(intent)
        }
    }

    private var api: IWXAPI? = null

    /**
     * Lazy reads run on first access, which must happen after the intent is attached; a missing
     * extra yields an empty string.
     */
    private val statementIdStr: String by lazy {
        intent.getStringExtra(STATEMENT_ID_STR) ?: ""
    }

    private val reUpCommit: Boolean by lazy {
        intent.getBooleanExtra(STATEMENT_RE_UP_COMMIT, false)
    }

    private val statementRemark: String by lazy {
        intent.getStringExtra(STATEMENT_RE_MARK) ?: ""
    }

    /**
     * In the re-submit flow the starter may pass only packId, and that id alone drives both
     * againStatementShow and confirmReSubmit.
     */
    private val packId: String by lazy {
        intent.getStringExtra(STATEMENT_PACK_ID) ?: ""
    }

    override fun getLayout(): Int {
        return R.layout.wisdom_reconciliation_rechargel_activity
    }

    override fun bindView(bundle: Bundle?) {
        this.initView()
    }

    override fun initData() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        val userInfo = CommServer.getUserServer().login
        // Without a logged-in user no request is sent, so the amount stays blank and the protocol
        // view keeps its layout visibility.
        if (userInfo != null) {
            // The same reUpCommit flag also picks the submit request in onSingleClick, so the load
            // and the submit always follow the same flow.
            if (reUpCommit) {
                //重新提交
                ViewUtil.setVisible(findViewById<TextView>(R.id.tv_warning),true)
                findViewById<TextView>(R.id.tv_warning).text = statementRemark
                getViewModel()?.againStatementShow(ReqAgainStatementShow(packId), this)
            } else {
                //正常提交
                getViewModel()?.confirmStatement(
                    ReqConfirmStatement(
                        userInfo.userName,
                        statementIdStr
                    ), this
                )
            }
        }
    }

    private fun initView() {
        // The _t query value is the cached system time, so the URL differs between opens.
        findViewById<AppToolber>(R.id.appToolbar).setRightOnClickListener {
            val systemTime = CommServer.getCacheServer().getSystemTime()
            WisdomX5WebActivity.startContentUI(
                this,
                HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=" + systemTime + "#/manualSettlement?fromType=2"
            )
        }
        findViewById<BaseCheckProtocolView>(R.id.protocolView).setOnClickContentListener(object :
                BaseCheckProtocolView.OnClickCheckListener {
                override fun onClickContent() {
                    //查看协议
                    val systemTime = CommServer.getCacheServer().getSystemTime()
                    // The statement id is appended raw; in the re-submit flow it can be empty if
                    // the starter passed only packId.
                    WisdomX5WebActivity.startContentUI(
                        this@WisdomReconciliationRechargeActivity,
                        HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + systemTime + "#/entrust?statementIdStr=" + statementIdStr
                    )
                }
            })

        findViewById<WisdomHomeBottomLayoutV2>(R.id.customer_layout)
            .setListener(object : WisdomHomeBottomLayoutV2.Listener {
                override fun onCustomerService() {
                    //不需要传订单号
                    AMainServer.getPluginServer()?.openLineServerHaveParams(this@WisdomReconciliationRechargeActivity)
                }
            })


            // Unlike initData, this also hides the warning in the normal flow, and it runs whether
            // or not a user is logged in.
            if (reUpCommit){
                //重新上传
                ViewUtil.setVisible(findViewById<TextView>(R.id.tv_warning),true)
                findViewById<TextView>(R.id.tv_warning).text = statementRemark
            }else{
                //正常流程
                ViewUtil.setVisible(findViewById<TextView>(R.id.tv_warning),false)
            }


        // onSingleClick handles exactly these five ids.
        bindClickEvent(findViewById(R.id.tv_question_mark))
        bindClickEvent(findViewById(R.id.tv_commit))
        bindClickEvent(findViewById(R.id.rl_bank))
        bindClickEvent(findViewById(R.id.rl_wx))
        bindClickEvent(findViewById(R.id.rl_zfb))
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tv_commit -> {
                // Commit is allowed when the protocol view is hidden, which showProtocolView does
                // when transferFlag is false, or when its box is checked.
                if (ViewUtil.isVisible(findViewById(R.id.protocolView)).not() ||
                    findViewById<BaseCheckProtocolView>(R.id.protocolView).check
                ) {
                    // The selected method is stored as the enabled flag of these three labels. At
                    // most one can be true, because each row tap clears the other two.
                    val isWx = findViewById<TextView>(R.id.wx_pay_tv).isEnabled
                    val isZFB = findViewById<TextView>(R.id.zfb_pay_tv).isEnabled
                    val isBank = findViewById<TextView>(R.id.bank_pay_tv).isEnabled
                    // The payType codes match the channelType branches of the submit callbacks:
                    // "9" goes to the WeChat path, "8" to the zfb path, "1" to the bank path.
                    // Checks run in that order.
                    if (isWx){
                        if (reUpCommit){
                            confirmReSubmit("9")
                        }else{
                            confirmSubmit("9")
                        }
                    }else if (isZFB){
                        if (reUpCommit){
                            confirmReSubmit("8")
                        }else{
                            confirmSubmit("8")
                        }
                    }else if (isBank){
                        if (reUpCommit){
                            confirmReSubmit("1")
                        }else{
                            confirmSubmit("1")
                        }
                    }else{
                        // Reached when no row is selected, for example after the same row was
                        // tapped twice.
                        showDialogToast("请选择一种支付方式")
                    }
                } else {
                    showDialogToast("请阅读并勾选中储智运授权委托书!")
                }
            }
            R.id.rl_bank -> {
                // The floating hints and question mark belong to the WeChat row, so picking bank
                // or zfb hides them.
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow),false)
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow1),false)
                ViewUtil.setVisible(findViewById<TextView>(R.id.tv_question_mark),false)
                // Toggling lets a second tap on the same row deselect it, leaving no method
                // chosen.
                findViewById<TextView>(R.id.bank_pay_tv).isEnabled = !(findViewById<TextView>(R.id.bank_pay_tv).isEnabled)
                findViewById<TextView>(R.id.wx_pay_tv).isEnabled = false
                findViewById<TextView>(R.id.zfb_pay_tv).isEnabled = false
            }
            R.id.rl_zfb -> {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow),false)
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow1),false)
                ViewUtil.setVisible(findViewById<TextView>(R.id.tv_question_mark),false)
                findViewById<TextView>(R.id.zfb_pay_tv).isEnabled = !(findViewById<TextView>(R.id.zfb_pay_tv).isEnabled)
                findViewById<TextView>(R.id.wx_pay_tv).isEnabled = false
                findViewById<TextView>(R.id.bank_pay_tv).isEnabled = false
            }
            R.id.rl_wx -> {
                findViewById<TextView>(R.id.wx_pay_tv).isEnabled = !(findViewById<TextView>(R.id.wx_pay_tv).isEnabled)
                findViewById<TextView>(R.id.zfb_pay_tv).isEnabled = false
                findViewById<TextView>(R.id.bank_pay_tv).isEnabled = false
                // The WeChat hints follow the flag after the toggle: shown when WeChat becomes
                // selected, hidden when it is deselected.
                if (findViewById<TextView>(R.id.wx_pay_tv).isEnabled){
                    ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow),true)
                    ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow1),true)
                    ViewUtil.setVisible(findViewById<TextView>(R.id.tv_question_mark),true)
                }else{
                    ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow),false)
                    ViewUtil.setVisible(findViewById<TextView>(R.id.tvFloatingWindow1),false)
                    ViewUtil.setVisible(findViewById<TextView>(R.id.tv_question_mark),false)
                }
            }
            R.id.tv_question_mark -> {
                val systemTime = CommServer.getCacheServer().getSystemTime()
                // After any row tap this entry is visible only while WeChat is selected, so it is
                // reachable in that state.
                X5WebActivity.startNoTitleContentUI(
                    this, HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + systemTime + "#/commonOperate"
                )
            }
        }
    }

    /**
     * 确认提交
     */
    private fun confirmSubmit(payType: String) {
        // Only the statement id and payType are filled; the middle argument is left null.
        getViewModel()?.confirmStatementSubmit(
            ReqConfirmStatementRechargeSubmit(
                statementIdStr,
                null,
                payType
            ), this
        )
    }

    /**
     * 重新提交
     */
    private fun confirmReSubmit(payType: String){
        // Only payType and packId are filled; the first two arguments are null.
        getViewModel()?.againStatementRechargeSubmit(
            ReqAgainStatementRechargeSubmit(
                null,null,payType,packId
            ),this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result, or an OK result without an intent, shows nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            // Request code 10 is the only one handled; other codes return silently.
            if (requestCode == 10) {
                var str: String?
                if (data.extras == null) {
                    str = " 你已取消了本次订单的支付！ " //支付取消
                    showDialogToast(str)
                    return
                }
                val extras: Bundle? = data.extras
                str = extras?.getString("Pay_result")
                // The key "Pay_result" is read and compared case-sensitively; any value other than
                // success, fail or cancel shows nothing. On success the page stays open until OK
                // is tapped, which then posts RxBusPaySuccess and finishes.
                if (TextUtils.equals("success", str)) {
                    //支付成功，仅作为支付成功的提示，实际支付结果需要查询后台订单状态，由后台通知或商户后台主动查询。
                    showDialog(DialogBuilder().setMessage("支付成功").setOkListener { dialog: DialogBuilder.DialogInterface, which: Int ->
                        dialog.dismiss()
                        RxBusEventManager.postEvent(RxBusPaySuccess(true))
                        finish()
                    })
                } else if (TextUtils.equals("fail", str)) {
                    //支付失败
                    showDialogToast(" 支付失败！ ")
                } else if (TextUtils.equals("cancel", str)) {
                    str = " 你已取消了本次订单的支付！ " //支付取消
                    showDialogToast(str)
                }
            }
        }
    }

    /**
     * Builds its own local IWXAPI with a separate app id instead of using the api field, and
     * always requests the release build of the mini program.
     */
    private fun openWechatMini(path: String, userName: String) {
        val wxAppId = "WX_MINI_APP_ID_PLACEHOLDER"
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, wxAppId)
        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = userName
            this.path = path
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        api.sendReq(req)
    }

    /**
     * Both amount callbacks build the same "label + amount" text and differ only in the colour
     * resource.
     */
    @LiveDataMatch(tag = "对账单确认")
    fun onConfirmStatementSuccess(data: RspConfirmStatement?) {
        if(data == null) return
        val ssb = SpannableStringBuilder()
        val span1 = SpannableString("欠款金额：")
        span1.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f94747)), 0, span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // sumSelectMoney is shown exactly as received, with no formatting.
        val span2 = SpannableString(data.sumSelectMoney)
        span2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f94747)), 0, span2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(span1).append(span2)
        // 显示欠款金额
        findViewById<TextView>(R.id.tvReconciliationMoney).text = ssb
        // The protocol view's visibility is set only once an amount response arrives, and it
        // decides whether commit requires the checkbox.
        showProtocolView(data)
    }

    @LiveDataMatch(tag = "对账单重新提交确认显示")
    fun onAgainStatementShowSuccess(data: RspConfirmStatement?) {
        if(data == null) return
        val ssb = SpannableStringBuilder()
        val span1 = SpannableString("欠款金额：")
        span1.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff602e)), 0, span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = SpannableString(data.sumSelectMoney)
        span2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff602e)), 0, span2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(span1).append(span2)
        // 显示欠款金额
        findViewById<TextView>(R.id.tvReconciliationMoney).text = ssb
        showProtocolView(data)
    }

    @LiveDataMatch(tag = "对账确认")
    fun onConfirmStatementSubmitSuccess(data: RspConfirmStatementSubmit?) {
        if(data == null) return
        // A channelType other than "1", "8" or "9" does nothing: no navigation and no dialog.
        when(data.channelType) {
            "1" -> {
                //银行
                onSelectBankSuccess(data)
            }
            "8" -> {
                //支付宝
                onSelectZFBSuccess(data)
            }
            "9" -> {
                //微信
                onSelectWXSuccess(data)
            }
        }
    }

    @LiveDataMatch(tag = "对账确认-重新确认")
    fun onAgainStatementSubmitSuccess(data: RspConfirmStatementSubmit?) {
        // Handles re-submit answers with the same channel routing as the normal submit callback.
        if(data == null) return
        when(data.channelType) {
            "1" -> {
                //银行
                onSelectBankSuccess(data)
            }
            "8" -> {
                //支付宝
                onSelectZFBSuccess(data)
            }
            "9" -> {
                //微信
                onSelectWXSuccess(data)
            }
        }
    }

    /**
     * transferFlag is read through StringUtil.isTrue. Hiding the view also removes the checkbox
     * requirement in onSingleClick.
     */
    private fun showProtocolView(data: RspConfirmStatement) {
        val isShow = StringUtil.isTrue(data.transferFlag)
        if (isShow) {
            ViewUtil.setVisible(findViewById<BaseCheckProtocolView>(R.id.protocolView), true)
        } else {
            ViewUtil.setVisible(findViewById<BaseCheckProtocolView>(R.id.protocolView), false)
        }
    }

    private fun onSelectZFBSuccess(data: RspConfirmStatementSubmit?) {
        // An empty or missing rechargeUrl opens nothing and shows no dialog. Otherwise the web
        // page opens and the paying dialog is queued on this activity behind it.
        val url = data?.rechargeUrl ?: ""
        if (!TextUtils.isEmpty(url)) {
            WebActivityJuhe.jumpToWebActivity(this, url)
            showRechargeResult(data?.tradeImei ?: "")
        }
    }

    private fun onSelectWXSuccess(data: RspConfirmStatementSubmit) {
        // Fields are joined without encoding, and Kotlin prints a null field as "null". For
        // example, cmbOrderId "A1" and orderId "B2" give
        // "...cmbOrderId=A1&orderId=B2&encryptedTradeInfo=...".
        openWechatMini(
            HttpURLConfig.getRechargeUrl() + "cmbOrderId=" + data.cmbOrderId + "&orderId=" + data.orderId + "&encryptedTradeInfo=" + data.encryptedTradeInfo + "&merId=" + data.merId + "&encryptedCmbOrderId=" + data.encryptedCmbOrderId,
            data.cmbMiniAppId
        )
        // Unlike the bank and zfb paths, this one always shows the dialog and also sets RESULT_OK,
        // with no check for empty fields.
        showRechargeResult(data.tradeImei ?: "")
        setResult(RESULT_OK)
    }

    /**
     * 展示支付结果
     */
    private fun showRechargeResult(tradeImei: String) {
        // The dialog is the user's only way to settle the attempt here: cancel closes the recharge
        // by tradeImei, and confirm treats it as paid. tradeImei can be an empty string if the
        // response lacked it.
        val payingInfoDialog = PayingInfoDialog()
        payingInfoDialog.setOnPayingInfoClickListener(object : OnPayingInfoClickListener {
            //取消：关闭本次充值
            override fun onCancel() {
                // This handler neither finishes nor posts RxBusPaySuccess; the page stays open
                // while the close request runs.
                getViewModel()?.queryCloseUserRecharge(tradeImei)
            }

            //确定
            override fun onSubmit() {
                // Listeners of RxBusPaySuccess are told before this page closes, the same as on
                // the success branch in onActivityResult.
                RxBusEventManager.postEvent(RxBusPaySuccess(true))
                finish()
            }

        })
        payingInfoDialog.show(this)
    }

    private fun onSelectBankSuccess(data: RspConfirmStatementSubmit?) {
        val tn = data?.tn ?: ""
        // With an empty tn, UnionPay is not started and no dialog is shown.
        if(!TextUtils.isEmpty(tn)) {
            upPayInit(tn)
            showRechargeResult(data?.tradeImei ?: "")
        }
    }

    /**
     * Success and error are handled identically: a centred, non-cancelable, single-button dialog
     * whose OK closes the page, so both outcomes end here.
     */
    @LiveDataMatch
    fun onQueryCloseSuccess(msg: String?) {
        val builder = DialogBuilder()
        builder.setMessage(msg)
            .setGravity(Gravity.CENTER)
            .setHideCancel(true)
            .setCancelable(false)
            .setOKTextColor("我知道了",R.color.text_blue)
            .setOkListener { dialog, which ->
                dialog.dismiss()
                finish()
            }
        showDialog(builder)
    }

    @LiveDataMatch
    fun onQueryCloseError(msg: String?) {
        val builder = DialogBuilder()
        builder.setMessage(msg)
            .setGravity(Gravity.CENTER)
            .setHideCancel(true)
            .setCancelable(false)
            .setOKTextColor("我知道了",R.color.text_blue)
            .setOkListener { dialog, which ->
                dialog.dismiss()
                finish()
            }
        showDialog(builder)
    }

    /**
     * The tn reaches UPPayAssistEx.startPay unchanged with this activity as the host. The only
     * caller passes it only when it is non-empty.
     */
    private fun upPayInit(orderInfo: String?) {
        val serverMode = "00"

        // 启动银联控件，orderInfo为后台获取到的 TN 号，卡图片参数传入null
        UPPayAssistEx.startPay(this, null, null, orderInfo, serverMode)
    }
}
