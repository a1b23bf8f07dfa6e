/*
 * Runs the screen where a user replaces an expired certificate. One upload view holds the
 * certificate's one or two photos, and a second holds the front and back of an identity card.
 * jumpPage passes in a RspQueryUserExpireLicenseB, initData asks for the license detail, and
 * onQueryUserExpireLicenseDetailSuccess fills both views and stores licenseType and
 * isEntrustRegister, which later drive validation and the submitted URL string. Picked photos
 * return through onActivityResult and are uploaded by the view model, and upLoadPicSuccess writes
 * each returned URL into the slot encoded in its view type. Submit either calls
 * uploadExpireDateLicenseoNE directly or first runs ocrAndCompareData, whose result handler
 * decides between submitting, resetting for re-upload, or showing the error.
 */
package com.zalravo.shipping.overdue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.Constant
import com.zalravo.certificate.req.PicUrlBean
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.model.CyrExpiredCertificateManagementModel
import com.zalravo.shipping.overdue.req.ReqQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RxBusUpdatePicSuccess
import com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView

/**
 * Neither upload view is kept in a field; every handler looks the views up again by id. Each
 * method therefore needs the layout from getLayout to contain comCertificationUploadImgView1 and
 * comCertificationUploadImgView2.
 */
class CyrExpiredCertificateUpdateActivityV1 : BaseActivity<CyrExpiredCertificateManagementModel>() {

    companion object {
        /**
         * Extra key written by jumpPage and read by the lazy rspQueryUserExpireLicenseB, so both
         * sides always use the same string.
         */
        private const val RSP_QUERY_USER_EXPIRE_LICENSE_B = "rspQueryUserExpireLicenseB"

        /**
         * Each upload view gets two pick codes, one per photo slot. onActivityResult matches on
         * these values and Kotlin's when takes the first matching branch, so all eight codes here
         * must stay distinct from one another.
         */
        private const val REQUEST_CODE_V1 = 153
        private const val REQUEST_CODE_V2 = 152
        private const val REQUEST_CODE_V3 = 150
        private const val REQUEST_CODE_V4 = 149

        /**
         * Delete results use these codes to put the matching slot back to its template, with the
         * same one-code-per-slot pairing as the pick codes above.
         */
        private const val REQUEST_CODE_DELETE_V1 = 137
        private const val REQUEST_CODE_DELETE_V2 = 151
        private const val REQUEST_CODE_DELETE_V3 = 134
        private const val REQUEST_CODE_DELETE_V4 = 133

        @JvmStatic
        fun jumpPage(context: Context?, b: RspQueryUserExpireLicenseB? = null) {
            if (context == null) return
            val intent = Intent(context, CyrExpiredCertificateUpdateActivityV1::class.java)
            intent.putExtra(RSP_QUERY_USER_EXPIRE_LICENSE_B, b)
            context?.startActivity(intent)
        }
    }

    /**
     * Read from the intent on first access, which is in bindView. It is null when the page was
     * started without the extra.
     */
    private val rspQueryUserExpireLicenseB by lazy {
        intent.getParcelableExtra<RspQueryUserExpireLicenseB>(RSP_QUERY_USER_EXPIRE_LICENSE_B)
    }

    /**
     * Set only from the detail response. Until that arrives it is null, so a submit before then
     * skips the OCR comparison branch.
     */
    private var isEntrustRegister: String? = null

    /**
     * Taken from the detail response, not from the intent extra, and read by submit and reset.
     * bindView uses the extra's licenseType instead, so before the response the two can differ.
     */
    private var licenseType: String? = null

    /**
     * Each view's view type is set to its own id as text. upLoadPicSuccess compares against that
     * text to send an upload result back to the right view.
     */
    override fun bindView(bundle: Bundle?) {

        // The first view starts non-deletable and uses the license name from the extra as its
        // title. Its templates are chosen further down by license type.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
            .setCanDelete(false)
            .setViewType(findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).id.toString())
            .setImgRequestCode(REQUEST_CODE_V1)
            .setImgRequestCode2(REQUEST_CODE_V2)
            .setImgDeleteRequestCode(REQUEST_CODE_DELETE_V1)
            .setImgDeleteRequestCode2(REQUEST_CODE_DELETE_V2)
            .setTvTitle1(rspQueryUserExpireLicenseB?.licenseName.orEmpty()).setTvTitle2("")

