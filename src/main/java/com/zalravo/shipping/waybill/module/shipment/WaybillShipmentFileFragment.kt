/*
 * Shows an image grid where the user picks or photographs images, sends camera shots through a
 * watermark screen when enabled, uploads them through the view model and hands the uploaded URLs
 * back to the host. A tap on the grid opens the camera or album with REQUEST_CODE.
 * onActivityResult then either starts the watermark screen with REQUEST_CODE_X or starts the
 * upload. The LiveDataMatch methods receive upload and location results by tag and update each
 * grid item's state. The host calls needWater and setEditImage first, and calls a checkParams
 * variant at submit time to collect the URLs.
 */
package com.zalravo.shipping.waybill.module.shipment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.data.entity.EProcessFile
import com.zalravo.comm.data.entity.FileData
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.shipment.model.ShipmentFileModel
import com.zalravo.shipping.waybill.module.widget.SelectTakePhotoDialog
import com.zalravo.shipping.waybill.module.widget.ZczyWaterActivity
import com.zalravo.shipping.waybill.req.ImageUrl

import java.io.File

class WaybillShipmentFileFragment : BaseFragment<ShipmentFileModel>() {
    /*是否加水印*/
    var isMark = false
    /**
     * Set only by needWater; when true, tapping the grid opens the camera/album chooser instead of
     * going straight to the album picker.
     */
    var waterMark = false
    val TAG1 = "FileFragment"
    /**
     * Gates selection and deletion, and makes showImageData shrink the grid to the shown count
     * when false; change it only through setEditImage so the views stay in step.
     */
    var edit = true
    /**
     * Passed to the watermark screen together with address and latLon.
     */
    private var orderId = ""

    override fun getLayout() = R.layout.waybill_shipment_file_fragment

