/*
 * Opens the customer-service H5 page in a WebView, passing the logged-in user and a
 * caller-supplied JSON string in the URL that url builds. The back key walks the page's history
 * before it leaves the activity, and the WebView is destroyed before the activity is.
 */
package com.zalravo.shipping.home.main.onlinecall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.shipping.databinding.OnLineCallActivityBinding

/**
 * 在线客服(H5): params 为客服页的自定义字段 JSON, 如 {"customField30":"船舶驳回-未通过"}
 */
class OnLineCallActivity : AbstractLifecycleActivity<BaseViewModel>() {

    private lateinit var binding: OnLineCallActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnLineCallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.loadUrl(url(intent.getStringExtra("params")))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is consumed only when the WebView has history; otherwise the activity handles
        // back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, params: String? = "") {
            // A null context is ignored; a non-Activity context has no task to join, so Android
            // needs the new-task flag to start the activity from it.
            if (context == null) return
            val intent = Intent(context, OnLineCallActivity::class.java)
            intent.putExtra("params", params)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** 客服页地址: 带上登录用户与自定义字段 */
        @JvmStatic
        fun url(params: String?): String {
            val login = CommServer.getUserServer().login
            // The current time in _t makes each URL distinct. userId, mobile and params follow the
            // #/onLineCall route, each percent-encoded; a missing login or null params gives empty
            // values.
            return HttpURLConfig.getWebUrl("form_h5/h5_inner/index.html?_t=" + System.currentTimeMillis() + "#/onLineCall") +
                    "?userId=" + Uri.encode(login?.userId ?: "") +
                    "&mobile=" + Uri.encode(login?.mobile ?: "") +
                    "&params=" + Uri.encode(params ?: "")
        }
    }
}
