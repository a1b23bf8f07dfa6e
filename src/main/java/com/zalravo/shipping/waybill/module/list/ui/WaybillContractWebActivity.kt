/*
 * Shows a contract page in an X5 web view and reports the page's completion back to the app as an
 * RxBus event. startContentUI has two overloads. One marks the screen as type "2" (changing a
 * signature). The other marks it as type "1" and also passes a button label. Both pass the URL,
 * the order id and orderQueryType. bindView reads these extras, sets the hardware-acceleration
 * flag and configures the web view, and then initData loads the URL. When the page calls
 * android.nextStep(), the screen posts an event chosen by type and btn and then closes. Page
 * navigation goes through MyWebViewClient to processUrlLoading, and onNewIntent handles the screen
 * being reopened by a return link or a new URL extra.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.calvidor.lib.event.RxBusEventManager
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.x5.X5WebView
import com.zalravo.comm.x5.X5WebViewClient
import com.zalravo.comm.X5BaseJavascriptInterface
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.RxChangeSignEvent
import com.zalravo.shipping.waybill.module.list.model.RxApplyEvent
import com.zalravo.shipping.waybill.module.list.model.RxShipmentEvent
import com.zalravo.shipping.waybill.module.list.model.WaybillListModel

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class WaybillContractWebActivity : BaseActivity<WaybillListModel>() {

    /**
     * Looked up lazily on first use, which is initWebView from bindView, so the layout must
     * already be set by then.
     */
    private val mAgentWeb: X5WebView by lazy { findViewById(R.id.webLayout) as X5WebView }
    private var eUrl: String = ""
    private var orderId: String = ""
    private var detailId: String = ""
    /**
     * "1" or "2", set by whichever startContentUI overload launched the screen. nextStep posts
     * nothing for any other value.
     */
    var type: String = ""
    var orderQueryType: String = ""
    var btn: String = ""

    companion object {

        /**
         * The start functions write these keys as literal strings with the same values. If a
         * constant is renamed, the matching literals must change with it.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_ORDERID = "extra_orderId"
        private const val EXTRA_DETAILID = "extra_detailId"


        @JvmStatic
        fun startContentUI(context: Context, url: String?, orderId: String?, orderQueryType: String?) {
            val intent = Intent(context, WaybillContractWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("extra_orderId", orderId)
            // Type "2" makes nextStep post RxChangeSignEvent whatever btn holds.
            intent.putExtra("type", "2")
            intent.putExtra("orderQueryType", orderQueryType)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startContentUI(context: Context, url: String?, orderId: String?, detailId: String?, orderQueryType: String?, btn: String?) {
            val intent = Intent(context, WaybillContractWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("extra_orderId", orderId)
            intent.putExtra("extra_detailId", detailId)
            intent.putExtra("orderQueryType", orderQueryType)
            // Type "1" makes nextStep's event depend on the btn label passed here.
            intent.putExtra("type", "1")
            intent.putExtra("btn", btn)
            context.startActivity(intent)
        }

        /**
         * 实名认证回跳页面
         */
        const val SCHEMA_REAL = "zczy://ship/contractFace"
    }


    override fun getLayout() = R.layout.waybill_contract_web_activity

    override fun bindView(b: Bundle?) {

        // A missing extra becomes an empty string, so later comparisons never meet null. An empty
        // eUrl is still handed to loadUrl.
        eUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        orderId = intent.getStringExtra(EXTRA_ORDERID) ?: ""
        detailId = intent.getStringExtra(EXTRA_DETAILID) ?: ""
        type = intent.getStringExtra("type") ?: ""
        orderQueryType = intent.getStringExtra("orderQueryType") ?: ""
        btn = intent.getStringExtra("btn") ?: ""

        initHardwareAccelerate()

        initWebView()

    }


    override fun initData() {
        mAgentWeb.loadUrl(eUrl)
    }

    /**
     * 初始化硬件加速
     */
    private fun initHardwareAccelerate() {
        // If setting the window flag fails, the error is only printed and setup continues.
        try {

            //硬件加速设置
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        val settings = mAgentWeb.settings
        // Appends ";app/ANDROID" to the engine's default user agent. For example, "Mozilla/5.0
        // (...)" becomes "Mozilla/5.0 (...);app/ANDROID".
        settings.setUserAgent(settings.userAgentString + ";" + "app/" + "ANDROID");


        // 显示按钮，这个就是所谓的放大按钮
        settings.setBuiltInZoomControls(true)
        // 禁止放大按钮
        settings.setDisplayZoomControls(false)

        // Page script reaches jsUserInfoInterface under the name "android". Only methods annotated
        // with @JavascriptInterface, such as nextStep, can be called from the page.
        mAgentWeb.addJavascriptInterface(jsUserInfoInterface, "android")

        // Sends every navigation decision through processUrlLoading.
        findViewById<X5WebView>(R.id.webLayout).setWebViewClient(MyWebViewClient())
    }

    /**
     * H5 与 APP 交互方法接口
     */
    private val jsUserInfoInterface = object : X5BaseJavascriptInterface(this) {
        @JavascriptInterface
        fun nextStep() {
            // With type "1", btn "确认发货" posts RxShipmentEvent, btn "费用申请" posts RxApplyEvent, and
            // any other label posts nothing. With type "2", RxChangeSignEvent is posted. Every
            // posted event carries orderQueryType.
            if (this@WaybillContractWebActivity.type == "1") {
                //确认发货
                if (!TextUtils.isEmpty(this@WaybillContractWebActivity.btn) && this@WaybillContractWebActivity.btn == "确认发货") {
                    val event = RxShipmentEvent()
                    event.orderQueryType = orderQueryType
                    RxBusEventManager.postEvent(event)
                } else if (!TextUtils.isEmpty(this@WaybillContractWebActivity.btn) && this@WaybillContractWebActivity.btn == "费用申请") {
                    val event = RxApplyEvent()
                    event.orderQueryType = orderQueryType
                    RxBusEventManager.postEvent(event)
                }
            } else if (this@WaybillContractWebActivity.type == "2") {
                //更改签字
                val event = RxChangeSignEvent()
                event.orderQueryType = orderQueryType
                RxBusEventManager.postEvent(event)
            }
            // The screen closes on every call, even when no event was posted.
            this@WaybillContractWebActivity.finish()
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<X5WebView>(R.id.webLayout)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<X5WebView>(R.id.webLayout)?.onResume()
    }


    override fun onStop() {
        super.onStop()
        findViewById<X5WebView>(R.id.webLayout).stopLoading()
    }

    override fun onDestroy() {
        // The JS interface is released first, then the web view, and only then the base class
        // teardown.
        jsUserInfoInterface.destroy()
        if (mAgentWeb != null) {
            mAgentWeb.destroy()
        }
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that processExtraData reads the new one, not the one that
        // first launched the screen.
        setIntent(intent)
        processExtraData()
    }

    private fun processExtraData() {

        val intent = intent
        val data = intent.data

        // A data URI means the screen was reopened by a return link, which may carry realnameUrl
        // as a query parameter.
        if (data != null) {
            val msg = data!!.getQueryParameter("realnameUrl")

            LogUtil.e("$msg")

            if (TextUtils.isEmpty(msg)) {
                return
            }

            if (msg?.startsWith("http") == true || msg?.startsWith("https") == true) {
                try {
                    findViewById<X5WebView>(R.id.webLayout)?.loadUrl(URLDecoder.decode(msg, "utf-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            } else {
                Toast.makeText(this, "认证完成请调用接口查询结果", Toast.LENGTH_LONG).show()
                finish()
            }

        } else {
            // With no data URI, the screen falls back to the URL extra.
            val msg = intent.getStringExtra(EXTRA_URL)

            LogUtil.e(msg)
            if (msg != null) {
                // An alipays link is opened in an external app with ACTION_VIEW. If no app handles
                // it, startActivity throws, and the user sees an install prompt. Either way the
                // method returns without loading anything in the web view.
                if (msg?.startsWith("alipays") == true) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(msg))
                        startActivity(intent)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, "请先安装支付宝", Toast.LENGTH_LONG).show()
                        return
                    }

                }
            }

            var url = msg


            this.curUrl = url

            if (url != null) {
                findViewById<X5WebView>(R.id.webLayout)?.loadUrl(url)
            }
        }

    }

    private var curUrl: String? = ""

    /**
     * Returns true when the request is handled here and false to let the web view deal with it. An
     * http(s) URL is loaded into the same view. A link starting with SCHEMA_REAL is always
     * absorbed, but closes the screen only when status is true. An alipays link goes to an
     * external app, and false is returned if launching fails. Every other scheme returns false.
     */
    private fun processUrlLoading(view: WebView?, requestUrl: String?): Boolean {
        if (requestUrl == null) {
            return false
        }

        val requestUri = Uri.parse(requestUrl)

        LogUtil.e("要加载的地址:" + requestUri.scheme + " " + requestUrl + " ")
        /* 根据不同Uri : Scheme 进一步处理 */
        if (requestUri.scheme == "http" || requestUri.scheme == "https") {
            view?.loadUrl(requestUrl)
            return true
        } else if (requestUrl!!.startsWith(SCHEMA_REAL)) {
            // A missing status counts as false, as does "false" or "0" in any case. For example,
            // "?status=true" shows the success toast and finishes, while "?status=false" stays on
            // the page.
            if (requestUri.getBooleanQueryParameter("status", false)) {
                Toast.makeText(this, "认证成功", Toast.LENGTH_LONG).show()
                finish()
            }
            return true
        } else if (requestUri.scheme == "alipays") {
            try {
                // 防止用户没有安装支付宝引起崩溃
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                startActivity(intent)
                return true
            } catch (e: Exception) {
                return false
            }

        }
        /* 不支持的Uri Scheme */
        return false
    }

    inner class MyWebViewClient : X5WebViewClient() {
        /**
         * Both overrides route to processUrlLoading, so the handling is the same whichever
         * overload the engine calls.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            return processUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives a null URL, which processUrlLoading answers with false.
            var url = request?.url?.toString()

            return processUrlLoading(view, url)
        }


    }
}
