/*
 * Lets a driver upload either both sides of an ID card or a driver's license photo for a vehicle,
 * then submit them. start passes the vehicle id and picture type, and the type decides which image
 * slots show. Tapping a slot opens an image selector or a preview, whose result goes through
 * setImageViewData, which shows the image and asks the model to upload it, remembering the slot by
 * path. upLoadPicSuccess then stores the returned URL in that slot's field, submit checks those
 * fields and sends them with a type code, and a submit success posts a bus event and closes the
 * screen.
 */
package com.zalravo.certificate.perfect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.R
import com.zalravo.certificate.Utils
import com.zalravo.certificate.perfect.model.DriverPerfectModel
import com.zalravo.certificate.perfect.model.req.DriverPicUrlBean
import com.zalravo.certificate.perfect.model.req.ReqDriverPerfect
import com.zalravo.certificate.perfect.model.req.RxBusDriverUploadSuccess
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.widget.inputv2.InputViewImage
import java.io.File

class DriverPerfectActivity: BaseActivity<DriverPerfectModel>(){

    companion object {
        const val VEHICLE_ID = "vehicle_id"
        const val PIC_TYPE = "pic_type"//图片类型 PIC_TYPE_ID_CARD	100001 身份证 PIC_TYPE_DRIVER	200004 驾驶证

        const val PIC_TYPE_ID_CARD = "PIC_TYPE_ID_CARD"
        const val PIC_TYPE_DRIVER = "PIC_TYPE_DRIVER"

        @JvmStatic
        fun start(context: Context, vehicleId: String, picType: String) {
            val intent = Intent(context, DriverPerfectActivity::class.java)
            intent.putExtra(VEHICLE_ID, vehicleId)
            intent.putExtra(PIC_TYPE, picType)
            context.startActivity(intent)
        }
    }

    /**
     * Both extras are read once, on first use, from the intent that start builds; either is null
     * if the activity was launched without it.
     */
    private val vehicleId : String?  by lazy {
        intent.getStringExtra(VEHICLE_ID)
    }
    private val picType : String?  by lazy {
        intent.getStringExtra(PIC_TYPE)
    }

    private val imageSelectListener = object :InputViewImage.Listener() {
        override fun onClickImg(viewId: Int, view: InputViewImage) {
            // A slot with no stored URL opens the selector with request code 1, and a slot with a
            // URL opens the preview with request code 2; onActivityResult routes by those codes.
            // flagPic is set first so the result lands in the tapped slot.
            when (viewId) {

                R.id.view1 ->{
                    flagPic = View1
                    if (TextUtils.isEmpty(view1Url)){
                        ImageSelector.open(this@DriverPerfectActivity, 1, true, 1)
                    }else{
                        ImagePreviewActivity.start(this@DriverPerfectActivity,Utils.getImageList(view1Url),0,true,2)
                    }
                }

                R.id.view2 ->{
                    flagPic = View2
                    if (TextUtils.isEmpty(view2Url)){
                        ImageSelector.open(this@DriverPerfectActivity, 1, true, 1)
                    }else{
                        ImagePreviewActivity.start(this@DriverPerfectActivity,Utils.getImageList(view2Url),0,true,2)
                    }
                }
                R.id.view3 ->{
                    flagPic = View3
                    if (TextUtils.isEmpty(view3Url)){
                        ImageSelector.open(this@DriverPerfectActivity, 1, true, 1)
                    }else{
                        ImagePreviewActivity.start(this@DriverPerfectActivity,Utils.getImageList(view3Url),0,true,2)
                    }
                }

            }
        }
    }

    /**
     * Slot ids matched against flagPic and uploadSlots; they only need to differ from each other
     * and from 0.
     */
    private val View1 = 1
    private val View2 = 2
    private val View3 = 10
    /**
     * Records which slot was tapped last. Selector and preview results go to this slot, and each
     * upload to the slot it held when that upload started. 0 matches no slot, so any result before
     * a tap is ignored.
     */
    private var flagPic = 0
    /**
     * Maps a picture's path to the slot that was active when its upload started, so a late success
     * still fills the right slot even if the user has tapped another slot meanwhile.
     */
    private val uploadSlots = HashMap<String, Int>()

