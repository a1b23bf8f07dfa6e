/*
 * Lets the user view, add, delete and submit a set of uploaded images. onCreate wires the image
 * grid's listener and the save button, then loads the existing file URLs into the grid as
 * already-uploaded items. Picked images come back through onActivityResult, where they are
 * checked, marked as uploading and handed to ShipmentFileModel.upFile. Upload results return
 * through the @LiveDataMatch methods, which update the grid item by file path. Saving succeeds
 * only when no item is still loading or failed; it sends the grid's URLs and closes the screen on
 * a successful response.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.rx.IResultSuccessNoFail
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.data.entity.EProcessFile
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqSubmitUserUploadFiles
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqUserUploadFiles
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.RspUserUploadFiles
import com.zalravo.shipping.waybill.module.shipment.model.ShipmentFileModel
import java.io.File

class PendingUploadImageActivity : AbstractLifecycleActivity<ShipmentFileModel>() {
    /**
     * Resolved on first use, which must come after setContentView in onCreate.
     */
    private val imageSelectView: ImageSelectProgressView by lazy {
        findViewById(R.id.imageSelectView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pending_upload_image_activity)
        imageSelectView.setOnItemSelectListener(object : ImageSelectProgressView.OnItemSelectListener {
            override fun onSelectImageClick(surplus: Int) {
                // The picked paths come back in onActivityResult under REQUEST_CODE.
                ImageSelector.open(this@PendingUploadImageActivity, surplus, true, REQUEST_CODE)
            }

            override fun onUpImageClick(file: String?) {
                // A single-file upload; its result arrives through the same @LiveDataMatch
                // handlers as batch uploads.
                getViewModel(ShipmentFileModel::class.java).upFile(file)
            }

            override fun onLookImageClick(file: MutableList<EProcessFile>, position: Int) {
                val images = ArrayList<EImage>(file.size)
                for (eProcessFile in file) {
                    images.add(EImage().apply {
                        // Each stored path is turned into a full URL for the preview, and position
                        // is passed through unchanged so the preview opens on the tapped image.
                        val urlImage = HttpURLConfig.getUrlImage(eProcessFile.imagUrl)
                        netUrl = urlImage
                    })
                }
                ImagePreviewActivity.start(this@PendingUploadImageActivity, images, position, false)
            }

            override fun onDelateClick(position: Int) {
                val dialogBuilder = DialogBuilder()
                dialogBuilder.setMessage("确定删除当前图片吗？")
                dialogBuilder.setOkListener { dialog, _ ->
                    dialog.dismiss()
                    // The image is removed only after the user confirms in the dialog.
                    imageSelectView.deleteImage(position)
                }
                showDialog(dialogBuilder)
            }
        })

        imageSelectView.setDelete(true)
        imageSelectView.setShowSize(6, 4)
        findViewById<View>(R.id.tv_save_modify).setOnClickListener {
            val allData = imageSelectView.allData
            for (file in allData) {
                // Items whose imagUrl is "-1" are left out of the loading and failure checks.
                if (TextUtils.equals("-1", file.imagUrl)) {
                    continue;
                }
                // The first item still loading, or the first that failed, stops submission with a
                // toast, and nothing is sent.
                if (file.loading) {
                    showToast("图片正在上传,请稍后提交!")
                    return@setOnClickListener
                }
                if (file.fail) {
                    showToast("有图片上传失败,请重新上传!")
                    return@setOnClickListener
                }
            }
            // The submitted URLs come from dataList, not from allData, which was used only for the
            // checks.
            val dataList = imageSelectView.dataList
            if (dataList.isNullOrEmpty()) {
                showToast("必须最少上传1张照片!")
                return@setOnClickListener
            }
            val array = ArrayList<String>(dataList.size)
            for (file in dataList) {
                array.add(file.imagUrl)
            }
            getViewModel(ShipmentFileModel::class.java).execute(
                false,
                ReqSubmitUserUploadFiles(array),
                { response ->
                    showToast(response.getMsg())
                    // The server message is always shown, but the screen closes only on success.
                    if (response.success()) {
                        finish()
                    }
                }
            )
        }

        // Loads the already-stored files when the screen opens. A failed response or null data
        // leaves the grid unchanged.
        getViewModel(ShipmentFileModel::class.java).execute(true, ReqUserUploadFiles(),
            object :IResultSuccessNoFail<BaseRsp<RspUserUploadFiles>>(){
                override fun onSuccess(response: BaseRsp<RspUserUploadFiles>) {
                    if (response.success()){
                        val files: List<String>? = response.getData()?.fileUrls
                        if (files != null) {
                            val arrayList = ArrayList<EProcessFile>(files.size)
                            for (file in files) {
                                arrayList.add(EProcessFile().apply {
                                    // Marked as successful so these items pass the save checks
                                    // without being uploaded again.
                                    setSuccess()
                                    imagUrl = file
                                })
                            }
                            // Replaces whatever the grid held with the server's list.
                            imageSelectView.setNewData(arrayList)
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any other request code are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    val paths = ImageSelector.obtainPathResult(data)
                    if (paths.isNullOrEmpty()) {
                        showToast("图片损坏或图片不存在,请重新上传")
                        return
                    }
                    for (path in paths) {
                        if (TextUtils.isEmpty(path)) {
                            showToast("图片损坏或图片不存在,请重新上传")
                            return
                        }
                        val file = File(path)
                        // Each file must exist, be readable and be larger than 1024 bytes. A
                        // 1024-byte file is rejected and a 1025-byte file passes. One bad path
                        // aborts the whole batch, so none of the files are uploaded.
                        if (!file.exists() || !file.canRead() || file.length() <= (1 shl 10)) {
                            showToast("图片损坏或图片不存在,请重新上传")
                            return
                        }
                    }

                    // The grid is told about the paths before upFile starts, so it already holds
                    // items that the success and failure handlers can find by path.
                    imageSelectView.onUpLoadStart(paths)
                    getViewModel(ShipmentFileModel::class.java).upFile(paths)
                }
            }
        }
    }


    @LiveDataMatch(tag = "上传文件成功")
    fun onFileSuccess(tag: File, url: String?) {
        // The grid item is located by the File tag's absolute path; a null url is passed on as is.
        imageSelectView.onUpLoadFileSuccess(tag.absolutePath, url)
    }

    @LiveDataMatch(tag = "上传文件失败")
    fun onFileFailure(tag: File, error: String?) {
        showToast(error)
        // The error text is shown and the item is marked failed, which then blocks saving until it
        // is re-uploaded or deleted.
        imageSelectView.onUpLoadFileError(tag.absolutePath)
    }

    companion object{
        /**
         * Links ImageSelector.open to the matching branch in onActivityResult.
         */
        private const val REQUEST_CODE = 24
        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing.
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, PendingUploadImageActivity::class.java))
        }
    }


}
