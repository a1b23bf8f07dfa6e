/*
 * Lets the user review, complete, cancel or delete a ship certification application. The screen
 * reads applyId, shippingId, applyState and isPerfect from the launching Intent, configures itself
 * for that state, and asks ShippingModel for the ship's details, which onShipDetailSuccess uses to
 * fill the form. Single certificate photos and multi-image proof lists are picked or previewed
 * through request codes and uploaded. Each upload remembers the slot it was started for, so its
 * returned URL lands in the right field or proof list. The next button sends every stored URL,
 * text field and radio choice in one ReqNewShipping; the view model's results come back through
 * the @LiveDataMatch methods.
 */
package com.zalravo.certificate.shipmanage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.apply.req.ReqCancelShippingApply
import com.zalravo.certificate.ImagePreviewActivityV1
import com.zalravo.certificate.R
import com.zalravo.certificate.Utils
import com.zalravo.certificate.databinding.ShipApplyHandelActivityBinding
import com.zalravo.certificate.ship.ShipCarCertificationSubmitSuccessActivity
import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean
import com.zalravo.certificate.shipmanage.bean.ShipEImage
import com.zalravo.certificate.shipmanage.model.ShippingModel
import com.zalravo.certificate.shipmanage.req.ReqNewShipping
import com.zalravo.certificate.shipmanage.rxevent.ShipDeleteVehicleEvent
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView
import com.zalravo.certificate.widget.ImageSelectViewV1
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.ShipAccountAbnormalDialog
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.widget.inputv2.InputViewImage
import java.io.File

/**
 * The state lives in plain fields rather than the view model, so the last value written by a
 * listener, a detail load or an upload is what the next submission sends.
 */
class ShipApplyHandleActivity : AbstractLifecycleActivity<ShippingModel>() {

    private lateinit var binding: ShipApplyHandelActivityBinding
    /**
     * Server-side image URLs for each certificate slot. They start null, are filled by
     * onShipDetailSuccess or upLoadPicSuccess, and are set to "" when a slot is cleared; tvNext
     * sends them as they stand.
     */
    private var airworthinessCertificateUrl: String? = null
    private var annualReviewCertificateUrl: String? = null
    private var applyId: String? = null
    private var applyState: String? = null
    private var competencyCertificateUrl: String? = null
    /**
     * Slot code of the image action in progress: 0–6, 9 and 12 name a single certificate view;
     * 10000, 10001, 10002 and 10010 name a proof list. It is overwritten on every tap or picker
     * result, so it only describes the most recent action.
     */
    private var flagPic = 0

    /**
     * Maps a file path to the flagPic value in force when its upload started, so a late upload
     * result is not misrouted when flagPic has moved on to another slot.
     */
    private val uploadFlags = HashMap<String, Int>()

    /**
     * Must run before the upload starts, so the path→slot entry exists when upLoadPicSuccess looks
     * it up; the key is normalised through File so it matches tag.path there.
     */
    private fun upLoadPicFor(path: String) {
        uploadFlags[File(path).path] = flagPic
        viewModel.upLoadPic(path)
    }

    private var frontPicUrl: String? = null
    /**
     * True when launched through the second start overload; it picks the toolbar title and
     * right-hand action and suppresses the state "2" tip.
     */
    private var isPerfect = false
    private var shipAisPicUrl: String? = null
    private var shipOperationUrl: String? = null
    private var shipPicUrl: String? = null
    private var shipSizePicUrl: String? = null
    private var shippingId: String? = null
    private var testCertificateUrl: String? = null
    /**
     * "1" or "2", set by rbIsNotOwn / rbIsOwn or from the loaded details; it stays "" if neither
     * is chosen and the server sends none.
     */
    private var ownFlag = ""
    /**
     * Relation code "1", "2" or "3" from the rbRelation buttons; it decides which request fields
     * the shipProof1 images go into and which help text shipProof1 shows.
     */
    private var ownRelation = ""
    /**
     * Fixed to "2" in initListener and sent unchanged with every submission.
     */
    private var verifyType = ""
    private var isCancel = true

    /**
     * Defaults to "0" and stays that way if the server omits domesticRelation; it is toggled by
     * rbIsOwnQins / rbIsNotOwnQins.
     */
    private var domesticRelation = "0"

    //1,关联 ，0非关联

    private val company = (TextUtils.equals(
        "16",
        CommServer.getUserServer().login.userType
    ) || TextUtils.equals(
        "5",
        CommServer.getUserServer().login.userType
    ))

    /**
     * initView must run before initListener because initListener's state-"2" block reads radio
     * states and can override visibilities that initView set. The detail query goes last, so its
     * results land on fully wired views.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShipApplyHandelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UtilStatus.initStatus(this, Color.WHITE)

        // With the second start overload no applyId extra is sent, so this stays null until
        // onShipDetailSuccess copies it from the server data.
        applyId = intent.getStringExtra("applyId")
        shippingId = intent.getStringExtra("shippingId")
        applyState = intent.getStringExtra("applyState")
        isPerfect = intent.getBooleanExtra("isPerfect", false)
        initView()
        initListener()
        viewModel.queryShipDetail(shippingId)
    }

    /**
     * One listener serves all nine certificate views. It records the slot code in flagPic first,
     * because both the selection path (through the picker result) and setImageViewData read
     * flagPic to know which view and field to update.
     */
    private val imageViewListener: InputViewImage.Listener = object : InputViewImage.Listener() { override fun onClickImg(id: Int, view: InputViewImage) {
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
    } }

