/*
 * Hosts a photo grid where the user adds, previews, deletes and uploads images, optionally
 * stamping a watermark on camera shots first. Picks from the grid start the album, the camera or a
 * choice dialog. onActivityResult then either hands the first path to the watermark screen or
 * starts the upload through the view model. Upload and location results come back through the
 * LiveDataMatch-annotated methods, which update each grid item by its local path. Host screens set
 * the title, limit, edit mode and watermark settings, can prefill uploaded images, and call a
 * checkParams variant to validate the grid and collect URLs before submitting.
 */
package com.zalravo.certificate.shipmanage.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.R
import com.zalravo.certificate.shipmanage.model.ImageUrl
import com.zalravo.certificate.shipmanage.model.SupplementModel
import com.zalravo.certificate.widget.SupplementSelectTakePhotoDialog
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.data.entity.EProcessFile
import com.zalravo.comm.data.entity.FileData
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.shipping.waybill.module.widget.ZczyWaterActivity
import java.io.File

class SupplementFileFragment : BaseFragment<SupplementModel>() {

    companion object {
        /**
         * Both album and camera results arrive under REQUEST_CODE; REQUEST_CODE_X marks the result
         * of the watermark screen, so the two must stay distinct.
         */
        private const val REQUEST_CODE: Int = 24
        private const val REQUEST_CODE_X: Int = 25
    }

    /**
     * Decides in onActivityResult whether a REQUEST_CODE result goes to the watermark screen; the
     * dialog sets it true for camera and false for album, and needWater primes it.
     */
    var isMark: Boolean = false
    /**
     * When true, picking an image opens the camera/album choice dialog and requests a location
     * fix; when false the album opens directly.
     */
    var waterMark: Boolean = false
    val TAG1: String = "FileFragment"
    /**
     * When false, both adding and deleting images are ignored; setEditImage keeps this in step
     * with the grid's delete mode.
     */
    var edit: Boolean = true

    /**
     * Filled by onAdressSuccess; stays empty if no location has arrived when the watermark screen
     * starts.
     */
    private var address: String = ""

    private var latLon: String = ""

    /**
     * Set only by needWater and passed through to the watermark screen.
     */
    private var orderId: String = ""

