/*
 * Drives a screen where the signed-in user binds a bank card in their own name. The name, ID
 * number and phone come from the view model's user query and cannot be edited. The card number is
 * typed or scanned, and a debounced lookup either fills in the issuing bank or lets the user pick
 * one by hand. The add button runs local checks, then a server card check, then the add request,
 * with an image-code dialog when the view model asks for one. The full ID number is shown only
 * after a face-verification round trip, and the methods marked @LiveDataMatch handle view-model
 * results rather than being called from inside this class.
 */
package com.zalravo.plugin.wisdom.bank

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.rx.ui.UtilRxView
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkocr.net.EXBankCardResult
import com.zalravo.certificate.Utils
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.certificate.pickverification.req.ReqFaceRecognition
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.EAgreement
import com.zalravo.comm.data.entity.EUser
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.ui.AgreementView
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.ImageCodeDialog
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.livecard.BankScanManager
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.FaceVerifyManager
import com.zalravo.livecard.OrcInfo
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bank.req.ReqAddRelationBank
import com.zalravo.plugin.wisdom.bank.req.ReqCheckBankCardNumber
import com.zalravo.plugin.wisdom.bank.req.RspQueryRelativeParent
import com.zalravo.plugin.wisdom.bank.view.QueryAffiliatBankDialog
import com.zalravo.plugin.wisdom.home.FaceRecognitionActivity
import com.zalravo.plugin.wisdom.home.view.WisdomBankSpaceEditText
import com.zalravo.plugin.wisdom.modle.bank.WisdomAddPersonBankModle
import com.zalravo.plugin.wisdom.req.bank.ReqAddPersonBank
import com.zalravo.plugin.wisdom.req.bank.ReqQueryBankChanle
import com.zalravo.plugin.wisdom.req.bank.RspAddBank
import com.zalravo.plugin.wisdom.rsp.bank.RspAddPersonBankChanle
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.util.WisdomUtils
import java.util.Date

/**
 * 添加银行卡
 */
class WisdomAddPersonBankActivity : AbstractLifecycleActivity<WisdomAddPersonBankModle>(), View.OnClickListener {

    /**
     * False means the ID field shows the masked number. It becomes true only in
     * faceRecognitionSuccess, and a second tap on the eye icon or a fresh user load sets it back
     * to false.
     */
    private var isIdCardVisible = false
    /**
     * Parameters for the bank-card scanner. They are filled by onOrcInfoSuccess and stay null
     * until that result arrives, and the scanner is started with whatever they hold at tap time.
     */
    private var ocrNonce: String? = null
    private var ocrOrderNo: String? = null
    private var ocrSign: String? = null
    private var ocrUserId: String? = null

    private val tvUserName by lazy {
        findViewById<EditText>(R.id.tv_user_name)
    }
    private val etBankNumber by lazy {
        findViewById<WisdomBankSpaceEditText>(R.id.et_bank_number)
    }
    private val tvIdCard by lazy {
        findViewById<EditText>(R.id.tv_id_card)
    }

    private val tvBankChanle by lazy {
        findViewById<TextView>(R.id.tv_bank_chanle)
    }
    private val tvAddBank by lazy {
        findViewById<TextView>(R.id.tv_add_bank)
    }
    /**
     * Id of the issuing bank, from either a successful lookup or the manual bank dialog. Every
     * edit of the card number and every lookup error clears it, and addSelfBank sends it with the
     * add request.
     */
    private var bankno = ""
    private val ivBank by lazy {
        findViewById<ImageView>(R.id.ivBank)
    }
    private val llBindBankTip by lazy {
        findViewById<LinearLayout>(R.id.ll_bind_bank_tip)
    }
    private val llSelectBankChanle by lazy {
        findViewById<LinearLayout>(R.id.ll_select_bank_chanle)
    }

