/*
 * Adds a DoraemonKit tool where the user picks an HTTP proxy host and port, then exits the app.
 * onClickWithReturn fills a dialog from three cache entries: proxy_host and proxy_port hold the
 * active pair, and proxy_list holds a JSON array of each pair saved, newest last. Choosing a
 * history entry copies it into the input fields. The positive button stores the fields and appends
 * them to proxy_list through saveProxyList; the negative button blanks the active pair. Either
 * button then ends the process, so the values apply only from the next launch.
 */
package com.zalravo.libtools.kits

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import com.didichuxing.doraemonkit.kit.AbstractKit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvidor.lib.AppCacheManager
import com.zalravo.comm.utils.ScreenUtils
import com.zalravo.libtools.R
import com.zalravo.libtools.model.ProxyInfo

import java.util.concurrent.ThreadLocalRandom
import kotlin.system.exitProcess

class NetWorkProxyKit : AbstractKit() {

    /**
     * TypeToken subclass that captures MutableList<ProxyInfo> so Gson can build that generic list;
     * SaveProxyListType does the same for saveProxyList.
     */
    private class OnClickProxyListType : TypeToken<MutableList<ProxyInfo>>()

    private class SaveProxyListType : TypeToken<MutableList<ProxyInfo>>()

    override fun getIcon(): Int {
        return R.drawable.ic_acting
    }

    override fun getName(): Int {
        return R.string.tools_proxy
    }

    override fun onAppInit(context: Context) {

    }

    override fun onClickWithReturn(activity: Activity): Boolean {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_proxy_setting, null)
        val proxy_host: EditText = view.findViewById(R.id.proxy_host)
        val proxy_port: EditText = view.findViewById(R.id.proxy_port)
        val proxy_history_group: RadioGroup = view.findViewById(R.id.proxy_history_group)
        val proxy_history_empty: View = view.findViewById(R.id.proxy_history_empty)
        proxy_history_group.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
            val split = radioButton.text.toString().split(":")
            if (split.size >= 2) {
                proxy_host.setText(split[0])
                proxy_port.setText(split[1])
            }
        }
        // The fields are prefilled only when both cached values are non-empty, so after the pair
        // is cleared they stay blank.
        val host = AppCacheManager.getCache("proxy_host", String::class.java, "")
        val port = AppCacheManager.getCache("proxy_port", String::class.java, "")
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)) {
            proxy_host.setText(host)
            proxy_port.setText(port)
        }

        // The "[]" default makes Gson return an empty list when nothing has been saved yet.
        val listCache = AppCacheManager.getCache("proxy_list", String::class.java, "[]")
        val listData = Gson().fromJson<MutableList<ProxyInfo>>(listCache, OnClickProxyListType().type)
        if (listData.isNotEmpty()) {
            proxy_history_empty.visibility = View.GONE
            proxy_history_group.visibility = View.VISIBLE
            var count = 0
            val keys: MutableList<String> = ArrayList()
            var checkId = -1
            // Walks from the last index down to 0, newest first, and adds at most five distinct
            // host:port buttons. Repeats are skipped through keys, so an older duplicate never
            // takes a slot.
            for (index in listData.size - 1 downTo -1 + 1) {
                if (count == 5) {
                    break
                }
                val proxyInfo = listData[index]
                val _host = proxyInfo.proxy_host
                val key = "$_host:${proxyInfo.proxy_port}"
                if (!keys.contains(key)) {
                    val radioButton = RadioButton(activity)
                    radioButton.text = key
                    radioButton.id = ThreadLocalRandom.current().nextInt()
                    // Matches on host alone. If the cached host is shown with two ports, the
                    // later-added button, which is the older entry, ends up checked.
                    if (_host == host) {
                        checkId = radioButton.id
                    }
                    proxy_history_group.addView(radioButton)
                    keys.add(key)
                    count++
                }
            }
            // -1 means no shown entry uses the cached host, so nothing is preselected.
            if (checkId != -1) {
                proxy_history_group.check(checkId)
            }
        } else {
            proxy_history_empty.visibility = View.VISIBLE
            proxy_history_group.visibility = View.GONE
        }

        val dialog = AlertDialog.Builder(activity).setTitle("设置网络代理")
                .setView(view)
                .setNegativeButton("清空代理") { dialog, which ->
                    AppCacheManager.putCache("proxy_host", "")
                    AppCacheManager.putCache("proxy_port", "")
                    Toast.makeText(activity, "1s后将退出应用，再次重启生效！", Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed({ exitProcess(0) }, 1500)
                }.setPositiveButton("设置代理") { dialog, which ->
                    AppCacheManager.putCache("proxy_host", proxy_host.text.toString())
                    AppCacheManager.putCache("proxy_port", proxy_port.text.toString())
                    Toast.makeText(activity, "1s后将退出应用，再次重启生效！", Toast.LENGTH_SHORT).show()
                    saveProxyList(proxy_host.text.toString(), proxy_port.text.toString())
                    Handler(Looper.getMainLooper()).postDelayed({ exitProcess(0) }, 1500)
                }.create()
        dialog.show()
        val window = dialog.window!!
        val lp = window.attributes
        // The width is 95% of the screen width, so 1080 px gives 1026 px; these attributes are
        // applied after show().
        lp.width = (ScreenUtils.getScreenWidth(activity) * 0.95).toInt()
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.6f
        dialog.window!!.attributes = lp
        return super.onClickWithReturn(activity)
    }

    /**
     * Reads, appends to the end and rewrites the whole proxy_list JSON, so the newest pair is
     * always last.
     */
    private fun saveProxyList(proxy_host: String, proxy_port: String) {
        val listCache = AppCacheManager.getCache("proxy_list", String::class.java, "[]")
        val listData = Gson().fromJson<MutableList<ProxyInfo>>(listCache, SaveProxyListType().type)
        listData.add(ProxyInfo(proxy_host, proxy_port))
        AppCacheManager.putCache("proxy_list", Gson().toJson(listData))
    }

}
