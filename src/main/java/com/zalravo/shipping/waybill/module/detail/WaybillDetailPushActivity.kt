/*
 * Hosts the pushed-order detail web page in an X5WebView and connects it to JsUserInfoInterface.
 * start puts the order id and hugeFlag into the intent. bindView appends ";app/ANDROID" to the
 * user agent and registers the bridge, and initData then builds the page URL from both extras and
 * loads it. The activity closes itself when a pick-success event arrives.
 */
package com.zalravo.shipping.waybill.module.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.x5.X5WebView
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess

open class WaybillDetailPushActivity : BaseActivity<BaseViewModel>() {

    override fun getLayout(): Int = R.layout.waybill_detail_push_activity


    companion object {

        private const val EXTRA_ORDER_ID = "extra_order_id"

        private const val EXTRA_HUGE_FLAG = "extra_huge_flag"



        /**
         * 打开运单详情 推单
         */
        fun start(context: Context?, orderId: String, hugeFlag: String?) {
            if (context == null) return
            val intent = Intent(context, WaybillDetailPushActivity::class.java)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(EXTRA_HUGE_FLAG, hugeFlag)
            context.startActivity(intent)
        }

    }

    /**
     * A missing extra becomes "", so the comparisons in initData never receive null.
     */
    private val mHugeFlag by lazy { intent.getStringExtra(EXTRA_HUGE_FLAG) ?: "" }

    private val mOrderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) ?: "" }

    /**
     * Stays "" when hugeFlag is neither "0" nor "1", and that empty string is what gets loaded.
     */
    private var url: String = ""

    override fun bindView(savedInstanceState: Bundle?) {
        val settings = findViewById<X5WebView>(R.id.web_detail_push).settings
        settings.setUserAgent(settings.userAgentString + ";app/ANDROID");

        // "android" is the object name the page's script uses, as in android.grabOrder(json).
        findViewById<X5WebView>(R.id.web_detail_push).addJavascriptInterface(jsUserInfoInterface, "android")

    }

    override fun initData() {

        // The _t timestamp makes each load's URL distinct, and the order id goes in the hash
        // route. For example, hugeFlag "1" and order id "A1" give
        // index.html?_t=…#/gooddetail?orderId=A1&hugeFlag=1.
        if(TextUtils.equals("0",mHugeFlag)){ url = HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=${System.currentTimeMillis()}#/gooddetail?orderId=${mOrderId}"}
        else if(TextUtils.equals("1",mHugeFlag)){ url = HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=${System.currentTimeMillis()}#/gooddetail?orderId=${mOrderId}&hugeFlag=$mHugeFlag"}

        findViewById<X5WebView>(R.id.web_detail_push).loadUrl(url)
    }

    /**
     * Created on first access in bindView, with this activity as its host.
     */
    private val jsUserInfoInterface by lazy { JsUserInfoInterface(this) }

    /**
     * 摘单成功
     */
    @RxBusEvent(from = "运单 摘单成功")
    fun onWaybillPickSuccess(event: EventWaybillPickSuccess) {
        // Closes the detail page once an order has been picked.
        finish()
    }
}
