/*
 * Shows the wallet home screen for the signed-in user: balances, bank card count, deposits, oil
 * card money, a reconciliation summary and an optional guide video. Each onResume sends a batch of
 * view-model requests, and the handlers marked @LiveDataMatch write their results into the layout.
 * onQueryHomeSuccess also stores the account object whose showProcessTypeV1 result decides which
 * path later clicks take. Cash and reconciliation entries first run a device check: either an SMS
 * code is sent and confirmed in authenticationDialog, or the flow goes straight to jumpCashPage.
 * Login user type "16" or "5" and several AppCacheManager keys switch rows and first-run pages on
 * or off.
 */
package com.zalravo.plugin.wisdom.home

import android.content.ComponentName
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.ui.videoplayer.VideoPlayActivity
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ScreenUtils
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.lead.EnumLocation
import com.zalravo.lead.ILeadDialog
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.account.WisdomCutAccountActivity
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.bond.WisdomBondListActivity
import com.zalravo.plugin.wisdom.budget.RewardListActivity
import com.zalravo.plugin.wisdom.budget.WisdomBudgetListActivity
import com.zalravo.plugin.wisdom.cash.WisdomCashActivity
import com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomAuthenticationDialog
import com.zalravo.plugin.wisdom.earnest.WisdomEarnesrActivity
import com.zalravo.plugin.wisdom.earnest.WisdomEarnesrWebActivity
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireTotalEarenst
import com.zalravo.plugin.wisdom.fund.WisdomFundRegistrationMoneyActivity
import com.zalravo.plugin.wisdom.modle.home.ReqGetVideoPath
import com.zalravo.plugin.wisdom.modle.home.RespGetVideoPath
import com.zalravo.plugin.wisdom.modle.home.RspAcquirerZyOilCardMoney
import com.zalravo.plugin.wisdom.modle.home.WisdomHomeModle
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationActivity
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryNoStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RspCheckCashOptEnableStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryNoStatementCount
import com.zalravo.plugin.wisdom.req.operateBtn
import com.zalravo.plugin.wisdom.req.showProcessTypeV1
import com.zalravo.plugin.wisdom.req.RspHomeAccount
import com.zalravo.plugin.wisdom.req.RspQuerySettle
import com.zalravo.plugin.wisdom.req.RspQuerySettleMoneyAndFundMoney
import com.zalravo.plugin.wisdom.req.cash.ReqWisdomAuthenticaton
import com.zalravo.plugin.wisdom.rsp.RspRewardMoney
import com.zalravo.plugin.wisdom.rsp.home.RspHomeCashState
import com.zalravo.plugin.wisdom.settle.WisdomSettleActivity
import com.zalravo.plugin.wisdom.surplus.WisdomSurplusBackActivity
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil

class  WisdomHomeFragment: BaseFragment<WisdomHomeModle>() {
    /**
     * Raw balance from the latest home account response. It stays null until that response
     * arrives, and jumpCashPage opens the cash page only when it is non-null, so both
     * authentication callbacks default it to "0.00" before jumping.
     */
    private var accountBalance: String? = null
    /**
     * Frozen amount from the home account, shown in tvLookV1 and passed on to the cash page; it
     * may be null.
     */
    private var accountFreeze: String? = null
    /**
     * Bank card count as text, copied from the home account and rendered by onQueryBankSuccess.
     */
    private var bankNum: String? = null
    /**
     * Decides whether the account switcher icon is shown, and is passed on to the cash page.
     */
    private var multiAccountFlag: Boolean = false
    /**
     * Set by acquirerZyOilCardMoneySuccess and sent as the "bookNo" extra when the oil money text
     * is tapped; it is still null if the tap comes before that response.
     */
    private var bookNo: String? = null
    /**
     * Starts as an empty response so that showProcessTypeV1 and operateBtn can be called from
     * click handlers before onQueryHomeSuccess replaces it.
     */
    private var mRspHomeAccount: RspHomeAccount = RspHomeAccount()

