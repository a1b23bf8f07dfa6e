/*
 * Shows a dialog with two image buttons, online and phone, that pass each tap to an optional
 * Listener and then close the dialog. Callers create it through instance(), assign listener, then
 * show it; it reports false from isCancelableOnTouchOutside to the base dialog.
 */
package com.zalravo.certificate.shipmanage.wight

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zalravo.certificate.R
import com.zalravo.comm.ui.BaseDialog
import kotlin.jvm.JvmStatic

class CustomerServicesDialog : BaseDialog(), View.OnClickListener {
    var listener: Listener? = null

    override fun getDialogLayout(): Int {
        return R.layout.customer_service_dialog
    }

    override fun getDialogTag(): String? {
        return "CustomerServicesDialog"
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun bindView(paramView: View, paramBundle: Bundle?) {
        paramView.findViewById<ImageView>(R.id.iv_server_online).setOnClickListener(this)
        paramView.findViewById<ImageView>(R.id.iv_server_phone).setOnClickListener(this)
    }

    /**
     * Either tap dismisses the dialog even when no listener is set, so a tap always closes it.
     */
    override fun onClick(paramView: View) {
        when (paramView.getId()) {
            R.id.iv_server_online -> {
                if (null != listener)
                    listener!!.onClickOnlineListener()
                dismiss()
            }

            R.id.iv_server_phone -> {
                if (null != listener)
                    listener!!.onClickPhoneListener()
                dismiss()
            }
        }
    }

    /**
     * Subclasses must implement both callbacks.
     */
    abstract class Listener {
        abstract fun onClickOnlineListener()

        abstract fun onClickPhoneListener()
    }

    companion object {
        @JvmStatic
        fun instance(): CustomerServicesDialog {
            return CustomerServicesDialog()
        }
    }
}
