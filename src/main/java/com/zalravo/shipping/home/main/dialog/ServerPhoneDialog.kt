/*
 * A full-screen customer-service dialog where tapping the blank area closes it. One choice opens
 * the online chat screen and the other starts a network call through
 * ServerPhoneNewDialog.callNetPhone. Each choice closes the dialog before acting.
 */
package com.zalravo.shipping.home.main.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.zalravo.shipping.R
import com.zalravo.shipping.databinding.HomeServerPhoneDialogBinding
import com.zalravo.shipping.home.main.onlinecall.OnLineCallActivity

/**
 * 客服: 点击在线客服或电话客服, 点击空白处关闭
 */
class ServerPhoneDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    init {
        val binding = HomeServerPhoneDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the whole screen, so the blank part around the choices can be tapped
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.clView.setOnClickListener { dismiss() }
        binding.ivLine.setOnClickListener {
            dismiss()
            OnLineCallActivity.start(context)
        }
        binding.ivPhoto.setOnClickListener {
            dismiss()
            ServerPhoneNewDialog.callNetPhone(context)
        }
    }

    companion object {
        @JvmStatic
        fun showDialogUI(context: Context?) {
            // A null context or an activity that is already finishing gets no dialog, since a
            // dialog needs a live window.
            if (context == null || (context is Activity && context.isFinishing)) return
            ServerPhoneDialog(context).show()
        }
    }
}
