/*
 * Shows one expiring or expired certificate for a shipping record, lets the user re-upload its
 * images and resubmits them. jumpPage passes the list entry in the intent. bindView sets up two
 * upload widgets: the second, for the legal person's ID card, starts hidden. initData queries the
 * details, and onQueryUserExpireLicenseDetailSuccess loads the stored images and fills licenseType
 * and isEntrustRegister, which submission reads later. A picked image comes back through
 * onActivityResult and is uploaded, and upLoadPicSuccess stores the returned URL in the matching
 * slot. Submit checks the URLs, may run an OCR comparison first, then saves, posts an RxBus event
 * and finishes.
 */
package com.zalravo.shipping.overdue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.rx.ui.UtilRxView
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.Constant
import com.zalravo.certificate.req.PicUrlBean
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.model.CyrExpiredCertificateManagementModel
import com.zalravo.shipping.overdue.req.ReqQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RxBusUpdatePicSuccess
import com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView

/**
 * 证件补正
 */
class MissingCertificateActivity  : BaseActivity<CyrExpiredCertificateManagementModel>(){

    /**
     * Each widget has two upload request codes and two delete request codes, one per image slot.
     * All eight values differ, so onActivityResult can tell the widget and the slot from the code
     * alone.
     */
    companion object {
        private const val RSP_QUERY_USER_EXPIRE_LICENSE_B = "rspQueryUserExpireLicenseB"
        private const val REQUEST_CODE_V1 = 153
        private const val REQUEST_CODE_V2 = 152
        private const val REQUEST_CODE_V3 = 150
        private const val REQUEST_CODE_V4 = 149
        private const val REQUEST_CODE_DELETE_V1 = 137
        private const val REQUEST_CODE_DELETE_V2 = 151
        private const val REQUEST_CODE_DELETE_V3 = 134
        private const val REQUEST_CODE_DELETE_V4 = 133

        /**
         * Entry point for other screens. The payload travels as an intent extra and is read back
         * lazily through getParcelableExtra. With the default null payload, every lookup on it
         * below yields null: the title is empty and the detail query carries null ids.
         */
        @JvmStatic
        fun jumpPage(context: Context?, rspQueryUserExpireLicenseB: RspQueryUserExpireLicenseB? = null) {
            // A null context returns quietly and starts nothing.
            if (context == null) return
            val intent = Intent(context, MissingCertificateActivity::class.java)
                .putExtra(RSP_QUERY_USER_EXPIRE_LICENSE_B, rspQueryUserExpireLicenseB)
            context?.startActivity(intent)
        }
    }

    /**
     * Lazy, so the intent is read on first use inside the running activity rather than at
     * construction. It is null when the extra is absent.
     */
    private val rspQueryUserExpireLicenseB: RspQueryUserExpireLicenseB? by lazy {
        intent.getParcelableExtra(RSP_QUERY_USER_EXPIRE_LICENSE_B)
    }
    /**
     * Set only by onQueryUserExpireLicenseDetailSuccess. Until that result arrives, both stay
     * null, so onSingleClick skips the legal-person check and submitExpireLicense takes its
     * general path. bindView reads the payload's licenseType instead, so the two can differ.
     */
    private var licenseType: String? = null
    private var isEntrustRegister: String? = null


