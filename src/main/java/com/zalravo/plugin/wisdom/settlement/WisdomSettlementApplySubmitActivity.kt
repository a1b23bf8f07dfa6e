/*
 * Drives the settlement application submit screen: it reads the prepared settlement JSON and two
 * strings from the launching intent, shows the total, and picks one of two modes by whether that
 * total is above zero. With a positive total the fund list is hidden and a receiving bank account
 * must be chosen, with a default taken from the loaded bank list. Otherwise the fund records are
 * shown in an editable list. Submitting first checks the card deposit state, may show a
 * reconciliation warning, then asks for a password and sends either the bank cid or the adapter's
 * rows. A successful submit posts an RxBus event and closes the screen.
 */
package com.zalravo.plugin.wisdom.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilSoftKeyboard
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.dealErrorMsg
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCheckBankCardDepositeStateSettle
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.settlement.adapter.WisdomSettlementApplySubmitAdapter
import com.zalravo.plugin.wisdom.settlement.model.WisdomSettlementApplyModel
import com.zalravo.plugin.wisdom.settlement.req.ReqConfirmSettleSubmit
import com.zalravo.plugin.wisdom.settlement.req.RspSettleApplyPreV1
import com.zalravo.plugin.wisdom.settlement.req.RxBusConfirmSettleSubmit
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.widget.InputPwdDialog
import com.zalravo.plugin.wisdom.widget.SelectBankDialog

import kotlinx.android.synthetic.main.wisdom_settlement_apply_submit_activity.*

import kotlin.math.abs

/**
 * 结算申请提交页面
 */
class WisdomSettlementApplySubmitActivity : BaseActivity<WisdomSettlementApplyModel>() {

    //结算数据
    private val settlementData: String? by lazy { intent.getStringExtra(SETTLEMENT_DATA) }
    /**
     * Passed unchanged as the first field of ReqConfirmSettleSubmit on each submit; this screen
     * never parses it.
     */
    private val settlementStr: String? by lazy { intent.getStringExtra(SETTLEMENT_STR) }
    private val busiSubsidiaryId: String? by lazy { intent.getStringExtra(BU_SI_SUBSIDIARY_ID) }

    /**
     * Parsed from settlementData in bindView; every read goes through safe calls, so a null here
     * makes the total count as 0.0.
     */
    private var mSettlementData: RspSettleApplyPreV1? = null

    override fun getLayout() = R.layout.wisdom_settlement_apply_submit_activity

