/*
 * A screen that loads a statement's trade list and total, lets the user choose a payout bank card,
 * and submits the statement with an MD5-hashed payment password. The launch extras written by
 * jumpUi set the mode. When reUpCommit is true, the statement is loaded by packId and submitted
 * with againStatementPaymentSubmit. Otherwise it is loaded by statementIdStr and submitted with
 * confirmStatementSubmit. initData and onResume start the view-model requests, and the methods
 * marked @LiveDataMatch handle the results by filling the list, totals, protocol checkbox, bank
 * row and remaining-count text. mRspBank is the shared selected card: the bank query or
 * SelectBankDialog fills it, the bank row shows it, and the commit handler reads its cid.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilSoftKeyboard
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.isVisible
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.BaseCheckProtocolView
import com.zalravo.comm.widget.itemdecoration.CommItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity
import com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconciliationAdapterV3
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationCashModel
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementShow
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.widget.InputPwdDialog
import com.zalravo.plugin.wisdom.widget.SelectBankDialog
import kotlinx.android.synthetic.main.wisdom_reconciliation_cash_activity.*

/**
 * 对账单提现-废弃
 */
@Deprecated(
        message = "暂时废弃",
        replaceWith = ReplaceWith("WisdomReconciliationCashActivity")
)
class WisdomReconciliationCashActivity : BaseActivity<WisdomReconciliationCashModel>(), View.OnClickListener, SelectBankDialog.OnClickSubmitListener {

    // Stays false until the user taps the bank row. While it is false, a bank-query result
    // auto-selects a card. Once it is true, every later result opens the picker dialog instead.
    private var showBankDialog = false

    /**
     * 选择被选中银行卡
     */
    private var mRspBank = RspBankList()
    // Bound to recyclerView in initView. Each statement result replaces its whole list through
    // setNewData.
    private val mAdapter = WisdomReconciliationAdapterV3()

    // Read lazily from the launch intent. It is used by the normal-mode detail request, the
    // protocol page link and the normal submit.
    private val statementIdStr by lazy { intent.getStringExtra(STATEMENT_ID_STR) }

    // Falls back to false when the extra is absent, which selects the normal confirm flow.
    private val reUpCommit by lazy { intent.getBooleanExtra(STATEMENT_RE_UP_COMMIT, false) }

    // Shown in tv_warning and passed to againStatementShow, but only in resubmission mode.
    private val statementRemark by lazy { intent.getStringExtra(STATEMENT_RE_MARK) }

    // Used only when reUpCommit is true, both to load the resubmission view and to submit it.
    private val packId by lazy { intent.getStringExtra(STATEMENT_PACK_ID) }

    override fun getLayout(): Int = R.layout.wisdom_reconciliation_cash_activity

    // Registers every click listener and sets up the list. The handlers below rely on these views
    // being wired.
    override fun bindView(savedInstanceState: Bundle?) {
        initView()
    }

    // The bank query runs while showBankDialog is still false, so its result preselects a card.
    // The statement request is only sent when getLogin returns a user; with no user, the list and
    // totals stay empty.
    override fun initData() {
        //查询银行
        getViewModel<WisdomReconciliationCashModel>(WisdomReconciliationCashModel::class.java).getBankData()

        CommServer.getUserServer().getLogin()?.let { loginUser ->
            if (reUpCommit) {
                // The warning is shown only in resubmission mode and displays the remark passed in
                // by the caller.
                tv_warning.isVisible = true
                tv_warning.text = statementRemark
                // The resubmission view is loaded by packId. The confirm path below sends the
                // logged-in user's userName as acceptUser.
                viewModel?.againStatementShow(
                        ReqAgainStatementShow(packId),
                        statementRemark
                )
            } else {
                //对账单详情
                viewModel?.confirmStatement(
                        ReqConfirmStatement(
                                acceptUser = loginUser.userName,
                                statementIdStr = statementIdStr
                        )
                )
            }
        }
    }

    // Runs every time the screen returns to the foreground, so the remaining count is refreshed
    // after leaving and coming back.
    override fun onResume() {
        super.onResume()
        //更新剩余提现次数
        CommServer.getUserServer().getLogin()?.let { loginUser ->
            loginUser.relation?.let { relation ->
                if (relation.isCys.not()) {
                    // Only users whose relation is non-null and whose isCys is false query the
                    // count. For everyone else, tv_cash_count never becomes visible.
                    viewModel?.queryCashCount()
                }
            }
        }
    }