    /**
     * The unmasked ID number from the user query. It is the source for the display and for both
     * the card check and the add request, and while it is empty the eye icon and
     * checkBankCardNumber stop with a message.
     */
    private var idCardNo = ""
    /**
     * Phone number from the user query. It is copied into the request together with the captcha
     * whenever an image-code dialog is confirmed.
     */
    private var mobiles = ""
    /**
     * Face-verification parameters stored by onAuthSuccess and handed to the verify manager.
     * orderNo also keys the ReqFaceRecognition sent afterwards.
     */
    private var nonce = ""
    private var userId = ""
    private var sign = ""
    private var faceId = ""
    var orderNo = ""
    companion object {
        /**
         * Request code for the face-failure screen. onActivityResult restarts the face flow only
         * when that screen returns RESULT_OK under this code.
         */
        private const val REQUEST_PICKFAILED_CODE = 2
        /**
         * Launches this screen from any context, passing the caller's flag string as the "flag"
         * extra.
         */
        fun startContentUI(context: Context, flag: String) {
            val intent = Intent(context, WisdomAddPersonBankActivity::class.java)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wisdom_add_person_bank_activity)
        // Both rows start hidden. The bind tip appears only when the bound-card query returns
        // nothing, and the bank row appears only once a lookup has answered or an invalid number
        // was entered.
        ViewUtil.setVisible(llBindBankTip, false)
        ViewUtil.setVisible(llSelectBankChanle,false)
        // initView runs before initData, so the ID field already shows its masked empty state
        // before any query result arrives.
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        // Name and ID come from the account, so both fields are locked against typing and focus.
        tvUserName.setEnabled(false)
        tvIdCard.setEnabled(false)
        tvIdCard.setFocusable(false)
        tvUserName.setFocusable(false)
        viewModel?.getUserInfo()
        viewModel?.getOrcInfo()
        // All three queries are sent independently, and their results arrive in
        // onQueryUserSuccess, onOrcInfoSuccess and onQueryBindBankListSuccess in whatever order
        // they complete.
        viewModel?.queryBindBankList()


        // The callback empties the list that queryAgreement prepared and puts in exactly one
        // agreement entry with the hook shown, so only that one agreement is offered for the
        // checkbox.
        findViewById<AgreementView>(R.id.agreementView).queryAgreement(viewModel, EAgreement.newEAgreement("4"), true) { dataList ->
            dataList.clear()
            val agreement =EAgreement().apply {
                supportFlag = "4"
                isHookShow = true
                contentDesc = "信息采集授权协议"
                url = "${HttpURLConfig.getWebUrl()}/form_h5/documents/commonTreaty/commonTreaty.html?contentId=1382602005037450238"
            }
            dataList.add(agreement)
        }
    }