    override fun bindView(savedInstanceState: Bundle?) {
        // Widget one is tagged with its own view id as a string. That tag plus a slot digit is
        // sent with each upload and matched again in upLoadPicSuccess.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
            .setCanDelete(true)
            .setStencilImgAdaptive()
            .setViewType(findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).id.toString())
            .setImgRequestCode(REQUEST_CODE_V1) // 第一个图片上传请求码
            .setImgRequestCode2(REQUEST_CODE_V2) // 第二个图片上传请求码
            .setImgDeleteRequestCode(REQUEST_CODE_DELETE_V1) // 第一个图片删除请求码
            .setImgDeleteRequestCode2(REQUEST_CODE_DELETE_V2) // 第二个图片删除请求码
            .setTvTitle1(rspQueryUserExpireLicenseB?.licenseName.orEmpty()) // 第一个控件标题
            .setTvTitle2("") // 第二个控件标题
        // The legal-person ID widget uses the V3/V4 codes and two-sided stencils. It stays hidden
        // until the detail result computes showLegalPersonView.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
            .setCanDelete(true)
            .setViewType(findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).id.toString())
            .setImgRequestCode(REQUEST_CODE_V3) // 第一个图片上传请求码
            .setImgRequestCode2(REQUEST_CODE_V4) // 第二个图片上传请求码
            .setImgDeleteRequestCode(REQUEST_CODE_DELETE_V3) // 第一个图片删除请求码
            .setImgDeleteRequestCode2(REQUEST_CODE_DELETE_V4) // 第二个图片删除请求码
            .setStencilImg(R.drawable.certification_driver_license_template_diagram_4) // 默认显示图片-正面背景图
            .setStencilImg2Visible(true)
            .setStencilImg2(R.drawable.certification_driver_license_template_diagram_5) // 默认显示图片-反面背景图
            .setTvTitle1("法人身份证") // 第一个控件标题
            .setTvTitle2("") // 第二个控件标题
            .setStencilImgAdaptive()
            .setTakePhoto(Constant.isIDCardTakePhote())
            .setVisible(false)

        // The three listed types are two-sided: widget one shows front and back stencils. The
        // early return keeps the single-stencil call below from replacing the front stencil.
        when (rspQueryUserExpireLicenseB?.licenseType) {
            "100001",
            "100003",
            "100004" -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                    .setStencilImg(R.drawable.certification_driver_license_template_diagram_4) //默认显示,正面(和单个控件TvTitle1对应)
                    .setStencilImg2Visible(true)
                    .setStencilImg2(R.drawable.certification_driver_license_template_diagram_5) //默认显示,反面(和单个控件TvTitle2对应)
                    .setTakePhoto(Constant.isIDCardTakePhote())

                // Both branches must reach these two calls. Otherwise the delete icons are never
                // wired and the submit button never reaches onSingleClick.
                initDeleteButtons()
                bindClickEvent(findViewById<TextView>(R.id.tvSubmit))
                return
            }
        }
        // Single-image types take one stencil from showTemplate. For example, "300001" gives
        // bg_cbyyysz_normal.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
            .setStencilImg(showTemplate(rspQueryUserExpireLicenseB?.licenseType))
        
        // 初始化删除按钮
        initDeleteButtons()

        bindClickEvent(findViewById<TextView>(R.id.tvSubmit))
    }
    
    /**
     * 初始化删除按钮
     */
    private fun initDeleteButtons() {
        // Only widget one has delete icons. A tap clears that slot locally through deleteImage1 or
        // deleteImage2; nothing is sent to the server until submit.
        UtilRxView.clicks(findViewById<ImageView>(R.id.ivDelete1), 1000) {
            deleteImage1()
        }
        
        UtilRxView.clicks(findViewById<ImageView>(R.id.ivDelete2), 1000) {
            deleteImage2()
        }
        
        // 初始隐藏删除按钮
        findViewById<ImageView>(R.id.ivDelete1).visibility = View.GONE
        // The icons are shown again by a successful pick or upload, or when the detail result
        // already holds an image.
        findViewById<ImageView>(R.id.ivDelete2).visibility = View.GONE
        
        // 延迟更新按钮位置，确保视图已经渲染
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).post {
            // The post defers measuring until the view has been laid out.
            // updateDeleteButtonPosition posts once more, so the measurement runs after a second
            // queue turn.
            updateDeleteButtonPosition()
        }
    }

    /**
     * 更新删除按钮位置
     */
    private fun updateDeleteButtonPosition() {
        // Places each delete icon over the top-right corner of its image in widget one. It works
        // in coordinates relative to clImageContainer and is called again after every pick, upload
        // or loaded image.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).post {
            val ivMainImg: ImageView = findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getIvMainImg()
            val ivMainImg2: ImageView = findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getIvMainImg2()
            
            // 更新第一个删除按钮位置
            if (ivMainImg.visibility == View.VISIBLE && ivMainImg.height > 0) {
                val location = IntArray(2)
                ivMainImg.getLocationInWindow(location)
                val containerLocation = IntArray(2)
                findViewById<ConstraintLayout>(R.id.clImageContainer).getLocationInWindow(containerLocation)
                
                // The cast assumes ivDelete1's parent is a ConstraintLayout. The margins only
                // position the icon if it is constrained to the container's top and end.
                val deleteIcon1LayoutParams = findViewById<ImageView>(R.id.ivDelete1).layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                // 计算相对于容器的位置
                val topMargin = location[1] - containerLocation[1]
                deleteIcon1LayoutParams.topMargin = topMargin + 4 // 向下偏移4px
                // 使用 marginEnd 确保右边距准确
                val imageRight = location[0] - containerLocation[0] + ivMainImg.width
                val containerWidth = findViewById<ConstraintLayout>(R.id.clImageContainer).width
                // Worked example: the image is at window x=40, y=300 and is 300 wide; the
                // container is at x=16, y=200 and is 400 wide. Then topMargin = 100 + 4 = 104,
                // imageRight = 24 + 300 = 324, rightMargin = 76 and marginEnd = 80.
                val rightMargin = containerWidth - imageRight
                deleteIcon1LayoutParams.marginEnd = rightMargin + 4
                // Reassigning layoutParams is what makes the view lay itself out again with the
                // new margins.
                findViewById<ImageView>(R.id.ivDelete1).layoutParams = deleteIcon1LayoutParams
            }

            // 更新第二个删除按钮位置
            if (ivMainImg2.visibility == View.VISIBLE && ivMainImg2.height > 0) {
                val location = IntArray(2)
                ivMainImg2.getLocationInWindow(location)
                val containerLocation = IntArray(2)
                findViewById<ConstraintLayout>(R.id.clImageContainer).getLocationInWindow(containerLocation)
                
                val deleteIcon2LayoutParams = findViewById<ImageView>(R.id.ivDelete2).layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                // 计算相对于容器的位置
                val topMargin = location[1] - containerLocation[1]
                deleteIcon2LayoutParams.topMargin = topMargin + 4 // 向下偏移4px
                // 使用 marginEnd 确保右边距准确
                val imageRight = location[0] - containerLocation[0] + ivMainImg2.width
                val containerWidth = findViewById<ConstraintLayout>(R.id.clImageContainer).width
                val rightMargin = containerWidth - imageRight
                deleteIcon2LayoutParams.marginEnd = rightMargin + 4
                // Only this icon's params are replaced, so the first icon keeps whatever the block
                // above set.
                findViewById<ImageView>(R.id.ivDelete2).layoutParams = deleteIcon2LayoutParams
            }
        }
    }

    /**
     * 删除第一张图片
     */
    private fun deleteImage1() {
        // 清空URL并恢复默认背景
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
            .setStencilImg(true)
            .setViewBg2()
        // An empty URL makes onSingleClick refuse to submit until a new upload succeeds.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
            .setUrl("")
        // 隐藏删除按钮
        findViewById<ImageView>(R.id.ivDelete1).visibility = View.GONE
    }
    
    /**
     * 删除第二张图片
     */
    private fun deleteImage2() {
        // 清空第二张图片
        // 清空URL并恢复默认背景
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
            .setStencilImg2(true)
            .setViewBg2()
        // For the two-sided types, a later submit joins the front URL with an empty back part,
        // because the back slot is not checked before submitting.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
            .setUrl2("")
        // 隐藏删除按钮
        findViewById<ImageView>(R.id.ivDelete2).visibility = View.GONE
    }

    override fun initData() {
        // Uses the shipping id and license type from the intent payload. The answer is handled by
        // onQueryUserExpireLicenseDetailSuccess.
        viewModel?.queryUserExpireLicenseDetail(
            ReqQueryUserExpireLicenseDetail(
                rspQueryUserExpireLicenseB?.shippingId,
                rspQueryUserExpireLicenseB?.licenseType
            )
        )
    }

    /**
     * Must contain every id looked up here: both upload widgets, tvSubmit, clImageContainer and
     * both delete icons.
     */
    override fun getLayout(): Int {
        return R.layout.miss_certificat_activity
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, so the slot keeps its previous image and URL.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The V2 and V4 codes use onActivityResult2 with urlType "2"; V1 and V3 use
                // onActivityResult_2 with "1". Each upload carries its slot with the view type, so
                // upLoadPicSuccess fills the slot the upload started for.
                REQUEST_CODE_V2 -> {
                    // The widget first takes the picked image from data. Then the local path of
                    // that image is uploaded, with the tag plus the slot digit. The URL is stored
                    // only when upLoadPicSuccess runs, so submitting before then fails the
                    // empty-URL check.
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                        .onActivityResult2(requestCode, resultCode, data).setUrlType("2")
                    findViewById<ImageView>(R.id.ivDelete2).visibility = View.VISIBLE
                    updateDeleteButtonPosition()
                    viewModel
                        ?.upLoadPic(findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getEImg2().path,findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getViewType() + "2")
                }

                REQUEST_CODE_V1 -> {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                        .onActivityResult_2(requestCode, resultCode, data).setUrlType("1")
                    findViewById<ImageView>(R.id.ivDelete1).visibility = View.VISIBLE
                    updateDeleteButtonPosition()
                    viewModel
                        ?.upLoadPic(findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getEImg().path,findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getViewType() + "1")
                }

                // Widget two has no delete icons, so unlike the V1/V2 cases no icon is shown or
                // repositioned.
                REQUEST_CODE_V4 -> {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                        .onActivityResult2(requestCode, resultCode, data).setUrlType("2")
                        viewModel
                            ?.upLoadPic(
                                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getEImg2().path,
                                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getViewType() + "2"
                            )
                }

                REQUEST_CODE_V3 -> {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                        .onActivityResult_2(requestCode, resultCode, data).setUrlType("1")
                        viewModel
                            ?.upLoadPic(
                                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getEImg().path,
                                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getViewType() + "1"
                            )
                }

                // Delete results only restore the stencil and background of the named slot.
                REQUEST_CODE_DELETE_V1 -> {
                    // 删除图片1，显示模板图片
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                        .setStencilImg(true)
                        .setViewBg2()
                }

                REQUEST_CODE_DELETE_V2 -> {
                    // 删除图片2，显示模板图片
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                        .setStencilImg2(true)
                        .setViewBg2()
                }

                REQUEST_CODE_DELETE_V3 -> {
                    // 删除图片3，显示模板图片
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                        .setStencilImg(true)
                        .setViewBg2()
                }

                REQUEST_CODE_DELETE_V4 -> {
                    // 删除图片4，显示模板图片
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                        .setStencilImg2(true)
                        .setViewBg2()
                }
            }
        }
    }


    /**
     * Submit needs slot one of widget one. When isEntrustRegister is "0" and licenseType is
     * "400001" (the same test that shows the legal-person widget), both ID slots must also hold
     * URLs, and an OCR comparison runs before saving. Otherwise it saves directly. The back slot
     * of widget one is not checked here.
     */
    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view.id) {
            R.id.tvSubmit -> {
                val comCertificationUrl1 =
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getUrl()
                if (comCertificationUrl1.isNullOrEmpty()) {
                    showToast("请上传证件照片")
                    return
                }

                if (isEntrustRegister == "0" && licenseType == "400001") {
                    val comCertificationUrl2 =
                        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getUrl()
                    val comCertificationUrl3 =
                        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getUrl2()
                    if (comCertificationUrl2.isNullOrEmpty()) {
                        showToast("请上传法人身份证正面照")
                        return
                    }

                    if (comCertificationUrl3.isNullOrEmpty()) {
                        showToast("请上传法人身份证反面照")
                        return
                    }
                    // Compares the certificate image with the ID front image. Saving continues
                    // only through onOcrAndCompareDataResult.
                    viewModel?.ocrAndCompareData(comCertificationUrl1, comCertificationUrl2)
                } else {
                    submitExpireLicense()
                }
            }
        }
    }

    private fun submitExpireLicense() {
        // Sends one PicUrlBean whose URL field joins the slot URLs with commas. The two-sided
        // types send widget one's "front,back". The other types send three parts: widget one's
        // image, then the ID front and back from widget two, even when that widget is hidden.
        when (licenseType) {
            "100001",
            "100003",
            "100004" -> {
                val comCertificationUrl1 =
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getUrl()
                val comCertificationUrl2 =
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getUrl2()
                val result =
                    StringBuilder().append(comCertificationUrl1).append(",").append(comCertificationUrl2)
                viewModel?.saveLicenseExpire(
                    mutableListOf(
                        PicUrlBean(
                            licenseType,
                            result.toString()
                        )
                    ), rspQueryUserExpireLicenseB?.shippingId
                )
                return
            }
        }
        // Example: with URLs a, b and c, the string becomes "a,b,c". Empty slots still keep their
        // commas, so the part positions stay fixed.
        val comCertificationUrl1 =
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getUrl()
        val comCertificationUrl2 =
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getUrl()
        val comCertificationUrl3 =
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getUrl2()
        val result =
            StringBuilder().append(comCertificationUrl1).append(",").append(comCertificationUrl2).append(",").append(comCertificationUrl3)
        viewModel?.saveLicenseExpire(
            mutableListOf(
                PicUrlBean(
                    licenseType,
                    result.toString()
                )
            ), rspQueryUserExpireLicenseB?.shippingId
        )
    }

    /**
     * OCR 识别及信息比对
     */
    @LiveDataMatch
    fun onOcrAndCompareDataResult(data: BaseRsp<ResultData?>) {
        // A successful comparison goes straight to saving.
        if (data.success()) {
            submitExpireLicense()
            return
        }

        // This result code opens a dialog with two choices. The cancel button submits anyway; the
        // OK button clears the images so the user can upload again.
        if (data.code == "MUC210001") {
            val builder = DialogBuilder().apply {
                setTitle("温馨提示")
                // Prefers the message inside the result data, then falls back to the response
                // message.
                setMessage(data.data?.resultMsg ?: data.msg)
                setCancelText("证件无误，仍要提交")
                setOKText("好的，重新上传")
                setCancelListener { dialog, _ ->
                    dialog.dismiss()
                    // 证件无误：直接提交
                    submitExpireLicense()
                }
                setOkListener { dialog, _ ->
                    dialog.dismiss()
                    clearCertificateViewsForReupload()
                }
            }
            showDialog(builder)

        } else {
            // Any other failure only shows the message; nothing is saved.
            showDialogToast(data.msg)
        }
    }

    private fun clearCertificateViewsForReupload() {
        // The two-sided types reset both slots of widget one; all other types reset only slot one.
        // Widget two has both slots reset in every case.
        when (licenseType) {
            "100001",
            "100003",
            "100004" -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                    .setStencilImg(true)
                    .setViewBg2()
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                    .setStencilImg2(true)
                    .setViewBg2()
            }

            else -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                    .setStencilImg(true)
                    .setViewBg2()
            }
        }
        // 清除错误标识
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
            .setErrorMsg(arrayListOf())
            .setRejectReasonIconVisiable(false)
        // The error text and the reject icon are cleared as well, so a new upload no longer shows
        // the earlier rejection.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
            .setStencilImg(true)
            .setViewBg2()
            .setStencilImg2(true)
            .setViewBg2()
            .setErrorMsg(arrayListOf())
            .setRejectReasonIconVisiable(false)
        // Both icons are hidden again and stay hidden until the next successful pick, upload or
        // image load.
        findViewById<ImageView>(R.id.ivDelete1).visibility = View.GONE
        findViewById<ImageView>(R.id.ivDelete2).visibility = View.GONE
    }

    /**
     * Maps a license type to its normal stencil. Types not listed give -1.
     */
    private fun showTemplate(reqTemplate: String?): Int {
        return when (reqTemplate) {
            "300001" -> R.drawable.bg_cbyyysz_normal
            "300003" -> R.drawable.bg_cbshz_normal
            "300005" -> R.drawable.bg_ydtxyw_normal
            "300006" -> R.drawable.bg_cbjyzs_normal
            "300007" -> R.drawable.bg_zyxm_normal
            "300008" -> R.drawable.bg_cysrzs_normal
            "400001" -> R.drawable.bg_yyzz_normal
            "400003" -> R.drawable.bg_slyyjyxkz_normal
            "900001" -> R.drawable.bg_cbzp_normal
            else -> -1
        }
    }

    /**
     * Red stencils for the rejected state. The caller checks for -1 before using the result.
     */
    private fun showRedTemplate(reqTemplate: String?): Int {
        return when (reqTemplate) {
            "300001" -> R.drawable.bg_cbyyysz_red
            "300003" -> R.drawable.bg_cbshz_red
            "300005" -> R.drawable.bg_ydtxyw_red
            "300006" -> R.drawable.bg_cbjyzs_red
            "300007" -> R.drawable.bg_zyxm_red
            "300008" -> R.drawable.bg_cysrzs_red
            "400001" -> R.drawable.bg_yyzz_red
            "400003" -> R.drawable.bg_slyyjyxkz_red
            "900001" -> R.drawable.bg_cbzp_red
            else -> -1
        }
    }

    /**
     * 上传图片成功
     */
    @LiveDataMatch
    fun upLoadPicSuccess(viewType: String, picUrl: String) {
        // Routed by the view's id string, followed by the slot the upload started for: "1" fills
        // slot one; any other value fills slot two.
        when (viewType.dropLast(1)) {
            // dropLast(1) removes the slot digit. For example, if widget one's tag is "42", an
            // upload for slot two reports "422"; "42" matches this branch and the trailing "2"
            // selects setUrl2. A tag that matches neither widget changes nothing.
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView).getViewType() -> {
                if (viewType.endsWith("1")) {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                        .setUrl(picUrl)
                    // 上传成功后显示删除按钮
                    findViewById<ImageView>(R.id.ivDelete1).visibility = View.VISIBLE
                    updateDeleteButtonPosition()
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                        .setUrl2(picUrl)
                    // 上传成功后显示删除按钮
                    findViewById<ImageView>(R.id.ivDelete2).visibility = View.VISIBLE
                    updateDeleteButtonPosition()
                }
            }

            // Widget two keeps no delete icons, so only its URLs are stored.
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getViewType() -> {
                if (viewType.endsWith("1")) {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                        .setUrl(picUrl)
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                        .setUrl2(picUrl)
                }
            }

        }
    }

    /**
     * 查询证件到期详情 成功
     */
    @LiveDataMatch
    fun onQueryUserExpireLicenseDetailSuccess(data: RspQueryUserExpireLicenseDetail?) {
        // A null result leaves licenseType and isEntrustRegister null, so submission falls back to
        // the paths described at the fields.
        if (data == null) {
            return
        }
        licenseType = data.licenseType
        isEntrustRegister = data.isEntrustRegister
        // The legal-person widget appears only when isEntrustRegister is "0" and licenseType is
        // "400001".
        val serviceProvider = data.isEntrustRegister == "0"
        val showLegalPersonView = serviceProvider && data.licenseType == "400001"
        // In the rejected state, widget one shows red stencils with licenseReason as the error,
        // and no stored image is loaded. Widget two gets red ID stencils and an empty error entry,
        // and its visibility still follows showLegalPersonView.
        if (data.licenseState == "3") {
            // 上传被拒绝了
            findViewById<TextView>(R.id.tvSubmit).setVisible(true)
            when (data.licenseType) {
                "100001",
                "100003",
                "100004" -> {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                        .setStencilImg(R.drawable.bg_sfzzm_red)
                        .setStencilImg2Visible(true)
                        .setStencilImg2(R.drawable.bg_sfzfm_red)
                        .setCanDelete(true) // 显示删除按钮
                        .setErrorMsg(mutableListOf(data.licenseReason ?: ""))
                        .setViewBg()
                        .setRejectReasonIconVisiable(true)
                }

                else -> {
                    // Types without a red stencil keep the stencil set in bindView and only get
                    // the error marks.
                    val redTemplate = showRedTemplate(data.licenseType)
                    if (redTemplate != -1) {
                        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                            .setStencilImg(redTemplate)
                            .setCanDelete(true) // 显示删除按钮
                            .setErrorMsg(mutableListOf(data.licenseReason ?: ""))
                            .setViewBg()
                            .setRejectReasonIconVisiable(true)
                    } else {
                        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                            .setCanDelete(true) // 显示删除按钮
                            .setErrorMsg(mutableListOf(data.licenseReason ?: ""))
                            .setViewBg()
                            .setRejectReasonIconVisiable(true)
                    }
                }
            }
            // 错误信息展示
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                .setCanDelete(true) // 允许用户删除后重新上传
                .setStencilImg(R.drawable.bg_sfzzm_red)
                .setStencilImg2(R.drawable.bg_sfzfm_red)
                .setErrorMsg(mutableListOf(""))
                .setViewBg()
                .setVisible(showLegalPersonView)
        } else {
            // Submit is hidden for state "1" and shown for every other state.
            findViewById<TextView>(R.id.tvSubmit).setVisible(data.licenseState != "1")
            when (data.licenseType) {
                "100001",
                "100003",
                "100004" -> {
                    // licenseUrl is split on commas. Part 0 fills slot one, and every later
                    // non-empty part fills slot two, so the last one wins. For example, ",b" fills
                    // only slot two, and "a,b,c" ends with c in slot two.
                    val split = data.licenseUrl.orEmpty().split(",")
                    split.forEachIndexed { index, pic ->
                        if (pic.isEmpty()) {
                            // 空值 不处理
                        } else if (index == 0) {
                            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                                .setImgRes(EImage(null, pic))
                                .setUrl(pic)
                                .setImgResList()
                                .setCanDelete(true) // 显示删除按钮
                            findViewById<ImageView>(R.id.ivDelete1).visibility = View.VISIBLE
                            updateDeleteButtonPosition()
                        } else {
                            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                                .setImgRes2(EImage(null, pic))
                                .setUrl2(pic)
                                .setImgResList2()
                                .setCanDelete(true) // 显示删除按钮
                            findViewById<ImageView>(R.id.ivDelete2).visibility = View.VISIBLE
                            updateDeleteButtonPosition()
                        }
                    }

                }

                else -> {
                    // Single-image types use only the first comma-separated part. The later parts
                    // hold widget two's URLs, which come separately in licenseUrl1 and
                    // licenseUrl2.
                    val firstImageUrl = data.licenseUrl.orEmpty().split(",")
                        .getOrNull(0).orEmpty()
                    if (firstImageUrl.isEmpty()) {
                        // 空值 不处理
                    } else {
                        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView)
                            .setImgRes(EImage(null, firstImageUrl))
                            .setUrl(firstImageUrl)
                            .setImgResList()
                            .setCanDelete(true) // 显示删除按钮
                        findViewById<ImageView>(R.id.ivDelete1).visibility = View.VISIBLE
                        updateDeleteButtonPosition()
                    }

                }
            }

            // Widget two's URLs are filled even while it is hidden, which keeps the three-part
            // submit string in order.
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                .setCanDelete(true) // 显示删除按钮
                .setVisible(showLegalPersonView)

            // An empty front URL resets the stencil and stores "", which the legal-person check in
            // onSingleClick treats as missing.
            if (data.licenseUrl1.isNullOrEmpty()) {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                    .setStencilImg(true).setUrl("")
            } else {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                    .setImgRes(EImage(null, data.licenseUrl1))
                    .setUrl(data.licenseUrl1)
                    .setImgResList()
            }
            // Same rule for the back slot, checked through getUrl2 before submitting.
            if (data.licenseUrl2.isNullOrEmpty()) {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                    .setStencilImg2(true).setUrl2("")
            } else {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
                    .setImgRes2(EImage(null, data.licenseUrl2))
                    .setUrl2(data.licenseUrl2)
                    .setImgResList2()
            }
        }
    }

    /**
     * 保存证件到期信息成功
     */
    @LiveDataMatch
    fun onSaveLicenseExpireSuccess() {
        // Posts the event before closing, so listeners on the earlier screen can refresh. No
        // result is returned through setResult.
        RxBusEventManager.postEvent(RxBusUpdatePicSuccess(true))
        finish()
    }

}