    companion object {
        // 模块类型
        const val MODULE_TYPE_M = "13"
        // 操作类型
        const val OPERTION_TYPE_1 = "1"
        // Every entry point in this class passes this value to onSendAuthenticationCodeSuccess.
        // That method uses it only for a resend, while the verify request itself always carries
        // OPERTION_TYPE_1 and MODULE_TYPE_M.
        const val OPERTION_TYPE_2 = "2"
        private const val RECHARGE_TEXT_V1 = "转入"
        private const val RECHARGE_TEXT_V2 = "购买诚意金"
        private const val RECHARGE_TEXT_V3 = "recharge_text_v3"
        // Cache key whose presence means the guide overlay from leadDialog has already been shown
        // once.
        private const val LEAD_CASH_TEXT_V3 = "lead_cash_text_v3"
        private const val CASH_TEXT_V1 = "转出"
        private const val CASH_TEXT_V2 = "运费对账"
        // Public cache key, stored with its own name as the value, that marks the
        // manual-settlement web page as already opened by jumpCashPage.
        const val CASH_TEXT_V3 = "cash_text_v3"
        // Label for tv_jump_guide when the account is not on the V1 process; CASH_TEXT_V5 is used
        // on the V1 process (see onQueryHomeSuccess).
        private const val CASH_TEXT_V4 = "转出常见问题"
        private const val CASH_TEXT_V5 = "对账常见问题"

        @JvmStatic
        fun newInstance(): WisdomHomeFragment {
            // Takes no arguments; the fragment reads the login from CommServer and everything else
            // from its view model.
            return WisdomHomeFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.wisdom_home_fragment_v1
    }

    override fun bindView(view: View, bundle: Bundle?) {
        // Makes the status bar translucent with alpha 0 over the head view, so the header is drawn
        // beneath it.
        StatusBarUtil.setTranslucentForImageViewInFragment(activity, 0, requireView().findViewById(R.id.rl_head_view))
        // initView and initListener both look views up by id, so they run here, after the layout
        // view is available.
        initView()
        initListener()
    }

    private fun initView() {
        // At startup only user type "16" or "5" gets the surplus row. onQueryHomeSuccess sets this
        // row again once the home account arrives: hidden on the V1 process and shown otherwise.
        if (TextUtils.equals("16", CommServer.getUserServer().login.userType) || TextUtils.equals("5", CommServer.getUserServer().login.userType)) {
            requireView().findViewById<LinearLayout>(R.id.rl_surplus).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.rl_surplus).visibility = View.GONE
        }
    }

    private fun initListener() {
        // Each view registered here has a matching branch in onSingleClick, so adding a clickable
        // view takes a line here and a branch there.
        bindClickEvent(requireView().findViewById(R.id.rl_add_bank))
        bindClickEvent(requireView().findViewById(R.id.rl_settle))
        bindClickEvent(requireView().findViewById(R.id.cl_bond_money))
        bindClickEvent(requireView().findViewById(R.id.tv_question_mark))
        bindClickEvent(requireView().findViewById(R.id.ll_look_detail))
        bindClickEvent(requireView().findViewById(R.id.img_setting))
        bindClickEvent(requireView().findViewById(R.id.ivMultiAccount))
        bindClickEvent(requireView().findViewById(R.id.tv_money))
        bindClickEvent(requireView().findViewById(R.id.rl_earnest))
        bindClickEvent(requireView().findViewById(R.id.tvGoReconciliation))
        bindClickEvent(requireView().findViewById(R.id.rl_oil_settle))
        bindClickEvent(requireView().findViewById(R.id.rl_oil_total_money))
        bindClickEvent(requireView().findViewById(R.id.tv_oil_money))
        bindClickEvent(requireView().findViewById(R.id.rl_surplus))
        bindClickEvent(requireView().findViewById(R.id.llSettledMoney))
        bindClickEvent(requireView().findViewById(R.id.llSettledMoneyV1))
        bindClickEvent(requireView().findViewById(R.id.llRegistrationMoney))
        bindClickEvent(requireView().findViewById(R.id.ll_recent_shouru))
        bindClickEvent(requireView().findViewById(R.id.ll_recent_zhichu))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any page opened here refreshes all figures.
        // viewModel is nullable, and when it is absent no request is sent.
        viewModel?.getHomeAccount()
        viewModel?.querySettledAmount()
        viewModel?.queryFreezeTodoCount()
        viewModel?.acquireTotalEarenst()
        viewModel?.acquirerZyOilCardMoney()
        // Video lookup with showPosition 5 and targetScope 4. ongetVideoPathSuccess shows or hides
        // the guide from the result.
        viewModel?.getVideoPath(ReqGetVideoPath().apply {
            this.showPosition = 5
            this.targetScope = 4
        })
        viewModel?.totalMoney()
        // Unlike the other requests this one takes a callback. The callback switches to the UI
        // thread before touching views, and a null response or a null field shows "0.00".
        viewModel?.querySettleMoneyAndFundMoney {
            activity?.runOnUiThread {
                requireView().findViewById<TextView>(R.id.tvLookV2).text = it?.notSettleMoney?.toString() ?: "0.00"
                requireView().findViewById<TextView>(R.id.tvLookV3).text = it?.availableFundMoney?.toString() ?: "0.00"
            }
        }
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        // Read once per click; only the earnest branch uses it.
        val loginInfo = CommServer.getUserServer().login
        when (view.id) {
            R.id.img_setting -> {
                activity?.let {
                    // Opens the management page; nothing happens when the fragment is detached and
                    // activity is null.
                    WisdomManageActivity.startContentUI(it)
                }
            }

            R.id.ll_recent_shouru, R.id.ll_recent_zhichu -> {
                // On the V1 process both the recent-income and recent-outgoing rows start the
                // device check. On any other process these taps do nothing.
                if (mRspHomeAccount.showProcessTypeV1()) {
                    activity?.let {
                        it.runOnUiThread {
                            // When the callback receives true, an SMS code is sent and
                            // onSendAuthenticationCodeSuccess opens the code dialog. When it
                            // receives false, verification is skipped and
                            // onCheckAuthenticationMacError goes straight to jumpCashPage. The
                            // same block is repeated in several branches and handlers below.
                            viewModel?.checkAuthenticationMac { needVerify ->
                                // 设备未认证时先发送短信验证码
                                if (needVerify) {
                                    viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(OPERTION_TYPE_2) }
                                } else {
                                    onCheckAuthenticationMacError()
                                }
                            }
                        }
                    }
                }
            }

            R.id.tvGoReconciliation -> {
                // A non-empty operateBtn text blocks the action and is shown as a toast instead.
                // Only an empty text lets the flow continue to the process-type check.
                if (!TextUtils.isEmpty(mRspHomeAccount.operateBtn())) {
                    showDialogToast(mRspHomeAccount.operateBtn())
                } else {
                    if (mRspHomeAccount.showProcessTypeV1()) {
                        activity?.let {
                            it.runOnUiThread {
                                viewModel?.checkAuthenticationMac { needVerify ->
                                    if (needVerify) {
                                        viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(OPERTION_TYPE_2) }
                                    } else {
                                        onCheckAuthenticationMacError()
                                    }
                                }
                            }
                        }
                    } else {
                        // Accounts not on the V1 process first ask whether the cash operation is
                        // enabled. The check-state handlers below turn the answer into a dialog or
                        // the device check.
                        viewModel?.checkCashOptEnable()
                    }
                }
            }