    override fun getLayout(): Int {
        return R.layout.driver_perfect_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        // picType decides the visible slots: ID card shows view1 and view2, driver shows view3,
        // and with any other value no slot gets a listener.
        when (picType) {
            PIC_TYPE_ID_CARD -> {
                ViewUtil.setVisible(findViewById(R.id.view1), true)
                ViewUtil.setVisible(findViewById(R.id.view2), true)
                ViewUtil.setVisible(findViewById(R.id.view3), false)

                findViewById<InputViewImage>(R.id.view1).setListener(imageSelectListener)
                findViewById<InputViewImage>(R.id.view2).setListener(imageSelectListener)

                findViewById<InputViewImage>(R.id.view1).tvTitle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning,0,0,0)
                findViewById<InputViewImage>(R.id.view1).tvTitle?.compoundDrawablePadding = ResUtil.dp2px(5f)
                findViewById<InputViewImage>(R.id.view2).tvTitle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning,0,0,0)
                findViewById<InputViewImage>(R.id.view2).tvTitle?.compoundDrawablePadding = ResUtil.dp2px(5f)
            }
            PIC_TYPE_DRIVER -> {
                ViewUtil.setVisible(findViewById(R.id.view1), false)
                ViewUtil.setVisible(findViewById(R.id.view2), false)
                ViewUtil.setVisible(findViewById(R.id.view3), true)

                findViewById<InputViewImage>(R.id.view3).setListener(imageSelectListener)

                findViewById<InputViewImage>(R.id.view3).tvTitle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning,0,0,0)
                findViewById<InputViewImage>(R.id.view3).tvTitle?.compoundDrawablePadding = ResUtil.dp2px(5f)
            }
        }

        bindClickEvent(findViewById(R.id.tv_submit))

    }

    override fun initData() {
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)

        when(v.id){
            R.id.tv_submit -> {

                var reqDriverPerfect = ReqDriverPerfect()
                reqDriverPerfect.targetId = vehicleId

                var picUrlList = ArrayList<DriverPicUrlBean>()

                // Each type checks its required URLs before anything is sent. For ID card both
                // sides go as one comma-joined string, e.g. view1Url "a.jpg" and view2Url "b.jpg"
                // become "a.jpg,b.jpg" under code 100001; any other picType submits an empty list.
                when (picType) {
                    PIC_TYPE_ID_CARD -> {
                        if (TextUtils.isEmpty(view1Url)) { showDialog("请上传身份证正面");return }

                        if (TextUtils.isEmpty(view2Url)) {  showDialog("请上传身份证反面");return }

                        var driverPicUrlBean = DriverPicUrlBean("100001","$view1Url,$view2Url")
                        picUrlList.add(driverPicUrlBean)
                    }
                    PIC_TYPE_DRIVER -> {
                        if (TextUtils.isEmpty(view3Url)) {  showDialog("请上传驾驶证照片");return }

                        var driverPicUrlBean = DriverPicUrlBean("200004",view3Url)
                        picUrlList.add(driverPicUrlBean)
                    }
                }

                reqDriverPerfect.picUrlList = picUrlList

                viewModel?.submit(reqDriverPerfect)

            }
        }
    }

    /**
     * A slot's URL is set only by upLoadPicSuccess; picking a local image does not fill it, so
     * submit keeps failing validation until that slot's upload has succeeded.
     */
    private var view1Url: String? = ""
    private var view2Url: String? = ""
    private var view3Url: String? = ""

    /**
     * One-button notice used by submit validation; its only button dismisses it.
     */
    private fun showDialog(message: String) {
        val builder = DialogBuilder()
        builder.setTitle("温馨提示")
        builder.setMessage(message)
        builder.setHideCancel(true)
        builder.setOKText("我知道了")
        builder.setOkListener { di, which ->
            di?.dismiss()
        }
        showDialog(builder)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the slot unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1-> {
                    setImageViewData(ImageSelector.obtainPathResult(data))
                }
                2 ->{
                    // The preview returns its remaining images; their net URLs are collected, and
                    // an empty list clears the slot below.
                    val imageList = ImagePreviewActivity.onActivityResult(data)
                    val stringList = ArrayList<String>()
                    imageList.forEach {
                        stringList.add(it.netUrl)
                    }
                    setImageViewData(stringList)
                }
            }
        }
    }

    private fun setImageViewData(stringList: MutableList<String>?) {
        // Only the first entry is used; a null or empty list gives an empty path, which clears the
        // slot's image and URL and starts no upload.
        val path = if(stringList?.isNotEmpty() == true){ stringList[0] }else{"" }
        when (flagPic) {
            View1 ->{
                Utils.setImageViewUrl(findViewById<InputViewImage>(R.id.view1), path)
                if (TextUtils.isEmpty(path)) {
                    view1Url = ""
                }
            }

            View2 ->{
                Utils.setImageViewUrl(findViewById<InputViewImage>(R.id.view2), path)
                if (TextUtils.isEmpty(path)) {
                    view2Url = ""
                }
            }
            View3 ->{
                Utils.setImageViewUrl(findViewById<InputViewImage>(R.id.view3), path)
                if (TextUtils.isEmpty(path)) {
                    view3Url = ""
                }
            }
        }
        // The slot is recorded before the upload starts so the success callback can find it under
        // the same normalized path.
        if (!TextUtils.isEmpty(path)) {
            uploadSlots[File(path).path] = flagPic
            viewModel?.upLoadPic(path)
        }
    }

    /**
     * If no entry is found, e.g. the same file was queued twice and the first success already
     * removed it, the current flagPic decides the slot.
     */
    @LiveDataMatch
     fun upLoadPicSuccess(tag: File, picUrl: String?) {
        // The URL goes to the slot flagPic named when this file's upload started.
        when (uploadSlots.remove(tag.path) ?: flagPic) {
            View1 ->{
                view1Url = picUrl
            }
            View2 ->{
                view2Url = picUrl
            }
            View3 ->{
                view3Url = picUrl
            }
        }
    }

    @LiveDataMatch(tag = "证件上传成功")
    fun OnSubmitSuccess()
    {
        // Runs on the model's submit-success tag; the event goes out before finish so bus
        // subscribers hear of the upload.
        RxBusEventManager.postEvent(RxBusDriverUploadSuccess(true))
        finish()
    }
}
