/*
 * Runs the screen for moving an account balance out to a bank card. Start-up loads the card list
 * and account data, and picks a default card. If the account gives several sub-accounts, the user
 * picks one, which brings its balance into accountMoney. Confirming walks a chain: checks on the
 * input, an optional debt check, a location lookup, a system-time request (type "1"), the apply
 * request, the password dialog, a second system-time request (type "2") and finally
 * confirmDeposit. The fields mRspBank, rspWisdomCutAccount, city and accountMoney carry state
 * between these steps, so each step reads what the one before it stored.
 */
package com.zalravo.plugin.wisdom.cash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilSoftKeyboard
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.account.WisdomCutAccountCashActivity
import com.zalravo.plugin.wisdom.account.req.RspQueryAccountBooksAllV2
import com.zalravo.plugin.wisdom.account.req.RspQueryDepositMoney
import com.zalravo.plugin.wisdom.account.req.RspWisdomCutAccountV1
import com.zalravo.plugin.wisdom.bank.WisdomFamilyX5WebActivity
import com.zalravo.plugin.wisdom.bank.req.RspQueryRelativeParent
import com.zalravo.plugin.wisdom.modle.cash.WisdomCashModle
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.postdata.RxCashSuccess
import com.zalravo.plugin.wisdom.req.ReqCheckCustomerTotalDebt
import com.zalravo.plugin.wisdom.req.isPublic
import com.zalravo.plugin.wisdom.req.cash.ReqApplyDepositNoHUE
import com.zalravo.plugin.wisdom.req.cash.ReqCashConfirmDeposit
import com.zalravo.plugin.wisdom.req.cash.RspApplyDepositNoHUE
import com.zalravo.plugin.wisdom.req.cash.RspCashConfirmDeposit
import com.zalravo.plugin.wisdom.req.cash.RspCashCount
import com.zalravo.plugin.wisdom.req.cash.RspWisdomCashTime
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.widget.InputPwdDialog
import com.zalravo.plugin.wisdom.widget.SelectBankDialog
import com.zalravo.plugin.wisdom.widget.WisdomCheckCustomerTotalDebtDialog
import java.util.Date

/**
 * 提现界面
 */
class WisdomCashActivity : AbstractLifecycleActivity<WisdomCashModle>(), View.OnClickListener, SelectBankDialog.OnClickSubmitListener {

    /**
     * Selected sub-account; its subsidiaryId goes into the balance query and both deposit
     * requests, and stays null until a single account arrives or one is picked.
     */
    private var rspWisdomCutAccount: RspQueryAccountBooksAllV2?=null
    /**
     * Once set true by tapping rl_select_bank, later bank-list results open the picker dialog
     * instead of choosing a default card.
     */
    private var showBankDialog = false

    private val ivBankLogo: ImageView by lazy { findViewById(R.id.iv_bank_logo) }
    private val tvBankChanle: TextView by lazy { findViewById(R.id.tv_bank_chanle) }
    private val tvBankDetail: TextView by lazy { findViewById(R.id.tv_bank_detail) }
    private val rlSelectBank: RelativeLayout by lazy { findViewById(R.id.rl_select_bank) }
    /**
     * Starts as the intent extra and is replaced by accountBalance whenever a deposit-money query
     * returns; every over-limit check compares against it.
     */
    private var accountMoney = "0.00" //可提现金额
    /**
     * Holds an empty RspBankList until a card is chosen, and an empty cid is what the commit check
     * treats as "no card".
     */
    private var mRspBank = RspBankList() //提现银行实体

    private val tvCashDescription: TextView by lazy { findViewById(R.id.tvCashDescription) } //提现流程
    private val tv_bank_noxiey: TextView by lazy { findViewById(R.id.tv_bank_noxiey) }
    private val iv_bank_type: ImageView by lazy { findViewById(R.id.iv_bank_type) }

    private val cashAll: TextView by lazy { findViewById(R.id.cash_all) }

    /**
     * A missing extra becomes "0.00", which initView treats as no frozen funds; an empty string is
     * also treated that way.
     */
    private val bondMoney: String by lazy { intent.getStringExtra(BOND_MONEY) ?: "0.00" }
    private val multiAccountFlag: Boolean by lazy { intent.getBooleanExtra(MULTI_ACCOUNT_FLAG, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wisdom_cash_activity)
        // Must run before initView and any later check so accountMoney holds the passed balance
        // rather than the "0.00" default.
        intent.getStringExtra(ACCOUNT_MONEY)?.let { accountMoney = it }
        initView()
        initData()
    }

