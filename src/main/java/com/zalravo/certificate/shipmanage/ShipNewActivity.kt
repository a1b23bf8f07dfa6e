/*
 * Collects a new ship's details, nine single certificate photos, up to four groups of proof photos
 * and a note, and sends them as one ReqNewShipping through the view model. Picked images come back
 * through onActivityResult, which uploads local files. The flagPic value, saved per file path in
 * uploadFlags when each upload starts, decides which URL field or proof group upLoadPicSuccess
 * fills. Radio buttons keep ownFlag, ownRelation and domesticRelation in step with the visible
 * sections, and the Next button reads them together with the stored URLs. The @LiveDataMatch
 * methods either open the success screen, post an apply event, or show the error.
 */
package com.zalravo.certificate.shipmanage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.certificate.ImagePreviewActivityV1
import com.zalravo.certificate.R
import com.zalravo.certificate.Utils
import com.zalravo.certificate.databinding.ManageShipNewActivityBinding
import com.zalravo.certificate.ship.ShipCarCertificationSubmitSuccessActivity
import com.zalravo.certificate.shipmanage.model.ShippingModel
import com.zalravo.certificate.shipmanage.req.ReqNewShipping
import com.zalravo.certificate.shipmanage.rxevent.ShipApplyEvent
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView
import com.zalravo.certificate.widget.ImageSelectViewV1
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.ShipAccountAbnormalDialog
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.widget.inputv2.InputViewImage
import java.io.File

class ShipNewActivity : AbstractLifecycleActivity<ShippingModel>() {

    companion object {

        /**
         * Starts the screen with no extras, so every URL and flag begins at its default. The
         * company check reads the logged-in user type once, when the activity is constructed, from
         * userType "16" or "5".
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ShipNewActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before initView and initListener, which both read it; because it is
     * lateinit, touching it earlier throws.
     */
    private lateinit var binding: ManageShipNewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageShipNewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UtilStatus.initStatus(this, Color.WHITE)
        initView()
        // initListener runs after initView because its closing block sets llProveMaterial and
        // isQinshuLl again, so the final visibility of those views comes from it.
        initListener()
    }

