/*
 * A static result screen whose only action is a button that closes it; it loads no data and leaves
 * initData empty.
 */
package com.zalravo.shipping.waybill.module.billManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.model.BillManagementViewModel

class BillSendResultActivity : BaseActivity<BillManagementViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, BillSendResultActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.bill_send_result_activity


    override fun bindView(bundle: Bundle?) {
        // The tv_know button only finishes the activity, going back to the screen that started it.
        findViewById<TextView>(R.id.tv_know).setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

}
