/*
 * Takes a scan result from the "scanResult" intent extra, acts on it once and closes. An http or
 * https address opens in WebActivity, any other text shows a not-recognized toast, and no text
 * shows a scanning-unsupported toast. start launches it without that extra.
 */
package com.zalravo.shipping.home.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.zalravo.shipping.home.main.webpage.WebActivity

/**
 * 扫一扫。本机没有扫码设备: 扫码结果只能经 intent 的 "scanResult" 带入(设备的替身);
 * 结果为网址时用网页打开, 否则提示无法识别。
 */
class UserScanHZActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = intent.getStringExtra("scanResult")
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "当前设备不支持扫码", Toast.LENGTH_SHORT).show()
        } else if (result!!.startsWith("http://") || result.startsWith("https://")) {
            WebActivity.startContentUI(this, result)
        } else {
            Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show()
        }
        // The activity sets no content of its own, so it finishes in every branch.
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context == null) return
            context.startActivity(Intent(context, UserScanHZActivity::class.java))
        }
    }
}