    private fun initView() {
        binding.shipMimis.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Company users get the company wording and never see the personal ship photo, so
        // shipPicUrl stays null and is sent as null.
        if (company) {
            binding.tvComporowner.text = "船舶营业运输证所有人是否为本公司"
            binding.shipPic.visibility = View.GONE
        } else {
            binding.tvComporowner.text = "船舶营业运输证所有人是否为本人"
            binding.shipPic.visibility = View.VISIBLE
        }
        // The kinship row is only for individuals, and its proof group is visible only while
        // rbIsOwnQins is checked, which matches that button's listener.
        if (company) {
            binding.isQinshuLl.visibility = View.GONE
            binding.shipProof1Qins.visibility = View.GONE
        } else {
            binding.isQinshuLl.visibility = View.VISIBLE
            binding.shipProof1Qins.visibility = if (binding.rbIsOwnQins.isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each single-image URL stays null until its first upload succeeds. It becomes "" when a
     * preview comes back empty. The Next button sends it as it is, so both null and "" can reach
     * the request.
     */
    private var shipSizePicUrl: String? = null
    private var shipOperationUrl: String? = null//船舶营运证
    private var airworthinessCertificateUrl: String? = null//适航证书
    private var testCertificateUrl: String? = null
    private var competencyCertificateUrl: String? = null//适任证书
    private var annualReviewCertificateUrl: String? = null//年审证书
    private var frontPicUrl: String? = null//船舶正面照
    private var shipPicUrl: String? = null
    private var shipAisPicUrl: String? = null//ais设备图

    private var ownFlag = "1" //是否船舶所有人: 1-不是 2-是
    /**
     * Mirrors rbRelation1, rbRelation2 and rbRelation3 as "1", "2" and "3". It chooses which
     * request field receives the first proof group and which help text the question mark shows.
     */
    private var ownRelation = "1" //挂靠 租赁 购买
    /**
     * Starts as "1", but initListener sets it to "2" before any checked listener can fire, and
     * nothing here sets it back, so rbIsNotOwn always sees "2".
     */
    private var verifyType = "1"
    /**
     * Holds "1" after the kinship yes button is checked and "0" after the no button. The kinship
     * proof URLs are sent whatever this value is.
     */
    private var domesticRelation = "0"
    private val company = TextUtils.equals("16", CommServer.getUserServer().login.userType)
            || TextUtils.equals("5", CommServer.getUserServer().login.userType)

    private fun initListener() {
        binding.shipSizePic.setListener(imageViewListener)
        binding.shipOperationPic.setListener(imageViewListener)
        binding.shipAirworthinessCertificate.setListener(imageViewListener)
        binding.shipTestCertificate.setListener(imageViewListener)
        binding.shipCompetencyCertificate.setListener(imageViewListener)
        binding.shipAnnualReviewCertificate.setListener(imageViewListener)
        binding.shipFrontPic.setListener(imageViewListener)
        binding.shipPic.setListener(imageViewListener)
        binding.shipAisPic.setListener(imageViewListener)

        // Only group 3 calls setMaxCount(10). The pick calls below allow at most 5, or 10 for
        // group 3, minus the images already in the group.
        binding.shipProof1.setCanSelectDelete(true)
        binding.shipProof1.setTitle("挂靠证明")
        binding.shipProof1.setTipsVisible(false)
        binding.shipProof1.setMaxCountTitle("(≦5张照片)")
        binding.shipProof2.setCanSelectDelete(true)
        binding.shipProof2.setTitle("购买证明")
        binding.shipProof2.setTipsVisible(false)
        binding.shipProof2.setMaxCountTitle("(≦5张照片)")
        binding.shipProof3.setCanSelectDelete(true)
        binding.shipProof3.setTitle("支付证明")
        binding.shipProof3.setTipsVisible(false)
        binding.shipProof3.setMaxCount(10)
        binding.shipProof3.setMaxCountTitle("(≦10张照片)")
        binding.shipProof1Qins.setCanSelectDelete(true)
        binding.shipProof1Qins.setTitle("亲属关系证明")
        binding.shipProof1Qins.setTipsVisible(false)
        binding.shipProof1Qins.setMaxCountTitle("(≦5张照片)")

        binding.shipProof1.setListener(object : ImageSelectViewV1.Listener() {
            override fun onSelectPhoto() {
                // Asks the picker only for the room that is left: with 2 images already present, 5
                // - 2 = 3. The result returns under 10000 and is uploaded into this group.
                com.zalravo.comm.utils.imageselector.ImageSelector.open(this@ShipNewActivity, 5 - binding.shipProof1.getImgList().size, true, 10000)
            }

            override fun onPreviewPhoto(position: Int) {
                // The preview returns under 10003 with the position to remove, and
                // onActivityResult drops that image from this group.
                ImagePreviewActivityV1.start(this@ShipNewActivity, binding.shipProof1.getImgListV1(), position, true, 10003)
            }
        })

        binding.shipProof1Qins.setListener(object : ImageSelectViewV1.Listener() {
            override fun onSelectPhoto() {
                com.zalravo.comm.utils.imageselector.ImageSelector.open(this@ShipNewActivity, 5 - binding.shipProof1Qins.getImgList().size, true, 10010)
            }

            override fun onPreviewPhoto(position: Int) {
                ImagePreviewActivityV1.start(this@ShipNewActivity, binding.shipProof1Qins.getImgListV1(), position, true, 10013)
            }
        })

        binding.shipProof2.setListener(object : ImageSelectViewV1.Listener() {
            override fun onSelectPhoto() {
                com.zalravo.comm.utils.imageselector.ImageSelector.open(this@ShipNewActivity, 5 - binding.shipProof2.getImgList().size, true, 10001)
            }

            override fun onPreviewPhoto(position: Int) {
                ImagePreviewActivityV1.start(this@ShipNewActivity, binding.shipProof2.getImgListV1(), position, true, 10004)
            }
        })
        binding.shipProof3.setListener(object : ImageSelectViewV1.Listener() {
            override fun onSelectPhoto() {
                // The payment group holds up to 10, so 7 images present leave 3 to pick. Picks
                // return under 10002 and previews under 10005.
                com.zalravo.comm.utils.imageselector.ImageSelector.open(this@ShipNewActivity, 10 - binding.shipProof3.getImgList().size, true, 10002)
            }

            override fun onPreviewPhoto(position: Int) {
                ImagePreviewActivityV1.start(this@ShipNewActivity, binding.shipProof3.getImgListV1(), position, true, 10005)
            }
        })

        binding.shipProof1.bindClickInterface(object : ShipUpImageFiveView.ClickInterface {
            override fun questionMarkClick() {
                // The help text follows the current relation, so this one group explains
                // affiliation, lease or purchase proof. Any other value shows nothing.
                when (ownRelation) {
                    "1" -> showDialogToast("证明中必须包括挂靠起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。")
                    "2" -> showDialogToast("证明中必须包括租赁起止日期、船舶名称、个体船东姓名和身份证号码、双方权利与义务，企业材料需要加盖公章，个体证明需签字按手印。")
                    "3" -> showDialogToast("船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。")
                }
            }
        })
        binding.shipProof2.bindClickInterface(object : ShipUpImageFiveView.ClickInterface {
            override fun questionMarkClick() {
                showDialogToast("船舶购船合同（如：购船贷款合同、船舶买卖合同、融资租赁合同、售后回租合同），必须包含购船日期、船舶名称、个体船东姓名和身份证号码、双方的权利与义务，企业材料需要加盖公章，个体证明需签字按手印。")
            }
        })
        binding.shipProof3.bindClickInterface(object : ShipUpImageFiveView.ClickInterface {
            override fun questionMarkClick() {
                showDialogToast("个体船东支付的购买船舶全款转账记录、首付款和连续近3个月及以上的分期还款转账记录。购买不足3个月的，提供购船日期以来的首付款和分期还款转账记录。")
            }
        })
        binding.shipProof1Qins.bindClickInterface(object : ShipUpImageFiveView.ClickInterface {
            override fun questionMarkClick() {
                showDialogToast("请依据亲属关系上传结婚证或户口本。")
            }
        })
        // The length filter stops input at 120 characters, which matches the 120 guard in
        // NoteTextWatcher.
        binding.noteTv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(120))
        binding.noteTv.addTextChangedListener(NoteTextWatcher(binding))
        // Selecting owner shows the proof materials and the kinship row and hides the non-owner
        // block. This path shows the kinship row without checking company.
        binding.rbIsOwn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ownFlag = "2"
                binding.llProveMaterial.visibility = View.VISIBLE
                binding.llNotOwner.visibility = View.GONE
                binding.isQinshuLl.visibility = View.VISIBLE
                binding.shipProof1Qins.visibility = if (binding.rbIsOwnQins.isChecked) View.VISIBLE else View.GONE
            }
        }
        // Selecting non-owner keeps the materials block visible, because verifyType is already
        // "2". It hides the kinship row and its group but keeps their images and domesticRelation,
        // which are still sent.
        binding.rbIsNotOwn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ownFlag = "1"
                binding.llNotOwner.visibility = View.VISIBLE
                binding.llProveMaterial.visibility = if (TextUtils.equals("1", verifyType)) View.GONE else View.VISIBLE
                binding.isQinshuLl.visibility = View.GONE
                binding.shipProof1Qins.visibility = View.GONE
            }
        }
        // The isChecked test here repeats the outer one, so the kinship group always becomes
        // visible on this path.
        binding.rbIsOwnQins.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                domesticRelation = "1"
                binding.shipProof1Qins.visibility = if (binding.rbIsOwnQins.isChecked) View.VISIBLE else View.GONE
                binding.shipProof1Qins.setTitle("亲属关系证明")
            }
        }
        binding.rbIsNotOwnQins.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                domesticRelation = "0"
                binding.shipProof1Qins.visibility = View.GONE
            }
        }

        // Only the affiliation relation shows the purchase group. Switching to lease or purchase
        // hides it but keeps its images, and the Next button then leaves them out of the request.
        binding.rbRelation1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ownRelation = "1"
                binding.shipProof1.setTitle("挂靠证明")
                binding.shipProof2.visibility = View.VISIBLE
            }
        }

        binding.rbRelation2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ownRelation = "2"
                binding.shipProof1.setTitle("租赁证明")
                binding.shipProof2.visibility = View.GONE
            }
        }

        binding.rbRelation3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ownRelation = "3"
                binding.shipProof1.setTitle("购买证明")
                binding.shipProof2.visibility = View.GONE
            }
        }

        // Runs once, after the listeners are set. It fixes verifyType at "2", shows both proof
        // sections, and shows the kinship row only for a non-company owner, with its group
        // following rbIsOwnQins.
        verifyType = "2"
        binding.llUploadProveStuff.visibility = View.VISIBLE
        binding.llProveMaterial.visibility = View.VISIBLE
        if (binding.rbIsOwn.isChecked && !company) {
            binding.isQinshuLl.visibility = View.VISIBLE
            binding.shipProof1Qins.visibility = if (binding.rbIsOwnQins.isChecked) View.VISIBLE else View.GONE
        } else {
            binding.isQinshuLl.visibility = View.GONE
        }

        binding.tvNext.setOnClickListener {
            // Builds the request from whatever is stored right now. An upload still in progress
            // leaves its field at the previous value, and nothing here checks for empty fields
            // before sending.
            val reqNewShipping = ReqNewShipping()
            reqNewShipping.shippingNm = binding.shipName.content
            reqNewShipping.mmsiCode = binding.shipMimis.content
            reqNewShipping.jianyanPic = testCertificateUrl
            reqNewShipping.shihangPic = airworthinessCertificateUrl
            reqNewShipping.chicunPic = shipSizePicUrl
            reqNewShipping.yingyunPic = shipOperationUrl
            reqNewShipping.shirenPic = competencyCertificateUrl
            reqNewShipping.nianshenPic = annualReviewCertificateUrl
            reqNewShipping.frontPic = frontPicUrl
            reqNewShipping.personShipPic = shipPicUrl
            reqNewShipping.remark = binding.noteTv.text.toString().trim()
            reqNewShipping.shippingOwner = binding.shipOwner.content
            reqNewShipping.ownRelation = ownRelation
            reqNewShipping.verifyType = verifyType
            reqNewShipping.aisPic = shipAisPicUrl
            reqNewShipping.ownFlag = ownFlag
            // Each group becomes one comma-joined string, or "" when the group is empty.
            val proofUrl1 = getProofUrl(binding.shipProof1.getImgList())
            val proofUrl2 = getProofUrl(binding.shipProof2.getImgList())
            val proofUrl3 = getProofUrl(binding.shipProof3.getImgList())
            val proofUrl4 = getProofUrl(binding.shipProof1Qins.getImgList())
            reqNewShipping.domesticRelation = domesticRelation
            reqNewShipping.domesticRelationCert = proofUrl4
            // Group 1 goes to attachCert, leaseCert or purchaseCert depending on the relation, and
            // group 3 always goes to paymentCert. For example, relation "3" sends group 1 as
            // purchaseCert and drops group 2. Any other value leaves all four unset.
            when (ownRelation) {
                "1" -> {
                    reqNewShipping.attachCert = proofUrl1
                    reqNewShipping.purchaseCert = proofUrl2
                    reqNewShipping.paymentCert = proofUrl3
                }
                "2" -> {
                    reqNewShipping.leaseCert = proofUrl1
                    reqNewShipping.paymentCert = proofUrl3
                }
                "3" -> {
                    reqNewShipping.purchaseCert = proofUrl1
                    reqNewShipping.paymentCert = proofUrl3
                }
            }
            viewModel.newShipping(reqNewShipping)
        }
    }

    /**
     * Joins the URLs with commas and no trailing separator: [] gives "", ["a"] gives "a", and
     * ["a","b","c"] gives "a,b,c". The two early returns give the same result the loop would.
     */
    private fun getProofUrl(imgList: List<String>): String {
        if (imgList.isEmpty()) return ""
        if (imgList.size == 1) return imgList[0]
        val sb = StringBuilder()
        for (i in imgList.indices) {
            if (imgList.size - 1 == i) {
                sb.append(imgList[i])
            } else {
                sb.append(imgList[i])
                sb.append(",")
            }
        }
        return sb.toString()
    }

    /**
     * Routes picker and upload results to the right slot. 0–12 name the single images and
     * 10000/10001/10002/10010 the proof groups. Each upload result is stored under the value held
     * when that upload started.
     */
    private var flagPic = 0

    /**
     * Maps each upload's File path to the flagPic value held when it started, so a result that
     * arrives after the user has moved to another slot still lands in its own slot. Keys go
     * through File(path).path so they match tag.path in upLoadPicSuccess.
     */
    private val uploadFlags = HashMap<String, Int>()

    /**
     * Uploads should go through here. A direct viewModel.upLoadPic call has no entry, so its
     * result falls back to whatever flagPic holds when it arrives.
     */
    private fun upLoadPicFor(path: String) {
        uploadFlags[File(path).path] = flagPic
        viewModel.upLoadPic(path)
    }

    private val imageViewListener = object : InputViewImage.Listener() {
        // Sets flagPic before selectOrPreview, because onActivityResult and setImageViewData read
        // it to find the slot; for example, the AIS view sets 9.
        override fun onClickImg(id: Int, view: InputViewImage) {
            when (id) {
                R.id.ship_size_pic -> {
                    flagPic = 0
                    selectOrPreview(shipSizePicUrl)
                }
                R.id.ship_operation_pic -> {
                    flagPic = 3
                    selectOrPreview(shipOperationUrl)
                }
                R.id.ship_airworthiness_certificate -> {
                    flagPic = 1
                    selectOrPreview(airworthinessCertificateUrl)
                }
                R.id.ship_test_certificate -> {
                    flagPic = 2
                    selectOrPreview(testCertificateUrl)
                }
                R.id.ship_competency_certificate -> {
                    flagPic = 4
                    selectOrPreview(competencyCertificateUrl)
                }
                R.id.ship_annual_review_certificate -> {
                    flagPic = 5
                    selectOrPreview(annualReviewCertificateUrl)
                }
                R.id.ship_front_pic -> {
                    flagPic = 6
                    selectOrPreview(frontPicUrl)
                }
                R.id.ship_ais_pic -> {
                    flagPic = 9
                    selectOrPreview(shipAisPicUrl)
                }
                R.id.ship_pic -> {
                    flagPic = 12
                    selectOrPreview(shipPicUrl)
                }
            }
        }
    }

    /**
     * A null or empty URL calls Utils.showDialog with the slot's flagPic. Otherwise the stored
     * image opens in a preview under request code 2.
     */
    private fun selectOrPreview(url: String?) {
        if (TextUtils.isEmpty(url)) {
            Utils.showDialog(flagPic, this)
        } else {
            ImagePreviewActivity.start(this, Utils.getImageList(url!!), 0, true, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so flagPic and the groups stay as they were.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Code 1 carries picked local paths, and only the first one is used for the current
            // single slot.
            1 -> setImageViewData(com.zalravo.comm.utils.imageselector.ImageSelector.obtainPathResult(data))
            2 -> {
                // Code 2 comes from the single-image preview. Its network URLs go back into the
                // slot, and an empty list clears it.
                val list = com.zalravo.comm.utils.imageselector.ImagePreviewActivity.onActivityResult(data)?.map { it.netUrl }
                setImageViewData(list)
            }
            10000 -> {
                // A null result returns before flagPic changes. Otherwise flagPic becomes the
                // group code, so upLoadPicFor records that code for every path, and blank paths
                // are skipped.
                val obtainPathResult = com.zalravo.comm.utils.imageselector.ImageSelector.obtainPathResult(data)
                        ?: return
                flagPic = 10000
                for (it in obtainPathResult) {
                    if (!TextUtils.isEmpty(it)) {
                        upLoadPicFor(it)
                    }
                }
            }
            10001 -> {
                val obtainPathResult = com.zalravo.comm.utils.imageselector.ImageSelector.obtainPathResult(data)
                        ?: return
                flagPic = 10001
                for (it in obtainPathResult) {
                    if (!TextUtils.isEmpty(it)) {
                        upLoadPicFor(it)
                    }
                }
            }
            10002 -> {
                val obtainPathResult = com.zalravo.comm.utils.imageselector.ImageSelector.obtainPathResult(data)
                        ?: return
                flagPic = 10002
                for (it in obtainPathResult) {
                    if (!TextUtils.isEmpty(it)) {
                        upLoadPicFor(it)
                    }
                }
            }
            // The kinship group follows the same flow. Afterwards flagPic stays at the group code
            // until a single-image view is clicked.
            10010 -> {
                val obtainPathResult = com.zalravo.comm.utils.imageselector.ImageSelector.obtainPathResult(data)
                        ?: return
                flagPic = 10010
                for (it in obtainPathResult) {
                    if (!TextUtils.isEmpty(it)) {
                        upLoadPicFor(it)
                    }
                }
            }
            10003 -> {
                val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
                // A position of -1 means none came back, so nothing is removed; any other value
                // drops that image from group 1.
                if (currentPosition != -1) {
                    binding.shipProof1.removeDataAt(currentPosition)
                }
            }
            10004 -> {
                val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
                if (currentPosition != -1) {
                    binding.shipProof2.removeDataAt(currentPosition)
                }
            }
            10005 -> {
                val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
                if (currentPosition != -1) {
                    binding.shipProof3.removeDataAt(currentPosition)
                }
            }
            10013 -> {
                val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
                if (currentPosition != -1) {
                    binding.shipProof1Qins.removeDataAt(currentPosition)
                }
            }

        }
    }

    private fun setImageViewData(stringList: List<String>?) {
        // Only the first entry counts. A null or empty list gives "", which clears both the view
        // and the stored URL.
        val s = if (stringList != null && stringList.isNotEmpty()) stringList[0] else ""
        // A non-empty value only refreshes the view, and the URL field keeps its old value until
        // upLoadPicSuccess stores the uploaded URL. Group codes match no branch here.
        when (flagPic) {
            0 -> {
                Utils.setImageViewUrl(binding.shipSizePic, s)
                if (TextUtils.isEmpty(s)) shipSizePicUrl = ""
            }
            1 -> {
                Utils.setImageViewUrl(binding.shipAirworthinessCertificate, s)
                if (TextUtils.isEmpty(s)) airworthinessCertificateUrl = ""
            }
            2 -> {
                Utils.setImageViewUrl(binding.shipTestCertificate, s)
                if (TextUtils.isEmpty(s)) testCertificateUrl = ""
            }
            3 -> {
                Utils.setImageViewUrl(binding.shipOperationPic, s)
                if (TextUtils.isEmpty(s)) shipOperationUrl = ""
            }
            4 -> {
                Utils.setImageViewUrl(binding.shipCompetencyCertificate, s)
                if (TextUtils.isEmpty(s)) competencyCertificateUrl = ""
            }
            5 -> {
                Utils.setImageViewUrl(binding.shipAnnualReviewCertificate, s)
                if (TextUtils.isEmpty(s)) annualReviewCertificateUrl = ""
            }
            6 -> {
                Utils.setImageViewUrl(binding.shipFrontPic, s)
                if (TextUtils.isEmpty(s)) frontPicUrl = ""
            }
            9 -> {
                Utils.setImageViewUrl(binding.shipAisPic, s)
                if (TextUtils.isEmpty(s)) shipAisPicUrl = ""
            }
            12 -> {
                Utils.setImageViewUrl(binding.shipPic, s)
                if (TextUtils.isEmpty(s)) shipPicUrl = ""
            }
        }
        // Only files that exist locally are uploaded. A network URL returned by the preview fails
        // File.exists, so the stored URL is left as it is.
        if (!TextUtils.isEmpty(s) && File(s).exists()) {
            upLoadPicFor(s)
        }
    }

    @LiveDataMatch
    fun upLoadPicSuccess(tag: File, picUrl: String) {
        // Removes and uses the flag recorded when this file's upload began, and falls back to the
        // current flagPic if there is none. For example, when the same path is uploaded twice, the
        // first result removes the shared entry and the second result falls back.
        when (uploadFlags.remove(tag.path) ?: flagPic) {
            0 -> shipSizePicUrl = picUrl
            1 -> airworthinessCertificateUrl = picUrl//适航证书
            2 -> testCertificateUrl = picUrl
            3 -> shipOperationUrl = picUrl//船舶营运证
            4 -> competencyCertificateUrl = picUrl//适任证书
            5 -> annualReviewCertificateUrl = picUrl//年审证书
            6 -> frontPicUrl = picUrl//船舶正面照
            9 -> shipAisPicUrl = picUrl
            12 -> shipPicUrl = picUrl//船舶图片
            // A group result appends one EImage holding the returned URL and hands the list back
            // with setData, so images appear in the order their uploads finish.
            10000 -> {
                val eImage = EImage().apply { imageId = picUrl }
                val mutableList = binding.shipProof1.getImgListV1()
                mutableList.add(eImage)
                binding.shipProof1.setData(mutableList)


            }
            10001 -> {
                val eImage = EImage().apply { imageId = picUrl }
                val mutableList = binding.shipProof2.getImgListV1()
                mutableList.add(eImage)
                binding.shipProof2.setData(mutableList)
            }
            10002 -> {
                val eImage = EImage().apply { imageId = picUrl }
                val mutableList = binding.shipProof3.getImgListV1()
                mutableList.add(eImage)
                binding.shipProof3.setData(mutableList)
            }

            10010 -> {
                val eImage = EImage().apply { imageId = picUrl }
                val mutableList = binding.shipProof1Qins.getImgListV1()
                mutableList.add(eImage)
                binding.shipProof1Qins.setData(mutableList)
            }
        }
    }

    @LiveDataMatch
    fun onNewShippingSuccess(rspBase: BaseRsp<ResultData>) {
        ShipCarCertificationSubmitSuccessActivity.start(this)
        finish()
    }

    @LiveDataMatch
    fun onNewShippingError(msg: String) {
        showCallDialog(msg)
    }

    /**
     * Posts ShipApplyEvent(true) and then closes without opening the success screen.
     */
    @LiveDataMatch
    fun onAddShippingApply(rspBase: BaseRsp<ResultData>) {
        postEvent(ShipApplyEvent(true))
        finish()
    }

    /**
     * A message for which ShipAccountAbnormalDialog reports an online service entry gets that
     * dialog. Any other message falls back to a plain toast dialog.
     */
    private fun showCallDialog(msg: String) {
        if (ShipAccountAbnormalDialog.hasOnlineServiceEntry(msg)) {
            ShipAccountAbnormalDialog.newInstance(msg).show(this)
        } else {
            showDialogToast(msg)
        }
    }
}