    override fun getLayout(): Int = R.layout.supplement_file_fragment

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view)
            .setOnItemSelectListener(object : ImageSelectProgressView.OnItemSelectListener {
                override fun onUpImageClick(file: String?) {
                }

                // Retries one item. A non-empty image2Tag means a watermark pair, uploaded as
                // (original, watermarked) in the same order onActivityResult uses; otherwise only
                // the single local path in tag is re-sent.
                override fun onUpImageClick2(file: EProcessFile?) {
                    file?.let {
                        if (!TextUtils.isEmpty(file.image2Tag)) {
                            viewModel?.upFile2(file.image2Tag, file.tag)
                        } else {
                            viewModel?.upFile(file.tag)
                        }
                    }
                }

                // surplus is the number of free slots, handed to the album picker as its count.
                override fun onSelectImageClick(surplus: Int) {
                    if (!edit) {
                        return
                    }
                    if (waterMark) {
                        // Location is requested before the dialog so address and latLon are likely
                        // set by the time a camera shot reaches the watermark screen.
                        viewModel?.openLocation()
                        SupplementSelectTakePhotoDialog(
                            context,
                            object : SupplementSelectTakePhotoDialog.IOnItemClick {
                                override fun openTakePhoto(dialog: SupplementSelectTakePhotoDialog) {
                                    isMark = true
                                    ImageSelector.openCamera(this@SupplementFileFragment, REQUEST_CODE)
                                }

                                override fun openAlbum(dialog: SupplementSelectTakePhotoDialog) {
                                    isMark = false
                                    ImageSelector.open(
                                        this@SupplementFileFragment,
                                        surplus,
                                        false,
                                        REQUEST_CODE
                                    )
                                }
                            }).show(view)
                    } else {
                        ImageSelector.open(this@SupplementFileFragment, surplus, true, REQUEST_CODE)
                    }
                }

                // Only imagUrl is turned into a full URL via HttpURLConfig.getUrlImage, so the
                // preview never shows the image2Url of a pair.
                override fun onLookImageClick(file: MutableList<EProcessFile>, position: Int) {
                    val mutableList = arrayListOf<EImage>().apply {
                        file.forEach {
                            val eImage = EImage()
                            eImage.netUrl = HttpURLConfig.getUrlImage(it.imagUrl)
                            add(eImage)
                        }
                    }
                    ImagePreviewActivity.start(
                        this@SupplementFileFragment,
                        mutableList,
                        position,
                        false,
                        65
                    )
                }

                // Deletion waits for the confirm button, and the grid is looked up again at that
                // moment to remove the item at position.
                override fun onDelateClick(position: Int) {
                    if (!edit) {
                        return
                    }
                    DialogBuilder().run {
                        setMessage("确定删除当前图片吗？")
                        setOkListener() { dialog, _ ->
                            dialog.dismiss()
                            findViewById<ImageSelectProgressView>(R.id.bill_image_select_view)
                                .deleteImage(position)
                        }
                        showDialog(this)
                    }

                }
            })
        // Default limit of 9; setMaxCount replaces that first argument and keeps the 4.
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setShowSize(9, 4)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setTv1(titlne: Boolean) {
        findViewById<TextView>(R.id.tv1).let {
            ViewUtil.setVisible(it, titlne)
        }
    }

    fun setIcon(titlne: Boolean) {
        findViewById<TextView>(R.id.tv_icon).let {
            ViewUtil.setVisible(it, titlne)
        }
    }


    fun setMaxCount(maxCount: Int) {
        // The hint text and the grid limit are set together so they cannot disagree, e.g.
        // setMaxCount(5) shows a limit of 5 and caps the grid at 5.
        findViewById<TextView>(R.id.tv_file_toast).text = "最多可上传" + maxCount + "张照片"
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setShowSize(maxCount, 4)
    }


    /**
     * Replaces the whole grid. Each item is marked successful so it counts as already uploaded and
     * passes the loading/fail checks in checkParams.
     */
    fun showImageData(image: List<String>) {
        val listLocal = arrayListOf<EProcessFile>()
        image.forEach {
            val file = EProcessFile()
            file.imagUrl = it
            file.setSuccess()
            listLocal.add(file)
        }
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setNewData(listLocal)
    }

    /**
     * Keeps both URLs of each pair; a null picUrl or picOrgUrl becomes an empty string.
     */
    fun showImageDataNew(image: List<ImageUrl>) {
        val listLocal = arrayListOf<EProcessFile>()
        image.forEach {
            val file = EProcessFile()
            file.imagUrl = it.picUrl ?: ""
            file.image2Url = it.picOrgUrl ?: ""
            file.setSuccess()
            listLocal.add(file)
        }
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setNewData(listLocal)
    }

    /**
     * Stores the flag and also toggles the grid's delete mode and the three hint views, so
     * read-only screens hide them.
     */
    fun setEditImage(edit: Boolean) {
        this.edit = edit
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).setDelete(edit)
        findViewById<TextView>(R.id.tv_icon).visibility = if (edit) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_file_toast).visibility = if (edit) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv1).visibility = if (edit) View.VISIBLE else View.GONE
    }

    /**
     * Required variant. An empty dataList shows msg in a single-button dialog and returns false.
     * Otherwise every item in allData except the "-1" entry is checked first, and any loading or
     * failed item stops with a toast. Only after all pass are the imagUrl values of dataList
     * appended, so req is untouched on false.
     */
    fun checkParams(req: MutableList<String>, msg: String): Boolean {
        val fileList =
            findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).dataList
        if (fileList.isNullOrEmpty()) {
            val dialog = DialogBuilder()
            dialog.setMessage(msg)
            dialog.setHideCancel(true)
            dialog.setOKText("我知道了")
            showDialog(dialog)
            return false
        } else {
            val list =
                findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).allData
            for (i in list) {
                if (TextUtils.equals("-1", i.imagUrl)) {
                    continue
                }
                if (i.loading) {
                    showToast("图片正在上传,请稍后提交")
                    return false
                }
                if (i.fail) {
                    showToast("有图片上传失败,请重新上传")
                    return false
                }
            }
            fileList.forEach {
                req.add(it.imagUrl)
            }
            return true
        }
    }

    /**
     * Same checks as the required checkParams, but each item is appended as an ImageUrl holding
     * imagUrl as picUrl and image2Url as picOrgUrl.
     */
    fun checkParamsNew(req: MutableList<ImageUrl>, msg: String): Boolean {
        val fileList =
            findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).dataList
        if (fileList.isNullOrEmpty()) {
            val dialog = DialogBuilder()
            dialog.setMessage(msg)
            dialog.setHideCancel(true)
            dialog.setOKText("我知道了")
            showDialog(dialog)
            return false
        } else {
            val list =
                findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).allData
            for (i in list) {
                if (TextUtils.equals("-1", i.imagUrl)) {
                    continue
                }
                if (i.loading) {
                    showToast("图片正在上传,请稍后提交")
                    return false
                }
                if (i.fail) {
                    showToast("有图片上传失败,请重新上传")
                    return false
                }
            }
            fileList.forEach {
                req.add(ImageUrl().also { url ->
                    url.picUrl = it.imagUrl
                    url.picOrgUrl = it.image2Url
                })
            }
            return true
        }
    }

    /**
     * Optional variant: an empty grid returns true with nothing added. Items are checked and
     * appended in one pass, so with items A (done) then B (failed), A is already in req when false
     * is returned.
     */
    fun checkParams(req: MutableList<String>): Boolean {
        val fileList =
            findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).dataList
        if (!fileList.isNullOrEmpty()) {
            fileList.forEach {
                if (TextUtils.equals("-1", it.imagUrl)) {
                } else {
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

        return true
    }

    /**
     * Optional variant of checkParamsNew with the same single-pass behaviour, appending ImageUrl
     * pairs instead of plain URLs.
     */
    fun checkParamsNew(req: MutableList<ImageUrl>): Boolean {
        val fileList =
            findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).dataList
        if (!fileList.isNullOrEmpty()) {
            fileList.forEach {
                if (TextUtils.equals("-1", it.imagUrl)) {
                } else {
                    if (it.loading) {
                        showToast("图片正在上传,请稍后提交")
                        return false
                    }
                    if (it.fail) {
                        showToast("有图片上传失败,请重新上传")
                        return false
                    }
                }
                req.add(ImageUrl().also { url ->
                    url.picUrl = it.imagUrl
                    url.picOrgUrl = it.image2Url
                })
            }
        }

        return true
    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE -> {
                // In watermark mode only the first path is used, which matches the single shot of
                // the camera branch. Otherwise every picked path is shown as uploading and then
                // sent.
                val paths = ImageSelector.obtainPathResult(data)
                if (isMark) {
                    ZczyWaterActivity.start(this, orderId, address, latLon, paths?.get(0), REQUEST_CODE_X)
                } else {
                    findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadStart(paths)
                    viewModel?.upFile(paths)
                }
            }

            REQUEST_CODE_X -> {
                // Watermarked image is uploaded together with its original
                val oldPath = data?.getStringExtra("imagePath") ?: ""
                // Without a watermarked path nothing is added to the grid. tag holds the
                // watermarked path and image2Tag the original, which is what onUpImageClick2 reads
                // for a retry.
                val waterPath = data?.getStringExtra("imagePathWaterMask") ?: ""
                if (TextUtils.isEmpty(waterPath)) {
                    showToast("图片损坏或图片不存在,请重新上传")
                } else {
                    val eProcessFile = EProcessFile()
                    eProcessFile.tag = waterPath
                    eProcessFile.image2Tag = oldPath
                    findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadStart(eProcessFile)
                    viewModel?.upFile2(oldPath, waterPath)
                }
            }
        }
    }


    @LiveDataMatch(tag = "上传文件成功,水印")
    fun onFileOldWaterSuccess(oldFile: FileData, waterFile: FileData) {
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view)
            .onUpLoadFile1And2Success(waterFile.oldFile, waterFile.url, oldFile.url)
    }


    @LiveDataMatch(tag = "上传文件失败,水印")
    fun onFileOldWaterFailure(oldFile: String, waterFile: String) {
        showToast("上传文件失败")
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadFileError(waterFile)
    }

    @LiveDataMatch(tag = "上传文件成功,无水印")
    fun onFileSuccess(tag: File, url: String) {
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view)
            .onUpLoadFile1And2Success(tag.absolutePath, url, url)
    }

    @LiveDataMatch(tag = "上传文件失败,无水印")
    fun onFileFailure(tag: File, error: String) {
        showToast(error)
        findViewById<ImageSelectProgressView>(R.id.bill_image_select_view).onUpLoadFileError(tag.absolutePath)
    }

    @LiveDataMatch(tag = "定位")
    fun onAdressSuccess(address: String, lat: String, lon: String) {
        this.address = address
        latLon = lat + "," + lon

    }


    /**
     * Does nothing before the root view exists; isVisibility then returns false.
     */
    fun setVisibility(visibility: Int) {
        mRoot?.visibility = visibility
    }

    fun isVisibility(): Boolean {
        return mRoot?.visibility == View.VISIBLE
    }

    /**
     * Call before the user picks images so orderId is set for the watermark screen; isMark mirrors
     * water until the dialog choice overrides it.
     */
    fun needWater(water: Boolean, orderId: String) {
        waterMark = water
        isMark = water
        this.orderId = orderId
    }

}
