/*
 * Runs a form for applying for a demurrage payment on a waybill detail. On start it asks
 * WaybillUnloadModel for the existing demurrage detail, then fills in the amount, a notice text
 * and the attached images. Images are picked with ImageSelector and uploaded through
 * ShipmentFileModel, and each upload result is matched back into the ImageSelectProgressView by
 * local file path. The commit button checks amount, dates and days in that order, then sends a
 * ReqCarrierPayApplyMoney built from the intent extras, the loaded detail and the form. A separate
 * helper shows a two-step start/end time picker.
 */
package com.zalravo.shipping.waybill.module.unload

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.data.entity.EProcessFile
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.InputViewEditV2
import com.zalravo.comm.utils.ex.DateUtil
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.widget.pickerview.StartEndTopBar
import com.zalravo.comm.widget.pickerview.picker.BasePicker
import com.zalravo.comm.widget.pickerview.picker.TimePicker
import com.zalravo.comm.widget.pickerview.widget.DefaultCenterDecoration
import com.zalravo.comm.widget.pickerview.widget.PickerView
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.shipment.model.ShipmentFileModel
import com.zalravo.shipping.waybill.module.unload.model.PayApplyMoneyDemurrageDetail
import com.zalravo.shipping.waybill.module.unload.model.WaybillUnloadModel
import com.zalravo.shipping.waybill.module.unload.widget.WaybillPlayDemurrageSelctTimeView
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import java.io.File
import java.util.Calendar
import java.util.Date

class WaybillPayDemurrageActivity: BaseActivity<WaybillUnloadModel>() {

    override fun getLayout() = R.layout.waybill_paydemurrage_activity
    /**
     * Each extra is read once, on first access, and becomes "" when it is absent or null, so later
     * requests never receive null for these ids.
     */
    private val orderId by lazy {
        intent.getStringExtra("orderId")?:""
    }

