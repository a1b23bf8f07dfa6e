/*
 * Runs the screen for binding a corporate bank card. On create it asks the view model for user
 * info, OCR credentials and the existing bound cards; the results come back through the methods
 * marked for live-data matching and fill the company name, mobile, OCR fields and the bind tip.
 * The user enters or scans a card number and picks the opening bank, which is stored in mRspData.
 * The add button checks the form, then submits through viewModel.addBank. Later callbacks handle
 * success, errors, a captcha retry, and an event that closes the page.
 */
package com.zalravo.plugin.wisdom.bank

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.tencent.cloud.huiyansdkocr.net.EXBankCardResult
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.EAgreement
import com.zalravo.comm.data.entity.EUser
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.AgreementView
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.ImageCodeDialog
import com.zalravo.livecard.BankScanManager
import com.zalravo.livecard.OrcInfo
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bank.view.QueryAffiliatBankDialog
import com.zalravo.plugin.wisdom.home.view.WisdomBankSpaceEditText
import com.zalravo.plugin.wisdom.modle.bank.WisdomAddPublicBankModle
import com.zalravo.plugin.wisdom.postdata.RxAddBankSuccess
import com.zalravo.plugin.wisdom.req.bank.ReqAddPersonBank
import com.zalravo.plugin.wisdom.req.bank.RspAddBank
import com.zalravo.plugin.wisdom.rsp.bank.RspAddPublicBankChanleList
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.widget.SelectBankChanleDialog
import kotlin.jvm.JvmStatic

/**
 * 添加公户
 * */
class WisdomAddPublicBankActivity : AbstractLifecycleActivity<WisdomAddPublicBankModle>(), View.OnClickListener {

    /**
     * Entry point that other screens use; it adds no extras, so all data is loaded by the screen
     * itself.
     */
    companion object {
        @JvmStatic
        fun startContentUI(context: Context) {
            context.startActivity(Intent(context, WisdomAddPublicBankActivity::class.java))
        }
    }

    /**
     * OCR credentials; they stay null until onOrcInfoSuccess stores what getOrcInfo returns, and
     * are passed as they are to the card scanner.
     */
    private var ocrOrderNo: String? = null
    private var ocrSign: String? = null
    private var ocrNonce: String? = null
    private var ocrUserId: String? = null

    private val tvCompanyName by lazy { findViewById<TextView>(R.id.tv_company_name) }
    private val etBankNumber by lazy { findViewById<WisdomBankSpaceEditText>(R.id.et_bank_number) }
    private val tvBankChanle by lazy { findViewById<TextView>(R.id.tv_bank_chanle) }
    private val tvAddBank by lazy { findViewById<TextView>(R.id.tv_add_bank) }
    private val llSelectBankChanle by lazy { findViewById<LinearLayout>(R.id.ll_select_bank_chanle) }
    /**
     * Holds the chosen opening bank; its bankno goes into the add request, set either by replacing
     * the whole object from the channel dialog or by writing bankno from the affiliated-bank
     * dialog.
     */
    private var mRspData: RspAddPublicBankChanleList = RspAddPublicBankChanleList()
    private val ivBank by lazy { findViewById<ImageView>(R.id.ivBank) }
    private val ivDelete by lazy { findViewById<ImageView>(R.id.iv_delete) }
    private val llBindBankTip by lazy { findViewById<LinearLayout>(R.id.ll_bind_bank_tip) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before anything touches the lazy view fields, because the first
        // access runs findViewById.
        setContentView(R.layout.wisdom_add_public_bank_activity)
        ViewUtil.setVisible(llBindBankTip, false)//默认不显示绑卡提示
        initListener()
        initData()
    }

    private fun initData() {
        // These three requests answer asynchronously through onQueryUserSuccess, onOrcInfoSuccess
        // and onQueryBindBankListSuccess, so the form is not ready right after this returns.
        viewModel?.getUserInfo()
        viewModel?.getOrcInfo()
        viewModel?.queryBindBankList()
        findViewById<AgreementView>(R.id.agreementView)
            .queryAgreement(viewModel, EAgreement.newEAgreement("4"), true) { list ->
                list.clear()
                val agreement = EAgreement()
                agreement.setSupportFlag("4")
                agreement.setHookShow(true)
                agreement.setContentDesc("信息采集授权协议")
                agreement.setUrl(HttpURLConfig.getWebUrl() + "form_h5/documents/commonTreaty/commonTreaty.html?contentId=1382602005037450238")
                list.add(agreement)
            }
    }

