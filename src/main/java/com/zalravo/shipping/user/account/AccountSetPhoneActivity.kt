/*
 * Collects a new phone number and a verification code, then opens AccountSetPwdActivity with that
 * number and the identity extras this screen received. Sending a code goes from the util's
 * callback to viewModel.showImageVerifyCode, then to an image-code dialog, then to sendVerifyCode,
 * and the send result is passed back to util. The Next button checks the input and calls
 * checkVerifyCode, and a successful check moves on. codeType carries the type of the last send
 * request over to the later check request.
 */
package com.zalravo.shipping.user.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.data.request.ReqCheckCode
import com.zalravo.comm.data.request.ReqSendCode
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.VerificationCodeUtil
import com.zalravo.comm.widget.ImageCodeDialog
import com.zalravo.comm.widget.RxTimeCountView
import com.zalravo.shipping.R
import com.zalravo.shipping.user.register.model.UserRegisterModel

import java.util.concurrent.TimeUnit

class AccountSetPhoneActivity : AbstractLifecycleActivity<UserRegisterModel>(), TextWatcher {

    private lateinit var etPhone: EditText
    private lateinit var btNext: Button
    private lateinit var etCode: EditText
    private lateinit var tvTime: RxTimeCountView
    private lateinit var lyVoice: LinearLayout
    private lateinit var tvVoiceTime: RxTimeCountView
    private lateinit var tvLive: TextView
    private var idCard: String? = null
    private var realName: String? = null
    private var userId: String? = null
    /**
     * Starts as "1" and is replaced by the type of each send request, so the check uses whichever
     * type was requested last.
     */
    private var codeType: String? = "1"

    private lateinit var util: VerificationCodeUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_setphone_activity)
        UtilStatus.initStatus(this, -1)
        etPhone = findViewById(R.id.etPhone)
        btNext = findViewById(R.id.btNext)
        etCode = findViewById(R.id.etCode)
        tvTime = findViewById(com.zalravo.ui.R.id.tvTime)
        lyVoice = findViewById(com.zalravo.ui.R.id.lyVoice)
        tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime)
        tvLive = findViewById(R.id.tvLive)

        initLiveHintText()
        etPhone.addTextChangedListener(this)
        etCode.addTextChangedListener(this)

        idCard = intent.getStringExtra("idCard")
        realName = intent.getStringExtra("realName")
        userId = intent.getStringExtra("userId")

        setListener()
    }

    private fun setListener() {
        // The callback gives util the current phone text, and it sends each code request through
        // the image-code step rather than straight to the server. build attaches util to the
        // countdown views and the voice layout.
        util = VerificationCodeUtil("4", object : VerificationCodeUtil.IOnCallback {
            override fun getPhone(): String {
                return etPhone.text.toString()
            }

            override fun onClickCode(req: ReqSendCode) {
                codeType = req.type
                req.plateFormType = "0"
                viewModel?.showImageVerifyCode(req)
            }

            override fun showToast(toast: CharSequence) {
                val builder = DialogBuilder()
                builder.setTitle("提示")
                builder.setMessage(toast)
                builder.setHideCancel(true)
                showDialog(builder)
            }
        }).build(tvTime, tvVoiceTime, lyVoice)


        // throttleFirst ignores taps that come within one second of the last accepted tap, so a
        // double tap sends only one check request.
        putDisposable(RxView.clicks(btNext).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val phone = etPhone.text.toString()
                    val code = etCode.text.toString()
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号码")
                        return@subscribe
                    }
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码")
                        return@subscribe
                    }
                    // The checks run in order: empty phone, then empty code, then a code shorter
                    // than six characters. For example, "12345" passes the first two and fails
                    // here. The phone length is not checked again on click.
                    if (code.length < 6) {
                        showToast("验证码不足六位")
                        return@subscribe
                    }
                    val req = ReqCheckCode()
                    req.setMobile(phone)
                    req.setVerifyCode(code)
                    req.setVerifyCodeType(codeType)
                    req.setModuleType("4")
                    viewModel?.checkVerifyCode(req)
                }
        )

        putDisposable(RxView.clicks(tvLive).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    AccountRetrieveActivity.start(this)
                }
        )
    }

    private fun initLiveHintText() {
        val hint = "若该手机无法接收验证码，您可通过人脸识别进行修改！"
        // The span runs from index to index + 4, which is exactly the four characters of "人脸识别",
        // so only that phrase is coloured. If the phrase is missing, plain text is shown instead.
        val index = hint.indexOf("人脸识别")
        if (index < 0) {
            tvLive.text = hint
            return
        }
        val spannableString = SpannableString(hint)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#009DD9")), index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLive.text = spannableString
    }

    @LiveDataMatch(tag = "发送验证码结果")
    fun onSendCodeRelust(success: Boolean, type: String?) {
        // Passes the send outcome and its type on to util, which owns the countdown views bound in
        // setListener.
        util.onSendCodeResult(success, type)
    }

    @LiveDataMatch(tag = "验证验证码")
    fun onCheckVerifyCodeSuccess() {
        // The phone is read from the field again at this point. The extras come straight from the
        // intent, so any that the caller left out are passed on as null.
        AccountSetPwdActivity.start(this, etPhone.text.toString(), idCard, realName, userId)
        finish()
    }

    @LiveDataMatch(tag = "显示图片验证码")
    fun onShowImageVerifyCode(req: ReqSendCode) {
        val phone = etPhone.text.toString()
        // The dialog's callback writes the image code into the same request that was built in
        // onClickCode, so its type and plateFormType are kept when it is sent.
        ImageCodeDialog(this, phone) { dialog, code ->
            req.imageCode = code
            viewModel?.sendVerifyCode(req)
        }.show()
    }

    override fun afterTextChanged(s: Editable?) {
        // The identity check means only edits to the phone field change util's state. A 10-digit
        // entry disables it. At 11 or more characters, focus moves to the code field and the
        // cursor goes to the end of any code already typed.
        if (s === etPhone.text) {
            val phone = s?.toString() ?: ""
            if (TextUtils.isEmpty(phone) || phone.length < 11) {
                util.setAbled(false)
            } else {
                val code = etCode.text.toString()
                etCode.requestFocus()
                etCode.setSelection(if (TextUtils.isEmpty(code)) 0 else code.length)
                util.setAbled(true)
            }
        }
        val phone = etPhone.text.toString()
        val code = etCode.text.toString()
        // Runs for edits to either field: Next is enabled once both are non-empty, whatever their
        // lengths.
        btNext.isEnabled = !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code))
    }

    /**
     * Left empty on purpose, because TextWatcher requires it and all the work happens in
     * afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, realName: String, idCard: String, userId: String) {
            val intent = Intent(context, AccountSetPhoneActivity::class.java)
            intent.putExtra("realName", realName)
            intent.putExtra("idCard", idCard)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
