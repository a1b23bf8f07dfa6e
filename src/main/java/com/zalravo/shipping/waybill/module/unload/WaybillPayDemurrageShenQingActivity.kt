/*
 * Shows one demurrage payment application and lets the user approve or close it, with a remark and
 * image attachments. The start helper puts the ids and the route preview text into intent extras.
 * bindView reads them to fill the header and wire the buttons, and initData asks
 * WaybillUnloadModel for the detail. The detail callback stores the demurrage amount and days, and
 * submit requires both before it sends a ReqDecidePayMoney. Images picked through ImageSelector
 * are uploaded with ShipmentFileModel, and the upload callbacks update the file grid by each
 * file's absolute path.
 */
package com.zalravo.shipping.waybill.module.unload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.data.entity.EProcessFile
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.freightManage.bindFreightOnlineCall
import com.zalravo.shipping.waybill.module.freightManage.model.ellipsisAddress
import com.zalravo.shipping.waybill.module.shipment.model.ShipmentFileModel
import com.zalravo.shipping.waybill.module.unload.model.PayMoneyDetail
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.WaybillUnloadModel
import kotlinx.android.synthetic.main.waybill_paydemurrage_shenqing_activity.*
import java.io.File
import java.util.ArrayList

class WaybillPayDemurrageShenQingActivity : BaseActivity<WaybillUnloadModel>() {