    override fun bindView(savedInstanceState: Bundle?) {
        mSettlementData = Gson().fromJson(settlementData, RspSettleApplyPreV1::class.java)
        // A missing or non-numeric sumSelectMoney counts as 0.0, which selects the fund-list mode
        // below; isBigMoney repeats the same test at submit time.
        val sumSelectMoney = mSettlementData?.sumSelectMoney?.toDoubleOrNull() ?: 0.0
        bindClickEvent(clSelectCount)
        bindClickEvent(tvCommit)
        // Only the amount part is coloured: the span covers the whole ￥ string, from 0 to its
        // length, and that string is appended after the plain prompt.
        SpannableStringBuilder().apply {
            append("您本次发起结算申请总金额为： ")
            SpannableString("￥${mSettlementData?.sumSelectMoney}").let {
                it.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.comm_FF602E)),
                    0, it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(it)
            }
            tvSettlementMoney1.text = this
        }
        // For example "0" or "-20" gives the list mode and "20.5" gives the bank mode;
        // commitPayment chooses its request by the same split.
        if (sumSelectMoney > 0) {
            //总金额大于0时,隐藏资金流水列表,需选择收款账户
            viewTop.setBackgroundResource(R.drawable.base_ui_shape_ffffff_solid_7radius)
            ViewUtil.setVisible(recyclerView, false)
            ViewUtil.setVisible(viewLine, false)
            ViewUtil.setVisible(tvRemind, true)
            clSelectCount.isEnabled = true
            tvSelectCount.text = "请选择收款账户"
            tvBank.isEnabled = true
            ivArrow.isEnabled = true
        } else {
            //否则显示可编辑的资金流水列表
            viewTop.setBackgroundResource(R.drawable.base_ui_shape_ffffff_solid_7radius_top)
            ViewUtil.setVisible(recyclerView, true)
            ViewUtil.setVisible(viewLine, true)
            ViewUtil.setVisible(tvRemind, false)
            clSelectCount.isEnabled = false
            tvSelectCount.text = "请选择平台已收款资金流水进行结算："
            ViewUtil.setVisible(tvBank, false)
            ViewUtil.setVisible(ivArrow, false)
            tvBank.isEnabled = false
            ivArrow.isEnabled = false
            // Fills the adapter only in list mode; in bank mode the adapter stays empty and its
            // data is never sent.
            onWisdomSettlementApplySubmit()
        }

        // Refreshes the total line whenever the adapter's edit callback fires; the callback's
        // second argument is ignored.
        mAdapter.setEditMoneyBlock() { money, _ ->
            tvAllMoney.text =
                "资金使用金额合计\n¥${StringUtil.toDoubleRoundDownString(money.toString(), 2)}"
        }
        recyclerView.apply {
            adapter = mAdapter
            addItemDecoration(SpaceItemDecoration(10))
            layoutManager = LinearLayoutManager(this@WisdomSettlementApplySubmitActivity)
        }
    }

    override fun initData() {
        // Loads banks on start while showBankDialog is still false, so the result only preselects
        // an account instead of opening the picker.
        viewModel?.getBankData(this)
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tvCommit -> {
                UtilSoftKeyboard.hide(v)
                checkBankCardAndCommit()
            }
            R.id.clSelectCount -> {
                // Setting the flag before the request makes onQueryBankListSuccess open the picker
                // instead of preselecting. Nothing clears it, so any later bank result also opens
                // the picker.
                showBankDialog = true
                viewModel?.getBankData(this)
            }
        }
    }

    private var showBankDialog = false
    private val mAdapter = WisdomSettlementApplySubmitAdapter()
    /**
     * Holds the chosen receiving account. checkBankCardAndCommit and commitPayment read its cid,
     * and checks on that cid tell whether a bank has been picked.
     */
    private var mRspBank: RspBankList = RspBankList()

    /**结算总金额是否大于0*/
    private fun isBigMoney(): Boolean {
        val sumSelectMoney = mSettlementData?.sumSelectMoney?.toDoubleOrNull() ?: 0.0
        return sumSelectMoney > 0
    }

    private fun onWisdomSettlementApplySubmit() {
        mSettlementData?.receiptFundList?.apply {
            // This runs only when the total is zero or less. A single record gets the absolute
            // total as applyMoney, so a total of "-150.5" sets "150.5". With more records, nothing
            // is prefilled.
            if (this.size == 1) {
                for (preV1 in this) {
                    preV1.applyMoney =
                        abs(
                            mSettlementData?.sumSelectMoney?.toDoubleOrNull() ?: 0.0
                        ).toString()
                }
            }
        }
        mAdapter.setNewData(mSettlementData?.receiptFundList)
    }

    @LiveDataMatch
    fun onDealErrorMsg(msg: String?) {
        val s = dealErrorMsg(msg)
        showDialog(DialogBuilder().setTitle("提示")
            .setHideCancel(true)
            .setOKTextColor("知道了", R.color.color_5086fc)
            .setMessage(s)
            .setViewListener { dialog, _ ->
                dialog.dismiss()
                // After the user acknowledges the error, openLineServerHaveParams is called with
                // this activity; the call is skipped when getPluginServer returns null.
                AMainServer.getPluginServer()?.openLineServerHaveParams(this)
            })
    }

    @LiveDataMatch
    fun onQueryBankListSuccess(data: PageList<RspBankList>) {
        val rootArray = data.rootArray
        if (showBankDialog) {
            val dialog = SelectBankDialog(this, rootArray) {
                if (it != null) {
                    mRspBank = it
                    showBankData(mRspBank)
                }
            }
            dialog.show(tvBank)
        } else {
            if (rootArray.size > 0) {
                for (bank in rootArray) {
                    // Each bank flagged isDefault "1" replaces the previous pick, so with several
                    // defaults the last one wins.
                    if (TextUtils.equals(bank.isDefault, "1")) {
                        mRspBank = bank
                        showBankData(mRspBank)
                    }
                }
                // If no default was found, falls back to the first bank; an empty list leaves
                // mRspBank untouched.
                if (TextUtils.isEmpty(mRspBank.cid)) {
                    mRspBank = rootArray[0]
                    showBankData(mRspBank)
                }
            }
        }
    }

    private fun showBankData(rspBank: RspBankList) {
        val bankCardNo = rspBank.bankCardNo
        // Shows the bank name with the last four digits, so card "6222001234" shows as
        // "name(尾号1234)". Card numbers of four characters or fewer leave tvBank unchanged.
        if (!TextUtils.isEmpty(bankCardNo) && bankCardNo.length > 4)
            tvBank.text =
                "${rspBank.bankName}(尾号${bankCardNo.substring(bankCardNo.length - 4)})"
    }

    @LiveDataMatch
    fun onConfirmSettleSubmitSuccess(msg: String) {
        showDialog(DialogBuilder().apply {
            setTitle("提示")
            setMessage(msg)
            setHideCancel(true)
            setOKTextListener("确定") { dialog, _ ->
                dialog.dismiss()
                // Notifies listeners through RxBus with true, then closes this screen.
                RxBusEventManager.postEvent(RxBusConfirmSettleSubmit(true))
                finish()
            }
        })
    }

    /**
     * 检查银行卡是否出现异常,然后决定是否进行支付
     * */
    private fun checkBankCardAndCommit() {
        // In bank mode a chosen cid is required. List mode skips this check and goes on to the
        // card check with whatever cid mRspBank holds.
        if (isBigMoney() && TextUtils.isEmpty(mRspBank.cid)) {
            showDialogToast("请选择收款账户")
            return
        }
        viewModel?.checkBankCardDepositeState(ReqCheckBankCardDepositeStateSettle(mRspBank.cid)) {
            // The result is handled on the main thread because it shows dialogs and toasts.
            runOnUiThread {
                when {
                    it == null -> {
                        showDialogToast(null)
                    }
                    // A successful check with a null or empty failRecord goes straight to the
                    // password step; a non-empty record is shown first.
                    it.success() -> {
                        val failRecord = it.failRecord ?: ""
                        if (failRecord.isEmpty()) {
                            commitPayment()
                        } else {
                            showBankCardFailRecordDialog(failRecord)
                        }
                    }
                    else -> {
                        showDialogToast(it.resultMsg)
                    }
                }
            }
        }
    }

    /**显示银行卡异常记录*/
    private fun showBankCardFailRecordDialog(failRecord: String) {
        showDialog(DialogBuilder().apply {
            setTitle("对账转出提醒")
            setMessage(failRecord)
            setCancelText("确认")
            setCancelable(false)
            // Here the cancel button, labelled 确认, is the one that continues to payment. The OK
            // button, 去查看, only opens the bank list and does not submit.
            setCancelListener { dialog, _ ->
                dialog.dismiss()
                commitPayment()
            }
            setOKText("去查看")
            setOkListener { dialog, _ ->
                dialog.dismiss()
                WisdomBankListActivity.startContentUI(this@WisdomSettlementApplySubmitActivity)
            }
        })
    }

    /**提交支付*/
    private fun commitPayment() {
        // The entered password is hashed with Md5Util.mmd5 before it goes into the request; the
        // trailing callback ignores its three arguments.
        InputPwdDialog(this) {
            // Bank mode sends the chosen cid and no fund rows; list mode sends no cid and the
            // adapter's current rows.
            if (isBigMoney()) {
                viewModel?.confirmSettleSubmit(
                    ReqConfirmSettleSubmit(
                        settlementStr, mRspBank.cid, Md5Util.mmd5(it),
                        busiSubsidiaryId, null
                    ), this
                ) { _, _, _ -> }
            } else {
                viewModel?.confirmSettleSubmit(
                    ReqConfirmSettleSubmit(
                        settlementStr, null, Md5Util.mmd5(it),
                        busiSubsidiaryId, mAdapter.data
                    ), this
                ) { _, _, _ -> }
            }
        }.show(tvCommit)
    }

    companion object {
        const val SETTLEMENT_DATA = "settlementData"
        const val SETTLEMENT_STR = "settlementStr"
        const val BU_SI_SUBSIDIARY_ID = "busiSubsidiaryId"

        /**
         * Starts this screen with the three extras that the lazy properties read; a null context
         * does nothing.
         */
        @JvmStatic
        fun jumpPage(
            context: Context?, settlementData: String, settlementStr: String,
            busiSubsidiaryId: String,
        ) {
            context?.startActivity(Intent(
                context, WisdomSettlementApplySubmitActivity::class.java
            ).apply {
                putExtra(SETTLEMENT_DATA, settlementData)
                putExtra(SETTLEMENT_STR, settlementStr)
                putExtra(BU_SI_SUBSIDIARY_ID, busiSubsidiaryId)
            })
        }
    }

}
