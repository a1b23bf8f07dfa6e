/*
 * Runs the SMS check that sets or replaces the trade password. bindView reads the type, masks the
 * login mobile and gives both countdown views to WisdomVerificationCodeUtil. Each code tap goes
 * through WisdomSendMessageModle.showImageVerifyCode. That model answers with
 * onShowImageVerifyCode, which asks for an image code and then sends, or with onSendCode, which is
 * fed back to the util. The commit button checks the inputs, hashes the password with Md5Util and
 * sends ReqSetPassword through WisdomPasswordModle, whose success event closes the screen.
 */
package com.zalravo.plugin.wisdom.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.ImageCodeDialog
import com.zalravo.comm.widget.RxTimeCountView
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.modle.password.WisdomPasswordModle
import com.zalravo.plugin.wisdom.modle.password.WisdomSendMessageModle
import com.zalravo.plugin.wisdom.req.ReqSendCodeWisdom
import com.zalravo.plugin.wisdom.req.ReqSetPassword
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomVerificationCodeUtil

/**
 * 验证手机号: a code is sent to the login mobile, and with it the user sets the trade password.
 * type "1": no password yet, one is set; type "2": the password was forgotten and is replaced.
 */
class WisdomCheckMobileActivity : WisdomBaseActivity<WisdomPasswordModle>() {

    companion object {
        private const val TYPE = "type"

        /** The module the trade-password codes are sent for. */
        private const val MODULE_TYPE = "5"

        /**
         * A null context starts nothing. Only type "2" changes the title to the recovery one; the
         * type is also copied into the request.
         */
        @JvmStatic
        fun startContentUI(context: Context?, type: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WisdomCheckMobileActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent in bindView and copied unchanged into req.type. When the extra is
     * missing it is null, and the title falls back to the set-password one.
     */
    private var type: String? = null
    /**
     * The login mobile, or "" when there is no login; both the code requests and ReqSetPassword
     * use it.
     */
    private var mobile: String = ""

    /** The kind of the last code asked for (SMS "1", voice "2"), checked with it. */
    private var verifyCodeType = "1"
    /**
     * Built in bindView; until then it is null and onSendCode results are dropped by the safe
     * call.
     */
    private var codeUtil: WisdomVerificationCodeUtil? = null

    override fun getLayout(): Int = R.layout.wisdom_check_mobile_activity

    override fun bindView(bundle: Bundle?) {
        type = intent.getStringExtra(TYPE)
        findViewById<AppToolber>(R.id.appToolber).setTitle(if (TextUtils.equals("2", type)) "找回资金密码" else "设置资金密码")
        mobile = CommServer.getUserServer().login?.mobile ?: ""
        // Only an 11-character number is masked, e.g. 12345678901 shows as 123****8901; any other
        // length is shown whole.
        val shown = if (mobile.length == 11) mobile.substring(0, 3) + "****" + mobile.substring(7) else mobile
        findViewById<TextView>(R.id.tv_check_mobile).text = "验证码将发送至手机号：$shown"
        val tvTime = findViewById<RxTimeCountView>(R.id.tvTime)
        tvTime.setTextContent("获取验证码", "重新发送(%ss)")
        val tvVoiceTime = findViewById<RxTimeCountView>(R.id.tvVoiceTime)
        tvVoiceTime.setTextContent("语音验证码", "%ss")
        // The callback supplies the mobile and routes each code tap to the image-code check
        // instead of sending the code directly.
        codeUtil = WisdomVerificationCodeUtil(MODULE_TYPE, object : WisdomVerificationCodeUtil.IOnCallback {
            override fun getPhone(): String = mobile

            override fun onClickCode(req: ReqSendCodeWisdom) {
                // Remembered at tap time so that ReqSetPassword later says which kind of code was
                // typed; a null type counts as SMS "1".
                verifyCodeType = req.type ?: "1"
                getViewModel(WisdomSendMessageModle::class.java).showImageVerifyCode(req)
            }

            override fun showToast(toast: CharSequence) {
                this@WisdomCheckMobileActivity.showToast(toast.toString())
            }
        }).build(tvTime, tvVoiceTime, findViewById(R.id.lyVoice))
        // Only the commit button is bound, so onSingleClick does not check the view id.
        bindClickEvent(findViewById(R.id.tv_check_mobile_commit))
    }

    override fun initData() {
    }

    /**
     * The checks run in order and stop at the first failure: an empty code, a password whose
     * length is not 6, then a confirmation that differs.
     */
    override fun onSingleClick(v: View) {
        // The code is trimmed but the passwords are not, so spaces count toward the six
        // characters.
        val code = findViewById<EditText>(R.id.et_check_code).text.toString().trim()
        val pwd = findViewById<EditText>(R.id.et_new_pwd).text.toString()
        val confirm = findViewById<EditText>(R.id.et_confirm_pwd).text.toString()
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码")
            return
        }
        if (pwd.length != 6) {
            showToast("请输入6位数字资金密码")
            return
        }
        if (!TextUtils.equals(pwd, confirm)) {
            showToast("两次输入的密码不一致")
            return
        }
        val req = ReqSetPassword()
        req.type = type
        req.mobile = mobile
        req.verifyCode = code
        req.verifyCodeType = verifyCodeType
        req.moduleType = MODULE_TYPE
        // The request carries only the Md5Util hash, not the typed text.
        req.password = Md5Util.mmd5(pwd)
        viewModel?.setPassword(req)
    }

    /**
     * Called when the server wants an image code first. The code entered in the dialog goes out in
     * a fresh request built from the same mobile, type and module.
     */
    @LiveDataMatch
    fun onShowImageVerifyCode(type: String) {
        ImageCodeDialog(this, mobile) { _, code ->
            val req = ReqSendCodeWisdom()
            req.mobile = mobile
            req.type = type
            req.moduleType = MODULE_TYPE
            req.imageCode = code
            getViewModel(WisdomSendMessageModle::class.java).sendVerifyCode(req)
        }.show()
    }

    /**
     * Every send result, success or not, goes to the util together with the code type it was for.
     */
    @LiveDataMatch
    fun onSendCode(success: Boolean, type: String?) {
        codeUtil?.onSendCodeResult(success, type)
    }

    /**
     * An empty server message falls back to the local success text, and the screen closes in
     * either case.
     */
    @LiveDataMatch
    fun onSetPasswordSuccess(msg: String) {
        showToast(if (TextUtils.isEmpty(msg)) "资金密码设置成功" else msg)
        finish()
    }
}