    private fun initListener() {
        ivBank.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_id_card_see).setOnClickListener(this)
        // A changed number drops the bank found for the previous one until the lookup answers.
        etBankNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                tvBankChanle.setText("")
                bankno = ""
            }
        })
        // The lookup fires only after typing pauses for 800 ms. Spaces are stripped first, so
        // "1234 5678" is validated as "12345678". A valid number enables the add button and sends
        // a lookup with clickAdd false, which means errors come back as a toast and a success does
        // not go on to the card check. An invalid number clears the bank name and hides the row
        // but leaves the add button's enabled state as it was.
        UtilRxView.afterTextChangeEvents(etBankNumber, 800) {
            val replace = etBankNumber.getText().toString().replace(" ", "")
            val checkBankCard = WisdomUtils.checkBankCard(replace)
            if (!TextUtils.isEmpty(replace) && checkBankCard) {
                tvAddBank.setEnabled(true)
                val chanle = ReqQueryBankChanle().apply {
                    bankCardNumber = replace
                }
                viewModel?.queryCardBank(chanle, false)
            }else{
                tvBankChanle.setText("")
                ViewUtil.setVisible(llSelectBankChanle, false)
            }
        }
    }
    private fun initView() {
        tvAddBank.setOnClickListener(this)
        tvBankChanle.setOnClickListener(this)
        updateIdCardDisplay()
    }

    /**
     * True when the last lookup named the bank. While it is true, taps on the bank field are
     * ignored, and false opens the manual selection dialog instead. It starts true, so the field
     * does not open the dialog before any lookup.
     */
    private var isIdentifyBank = true

    @LiveDataMatch
    fun onQueryBindBankListSuccess(data: PageList<RspBankList>?) {
        val rspBankList = data?.getRootArray()
        // The tip is shown only when the user has no bound cards, whether the page is null or its
        // list is empty.
        ViewUtil.setVisible(llBindBankTip, rspBankList == null || rspBankList.isEmpty())
    }

    @LiveDataMatch
    fun onQueryCardBankSuccess(data: RspAddPersonBankChanle, clickAdd: Boolean) {
        ViewUtil.setVisible(llSelectBankChanle, true)
        if (!TextUtils.isEmpty(data.bankSimpleName)) {
            findViewById<TextView>(R.id.tv_bank_chanle).text = data.bankSimpleName
            findViewById<TextView>(R.id.tv_bank_chanle).setHint("请先输入银行卡号")
            findViewById<ImageView>(R.id.iv_arrow).setVisibility(View.GONE)
            isIdentifyBank = true
            bankno = data.bankid
            if (clickAdd) checkBankCardNumber()
        } else {
            isIdentifyBank = false
            findViewById<TextView>(R.id.tv_bank_chanle).setText("")
            findViewById<TextView>(R.id.tv_bank_chanle).setHint("请选择归属银行")
            findViewById<ImageView>(R.id.iv_arrow).setVisibility(View.VISIBLE)
        }
    }

    @LiveDataMatch
    fun onQueryCardBankError(msg: String, clickAdd: Boolean) {
        ViewUtil.setVisible(llSelectBankChanle, true)
        bankno = ""
        tvBankChanle.setText("")
        isIdentifyBank = false
        tvBankChanle.setHint("请选择归属银行")
        findViewById<ImageView>(R.id.iv_arrow).setVisibility(View.VISIBLE)
        if (clickAdd) {
            val builder = DialogBuilder()
            builder.setTitle("提示")
            builder.setMessage(msg)
            builder.setHideCancel(true)
            builder.setOKText("我知道了")
            builder.setGravity(Gravity.LEFT)
            builder.setOkListener { dialog, _ -> dialog.dismiss() }
            showDialog(builder)
        } else {
            showToast(msg)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_add_bank) {
            // The agreement checkbox is tested before anything else. Because checkBankCardNumber
            // tests it again, the same rule also holds when the add flow resumes from a lookup
            // result.
            if (!findViewById<AgreementView>(R.id.agreementView).checkBox.isChecked()) {
                showDialogToast("请阅读并勾选协议!")
                return
            }
            // With no bank name yet, the tap sends a lookup with clickAdd true, so a named bank
            // carries on into checkBankCardNumber through onQueryCardBankSuccess. Otherwise the
            // check starts at once.
            val name = tvBankChanle.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                val replace = etBankNumber.getText().toString().replace(" ", "")
                val chanle = ReqQueryBankChanle().apply {
                    bankCardNumber = replace
                }
                viewModel.queryCardBank(chanle, true)
            } else {
                checkBankCardNumber()
            }
        } else if (v.id == R.id.ivBank) {
            // A scanned number is written into the card field, which fires the text watcher and
            // then the debounced lookup, just as typing would.
            BankScanManager()
                .setNonce(ocrNonce)
                .setOrderNo(ocrOrderNo)
                .setSign(ocrSign)
                .setUserId(ocrUserId)
                .startOcrDemo(this, object :BankScanManager.BankOcrListener{
                    override fun onLoginSuccess(result: EXBankCardResult?) {
                        etBankNumber.setText(result?.bankcardNo)
                    }

                    override fun onLoginFailed(errorCode: String?, errorMsg: String?) {

                    }
                })

        } else if (v.id == R.id.tv_bank_chanle) {
            // Manual choice is allowed only after a lookup failed to name the bank.
            if (isIdentifyBank) {
                return
            }
            // The dialog's callback sets the displayed bank name and bankno together, so the two
            // stay paired.
            QueryAffiliatBankDialog(this,viewModel) { dialog, s, backNo ->
                dialog.dismiss()
                tvBankChanle.setText(s)
                bankno = backNo
            }.show()
        } else if (v.id == R.id.iv_id_card_see) {
            onIdCardSeeClick()
        }
    }

    private fun onIdCardSeeClick() {
        // Three outcomes: with no ID loaded the tap only shows a message, if the number is already
        // revealed the tap masks it again without any verification, and otherwise a confirmation
        // dialog leads to getFaceInfo, which starts the face flow.
        if (TextUtils.isEmpty(idCardNo)) {
            showDialogToast("未获取到身份证号码!")
            return
        }
        if (isIdCardVisible) {
            isIdCardVisible = false
            updateIdCardDisplay()
            return
        }
        val builder = DialogBuilder()
        builder.setTitle("提示")
        builder.setMessage("当前功能只有实名本人才能使用，请确保本人操作。")
        builder.setHideCancel(true)
        builder.setOKTextListener("马上去人脸识别" ) { dialogInterface: DialogBuilder.DialogInterface, i: Int ->
            dialogInterface.dismiss()
            viewModel?.getFaceInfo()
        }
        showDialog(builder)
    }

    private fun updateIdCardDisplay() {
        // The icon always offers the opposite action: the unsee icon while the full number is
        // shown, and the see icon beside the masked text from Utils.hideIdCard.
        if (isIdCardVisible) {
            tvIdCard.setText(idCardNo)
            findViewById<ImageView>(R.id.iv_id_card_see).setImageResource(R.drawable.ic_unsee_idcard)
        } else {
            tvIdCard.setText(Utils.hideIdCard(idCardNo))
            findViewById<ImageView>(R.id.iv_id_card_see).setImageResource(R.drawable.ic_see_idcard)
        }
    }

    @LiveDataMatch
    fun onAuthSuccess(faceInfo: FaceInfo) {
        // A null faceId is stored as an empty string. The other values are stored as given, and
        // verification starts at once.
        faceId = faceInfo.faceId ?: ""
        orderNo = faceInfo.orderNo
        sign = faceInfo.sign
        nonce = faceInfo.nonceStr
        userId = faceInfo.userId
        liveImage()
    }

    @LiveDataMatch
    fun onAuthFailed(msg: String) {
        showCommDialog(msg)
    }

    /**
     * A single-button dialog that cannot be cancelled from outside, so the user has to acknowledge
     * the message.
     */
    private fun showCommDialog(message: String) {
        val builder = DialogBuilder()
        builder.setCancelable(false)
        builder.setHideCancel(true)
        builder.setMessageGravity(message, Gravity.CENTER)
        builder.setOkListener { di, i -> di.dismiss() }
        showDialog(builder)
    }

    @LiveDataMatch
    fun faceRecognitionSuccess(data: BaseRsp<FaceRegionBean>) {
        // Only a successful response reveals the ID. A failed response with result code "MC300183"
        // shows the daily-limit message, and any other failure opens the failure screen under
        // REQUEST_PICKFAILED_CODE so that it can restart the flow.
        if (data.success()) {
            isIdCardVisible = true
            updateIdCardDisplay()
        } else {
            if (TextUtils.equals(data.data?.resultCode, "MC300183")) {
                showCommDialog("已超过今日检测次数限制，请明天再来！")
            } else {
                WisdomFaceFailedActivity.start(this, REQUEST_PICKFAILED_CODE)
            }
        }
    }

    @LiveDataMatch
    fun faceRecognitionFailed(msg: String) {
        showCommDialog(msg)
    }

    private fun liveImage() {
        // Verification starts only once camera and storage permissions are held. Both SDK
        // callbacks send the same ReqFaceRecognition(orderNo), so the server's answer in
        // faceRecognitionSuccess or faceRecognitionFailed decides the outcome, not the SDK's own
        // success or failure.
        PermissionUtil.checkPermissions(this,
            "示例物流需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。拒绝或取消授权不影响使用其他服务",
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            object : PermissionCallBack() {
                override fun onHasPermission() {
                    FaceVerifyManager()
                        .setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo)
                        .startOcrDemo(this@WisdomAddPersonBankActivity,
                            object : FaceVerifyManager.FaceVerifyListener {
                                override fun onLoginSuccess(result: WbFaceVerifyResult?) {
                                    val recognition = ReqFaceRecognition(orderNo)
                                    viewModel?.faceRecognitionV2(recognition)
                                }

                                override fun onLoginFailed(errorCode: String?, errorMsg: String?) {
                                    val recognition = ReqFaceRecognition(orderNo)
                                    viewModel?.faceRecognitionV2(recognition)
                                }

                            })

                }
            })
    }

    private fun checkBankCardNumber() {
        // The checks run in order, and the first empty value shows its message and stops, so a
        // missing name is reported before a missing card number. Spaces are trimmed from the ends
        // for the emptiness test and removed entirely from the number sent to the server.
        val userName = tvUserName.getText().toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(userName)) {
            showDialogToast("未获取到姓名!")
            return
        }
        if (TextUtils.isEmpty(idCardNo)) {
            showDialogToast("未获取到身份证号码!")
            return
        }
        val bankNumber = etBankNumber.getText().toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(bankNumber)) {
            showDialogToast("请输入银行卡号码!")
            return
        }
        val bankChanle = tvBankChanle.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(bankChanle)) {
            showDialogToast("未获取到银行卡开户行!")
            return
        }
        if (!findViewById<AgreementView>(R.id.agreementView).checkBox.isChecked()) {
            showDialogToast("请阅读并勾选协议!")
            return
        }
        val number = ReqCheckBankCardNumber(bankNumber.replace(" ", ""), idCardNo)
        viewModel.checkBankCardNumber(number)
    }

    @LiveDataMatch(tag = "自主校验")
    fun onCheckBankCardNumber(resultData: ResultData) {
        if (TextUtils.equals("9999", resultData.resultCode)) {
            val builder = DialogBuilder()
            builder.setTitle("提示")
            builder.setHideCancel(true)
            builder.setMessage(resultData.resultMsg)
            builder.setOkListener { di, i ->
                di.dismiss()
                addSelfBank()
            }
            showDialog(builder)
        } else {
            addSelfBank()
        }
    }

    /**
     * Re-reads the name and card number from the fields at call time rather than reusing the
     * values from the check. The card type "1" and default flag "0" are fixed, and bankno must
     * already be set by a lookup or the manual dialog.
     */
    fun addSelfBank() {
        val userName = tvUserName.getText().toString().trim { it <= ' ' }
        val bankNumber = etBankNumber.getText().toString().trim { it <= ' ' }
        viewModel?.addBank(ReqAddPersonBank().apply {
            realName = userName
            idCard = idCardNo
            cardNumber = bankNumber.replace(" ", "")
            bankno = this@WisdomAddPersonBankActivity.bankno
            addCardType = "1"
            isDefault = "0"
        })
    }

    @LiveDataMatch(tag = "ocr解析")
    fun onOrcInfoSuccess(orcInfo: OrcInfo) {
        ocrOrderNo = orcInfo.orderNo
        ocrSign = orcInfo.sign
        ocrNonce = orcInfo.nonceStr
        ocrUserId = orcInfo.userId
    }

    @LiveDataMatch
    fun onAddRelativeSuccess(msg: String) {
        // Shows the server's message and closes the screen.
        showToast(msg)
        finish()
    }

    @LiveDataMatch
    fun onAddRelativeSendImg(data: ReqAddRelationBank){
        // The image code is entered against the account phone. The stored request is then given
        // the phone and captcha and sent again unchanged.
        ImageCodeDialog(this, mobiles) { dialog, code ->
            data.mobile = mobiles
            data.captcha = code
            viewModel?.addRelativeBank(data)
        }.show()
    }

    @LiveDataMatch
    fun onQueryUserSuccess(user: EUser) {
        tvUserName.setText(user.memberName)
        idCardNo = user.idCardNo
        mobiles = user.mobile
        isIdCardVisible = false // 重置为默认隐藏状态
        updateIdCardDisplay() // 更新显示
    }

    @LiveDataMatch
    fun onQueryRelativeSuccess(data: RspQueryRelativeParent) {
        val dto = data.dto
        // The card number is set before the bank name because setting the number fires the text
        // watcher, which clears the bank name and bankno. The ID text is written directly,
        // bypassing the masking in updateIdCardDisplay, and idCardNo is left as loaded from the
        // user query.
        etBankNumber.setText(dto.bindBankNo)
        tvUserName.setText(dto.bindName)
        tvBankChanle.setText(dto.bindBankName)
        tvIdCard.setText(dto.bindCard)
    }

    @LiveDataMatch
    fun onSendImg(data: ReqAddPersonBank) {
        // Same captcha round trip as onAddRelativeSendImg, but it resends through addBank.
        ImageCodeDialog(this, mobiles) { dialog, code ->
            data.mobile = mobiles
            data.captcha = code
            viewModel?.addBank(data)
        }.show()
    }

    @LiveDataMatch
    fun onAddBankSuccess() {
        // A successful add simply closes the screen.
        finish()
    }

    @LiveDataMatch
    fun onCheckUserInfo(msg: String) {
        // Sends the user to the separate face-recognition screen from a confirmation dialog.
        // Nothing is re-run on this screen when they return.
        val builder = DialogBuilder()
        builder.setMessage(msg)
        builder.setTitle("温馨提示")
        builder.setGravity(Gravity.CENTER)
        builder.setOKTextListener("去人脸识别") { di, i ->
            di.dismiss()
            FaceRecognitionActivity.start(this)
        }
        showDialog(builder)
    }

    @LiveDataMatch
    fun onAddBankError(data: BaseRsp<RspAddBank>){
        // The cancel button is hidden, so OK is the only choice. It opens a help page chosen by
        // the logged-in user's isBoss flag, and the current time in milliseconds goes into the _t
        // parameter, so the URL differs on every open.
        showDialog(
            DialogBuilder().setMessage(data.msg).setTitle("温馨提示").setCancelable(true)
                .setCancelTextColor("取消", R.color.color_666666)
                .setOkListener { di, i ->
                    var date = Date()
                    if (CommServer.getUserServer().login.relation.isBoss){
                        X5WebActivity.start(
                            this,
                            HttpURLConfig.getWebUrl() +"form_h5/ship-owner-h5/index.html?_t=" +date.time+ "#/moneyTransfer",
                            "使用帮助"
                        )
                        di.dismiss()
                    }else{
                        X5WebActivity.start(
                            this,
                            HttpURLConfig.getWebUrl() +"form_h5/ship-owner-h5/index.html?_t=" +date.time+ "#/idErrorHelp",
                            "使用帮助"
                        )
                        di.dismiss()
                    }

                }
                .setOKTextColor("查看解决办法", R.color.color_5086fc)
                .setHideCancel(true)
        )
    }

    @LiveDataMatch
    fun onAddBankErrorV1(msg: String?){
        // The reverse arrangement of onAddBankError: the cancel button opens the help page chosen
        // by isBoss, and OK opens the bank-card list, with both buttons shown.
        showDialog(
            DialogBuilder().setMessage(msg).setTitle("温馨提示").setCancelable(true)
                .setCancelTextColor("查看解决办法", R.color.color_666666)
                .setCancelListener { di, i ->
                    di.dismiss()
                    var date = Date()
                    if (CommServer.getUserServer().login.relation.isBoss){
                        X5WebActivity.start(
                            this,
                            HttpURLConfig.getWebUrl() +"form_h5/ship-owner-h5/index.html?_t=" +date.time+ "#/moneyTransfer",
                            "使用帮助"
                        )
                    }else{
                        X5WebActivity.start(
                            this,
                            HttpURLConfig.getWebUrl() +"form_h5/ship-owner-h5/index.html?_t=" +date.time+ "#/idErrorHelp",
                            "使用帮助"
                        )
                    }
                }
                .setOKTextColor("去查看", R.color.color_5086fc).setOkListener { di, i ->
                    di?.dismiss()
                    WisdomBankListActivity.startContentUI(this)
                }
        )
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK returned from the face-failure screen restarts the face flow. Any other
        // result or request code is ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PICKFAILED_CODE -> {
                    viewModel?.getFaceInfo()

                }
            }
        }
    }
}
