/*
 * Reads the card id and name from the intent, shows the payment tip, and on commit sends the typed
 * amount as a ReqVerifyPaymentResult through WisdomCheckBankMoneyModel. A success result shows a
 * toast, posts RxAddBankSuccess with isSuccess true and closes; an error result shows a one-button
 * dialog and leaves the screen open for another try.
 */
package com.zalravo.plugin.wisdom.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.widget.AppToolber
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.bank.modle.WisdomCheckBankMoneyModel
import com.zalravo.plugin.wisdom.bank.req.ReqVerifyPaymentResult
import com.zalravo.plugin.wisdom.postdata.RxAddBankSuccess

/**
 * Small-sum check of a card (status 4): the platform paid a small amount to the card, the user
 * enters it and the server verifies it. Success binds the card (RxAddBankSuccess) and closes.
 */
class WisdomBankCheckMoneyActivity : WisdomBaseActivity<WisdomCheckBankMoneyModel>() {

    /**
     * Read once in bindView and reused for every submission.
     */
    private var cardId: String? = null
    private var realName: String? = null

    companion object {
        private const val CARD_ID = "cardId"
        private const val REAL_NAME = "realName"

        @JvmStatic
        fun start(context: Context, cardId: String?, realName: String?) {
            val intent = Intent(context, WisdomBankCheckMoneyActivity::class.java)
            intent.putExtra(CARD_ID, cardId)
            intent.putExtra(REAL_NAME, realName)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.wisdom_bank_check_money_activity

    override fun bindView(bundle: Bundle?) {
        cardId = intent.getStringExtra(CARD_ID)
        realName = intent.getStringExtra(REAL_NAME)
        findViewById<AppToolber>(R.id.appToolber).setTitle("打款验证")
        // A missing name leaves the parentheses empty rather than showing null.
        findViewById<TextView>(R.id.tv_check_money_tip).text =
            "平台已向（${realName ?: ""}）的银行卡打入一笔小额款项，请查询到账金额后填写"
        bindClickEvent(findViewById(R.id.tv_check_money_commit))
    }

    override fun initData() {
    }

    /**
     * Only the commit button is bound, so every click here is a submit.
     */
    override fun onSingleClick(v: android.view.View) {
        // The amount is sent as trimmed text with no number check, so 0.12 with a trailing space
        // goes as 0.12.
        val money = findViewById<EditText>(R.id.et_check_money).text.toString().trim()
        if (TextUtils.isEmpty(money)) {
            showToast("请输入打款金额")
            return
        }
        val req = ReqVerifyPaymentResult()
        req.validateAmt = money
        req.cardId = cardId
        req.realName = realName
        // With no view model the click does nothing.
        viewModel?.verifyPaymentResult(req)
    }

    @LiveDataMatch
    fun onAddBankSuccess(msg: String?) {
        // An empty server message falls back to 验证成功.
        showToast(if (TextUtils.isEmpty(msg)) "验证成功" else msg)
        val rxAddBankSuccess = RxAddBankSuccess()
        rxAddBankSuccess.isSuccess = true
        postEvent(rxAddBankSuccess)
        finish()
    }

    @LiveDataMatch
    fun onAddBankError(baseRsp: BaseRsp<ResultData>?) {
        val builder = DialogBuilder()
        builder.setTitle("温馨提示")
        // The dialog prefers data.resultMsg and falls back to the top-level msg: an empty
        // resultMsg with msg 金额错误 shows 金额错误.
        builder.message = if (TextUtils.isEmpty(baseRsp?.data?.resultMsg)) baseRsp?.msg else baseRsp?.data?.resultMsg
        builder.isHideCancel = true
        builder.setOKTextColor("我知道了", R.color.color_5086fc)
        showDialog(builder)
    }
}
