/*
 * Runs a recharge screen where the user enters an amount, picks one of three payment channels and
 * a target account, then submits a ReqAppRecharge through the view model. The chosen channel is
 * held in the enabled flag of wx_pay_tv, zfb_pay_tv and bank_pay_tv. isOK both validates the
 * amount and switches the submit button on or off. Server replies arrive in the @LiveDataMatch
 * callbacks: onSelectBankSuccess launches UnionPay, a WeChat mini program, a web page or a bank
 * screen, and on the cmbFlag "1" path shows a query dialog three seconds later that asks for the
 * result by the stored orderId.
 */
package com.zalravo.plugin.wisdom.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.unionpay.UPPayAssistEx
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.OnPayingInfoClickListener
import com.zalravo.comm.ui.PayingInfoDialog
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.account.WisdomCutAccountCashActivity
import com.zalravo.plugin.wisdom.account.req.ReqQueryAccountBooksAllV1
import com.zalravo.plugin.wisdom.account.req.RspQueryAccountBooksAllV1
import com.zalravo.plugin.wisdom.account.req.RspQueryAccountBooksAllV2
import com.zalravo.plugin.wisdom.earnest.WebActivityJuhe
import com.zalravo.plugin.wisdom.modle.home.WisdomRechargeModel
import com.zalravo.plugin.wisdom.req.recharge.ReqAppRecharge
import com.zalravo.plugin.wisdom.req.recharge.RspApplyRecharge
import kotlinx.android.synthetic.main.wisdom_rechargel_activity.*

