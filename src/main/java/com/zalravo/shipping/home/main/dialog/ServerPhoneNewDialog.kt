/*
 * A bottom dialog offering online chat or a network phone call to customer service, plus a close
 * button. callNetPhone is shared with ServerPhoneDialog. It registers HollyPhoneChannel and dials
 * through NetPhoneUtils with the logged-in user's mobile number.
 */
package com.zalravo.shipping.home.main.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.zalravo.comm.CommServer
import com.zalravo.shipping.R
import com.zalravo.shipping.databinding.HomeServerPhoneNewDialogBinding
import com.zalravo.shipping.home.main.dialog.netphone.HollyPhoneChannel
import com.zalravo.shipping.home.main.dialog.netphone.NetPhoneUtils
import com.zalravo.shipping.home.main.onlinecall.OnLineCallActivity

/**
 * 联系客服: 在线客服 或 网络电话
 */
class ServerPhoneNewDialog(context: Context) : Dialog(context, R.style.MyDialogStyleBottom) {

    init {
        val binding = HomeServerPhoneNewDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvLineTitle.text = "在线客服"
        binding.tvPhoneTitle.text = "电话客服"
        binding.clLine.setOnClickListener {
            dismiss()
            OnLineCallActivity.start(context)
        }
        binding.clPhone.setOnClickListener {
            dismiss()
            callNetPhone(context)
        }
        binding.tvClose.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun showDialogUI(context: Context?) {
            if (context == null || (context is Activity && context.isFinishing)) return
            ServerPhoneNewDialog(context).show()
        }

        /** 用登录手机号经网络电话通道呼叫客服; 失败时提示原因 */
        @JvmStatic
        fun callNetPhone(context: Context) {
            // Only an Activity can dial; any other context returns with no call and no message.
            if (context !is Activity) return
            HollyPhoneChannel.register()
            // With no login the number is an empty string.
            val mobile = CommServer.getUserServer().login?.mobile ?: ""
            // A failure shows the channel's message, or a generic call-failed text when there is
            // none. Success shows nothing.
            NetPhoneUtils.call(context, mobile) { ok, msg ->
                if (!ok) Toast.makeText(context, msg ?: "呼叫失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