    private fun initListener() {
        // Starts with the length warning hidden and the normal input border, so the screen does
        // not open in an error state.
        setBankNumWarningState(false)
        tvAddBank.setOnClickListener(this)
        llSelectBankChanle.setOnClickListener(this)
        ivBank.setOnClickListener(this)
        ivDelete.setOnClickListener(this)
        etBankNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateDeleteIconVisible()
            }
        })
        // Runs once so the delete icon fits any text already in the field before the user types.
        updateDeleteIconVisible()
    }

    /** 有输入（去空格后非空）显示删除图标，否则隐藏 */
    private fun updateDeleteIconVisible() {
        // Spaces are removed before the check, so "6222 " counts as input but "   " does not.
        val str = etBankNumber.text?.toString()?.replace(" ", "")?.trim().orEmpty()
        ViewUtil.setVisible(ivDelete, str.isNotEmpty())
    }

    /** 删除输入框内容的最后一位（退格删一位） */
    private fun deleteOneBankDigit() {
        val raw = etBankNumber.text?.toString()?.replace(" ", "").orEmpty()
        if (raw.isEmpty()) return
        // Works on the text with spaces removed, so "6222 0201" becomes "6222020" and is written
        // back without spaces.
        val newText = raw.dropLast(1)
        etBankNumber.setText(newText)
        // Moves the cursor to the end, since setText would otherwise leave it at the start.
        etBankNumber.setSelection(etBankNumber.text?.length ?: 0)
        updateDeleteIconVisible()
    }

    /**
     * 查询签约通道
     */
    @LiveDataMatch
    fun onQueryCardBankSuccess(data: PageList<RspAddPublicBankChanleList>?) {
        // A null page means there is nothing to show, so no dialog opens.
        if (data == null) return
        val rootArray: MutableList<RspAddPublicBankChanleList>? = data.rootArray
        SelectBankChanleDialog(this, rootArray) { rspAddPublicBankChanleList: RspAddPublicBankChanleList ->
            mRspData = rspAddPublicBankChanleList
            tvBankChanle.text = mRspData.bankName
        }.show(llSelectBankChanle)
    }

    /**
     * 查询绑卡列表：有绑卡不显示，无绑卡显示
     */
    @LiveDataMatch
    fun onQueryBindBankListSuccess(data: PageList<RspBankList>?) {
        val list: MutableList<RspBankList>? = data?.rootArray
        // The tip about binding a card shows only when the user has no bound cards, whether the
        // list is null or empty.
        ViewUtil.setVisible(llBindBankTip, list == null || list.isEmpty())
    }

    /**
     * 添加公户银行卡成功
     */
    @LiveDataMatch
    fun onAddBankSuccess(data: RspAddBank?) {
        // The number is taken as shown in the field, trimmed at the ends but with any inner spaces
        // kept, and it goes to the amount check screen with the new cardId and the company name.
        val bankNo = "${etBankNumber.text}".trim()
        val cardId = data?.cardId.orEmpty()
        val bankName = tvCompanyName.text.toString().trim()
        MoneyCheckDialogActivity.startContentUI(this, bankNo, cardId, bankName)
    }

    /**
     * 绑卡弹窗页面绑卡成功回调
     */
    @RxBusEvent(from = "绑卡弹窗页面")
    fun onRxAddBankSuccess(data: RxAddBankSuccess) {
        // Only a successful bind closes this page; a failed event leaves the form open.
        if (data.isSuccess) {
            finish()
        }
    }

    /**
     * 添加公户银行卡失败
     * resultCode = 0001 时跳转审核结果页，通知绑卡成功并关闭当前页；否则弹窗提示
     */
    @LiveDataMatch
    fun onAddBankError(baseRsp: BaseRsp<ResultData>?) {
        val resultCode = baseRsp?.data?.resultCode
        // For resultCode "0001" the bind-success event is posted so that listeners react, and then
        // this page closes after the result screen opens.
        if (TextUtils.equals("0001", resultCode)) {
            WisdomBankCheckFailedActivity.start(this)
            val rxAddBankSuccess = RxAddBankSuccess()
            rxAddBankSuccess.isSuccess = true
            RxBusEventManager.postEvent(rxAddBankSuccess)
            finish()
        } else {
            // Any other error shows the server message in a dialog with a single button that only
            // dismisses it.
            DialogBuilder().apply {
                message = baseRsp?.msg
                isHideCancel = true
                setTitle("温馨提示")
                setOKTextColor("我知道了", R.color.color_5086fc)
                setOkListener { di, index ->
                    di.dismiss()
                }
            }.run { showDialog(this) }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_bank -> {
                // Checks run in order: company name, card number, number length, opening bank,
                // agreement. The first one that fails stops the submit.
                val realName = tvCompanyName.text.toString().trim()
                if (TextUtils.isEmpty(realName)) {
                    showDialogToast("未获取到公司名称!")
                    return
                }
                val bankNumber = "${etBankNumber.text}".trim().replace(" ", "")
                if (TextUtils.isEmpty(bankNumber)) {
                    showDialogToast("请输入银行卡号码!")
                    return
                }
                // Length is counted with spaces removed: a 7-digit number shows the red warning,
                // and 8 to 25 digits pass.
                if (bankNumber.length < 8 || bankNumber.length > 25) {
                    setBankNumWarningState(true)
                    return
                }
                // Clears a warning left from an earlier failed try, once the length is valid.
                setBankNumWarningState(false)
                val bankName = tvBankChanle.text.toString().trim()
                if (TextUtils.isEmpty(bankName)) {
                    showDialogToast("未获取到银行卡开户行!")
                    return
                }
                // 协议勾选检测
                if (!findViewById<AgreementView>(R.id.agreementView).checkBox.isChecked) {
                    showDialogToast("请阅读并勾选协议!")
                    return
                }
                val bean = ReqAddPersonBank()
                bean.realName = realName
                bean.cardNumber = bankNumber.replace(" ", "")
                bean.bankno = mRspData.bankno
                // The card is not set as default, and the type marks this as a corporate card
                // request.
                bean.isDefault = "0"
                bean.addCardType = "3" //添加公户卡
                viewModel?.addBank(bean)
            }

            R.id.ll_select_bank_chanle -> {
                // The dialog returns the bank name and number, and only bankno is changed on the
                // mRspData already held.
                QueryAffiliatBankDialog(this, viewModel) { dialog, bankName, bankNo ->
                    dialog.dismiss()
                    tvBankChanle.text = bankName
                    mRspData.bankno = bankNo
                }.show()
            }
            R.id.iv_delete -> {
                deleteOneBankDigit()
            }
            R.id.ivBank -> {
                // The scanner uses the OCR credentials stored earlier; a scanned number replaces
                // the field text, and a failed scan is ignored.
                BankScanManager()
                    .setNonce(ocrNonce)
                    .setOrderNo(ocrOrderNo)
                    .setSign(ocrSign)
                    .setUserId(ocrUserId)
                    .startOcrDemo(this, object : BankScanManager.BankOcrListener {
                        override fun onLoginSuccess(result: EXBankCardResult) {
                            etBankNumber.setText(result.bankcardNo)
                            updateDeleteIconVisible()
                        }

                        override fun onLoginFailed(errorCode: String, errorMsg: String) {

                        }
                    })
            }
            else -> Unit
        }
    }

    /** 显示或隐藏银行卡号长度警告，并切换输入框描边 */
    private fun setBankNumWarningState(showWarning: Boolean) {
        // Shows or hides the length warning and switches the border between red and normal, so
        // both always change together.
        findViewById<TextView>(R.id.bankNumWarning).visibility = if (showWarning) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_bank_number)?.setBackgroundResource(
            if (showWarning) R.drawable.file_input_red_stroke_circle else R.drawable.file_f1f1f1_input_circle
        )
    }


    @LiveDataMatch(tag = "ocr解析")
    fun onOrcInfoSuccess(orcInfo: OrcInfo) {
        // Stores the credentials that the scan button passes to BankScanManager.
        ocrOrderNo = orcInfo.orderNo
        ocrSign = orcInfo.sign
        ocrNonce = orcInfo.nonceStr
        ocrUserId = orcInfo.userId
    }

    @LiveDataMatch
    fun onSendImg(data: ReqAddPersonBank) {
        // 输入图形验证码后重新提交
        val dialog = ImageCodeDialog(this, mobiles) { _, v ->
            data.mobile = mobiles
            data.captcha = v
            viewModel?.addBank(data)
        }
        dialog.show()
    }

    @LiveDataMatch
    fun onQueryUserSuccess(user: EUser) {
        // Uses the business licence name for the company, or the member name when that is empty.
        tvCompanyName.text = if (TextUtils.isEmpty(user.businessLicenseName)) user.memberName else user.businessLicenseName
        mobiles = user.mobile

    }

    /**
     * The user's mobile, set in onQueryUserSuccess and used for the captcha dialog and the
     * resubmitted request.
     */
    private var mobiles = ""

    @LiveDataMatch
    fun onAddBankErrorV1(msg: String) {
        // This error dialog lets the user close it or choose "go view", which opens the bank card
        // list.
        DialogBuilder()
            .setMessage(msg)
            .setTitle("温馨提示")
            .setCancelable(true)
            .setCancelTextColor("我知道了", R.color.color_666666)
            .setOKTextColor("去查看", R.color.color_5086fc)
            .setOkListener { di, index ->
                di?.dismiss()
                WisdomBankListActivity.startContentUI(this)
            }
            .run { showDialog(this) }
    }
}
