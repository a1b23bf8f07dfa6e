/*
 * Lets the user re-supply document images for expired certificate types reported by the view
 * model, then submit them. initData asks for the expired list, and onQueryExpireDateLicenseSuccess
 * clears and flags the matching slots. A slot click records its code in flagPic and opens either a
 * picker dialog or a preview. onActivityResult passes the chosen path to setImageViewData, which
 * shows it and starts an upload, and upLoadPicSuccess stores the returned URL in that slot's
 * field. The next button checks the required slots, packs the stored URLs into PicUrlBean entries
 * and submits them; the activity finishes when that submission reports success.
 */
package com.zalravo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.certificate.R
import com.zalravo.certificate.Utils
import com.zalravo.certificate.model.UserAuthentModel
import com.zalravo.certificate.req.DataList
import com.zalravo.certificate.req.ExpireDate
import com.zalravo.certificate.req.PicUrlBean
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.isVisible
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.widget.inputv2.InputViewImage

import java.io.File

class ExpireInfoActivity : BaseActivity<UserAuthentModel>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Starts with a plain intent carrying no extras; everything the screen shows comes
            // from queryExpireDateLicense in initData.
            context.startActivity(Intent(context, ExpireInfoActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.activity_expire_info

    /**
     * Records which slot was last clicked. Picker and preview results are routed by its value
     * when they arrive, so it must be set before the dialog or preview opens.
     */
    private var flagPic = 0 //1.身份证正面 2.身份证反面 100.营业执照 101.水陆运输证
    /**
     * Each of these four holds the server URL for its slot once its upload succeeds. An empty
     * string means nothing is stored, and both the click handler and the next button test for
     * that.
     */
    private var idCardFrontUrl = "" //身份证正面
    private var idCardReverseUrl = "" //身份证反面
    private var transportUrl = ""      //水陆运输证
    private var busiLicUrl = ""        //营业执照
    /**
     * Maps a local file path to the slot code it was chosen for, so a late upload result still
     * lands in the right slot even if flagPic has since changed.
     */
    private val uploadSlots = HashMap<String, Int>()

    val ll_expire: LinearLayout by lazy {
        findViewById(R.id.ll_expire)
    }

    val iv_close: ImageView by lazy {
        findViewById(R.id.iv_close)
    }

    val idCard_front: InputViewImage by lazy {
        findViewById(R.id.idCard_front)
    }

    val idCard_reverse: InputViewImage by lazy {
        findViewById(R.id.idCard_reverse)
    }


    val ship_ais_pic: InputViewImage by lazy {
        findViewById(R.id.ship_ais_pic)
    }

    val ship_operation_pic: InputViewImage by lazy {
        findViewById(R.id.ship_operation_pic)
    }

    val tv_next: TextView by lazy {
        findViewById(R.id.tv_next)
    }


    /**
     * Called with the list of expired types. Each known code resets the matching URL field so the
     * old image cannot be resubmitted, turns on the warning state and makes the slot visible. A
     * null data list leaves the screen unchanged, and unknown codes fall through the when.
     */
    @LiveDataMatch
    fun onQueryExpireDateLicenseSuccess(data: DataList<ExpireDate>) {
        data.data?.forEach {
            // "100001" covers both ID card slots at once, "400001" the ship_ais_pic slot and
            // "400003" the ship_operation_pic slot.
            when (it.type) {
                "100001" -> {
                    idCardFrontUrl = ""
                    idCardReverseUrl = ""
                    idCard_front.setWarning(true)
                    idCard_reverse.setWarning(true)
                    idCard_front.visibility = View.VISIBLE
                    idCard_reverse.visibility = View.VISIBLE
                }

                "400001" -> {
                    busiLicUrl = ""
                    ship_ais_pic.setWarning(true)
                    ship_ais_pic.visibility = View.VISIBLE
                }

                "400003" -> {
                    transportUrl = ""
                    ship_operation_pic.setWarning(true)
                    ship_operation_pic.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initData() {
        // viewModel is nullable, so with no view model attached the query is skipped and no slot
        // is flagged.
        viewModel?.queryExpireDateLicense()
    }

    /**
     * All four slots share this listener and are told apart by comparing type with their view ids.
     * Each branch sets flagPic first, then opens the picker dialog when the slot has no stored URL
     * and otherwise previews the stored URL; the result comes back through onActivityResult.
     */
    private val imageViewListener: InputViewImage.Listener = object : InputViewImage.Listener() {
        override fun onClickImg(type: Int, view: InputViewImage) {
            when (type) {
                R.id.idCard_front -> {
                    //身份证正面
                    flagPic = 1
                    // A slot whose upload has not yet succeeded still has an empty field, so
                    // clicking it again reopens the dialog rather than a preview.
                    if (TextUtils.isEmpty(idCardFrontUrl)) {
                        Utils.showDialog(flagPic, this@ExpireInfoActivity)
                    } else {
                        ImagePreviewActivity.start(
                            this@ExpireInfoActivity,
                            Utils.getImageList(idCardFrontUrl),
                            0,
                            true,
                            2
                        )
                    }
                }
                R.id.idCard_reverse -> {
                    //身份证反面
                    flagPic = 2
                    if (TextUtils.isEmpty(idCardReverseUrl)) {
                        Utils.showDialog(flagPic, this@ExpireInfoActivity)
                    } else {
                        ImagePreviewActivity.start(
                            this@ExpireInfoActivity,
                            Utils.getImageList(idCardReverseUrl),
                            0,
                            true,
                            2
                        )
                    }
                }

                R.id.ship_ais_pic -> {
                    //营业执照
                    flagPic = 100
                    if (TextUtils.isEmpty(busiLicUrl)) {
                        Utils.showDialog(flagPic, this@ExpireInfoActivity)
                    } else {
                        ImagePreviewActivity.start(
                            this@ExpireInfoActivity,
                            Utils.getImageList(busiLicUrl),
                            0,
                            true,
                            2
                        )
                    }
                }

                R.id.ship_operation_pic -> {
                    //水陆运输证
                    flagPic = 101
                    if (TextUtils.isEmpty(transportUrl)) {
                        Utils.showDialog(flagPic, this@ExpireInfoActivity)
                    } else {
                        ImagePreviewActivity.start(
                            this@ExpireInfoActivity,
                            Utils.getImageList(transportUrl),
                            0,
                            true,
                            2
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun bindView(savedInstanceState: Bundle?) {


        // Without these listeners, clicks on a slot would never set flagPic or open anything.
        idCard_front.setListener(imageViewListener)
        idCard_reverse.setListener(imageViewListener)
        ship_ais_pic.setListener(imageViewListener)
        ship_operation_pic.setListener(imageViewListener)

        iv_close.setOnClickListener {
            // Only hides the banner container; it neither leaves the screen nor clears any slot.
            ll_expire.visibility = View.GONE
        }


        tv_next.setOnClickListener {
            // The ID card pair is sent as one entry whose value joins front and reverse with a
            // comma, and it is added when either is non-empty: front "a" and reverse "" give "a,".
            // The ID card slots are never required here.
            val lst = arrayListOf<PicUrlBean>()
            if (!TextUtils.isEmpty(idCardFrontUrl) || !TextUtils.isEmpty(idCardReverseUrl)) {
                lst.add(PicUrlBean("100001", "$idCardFrontUrl,$idCardReverseUrl"))
            }

            // Visible license and transport slots must have a stored URL. The first missing one
            // shows a toast and returns before anything is submitted, discarding the partly built
            // list.
            if (ship_ais_pic.isVisible && TextUtils.isEmpty(busiLicUrl)) {
                showToast("请上传营业执照")
                return@setOnClickListener
            }

            if (ship_operation_pic.isVisible && TextUtils.isEmpty(transportUrl)) {
                showToast("请上传水路运输许可证")
                return@setOnClickListener
            }

            // Entries are appended in the order ID card, license, transport. An empty list is
            // still submitted when no slot holds a URL and none is visible.
            if (!TextUtils.isEmpty(busiLicUrl)) {
                lst.add(PicUrlBean("400001", busiLicUrl))
            }

            if (!TextUtils.isEmpty(transportUrl)) {
                lst.add(PicUrlBean("400003", transportUrl))
            }

            viewModel?.uploadExpireDateLicense(lst)
        }

    }



    /**
     * Finishing is the only reaction to a successful submission; no result is set for the caller.
     */
    @LiveDataMatch(tag = "上传图片成功")
    fun onUploadExpireDateSuccess() {
        finish()
    }

    /**
     * 上传图片成功
     */
    @LiveDataMatch
    fun upLoadPicSuccess(tag: File, picUrl: String) {
        // The slot comes from the path recorded by setImageViewData, falling back to the current
        // flagPic when no entry exists. Example: picking the front image (flagPic 1) starts an
        // upload; if the reverse slot is clicked (flagPic 2) before it returns, the stored entry 1
        // still routes the URL to idCardFrontUrl. remove keeps the map from growing, so a second
        // result for the same path uses flagPic. If one path was picked for two slots, the later
        // pick overwrites the entry.
        when (uploadSlots.remove(tag.path) ?: flagPic) {
            1 -> //身份证正面
                idCardFrontUrl = picUrl

            2 -> //身份证反面
                idCardReverseUrl = picUrl

            100 -> //营业执照
                busiLicUrl = picUrl

            101 -> //水陆运输证
                transportUrl = picUrl

            else -> {
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled picker or preview returns early, leaving the slot's image and stored URL
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Request 1 carries local paths from the image selector, and request 2 carries the net
            // URLs kept after preview. Both go through setImageViewData, which routes by the
            // flagPic of the last click.
            1 -> {
                val stringList = ImageSelector.obtainPathResult(intent)
                setImageViewData(stringList)
            }

            2 -> {
                setImageViewData(
                    ImagePreviewActivity.onActivityResult(intent).map { it.netUrl }
                )
            }
        }
    }

    /**
     * 通过flag设置图片信息
     */
    private fun setImageViewData(stringList: List<String>?) {
        // Only the first entry is used. A null or empty list yields "", which clears the slot's
        // picture and its stored URL.
        var url = ""
        if (stringList != null && stringList.size > 0) {
            url = stringList[0]
        }
        // A non-empty url does not set the field here. The field is filled only when
        // upLoadPicSuccess reports the upload, so until then the slot still counts as empty.
        when (flagPic) {
            1 -> {
                //身份证正面
                Utils.setImageViewUrl(idCard_front, url)
                if (TextUtils.isEmpty(url)) {
                    idCardFrontUrl = ""
                }
            }
            2 -> {
                //身份证反面
                Utils.setImageViewUrl(idCard_reverse, url)
                if (TextUtils.isEmpty(url)) {
                    idCardReverseUrl = ""
                }
            }
            100 -> {
                //营业执照
                Utils.setImageViewUrl(ship_ais_pic, url)
                if (TextUtils.isEmpty(url)) {
                    busiLicUrl = ""
                }
            }

            101 -> {
                //水陆运输证
                Utils.setImageViewUrl(ship_operation_pic, url)
                if (TextUtils.isEmpty(url)) {
                    transportUrl = ""
                }
            }

            else -> {
            }
        }
        //上传图片
        if (!TextUtils.isEmpty(url)) {
            // Only a non-empty URL is uploaded. The result arrives in upLoadPicSuccess and goes to
            // the slot recorded for this file here.
            uploadSlots[File(url).path] = flagPic
            viewModel?.upLoadPic(url)
        }
    }

}