class WisdomRechargeActivity : AbstractLifecycleActivity<WisdomRechargeModel>(),
    View.OnClickListener {

    // Opens the screen with no extras; everything it shows is loaded by the account query in
    // onCreate.
    companion object {
        @JvmStatic
        fun startContentUI(context: Context) {
            val intent = Intent(context, WisdomRechargeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wisdom_rechargel_activity)
        initView()
        // The account lookup starts before any submit because onClick refuses to proceed while
        // tvAccountName is blank, and only the account callbacks fill it.
        viewModel?.queryAccount(ReqQueryAccountBooksAllV1())
    }

    private fun initView() {
        tv_question_mark.setOnClickListener(this)
        tv_commit.setOnClickListener(this)
        rl_bank.setOnClickListener(this)
        rl_wx.setOnClickListener(this)
        rl_zfb.setOnClickListener(this)
        // Re-checks the submit button on every edit, while onTextChanged keeps the input in a
        // money format.
        et_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                isOK()

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // A lone "." is cleared, and a leading "00" collapses to "0" with the cursor after
                // it, so the amount never starts with a bare point or a double zero.
                if (s.toString() == ".") {
                    et_money.setText("")
                } else if (s.toString() == "00") {
                    et_money.setText("0")
                    et_money.setSelection(1)
                } else {
                    if (s.isNotEmpty()) {
                        var parts = s.toString().split(".")

                        // 限制最多两位小数
                        if (parts.size == 2) {
                            // Caps the total length so at most two digits can follow the point:
                            // for "12.3" the cap is 4 + (2 - 1) = 5, allowing "12.34"; for "12."
                            // it is 3 + 2 = 5.
                            var emaxLength = parts[1]
                            et_money.setMaxLength(s.toString().length + (2 - (emaxLength.length)))

                        } else {
                            // With no point, or with more than one, the cap is lifted to 100, so a
                            // decimal cap does not linger after the point is deleted.
                            et_money.setMaxLength(100)
                        }
                    }


                }
            }

        })
        // The picker stays disabled until onQueryAccountBooksAllV1Success finds more than one
        // account.
        clCompany.isEnabled = false
        clCompany.setOnClickListener {
            // Copies the accounts into a java.util.ArrayList for the picker; request code 18 is
            // the one onActivityResult uses to read the chosen account back.
            var list = java.util.ArrayList<RspQueryAccountBooksAllV2>()
            accountList?.forEach {
                list?.add(it)
            }
            WisdomCutAccountCashActivity.startContentUI(
                this,
                18,
                list,
                true
            )
        }
    }

    // Replaces every input filter on the view with a single length limit, so any filter set on
    // et_money earlier is dropped.
    fun TextView.setMaxLength(maxLength: Int) {
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    // Order id of the latest recharge application, kept so loadingDialog can query its result
    // after the user returns from paying; it is empty until onSelectBankSuccess runs, or when the
    // reply has none.
    var orderId = ""

    override fun onClick(v: View) {
        val id = v.id
        // The channel flags are checked in WeChat, Alipay, bank order, and the first enabled one
        // wins; each row handler turns the other two off.
        if (id == R.id.tv_commit) {

            var money = et_money.text.toString()

            // Strips leading and trailing characters up to and including a space, control
            // characters too; the amount is sent as this trimmed text, not as a parsed number.
            money = money.trim { it <= ' ' }

            var bwx_pay: Boolean = wx_pay_tv.isEnabled
            var bzfb_pay: Boolean = zfb_pay_tv.isEnabled
            var bbank_pay: Boolean = bank_pay_tv.isEnabled
            val accountName = tvAccountName.text.toString()
            if (TextUtils.isEmpty(accountName.trim())) {
                showToast("请选择转入账户!")
                return
            }
            if (bwx_pay) {
                var req = ReqAppRecharge().apply {
                    channelType = "9" //微信支付
                    payment = money
                    subsidiaryId = rspQueryAccountBooksAllV2?.subsidiaryId
                }
                // The second argument tags the channel ("1" WeChat, "2" Alipay, "3" bank);
                // onSelectBankSuccess compares its type against "1" and "2".
                viewModel?.selectBank(req, "1")
                // Disabling the button blocks a second submit while the application is pending;
                // onSelectBankError turns it back on.
                tv_commit.isEnabled = false
                return
            }
            if (bzfb_pay) {
                var req = ReqAppRecharge().apply {
                    channelType = "8" //支付宝支付
                    payment = money
                    subsidiaryId = rspQueryAccountBooksAllV2?.subsidiaryId
                }
                viewModel?.selectBank(req, "2")
                tv_commit.isEnabled = false
                return
            }
            if (bbank_pay) {
                var req = ReqAppRecharge().apply {
                    channelType = "1" //银行支付
                    payment = money
                    subsidiaryId = rspQueryAccountBooksAllV2?.subsidiaryId
                }
                viewModel?.selectBank(req, "3")
                tv_commit.isEnabled = false
                return
            }

            // Reached only when no channel flag is enabled.
            showDialogToast("请选择一种支付方式")
        } else if (id == R.id.rl_bank) {
            // Tapping a row toggles its own flag and clears the other two, so a second tap on the
            // same row leaves no channel chosen; isOK then re-checks both the amount and the
            // channel.
            bank_pay_tv.isEnabled = !bank_pay_tv.isEnabled


            wx_pay_tv.isEnabled = false
            zfb_pay_tv.isEnabled = false
            tv_commit.isEnabled = isOK()
            ViewUtil.setVisible(tvFloatingWindow, false)
            ViewUtil.setVisible(tvFloatingWindow1, false)
            // The floating hints and the question mark belong to WeChat only, so they are hidden
            // for bank and Alipay.
            ViewUtil.setVisible(tv_question_mark, false)

        } else if (id == R.id.rl_wx) {
            wx_pay_tv.isEnabled = !wx_pay_tv.isEnabled

            bank_pay_tv.isEnabled = false
            zfb_pay_tv.isEnabled = false
            tv_commit.isEnabled = isOK()
            // The hints show only while WeChat is actually selected, so a second tap that
            // deselects it hides them again.
            if (wx_pay_tv.isEnabled) {
                ViewUtil.setVisible(tvFloatingWindow, true)
                ViewUtil.setVisible(tvFloatingWindow1, true)
                ViewUtil.setVisible(tv_question_mark, true)
            } else {
                ViewUtil.setVisible(tvFloatingWindow, false)
                ViewUtil.setVisible(tvFloatingWindow1, false)
                ViewUtil.setVisible(tv_question_mark, false)

            }

        } else if (id == R.id.rl_zfb) {
            zfb_pay_tv.isEnabled = !zfb_pay_tv.isEnabled

            bank_pay_tv.isEnabled = false
            wx_pay_tv.isEnabled = false
            tv_commit.isEnabled = isOK()
            ViewUtil.setVisible(tvFloatingWindow, false)
            ViewUtil.setVisible(tvFloatingWindow1, false)
            ViewUtil.setVisible(tv_question_mark, false)
        } else if (id == R.id.tv_question_mark) {
            // Opens a help page, appending the cached server's system time as the _t query value.
            X5WebActivity.startNoTitleContentUI(
                this,
                HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + CommServer.getCacheServer().systemTime + "#/commonOperate"
            )
        }
    }

    // Account the money goes into, set automatically when there is at most one account or from the
    // picker result; its subsidiaryId goes into each request and is null if none was set.
    private var rspQueryAccountBooksAllV2: RspQueryAccountBooksAllV2? = null
    // Returns whether submitting is allowed, and also sets tv_commit and the rl_tips hint as side
    // effects. Valid amounts lie in (0, 50000]: "0.01" and "50000" pass, while "0", "50000.01" and
    // empty text fail with the tip shown.
    private fun isOK(): Boolean {

        var money = et_money.text.toString()

        var trim = money.trim { it <= ' ' }

        if (TextUtils.isEmpty(trim)) {
            tv_commit.isEnabled = false
            rl_tips.visibility = View.VISIBLE
            return false
        } else {
            var payNum = 0.0
            try {
                // A non-numeric string leaves payNum at 0, so it fails the next check like a zero
                // amount.
                payNum = trim.toDouble()
            } catch (e: Exception) {
            }
            if (payNum <= 0) {
                tv_commit.isEnabled = false
                rl_tips.visibility = View.VISIBLE
                return false
            }
            if (payNum > 50000) {
                tv_commit.isEnabled = false
                rl_tips.visibility = View.VISIBLE
                return false
            }

        }


        // The amount is valid at this point, so the tip is hidden even if no channel is chosen
        // yet.
        rl_tips.visibility = View.GONE


        var bwx_pay: Boolean = wx_pay_tv.isEnabled
        var bzfb_pay: Boolean = zfb_pay_tv.isEnabled
        var bbank_pay: Boolean = bank_pay_tv.isEnabled
        // With a valid amount but no channel, the button stays off without showing the tip.
        if (!bwx_pay && !bzfb_pay && !bbank_pay) {
            tv_commit.isEnabled = false
            return false
        }
        tv_commit.isEnabled = true
        rl_tips.visibility = View.GONE
        return true
    }

    // Full account list from the last query, handed to the picker when clCompany is tapped.
    private var accountList: List<RspQueryAccountBooksAllV2>? = null

    // Handles the account query from onCreate. Zero or one account disables the picker and selects
    // that account directly; an empty list selects none and leaves the name blank, so submit
    // refuses. Two or more accounts enable the picker and leave the choice to the user.
    @LiveDataMatch
    fun onQueryAccountBooksAllV1Success(data: RspQueryAccountBooksAllV1?) {
        if (data == null) {
            clCompany.isEnabled = false
            return
        }
        accountList = data.accountList
        if ((accountList?.size ?: 0) <= 1) { //只有一个账户节点
            clCompany.isEnabled = false
            rspQueryAccountBooksAllV2 = accountList?.firstOrNull()
            tvAccountName.text = rspQueryAccountBooksAllV2?.shortName
        } else {
            clCompany.isEnabled = true
        }


    }

    // Branches on cmbFlag. With "1", a non-empty tn starts UnionPay whatever the channel;
    // otherwise type "1" opens the mini program, "2" opens rechargeUrl in a web page, and any
    // other type launches nothing. Every "1" case shows the query dialog after 3000 ms; any other
    // cmbFlag hands rechargeUrl to the bank screen and closes this one.
    @LiveDataMatch
    fun onSelectBankSuccess(data: RspApplyRecharge, type: String) {

        var isCmb = data.cmbFlag
        var tn = data.tn
        var orderId = data.orderId
        // The local shadows the field, so the field is written explicitly; loadingDialog reads
        // this.orderId later.
        this.orderId = orderId ?: ""
        var encryptedTradeInfo = data.encryptedTradeInfo
        var merId = data.merId
        var cmbOrderId = data.cmbOrderId
        var encryptedCmbOrderId = data.encryptedCmbOrderId
        var rechargeUrl = data.rechargeUrl

        // Query string used as the mini program path; a null value appears as the text "null" in a
        // Kotlin string template.
        var url =
            HttpURLConfig.getRechargeUrl() + "cmbOrderId=${cmbOrderId}&orderId=${this.orderId}&encryptedTradeInfo=${encryptedTradeInfo}&merId=${merId}&encryptedCmbOrderId=${encryptedCmbOrderId}"

        if (TextUtils.equals("1", isCmb)) {
            if (!TextUtils.isEmpty(tn)) {//银联支付
                upPayInit(tn.toString())
            } else if (TextUtils.equals("1", type)) {//微信支付
                openWechatMini(url, data.cmbMiniAppId ?: "")
            } else if (TextUtils.equals("2", type)) {
                WebActivityJuhe.jumpToWebActivity(this, rechargeUrl)
            }

            // The query dialog is posted 3000 ms later on the calling thread's looper, so it is
            // already showing when the user comes back from the payment app.
            Handler().postDelayed({
                loadingDialog()
            }, 3000)
        } else {
            // finish() follows, so going back from the bank screen does not return here.
            WisdomRechargeBankActivity.startContentUI(this, data.rechargeUrl)
            finish()
        }

    }


    // Sends a launch request through the WeChat SDK; an empty cmbMiniAppId is passed when the
    // reply has none.
    private fun openWechatMini(url: String, cmbMiniAppId: String) {
        val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        val req = WXLaunchMiniProgram.Req()
        req.userName = cmbMiniAppId // 填小程序原始id

        req.path = url // 拉起小程序页面的可带参路径


        req.miniprogramType = 0 // 正式版
        msgApi.sendReq(req)

    }

    // Result of the query started by loadingDialog; the dialog cannot be cancelled, so OK is the
    // only exit, and it closes the screen.
    @LiveDataMatch
    fun onCmbRechargeSuccess(data: ResultData?) {
        showDialog(DialogBuilder()
            .setMessage("您已完成本次转入操作，请查询余额确认。")
            .setGravity(Gravity.CENTER)
            .setTitle("支付完成提醒")
            .setCancelable(false)
            .setOKTextColor("我知道了", R.color.text_blue)
            .setOkListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        )
    }

    // A message starting with the pending-query prefix opens the paying-info dialog: cancel asks
    // the view model to close the order by outTradeNo, and submit closes the screen. Any other
    // message is shown in a dialog whose OK closes the screen.
    @LiveDataMatch
    fun onCmbRechargeError(msg: String?, outTradeNo: String?) {
        if (msg!!.startsWith("支付结果查询中")) {
            PayingInfoDialog().apply {
                setOnPayingInfoClickListener(object : OnPayingInfoClickListener {
                    override fun onCancel() {
                        viewModel?.queryCloseUserRecharge(outTradeNo)
                    }

                    override fun onSubmit() {
                        finish()
                    }
                })
            }.show(this)
        } else {
            showDialog(DialogBuilder()
                .setMessage(msg)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOKTextColor("我知道了", R.color.text_blue)
                .setOkListener { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            )
        }
    }

    // Shows the message from closing the order; with cancel hidden and the dialog not cancelable,
    // OK is the only exit, and it finishes the screen.
    @LiveDataMatch
    fun onQueryCloseSuccess(msg: String?) {
        showDialog(DialogBuilder()
            .setMessage(msg)
            .setGravity(Gravity.CENTER)
            .setHideCancel(true)
            .setCancelable(false)
            .setOKTextColor("我知道了", R.color.text_blue)
            .setOkListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        )
    }

    // Uses the same dialog as the success case, so a failed close also ends the screen.
    @LiveDataMatch
    fun onQueryCloseError(msg: String?) {
        showDialog(DialogBuilder()
            .setMessage(msg)
            .setGravity(Gravity.CENTER)
            .setHideCancel(true)
            .setCancelable(false)
            .setOKTextColor("我知道了", R.color.text_blue)
            .setOkListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        )
    }

    // Request code 18 carries the account picked in WisdomCutAccountCashActivity; code 10 carries
    // a payment result under the Pay_result extra.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 18) {
            var rspQueryAccountBooksAllV2 =
                WisdomCutAccountCashActivity.obtain(data)
            rspQueryAccountBooksAllV2?.let {
                tvAccountName.text = it.shortName
                // Hides the arrow once an account is chosen; the field changes only on a non-null
                // pick, so backing out of the picker keeps the previous account.
                iv_arrow.visibility = View.GONE
                this.rspQueryAccountBooksAllV2 = it
            }
        }
        if (requestCode == 10) {

            // A result with no extras is treated as a cancelled payment.
            if (data!!.extras == null) {
                val msg = " 你已取消了本次订单的支付！ "
                showDialogToast(msg)
                return
            }

            // 支付结果回调
            val status: String? = data.extras?.getString("Pay_result")
            // Status values other than success, fail and cancel show nothing.
            if (TextUtils.equals("success", status)) {
                showDialogToast(" 支付成功！ ")
            } else if (TextUtils.equals("fail", status)) {
                showDialogToast(" 支付失败！ ")
            } else if (TextUtils.equals("cancel", status)) {
                showDialogToast(" 你已取消了本次订单的支付！ ")
            }
        }
    }


    // Re-enables the submit button that onClick disabled, so the user can retry after the error.
    @LiveDataMatch
    fun onSelectBankError(msg: String) {
        tv_commit.isEnabled = true
        showDialogToast(msg)
    }

    //银联支付
    private fun upPayInit(tn: String) {
        // Starts the UnionPay payment with the server-issued transaction number tn.
        UPPayAssistEx.startPay(this, null, null, tn, "00")
    }

    // Shows a prompt and returns false when the UnionPay wallet app is not installed.
    private fun checkUpInstall(): Boolean {
        if (!UPPayAssistEx.checkWalletInstalled(this)) {
            showDialogToast("请先安装云闪付APP")
            return false
        }
        return true
    }

    //订单查询
    private fun loadingDialog() {
        // Non-cancelable prompt: Cancel closes the screen, and the query button asks the view
        // model for the result of the stored orderId.
        showDialog(DialogBuilder()
            .setMessage("支付申请已发起，请在支付完成后返回查询")
            .setGravity(Gravity.CENTER)
            .setOKTextColor("查询", R.color.text_blue)
            .setCancelText("取消")
            .setCancelable(false)
            .setCancelListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setOkListener { dialog, _ ->
                dialog.dismiss()
                viewModel?.queryCmbRechargeResult(this.orderId.toString())
            })
    }

}
