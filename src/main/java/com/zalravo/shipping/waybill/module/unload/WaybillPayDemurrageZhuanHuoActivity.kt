/*
 * Lets a carrier fill in and submit a demurrage payment application for one waybill detail. On
 * start, initData asks WaybillUnloadModel for the existing demurrage detail, and the matching
 * callback keeps the response in detail and prefills the notice text, the amount and the attached
 * images. Images are picked through ImageSelector and uploaded through ShipmentFileModel, and the
 * upload callbacks update each file's state in the ImageSelectProgressView by its local path. The
 * commit button validates the amount, the selected dates and the day count, collects the image
 * URLs and sends a ReqCarrierPayApplyMoney, and a success callback shows a toast and closes the
 * screen.
 */
package com.zalravo.shipping.waybill.module.unload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.TextView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.data.entity.EProcessFile
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.InputViewEditV2
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.shipment.model.ShipmentFileModel
import com.zalravo.shipping.waybill.module.unload.model.PayApplyMoneyDemurrageDetail
import com.zalravo.shipping.waybill.module.unload.model.WaybillUnloadModel
import com.zalravo.shipping.waybill.module.unload.widget.WaybillPlayDemurrageSelctTimeView
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney

import java.io.File
import java.util.ArrayList

class WaybillPayDemurrageZhuanHuoActivity : BaseActivity<WaybillUnloadModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String, payNodeType: String, payNo: String?) {
            if (context == null) return
            val starter = Intent(context, WaybillPayDemurrageZhuanHuoActivity::class.java)
            starter.putExtra("orderId", orderId)
            starter.putExtra("detailId", detailId)
            starter.putExtra("payNodeType", payNodeType)
            starter.putExtra("payNo", payNo)
            context.startActivity(starter)
        }
    }

    /**
     * Each launch extra is read lazily on first use, and a missing extra becomes "" rather than
     * null, so the request calls below always receive non-null strings.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: "" }
    private val mDetailId: String by lazy { intent.getStringExtra("detailId") ?: "" }
    private val mPayNodeType: String by lazy { intent.getStringExtra("payNodeType") ?: "" }
    private val payNo: String by lazy { intent.getStringExtra("payNo") ?: "" }

    /**
     * Filled by the detail callback; the submit request takes its payNo from here rather than from
     * the payNo extra, so that slot is null while no detail has arrived.
     */
    var detail: PayApplyMoneyDemurrageDetail? = null

    override fun getLayout(): Int = com.zalravo.shipping.waybill.R.layout.waybill_paydemurrage_zhuanhuo_activity

    override fun bindView(bundle: Bundle?) {
        UtilTool.setEditTextInputSize(findViewById<InputViewEditV2>(R.id.in_money).editText, 2)
        // TYPE_CLASS_NUMBER without the signed flag rules out a minus sign, but "0" can still be
        // typed, which is why commit checks for a value above zero.
        findViewById<InputViewEditV2>(R.id.in_day).setInputType(InputType.TYPE_CLASS_NUMBER)
        //图片选择
        findViewById<ImageSelectProgressView>(R.id.fragment_file).setShowSize(3, 4);
        findViewById<ImageSelectProgressView>(R.id.fragment_file).setOnItemSelectListener(object : ImageSelectProgressView.OnItemSelectListener {
            override fun onSelectImageClick(maxSelect: Int) {
                // Request code 1001 must stay equal to the one onActivityResult matches, or picked
                // images are never uploaded.
                ImageSelector.open(this@WaybillPayDemurrageZhuanHuoActivity, maxSelect, true, 1001)
            }

            override fun onUpImageClick(filrPath: String?) {
                getViewModel(ShipmentFileModel::class.java).upFile(filrPath)
            }

            override fun onLookImageClick(selected: MutableList<EProcessFile>, position: Int) {
                // Each stored imagUrl is turned into a full network URL through
                // HttpURLConfig.getUrlImage, in the same order as selected, so position still
                // points at the tapped image.
                val eImages: MutableList<EImage> = ArrayList(selected.size)
                for (p in selected) {
                    val eImage = EImage()
                    eImage.netUrl = HttpURLConfig.getUrlImage(p.imagUrl)
                    eImages.add(eImage)
                }
                ImagePreviewActivity.start(this@WaybillPayDemurrageZhuanHuoActivity, eImages, position, false, 65)

            }

            override fun onDelateClick(position: Int) {
                // The image is removed only when OK is pressed in the confirmation dialog; any
                // other way of closing the dialog leaves the list as it was.
                DialogBuilder().apply {
                    setMessage("确定删除当前图片吗？")
                    setOkListener { dialog, which ->
                        dialog.dismiss()
                        findViewById<ImageSelectProgressView>(R.id.fragment_file).deleteImage(position)
                    }
                }.run {
                    showDialog(this)
                }
            }
        })


        findViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // The checks run in order, and the first one that fails shows a toast and returns, so
            // nothing is sent until all four pass.
            val demurrageMoney = findViewById<InputViewEditV2>(R.id.in_money).content
            if (TextUtils.isEmpty(demurrageMoney)) {
                showToast("滞期费不能为空")
                return@setOnClickListener
            }
            val demurrageTimeList = findViewById<WaybillPlayDemurrageSelctTimeView>(R.id.select_by_day).check()
            // A null result and an empty list from check() are both rejected the same way.
            if (demurrageTimeList == null || demurrageTimeList.isEmpty()) {
                showToast("滞期日期不能为空")
                return@setOnClickListener
            }
            val dayTxt = findViewById<InputViewEditV2>(R.id.in_day).content
            if (TextUtils.isEmpty(dayTxt)) {
                showToast("滞期天数不能为空")
                return@setOnClickListener
            }
            // toIntOrNull gives null for text that does not parse as an Int, such as a number too
            // long for Int, and that counts as 0; for example "0" is rejected and "3" passes. The
            // request still carries the raw text dayTxt.
            if ((dayTxt.toIntOrNull() ?: 0) <= 0) {
                showToast("滞期天数必须大于0")
                return@setOnClickListener
            }

            val demurrageFileList= ArrayList<String>()
            // When dataList is null the list stays empty and is sent empty; otherwise it holds
            // every item's imagUrl in the view's order.
            findViewById<ImageSelectProgressView>(R.id.fragment_file).dataList?.forEach {
                demurrageFileList.add(it.imagUrl)
            }
            // Positional constructor: only the detail id, the pay node type, the "0" flag also
            // passed by initData, the detail's payNo, the day text, the amount, the file URLs and
            // the dates are filled in.
            val req = ReqCarrierPayApplyMoney(mDetailId, mPayNodeType, null, null, null,
                    null, null, null, null, null,
                    null, "0", detail?.payNo, null, null,
                    dayTxt, demurrageMoney, demurrageFileList, demurrageTimeList)
            getViewModel(WaybillUnloadModel::class.java).carrierPayApplyMoney(req)
        }
    }


    override fun initData() {
     val model= getViewModel(WaybillUnloadModel::class.java)
        model.queryCarrierPayApplyMoneyDemurrageDetail(mDetailId, mPayNodeType, payNo, "0")
    }

    @LiveDataMatch(tag = "详情")
    fun onPayApplyMoneyDemurrageDetail(rsp: PayApplyMoneyDemurrageDetail?) {
        // A null response is ignored, leaving detail and the fields as they were.
        if (rsp == null) return
        this.detail = rsp
        findViewById<TextView>(R.id.tv_toast).text = rsp.demurrageTag ?: ""

        findViewById<InputViewEditV2>(R.id.in_money).run {
            setContent(rsp.demurrageMoney ?: "")
        }
        // Each returned URL is wrapped as an EProcessFile already marked successful, so the view
        // treats it as uploaded; setNewData replaces any images the view held before.
        val demurrageFileNew=ArrayList<EProcessFile>()
        rsp.demurrageFileList?.forEach {
            demurrageFileNew.add(EProcessFile().apply {
                this.imagUrl=it
                setSuccess()
            })
        }
        findViewById<ImageSelectProgressView>(R.id.fragment_file).setNewData(demurrageFileNew)
    }

    /**
     * 申请滞期费成功
     */
    @LiveDataMatch(tag = "详情")
    fun onPayApplyDemurrageMoney(msg: String) {
        showToast(msg)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            val list: MutableList<String>? = ImageSelector.obtainPathResult(data)
            // The picked paths are registered as uploading before the upload starts, so that the
            // success and failure callbacks can find them by absolute path.
            findViewById<ImageSelectProgressView>(R.id.fragment_file).onUpLoadStart(list)
            getViewModel(ShipmentFileModel::class.java).upFile(list)
        }
    }

    @LiveDataMatch(tag = "上传文件成功")
    fun onFileSuccess(file: File, httpImg: String) {
        // The local file is matched by its absolute path and given the returned network path.
        findViewById<ImageSelectProgressView>(R.id.fragment_file).onUpLoadFileSuccess(file.absolutePath, httpImg)
    }

    @LiveDataMatch(tag = "上传文件失败")
    fun onFileFailure(file: File, httpImg: String) {
        // On failure the second argument is shown as the message and the file is marked failed by
        // its local path.
        showToast(httpImg)
        findViewById<ImageSelectProgressView>(R.id.fragment_file).onUpLoadFileError(file.absolutePath)
    }

    //确认收货成功
    @LiveDataMatch(tag = "详情")
    fun onconfirmReceiveSuccess() {
        // Shows a toast and closes the screen, as onPayApplyDemurrageMoney does.
        showToast("操作成功")
        finish()
    }
}
