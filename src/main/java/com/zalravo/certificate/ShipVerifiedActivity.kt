/*
 * Shows a crew member's ID card details and lets the user replace either side of the card. Loading
 * runs initData, then queryMemberDetail, then onQueryMemberSuccess, which fills the name, ID
 * number, both images and the audit-state titles. Tapping a side records it in flagPic and opens a
 * preview. Its result returns through onActivityResult, and setImageViewData starts an upload and
 * notes in uploadSlots which side it belongs to. upLoadPicSuccess then writes the returned address
 * into frontIdCardUrl or negativeIdCardUrl, and a successful update event triggers a fresh query.
 */
package com.zalravo.certificate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.certificate.model.ShipVerifiedModel
import com.zalravo.certificate.perfect.DriverPerfectActivity
import com.zalravo.certificate.perfect.model.req.RxBusDriverUploadSuccess
import com.zalravo.certificate.req.ShipMemberDetails
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewImage
import java.io.File

class ShipVerifiedActivity : BaseActivity<ShipVerifiedModel>() {


    /**
     * Taken from the member detail and passed to DriverPerfectActivity after an edit; empty until
     * the first query returns.
     */
    private var vehicleId: String? = ""
    /**
     * Audit state from the member detail. A value of "1" switches the titles to the in-review text
     * and makes image taps read-only. It is null until the query returns, so early taps open the
     * editable preview.
     */
    private var idCardAuditState: String ?= null
    /**
     * The side last tapped (ID_CARD_FRONT or ID_CARD_REVERSE). Picker results go to whichever
     * side this holds when they arrive; upload results to the side it held when the upload started.
     */
    private var flagPic = 0
    /**
     * Maps a normalized local file path to the side it was uploaded for. Entries are added in
     * setImageViewData and removed when that upload reports success.
     */
    private val uploadSlots = HashMap<String, Int>()
    private var frontIdCardUrl: String? = ""
    private var negativeIdCardUrl: String? = ""

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ShipVerifiedActivity::class.java))
        }
    }

    override fun getLayout(): Int {
        return R.layout.ship_verified_activity
    }

    override fun initData() {
        viewModel?.queryMemberDetail()
    }

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<InputViewImage>(R.id.driver_icardz).setListener(object :InputViewImage.Listener() {
            override fun onClickImg(viewId: Int, view: InputViewImage) {
                // Set before branching, so a later picker, preview or editPic result is routed to
                // the front side.
                flagPic = Constant.ID_CARD_FRONT
                // 审核中只允许预览，否则进入可编辑预览
                if (!TextUtils.isEmpty(frontIdCardUrl) && TextUtils.equals(idCardAuditState,"1")) {
                    ImagePreviewActivity.start(
                            this@ShipVerifiedActivity,
                            Utils.getImageList(frontIdCardUrl),
                            0
                    )
                } else {
                    ImagePreviewActivityV1.startV1(
                            this@ShipVerifiedActivity, Utils.getImageList(
                            frontIdCardUrl
                    ), 0, false, true, true, Constant.editPic
                    )
                }
            }

        })

        findViewById<InputViewImage>(R.id.driver_icardf).setListener(object :InputViewImage.Listener() {
            override fun onClickImg(viewId: Int, view: InputViewImage) {
                flagPic = Constant.ID_CARD_REVERSE
                // 审核中只允许预览，否则进入可编辑预览
                if (!TextUtils.isEmpty(negativeIdCardUrl) && TextUtils.equals(idCardAuditState,"1")) {
                    ImagePreviewActivity.start(
                            this@ShipVerifiedActivity,
                            Utils.getImageList(negativeIdCardUrl),
                            0
                    )
                }else{
                    ImagePreviewActivityV1.startV1(
                            this@ShipVerifiedActivity, Utils.getImageList(
                            negativeIdCardUrl
                    ), 0, false, true, true, Constant.editPic
                    )
                }
            }

        })
    }

    /**
     * Non-OK results are ignored. Request code 1 carries picker paths, and 2 carries preview
     * images whose netUrl values are used. editPic hands off to DriverPerfectActivity with
     * PIC_TYPE_ID_CARD when flagPic is 1 or 2, and PIC_TYPE_DRIVER otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    //图片选择
                    val paths: List<String> = ImageSelector.obtainPathResult(data)
                    setImageViewData(paths)
                }
                2 -> {
                    val images: List<EImage> = ImagePreviewActivity.onActivityResult(data)
                    val imagePathList: MutableList<String> = ArrayList()
                    for (eImage in images) {
                        imagePathList.add(eImage.netUrl)
                    }
                    setImageViewData(imagePathList)
                }
                Constant.editPic -> {
                    DriverPerfectActivity.start(this@ShipVerifiedActivity, vehicleId
                            ?: "", if (flagPic == 1 || flagPic == 2) "PIC_TYPE_ID_CARD" else "PIC_TYPE_DRIVER"
                    )
                }
            }
        }
    }

    /**
     * Only the first entry is used: ["a.jpg", "b.jpg"] shows and uploads a.jpg. A null or empty
     * list gives path "", which shows the placeholder, clears the URL of the side in flagPic and
     * starts no upload. A non-empty path leaves the stored URL unchanged until upLoadPicSuccess
     * sets it.
     */
    private fun setImageViewData(stringList: List<String?>?) {
        var path: String? = ""
        if (stringList?.isNotEmpty() == true) {
            path = stringList[0]
        }
        // A flagPic value other than the two sides updates no view, but a non-empty path is still
        // uploaded under that value.
        when (flagPic) {
            Constant.ID_CARD_FRONT -> {
                setImageViewUrl(findViewById<InputViewImage>(R.id.driver_icardz), path)
                if (TextUtils.isEmpty(path)) {
                    frontIdCardUrl = ""
                }

            }
            Constant.ID_CARD_REVERSE -> {
                setImageViewUrl(findViewById<InputViewImage>(R.id.driver_icardf), path)
                if (TextUtils.isEmpty(path)) {
                    negativeIdCardUrl = ""
                }

            }

        }
        if (!TextUtils.isEmpty(path)) {
            // Keyed by File(path).path so the lookup in upLoadPicSuccess, which uses the returned
            // File's path, compares the same form. Picking the same file twice before the first
            // upload finishes overwrites the entry.
            uploadSlots[File(path!!).path] = flagPic
            viewModel?.upLoadPic(path)
        }
    }

    @LiveDataMatch
    fun upLoadPicSuccess(file: File?, picPath: String?) {
        // The side comes from uploadSlots, and the entry is removed. When file is null or its path
        // is not in the map, flagPic at arrival time decides instead; an example is the second
        // success for a file picked twice. Any other value leaves both URLs unchanged.
        when (file?.let { uploadSlots.remove(it.path) } ?: flagPic) {
            Constant.ID_CARD_FRONT -> {
                frontIdCardUrl = picPath
            }
            Constant.ID_CARD_REVERSE -> {
                negativeIdCardUrl = picPath
            }
        }
    }

    @RxBusEvent(from = "证件更新上传成功")
    fun onDriverUploadSuccess(data: RxBusDriverUploadSuccess) {
        // Only a successful update reloads the details, which refreshes the titles, images and
        // stored URLs.
        if (data.success) {
            viewModel?.queryMemberDetail()
        }
        
    }


    /**
     * An empty or null path shows the placeholder drawable; otherwise the path is loaded as a
     * local file.
     */
    private fun setImageViewUrl(viewId: InputViewImage?, path: String?) {
        if (TextUtils.isEmpty(path)) {
            viewId?.setImgRes(R.drawable.base_selector_view_photo_2)
        } else {
            viewId?.setImgFile(path)
        }
    }


    @LiveDataMatch
    fun onQueryMemberSuccess(data: ShipMemberDetails?) {
        if (data != null) {
             idCardAuditState=data.idCardAuditState
            // In review ("1"), each title gets a red asterisk plus the orange in-review note. Any
            // other state, including null, shows the label with just the red asterisk.
            if (idCardAuditState == "1") {
                val builderFront = SpannableStringBuilder()
                val one = SpannableString("身份证正面")
                val two = SpannableString("*")
                two.setSpan(ForegroundColorSpan(Color.RED), 0, two.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val three = SpannableString("   证件更新审核中")
                three.setSpan(ForegroundColorSpan(Color.parseColor("#FF5E1D")), 0, three.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builderFront.append(one).append(two).append(three)
                findViewById<InputViewImage>(R.id.driver_icardz)?.tvTitle?.setText(builderFront)

                val builderCon = SpannableStringBuilder()
                val first = SpannableString("身份证反面")
                val second = SpannableString("*")
                second.setSpan(ForegroundColorSpan(Color.RED), 0, second.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val third = SpannableString("   证件更新审核中")
                third.setSpan(ForegroundColorSpan(Color.parseColor("#FF5E1D")), 0, third.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builderCon.append(first).append(second).append(third)
                findViewById<InputViewImage>(R.id.driver_icardf)?.tvTitle?.setText(builderCon)

            } else {
                val builderFront = SpannableStringBuilder()
                val one = SpannableString("身份证正面")
                val two = SpannableString("*")
                two.setSpan(ForegroundColorSpan(Color.RED), 0, two.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builderFront.append(one).append(two)
                findViewById<InputViewImage>(R.id.driver_icardz)?.tvTitle?.setText(builderFront)

                val builderCon = SpannableStringBuilder()
                val first = SpannableString("身份证反面")
                val second = SpannableString("*")
                second.setSpan(ForegroundColorSpan(Color.RED), 0, second.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builderCon.append(first).append(second)
                findViewById<InputViewImage>(R.id.driver_icardf)?.tvTitle?.setText(builderCon)
            }
            vehicleId = data.vehicleId
            val contact = data.customerName
            if (contact != null) {
                findViewById<InputViewClick>(R.id.tv_contact).setContent(contact)
            }
            // A null name or ID number leaves the previous text in place. The ID number is shown
            // through Utils.hideIdCard, not as received.
            val identifyCode = data.idCardNo
            if (identifyCode != null) {
                findViewById<InputViewClick>(R.id.tv_idcard_num).setContent(Utils.hideIdCard(identifyCode))
            }

            // 更新图片
            frontIdCardUrl = data.frontIdCardUrl
            negativeIdCardUrl = data.negativeIdCardUrl
            // The two fields above take the raw values even when null, but each view is reloaded
            // through HttpURLConfig.getUrlImage only for a non-null value. A null side therefore
            // keeps its old image while its stored URL becomes null, which the tap handlers treat
            // as empty.
            data.frontIdCardUrl?.let {
                findViewById<InputViewImage>(R.id.driver_icardz).setImgUrl(HttpURLConfig.getUrlImage(it))
            }
            data.negativeIdCardUrl?.let {
                findViewById<InputViewImage>(R.id.driver_icardf).setImgUrl(HttpURLConfig.getUrlImage(it))
            }

        }
    }

}