    /**
     * Wires the tips close button, every image view, the note field, the ownership and relation
     * radio buttons, and the cancel and next buttons.
     */
    private fun initListener() {
        binding.ivRiskCloseIcon.setOnClickListener { binding.llTips.visibility = View.GONE }
        binding.shipSizePic.setListener(imageViewListener)
        binding.shipOperationPic.setListener(imageViewListener)
        binding.shipAirworthinessCertificate.setListener(imageViewListener)
        binding.shipTestCertificate.setListener(imageViewListener)
        binding.shipCompetencyCertificate.setListener(imageViewListener)
        binding.shipAnnualReviewCertificate.setListener(imageViewListener)
        binding.shipFrontPic.setListener(imageViewListener)
        binding.shipAisPic.setListener(imageViewListener)
        binding.shipPic.setListener(imageViewListener)

        binding.shipProof1.setListener(object : ImageSelectViewV1.Listener() {

            // Caps the picker at what is left of five images; with 3 already shown, 5 - 3 = 2 more
            // may be chosen. Results come back as request 10000.
            override fun onSelectPhoto() {
                ImageSelector.open(
                    this@ShipApplyHandleActivity,
                    5 - binding.shipProof1.getImgList().size,
                    true,
                    10000
                )
            }

            // Unlike the other lists, whether the preview may delete is taken from the view's
            // current getCanSelect. That value is false in states "0" and "1" and true after a
            // cancel. A delete comes back as request 10003.
            override fun onPreviewPhoto(position: Int) {
                ImagePreviewActivityV1.start(
                    this@ShipApplyHandleActivity,
                    binding.shipProof1.getImgListV1(),
                    position,
                    binding.shipProof1.getCanSelect(),
                    10003
                )
            }
        })
        binding.shipProof2.setListener(object : ImageSelectViewV1.Listener() {

            override fun onSelectPhoto() {
                ImageSelector.open(
                    this@ShipApplyHandleActivity,
                    5 - binding.shipProof2.getImgList().size,
                    true,
                    10001
                )
            }

            override fun onPreviewPhoto(position: Int) {
                ImagePreviewActivityV1.start(
                    this@ShipApplyHandleActivity,
                    binding.shipProof2.getImgListV1(),
                    position,
                    true,
                    10004
                )
            }
        })

        // The payment proof list allows ten images, matching setMaxCount(10) in initView; 7 shown
        // leaves 3.
        binding.shipProof3.setListener(object : ImageSelectViewV1.Listener() {
            override fun onSelectPhoto() {
                ImageSelector.open(
                    this@ShipApplyHandleActivity,
                    10 - binding.shipProof3.getImgList().size,
                    true,
                    10002
                )
            }

            override fun onPreviewPhoto(position: Int) {
                ImagePreviewActivityV1.start(
                    this@ShipApplyHandleActivity,
                    binding.shipProof3.getImgListV1(),
                    position,
                    true,
                    10005
                )
            }


        })
        // The filter stops input beyond 120 characters, so the counter below always reads between
        // 0/120 and 120/120.
        binding.noteTv.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(120)))
        binding.noteTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            // Runs on typing and also on the setText call in onShipDetailSuccess, keeping the
            // counter in step with loaded remarks.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (editable.length <= 120) {
                        binding.sizeTv.text = "(${editable.length}/120)"
                    }
                }
            }
        })
        // Both ownership buttons record ownFlag at once, but they only rearrange the proof
        // sections while applyState is "2". That includes after onCancelShippingApply switches the
        // state to "2".
        binding.rbIsOwn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ownFlag = "2"
                applyState?.let {
                    if (TextUtils.equals(it, "2")) {
                        binding.llProveMaterial.visibility = View.VISIBLE
                        binding.llNotOwner.visibility = View.GONE
                        binding.isQinshuLl.visibility = View.VISIBLE
                        binding.shipProof1Qins.visibility =
                            if (binding.rbIsOwnQins.isChecked) View.VISIBLE else View.GONE
                    }
                }

            }
        }

        binding.rbIsNotOwn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ownFlag = "1"
                applyState?.let {
                    if (TextUtils.equals(it, "2")) {
                        binding.llNotOwner.visibility = View.VISIBLE
                        binding.llProveMaterial.visibility = View.VISIBLE
                        binding.isQinshuLl.visibility = View.GONE
                        binding.shipProof1Qins.visibility = View.GONE
                    }
                }

            }
        }
        // Choosing a relation retitles shipProof1 to match. The purchase-proof list shipProof2 is
        // shown only for relation "1", the one case where tvNext sends its images.
        binding.rbRelation1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ownRelation = "1"
                binding.shipProof1.setTitle("挂靠证明")
                binding.shipProof2.visibility = View.VISIBLE
            }
        }
        binding.rbRelation2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ownRelation = "2"
                binding.shipProof1.setTitle("租赁证明")
                binding.shipProof2.visibility = View.GONE
            }
        }
        binding.rbRelation3.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ownRelation = "3"
                binding.shipProof1.setTitle("购买证明")
                binding.shipProof2.visibility = View.GONE
            }
        }
        verifyType = "2"
        // Initial layout for the editable state "2": the kinship section appears only when the
        // owner button is already checked, and its upload list only when the kinship answer is
        // yes.
        if (TextUtils.equals("2", applyState)) {
            binding.llUploadProveStuff.visibility = View.VISIBLE
            binding.llProveMaterial.visibility = View.VISIBLE
            if (binding.rbIsOwn.isChecked) {
                binding.shipProof1Qins.visibility =
                    if (binding.rbIsOwnQins.isChecked) View.VISIBLE else View.GONE
                binding.isQinshuLl.visibility = View.VISIBLE
            } else {
                binding.shipProof1Qins.visibility = View.GONE
                binding.isQinshuLl.visibility = View.GONE
            }
        }
        // Cancels with the current applyId and the form's name and owner text;
        // onCancelShippingApply switches the screen to edit mode on success.
        binding.tvCancle.setOnClickListener {
            viewModel.cancelShippingApply(ReqCancelShippingApply().apply {
                applyId = this@ShipApplyHandleActivity.applyId
                shippingNm = binding.shipName.getContent()
                shippingOwner = binding.shipOwner.getContent()
            })
        }
        // Collects every field at click time. Image fields hold whatever upload URLs have arrived
        // by then; a slot whose upload is still running sends its previous value.
        binding.tvNext.setOnClickListener {
            viewModel.newShipping(ReqNewShipping().apply {
                shippingNm = binding.shipName.getContent()
                mmsiCode = binding.shipMimis.getContent()
                jianyanPic = testCertificateUrl
                shihangPic = airworthinessCertificateUrl
                chicunPic = shipSizePicUrl
                yingyunPic = shipOperationUrl
                shirenPic = competencyCertificateUrl
                nianshenPic = annualReviewCertificateUrl
                frontPic = frontPicUrl
                personShipPic = shipPicUrl
                remark = binding.noteTv.text.toString().trim()
                shippingOwner = binding.shipOwner.getContent()
                ownRelation = this@ShipApplyHandleActivity.ownRelation
                verifyType = this@ShipApplyHandleActivity.verifyType
                aisPic = shipAisPicUrl
                ownFlag = this@ShipApplyHandleActivity.ownFlag

                applyId = this@ShipApplyHandleActivity.applyId
                shippingId = this@ShipApplyHandleActivity.shippingId

                // Each list is flattened by getProofUrl into one comma-separated string, or ""
                // when empty, before being assigned by relation below.
                val mProveMaterial = getProofUrl(binding.shipProof1.getImgList())
                val mPurchaseContract = getProofUrl(binding.shipProof2.getImgList())
                val mPayCredentials = getProofUrl(binding.shipProof3.getImgList())


                val relation = getProofUrl(binding.shipProof1Qins.getImgList())
                domesticRelation = this@ShipApplyHandleActivity.domesticRelation
                domesticRelationCert = relation
                // Proof lists map to request fields by relation. "1": shipProof1 → attachCert,
                // shipProof2 → purchaseCert, shipProof3 → paymentCert. "2": shipProof1 →
                // leaseCert. "3": shipProof1 → purchaseCert. Any other value (e.g. "") sends none
                // of these cert fields.
                when (this@ShipApplyHandleActivity.ownRelation) {
                    "1" -> {
                        attachCert = mProveMaterial
                        purchaseCert = mPurchaseContract
                        paymentCert = mPayCredentials
                    }

                    "2" -> {
                        leaseCert = mProveMaterial
                        paymentCert = mPayCredentials
                    }

                    "3" -> {
                        purchaseCert = mProveMaterial
                        paymentCert = mPayCredentials
                    }
                }
            })
        }
    }

    /**
     * Joins the URLs with commas and no trailing separator. [] → "", ["a"] → "a", ["a","b","c"] →
     * "a,b,c".
     */
    private fun getProofUrl(imgList: List<String>): String {
        if (imgList.isEmpty()) {
            return ""
        } else if (imgList.size == 1) {
            return imgList[0]
        } else {
            val buffer = StringBuilder()
            for (index in imgList.indices) {
                if (imgList.size - 1 == index) {
                    buffer.append(imgList[index])
                } else {
                    buffer.append(imgList[index]).append(",")
                }
            }
            return buffer.toString()
        }
    }

    /**
     * Result handler for a successful submission: opens the submit-success screen and closes this
     * one.
     */
    @LiveDataMatch
    fun onNewShippingSuccess(rspBase: BaseRsp<ResultData?>) {
        ShipCarCertificationSubmitSuccessActivity.start(this)
        finish()
    }


    /**
     * Opens the same success screen and finishes, like onNewShippingSuccess.
     */
    @LiveDataMatch
    fun onAddShippingApply(rspBase: BaseRsp<ResultData?>) {
        ShipCarCertificationSubmitSuccessActivity.start(this)
        finish()
    }

    /**
     * After a successful cancel the screen becomes editable. The state is set to "2" so the
     * ownership listeners in initListener start rearranging sections again. The relation buttons
     * are re-enabled except rbRelation2, and the next button replaces cancel.
     */
    @LiveDataMatch
    fun onCancelShippingApply(rspBase: BaseRsp<ResultData?>) {
        binding.tvCancle.visibility = View.GONE
        binding.tvNext.visibility = View.VISIBLE
        applyState = "2"
        ownFlag = "1"
        isCancel = false
        binding.shipProof1.setCanSelectDelete(true)
        binding.shipName.setEnabled(true)
        binding.shipOwner.setEnabled(true)

        binding.rbIsOwn.setEnabled(true)
        binding.rbIsNotOwn.setEnabled(true)
        binding.rbRelation1.setEnabled(true)
        binding.rbRelation2.setEnabled(false)
        binding.rbRelation3.setEnabled(true)
        binding.shipProof2.setCanSelectDelete(true)
        binding.shipProof3.setCanSelectDelete(true)
        binding.tvNext.setText("提交申请")
    }

    /**
     * Sets the owner question wording by account type, then the titles, limits and help dialogs of
     * the proof lists, the kinship controls, the state-dependent layout and the toolbar.
     */
    private fun initView() {
        // company is true when the logged-in user's type is "16" or "5"; it is read once, when the
        // activity object is created.
        if (company) {
            binding.tvComporowner.setText("船舶营业运输证所有人是否为本公司")
        } else {
            binding.tvComporowner.setText("船舶营业运输证所有人是否为本人")
        }
        binding.shipProof1.setTitle("挂靠证明")
        binding.shipProof1.setTipsVisible(false)
        // These titles are display text only; shipProof3 is the only list given an explicit
        // setMaxCount, and the picker limits in the listeners do the counting for all of them.
        binding.shipProof1.setMaxCountTitle("(≦5张照片)")


        binding.shipProof2.setTitle("购买证明")
        binding.shipProof2.setTipsVisible(false)
        binding.shipProof2.setMaxCountTitle("(≦5张照片)")


        binding.shipProof3.setTitle("支付证明")
        binding.shipProof3.setTipsVisible(false)
        binding.shipProof3.setMaxCount(10)
        binding.shipProof3.setMaxCountTitle("(≦10张照片)")


        binding.shipProof1Qins.setCanSelectDelete(true)
        binding.shipProof1Qins.setTitle("亲属关系证明")
        binding.shipProof1Qins.setTipsVisible(false)
        binding.shipProof1Qins.setMaxCountTitle("(≦5张照片)")
        // Company accounts never see the kinship question here, though the ownership listeners can
        // make it visible again later.
        binding.isQinshuLl.visibility = if (company) View.GONE else View.VISIBLE

        // Kinship proof list: picker results come back as 10010 and preview deletions as 10013,
        // both limited to five images.
        binding.shipProof1Qins.setListener(object : ImageSelectViewV1.Listener() {
            override fun onSelectPhoto() {
                ImageSelector.open(
                    this@ShipApplyHandleActivity,
                    5 - binding.shipProof1Qins.getImgList().size,
                    true,
                    10010
                )
            }

            override fun onPreviewPhoto(position: Int) {
                ImagePreviewActivityV1.start(
                    this@ShipApplyHandleActivity,
                    binding.shipProof1Qins.getImgListV1(),
                    position,
                    true,
                    10013
                )
            }
        })

        binding.shipProof1Qins.bindClickInterface(object : ShipUpImageFiveView.ClickInterface {
            override fun questionMarkClick() {
                showDialogToast("请依据亲属关系上传结婚证或户口本。")
            }
        })


        // The help text follows the current ownRelation; with no relation chosen ("") the tap
        // shows nothing.
        binding.shipProof1.bindClickInterface(object : ShipUpImageFiveView.ClickInterface {
            override fun questionMarkClick() {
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

        binding.rbIsOwn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ownFlag = "2"
                binding.llProveMaterial.visibility = View.VISIBLE
                binding.llNotOwner.visibility = View.GONE
                binding.isQinshuLl.visibility = View.VISIBLE
                binding.shipProof1Qins.visibility =
                    if (binding.rbIsOwnQins.isChecked) View.VISIBLE else View.GONE
            }
        }
        binding.rbIsNotOwn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ownFlag = "1"
                binding.llNotOwner.visibility = View.VISIBLE
                binding.llProveMaterial.visibility = View.VISIBLE
                binding.isQinshuLl.visibility = View.GONE
                binding.shipProof1Qins.visibility = View.GONE
            }
        }
        // The kinship answer drives both domesticRelation, sent with the request, and whether its
        // upload list is shown.
        binding.rbIsOwnQins.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                domesticRelation = "1"
                binding.shipProof1Qins.visibility = View.VISIBLE
                binding.shipProof1Qins.setTitle("亲属关系证明")
            }
        }
        binding.rbIsNotOwnQins.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                domesticRelation = "0"
                binding.shipProof1Qins.visibility = View.GONE
            }
        }
        // Layout per application state. "0": read-only with a tip and only the cancel button. "1":
        // read-only with proofs shown and the next button. "2": proofs editable with the next
        // button, and the tip unless isPerfect. Any other value or null leaves the defaults from
        // the layout.
        applyState?.let {
            when (it) {
                "0" -> {
                    binding.llTips.visibility = View.VISIBLE
                    binding.tvTips.text = "您的申请已提交，待船舶所有人同意"
                    binding.llProveMaterial.visibility = View.GONE
                    binding.shipName.setEnabled(false)
                    binding.shipOwner.setEnabled(false)
                    binding.rbIsOwn.setEnabled(false)
                    binding.rbIsNotOwn.setEnabled(false)
                    binding.rbRelation1.setEnabled(false)
                    binding.rbRelation2.setEnabled(false)
                    binding.rbRelation3.setEnabled(false)
                    binding.shipProof1.setCanSelectDelete(false)
                    binding.tvCancle.visibility = View.VISIBLE
                    binding.tvNext.visibility = View.GONE
                }

                "1" -> {
                    binding.llTips.visibility = View.GONE
                    binding.llProveMaterial.visibility = View.VISIBLE
                    binding.shipProof1.setCanSelectDelete(false)
                    binding.shipName.setEnabled(false)
                    binding.shipOwner.setEnabled(false)
                    binding.rbIsOwn.setEnabled(false)
                    binding.rbIsNotOwn.setEnabled(false)
                    binding.rbRelation1.setEnabled(false)
                    binding.rbRelation2.setEnabled(false)
                    binding.rbRelation3.setEnabled(false)
                    binding.tvCancle.visibility = View.GONE
                    binding.tvNext.visibility = View.VISIBLE
                }

                "2" -> {
                    // isPerfect launches skip the rejection tip, though the tip text is still set.
                    if (!isPerfect) {
                        binding.llTips.visibility = View.VISIBLE
                    }
                    binding.tvTips.text = "您的提交的申请船舶所有人未同意，您可修改信息重新申请或更换验证方式"
                    binding.llProveMaterial.visibility = View.GONE
                    binding.tvCancle.visibility = View.GONE
                    binding.tvNext.visibility = View.VISIBLE
                    binding.shipProof1.setCanSelectDelete(true)
                    binding.shipProof2.setCanSelectDelete(true)
                    binding.shipProof3.setCanSelectDelete(true)
                }
            }
        }
        // The right-hand label set here is also what the toolbar click handler below compares
        // against to decide its action.
        if (isPerfect) {
            binding.appToolber.setTitle("船舶认证")
            binding.appToolber.setRightText("客服")
        } else {
            binding.appToolber.setTitle("添加船舶")
            binding.appToolber.setRightText("删除")
        }
        binding.appToolber.getTvRight().setTextSize(16f)
        // The action is chosen by the label's current text: the delete label asks for confirmation
        // and then calls deleteVehicleInfo; any other label opens the service chat.
        binding.appToolber.setRightOnClickListener(View.OnClickListener {
            if (TextUtils.equals(
                    "删除",
                    binding.appToolber.getTvRight().text.toString()
                )
            ) {
                val dialog = DialogBuilder()
                dialog.setMessage("确认删除吗?")
                dialog.setOkListener { di, _ ->
                    di.dismiss()
                    viewModel.deleteVehicleInfo(shippingId)
                }
                showDialog(dialog)
            } else {
                //跳转到聊天界面
                if (AMainServer.getPluginServer() != null) {
                    // The chat is opened only when a plugin server is registered; otherwise the
                    // tap does nothing.
                    AMainServer.getPluginServer().openLineServerHaveParams(
                        this,
                        "{\"customField30\":\"船舶认证\"}"
                    )
                }
            }
        })

    }

    /**
     * Fills the form from the server copy. Setting isChecked on a radio button fires its listener,
     * so the listeners run again and repeat the flag, title and visibility changes made here.
     */
    @LiveDataMatch
    fun onShipDetailSuccess(data: ShipDetailsBean) {
        val shippingNm = data.shippingNm
        applyId = data.applyId
        // A null ownFlag becomes "", and then neither ownership button is checked.
        ownFlag = data.ownFlag ?: ""
        if (ownFlag == "1") {
            binding.rbIsNotOwn.isChecked = true
        } else if (ownFlag == "2") {
            binding.rbIsOwn.isChecked = true
        }

        // A null domesticRelation keeps the current value, "0" unless a listener already changed
        // it.
        domesticRelation = data.domesticRelation ?: domesticRelation
        if (domesticRelation == "1") {
            binding.rbIsOwnQins.isChecked = true
            binding.shipProof1Qins.visibility = View.VISIBLE
        } else if (domesticRelation == "0") {
            binding.rbIsNotOwnQins.isChecked = true
            binding.shipProof1Qins.visibility = View.GONE
        }

        // Only "1", "2" and "3" select a relation; relation "2" also locks all three buttons, so a
        // lease application cannot switch relation here.
        ownRelation = data.ownRelation ?: ""

        when (ownRelation) {
            "1" -> {
                binding.rbRelation1.isChecked = true
                binding.shipProof1.setTitle("挂靠证明")
                binding.shipProof2.visibility = View.VISIBLE
            }

            "2" -> {
                binding.rbRelation2.isChecked = true
                binding.rbRelation2.visibility = View.VISIBLE
                binding.shipProof1.setTitle("租赁证明")
                binding.shipProof2.visibility = View.GONE
                binding.rbRelation1.setEnabled(false)
                binding.rbRelation2.setEnabled(false)
                binding.rbRelation3.setEnabled(false)
            }

            "3" -> {
                binding.rbRelation3.isChecked = true
                binding.shipProof1.setTitle("购买证明")
                binding.shipProof2.visibility = View.GONE
            }
        }
        val shippingOwner = data.shippingOwner
        // The owner field is only overwritten when the server sends a non-empty owner, so an owner
        // already in the field survives.
        if (!TextUtils.isEmpty(shippingOwner)) {
            binding.shipOwner.setContent(shippingOwner ?: "")
        }
        binding.shipName.setContent(shippingNm ?: "")
        binding.shipMimis.setContent(data.mmsiCode ?: "")

        // Each certificate URL is stored even when empty or null, so a slot with no server image
        // sends that value on submit. The view shows an image only for non-empty values, resolved
        // through HttpURLConfig.getUrlImage.
        testCertificateUrl = data.jianyanPic
        if (!TextUtils.isEmpty(testCertificateUrl)) {
            binding.shipTestCertificate.setImgUrl(HttpURLConfig.getUrlImage(testCertificateUrl))
        }
        airworthinessCertificateUrl = data.shihangPic
        if (!TextUtils.isEmpty(airworthinessCertificateUrl)) {
            binding.shipAirworthinessCertificate.setImgUrl(HttpURLConfig.getUrlImage(airworthinessCertificateUrl))
        }
        shipSizePicUrl = data.chicunPic
        if (!TextUtils.isEmpty(shipSizePicUrl)) {
            binding.shipSizePic.setImgUrl(HttpURLConfig.getUrlImage(shipSizePicUrl))
        }
        shipOperationUrl = data.yingyunPic
        if (!TextUtils.isEmpty(shipOperationUrl)) {
            binding.shipOperationPic.setImgUrl(HttpURLConfig.getUrlImage(shipOperationUrl))
        }
        competencyCertificateUrl = data.shirenPic
        if (!TextUtils.isEmpty(competencyCertificateUrl)) {
            binding.shipCompetencyCertificate.setImgUrl(HttpURLConfig.getUrlImage(competencyCertificateUrl))
        }
        annualReviewCertificateUrl = data.nianshenPic
        if (!TextUtils.isEmpty(annualReviewCertificateUrl)) {
            binding.shipAnnualReviewCertificate.setImgUrl(HttpURLConfig.getUrlImage(annualReviewCertificateUrl))

        }
        frontPicUrl = data.frontPic
        if (!TextUtils.isEmpty(frontPicUrl)) {
            binding.shipFrontPic.setImgUrl(HttpURLConfig.getUrlImage(frontPicUrl))
        }
        shipAisPicUrl = data.aisPic
        if (!TextUtils.isEmpty(shipAisPicUrl)) {
            binding.shipAisPic.setImgUrl(HttpURLConfig.getUrlImage(shipAisPicUrl))
        }
        shipPicUrl = data.personShipPic
        if (!TextUtils.isEmpty(shipPicUrl)) {
            binding.shipPic.setImgUrl(HttpURLConfig.getUrlImage(shipPicUrl))

        }
        // All three cert lists are converted, but only the one matching ownRelation is shown in
        // shipProof1. shipProof2 and shipProof3 are not filled from the server data here.
        val mAttachCert = shipEImagesFromList(data.attachCertList)
        val mLeaseCert = shipEImagesFromList(data.leaseCertList)
        val mPicPurchaseList = shipEImagesFromList(data.purchaseCertList)
        when (ownRelation) {
            "1" -> {
                binding.shipProof1.setData(mAttachCert)
            }

            "2" -> {
                binding.shipProof1.setData(mLeaseCert)
            }

            "3" -> {
                binding.shipProof1.setData(mPicPurchaseList)
            }
        }

        // The counter is set directly here as well as by the TextWatcher; for a 30-character
        // remark both give "(30/120)".
        val remark = data.remark
        if (!TextUtils.isEmpty(remark)) {
            binding.noteTv.setText(remark)
            binding.sizeTv.text = "(" + (remark?.length ?: 0) + "/120)"
        }

        // The kinship list is always replaced, even with an empty list.
        val mPicRelationList = shipEImagesFromList(data.domesticRelationCertList)
        binding.shipProof1Qins.setData(mPicRelationList)
        // Only an empty reason turns the warning off; a non-empty reason leaves the view's warning
        // state as it was.
        if (TextUtils.isEmpty(data.domesticRelationCertReason)) {
            binding.shipProof1Qins.setWarning(false)
        }
    }

    /**
     * Skips entries with an empty picUrl, so ["u1", "", "u2"] becomes two images; a null input
     * gives an empty list.
     */
    private fun shipEImagesFromList(certList: java.util.ArrayList<ShipEImage>?): java.util.ArrayList<EImage> {
        val backList = java.util.ArrayList<EImage>()
        certList?.let {
            for (i in it.indices) {
                val imageUrl = it[i].picUrl
                if (!TextUtils.isEmpty(imageUrl)) {
                    val bean = EImage()
                    bean.imageId = imageUrl
                    // Entries flagged with risk "1" get a tinted background; the others keep the
                    // view's default.
                    if (TextUtils.equals(it[i].risk, "1"))
                        bean.bgColor = "#CCFFF3EF"
                    backList.add(bean)
                }
            }
        }
        return backList
    }

    /**
     * An empty slot opens the Utils selection dialog for the current flagPic. A filled slot opens
     * the preview on its URL with request code 2, whose result onActivityResult sends back through
     * setImageViewData.
     */
    private fun selectOrPreview(url: String?) {
        if (TextUtils.isEmpty(url)) {
            Utils.showDialog(flagPic, this)
        } else {
            ImagePreviewActivity.start(
                this,
                Utils.getImageList(url),
                0,
                true,
                2
            )
        }
    }

    /**
     * Posts the delete event before finishing, so other subscribers learn about the removal.
     */
    @LiveDataMatch
    fun onDeleteShipSuccess() {
        postEvent(ShipDeleteVehicleEvent(true))
        finish()
    }

    /**
     * Delete errors go through the same dialog choice as submit errors.
     */
    @LiveDataMatch
    fun onDeleteShipError(msg: String) {
        showCallDialog(msg)
    }


    /**
     * Request codes: 1 and 2 feed single certificate slots, 10000/10001/10002/10010 upload picked
     * images into proof lists, and 10003/10004/10005/10013 remove an image that was deleted in
     * preview. A non-OK result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        } else if (requestCode == 2) {
            val images = ImagePreviewActivity.onActivityResult(data)
            setImageViewData(images?.map { it.netUrl })
        } else if (requestCode == 1) {
            val pathList = ImageSelector.obtainPathResult(data)
            setImageViewData(pathList)
        } else if (requestCode == 10000) {
            // A null picker result returns at once. Otherwise flagPic is set before the loop, so
            // every path in one pick is recorded under the same list code.
            val urls = ImageSelector.obtainPathResult(data) ?: return
            flagPic = 10000
            for (url in urls) {
                if (!TextUtils.isEmpty(url)) {
                    upLoadPicFor(url)
                }
            }
        } else if (requestCode == 10001) {
            val urls = ImageSelector.obtainPathResult(data) ?: return
            flagPic = 10001
            for (url in urls) {
                if (!TextUtils.isEmpty(url)) {
                    upLoadPicFor(url)
                }
            }
        } else if (requestCode == 10002) {
            val urls = ImageSelector.obtainPathResult(data) ?: return
            flagPic = 10002
            for (url in urls) {
                if (!TextUtils.isEmpty(url)) {
                    upLoadPicFor(url)
                }
            }
        } else if (requestCode == 10003) {
            // Position -1 means no deletion happened in preview, so the list is left alone.
            val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
            if (currentPosition != -1) {
                binding.shipProof1.removeDataAt(currentPosition)
            }

        } else if (requestCode == 10004) {
            val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
            if (currentPosition != -1) {
                binding.shipProof2.removeDataAt(currentPosition)
            }
        } else if (requestCode == 10005) {
            val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
            if (currentPosition != -1) {
                binding.shipProof3.removeDataAt(currentPosition)
            }
        } else if (requestCode == 10010) {
            val urls = ImageSelector.obtainPathResult(data) ?: return
            flagPic = 10010
            for (url in urls) {
                if (!TextUtils.isEmpty(url)) {
                    upLoadPicFor(url)
                }
            }
        } else if (requestCode == 10013) {
            val currentPosition = ImagePreviewActivityV1.obtainCurrentPosition(data)
            if (currentPosition != -1) {
                binding.shipProof1Qins.removeDataAt(currentPosition)
            }
        }
    }

    @LiveDataMatch
    fun onNewShippingError(msg: String) {
        showCallDialog(msg)
    }

    /**
     * Messages that ShipAccountAbnormalDialog recognises get its dialog with a service entry; all
     * others get a plain dialog toast.
     */
    private fun showCallDialog(msg: String) {
        if (ShipAccountAbnormalDialog.hasOnlineServiceEntry(msg)) {
            ShipAccountAbnormalDialog.newInstance(msg).show(this)
        } else {
            showDialogToast(msg)
        }
    }

    /**
     * Only the first entry of the list is used. The view for the current flagPic shows it at once,
     * but the stored URL is only cleared here; it is set later, by upLoadPicSuccess, once the
     * upload returns.
     */
    private fun setImageViewData(stringList: List<String>?) {
        var url = ""
        if (stringList?.isNotEmpty() == true) {
            url = stringList[0]
        }
        // Codes other than 0–6, 9 and 12 update no view, but a non-empty url is still uploaded
        // below.
        when (flagPic) {
            0 -> {
                Utils.setImageViewUrl(binding.shipSizePic, url)
                if (TextUtils.isEmpty(url)) {
                    shipSizePicUrl = ""
                }
            }

            1 -> {
                Utils.setImageViewUrl(binding.shipAirworthinessCertificate, url)
                if (TextUtils.isEmpty(url)) {
                    airworthinessCertificateUrl = ""
                }
            }

            2 -> {
                Utils.setImageViewUrl(binding.shipTestCertificate, url)
                if (TextUtils.isEmpty(url)) {
                    testCertificateUrl = ""
                }
            }

            3 -> {
                Utils.setImageViewUrl(binding.shipOperationPic, url)
                if (TextUtils.isEmpty(url)) {
                    shipOperationUrl = ""
                }
            }

            4 -> {
                Utils.setImageViewUrl(binding.shipCompetencyCertificate, url)
                if (TextUtils.isEmpty(url)) {
                    competencyCertificateUrl = ""
                }
            }

            5 -> {
                Utils.setImageViewUrl(binding.shipAnnualReviewCertificate, url)
                if (TextUtils.isEmpty(url)) {
                    annualReviewCertificateUrl = ""
                }
            }

            6 -> {
                Utils.setImageViewUrl(binding.shipFrontPic, url)
                if (TextUtils.isEmpty(url)) {
                    frontPicUrl = ""
                }
            }

            9 -> {
                Utils.setImageViewUrl(binding.shipAisPic, url)
                if (TextUtils.isEmpty(url)) {
                    shipAisPicUrl = ""
                }
            }

            12 -> {
                Utils.setImageViewUrl(binding.shipPic, url)
                if (TextUtils.isEmpty(url)) {
                    shipPicUrl = ""
                }
            }
        }
        // Uploads follow the view update, so the image appears before its server URL exists.
        if (!TextUtils.isEmpty(url)) {
            upLoadPicFor(url)
        }
    }

    /**
     * The result is routed by the value flagPic held when that upload started. Codes 0–12 fill a
     * single certificate field; 10000, 10001, 10002 and 10010 each append one image to a proof list.
     */
    @LiveDataMatch
    fun upLoadPicSuccess(tag: File, picUrl: String) {
        picUrl.let {
            // The slot recorded at upload start wins; the current flagPic is used only when no
            // entry exists for that path. remove keeps the map from growing and makes a second
            // result for the same path fall back to flagPic.
            when (uploadFlags.remove(tag.path) ?: flagPic) {
                0 -> {
                    shipSizePicUrl = it
                }

                1 -> {
                    airworthinessCertificateUrl = it
                }

                2 -> {
                    testCertificateUrl = it
                }

                3 -> {
                    shipOperationUrl = it
                }

                4 -> {
                    competencyCertificateUrl = it
                }

                5 -> {
                    annualReviewCertificateUrl = it
                }

                6 -> {
                    frontPicUrl = it
                }

                9 -> {
                    shipAisPicUrl = it
                }

                12 -> {
                    shipPicUrl = it
                }

                // Appends the uploaded URL after the images already in the list and passes the
                // whole list back through setData.
                10000 -> {
                    val image = EImage()
                    image.imageId = it
                    val imgListV1 = binding.shipProof1.getImgListV1()
                    imgListV1.add(image)
                    binding.shipProof1.setData(imgListV1)
                }

                10001 -> {
                    val image = EImage()
                    image.imageId = it
                    val imgListV1 = binding.shipProof2.getImgListV1()
                    imgListV1.add(image)
                    binding.shipProof2.setData(imgListV1)
                }

                10002 -> {
                    val image = EImage()
                    image.imageId = it
                    val imgListV1 = binding.shipProof3.getImgListV1()
                    imgListV1.add(image)
                    binding.shipProof3.setData(imgListV1)

                }

                10010 -> {
                    val image = EImage()
                    image.imageId = it
                    val imgListV1 = binding.shipProof1Qins.getImgListV1()
                    imgListV1.add(image)
                    binding.shipProof1Qins.setData(imgListV1)
                }
            }
        }

    }

    /**
     * Two launch paths: the first passes applyId and leaves isPerfect false; the second passes
     * isPerfect but no applyId, which then comes from the ship details.
     */
    companion object {
        @JvmStatic
        fun start(activity: Activity, applyId: String?, shippingId: String?, applyState: String?) {
            val intent = Intent(activity, ShipApplyHandleActivity::class.java)
            intent.putExtra("applyId", applyId)
            intent.putExtra("shippingId", shippingId)
            intent.putExtra("applyState", applyState)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: Activity, shippingId: String?, applyState: String?, isPerfect: Boolean) {
            val intent = Intent(activity, ShipApplyHandleActivity::class.java)
            intent.putExtra("shippingId", shippingId)
            intent.putExtra("applyState", applyState)
            intent.putExtra("isPerfect", isPerfect)
            activity.startActivity(intent)
        }
    }
}
