/*
 * Lets the user pick one photo, preview or delete it, upload it through the view model and then
 * submit it. The url field carries the state: empty means no photo, a selected local path fills
 * it, upLoadPicSuccess overwrites it with the address it receives, and deleting in the preview
 * resets it to empty.
 */
package com.zalravo.plugin.wisdom.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.certificate.Utils
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.widget.inputv2.InputViewImage
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.modle.home.WisdomPolishingModule
import java.io.File
import kotlin.jvm.JvmStatic

class WisdomPolishingActivity : BaseActivity<WisdomPolishingModule>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun startContentUI(context: Context) {
            context.startActivity(Intent(context, WisdomPolishingActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.wisdom_polishing_activity

    override fun initData() {}

    private val ivImage: InputViewImage by lazy { findViewById(R.id.ivImage) }
    private val tvCommit : TextView by lazy { findViewById(R.id.tv_commit)}

    private var url : String = ""

    override fun bindView(savedInstanceState: Bundle?) {
        tvCommit.setOnClickListener(this)
        ivImage.setListener(object : InputViewImage.Listener() {
            override fun onClickImg(id: Int, view: InputViewImage) {
                // With no photo, a tap opens the selector, whose result is read in the requestCode
                // 1 branch of onActivityResult. With a photo, it opens the preview, which is read
                // in branch 2.
                if (url.isEmpty()) {
                    ImageSelector.open(this@WisdomPolishingActivity, 1, false, 1)
                } else {
                    ImagePreviewActivity.start(this@WisdomPolishingActivity, Utils.getImageList(url), 0, true, 2)
                }
            }
        })
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_commit ->{
                // Submitting needs a non-empty url; otherwise a dialog toast is shown and nothing
                // is sent.
                if (TextUtils.isEmpty(url)) {
                    showDialogToast("请选择人船合照!")
                    return
                }
                viewModel?.upLoad(url)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return leaves url and the image as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                val paths = ImageSelector.obtainPathResult(data) ?: return
                // Only the first returned path is used. An empty list keeps the previous url,
                // which the next check may still find empty.
                if (paths.size > 0) {
                    url = paths[0]
                }
                if (TextUtils.isEmpty(url)) {
                    return
                }
                Utils.setImageViewUrl(ivImage, url)
                // The local path is shown at once. When upLoadPicSuccess is called, it swaps url
                // for the returned address and enables the commit button.
                viewModel?.upLoadPic(url)
            }
            2 -> {
                var selectImage = ImagePreviewActivity.onActivityResult(data)
                var netUrl = selectImage.map { it.netUrl }
                // The preview answers OK only when the photo was deleted, so no images clears it.
                url = if (netUrl.isNotEmpty()) netUrl[0] else ""
                Utils.setImageViewUrl(ivImage, url)
            }
        }
    }

    @LiveDataMatch
    fun upLoadPicSuccess(file: File,picUrl: String){
        url = picUrl
        tvCommit.isEnabled = true
    }

    @LiveDataMatch
    fun onSelectBankSuccess(s: String) {
        showToast(s)
        finish()
    }

}
