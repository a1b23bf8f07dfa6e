/*
 * Collects a relative's name, ID number, bank card and bank, checks them and the agreement box,
 * and sends a ReqAddRelationBank through WisdomAddPersonBankModle.addRelativeBank. When opened
 * with isApply, queryRelative prefills the fields through onQueryRelativeSuccess. The
 * @LiveDataMatch methods handle the outcomes: success closes, a captcha request opens
 * ImageCodeDialog and resends the same request, and an error shows a dialog.
 */
package com.zalravo.plugin.wisdom.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.ImageCodeDialog
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.bank.req.ReqAddRelationBank
import com.zalravo.plugin.wisdom.bank.req.RspQueryRelativeParent
import com.zalravo.plugin.wisdom.modle.bank.WisdomAddPersonBankModle

/**
 * 添加亲人银行卡申请: the relative's name, ID card and bank card go to the server
 * (addRelativeBank); when it asks for a captcha the same request is sent again with the image
 * code. isApply: the user applied before, so the earlier card is shown to be corrected.
 */
class WisdomFamilyAddBankApplyActivity : WisdomBaseActivity<WisdomAddPersonBankModle>() {

    companion object {
        private const val IS_APPLY = "isApply"

        @JvmStatic
        fun startUI(context: Context, isApply: Boolean) {
            val intent = Intent(context, WisdomFamilyAddBankApplyActivity::class.java)
            intent.putExtra(IS_APPLY, isApply)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the logged-in user on each access; with no login it is an empty string, which is
     * still sent.
     */
    private val mobile: String
        get() = CommServer.getUserServer().login?.mobile ?: ""

    override fun getLayout(): Int = R.layout.wisdom_family_add_bank_apply_activity

    override fun bindView(bundle: Bundle?) {
        findViewById<AppToolber>(R.id.appToolber).setTitle("添加亲人银行卡")
        bindClickEvent(findViewById(R.id.tv_family_commit))
    }

    override fun initData() {
        // Only a repeat application prefills; a first one starts with empty fields.
        if (intent.getBooleanExtra(IS_APPLY, false)) {
            viewModel?.queryRelative()
        }
    }

    override fun onSingleClick(v: View) {
        val name = findViewById<EditText>(R.id.et_family_name).text.toString().trim()
        val idCard = findViewById<EditText>(R.id.et_family_id_card).text.toString().trim()
        // Every space is removed from the card number, so 6222 0000 1234 becomes 622200001234; the
        // other fields are only trimmed.
        val cardNumber = findViewById<EditText>(R.id.et_family_bank_number).text.toString().replace(" ", "")
        val bankName = findViewById<EditText>(R.id.et_family_bank_name).text.toString().trim()
        // Checks run in order and only the first failure is shown: with a name but no ID number
        // the toast asks for the ID number, and the agreement box is checked last.
        when {
            TextUtils.isEmpty(name) -> showToast("请输入亲人姓名")
            TextUtils.isEmpty(idCard) -> showToast("请输入亲人身份证号")
            TextUtils.isEmpty(cardNumber) -> showToast("请输入亲人银行卡号")
            TextUtils.isEmpty(bankName) -> showToast("请输入开户银行")
            !findViewById<CheckBox>(R.id.cb_family_agreement).isChecked -> showToast("请阅读并同意《信息采集授权协议》")
            else -> {
                val req = ReqAddRelationBank()
                req.bindName = name
                req.bindCard = idCard
                req.cardNumber = cardNumber
                req.bindBankName = bankName
                // The agreement flag is set to 1 here because an unchecked box never reaches this
                // branch.
                req.signAgreement = "1"
                req.mobile = mobile
                viewModel?.addRelativeBank(req)
            }
        }
    }

    @LiveDataMatch
    fun onQueryRelativeSuccess(data: RspQueryRelativeParent) {
        val dto = data.dto
        findViewById<EditText>(R.id.et_family_name).setText(dto.bindName)
        findViewById<EditText>(R.id.et_family_id_card).setText(dto.bindCard)
        // The stored bank number fills the card number field, so a resubmit sends it unless
        // edited.
        findViewById<EditText>(R.id.et_family_bank_number).setText(dto.bindBankNo)
        findViewById<EditText>(R.id.et_family_bank_name).setText(dto.bindBankName)
    }

    @LiveDataMatch
    fun onAddRelativeSuccess(msg: String?) {
        showToast(if (TextUtils.isEmpty(msg)) "提交成功" else msg)
        finish()
    }

    /**
     * The request that needed a captcha is reused: mobile and the entered code are set on it and
     * it is sent again, so a further captcha request repeats the dialog.
     */
    @LiveDataMatch
    fun onAddRelativeSendImg(data: ReqAddRelationBank) {
        ImageCodeDialog(this, mobile) { _, code ->
            data.mobile = mobile
            data.captcha = code
            viewModel?.addRelativeBank(data)
        }.show()
    }

    @LiveDataMatch
    fun onAddBankErrorV1(msg: String?) {
        val builder = DialogBuilder()
        builder.setTitle("温馨提示")
        builder.message = msg
        builder.isHideCancel = true
        builder.setOKTextColor("我知道了", R.color.color_5086fc)
        showDialog(builder)
    }
}
