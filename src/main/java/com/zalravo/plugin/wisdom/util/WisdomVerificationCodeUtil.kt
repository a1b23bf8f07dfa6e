package com.zalravo.plugin.wisdom.util

import android.text.TextUtils
import android.view.View
import com.zalravo.comm.widget.RxTimeCountView
import com.zalravo.plugin.wisdom.req.ReqSendCodeWisdom

/**
 * Drives the "get code" buttons of a wallet phone screen, as VerificationCodeUtil does for
 * ReqSendCode: tvTime sends an SMS code (type "1"), tvVoiceTime a voice code (type "2"). After a
 * sent code its button counts down; the voice option is offered once an SMS has been sent.
 */
class WisdomVerificationCodeUtil(private val moduleType: String, private val callback: IOnCallback) :
    View.OnClickListener {

    interface IOnCallback {
        /** The number to send to. */
        fun getPhone(): String

        /** Send [req] (mobile, type and moduleType are set). */
        fun onClickCode(req: ReqSendCodeWisdom)

        fun showToast(toast: CharSequence)
    }

    private var tvTime: RxTimeCountView? = null
    private var tvVoiceTime: RxTimeCountView? = null
    private var lyVoice: View? = null

    fun build(tvTime: RxTimeCountView?, tvVoiceTime: RxTimeCountView?, lyVoice: View?): WisdomVerificationCodeUtil {
        this.tvTime = tvTime
        this.tvVoiceTime = tvVoiceTime
        this.lyVoice = lyVoice
        tvTime?.setOnClickListener(this)
        tvVoiceTime?.setOnClickListener(this)
        return this
    }

    override fun onClick(v: View?) {
        if (v is RxTimeCountView && v.isCounting) {
            return
        }
        val phone = callback.getPhone()
        if (TextUtils.isEmpty(phone)) {
            callback.showToast("请输入手机号码")
            return
        }
        val req = ReqSendCodeWisdom()
        req.mobile = phone
        req.type = if (v != null && v === tvVoiceTime) "2" else "1"
        req.moduleType = moduleType
        callback.onClickCode(req)
    }

    /** A sent code starts its button's countdown; a failed one leaves the buttons as they were. */
    fun onSendCodeResult(success: Boolean, type: String?) {
        if (!success) {
            return
        }
        val view = if (TextUtils.equals("2", type)) tvVoiceTime else tvTime
        view?.startInterval(COUNT_SECONDS)
        lyVoice?.visibility = View.VISIBLE
    }

    companion object {
        const val COUNT_SECONDS = 60
    }
}
