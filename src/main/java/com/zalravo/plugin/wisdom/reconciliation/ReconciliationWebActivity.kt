/*
 * Shows the page named by the "url" extra in a full-screen X5WebView and lets that page open
 * payment records through a JavaScript bridge. start passes the URL in. onCreate builds the view,
 * appends ";app/ANDROID" to the user agent, registers the bridge under the name "android" and
 * loads the page. When the page calls settleDetail, WisdomPaymentRecordActivity opens with the
 * given batch number.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.X5BaseJavascriptInterface
import com.zalravo.comm.x5.X5WebView

class ReconciliationWebActivity : AbstractLifecycleActivity<BaseViewModel>() {

    companion object {
        fun start(context: Context, url: String?) {
            val intent = Intent(context, ReconciliationWebActivity::class.java).apply {
                putExtra("url", url)
            }
            context.startActivity(intent)
        }
    }

    var x5WebView: X5WebView? = null

    private val jsUserInfoInterface: X5BaseJavascriptInterface =
        object : X5BaseJavascriptInterface(this) {

            // Only methods carrying this annotation can be called from the page's scripts, so
            // settleDetail is the one entry point this object adds.
            @JavascriptInterface
            fun settleDetail(batchNumber: String?) {
                WisdomPaymentRecordActivity.jumpPage(this@ReconciliationWebActivity, batchNumber)
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x5WebView = X5WebView(this)
        setContentView(x5WebView)
        val url = intent.getStringExtra("url")
        // With an empty or missing URL the screen stays a blank web view, and no bridge is
        // registered.
        if (!TextUtils.isEmpty(url)) {
            val settings = x5WebView?.settings
            val userAgent = settings?.userAgentString
            settings?.setUserAgent("$userAgent;app/ANDROID")
            x5WebView?.addJavascriptInterface(jsUserInfoInterface, "android")
            x5WebView?.loadUrl(url)
        }
    }
}