    companion object {
        private const val EXTRA_PAY_APPLY_ID = "payApplyId"
        private const val EXTRA_PAY_NODE_TYPE = "payNodeType"

        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_START = "despatchAddress"
        private const val EXTRA_END = "receiveAddress"
        private const val EXTRA_CARGO = "cargoName"

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context?,
            payApplyId: String,
            payNodeType: String,
            orderId: String = "",
            despatchAddress: String = "",
            receiveAddress: String = "",
            cargoName: String = ""
        ) {
            // A null context returns without launching. The four preview extras default to empty
            // strings, which bindOrderPreview uses to hide rows.
            context ?: return
            val intent = Intent(context, WaybillPayDemurrageShenQingActivity::class.java)
            intent.putExtra(EXTRA_PAY_APPLY_ID, payApplyId)
            intent.putExtra(EXTRA_PAY_NODE_TYPE, payNodeType)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(EXTRA_START, despatchAddress)
            intent.putExtra(EXTRA_END, receiveAddress)
            intent.putExtra(EXTRA_CARGO, cargoName)
            context.startActivity(intent)
        }
    }

    /**
     * Both ids are read lazily from the launch intent. A missing extra becomes an empty string, so
     * the detail query still runs with an empty id.
     */
    private val mPayApplyId by lazy { intent.getStringExtra("payApplyId") ?: "" }
    private val mPayNodeType by lazy { intent.getStringExtra("payNodeType") ?: "" }

    /**
     * These stay empty until the detail response arrives and are set to empty when the server
     * returns null. While either is empty, submit stops with a toast, so neither button sends
     * anything.
     */
    private var demurrageMoney = ""
    private var demurrageDays = ""

    override fun getLayout(): Int {
        return R.layout.waybill_paydemurrage_shenqing_activity
    }

    override fun bindView(bundle: Bundle?) {
        appToolber.setLeftOnClickListener { finish() }
        online_call.bindFreightOnlineCall()
        bindOrderPreview()
        // payNodeType "6" is the loading node, otherwise unloading
        findViewById<TextView>(R.id.tv_money_label).text =
            if (mPayNodeType == "6") "装货滞期费" else "卸货滞期费"
        initFileView()

        // Both buttons share submit and differ only in the operate type: "2" for close, "1" for
        // commit.
        btn_close.setOnClickListener { submit("2") }
        btn_commit.setOnClickListener { submit("1") }
    }

    private fun bindOrderPreview() {
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        val start = intent.getStringExtra(EXTRA_START) ?: ""
        val end = intent.getStringExtra(EXTRA_END) ?: ""
        val cargo = intent.getStringExtra(EXTRA_CARGO) ?: ""
        findViewById<TextView>(R.id.tv_order_no).apply {
            // The order number row is hidden when no order id was passed.
            visibility = if (orderId.isEmpty()) View.GONE else View.VISIBLE
            text = "订单号：$orderId"
        }
        findViewById<TextView>(R.id.tv_start).text = start.ellipsisAddress()
        findViewById<TextView>(R.id.tv_end).text = end.ellipsisAddress()
        findViewById<TextView>(R.id.tv_cargo).text = cargo
        // The route row is hidden only when start, end and cargo are all empty. If only cargo is
        // given, the row stays visible with blank start and end.
        findViewById<LinearLayout>(R.id.layout_route).visibility =
            if (start.isEmpty() && end.isEmpty() && cargo.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun initFileView() {
        // The detail callback later replaces the first value with the count of returned files.
        fragment_file.setShowSize(3, 4)
        fragment_file.setOnItemSelectListener(object : ImageSelectProgressView.OnItemSelectListener {
            override fun onSelectImageClick(surplus: Int) {
                // The picker is limited to the remaining slots. Its result comes back in
                // onActivityResult under request code 1001.
                ImageSelector.open(this@WaybillPayDemurrageShenQingActivity, surplus, true, 1001)
            }

            override fun onUpImageClick(file: String) {
                // A single path is uploaded without calling onUpLoadStart. Its outcome still
                // arrives through the same upload callbacks.
                getViewModel(ShipmentFileModel::class.java).upFile(file)
            }

            override fun onLookImageClick(file: List<EProcessFile>, position: Int) {
                // Each stored imagUrl is turned into a full address with
                // HttpURLConfig.getUrlImage, and the list keeps the grid's order, so position
                // indexes the same image.
                val list = ArrayList<EImage>(file.size)
                for (f in file) {
                    val image = EImage()
                    image.netUrl = HttpURLConfig.getUrlImage(f.imagUrl)
                    list.add(image)
                }
                ImagePreviewActivity.start(
                    this@WaybillPayDemurrageShenQingActivity,
                    list,
                    position,
                    false,
                    0x41
                )
            }

            override fun onDelateClick(position: Int) {
                val builder = DialogBuilder()
                builder.setMessage("确定删除当前图片吗？")
                builder.setOkListener { dialog, which ->
                    dialog.dismiss()
                    // The image is removed only after the user confirms the dialog.
                    fragment_file.deleteImage(position)
                }
                showDialog(builder)
            }
        })
    }

    private fun submit(operateType: String) {
        if (demurrageMoney.isEmpty()) {
            showToast("滞期费不能为空")
            return
        }
        if (demurrageDays.isEmpty()) {
            showToast("滞期天数不能为空")
            return
        }
        // Attachment URLs are joined with toCommaString over imagUrl. A null dataList sends an
        // empty string.
        val entity = ReqDecidePayMoney(
            mPayApplyId,
            operateType,
            view_remark.getRemarkText(),
            fragment_file.dataList?.toCommaString { input -> input.imagUrl } ?: ""
        )
        getViewModel(WaybillUnloadModel::class.java).carrierPayApplyDemurrageMoney(entity)
    }

    override fun initData() {
        getViewModel(WaybillUnloadModel::class.java).queryPayMoneyDetail(mPayApplyId)
    }

    @LiveDataMatch(tag = "详情")
    fun onPayApplyMoneyDemurrageDetail(rsp: PayMoneyDetail?) {
        // A null response is ignored, which leaves the money and days empty so submit keeps
        // refusing.
        rsp ?: return
        demurrageMoney = rsp.demurrageMoney ?: ""
        demurrageDays = rsp.demurrageDays ?: ""
        findViewById<TextView>(R.id.tv_demurrage_money).text = demurrageMoney
        findViewById<TextView>(R.id.tv_demurrage_day).text = demurrageDays

        // Server files are marked successful so the grid treats them as finished uploads, not
        // pending ones.
        val list = ArrayList<EProcessFile>()
        rsp.demurrageFileList?.forEach {
            val file = EProcessFile()
            file.imagUrl = it
            file.setSuccess()
            list.add(file)
        }
        // When the server returned files, deletion is turned off and the grid is sized to exactly
        // that count. With none, the grid keeps its initial settings.
        if (list.isNotEmpty()) {
            fragment_file.setDelete(false)
            fragment_file.setShowSize(list.size, 4)
        }
        // The grid data is replaced even when the list is empty.
        fragment_file.setNewData(list)
    }

    @LiveDataMatch(tag = "详情")
    fun onPayApplyDemurrageMoney(msg: String) {
        // The server message is shown and the screen closes.
        showToast(msg)
        finish()
    }

    @LiveDataMatch(tag = "申请成功")
    fun onDecidePayMoney(msg: String) {
        // After a successful decision, the message is shown and the activity finishes.
        showToast(msg)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes, such as the preview's 0x41, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            val list = ImageSelector.obtainPathResult(data)
            // Pending entries are registered before the upload starts, so the success and failure
            // callbacks can match them by path.
            fragment_file.onUpLoadStart(list)
            getViewModel(ShipmentFileModel::class.java).upFile(list)
        }
    }

    @LiveDataMatch(tag = "上传文件成功")
    fun onFileSuccess(tag: File, url: String) {
        // The uploaded file's absolute path finds its grid entry, which receives the returned URL.
        fragment_file.onUpLoadFileSuccess(tag.absolutePath, url)
    }

    @LiveDataMatch(tag = "上传文件失败")
    fun onFileFailure(tag: File, error: String) {
        showToast(error)
        // The error is shown, and the matching entry is marked as failed but stays in the grid.
        fragment_file.onUpLoadFileError(tag.absolutePath)
    }

}