    private fun initData() {
        viewModel?.getBankData()
        viewModel?.queryData()
    }


    /**
     * Builds the hint line from the current accountMoney, with a clickable "transfer all" part;
     * LinkMovementMethod is set on the TextView so the ClickableSpan receives taps.
     */
    private fun setHintCashMoney() {
        val ssb = SpannableStringBuilder()
        val hintSp = SpannableString("最大可转出余额")
        val spMoney = SpannableString(accountMoney)
        val spDisplay = SpannableString("元，")
        val spAll = SpannableString("全部转出")
        spAll.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Fills the input with the whole balance and runs the over-limit check at once.
                findViewById<EditTextCloseView>(R.id.et_money).setText(accountMoney)
                inputMoneyV1(accountMoney)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Only the colour is overridden, so the span is drawn without the default link
                // underline.
                ds.color = Color.parseColor("#5086FC")
            }
        }, 0, spAll.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(hintSp)
                .append(spMoney)
                .append(spDisplay)
                .append(spAll)
        findViewById<TextView>(R.id.tv_money_tips).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_money_tips).text = ssb
    }

    private var city = ""
    /**
     * Stores the located city (empty if the result is null) and then asks for system time with
     * optionTimeType "1" and the selected card's cid; the request is only made inside the
     * callback, so city is already set when onSysTimeSuccess builds the apply request.
     */
    private fun getLocation() {
        LocationUtil.getSingleLocationClient(this) {
            city = it?.city ?: ""
            val sysTime = RspWisdomCashTime()
            sysTime.optionTimeType = "1"
            sysTime.cid = mRspBank.cid
            viewModel?.getSystemTime(sysTime)
        }
    }

    /**
     * 输入提现金额后的处理
     */
    private fun inputMoneyV1(keyword: String) {
        // When multiAccountFlag is set, an empty tvAccountName means no sub-account was picked,
        // and the check stops here with a toast.
        val etMoney = findViewById<TextView>(R.id.tvAccountName).text.toString().trim { it <= ' ' }
        if (multiAccountFlag && TextUtils.isEmpty(etMoney)) {
            showDialogToast("请选择转出账户")
            return
        }

        val sumMoney = accountMoney
        // Blank input counts as "0.00", and non-numeric input becomes 0.0 in the comparison. With
        // accountMoney "100.00", an input of "150" shows tv_out_of_money, while "100", "" or "abc"
        // hide it.
        val money = if (TextUtils.isEmpty(keyword.trim())) "0.00" else keyword.trim()

        //输入金额大于可用余额
        if ((money.toDoubleOrNull() ?: 0.0) > sumMoney.toDouble()) {
            ViewUtil.setVisible(findViewById(R.id.tv_out_of_money), true)
            //输入金额不大于可用余额
        } else {
            ViewUtil.setVisible(findViewById(R.id.tv_out_of_money), false)
        }
    }

    @LiveDataMatch
    fun onCutAccountSuccess(data: RspWisdomCutAccountV1){
        val list = data.accountList
        if(list.size==1){
            ViewUtil.setVisible(
                findViewById<ConstraintLayout>(R.id.clCompany), true
            )
            findViewById<ConstraintLayout>(R.id.clCompany).setEnabled(false)
            rspWisdomCutAccount = list.get(0)
            findViewById<TextView>(R.id.tvAccountName).setText(rspWisdomCutAccount?.shortName ?: "")
            viewModel?.queryDepositMoney(rspWisdomCutAccount?.subsidiaryId ?: "")
        } else {
            ViewUtil.setVisible(
                findViewById<ConstraintLayout>(R.id.clCompany), true
            )
            findViewById<ConstraintLayout>(R.id.clCompany).setEnabled(true)
        }
    }

    private fun initView() {

        // 无冻结资金
        if (TextUtils.isEmpty(bondMoney)) {
            ViewUtil.setVisible(findViewById(R.id.tv_account_money), false)
            ViewUtil.setVisible(findViewById(R.id.look_cash_reason), false)
        }
        // 有冻结资金
        else {
            if (bondMoney.toDouble()>0) {
                ViewUtil.setVisible(findViewById(R.id.tv_account_money), true)
                ViewUtil.setVisible(findViewById(R.id.look_cash_reason), true)
            }

            // 无冻结资金
            else {
                ViewUtil.setVisible(findViewById(R.id.tv_account_money), false)
                ViewUtil.setVisible(findViewById(R.id.look_cash_reason), false)
            }
        }
        findViewById<TextView>(R.id.tv_account_money).text = "有" + bondMoney + "元不可转出到卡"

        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)
        tvCashDescription.setOnClickListener(this)
        tv_bank_noxiey.setOnClickListener(this)
        rlSelectBank.setOnClickListener(this)
        findViewById<TextView>(R.id.look_cash_reason).setOnClickListener(this)
        cashAll.setOnClickListener(this)

        // Every edit reruns the over-limit check; setText from the "all" actions also goes through
        // this watcher.
        findViewById<EditTextCloseView>(R.id.et_money).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    inputMoneyV1(s.toString())
                }
            })
        // Request code 18 is what onActivityResult matches to take the picked sub-account.
        findViewById<ConstraintLayout>(R.id.clCompany).setOnClickListener {
            WisdomCutAccountCashActivity.startContentUI(this, 18)
        }
        // The company row and its arrow are shown only for multi-account users;
        // onCutAccountSuccess may show the row again later.
        ViewUtil.setVisible(
            findViewById<ConstraintLayout>(R.id.clCompany), multiAccountFlag
        )
        ViewUtil.setVisible(
            findViewById<ImageView>(R.id.iv_arrow), multiAccountFlag
        )

    }

    /**
     * （转出成功通知）
     */
    @RxBusEvent(from = "转出成功")
    fun onCashSuccess(success: RxCashSuccess) {
        // Closes this screen only when the event reports success.
        if (success.isSuccess) {
            finish()
        }
    }

    @LiveDataMatch
    fun onQueryBankListSuccess(data: PageList<RspBankList>) {
        // Picker mode shows the whole list in SelectBankDialog. Otherwise the card marked
        // isDefault "1" is chosen, and if several are marked, the last one wins. If none is marked
        // (cid still empty), the first card is used. An empty list leaves the selection unchanged.
        val bankList = data.rootArray
        if (showBankDialog) {
            SelectBankDialog(this@WisdomCashActivity, bankList, this@WisdomCashActivity)
                    .show(rlSelectBank)
        } else
            if (bankList.size > 0) {
                //判断是否有默认的银行卡，有的话，设置为默认的
                for (rsp in bankList) {
                    if (TextUtils.equals(rsp.isDefault, "1")) {
                        mRspBank = rsp
                        showBankData(rsp)
                    }
                }
                //默认没有的话，就直接取第一个
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    mRspBank = bankList[0]
                    showBankData(mRspBank)
                }
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
        // 确认转出
            R.id.tv_commit -> {
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    showDialogToast("请选择银行卡!")
                    return
                }
                val etMoney = findViewById<TextView>(R.id.tvAccountName).text.toString().trim { it <= ' ' }
                if (multiAccountFlag && TextUtils.isEmpty(etMoney)) {
                    showDialogToast("请选择转出账户")
                    return
                }
                if (TextUtils.isEmpty(accountMoney)) {
                    showDialogToast("可转出金额为空!")
                    return
                }
                val cashMoney = findViewById<EditTextCloseView>(R.id.et_money).text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(cashMoney)) {
                    showDialogToast("请输入转出金额!")
                    return
                }
                val cashM = cashMoney!!.toDoubleOrNull() ?: 0.0
                if (cashM <= 0) {
                    showDialogToast("请输入转出金额!")
                    return
                }
                if (cashM > accountMoney!!.toDouble()) {
                    showDialogToast("转出金额超限!")
                    return
                }
                UtilSoftKeyboard.hide(v)
                // Users for whom isPublic() is false first pass a total-debt check. A true result
                // shows the debt dialog and stops the flow, and false goes on to getLocation. The
                // callback is wrapped in runOnUiThread so dialog and location work start on the
                // main thread.
                if (!CommServer.getUserServer().login.isPublic())
                    getViewModel(WisdomCashModle::class.java)
                            .checkCustomerTotalDebt(ReqCheckCustomerTotalDebt(cashMoney)
                            ){result, hint ->
                                runOnUiThread {
                                    if(result){
                                        WisdomCheckCustomerTotalDebtDialog.instance(hint).show(this)
                                    }else{
                                        getLocation()
                                    }
                                }
                            }
                else
                    getLocation()
            }
        // 选择转出银行卡
            R.id.rl_select_bank -> {
                // Sets picker mode before reloading cards, so the result opens SelectBankDialog.
                showBankDialog = true;
                viewModel?.getBankData()
            }
            // 进入提现流程
            R.id.tvCashDescription -> {
                // The millisecond timestamp in _t makes each opened URL different. Boss users get
                // the moneyTransfer page, and others get drawingHelp.
                val now = Date()
                if (CommServer.getUserServer().login.relation.isBoss()) {
                    X5WebActivity.start(this@WisdomCashActivity,
                            "${HttpURLConfig.getWebUrl()}/form_h5/ship-owner-h5/index.html?_t=${now.time}#/moneyTransfer",
                            "车老板资金转出流程")
                } else {
                    X5WebActivity.start(this@WisdomCashActivity,
                            "${HttpURLConfig.getWebUrl()}/form_h5/ship-owner-h5/index.html?_t=${now.time}#/drawingHelp",
                            "资金转出流程")
                }
            }
            // 查询亲属卡信息
            R.id.tv_bank_noxiey -> {
                // The result arrives in onQueryRelativeSuccess, which opens the relative-card
                // page.
                viewModel?.queryRelative()
            }
            // 弹窗说明
            R.id.look_cash_reason -> {
                // Information-only dialog: the cancel button is hidden, so it has a single action.
                val builder = DialogBuilder()
                builder.title = "提示"
                builder.isHideCancel = true
                builder.message = "冻结资金无法转出，其中包括诚意金、人船合照缺失冻结费用等。其中人船合照冻结费用，请补充完善后，再进行转出操作。"
                builder.gravity = Gravity.CENTER
                showDialog(builder)
            }
        // 全部转出
            R.id.cash_all -> {
                // Puts the whole balance in the input; the text watcher then runs the over-limit
                // check.
                findViewById<EditTextCloseView>(R.id.et_money).setText(accountMoney)
            }
        }
    }

    /**
     * 提现选择银行
     */
    override fun onClickSubmitListener(data: RspBankList) {
        // Callback from SelectBankDialog; the chosen card becomes the one used by getLocation and
        // the commit check.
        mRspBank = data
        showBankData(data)
    }

    /**
     * Cards with isSelf "0" show the relative-card link and type icon. The tail shows the last
     * four digits plus cardType: "1234567890" gives "尾号7890". Card numbers of four characters or
     * fewer leave tvBankDetail unchanged, and the logo loads only when one is given.
     */
    private fun showBankData(data: RspBankList) {
        //非本人银行卡
        if (TextUtils.equals("0", data.isSelf)) {
            tv_bank_noxiey.visibility = View.VISIBLE
            iv_bank_type.visibility = View.VISIBLE
        } else {
            tv_bank_noxiey.visibility = View.GONE
            iv_bank_type.visibility = View.GONE
        }
        tvBankChanle.text = data.bankName
        val card = data.bankCardNo
        if (!TextUtils.isEmpty(card) && card.length > 4) {
            val display = card.substring(card.length - 4)
            tvBankDetail.text = "尾号${display}" + data.cardType
        }
        if (!TextUtils.isEmpty(data.logo)) {
            ImgUtil.loadViewUrl(ivBankLogo, HttpURLConfig.getUrlImage(data.logo))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes a result only for request 18 with RESULT_OK. The picked account replaces
        // rspWisdomCutAccount, its name fills tvAccountName, the arrow is hidden and its balance
        // is queried.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            WisdomCutAccountCashActivity.obtain(data)?.let {
                rspWisdomCutAccount = it
                findViewById<TextView>(R.id.tvAccountName).setText(it.shortName)
                ViewUtil.setVisible(findViewById<ImageView>(R.id.iv_arrow), false)
                viewModel?.queryDepositMoney(rspWisdomCutAccount?.subsidiaryId ?: "")
            }
        }
    }

    @LiveDataMatch
    fun onQueryDepositMoneySuccess(data: RspQueryDepositMoney){
        // The new balance becomes the limit. The hint is rebuilt and the current input is checked
        // again, so the over-limit warning follows the newly selected account.
        accountMoney = data.accountBalance
        setHintCashMoney()
        inputMoneyV1(findViewById<EditTextCloseView>(R.id.et_money).text.toString().trim())
    }

    @LiveDataMatch
    fun onQueryRelativeSuccess(data: RspQueryRelativeParent){
        // Puts the dto's cause, bindName, relative, remark1 and bindBankNo into the query string
        // of the relatives-card page.
        with(data.dto){
            WisdomFamilyX5WebActivity.start(
                this@WisdomCashActivity, (HttpURLConfig.getWebUrl() +
                    "/form_h5/documents/relatives_card_turn_out.html" +
                    "?reason=${cause}" +
                    "&relativeName=${bindName}" +
                    "&relativeInfo=${relative}" +
                    "&relativeBank=${remark1}" +
                    "&relativeCard=${bindBankNo}")
            )
        }
    }

    @LiveDataMatch
    fun onConfirmDepositSuccess(data: RspCashConfirmDeposit){
        // Last step of the chain: shows the success screen with the response and closes this one.
        WisdomCashSuccessActivity.startContentUI(this, data)
        finish()
    }

    @LiveDataMatch
    fun onDepositNoHUESuccess(data: RspApplyDepositNoHUE){
        // The entered password and the apply step's authToken are sent with a type "2" system-time
        // request, so onSysTimeSuccess takes its confirm branch next.
        InputPwdDialog(this) {
            val sysTime = RspWisdomCashTime()
            sysTime.optionPwd = it
            sysTime.optionTimeType = "2"
            sysTime.authToken = data.authToken
            viewModel?.getSystemTime(sysTime)
        }.show(rlSelectBank)
    }

    @LiveDataMatch
    fun onSysTimeSuccess(data: RspWisdomCashTime){
        // The optionTimeType echoed back picks the branch. With "1", it applies with the card, the
        // current input text, the server time, the sub-account and the city. Any other value
        // confirms, using the password passed through Md5Util.mmd5, the token and the server time.
        val sysTime = TextUtils.equals("1", data.optionTimeType)
        if (sysTime) {
            val depositNoHUE = ReqApplyDepositNoHUE()
            depositNoHUE.cardId = data.cid
            depositNoHUE.depositMoney = findViewById<EditTextCloseView>(R.id.et_money).text.toString().trim()
            depositNoHUE.systemTime = data.currentTimeInterval
            depositNoHUE.subsidiaryId= rspWisdomCutAccount?.subsidiaryId ?: ""
            depositNoHUE.city = city
            viewModel?.applyDepositNoHUE(depositNoHUE)
        } else {
            val cashConfirmDeposit = ReqCashConfirmDeposit()
            cashConfirmDeposit.depositPwd = Md5Util.mmd5(data.optionPwd)
            cashConfirmDeposit.token = data.authToken
            cashConfirmDeposit.subsidiaryId= rspWisdomCutAccount?.subsidiaryId ?: ""
            cashConfirmDeposit.systemTime = data.currentTimeInterval
            viewModel?.confirmDeposit(cashConfirmDeposit)
        }
    }

    @LiveDataMatch
    fun onQueryCountSuccess(data: RspCashCount){
        // Builds "remaining transfers today" text with the count drawn in a highlight colour.
        val ssb = SpannableStringBuilder()
        val firstStr = SpannableString("当日剩余转出次数为")
        val countStr = SpannableString(data.cashCount.toString())
        countStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff602e")),
            0,
            countStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val lastStr = SpannableString("次")
        ssb.append(firstStr)
            .append(countStr)
            .append(lastStr)
    }

    @LiveDataMatch
    fun onPassWordError(data: String){
        val builder = DialogBuilder()
        builder.message = data
        builder.title = "提示"
        builder.setViewListener { dialog, _ ->
            dialog.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(this, "{\"customField\":\"资金密码\"}")
        }
        builder.setCancelTextListener("忘记密码") { dialog, _ ->
            dialog.dismiss()
            WisdomCheckMobileActivity.startContentUI(this, "2")
        }
        builder.setOKTextListener("重试") { dialog, _ -> dialog.dismiss() }
        showDialog(builder)
    }

    companion object {

        private const val ACCOUNT_MONEY = "accountMoney"
        private const val BOND_MONEY = "bondMoney"
        private const val MULTI_ACCOUNT_FLAG = "multiAccountFlag"

        /**
         * A null bondMoney leaves the extra unset, and the screen then reads it as "0.00".
         * accountMoney is the starting limit until a sub-account balance replaces it.
         */
        fun startContentUI(context: Context, accountMoney:String, bondMoney:String?, multiAccountFlag: Boolean) {
            val intent = Intent(context, WisdomCashActivity::class.java)
            intent.putExtra(ACCOUNT_MONEY, accountMoney)
            intent.putExtra(BOND_MONEY, bondMoney)
            intent.putExtra(MULTI_ACCOUNT_FLAG, multiAccountFlag)
            context.startActivity(intent)
        }
    }
}