            R.id.rl_settle -> {
                WisdomSettleActivity.startContentUI(activity)
            }

            // The question mark only asks the view model for the balance explanation; no page is
            // opened here.
            R.id.tv_question_mark -> viewModel?.accountMoneyAlert()
            R.id.rl_add_bank -> WisdomBankListActivity.startContentUI(context)
            R.id.ll_look_detail -> {
                WisdomBudgetListActivity.startContentUI(context)
            }

            R.id.cl_bond_money -> {
                // Both jumpPage string arguments are passed as empty strings.
                context?.let { WisdomBondListActivity.jumpPage(it, "", "") }
            }

            R.id.tv_money -> {
                // The balance text and the multi-account icon both open the account switch page.
                context?.let { WisdomCutAccountActivity.startContentUI(it) }
            }

            R.id.ivMultiAccount -> context?.let { WisdomCutAccountActivity.startContentUI(it) }
            R.id.rl_earnest -> {
                // User type "16" or "5" always gets the native deposit page. Other users see the
                // web page once: the "firstStart" key is written before opening it, so later taps
                // go to the native page.
                if (TextUtils.equals("16", loginInfo.userType) || TextUtils.equals("5", loginInfo.userType)) {
                    WisdomEarnesrActivity.startContentUI(context)
                } else {
                    if (TextUtils.isEmpty(AppCacheManager.getCache("firstStart", String::class.java))) {
                        AppCacheManager.putCache("firstStart", "firstStart")
                        val jobUrl = HttpURLConfig.getWebUrl() + "ship-app/form_h5/ship-owner-h5/index.html?_t=%@#/pickOrder"
                        WisdomEarnesrWebActivity.startContentUI(context, jobUrl)
                    } else {
                        WisdomEarnesrActivity.startContentUI(context)
                    }
                }
            }

            R.id.rl_oil_settle -> {
                val intent = Intent()
                // The activity is started by a class-name string, so there is no compile-time link
                // to it. If no activity with that name is declared, startActivity throws
                // ActivityNotFoundException.
                intent.component = ComponentName(requireActivity(), "com.zalravo.shipping.oil.OilActivity")
                startActivity(intent)
            }

            R.id.rl_oil_total_money -> {
                // Opens the reward list with the fragment context.
                RewardListActivity.start(context)
            }

            R.id.tv_oil_money -> {
                val intent = Intent()
                intent.component =
                    ComponentName(requireActivity(), "com.zalravo.shipping.oil.OilsRecordListActivityV1")
                // Carries the book number from the latest oil card response; the value is null
                // before that response.
                intent.putExtra("bookNo", bookNo)
                startActivity(intent)
            }

            R.id.rl_surplus -> {
                // Opens the surplus return page with an empty string argument.
                WisdomSurplusBackActivity.jumpPage(context, "")
            }

