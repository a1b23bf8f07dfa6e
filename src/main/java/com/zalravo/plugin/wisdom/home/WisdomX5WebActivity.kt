/*
 * Hosts an X5WebView that loads the address passed in the extra_url extra and exposes a JavaScript
 * bridge named android to the page. bindView reads the address, turns on hardware acceleration and
 * registers the bridge and a user-agent suffix. initData then loads the address, so bindView must
 * run first or an empty address is loaded. The bridge methods switch to the UI thread to open
 * other screens, and onDestroy releases the bridge and the web view.
 */
package com.zalravo.plugin.wisdom.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.x5.X5WebView
import com.zalravo.comm.X5BaseJavascriptInterface
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.earnest.WisdomEarnesrActivity
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationActivity
import kotlin.jvm.JvmStatic

class WisdomX5WebActivity : BaseActivity<BaseViewModel>() {
    companion object {
        private const val EXTRA_URL: String = "extra_url"

        @JvmStatic
        fun startContentUI(context: Context, url: String) {
            var intent = Intent(context, WisdomX5WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    private val mAgentWeb: X5WebView by lazy { findViewById(R.id.webLayout) }
    private var eUrl: String = ""

    /**
     * Page script can call the methods marked JavascriptInterface. Those calls arrive off the main
     * thread, so each one goes through runOnUiThread.
     */
    private val jsUserInfoInterface = object : X5BaseJavascriptInterface(this) {
        //去试一试跳转口子
        @JavascriptInterface
        fun tryItNow() {
            runOnUiThread {
                WisdomReconciliationActivity.jumpPage(this@WisdomX5WebActivity)
            }
        }

        //跳转保证金支付页
        @JavascriptInterface
        fun startEarnesrActivity() {
            runOnUiThread {
                WisdomEarnesrActivity.startContentUI(this@WisdomX5WebActivity)
                // Unlike tryItNow, this call also closes the web screen.
                finish()
            }
        }
    }

    override fun getLayout(): Int = R.layout.wisdom_reconciliation_guide_activity
    override fun bindView(savedInstanceState: Bundle?) {
        eUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        initHardwareAccelerate()
        initWebView()
    }

    private fun initHardwareAccelerate() {
        try {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initWebView() {
        val webSettings = mAgentWeb.settings
        // Page code can tell from this suffix on the default user agent that it runs inside the
        // app.
        webSettings.setUserAgent(webSettings.userAgentString + ";app/ANDROID")
        mAgentWeb.addJavascriptInterface(jsUserInfoInterface, "android")
    }

    override fun initData() {
        mAgentWeb.loadUrl(eUrl)
    }

    override fun onDestroy() {
        jsUserInfoInterface.destroy()
        if (null != mAgentWeb) {
            mAgentWeb.destroy()
        }
        super.onDestroy()
    }

}