        // The second view is set up as a two-sided identity card slot, with front and back
        // templates, and starts deletable. Whether it is shown is decided later by the detail
        // response.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
            .setCanDelete(true)
            .setViewType(findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).id.toString())
            .setImgRequestCode(REQUEST_CODE_V3)
            .setImgRequestCode2(REQUEST_CODE_V4)
            .setImgDeleteRequestCode(REQUEST_CODE_DELETE_V3)
            .setImgDeleteRequestCode2(REQUEST_CODE_DELETE_V4)
            .setStencilImg(R.drawable.certification_driver_license_template_diagram_4)
            .setStencilImg2Visible(true)
            .setStencilImg2(R.drawable.certification_driver_license_template_diagram_5)
            .setTvTitle1("法人身份证").setTvTitle2("").setStencilImgAdaptive()
            .setDescV1("若您的法人信息存在变动请更新最新的法人身份证")
            .setTakePhoto(Constant.isIDCardTakePhote())

        // The types 100001, 100003 and 100004 get the same front and back templates as the
        // identity card view. Any other type gets one template from showTemplate, which returns -1
        // for types it does not list.
        when (rspQueryUserExpireLicenseB?.licenseType) {
            "100001",
            "100003",
            "100004",
            -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
                    .setStencilImg(R.drawable.certification_driver_license_template_diagram_4)
                    .setStencilImg2Visible(true)
                    .setStencilImg2(R.drawable.certification_driver_license_template_diagram_5)
                    .setTakePhoto(Constant.isIDCardTakePhote())
            }

            else -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
                    .setStencilImg(showTemplate(rspQueryUserExpireLicenseB?.licenseType))
            }
        }

        // Both clicks are handled in onSingleClick, matched by view id.
        bindClickEvent(findViewById(R.id.tvSubmit))
        bindClickEvent(findViewById<View>(R.id.ivClose))
    }

    override fun initData() {
        // The name row shows only when shippingName is non-empty.
        // onQueryUserExpireLicenseDetailSuccess may later overwrite the text with targetName.
        rspQueryUserExpireLicenseB?.shippingName?.let {
            findViewById<TextView>(R.id.tvName).text = it
        }
        ViewUtil.setVisible(
            findViewById<TextView>(R.id.tvName),
            !rspQueryUserExpireLicenseB?.shippingName.isNullOrEmpty()
        )

        /*查询过期证件详情*/
        viewModel?.queryUserExpireLicenseDetail(
            ReqQueryUserExpireLicenseDetail(
                rspQueryUserExpireLicenseB?.shippingId,
                rspQueryUserExpireLicenseB?.licenseType
            )
        )
    }

    override fun getLayout(): Int {
        return R.layout.cyr_expired_certificate_update_activity_v1
    }

    /**
     * A result that is not RESULT_OK is dropped, so a cancelled pick or delete leaves the slot as
     * it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_V1 -> {
                // The upload carries the slot with the view type, so upLoadPicSuccess stores its
                // result as url for slot "1" and as url2 for slot "2", even when the other slot
                // was picked since.
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).onActivityResult_2(
                    requestCode, resultCode, data
                ).setUrlType("1")
                // The path is read after onActivityResult_2 has stored the picked image, so the
                // order of these two calls matters. With a view id of 1234, the upload tag becomes
                // "12341".
                viewModel?.upLoadPic(
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getEImg().path,
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getViewType() + "1"
                )
            }

            // The same flow for the second slot: onActivityResult2 stores the image, getEImg2
            // supplies the path, and the tag ends in "2".
            REQUEST_CODE_V2 -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).onActivityResult2(
                    requestCode, resultCode, data
                ).setUrlType("2")
                viewModel?.upLoadPic(
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getEImg2().path,
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getViewType() + "2"
                )
            }

            // The identity card view follows the same pattern. Its first slot holds the front
            // photo that is later sent to ocrAndCompareData.
            REQUEST_CODE_V3 -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).onActivityResult_2(
                    requestCode, resultCode, data
                ).setUrlType("1")
                viewModel?.upLoadPic(
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getEImg().path,
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getViewType() + "1"
                )
            }

            // The back photo of the identity card view. Its URL is checked on submit but is not
            // sent to the OCR comparison.
            REQUEST_CODE_V4 -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).onActivityResult2(
                    requestCode, resultCode, data
                ).setUrlType("2")
                viewModel?.upLoadPic(
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getEImg2().path,
                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getViewType() + "2"
                )
            }

            // Deletion puts the template back on the matching slot and calls setViewBg2. No URL
            // setter is called in any delete branch.
            REQUEST_CODE_DELETE_V1 -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).setStencilImg(
                    true
                ).setViewBg2()
            }

            REQUEST_CODE_DELETE_V2 -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).setStencilImg2(true).setViewBg2()
            }

            REQUEST_CODE_DELETE_V3 -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg(true).setViewBg2()
            }

            REQUEST_CODE_DELETE_V4 -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg2(true).setViewBg2()
            }
        }
    }

    /**
     * super runs first, then the click is routed by view id.
     */
    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.ivClose -> {
                // Closing only hides the clRemind layout. Nothing else on the page changes.
                ViewUtil.setVisible(findViewById<ConstraintLayout>(R.id.clRemind), false)
            }

            /*点击提交按钮*/
            R.id.tvSubmit -> {

                // For every license type, the first slot of the first view must have an uploaded
                // URL. The second slot of that view is not checked here.
                val url = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getUrl()
                if (url.isNullOrEmpty()) {
                    showToast("请上传证件照片")
                    return
                }
                // isEntrustRegister 为 "0" 且证件为营业执照时，需先对法人身份证进行识别比对
                if (TextUtils.equals("0", isEntrustRegister) && TextUtils.equals("400001", licenseType)) {

                    // Both identity card slots must have uploaded URLs before the comparison runs.
                    // Only the front URL is actually sent.
                    val idCardFrontPic = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getUrl()
                    val idCardBackPic = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getUrl2()
                    if (idCardFrontPic.isNullOrEmpty()) {
                        showToast("请上传法人身份证正面照")
                        return
                    }
                    if (idCardBackPic.isNullOrEmpty()) {
                        showToast("请上传法人身份证反面照")
                        return
                    }
                    // The comparison result arrives in onOcrAndCompareDataResult, and that method
                    // is what submits. Submission here is therefore asynchronous.
                    viewModel?.ocrAndCompareData(
                        url, idCardFrontPic
                    )
                } else {
                    // All other combinations, including a null licenseType before the detail
                    // response arrives, submit without any comparison.
                    submitExpireLicense()
                }
            }
        }
    }

    /**
     * Sends a single PicUrlBean whose URL field is the slot URLs joined with commas, ordered as
     * front, back for two-sided types. On success the view model triggers
     * onUploadExpireDateSuccess.
     */
    private fun submitExpireLicense() {
        when (licenseType) {
            "100001",
            "100003",
            "100004",
            -> {
                // 证件含正反两张照片
                val frontUrl = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getUrl()
                val backUrl = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getUrl2()
                // With front "a" and back "b", this sends "a,b". The detail handler splits that
                // same format back into the two slots.
                val licenseUrl = StringBuilder().append(frontUrl).append(",")
                    .append(backUrl)
                viewModel?.uploadExpireDateLicenseoNE(
                    mutableListOf(
                        PicUrlBean(
                            licenseType, licenseUrl.toString()
                        )
                    ), rspQueryUserExpireLicenseB?.shippingId
                )
            }

            else -> {
                val mainLicenseUrl = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).getUrl()
                val idCardFrontPic = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getUrl()
                val idCardBackPic = findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).getUrl2()

                // With a certificate URL "m" and both identity card slots holding empty strings,
                // this sends "m,,". The identity card parts are appended even when the second view
                // is hidden.
                val licenseUrl =
                    StringBuilder().append(mainLicenseUrl).append(",").append(idCardFrontPic).append(",")
                        .append(idCardBackPic)
                viewModel?.uploadExpireDateLicenseoNE(
                    mutableListOf(
                        PicUrlBean(
                            licenseType, licenseUrl.toString()
                        )
                    ), rspQueryUserExpireLicenseB?.shippingId
                )
            }
        }
    }

    /**
     * There are three outcomes. Success submits. Code MUC210001 opens a dialog that lets the user
     * submit anyway or reset the views for re-upload. Any other failure shows its msg.
     */
    @LiveDataMatch
    fun onOcrAndCompareDataResult(data: BaseRsp<ResultData>) {
        if (data.success()) {
            submitExpireLicense()
        } else if (TextUtils.equals("MUC210001", data.code)) {
            val builder = DialogBuilder()
            builder.setTitle("温馨提示")
            builder.setMessage(data.msg)
            builder.setCancelText("证件无误，仍要提交")
            builder.setOKText("好的，重新上传")
            // The cancel button is the one that submits anyway, and the OK button clears the
            // views. The labels set above match that swap.
            builder.setCancelListener { dialog, which ->
                dialog.dismiss()
                submitExpireLicense()
            }
            builder.setOkListener { dialog, which ->
                dialog.dismiss()
                clearCertificateViewsForReupload()
            }
            showDialog(builder)
        } else {
            showDialogToast(data.msg)
        }
    }

    /**
     * Puts templates back on the slots a re-upload needs. For the two-sided types both slots of
     * the first view are reset, otherwise only its first slot. Both identity card slots are always
     * reset, and error messages and reject icons are cleared on both views.
     */
    private fun clearCertificateViewsForReupload() {
        when (licenseType) {
            "100001",
            "100003",
            "100004",
            -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
                    .setStencilImg(true)
                    .setViewBg2()
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
                    .setStencilImg2(true)
                    .setViewBg2()
            }
            else -> {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
                    .setStencilImg(true)
                    .setViewBg2()
            }
        }
        // These calls run for every license type after the branch above.
        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
            .setErrorMsg(arrayListOf())
            .setRejectReasonIconVisiable(false)


        findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2)
            .setStencilImg(true)
            .setViewBg2()
            .setStencilImg2(true)
            .setViewBg2()
            .setErrorMsg(arrayListOf())
            .setRejectReasonIconVisiable(false)
    }

    /**
     * Gives the normal template drawable for each single-sided license type, or -1 for any type
     * not listed. That includes 100001, 100003 and 100004, whose templates bindView sets directly.
     */
    private fun showTemplate(licenseType: String?): Int {
        return when (licenseType) {
            "300001" -> {
                R.drawable.bg_cbyyysz_normal
            }

            "300003" -> {
                R.drawable.bg_cbshz_normal
            }

            "300005" -> {
                R.drawable.bg_ydtxyw_normal
            }

            "300006" -> {
                R.drawable.bg_cbjyzs_normal
            }

            "300007" -> {
                R.drawable.bg_zyxm_normal
            }

            "300008" -> {
                R.drawable.bg_cysrzs_normal
            }

            "400001" -> {
                R.drawable.bg_yyzz_normal
            }

            "400003" -> {
                R.drawable.bg_slyyjyxkz_normal
            }

            "900001" -> {
                R.drawable.bg_cbzp_normal
            }

            else -> {
                -1
            }
        }
    }

    /**
     * Lists the same types as showTemplate, but with red templates for the rejected state. The
     * state "3" branch checks for -1 before using the result, so this list should stay in step
     * with showTemplate.
     */
    private fun showRedTemplate(licenseType: String?): Int {
        return when (licenseType) {
            "300001" -> {
                R.drawable.bg_cbyyysz_red
            }

            "300003" -> {
                R.drawable.bg_cbshz_red
            }

            "300005" -> {
                R.drawable.bg_ydtxyw_red
            }

            "300006" -> {
                R.drawable.bg_cbjyzs_red
            }

            "300007" -> {
                R.drawable.bg_zyxm_red
            }

            "300008" -> {
                R.drawable.bg_cysrzs_red
            }

            "400001" -> {
                R.drawable.bg_yyzz_red
            }

            "400003" -> {
                R.drawable.bg_slyyjyxkz_red
            }

            "900001" -> {
                R.drawable.bg_cbzp_red
            }

            else -> {
                -1
            }
        }
    }

    /**
     * 上传图片成功
     */
    @LiveDataMatch
    fun upLoadPicSuccess(viewType: String, picUrl: String) {
        // The viewType is the view's id as text followed by the slot its upload started for. A
        // viewType that matches neither view is ignored, so the URL is dropped.
        if (viewType.dropLast(1) == findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).getViewType()) {
            // Any last character other than "1" goes to the second slot. For example, with a view
            // id of 1234, "12342" drops to "1234", matches the first view, and calls setUrl2.
            if (viewType.endsWith("1")) {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).setUrl(picUrl)
            } else {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).setUrl2(picUrl)
            }
        } else if (viewType.dropLast(1) == findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).getViewType()) {
            // Checked only when the first view did not match, so the two views must have different
            // view types. bindView makes sure of this by using their distinct ids.
            if (viewType.endsWith("1")) {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setUrl(picUrl)
            } else {
                findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setUrl2(picUrl)
            }
        }
    }

    @LiveDataMatch
    fun onQueryUserExpireLicenseDetailSuccess(data: RspQueryUserExpireLicenseDetail?) {
        // A null response is ignored and leaves licenseType and isEntrustRegister null.
        data ?: return
        licenseType = data.licenseType
        isEntrustRegister = data.isEntrustRegister

        val isEntrust = TextUtils.equals("0", data.isEntrustRegister)
        // When isEntrustRegister is "0" and the type is 400001, the identity card view is shown in
        // every state branch below. Otherwise it is hidden, although its URLs may still be set.
        val isShipEntrustPermit = isEntrust && TextUtils.equals("400001", data.licenseType)
        // For these types the first view switches to the Constant.isTakePhote setting. For 100001
        // this replaces the identity card setting chosen in bindView.
        if (data.licenseType in arrayOf(
                "100001",
                "200001",
                "200004",
                "200006",
                "200007",
                "200008",
            )
        ) {
            findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).setTakePhoto(Constant.isTakePhote())
        }

        // A non-empty targetName replaces the shippingName text from initData, but does not make
        // the row visible if initData hid it.
        if (!TextUtils.isEmpty(data.targetName)) {
            findViewById<TextView>(R.id.tvName).text = data.targetName
        }

        // State "1" hides submit and locks deletion. State "0" shows submit and shows the stored
        // photos. State "3" shows submit with red templates and the reject reason. Any other state
        // hides submit but allows deleting the certificate photos.
        when (data.licenseState) {
            "1" -> {
                // 隐藏提交按钮，证件照不可删除
                ViewUtil.setVisible(findViewById(R.id.tvSubmit), false)

                when (data.licenseType) {
                    "100001",
                    "100003",
                    "100004",
                    -> {
                        // Empty parts are skipped. Index 0 fills the first slot and every later
                        // index fills the second, so "a,,b" puts "a" in the first slot and "b" in
                        // the second.
                        data.licenseUrl.split(",").forEachIndexed { index, s ->
                            if (s.isNotEmpty()) {
                                if (index == 0) {
                                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).setImgRes(
                                        EImage(netUrl = s)
                                    ).setUrl(s).setImgResList().setCanDelete(false)
                                } else {
                                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setImgRes2(
                                        EImage(netUrl = s)
                                    ).setUrl2(s).setImgResList2().setCanDelete(false)
                                }
                            }
                        }
                    }

                    else -> {
                        // Only the first comma part is used. The "m,f,b" that submit sends for
                        // other types shows "m" here, and the identity card photos come from
                        // licenseUrl1 and licenseUrl2 instead.
                        val licenseUrl = data.licenseUrl.split(",").getOrNull(0).orEmpty()
                        if (TextUtils.isEmpty(licenseUrl)) {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setCanDelete(false)
                        } else {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setImgRes(
                                EImage(netUrl = licenseUrl)
                            ).setUrl(licenseUrl).setImgResList().setCanDelete(false)
                        }
                    }
                }

                // setCanDelete returns the view, so one chain both locks the identity card view
                // and sets whether it is visible.
                ViewUtil.setVisible(
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setCanDelete(
                        false
                    ), isShipEntrustPermit
                )

                // 显示法人身份证信息
                if (data.licenseUrl1.isNullOrEmpty()) {
                    // A missing front photo shows the template and stores an empty URL, so a later
                    // submit in the comparison branch stops at the front-photo toast.
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg(
                        true
                    ).setUrl("")
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setImgRes(
                        EImage(netUrl = data.licenseUrl1)
                    ).setImgResList().setUrl(data.licenseUrl1)
                }
                // The back photo is handled the same way, so an empty licenseUrl2 makes the
                // comparison branch stop at the back-photo toast.
                if (data.licenseUrl2.isNullOrEmpty()) {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg2(
                        true
                    ).setUrl2("")
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setImgRes2(
                        EImage(netUrl = data.licenseUrl2)
                    ).setImgResList2().setUrl2(data.licenseUrl2)
                }
            }

            "0" -> {
                // 显示提交按钮
                ViewUtil.setVisible(findViewById(R.id.tvSubmit), true)
                // This fills the same slots as state "1" but allows deletion for the two-sided
                // types. For other types, the first view stays non-deletable in this state as
                // well.
                when (data.licenseType) {
                    "100001",
                    "100003",
                    "100004",
                    -> {
                        data.licenseUrl.split(",").forEachIndexed { index, s ->
                            if (s.isNotEmpty()) {
                                if (index == 0) {
                                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setImgRes(
                                        EImage(netUrl = s)
                                    ).setUrl(s).setImgResList().setCanDelete(true)
                                } else {
                                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setImgRes2(
                                        EImage(netUrl = s)
                                    ).setUrl2(s).setImgResList2().setCanDelete(true)
                                }
                            }
                        }
                    }

                    else -> {
                        val licenseUrl = data.licenseUrl.split(",").getOrNull(0).orEmpty()
                        if (TextUtils.isEmpty(licenseUrl)) {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setCanDelete(false)
                        } else {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setImgRes(
                                EImage(netUrl = licenseUrl)
                            ).setUrl(licenseUrl).setImgResList().setCanDelete(false)
                        }
                    }
                }

                // The identity card view is deletable here and uses the same visibility rule as
                // the other states.
                ViewUtil.setVisible(
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setCanDelete(
                        true
                    ), isShipEntrustPermit
                )
                if (data.licenseUrl1.isNullOrEmpty()) {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg(
                        true
                    ).setUrl("")
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setImgRes(
                        EImage(netUrl = data.licenseUrl1)
                    ).setUrl(data.licenseUrl1).setImgResList()
                }
                if (data.licenseUrl2.isNullOrEmpty()) {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg2(
                        true
                    ).setUrl2("")
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setImgRes2(
                        EImage(netUrl = data.licenseUrl2)
                    ).setUrl2(data.licenseUrl2).setImgResList2()
                }

            }

            "3" -> {
                // 显示提交按钮，并展示驳回原因
                ViewUtil.setVisible(findViewById(R.id.tvSubmit), true)
                // No stored URLs are loaded in this state, so the certificate slots show only red
                // templates until the user uploads new photos. The reject reason goes on the first
                // view, and the second view gets a single empty message.
                when (data.licenseType) {
                    "100001",
                    "100003",
                    "100004",
                    -> {
                        findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setStencilImg(
                            R.drawable.bg_sfzzm_red
                        ).setStencilImg2Visible(true).setStencilImg2(R.drawable.bg_sfzfm_red)
                            .setCanDelete(true).setErrorMsg(arrayListOf(data.licenseReason ?: ""))
                            .setViewBg().setRejectReasonIconVisiable(true)

                        findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).setCanDelete(
                            true
                        ).setStencilImg(R.drawable.bg_sfzzm_red).setStencilImg2(R.drawable.bg_sfzfm_red)
                            .setErrorMsg(arrayListOf("")).setViewBg().apply {
                                ViewUtil.setVisible(this, isShipEntrustPermit)
                            }
                    }

                    else -> {
                        // Types that showRedTemplate does not know keep their current template and
                        // still show the reason.
                        val red = showRedTemplate(data.licenseType)
                        if (red != -1) {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setStencilImg(
                                red
                            ).setCanDelete(true).setErrorMsg(arrayListOf(data.licenseReason ?: ""))
                                .setViewBg().setRejectReasonIconVisiable(true)
                        } else {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setCanDelete(
                                true
                            ).setErrorMsg(arrayListOf(data.licenseReason ?: "")).setViewBg()
                                .setRejectReasonIconVisiable(true)
                        }

                        findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView2).setCanDelete(
                            true
                        ).setStencilImg(R.drawable.bg_sfzzm_red).setStencilImg2(R.drawable.bg_sfzfm_red)
                            .setErrorMsg(arrayListOf("")).setViewBg().apply {
                                ViewUtil.setVisible(this, isShipEntrustPermit)
                            }
                    }
                }

            }

            else -> {
                // For any other state, submit is hidden but the certificate photos stay deletable.
                // The identity card view is locked.
                ViewUtil.setVisible(findViewById(R.id.tvSubmit), false)
                when (data.licenseType) {
                    "100001",
                    "100003",
                    "100004",
                    -> {
                        // The same comma split as in state "1": index 0 goes to the first slot and
                        // any later non-empty part goes to the second.
                        data.licenseUrl.split(",").forEachIndexed { index, s ->
                            if (s.isNotEmpty()) {
                                if (index == 0) {
                                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1).setImgRes(
                                        EImage(netUrl = s)
                                    ).setUrl(s).setImgResList().setCanDelete(true)
                                } else {
                                    findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setImgRes2(
                                        EImage(netUrl = s)
                                    ).setUrl2(s).setImgResList2().setCanDelete(true)
                                }
                            }
                        }
                    }

                    else -> {
                        val licenseUrl = data.licenseUrl.split(",").getOrNull(0).orEmpty()
                        if (TextUtils.isEmpty(licenseUrl)) {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setCanDelete(
                                true
                            )
                        } else {
                            findViewById<ComCertificationUploadImgView?>(R.id.comCertificationUploadImgView1).setImgRes(
                                EImage(netUrl = licenseUrl)
                            ).setUrl(licenseUrl).setImgResList().setCanDelete(true)
                        }
                    }
                }

                ViewUtil.setVisible(
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setCanDelete(
                        false
                    ), isShipEntrustPermit
                )
                // An empty front URL shows the template. Otherwise the URL is stored and
                // setImgResList is called.
                if (data.licenseUrl1.isNullOrEmpty()) {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg(
                        true
                    ).setUrl("")
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setUrl(
                        data.licenseUrl1
                    ).setImgResList()
                }

                if (data.licenseUrl2.isNullOrEmpty()) {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setStencilImg2(
                        true
                    ).setUrl2("")
                } else {
                    findViewById<ComCertificationUploadImgView>(R.id.comCertificationUploadImgView2).setUrl2(
                        data.licenseUrl2
                    ).setImgResList2()
                }
            }
        }

    }

    /**
     * 更新过期证件成功
     */
    @LiveDataMatch
    fun onUploadExpireDateSuccess() {
        // The event is posted before finish, so it goes out while this page is still alive.
        RxBusEventManager.postEvent(RxBusUpdatePicSuccess(true))
        finish()
    }
}