    /**
     * address and latLon stay empty until onAdressSuccess runs, so a camera shot that returns
     * before the location arrives starts the watermark screen with empty strings.
     */
    private var address = ""
    private var latLon = ""
    override fun initData() {}
    override fun bindView(view: View, bundle: Bundle?) {
        // Every grid callback, and every public method below, looks the views up through
        // requireView, so none may run before the view exists.
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setOnItemSelectListener(object : ImageSelectProgressView.OnItemSelectListener {
            // Re-sends one item. Items built from a watermarked shot carry image2Tag (the plain
            // photo path), so both files go to upFile2 in the same order onActivityResult uses;
            // other items send only tag.
            override fun onUpImageClick2(file: EProcessFile?) {
                file?.apply {
                    if (!TextUtils.isEmpty(image2Tag)) {
                        viewModel?.upFile2(image2Tag, tag)
                    } else {
                        viewModel?.upFile(tag)
                    }
                }
            }

            override fun onUpImageClick(file: String?) {
            }

            override fun onSelectImageClick(i: Int) {
                if (!edit) return
                // Location is requested as the chooser opens, so it can arrive while the user
                // takes the photo.
                if (waterMark) {
                    viewModel?.openLocation()
                    SelectTakePhotoDialog(context, object : SelectTakePhotoDialog.IOnItemClick {
                        // isMark records the choice, because both branches return under the same
                        // REQUEST_CODE and onActivityResult reads it to tell them apart.
                        override fun openTakePhoto(dialog: SelectTakePhotoDialog?) {
                            isMark = true
                            ImageSelector.openCamera(this@WaybillShipmentFileFragment, REQUEST_CODE)
                        }

                        override fun openAlbum(dialog: SelectTakePhotoDialog?) {
                            isMark = false
                            ImageSelector.open(this@WaybillShipmentFileFragment, i, false, REQUEST_CODE)
                        }
                    }).show(view)

                } else {
                    // i is forwarded unchanged; this branch passes true as the third argument,
                    // where the album branch above passes false.
                    ImageSelector.open(this@WaybillShipmentFileFragment, i, true, REQUEST_CODE)
                }
            }

            // Turns each stored imagUrl into a full address through HttpURLConfig.getUrlImage
            // before opening the preview at the tapped position.
            override fun onLookImageClick(files: MutableList<EProcessFile>, position: Int) {
                var  image= mutableListOf<EImage>()
                files.forEach{
                    var e= EImage()
                    e.netUrl= HttpURLConfig.getUrlImage(it.imagUrl)
                    image.add(e)
                }
                ImagePreviewActivity.start(this@WaybillShipmentFileFragment, image, position, false, 65)
            }

            // The position is captured, and the item is removed only after the user confirms the
            // dialog.
            override fun onDelateClick(position: Int) {
                if (!edit) return
                val builder = DialogBuilder()
                builder.setMessage("确定删除当前图片吗？")
                builder.setOkListener { dialog, which ->
                    dialog.dismiss()
                    requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).deleteImage(position)
                }
                showDialog(builder)
            }

        })
        // Default size, which setMaxCount replaces.
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setShowSize(9, 4)
    }

    fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.tv_title).setText(title)
    }

    fun setTv1(title: Boolean) {
        ViewUtil.setVisible(requireView().findViewById(R.id.tv1), title)
    }

    fun setIcon(title: Boolean) {
        ViewUtil.setVisible(requireView().findViewById(R.id.tv_icon), title)
    }

    /**
     * Updates the hint text and the grid limit together, so the two always show the same number.
     */
    fun setMaxCount(maxcount: Int) {
        requireView().findViewById<TextView>(R.id.tv_file_toast).setText("最多可上传${maxcount}张照片")
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setShowSize(maxcount, 4)
    }

    /**
     * Each URL is marked successful, so the checkParams variants count these entries as uploaded
     * rather than pending.
     */
    fun showImageData(images: MutableList<String>) {
        images.apply {
            mutableListOf<EProcessFile>().also { imageBeans ->
                images.forEach {
                    val mFile = EProcessFile().apply {
                        this.imagUrl = it
                        setSuccess()
                    }
                    imageBeans.add(mFile)
                }
                // In read-only mode the grid is sized to the number of images, for example 3
                // images gives setShowSize(3, 4).
                if (!edit)
                    requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setShowSize(images.size, 4)
                requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setNewData(imageBeans)
            }
        }
    }
    fun showImageDataNew(images: MutableList<ImageUrl>) {
        images.apply {
            mutableListOf<EProcessFile>().also { imageBeans ->
                images.forEach {
                    val mFile = EProcessFile().apply {
                        // A null picUrl or picOrgUrl becomes an empty string.
                        this.imagUrl = it.picUrl ?: ""
                        this.image2Url = it.picOrgUrl ?: ""
                        setSuccess()
                    }
                    imageBeans.add(mFile)
                }
                if (!edit)
                    requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setShowSize(images.size, 4)
                requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setNewData(imageBeans)
            }
        }
    }
    /** 设置是否可编辑 */
    fun setEditImage(edit: Boolean) {
        // Stores the flag first, because the selection, deletion and showImageData paths read edit
        // rather than the views.
        this.edit = edit
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setDelete(edit)
        requireView().findViewById<TextView>(R.id.tv_icon).visibility = if (edit) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_file_toast).visibility = if (edit) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv1).visibility = if (edit) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * REQUEST_CODE is used for both the camera and the album; REQUEST_CODE_X marks the return
         * from the watermark screen.
         */
        private const val REQUEST_CODE = 24
        private const val REQUEST_CODE_X = 25
    }
    /**
     * An empty or null list shows msg in a one-button dialog and returns false. Otherwise allData
     * is scanned for entries still loading or failed, with entries whose imagUrl is "-1" exempt.
     * URLs are taken from getDataList and only appended to req, so req is never cleared.
     */
    fun checkParams(req: MutableList<String>,msg:String): Boolean {
        val dataList = requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).getDataList()
        if (dataList.isNullOrEmpty()) {
            val builder = DialogBuilder()
            builder.setMessage(msg)
            builder.setHideCancel(true)
            builder.setOKText("我知道了")
            showDialog(builder)
            return false
        }
        // The check runs to the end before anything is added, so on a false return req is
        // untouched; for example, with items A done and B loading, a toast is shown and nothing is
        // added.
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).allData.forEach {
            if ("-1" != it.imagUrl) {
                if (it.loading) {
                    showToast("图片正在上传,请稍后提交")
                    return false
                }
                if (it.fail) {
                    showToast("有图片上传失败,请重新上传")
                    return false
                }
            }
        }
        dataList.forEach {
            req.add(it.imagUrl)
        }
        return true
    }
    /**
     * Same checks as checkParams with a message, but each entry yields an ImageUrl pairing imagUrl
     * with image2Url.
     */
    fun checkParamsNew(req: MutableList<ImageUrl>,msg:String): Boolean {
        val dataList = requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).getDataList()
        if (dataList.isNullOrEmpty()) {
            val builder = DialogBuilder()
            builder.setMessage(msg)
            builder.setHideCancel(true)
            builder.setOKText("我知道了")
            showDialog(builder)
            return false
        }
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).allData.forEach {
            if ("-1" != it.imagUrl) {
                if (it.loading) {
                    showToast("图片正在上传,请稍后提交")
                    return false
                }
                if (it.fail) {
                    showToast("有图片上传失败,请重新上传")
                    return false
                }
            }
        }
        dataList.forEach {
            req.add(ImageUrl().also { info ->
                info.picUrl = it.imagUrl
                info.picOrgUrl = it.image2Url
            })
        }
        return true
    }
    /**
     * Without a message, an empty or null list is accepted and returns true. Checking and
     * appending share one loop, so with A done and B failed, A's URL is already in req when false
     * is returned.
     */
    fun checkParams(req: MutableList<String>): Boolean {
        val dataList = requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).getDataList()
        dataList?.let {
            if (!dataList.isNullOrEmpty()) {
                dataList.forEach {
                    if ("-1" != it.imagUrl) {
                        if (it.loading) {
                            showToast("图片正在上传,请稍后提交")
                            return false
                        }
                        if (it.fail) {
                            showToast("有图片上传失败,请重新上传")
                            return false
                        }
                    }
                    req.add(it.imagUrl)
                }
            }
        }
        return true
    }
    /**
     * ImageUrl version of the loop above, with the same partial-append behavior on a false return.
     */
    fun checkParamsNew(req: MutableList<ImageUrl>): Boolean {
        val dataList = requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).getDataList()
        dataList?.let {
            if (!dataList.isNullOrEmpty()) {
                dataList.forEach {
                    if ("-1" != it.imagUrl) {
                        if (it.loading) {
                            showToast("图片正在上传,请稍后提交")
                            return false
                        }
                        if (it.fail) {
                            showToast("有图片上传失败,请重新上传")
                            return false
                        }
                    }
                    req.add(ImageUrl().also { info ->
                        info.picUrl = it.imagUrl
                        info.picOrgUrl = it.image2Url
                    })
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var imagePath: String = ""
        var waterImagePath: String = ""
        // Cancelled or failed results are ignored, so the grid keeps no placeholder for them.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                //第一次返回
                REQUEST_CODE -> {
                    val list = ImageSelector.obtainPathResult(data)
                    // Only the first returned path goes to the watermark screen; without a
                    // watermark every path is shown as uploading and then passed to upFile
                    // together.
                    if (isMark) {
                        ZczyWaterActivity.start(this, orderId, address, latLon, list?.get(0), REQUEST_CODE_X)
                    } else {
                        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadStart(list)
                        viewModel?.upFile(list)
                    }
                }
                //带水印返回
                REQUEST_CODE_X -> {
                    imagePath = data?.getStringExtra("imagePath") ?: ""
                    waterImagePath = data?.getStringExtra("imagePathWaterMask") ?: ""
                    // Only the watermarked path is checked; a missing plain path still goes ahead
                    // as an empty string.
                    if (TextUtils.isEmpty(waterImagePath)) {
                        showToast("图片损坏或图片不存在,请重新上传")
                        return
                    }

                    // The placeholder item is keyed by the watermarked path, with the plain path
                    // in image2Tag, matching the retry order in onUpImageClick2.
                    val file = EProcessFile()
                    file.tag = waterImagePath
                    file.image2Tag = imagePath
                    requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadStart(file)
                    viewModel?.upFile2(imagePath, waterImagePath)
                }
            }
        }
    }

    //接收添加水印成功
    @LiveDataMatch(tag = "上传文件成功,水印")
    fun onFileOldWaterSuccess(oldFile: FileData, waterFile: FileData) {
        // Passes the watermarked file's oldFile as the item key, then the watermarked URL and the
        // plain photo's URL.
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadFile1And2Success(waterFile.oldFile, waterFile.url, oldFile.url)
    }

    //接收添加水印失败
    @LiveDataMatch(tag = "上传文件失败,水印")
    fun onFileOldWaterFailure(oldFile: String, waterFile: String) {
        showToast("上传文件失败")
        // Looks the item up by the watermarked path, the same key used for the placeholder.
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadFileError(waterFile)
    }

    @LiveDataMatch(tag = "上传文件成功,无水印")
    fun onFileSuccess(tag: File, url: String) {
        // Without a watermark the same URL fills both image fields, so checkParamsNew sends equal
        // picUrl and picOrgUrl.
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadFile1And2Success(tag.absolutePath, url, url)
    }

    @LiveDataMatch(tag = "上传文件失败,无水印")
    fun onFileFailure(tag: File, error: String) {
        showToast(error)
        // The item is keyed by the file's absolute path, matching the paths passed to
        // onUpLoadStart.
        requireView().findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadFileError(tag.absolutePath)
    }

    @LiveDataMatch(tag = "定位")
    fun onAdressSuccess(address: String, lat: String, lon: String) {
        this.address = address
        // For example, lat "30.1" and lon "120.2" give "30.1,120.2".
        latLon = lat + "," + lon
    }

    fun setVisibility(visibility: Int) {
        // mRoot comes from BaseFragment; if it is null the call does nothing and isVisibility
        // returns false.
        mRoot?.visibility = visibility
    }

    fun isVisibility() = mRoot?.visibility == View.VISIBLE


    /**
     * 是否加水印
     */
    fun needWater(waterMark: Boolean, orderId: String) {
        // isMark starts equal to waterMark and is later set again by each chooser choice.
        this.waterMark = waterMark
        this.isMark = waterMark
        this.orderId = orderId
    }


}
