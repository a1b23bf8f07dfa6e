/*
 * Shows home-page adverts one at a time. Adverts without an image are dropped first. Each dialog
 * shows one advert image, and its dismiss listener opens the next, so the list plays in order. The
 * caller's dismiss listener runs only after the last advert closes.
 */
package com.zalravo.shipping.home.main.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.databinding.HomeAdvertDialogBinding
import com.zalravo.shipping.home.main.req.RspHomeBannerImageData
import com.zalravo.shipping.home.main.rsp.EAllAdvert
import com.zalravo.shipping.home.main.webpage.WebActivity

/**
 * 首页弹窗广告: 依次展示有图片的广告, 点击图片打开链接, 关闭后展示下一条
 */
class AdvertDialog(private val activity: Activity, private val advert: RspHomeBannerImageData) : Dialog(activity, R.style.MyDialog) {

    init {
        val binding = HomeAdvertDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        ImgUtil.loadUrl(binding.ivIcon, HttpURLConfig.getUrlImage(advert.advertImg))
        binding.ivIcon.setOnClickListener {
            var url = advert.bannerLink
            // With no link the tap does nothing and the dialog stays open.
            if (TextUtils.isEmpty(url)) return@setOnClickListener
            // Dismissing here also fires the dismiss listener, so the next advert is shown while
            // the link opens.
            dismiss()
            // 相对地址按网页根地址补全
            if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                // For example, "/news/1" becomes getWebUrl("news/1").
                url = HttpURLConfig.getWebUrl(url.removePrefix("/"))
            }
            WebActivity.startContentUI(activity, url)
        }
        binding.ivColse.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun showDialogUI(activity: Activity, eAllAdvert: EAllAdvert?, listener: DialogInterface.OnDismissListener?) {
            val adverts = eAllAdvert?.advertArr?.filter { !TextUtils.isEmpty(it.advertImg) } ?: emptyList()
            show(activity, adverts, 0, listener)
        }

        private fun show(activity: Activity, adverts: List<RspHomeBannerImageData>, index: Int, listener: DialogInterface.OnDismissListener?) {
            if (activity.isFinishing) return
            // Past the end nothing is shown. With an empty list, or once the activity is
            // finishing, the caller's listener is never called.
            if (index >= adverts.size) return
            val dialog = AdvertDialog(activity, adverts[index])
            dialog.setOnDismissListener {
                if (index + 1 < adverts.size) {
                    show(activity, adverts, index + 1, listener)
                } else {
                    listener?.onDismiss(it)
                }
            }
            dialog.show()
        }
    }
}
