/*
 * Lets the user replace the images of one expired license carried in by the intent, using a single
 * upload view with up to two image slots. jumpPage puts the license bean into the intent. bindView
 * wires the view's pick and delete request codes, and initData asks the view model for the license
 * detail. The detail reply stores licenseType and sets deletion and stencils. Picked images go
 * through onActivityResult to upLoadPic, upLoadPicSuccess stores each returned URL in its slot,
 * and submit sends those URLs. The upload-success callback then notifies listeners and closes the
 * screen.
 */
package com.zalravo.shipping.overdue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.certificate.req.PicUrlBean
import com.zalravo.certificate.req.ReqUploadExpireDateLicense
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.model.CyrExpiredCertificateManagementModel
import com.zalravo.shipping.overdue.req.ReqQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RxBusUpdatePicSuccess
import kotlinx.android.synthetic.main.cyr_expired_certificate_update_activity.*

class CyrExpiredCertificateUpdateActivity :
    BaseActivity<CyrExpiredCertificateManagementModel>() {

    // Read lazily on first use, once the intent exists; it is null when no bean was passed, so
    // every use goes through a safe call.
    private val rspQueryUserExpireLicenseB by lazy {
        intent.getParcelableExtra<RspQueryUserExpireLicenseB>(RSP_QUERY_USER_EXPIRE_LICENSE_B)
    }

    override fun getLayout() = R.layout.cyr_expired_certificate_update_activity

    override fun bindView(v: Bundle?) {
        // The view's id as text becomes its view type, which upLoadPicSuccess later matches; the
        // four request codes route its pick and delete results back to onActivityResult.
        comCertificationUploadImgView1.setCanDelete(false)
            .setViewType(comCertificationUploadImgView1.id.toString())
            .setImgRequestCode(
                REQUEST_CODE_V1
            )//上传第一张图片
            .setImgRequestCode2(
                REQUEST_CODE_V2
            )  //上传第二张图片
            .setImgDeleteRequestCode(
                REQUEST_CODE_DELETE_V1
            )  //删除第一张图片
            .setImgDeleteRequestCode2(
                REQUEST_CODE_DELETE_V2
            )//删除第二张图片
            .setTvTitle1(rspQueryUserExpireLicenseB?.licenseName ?: "").setTvTitle2("")

        bindClickEvent(tvSubmit)
        bindClickEvent(ivClose)
    }

    override fun initData() {
        rspQueryUserExpireLicenseB?.shippingName?.also { tvName.text = it }
        // Shown only for a non-empty shipping name; for null or "" the text above is skipped and
        // the view hidden.
        ViewUtil.setVisible(tvName, rspQueryUserExpireLicenseB?.shippingName.isNullOrEmpty() == false)

        // The reply arrives in onQueryUserExpireLicenseDetailSuccess, which sets licenseType, the
        // value submit depends on.
        viewModel?.queryUserExpireLicenseDetail(ReqQueryUserExpireLicenseDetail(rspQueryUserExpireLicenseB?.shippingId,rspQueryUserExpireLicenseB?.licenseType))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or delete leaves both slots and their stored URLs unchanged.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_V1 -> {
                // Tags this pick as slot "1"; the upload carries the slot with the view type, so its
                // result is stored with setUrl, not setUrl2.
                comCertificationUploadImgView1.onActivityResult_2(
                    requestCode, resultCode, data
                ).setUrlType("1")
                viewModel?.upLoadPic(comCertificationUploadImgView1.getEImg().path, comCertificationUploadImgView1.getViewType() + "1")

            }
            REQUEST_CODE_DELETE_V1 -> {
                // Restores the stencil for the deleted slot; the slot's stored URL is not touched
                // here.
                comCertificationUploadImgView1.setStencilImg(true).setViewBg2()
            }
            REQUEST_CODE_DELETE_V2 -> {
                comCertificationUploadImgView1.setStencilImg2(true).setViewBg2()
            }
            REQUEST_CODE_V2 -> {
                // Slot 2 uses the second image and tag "2": if the view type is "42", the upload
                // tag is "422", which upLoadPicSuccess sends to setUrl2.
                comCertificationUploadImgView1.onActivityResult2(
                    requestCode, resultCode, data
                ).setUrlType("2")
                viewModel?.upLoadPic(comCertificationUploadImgView1.getEImg2().path, comCertificationUploadImgView1.getViewType() + "2")
            }
        }

    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tvSubmit -> {
                // Only LicenseType_1 submits two images, matching the second stencil the detail
                // reply turns on for that type.
                val isCos100001 = licenseType == LicenseTypeCos.LicenseType_1

                if (isCos100001) {
                    val url = comCertificationUploadImgView1.getUrl()
                    val url2 = comCertificationUploadImgView1.getUrl2()
                    // Both slot URLs go in one entry joined by a comma, e.g. "a.jpg" and "b.jpg"
                    // become "a.jpg,b.jpg".
                    val dataStr = "$url,$url2"
                    viewModel?.uploadExpireDateLicense(ReqUploadExpireDateLicense(mutableListOf(
                        PicUrlBean(licenseType,dataStr)),
                        rspQueryUserExpireLicenseB?.shippingId))
                }else{
                    val url = comCertificationUploadImgView1.getUrl()
                    // Other types send only the first slot's URL as their single entry.
                    val dataStr = "$url"
                    viewModel?.uploadExpireDateLicense(ReqUploadExpireDateLicense(mutableListOf(
                        PicUrlBean(licenseType,dataStr)),
                        rspQueryUserExpireLicenseB?.shippingId))
                }
            }
            // Close only hides the reminder panel; nothing is submitted.
            R.id.ivClose -> ViewUtil.setVisible(clRemind, false)
        }
    }


    @LiveDataMatch
    fun upLoadPicSuccess(viewType: String, picUrl: String) {
        // The view type is this view's id as text followed by the slot its upload started for, so
        // results for any other view type are ignored.
        if (viewType.dropLast(1) == comCertificationUploadImgView1.getViewType()){
            // The slot recorded when the upload started decides where the result lands, even when
            // the other slot was picked since.
            if (viewType.endsWith("1")) {
                comCertificationUploadImgView1.setUrl(picUrl)
            } else {
                comCertificationUploadImgView1.setUrl2(picUrl)
            }
        }
    }

    // Set only by the detail reply; submit reads it to pick one or two URLs and sends it as the
    // entry's type.
    private var licenseType:String ?= null

    @LiveDataMatch
    fun onQueryUserExpireLicenseDetailSuccess(bean: RspQueryUserExpireLicenseDetail?) {
        bean?.also {
            licenseType = it.licenseType
            // States "0" and "3" allow deleting images, "3" also shows licenseReason (empty when
            // null) as an error and changes the background, and any other state locks deletion.
            when (it.licenseState){
                "0" -> {
                    comCertificationUploadImgView1.setCanDelete(true)
                }
                "3" -> {
                    comCertificationUploadImgView1.setCanDelete(true).setErrorMsg(mutableListOf(it.licenseReason ?: "")).setViewBg()
                }
                else -> {
                    comCertificationUploadImgView1.setCanDelete(false)
                }
            }

            // The two-image type gets stencils in both slots and a visible second slot; other
            // types keep the layout set in bindView.
            if (it.licenseType == LicenseTypeCos.LicenseType_1) {
                comCertificationUploadImgView1
                    .setStencilImg(R.drawable.certification_tractor_owner_sideline)
                    .setStencilImg2Visible(true)
                    .setStencilImg2(R.drawable.certification_tractor_owner_sideline)
            }else{
                comCertificationUploadImgView1
            }
        }
    }


    @LiveDataMatch
    fun onUploadExpireDateSuccess() {
        // Posts the event before finishing so listeners can refresh their license lists.
        RxBusEventManager.postEvent(RxBusUpdatePicSuccess(true))
        finish()
    }

    companion object {
        private const val RSP_QUERY_USER_EXPIRE_LICENSE_B = "rspQueryUserExpireLicenseB"
        /**
         * Each code must stay distinct, since onActivityResult tells picks and deletes apart by
         * code alone.
         */
        private const val REQUEST_CODE_DELETE_V1 = 0x89
        private const val REQUEST_CODE_DELETE_V2 = 0x97
        private const val REQUEST_CODE_V1 = 0x99
        private const val REQUEST_CODE_V2 = 0x98

        @JvmStatic
        fun jumpPage(context: Context?,rspQueryUserExpireLicenseB: RspQueryUserExpireLicenseB? = null) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, CyrExpiredCertificateUpdateActivity::class.java)
            // A null bean is allowed; the screen then has no name, title, shipping id or license
            // type to send.
            intent.putExtra(RSP_QUERY_USER_EXPIRE_LICENSE_B, rspQueryUserExpireLicenseB)
            context?.startActivity(intent)
        }
    }
}
