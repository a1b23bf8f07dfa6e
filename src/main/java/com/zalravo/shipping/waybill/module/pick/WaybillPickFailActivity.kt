/*
 * Shows a failure message passed in through start and closes when the OK button is tapped. If the
 * extra is missing, a fixed default message is shown instead.
 */
package com.zalravo.shipping.waybill.module.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickModel

class WaybillPickFailActivity : BaseActivity<WaybillPickModel>() {

    companion object {

        fun start(activity: Activity, msg: String) {
            activity.startActivity(Intent(activity, WaybillPickFailActivity::class.java).apply {
                putExtra("extra_msg", msg)
            })
        }

    }

    override fun getLayout(): Int = R.layout.waybill_pick_fail_activity

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(findViewById<TextView>(R.id.btn_ok))
    }

    /**
     * Read lazily on its first use in initData, after the intent is available.
     */
    private val mMsg: String by lazy {
        intent.getStringExtra("extra_msg") ?: "网络开小差啦，请重试！"
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_hint).text = mMsg
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view.id == R.id.btn_ok) {
            finish()
        }
    }
}
