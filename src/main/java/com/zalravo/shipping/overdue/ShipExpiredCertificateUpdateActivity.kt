/*
 * Shows one expired ship certificate for the shipping record passed in through the launch intent,
 * and lets the user view, add and resubmit proof images for it. initData asks the view model for
 * the license detail. The result callback fills in the name and, for one license type, sets the
 * image view's editability and the submit button from the license state. Picked images are
 * uploaded one at a time and appended to the image view. Submit sends the comma-joined image URLs,
 * and a success dialog then broadcasts an event and closes the screen.
 */
package com.zalravo.shipping.overdue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.ImagePreviewActivityV1
import com.zalravo.certificate.req.PicUrlBean
import com.zalravo.certificate.req.ReqUploadExpireDateLicense
import com.zalravo.certificate.req.RxBusUpSuccess
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView
import com.zalravo.certificate.widget.ImageSelectViewV1
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.util.splitComma
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.model.CyrExpiredCertificateManagementModel
import com.zalravo.shipping.overdue.req.ReqQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.showOwnRelation
import java.io.File

/**
 * 船舶逾期证书更新
 */
class ShipExpiredCertificateUpdateActivity :
    BaseActivity<CyrExpiredCertificateManagementModel>() {

    /**
     * Set to 10000 once picker results arrive; upLoadPicSuccess appends an uploaded image only
     * while it holds that value.
     */
    private var flagPic = 0
    /**
     * Detail from the last successful query; its licenseType goes into the submit request, so
     * submitting before the query returns sends a null type.
     */
    private var mRspQueryUserExpireLicenseDetail: RspQueryUserExpireLicenseDetail? = null

    /**
     * Read once from the launch intent; it is null when jumpPage was called without an argument,
     * which makes the shippingId and licenseType in every request null.
     */
    private val rspQueryUserExpireLicenseB by lazy {
        intent?.getParcelableExtra<RspQueryUserExpireLicenseB>(
            RSP_QUERY_USER_EXPIRE_LICENSE_B
        )
    }

    override fun bindView(bundle: Bundle?) {
        bindClickEvent(findViewById<View>(R.id.tvSubmit))
        findViewById<ShipUpImageFiveView>(R.id.shipProof1).apply {
            setTvFileToastVisible(false)
        }
        val spannableStringBuilder = SpannableStringBuilder()
        val spanTitle =
            SpannableString("${"船舶所属关系："}挂靠关系证明材料")
        spanTitle.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333)),
            0,
            spanTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(spanTitle)
        setTitle(spannableStringBuilder)
        // An empty tips text is set here at first; state 3 later replaces it with the license
        // reason.
        findViewById<ShipUpImageFiveView>(R.id.shipProof1).setTipsVisible(true, "")
        findViewById<ShipUpImageFiveView>(R.id.shipProof1).setListener(
            object : ImageSelectViewV1.Listener() {
                override fun onSelectPhoto() {
                    // The picker limit is whatever is left of five slots, e.g. two images already
                    // shown allow three more; results return to onActivityResult under request
                    // code 10000.
                    ImageSelector.open(
                        this@ShipExpiredCertificateUpdateActivity,
                        5 - findViewById<ShipUpImageFiveView>(R.id.shipProof1).getImgList().size,
                        true,
                        10000
                    )
                }

                override fun onPreviewPhoto(position: Int) {
                    ImagePreviewActivityV1.start(
                        this@ShipExpiredCertificateUpdateActivity,
                        findViewById<ShipUpImageFiveView>(R.id.shipProof1).getImgListV1(),
                        position,
                        true,
                        10003
                    )
                }

            })
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tvSubmit -> {
                // Sends one PicUrlBean holding the detail's license type and all current image
                // URLs joined with commas, keyed by the shippingId from the intent.
                viewModel?.uploadExpireDateLicense(
                    ReqUploadExpireDateLicense(
                        mutableListOf(
                            PicUrlBean(
                                mRspQueryUserExpireLicenseDetail?.licenseType,
                                findViewById<ShipUpImageFiveView>(
                                    R.id.shipProof1
                                ).getImgList().toCommaString { it }
                            )
                        ),
                        rspQueryUserExpireLicenseB?.shippingId
                    )
                )
            }
        }
    }

    override fun initData() {
        viewModel?.queryUserExpireLicenseDetail(
            ReqQueryUserExpireLicenseDetail(
                rspQueryUserExpireLicenseB?.shippingId,
                rspQueryUserExpireLicenseB?.licenseType
            )
        )
    }

    override fun getLayout(): Int = R.layout.ship_expired_certificate_update_activity

    @LiveDataMatch
    fun onUploadExpireDateSuccess(msg: String) {
        // The dialog has no cancel button, so OK is the only way out: it dismisses the dialog,
        // posts RxBusUpSuccess(true) for other screens and then finishes this one.
        showDialog(
            DialogBuilder().apply {
                setMessage(msg)
                setTitle("提示")
                setHideCancel(true)
                setOkListener { di, _ ->
                    di?.dismiss()
                    RxBusEventManager.postEvent(RxBusUpSuccess(true))
                    finish()
                }
            }
        )
    }

    @LiveDataMatch
    fun onQueryUserExpireLicenseDetailSuccess(data: RspQueryUserExpireLicenseDetail?) {
        // A null result leaves the screen untouched.
        data ?: return
        findViewById<TextView>(R.id.tvName).text = data.targetName
        mRspQueryUserExpireLicenseDetail = data
        // For any license type other than the literal 300004, only the name is shown; the submit
        // button and image view keep their layout defaults.
        if (data.licenseType != "300004") return
        findViewById<ShipUpImageFiveView>(R.id.shipProof1).setTitle(data.showOwnRelation())
        // States 0 and 3 enable editing and submit, while state 1 and any other state lock the
        // images and hide submit. Every state except 3 preloads the stored comma-separated URLs;
        // state 3 shows licenseReason as the tips text instead.
        when (data.licenseState) {
            "0" -> {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvSubmit), true)
                findViewById<ShipUpImageFiveView>(R.id.shipProof1).setCanSelectDelete(true)
                data.licenseUrl.ifNotNullOrEmpty {
                    findViewById<ShipUpImageFiveView>(R.id.shipProof1).setData(
                        it.splitComma()
                    )
                }
            }

            "1" -> {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvSubmit), false)
                findViewById<ShipUpImageFiveView>(R.id.shipProof1).setCanSelectDelete(false)
                data.licenseUrl.ifNotNullOrEmpty {
                    findViewById<ShipUpImageFiveView>(R.id.shipProof1).setData(
                        it.splitComma()
                    )
                }
            }

            "3" -> {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvSubmit), true)
                findViewById<ShipUpImageFiveView>(R.id.shipProof1).setCanSelectDelete(true)
                findViewById<ShipUpImageFiveView>(R.id.shipProof1).setTipsVisible(
                    true,
                    data.licenseReason ?: ""
                )
            }

            else -> {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvSubmit), false)
                findViewById<ShipUpImageFiveView>(R.id.shipProof1).setCanSelectDelete(false)
                data.licenseUrl.ifNotNullOrEmpty {
                    findViewById<ShipUpImageFiveView>(R.id.shipProof1).setData(
                        it.splitComma()
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results of the picker request are handled; each non-empty path is
        // uploaded separately, so one pick can trigger several upload callbacks.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            val pathList = ImageSelector.obtainPathResult(data)
            flagPic = 10000
            pathList?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    viewModel?.upLoadPic(it)
                }
            }
        }
    }

    @LiveDataMatch
    fun upLoadPicSuccess(tag: File, picUrl: String) {
        if (flagPic == 10000) {
            val image = EImage()
            image.imageId = picUrl
            val list = findViewById<ShipUpImageFiveView>(R.id.shipProof1).getImgListV1()
            list.add(image)
            findViewById<ShipUpImageFiveView>(R.id.shipProof1).setData(list)
        }
    }

    companion object {

        private const val RSP_QUERY_USER_EXPIRE_LICENSE_B = "rspQueryUserExpireLicenseB"
        @JvmStatic
        fun jumpPage(context: Context?, rspQueryUserExpireLicenseB: RspQueryUserExpireLicenseB? = null) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, ShipExpiredCertificateUpdateActivity::class.java)
            intent.putExtra(RSP_QUERY_USER_EXPIRE_LICENSE_B, rspQueryUserExpireLicenseB)
            context?.startActivity(intent)
        }
    }
}