    private fun initView() {
        appToolbar.setRightOnClickListener(View.OnClickListener {
            // The system time goes into the _t query value, so the URL differs on each open.
            val timeMillis = CommServer.getCacheServer().systemTime
            WisdomX5WebActivity.startContentUI(
                    this@WisdomReconciliationCashActivity,
                    HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=" + timeMillis + "#/manualSettlement"
            )
        })

        protocolView.setOnClickContentListener(object : BaseCheckProtocolView.OnClickCheckListener {
            override fun onClickContent() {
                // The page route carries statementIdStr. In resubmission mode this is whatever the
                // caller passed, which is an empty string by default in jumpUi.
                val timeMillis = CommServer.getCacheServer().systemTime
                WisdomX5WebActivity.startContentUI(
                        this@WisdomReconciliationCashActivity,
                        HttpURLConfig.getWebUrl() + "ship-app/page/h5sourcedetail/index.html?_t=" +
                                timeMillis + "#/entrust?statementIdStr=" + statementIdStr
                )
            }
        })

        customer_layout.setListener(object : WisdomHomeBottomLayoutV2.Listener {
            override fun onCustomerService() {
                AMainServer.getPluginServer()?.showLineServerPhone(this@WisdomReconciliationCashActivity)
            }
        })
        // Both views route to onClick, where the view id selects the branch.
        tv_commit.setOnClickListener(this)
        rl_select_bank.setOnClickListener(this)

        mAdapter.bindToRecyclerView(recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WisdomReconciliationCashActivity)
            // Adds a 3dp white vertical divider between trade rows.
            addItemDecoration(
                    CommItemDecoration.createVertical(
                            context,
                            ResUtil.getResColor(R.color.white),
                            ResUtil.dp2px(3f)
                    )
            )
            adapter = mAdapter
        }
    }

    @LiveDataMatch(tag = "对账单确认")
    fun onConfirmStatementSuccess(data: RspConfirmStatement?) {
        // A null result is ignored, and the previous list and totals stay on screen.
        if (data == null) return
        mAdapter.setNewData(data.tradeListInfo)
        tvTotalMoney.text = "合计: ¥${data.sumSelectMoney}"

        // Builds the sentence as prefix, coloured amount and suffix. With sumSelectMoney
        // "1200.00", the five-character prefix puts the colour span at positions 5 to 12 of the
        // builder. SPAN_EXCLUSIVE_EXCLUSIVE stops the appended suffix from taking on the colour.
        val builder = SpannableStringBuilder()
        val spannableString_one = SpannableString("对账金额共")
        val spannableString_two = SpannableString(data.sumSelectMoney)
        spannableString_two.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff602e)),
                0,
                spannableString_two.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableString_three = SpannableString("元将回款至")
        builder.append(spannableString_one).append(spannableString_two).append(spannableString_three)

        tvReconciliationMoney.text = builder
        // The protocol view's visibility set here later decides whether commit demands the
        // checkbox.
        showProtocolView(data)
    }

    /**
     * 协议数据
     */
    private fun showProtocolView(rspData: RspConfirmStatement) {
        // A true transferFlag shows the authorization checkbox, and any other value hides it. The
        // visibility is read again in onClick.
        if (StringUtil.isTrue(rspData.transferFlag)) {
            protocolView.isVisible = true
        } else {
            protocolView.isVisible = false
        }
    }

    /**
     * 重新提交对账单 信息显示
     */
    @LiveDataMatch(tag = "对账单重新提交确认显示")
    fun onAgainStatementShowSuccess(data: RspConfirmStatement?) {
        // Handles the resubmission result and renders exactly the same list, total, sentence and
        // protocol state as the confirm result.
        if (data == null) return
        mAdapter.setNewData(data.tradeListInfo)
        tvTotalMoney.text = "合计: ¥${data.sumSelectMoney}"

        val builder = SpannableStringBuilder()
        val spannableString_one = SpannableString("对账金额共")
        val spannableString_two = SpannableString(data.sumSelectMoney)
        spannableString_two.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff602e)),
                0,
                spannableString_two.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableString_three = SpannableString("元将回款至")
        builder.append(spannableString_one).append(spannableString_two).append(spannableString_three)

        tvReconciliationMoney.text = builder
        showProtocolView(data)
    }

    /**
     * 对账单提交
     */
    @LiveDataMatch
    fun onConfirmStatementSubmitSuccess(msg: String?) {
        // The dialog has no cancel button and cannot be dismissed otherwise. OK is the only exit:
        // it posts RxBusPaySuccess(true) for subscribers before closing this screen.
        showDialog(
                DialogBuilder()
                        .setMessage(msg)
                        .setHideCancel(true)
                        .setCancelable(false)
                        .setOkListener(object : DialogBuilder.DialogInterface.OnClickListener {
                            override fun onClick(di: DialogBuilder.DialogInterface?, i: Int) {
                                di?.dismiss()
                                RxBusEventManager.postEvent(RxBusPaySuccess(true))
                                finish()
                            }
                        })
        )
    }

    /**
     * 查询银行结果
     */
    @LiveDataMatch
    fun onQueryBankListSuccess(data: PageList<RspBankList>) {
        // rootArray may be null. The picker receives it as is, while auto-selection skips a null
        // or empty list.
        val rootArray = data.rootArray
        if (showBankDialog) {
            // Picker mode: the dialog is anchored to the bank row, and the chosen card comes back
            // through onClickSubmitListener.
            SelectBankDialog(this, rootArray, this).show(rl_select_bank)
        } else {
            if (rootArray != null && rootArray.isNotEmpty()) {
                // The loop does not stop at the first match. With cards A "0", B "1" and C "1" as
                // isDefault, B and then C are shown, and C stays selected.
                for (list in rootArray) {
                    if (TextUtils.equals(list.isDefault, "1")) {
                        //标记选中了那个银行启动时
                        mRspBank = list

                        showBankData(mRspBank)
                    }
                }
                // If no card is marked default and mRspBank still has no cid, the first card in
                // the list is selected.
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    //如果都没选中显示第一个 数据
                    mRspBank = rootArray[0]
                    showBankData(mRspBank)
                }
            }
        }
    }

    // Commit checks run in order: a card with a cid, then the checkbox if the protocol view is
    // visible, then the password dialog.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_commit -> {
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    showDialogToast("请选择银行卡!")
                } else {
                    if (protocolView.isVisible && protocolView.check.not()) {
                        showDialogToast("请阅读并勾选示例平台授权委托书!")
                    } else {
                        // Hides the soft keyboard before the password dialog opens over the
                        // screen.
                        UtilSoftKeyboard.hide(v)
                        InputPwdDialog(this, object : InputPwdDialog.OnClickSubmitListener {
                            override fun onClickSubmitListener(pwd: String?) {
                                // The password is hashed with Md5Util.mmd5 before sending, and the
                                // selected card's cid goes out as payOrderSn in both request
                                // types.
                                if (reUpCommit) {
                                    //重新提交对账单

                                    viewModel?.againStatementPaymentSubmit(
                                            ReqAgainStatementPaymentSubmit(
                                                    pwd = Md5Util.mmd5(pwd),
                                                    packId = packId,
                                                    payOrderSn = mRspBank.cid)
                                    )
                                } else {
                                    //提交对账单

                                    viewModel?.confirmStatementSubmit(
                                            ReqConfirmStatementPaymentSubmit(
                                                    statementIdStr = statementIdStr,
                                                    pwd = Md5Util.mmd5(pwd),
                                                    payOrderSn = mRspBank.cid))
                                }
                            }
                        }).show(rl_select_bank)
                    }
                }
            }
            // The flag is set before the request, so the response opens SelectBankDialog instead
            // of auto-selecting.
            R.id.rl_select_bank -> {
                showBankDialog = true
                viewModel?.getBankData()
            }
            else -> {
            }
        }
    }

    // Callback from SelectBankDialog. The picked card replaces mRspBank and is what the next
    // commit sends.
    override fun onClickSubmitListener(data: RspBankList) {
        mRspBank = data
        showBankData(mRspBank)
    }

    /**
     * 显示 选中的银行
     */
    private fun showBankData(rspBank: RspBankList) {
        // The type icon shows only when isSelf equals "0".
        if (TextUtils.equals("0", rspBank.isSelf)) {
            iv_bank_type.visibility = View.VISIBLE
        } else {
            iv_bank_type.visibility = View.GONE
        }

        tv_bank_chanle.text = rspBank.bankName

        //显示卡号后四位
        val bankCardNo = rspBank.bankCardNo
        // Shows the last four digits followed by cardType. For example, "6222001234567890" gives
        // "尾号7890" plus the card type. A card number of four or fewer characters leaves
        // tv_bank_detail with its previous text.
        if (TextUtils.isEmpty(bankCardNo).not()) {
            if (bankCardNo.length > 4) {
                val allBankCardNo = bankCardNo.substring(bankCardNo.length - 4)
                tv_bank_detail.text = "尾号${allBankCardNo}${rspBank.cardType}"
            }
        }

        // An empty logo skips loading, so the previous card's logo image stays in place.
        if (TextUtils.isEmpty(rspBank.logo).not()) {
            ImgUtil.loadViewUrl(iv_bank_logo, HttpURLConfig.getUrlImage(rspBank.logo))
        }
    }

    /**
     * 安全密码错误
     */
    @LiveDataMatch
    fun onPwdError(msg: String?) {
        // "重试" only closes the dialog, so the user can commit again. "忘记密码" opens
        // WisdomCheckMobileActivity with the argument "2".
        showDialog(
                DialogBuilder().setMessage(msg).setTitle("提示")
                        .setOKTextListener("重试", object : DialogBuilder.DialogInterface.OnClickListener {
                            override fun onClick(di: DialogBuilder.DialogInterface?, i: Int) {
                                di?.dismiss()
                            }
                        })
                        .setCancelTextListener("忘记密码", object : DialogBuilder.DialogInterface.OnClickListener {
                            override fun onClick(di: DialogBuilder.DialogInterface?, i: Int) {
                                di?.dismiss()
                                WisdomCheckMobileActivity.startContentUI(this@WisdomReconciliationCashActivity, "2")
                            }
                        })
        )
    }

    /**
     * 查询今日剩余对账提现次数
     */
    @LiveDataMatch
    fun onQueryCashCountSuccess(count: RspQueryStatementCount) {
        // restCount is coloured over its full length and wrapped in the prefix and the "次" suffix.
        // The view becomes visible only after this result arrives.
        val builder = SpannableStringBuilder()
        val spannableString_one = SpannableString("今日剩余对账次数为：")

        val restCount = count.restCount
        val spannableString_two = SpannableString(restCount)
        spannableString_two.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff602e")),
                0,
                restCount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableString_three = SpannableString("次")
        builder.append(spannableString_one).append(spannableString_two).append(spannableString_three)
        tv_cash_count.text = builder
        tv_cash_count.isVisible = true
    }


    // Extra keys shared by jumpUi, which writes them, and the lazy fields, which read them.
    companion object {

        //参数 流水号id
        private const val STATEMENT_ID_STR = "statement_id_str"

        //参数 打包Id
        private const val STATEMENT_PACK_ID = "statement_pack_id"

        //参数 是否重新提交
        private const val STATEMENT_RE_UP_COMMIT = "statement_re_up_commit"

        //参数 失败备注
        private const val STATEMENT_RE_MARK = "statementRemark"

        @JvmStatic
        fun jumpUi(fragment: Fragment?, statementIdStr: String = "", packId: String = "", reUpCommit: Boolean = false, statementRemark: String = "") {
            // Returns silently when the fragment or its context is null. Otherwise all four extras
            // are always written, empty strings and false included.
            if (fragment?.context == null) return
            val intent = Intent(fragment?.context, WisdomReconciliationCashActivity::class.java)

            intent.putExtra(STATEMENT_ID_STR, statementIdStr)
            intent.putExtra(STATEMENT_PACK_ID, packId)
            intent.putExtra(STATEMENT_RE_UP_COMMIT, reUpCommit)
            intent.putExtra(STATEMENT_RE_MARK, statementRemark)
            fragment?.context?.startActivity(intent)
        }


    }


}