    private val detailId by lazy {
        intent.getStringExtra("detailId")?:""
    }
    private val payNodeType by lazy {
        intent.getStringExtra("payNodeType")?:""
    }
    private val payNo by lazy {
        intent.getStringExtra("payNo")?:""
    }
    /**
     * Stays null until a non-null detail response arrives, so a commit before then sends a null
     * demurrageApplyForNo.
     */
    var detail: PayApplyMoneyDemurrageDetail? = null
    override fun bindView(bundle: Bundle?) {
        UtilTool.setEditTextInputSize(findViewById<InputViewEditV2>(R.id.in_money).getEditText(), 2)
        findViewById<InputViewEditV2>(R.id.in_day).setInputType(InputType.TYPE_CLASS_NUMBER)
        // The image grid drives three flows: picking opens the selector with the remaining slot
        // count, previewing maps each entry to a full image URL, and deleting asks for
        // confirmation first.
        findViewById<ImageSelectProgressView>(R.id.fragment_file).setShowSize(3, 4)
        findViewById<ImageSelectProgressView>(R.id.fragment_file).setOnItemSelectListener(object : ImageSelectProgressView.OnItemSelectListener {

            override fun onSelectImageClick(surplus: Int) {
                // Request code 1001 must match the check in onActivityResult, or the picked paths
                // are ignored.
                ImageSelector.open(this@WaybillPayDemurrageActivity, surplus, true, 1001)
            }

            override fun onUpImageClick(file: String?) {
                getViewModel(ShipmentFileModel::class.java).upFile(file)
            }

            override fun onLookImageClick(
                file: MutableList<EProcessFile>,
                position: Int
            ) {
                // Each EProcessFile becomes one EImage, in the same order, so the tapped position
                // still points at the same image in the preview.
                val eImages = ArrayList<EImage>(file.size)
                for (eProcessFile in file) {
                    val eImage = EImage()
                    eImage.setNetUrl(HttpURLConfig.getUrlImage(eProcessFile.imagUrl))
                    eImages.add(eImage)
                }
                ImagePreviewActivity.start(
                    this@WaybillPayDemurrageActivity, eImages,
                    position, false, 65
                )
            }

            override fun onDelateClick(position: Int) {
                val dialogBuilder = DialogBuilder()
                dialogBuilder.setMessage("确定删除当前图片吗？")
                dialogBuilder.setOkListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The image is removed only after the user confirms; dismissing the dialog
                    // another way keeps it.
                    findViewById<ImageSelectProgressView>(R.id.fragment_file).deleteImage(position)
                }
                showDialog(dialogBuilder)
            }

        })
        findViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            val money = findViewById<InputViewEditV2>(R.id.in_money).getContent()
            // The checks run in order, and the first empty field shows its toast and stops the
            // commit, so only one message appears per tap.
            if (TextUtils.isEmpty(money)) {
                showToast("滞期费不能为空")
                return@setOnClickListener
            }
            // check() returns the chosen date entries; an empty result blocks the submission.
            val resultDate = findViewById<WaybillPlayDemurrageSelctTimeView>(R.id.select_by_day).check()
            if (resultDate.isEmpty()) {
                showToast("滞期日期不能为空")
                return@setOnClickListener
            }
            val days = findViewById<InputViewEditV2>(R.id.in_day).getContent()
            if (TextUtils.isEmpty(days)) {
                showToast("滞期天数不能为空")
                return@setOnClickListener
            }
            // Only the remote URLs of the grid entries are sent; a null data list yields an empty
            // file list, not a failure.
            val eProcessFiles:ArrayList<String> = ArrayList()
            findViewById<ImageSelectProgressView>(R.id.fragment_file).getDataList()?.let {
                for (eProcessFile in it) {
                    eProcessFiles.add(eProcessFile.imagUrl)
                }
            }
            // shouldStage is always "0" here, and the entered day count is sent in the
            // realPayTotal field.
            val reqCarrierPayApplyMoney = ReqCarrierPayApplyMoney(
                detailId,
                payNodeType,
                shouldStage = "0",
                demurrageApplyForNo = detail?.payNo,
                realPayTotal = days,
                shouldMoney = money,
                paymentFileList = eProcessFiles,
                payApplyTimeList = resultDate
            )
            getViewModel(WaybillUnloadModel::class.java).carrierPayApplyMoney(reqCarrierPayApplyMoney)
        }
    }

    override fun initData() {
        val viewModel = getViewModel(WaybillUnloadModel::class.java)
        // Uses the same detailId, payNodeType and payNo from the extras, with the stage fixed to
        // "0" as in the commit.
        viewModel.queryCarrierPayApplyMoneyDemurrageDetail(detailId, payNodeType, payNo, "0")
    }

    @LiveDataMatch(tag = "详情")
    fun onPayApplyMoneyDemurrageDetail(
        rsp: PayApplyMoneyDemurrageDetail?
    ) {
        // A null response leaves the form as it is and detail unchanged.
        if(rsp == null) return
        detail = rsp
        // Missing text fields are shown as empty strings, not "null".
        findViewById<TextView>(R.id.tv_toast).text = rsp.demurrageTag?:""
        findViewById<InputViewEditV2>(R.id.in_money).setContent(rsp.demurrageMoney?:"")
        val datas = ArrayList<EProcessFile>()
        // setSuccess marks each existing file as already uploaded, so the grid treats it like a
        // finished upload rather than a pending one.
        rsp.demurrageFileList?.forEach {
            datas.add(EProcessFile().apply {
                imagUrl = it
                setSuccess()
            })
        }
        findViewById<ImageSelectProgressView>(R.id.fragment_file).setNewData(
            datas
        )
    }

    @LiveDataMatch(tag = "详情")
    fun onconfirmReceiveSuccess() {
        showToast("操作成功")
        finish()
    }

    /**
     * Only a successful result for request 1001 is handled; cancellations and other requests
     * return early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || requestCode != 1001) {
            return
        }
        val selectStrings: List<String> = ImageSelector.obtainPathResult(data)
        // The paths are registered in the view before the upload starts, so the later success or
        // failure callbacks can find each entry by its absolute path.
        findViewById<ImageSelectProgressView>(R.id.fragment_file).onUpLoadStart(selectStrings)
        getViewModel(ShipmentFileModel::class.java).upFile(selectStrings)
    }

    @LiveDataMatch(tag = "上传文件成功")
    fun onFileSuccess(tag: File, url: String) {
        // Swaps the pending entry for the given local file to the uploaded URL.
        findViewById<ImageSelectProgressView>(R.id.fragment_file).onUpLoadFileSuccess(
            tag.absolutePath,
            url
        )
    }

    @LiveDataMatch(tag = "上传文件失败")
    fun onFileFailure(tag: File, error: String) {
        // The error is shown, and the entry for that path is marked failed rather than removed.
        this.showToast(error)
        findViewById<ImageSelectProgressView>(R.id.fragment_file).onUpLoadFileError(tag.absolutePath)
    }
    /**
     * Shows a date picker where one button first captures a start date and then an end date, and
     * passes both to onTimeSelect once the end is accepted.
     */
    fun showStartEnd(
        context: Context,
        selectedDate: Long?,
        onTimeSelect: (Date?, Date?) -> Unit
    ) {
        // These styles are set on the classes, not on this picker instance, before the picker is
        // built.
        PickerView.sOutTextSize = 17
        PickerView.sCenterTextSize = 18
        PickerView.sCenterColor = Color.BLACK
        PickerView.sOutColor = Color.parseColor("#A3A3A3")
        PickerView.sDefaultVisibleItemCount = 5
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE
        DefaultCenterDecoration.sDefaultLineColor = Color.TRANSPARENT
        // With no selectedDate the picker opens at the current time.
        var currentTime = selectedDate
        if (currentTime == null) {
            val calendar = Calendar.getInstance()
            currentTime = calendar.timeInMillis
        }
        // 56: picker column type flags
        val picker: TimePicker =
            TimePicker.Builder(context, 56) { p: TimePicker?, date: Date? ->
                Log.e("XXXX", JsonUtil.toJson(date))
            }
                .setSelectedDate(currentTime)
                .setFormatter(object : TimePicker.DefaultFormatter() {
                    override fun format(
                        picker: TimePicker,
                        type: Int,
                        position: Int,
                        num: Long
                    ): CharSequence {
                        // the TYPE_MIXED_DATE column shows the date as yyyy-MM-dd
                        return if (type == TimePicker.TYPE_MIXED_DATE) {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = num
                            DateUtil.getFormatTime(calendar.time, "yyyy-MM-dd")
                        } else {
                            super.format(picker, type, position, num)
                        }
                    }
                }).create()
        // 开始结束时间选择
        var start: Date? = null
        // Captured by the button handler below; start is set on the first tap and end on the
        // second.
        var end: Date? = null
        val bar = StartEndTopBar(picker.rootLayout)
        bar.setDividerHeight(0f)
            .setDividerColor(Color.parseColor("#eeeeee"))
        // The selected state of btnStart tells which step is active: while it is selected the tap
        // records the start, otherwise it records the end.
        bar.btnNext.setOnClickListener {
            if (bar.btnStart.isSelected) {
                bar.btnNext.text = "确定"
                bar.btnStart.isSelected = false
                bar.btnEnd.isSelected = true
                start = picker.selectedDates
                var calendar: Calendar? = null
                if (start != null) {
                    calendar = DateUtil.toCalendar(start!!)
                }
                if (calendar == null) {
                    calendar = Calendar.getInstance()
                }
                // Presets the end step three hours after the start, e.g. a 10:00 start opens the
                // end step at 13:00; with no start, it is three hours from now.
                calendar.add(Calendar.HOUR, 3)
                picker.setSelectedDate(calendar.timeInMillis)
            } else {
                end = picker.selectedDates
                // A start later than the end shows a toast and keeps the picker open; if start is
                // null the comparison falls back to 0 and the pair is accepted.
                if (start?.compareTo(end!!) ?: 0 > 0) {
                    showToast("结束时间不可早于开始时间")
                    return@setOnClickListener
                }
                onTimeSelect(start, end)
                // The picker is closed only after onTimeSelect has received both dates.
                picker.onCancel()
            }
        }
        picker.setTopBar(bar)
        picker.setOnPickerChooseListener(object : BasePicker.OnPickerChooseListener {
            override fun onCancel() {}
            override fun onConfirm(): Boolean {
                return false
            }
        })
        picker.show()
    }
    companion object {

        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String, payNodeType: String, payNo:String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillPayDemurrageActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("detailId", detailId)
            intent.putExtra("payNodeType", payNodeType)
            intent.putExtra("payNo", payNo)
            context.startActivity(intent)
        }

    }
}