            // These two rows skip both the operateBtn check and the process-type check and go
            // straight to the device check.
            R.id.llSettledMoney, R.id.llSettledMoneyV1 -> {
                activity?.let { it.runOnUiThread {
                    viewModel?.checkAuthenticationMac { needVerify ->
                        if (needVerify) {
                            viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(OPERTION_TYPE_2) }
                        } else {
                            onCheckAuthenticationMacError()
                        }
                    }
                } }
            }

            R.id.llRegistrationMoney -> {
                // Opens the registration money page with no extra data.
                WisdomFundRegistrationMoneyActivity.jumpPage(context)
            }
        }
    }

    /**
     * Final step of every cash and reconciliation path. On the V1 process it opens the
     * reconciliation page, and on the first run (CASH_TEXT_V3 not cached) it also opens the
     * manual-settlement web page, writing the key before any page opens. On any other process it
     * opens the cash page with the balance, freeze and multi-account values, but only when
     * accountBalance is non-null.
     */
    fun jumpCashPage() {
        if (mRspHomeAccount.showProcessTypeV1()) {
            if (TextUtils.isEmpty(AppCacheManager.getCache(WisdomHomeFragment.CASH_TEXT_V3, String::class.java))) {
                AppCacheManager.putCache(WisdomHomeFragment.CASH_TEXT_V3, WisdomHomeFragment.CASH_TEXT_V3)
                context?.let {
                    val jobUrl = HttpURLConfig.getWebUrl() + "ship-app/form_h5/ship-owner-h5/index.html#/manualSettlement"
                    // Both activities are started in this order, so on the first run the
                    // reconciliation page is launched right after the web page.
                    WisdomX5WebActivity.startContentUI(it, jobUrl)
                    WisdomReconciliationActivity.jumpPage(it)
                }
            } else {
                context?.let {
                    WisdomReconciliationActivity.jumpPage(it)
                }
            }
        } else {
            activity?.let {
                // A null balance skips the cash page without any message; the authentication
                // callbacks set "0.00" beforehand for this reason.
                accountBalance?.let { balance ->
                    WisdomCashActivity.startContentUI(it, balance, accountFreeze, multiAccountFlag) }
            }
        }
    }

    @LiveDataMatch
    fun ongetVideoPathSuccess(respGetVideoPath: RespGetVideoPath?) {
        // A null response or empty content hides both the guide link and the guide banner.
        // respGetVideoPath.data is dereferenced without a check, so it must be non-null whenever
        // the response is non-null.
        if (respGetVideoPath == null || TextUtils.isEmpty(respGetVideoPath.data.content)) {
            requireView().findViewById<TextView>(R.id.tv_jump_guide).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
            return
        }
        requireView().findViewById<TextView>(R.id.tv_jump_guide).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.VISIBLE
        // The cache value defaults to "1" when absent, so the banner shows until it is dismissed
        // once. After either close action stores "0", the banner stays hidden on later loads even
        // though it was just made visible.
        if (AppCacheManager.getCache("wisdom_show_popu", String::class.java, "1") == "1") {
            requireView().findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
        }
        // The listeners are set again on each result, so they use the latest video content.
        requireView().findViewById<TextView>(R.id.tv_jump_guide).setOnClickListener {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra("videoUri", respGetVideoPath.data.content)
            startActivity(intent)
        }
        // The close icon and a tap on the banner itself both hide the banner permanently through
        // the same cache key.
        requireView().findViewById<ImageView>(R.id.iv_guide_delete).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
            AppCacheManager.putCache("wisdom_show_popu", "0")
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_guide).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
            AppCacheManager.putCache("wisdom_show_popu", "0")
        }
    }

    @LiveDataMatch(tag = "运费对账资格校验")
    fun onCheckCashOptEnableStatementSuccess(data: RspCheckCashOptEnableStatement?) {
        // Maps the reconciliation check state to the next step. "0" continues to the device check.
        // States "1" to "6" and "9" show dialogs that lead to fund-password setup, identity
        // verification, card binding or data completion, or that only inform. Any other value,
        // including a null response, toasts resultMsg.
        when (data?.checkState) {
            "0" -> {
                activity?.let {
                    it.runOnUiThread {
                        viewModel?.checkAuthenticationMac { needVerify ->
                            if (needVerify) {
                                viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(OPERTION_TYPE_2) }
                            } else {
                                onCheckAuthenticationMacError()
                            }
                        }
                    }
                }
            }

            "1" -> {
                // State "1": OK opens the mobile check page with "1" as its second argument.
                showDialog(
                    DialogBuilder()
                        .setTitle("提示")
                        .setOKTextColor("去设置", R.color.color_5086fc)
                        .setMessage("您还未设置资金密码!")
                        .setCancelTextColor("取消", R.color.color_5086fc)
                        .setOkListener { dialog, _->
                            dialog.dismiss()
                            WisdomCheckMobileActivity.startContentUI(activity, "1")
                        }
                )
            }

            "2" -> {
                // State "2": OK starts face recognition, and only when the fragment is still
                // attached.
                showDialog(
                    DialogBuilder()
                        .setTitle("提示")
                        .setOKTextColor("去实名认证!", R.color.color_5086fc)
                        .setMessage("您还未实名认证!")
                        .setCancelTextColor("取消", R.color.color_5086fc)
                        .setOkListener { dialog, _->
                            dialog.dismiss()
                            activity?.let {
                                FaceRecognitionActivity.start(it)
                            }
                        }
                )
            }

            "3" -> {
                // State "3" is informational only and has no OK listener.
                showDialog(
                    DialogBuilder()
                        .setTitle("提示")
                        .setOKTextColor("知道了", R.color.color_5086fc)
                        .setMessageGravity("知道了", Gravity.CENTER)
                        .setMessage("你的补录资料正在审核中，我们将尽\n快审核完毕，请耐心等待")
                )
            }

            "4" -> {
                // State "4": OK starts card binding through WisdomAddBankUtil with "0" as its
                // argument.
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("去绑卡", R.color.color_5086fc)
                    .setMessage("您还未本人添加银行卡!")
                    .setCancelTextColor("取消", R.color.color_5086fc)
                    .setOkListener { dialog, _ ->
                        dialog.dismiss()
                        WisdomAddBankUtil.addBank(activity, "0")
                    })
            }

            "5" -> {
                // State "5" shows the server message with only an OK label set.
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("知道了", R.color.color_5086fc)
                    .setMessage(data?.resultMsg))
            }

            "6" -> {
                // State "6" is informational only and has a fixed message.
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("知道了", R.color.color_5086fc)
                    .setMessage("实名认证审核中!"))
            }

            "9" -> {
                // State "9" offers two ways out: OK opens the completion page, and cancel ("继续对账")
                // continues to the same device check as state "0".
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("去补齐", R.color.color_5086fc)
                    .setMessage(data?.resultMsg)
                    .setOkListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.let {
                            WisdomPolishingActivity.startContentUI(it)
                        }
                    }
                    .setCancelTextColor("继续对账", R.color.color_5086fc)
                    .setCancelListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.let {
                            it.runOnUiThread {
                                viewModel?.checkAuthenticationMac { needVerify ->
                                    if (needVerify) {
                                        viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(OPERTION_TYPE_2) }
                                    } else {
                                        onCheckAuthenticationMacError()
                                    }
                                }
                            }
                        }
                    })
            }

            else -> {
                showDialogToast(data?.resultMsg)
            }
        }
    }

    @LiveDataMatch
    fun onCheckCashOptEnableError(msg: String?) {
        // Shows the failure message from the cash-enable check as a toast.
        showDialogToast(msg)
    }

    @LiveDataMatch
    fun onCheckCashOptEnableSuccess(data: RspHomeCashState) {
        // Same state mapping as the reconciliation handler above, but the data here is non-null.
        // The differences: state "5" also sets an empty cancel text, and the state "9" cancel
        // button reads "继续提现".
        when {
            TextUtils.equals(data.checkState, "0") -> {
                activity?.let {
                    it.runOnUiThread {
                        viewModel?.checkAuthenticationMac { needVerify ->
                            if (needVerify) {
                                viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(OPERTION_TYPE_2) }
                            } else {
                                onCheckAuthenticationMacError()
                            }
                        }
                    }
                }
            }

            TextUtils.equals(data.checkState, "1") -> {
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("去设置", R.color.color_5086fc)
                    .setMessage("您还未设置资金密码!")
                    .setCancelTextColor("取消", R.color.color_5086fc)
                    .setOkListener { dialog, _->
                        dialog.dismiss()
                        WisdomCheckMobileActivity.startContentUI(activity, "1")
                    })
            }

            TextUtils.equals(data.checkState, "3") -> {
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("知道了", R.color.color_5086fc)
                    .setMessageGravity("知道了", Gravity.CENTER)
                    .setMessage("你的补录资料正在审核中，我们将尽\n快审核完毕，请耐心等待"))
            }

            TextUtils.equals(data.checkState, "4") -> {
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("去绑卡", R.color.color_5086fc)
                    .setMessage("您还未本人添加银行卡!")
                    .setCancelTextColor("取消", R.color.color_5086fc)
                    .setOkListener { dialog, _ ->
                        dialog.dismiss()
                        WisdomAddBankUtil.addBank(activity, "0")
                    })
            }

            TextUtils.equals(data.checkState, "5") -> {
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("知道了", R.color.color_5086fc)
                    .setCancelText("")
                    .setMessage(data.resultMsg))
            }

            TextUtils.equals(data.checkState, "6") -> {
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("知道了", R.color.color_5086fc)
                    .setMessage("实名认证审核中!"))
            }

            TextUtils.equals(data.checkState, "2") -> {
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("去实名认证!", R.color.color_5086fc)
                    .setMessage("您还未实名认证!")
                    .setCancelTextColor("取消", R.color.color_5086fc)
                    .setOkListener { dialog, _ ->
                        dialog.dismiss()
                        activity?.let {
                            FaceRecognitionActivity.start(it)
                        }
                    })
            }

            TextUtils.equals(data.checkState, "9") -> {
                showDialog(DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("去补齐", R.color.color_5086fc)
                    .setMessage(data.resultMsg)
                    .setOkListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.let {
                            WisdomPolishingActivity.startContentUI(it)
                        }
                    }
                    .setCancelTextColor("继续提现", R.color.color_5086fc)
                    .setCancelListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.let {
                            it.runOnUiThread {
                                viewModel?.checkAuthenticationMac { needVerify ->
                                    if (needVerify) {
                                        viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(OPERTION_TYPE_2) }
                                    } else {
                                        onCheckAuthenticationMacError()
                                    }
                                }
                            }
                        }
                    })
            }
            else -> {
                showDialogToast(data.resultMsg)
            }
        }
    }

    @LiveDataMatch
    fun onQueryHomeSuccess(data: com.zalravo.plugin.wisdom.req.RspHomeAccount) {
        // Stored first because later clicks and jumpCashPage read the process type from this
        // field.
        this.mRspHomeAccount = data
        // V1 process: the guide label becomes CASH_TEXT_V5, the earnest row shows and the surplus
        // row hides. User type "16" or "5" then sees the settled and registration rows without the
        // reconciliation card, and other users see the reverse.
        if (mRspHomeAccount.showProcessTypeV1()) {
            requireView().findViewById<TextView>(R.id.tv_jump_guide).text = CASH_TEXT_V5
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_earnest), true)
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_surplus), false)
            val loginInfo = CommServer.getUserServer().login
            if (TextUtils.equals("16", loginInfo.userType) || TextUtils.equals("5", loginInfo.userType)) {
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.clReconciliation), false)
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.llSettledMoney), true)
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.llSettledMoneyV1), true)
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.llRegistrationMoney), true)
            } else {
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.clReconciliation), true)
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.llSettledMoney), false)
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.llSettledMoneyV1), false)
                ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.llRegistrationMoney), false)
            }
            // Asks for the statement count; queryNoStatementCountSuccess then fills the
            // reconciliation card and calls leadDialog.
            viewModel?.queryNoStatementCount(ReqQueryNoStatementCount())
        } else {
            // Any other process shows the one-time guide overlay, then shows the surplus row and
            // the reconciliation card and hides the earnest row.
            leadDialog()
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_surplus), true)
            requireView().findViewById<TextView>(R.id.tv_jump_guide).text = CASH_TEXT_V4
            ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.clReconciliation), true)
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_earnest), false)
        }
        accountBalance = data.accountBalance
        // The total shown is credit plus balance, with null or unparsable values counted as 0.0.
        // For example, credit null and balance "88.5" give 88.5, and StringUtil then formats that
        // sum's string with 2 as its digit argument.
        requireView().findViewById<TextView>(R.id.tv_money).text =
            StringUtil.toDoubleRoundDownString(
                NumUtil.sum(
                    data.accountCredit?.toDoubleOrNull() ?: 0.0,
                    accountBalance?.toDoubleOrNull() ?: 0.0
                ).toString(), 2
            )
        bankNum = data.bankNum
        onQueryBankSuccess(bankNum)
        (requireView().findViewById<LinearLayout>(R.id.cl_bond_money)).visibility = View.VISIBLE
        accountFreeze = data.accountFreeze
        // A null freeze value leaves this text empty.
        requireView().findViewById<TextView>(R.id.tvLookV1).text = accountFreeze
        multiAccountFlag = data.multiAccountFlag
        // The account switcher icon follows the flag from each response.
        if (multiAccountFlag) {
            requireView().findViewById<LinearLayout>(R.id.ivMultiAccount).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ivMultiAccount).visibility = View.GONE
        }

        //最近收入
        requireView().findViewById<TextView>(R.id.tv_zjsr_value).text = data.lastIncome ?: "0.00"
        //最近收入对账日期
        requireView().findViewById<TextView>(R.id.income_date).text =
            if (!TextUtils.isEmpty(data.incomeAccountDate)) "(${data.incomeAccountDate ?: ""})" else ""

        //最近支出
        requireView().findViewById<TextView>(R.id.tv_zjzc_value).text = data.lastOutcome ?: "0.00"
        //最近支出对账日期
        requireView().findViewById<TextView>(R.id.outcome_date).text =
            if (!TextUtils.isEmpty(data.outcomeAccountDate)) "(${data.outcomeAccountDate ?: ""})" else ""
    }

    /**
     * Null, empty or "0" shows the add-card prompt. Any other value is shown as a count, so "2"
     * becomes "2张".
     */
    fun onQueryBankSuccess(bankCount: String?) {
        if (TextUtils.isEmpty(bankCount) || TextUtils.equals(bankCount, "0")) {
            requireView().findViewById<TextView>(R.id.tv_bank).text = "去添加"
        } else {
            requireView().findViewById<TextView>(R.id.tv_bank).text = "${bankCount}张"
        }
    }

    /**
     * Shows the first-use guide overlay at most once per cache. It returns when there is no login
     * or when LEAD_CASH_TEXT_V3 is already cached, and it writes the key before building the
     * dialog. Steps are added only for the reconciliation card and the deposit row, and only when
     * each is visible at call time.
     */
    private fun leadDialog() {
        CommServer.getUserServer().login ?: return
        if (!TextUtils.isEmpty(AppCacheManager.getCache(LEAD_CASH_TEXT_V3, String::class.java))) return
        AppCacheManager.putCache(LEAD_CASH_TEXT_V3, LEAD_CASH_TEXT_V3)
        val dialog = ILeadDialog.Builder.build(context)
        if (ViewUtil.isVisible(requireView().findViewById<LinearLayout>(R.id.clReconciliation))) {
            dialog.setData(
                ILeadDialog.DataItem(
                    R.layout.lead_yunfeiduizhang,
                    R.id.iv_next,
                    EnumLocation.CENTER,
                    requireView().findViewById<LinearLayout>(R.id.clReconciliation)
                ) { leadDialog, data, anchorLocationParams, childView ->
                    val ivYunFeiDuiZhangGuide = childView.findViewById<ImageView>(R.id.ivYunFeiDuiZhangGuide)
                    // The guide image's top margin is the anchor's top minus 120dp in pixels. For
                    // example, with an anchor top of 900 and dpToPixels(120) returning 360, the
                    // top margin is 540. Missing anchor parameters count as 0, which gives a
                    // negative margin.
                    val location = Point(anchorLocationParams?.left ?: 0, anchorLocationParams?.top ?: 0)
                    val newLayoutParams =
                        ivYunFeiDuiZhangGuide.layoutParams as LinearLayout.LayoutParams
                    newLayoutParams.topMargin = location.y - ScreenUtils.dpToPixels(requireContext(), 120)
                    ivYunFeiDuiZhangGuide.layoutParams = newLayoutParams
                }

            )
        }

        if (ViewUtil.isVisible(requireView().findViewById<LinearLayout>(R.id.rl_earnest))) {
            dialog.setData(
                ILeadDialog.DataItem(
                    R.layout.lead_manage_chengyijin,
                    R.id.ll_ok_button,
                    EnumLocation.CENTER,
                    requireView().findViewById<LinearLayout>(R.id.rl_earnest)
                ) { leadDialog, data, anchorLocationParams, childView ->
                    val ivChengYiJinGuide = childView.findViewById<ImageView>(R.id.ivChengYiJinGuide)
                    // Same placement rule as the reconciliation step, but with 100dp, so an anchor
                    // top of 900 and 300 pixels give a margin of 600.
                    val location = Point(anchorLocationParams?.left ?: 0, anchorLocationParams?.top ?: 0)
                    val newLayoutParams =
                        ivChengYiJinGuide.layoutParams as LinearLayout.LayoutParams
                    newLayoutParams.topMargin = location.y - ScreenUtils.dpToPixels(requireContext(), 100)
                    ivChengYiJinGuide.layoutParams = newLayoutParams
                }

            )
        }
        // Called after the steps are added, whichever of the two was added.
        dialog.showLead()
    }

    @LiveDataMatch
    fun onQuerySettleSuccess(rspQuerySettle: RspQuerySettle) {
        // The settled amount is shown as received, without formatting.
        requireView().findViewById<TextView>(R.id.tv_money_settle).text =
            rspQuerySettle.settledAmount
    }

    @LiveDataMatch
    fun queryNoStatementCountSuccess(data: RspQueryNoStatementCount?) {
        val loginInfo = CommServer.getUserServer().login
        // User type "16" or "5" only hides the card; the amount and count are ignored for them.
        if (TextUtils.equals("16", loginInfo.userType) || TextUtils.equals("5", loginInfo.userType)) {
            ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.clReconciliation), false)
        } else {
            ViewUtil.setVisible(requireView().findViewById<LinearLayout>(R.id.clReconciliation), true)
            // The amount drops "元" before parsing, so "-35.5元" becomes -35.5, and null or
            // unparsable text becomes 0.0. A zero amount shows the count, while negative and
            // positive amounts show the amount with different hints. The shown amount uses Double
            // text, so "12元" appears as "12.0元".
            val money = data?.totalMoney?.replace("元", "")?.toDoubleOrNull() ?: 0.00
            if (money == 0.00) {
                // A count of "3" shows "您有" and "3笔" with "去对账". A count of zero or an unparsable
                // count switches the card to view mode ("查看") and hides the first two text views.
                val count = data?.count?.toIntOrNull() ?: 0
                if (count > 0) {
                    ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent), true)
                    ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent1), true)
                    ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent2), true)
                    requireView().findViewById<TextView>(R.id.tvReconciliationContent1).text = "您有"
                    requireView().findViewById<TextView>(R.id.tvReconciliationContent).text =
                        "${count}笔"
                    requireView().findViewById<TextView>(R.id.tvGoReconciliation).text = "去对账"
                    requireView().findViewById<TextView>(R.id.tv_goteconciliation_toast).text =
                        "提交对账后各运单费用项将自动核销"
                } else {
                    ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent), false)
                    ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent1), false)
                    ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent2), true)
                    requireView().findViewById<TextView>(R.id.tvReconciliationContent2).text =
                        "运费对账"
                    requireView().findViewById<TextView>(R.id.tvGoReconciliation).text = "查看"
                    requireView().findViewById<TextView>(R.id.tv_goteconciliation_toast).text =
                        "支持查看已对账/对账中的数据"
                }
            } else if (money < 0.00) {
                // A negative amount uses the same layout as a positive one; only the hint about
                // repaying from the bank card differs.
                ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent), true)
                ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent1), true)
                ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent2), true)
                requireView().findViewById<TextView>(R.id.tvReconciliationContent).text =
                    "${money}元"
                requireView().findViewById<TextView>(R.id.tvReconciliationContent1).text = "您有"
                requireView().findViewById<TextView>(R.id.tvGoReconciliation).text = "去对账"
                requireView().findViewById<TextView>(R.id.tv_goteconciliation_toast).text =
                    "提交对账完成支付后将从银行卡支付款项归还欠款"
            } else {
                ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent), true)
                ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent1), true)
                ViewUtil.setVisible(requireView().findViewById(R.id.tvReconciliationContent2), true)
                requireView().findViewById<TextView>(R.id.tvReconciliationContent).text =
                    "${money}元"
                requireView().findViewById<TextView>(R.id.tvReconciliationContent1).text = "您有"
                requireView().findViewById<TextView>(R.id.tvGoReconciliation).text = "去对账"
                requireView().findViewById<TextView>(R.id.tv_goteconciliation_toast).text =
                    "对完账平台审核后将会打款至您的银行卡账户"
            }
        }
        // Runs for every user type and every result; the cache key inside leadDialog limits the
        // overlay to one display.
        leadDialog()
    }

    @LiveDataMatch
    fun onAcquireTotalEarenstSuccess(data: RspAcquireTotalEarenst) {
        // The total deposit is shown as received.
        requireView().findViewById<TextView>(R.id.tv_money_earnest).text =
            data.totalMoney
    }

    /**
     * Called after an SMS code is sent. It replaces the dialog's listener on every call, sets the
     * login when one exists, and shows the dialog only when it is not already visible, so a resend
     * updates the listener without opening a second dialog.
     */
    fun onSendAuthenticationCodeSuccess(operationType: String) {
        authenticationDialog.setListener(object : com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomAuthenticationDialog.Listener {
            override fun onReSendCode(data: ELogin) {
                // A resend repeats the SMS request, and on success comes back here with the same
                // operationType.
                viewModel?.sendAuthenticationSMS { onSendAuthenticationCodeSuccess(operationType) }
            }

            override fun onCommit(data: ELogin, code: String) {
                // The request carries the typed code, module "13", verify type "1" and the mobile
                // from the ELogin the dialog supplies. On success the dialog closes and the flow
                // continues to jumpCashPage.
                val authenticaton = ReqWisdomAuthenticaton()
                authenticaton.verifyCode = code
                authenticaton.moduleType = MODULE_TYPE_M
                authenticaton.verifyCodeType = OPERTION_TYPE_1
                authenticaton.mobile = data.mobile
                viewModel?.checkAuthenticationCode(
                    authenticaton
                ) { onCheckAuthenticationCodeSuccess() }
            }

            // Closing the dialog ends the flow; no page is opened.
            override fun onClose() {
            }
        })
        val loginInfo = CommServer.getUserServer().login
        if (loginInfo != null) {
            authenticationDialog.setLogin(loginInfo)
        }
        if (!authenticationDialog.isVisible) {
            authenticationDialog.showDialog(this)
        }
    }

    @LiveDataMatch(tag = "验证设备验证码成功")
    fun onCheckAuthenticationCodeSuccess() {
        // Closes the code dialog before continuing, then defaults a missing balance so
        // jumpCashPage can open the cash page.
        authenticationDialog.dismiss()
        if (TextUtils.isEmpty(accountBalance)) accountBalance = "0.00"
        jumpCashPage()
    }

    /**
     * Path taken when the device check needs no code: it applies the same balance default and
     * jump, without any dialog.
     */
    fun onCheckAuthenticationMacError() {
        if (TextUtils.isEmpty(accountBalance)) {
            accountBalance = "0.00"
        }
        jumpCashPage()
    }

    @LiveDataMatch
    fun acquirerZyOilCardMoneySuccess(data: RspAcquirerZyOilCardMoney) {
        bookNo = data.bookNo
        // The oil money text is shown as received; the parsing below affects only the consumption
        // label.
        requireView().findViewById<TextView>(R.id.tv_oil_money).text = data.oilMoney
        if ((if (data.oilMoney.isEmpty()) "0.00" else data.oilMoney).toDouble() == 0.00) {
            ViewUtil.setVisible(requireView().findViewById(R.id.tvXiaoFei), false)
        } else {
            ViewUtil.setVisible(requireView().findViewById(R.id.tvXiaoFei), true)
        }
        // existsFlag sets both oil rows here, and the user-type check right after sets them again.
        // As a result, the rows end up hidden for "16" or "5" and shown for everyone else.
        ViewUtil.setVisible(requireView().findViewById(R.id.rl_oil_settle), StringUtil.isTrue(data.existsFlag))
        ViewUtil.setVisible(requireView().findViewById(R.id.rl_oil_total_money), StringUtil.isTrue(data.existsFlag))

        val userType = CommServer.getUserServer().login.userType
        if (userType == "16" || userType == "5") {
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_oil_settle), false)
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_oil_total_money), false)
        } else {
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_oil_settle), true)
            ViewUtil.setVisible(requireView().findViewById(R.id.rl_oil_total_money), true)
        }

    }

    @LiveDataMatch
    fun totalCashMoneySuccess(rspRewardMoney: RspRewardMoney) {
        // The reward total is shown as received.
        requireView().findViewById<TextView>(R.id.tv_oil_total_money).text = rspRewardMoney.money
    }

    override fun initData() {
    }

    /**
     * One dialog instance per fragment, created with the fragment and reused for every SMS round.
     * onSendAuthenticationCodeSuccess swaps its listener each time, and
     * onCheckAuthenticationCodeSuccess dismisses it.
     */
    val authenticationDialog = com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomAuthenticationDialog()

}
