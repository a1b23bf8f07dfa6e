/*
 * Shows a screen built from an RspCheckNegotiatedPrice extra. It lists which of the price, weight
 * and address flags are false, and lets the user pick feedback reasons, demurrage periods, proof
 * images and remarks. Reasons appear in a three-column grid, and selecting the demurrage or '其它'
 * reason reveals that reason's extra inputs. Demurrage periods come back from
 * WayBillDemurrageTimeActivity through onActivityResult, while other results are uploaded and
 * their URLs added to imageSelectView. Either button posts an RxBusWayBillBargain event carrying
 * its own label and then finishes.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.igexin.base.api.GTBase
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imageselector.ImageSelectView
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.list.adapter.BarginReasonAdapter
import com.zalravo.shipping.waybill.module.list.model.BarginReasonData
import com.zalravo.shipping.waybill.module.shipment.model.ShipmentFileModel
import com.zalravo.shipping.waybill.module.unload.model.DemurrageTime
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.module.unload.model.getTime
import kotlinx.android.synthetic.main.waybill_bargin_dialog_v1.*
import java.io.File

class WayBillBargainActivity : BaseActivity<BaseViewModel>() {
    private val adapter = BarginReasonAdapter()

    /**
     * Falls back to an empty RspCheckNegotiatedPrice when the extra is missing, so jumpPage with a
     * null item still opens the screen.
     */
    private val itemData by lazy {
        (intent.getParcelableExtra<RspCheckNegotiatedPrice>(ITEM_DATA)
            ?: RspCheckNegotiatedPrice())
    }
    /**
     * Backing list handed to the adapter; the click handler toggles isSelect on these same
     * objects, and both the confirm checks and getFeedBackPriceReasin read them.
     */
    private var reasonList = mutableListOf<BarginReasonData>()

    override fun getLayout() = R.layout.waybill_bargin_dialog_v1

    /**
     * Replaced wholesale on each picker result and passed back to the picker as JSON every time it
     * is opened.
     */
    private var demurrageTime: MutableList<DemurrageTime> = mutableListOf()
    override fun bindView(bundle: Bundle?) {
        tv_ok.setOnClickListener {
            // Reasons are validated only when the reason panel is shown, which happens only if the
            // extra had a feedBackReasonList; otherwise confirm posts at once with an empty reason
            // string.
            if (cl.visibility == View.VISIBLE) {
                if (reasonList.none { it.isSelect }) {
                    showToast("请选择反馈原因")
                    return@setOnClickListener
                }
                // The demurrage reason needs a time label, at least one stored period and at least
                // one image; any one missing stops the post.
                if (reasonList.any { it.value == "滞期费" && it.isSelect }) {
                    if (tv_time_value.text.toString().isNullOrEmpty() || demurrageTime.size == 0) {
                        showToast("请选择滞期时间")
                        return@setOnClickListener
                    }
                    if (imageSelectView.imgList.size == 0) {
                        showToast("上传图片必须至少有一张")
                        return@setOnClickListener
                    }
                }
                if (reasonList.any { it.value == "其它" && it.isSelect }) {
                    if (edt_remarks.text.toString().isNullOrEmpty()) {
                        showToast("请填写其它原因")
                        return@setOnClickListener
                    }
                }
            }
            // The button label travels in the event to tell confirm from cancel. Cancel sends
            // an empty image list and nulls for reasons, times and remarks.
            RxBusEventManager.postEvent(
                RxBusWayBillBargain(
                    imageSelectView.imgList,
                    tv_ok.text.toString(),
                    itemData.item,
                    getFeedBackPriceReasin(),
                    demurrageTime,
                    edt_remarks.text.toString()
                )
            )
            finish()
        }
        // Cancel skips all validation.
        tv_no.setOnClickListener {
            RxBusEventManager.postEvent(
                RxBusWayBillBargain(
                    mutableListOf(),
                    tv_no.text.toString(),
                    itemData.item,
                    null,
                    null,
                    null
                )
            )
            finish()
        }
        imageSelectView.canSelect = true
        edt_remarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Truncating re-enters this callback with length 200, which passes the check, so
                // it does not loop. Example: pasting 205 characters keeps the first 200.
                if (s.length > 200) {
                    edt_remarks.setText(s.subSequence(0, 200))
                    showToast("其它原因最多200个字")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        tv_time_value.setOnClickListener {
            // 10001 is the request code onActivityResult uses to tell a demurrage result from an
            // image result.
            WayBillDemurrageTimeActivity.start(this, 10001, JsonUtil.toJson(demurrageTime))
        }
        initRecycleView()
    }

    /**
     * Joins the acValue of each selected reason with commas in list order: selected acValues "a"
     * and "c" give "a,c", and none selected gives an empty string.
     */
    private fun getFeedBackPriceReasin(): String {
        var res = ""
        reasonList.forEach { if (it.isSelect) res += it.acValue + "," }
        if (res.isNotEmpty()) res = res.dropLast(1)
        return res
    }

    private fun initRecycleView() {
        if (itemData.feedBackReasonList != null) {
            cl.visibility = View.VISIBLE
            itemData.feedBackReasonList?.forEach {
                // Each entry must contain '-'; the text after the first '-' (up to any second '-')
                // and the whole entry are both stored. For "2-其它" that text is "其它".
                reasonList.add(BarginReasonData(it.split("-")[1], it, false))
            }
        } else {
            cl.visibility = View.GONE
        }
        recycler_view.layoutManager = GridLayoutManager(GTBase.context, 3)
        adapter.setOnItemClickListener { _, _, position ->
            reasonList[position].isSelect = !reasonList[position].isSelect
            adapter.notifyDataSetChanged()
            reasonList.forEach {
                when (it.value) {
                    "滞期费" -> {
                        if (it.isSelect) {
                            cl_time.visibility = View.VISIBLE
                            tvImg2.text = "上传滞期证明，最多可上传3张"
                        } else {
                            cl_time.visibility = View.GONE
                            tvImg2.text = "最多可上传3张"
                        }
                    }
                    "其它" -> {
                        if (it.isSelect) {
                            edt_remarks.visibility = View.VISIBLE
                        } else {
                            edt_remarks.visibility = View.GONE
                        }
                    }
                }
            }
        }

        recycler_view.adapter = adapter
        // The adapter gets reasonList itself, so click positions index straight into it.
        adapter.setNewData(reasonList)
    }

    /**
     * Builds the prompt from the false check flags, each followed by '、'. Example: price and
     * address false gives '金额变化、地址变更、', trimmed to '金额变化、地址变更'. With all flags true, nothing sits
     * between '当前' and the rest.
     */
    override fun initData() {
        val changeContent = StringBuffer()
        if (!itemData.checkPriceFlag) {
            changeContent.append("金额变化、")
        }
        if (!itemData.checkWeightFlag) {
            changeContent.append("吨位变化、")
        }
        if (!itemData.checkAddressFlag) {
            changeContent.append("地址变更、")
        }
        if (changeContent.isNotEmpty()) {
            changeContent.deleteCharAt(changeContent.length - 1)
        }
        val msg =
            "当前" + changeContent.toString() + "超出合理范围将流转智运后台人工干预，是否继续操作？"
        tvContent.text = msg
    }

    /**
     * 上传文件成功
     */
    @LiveDataMatch(tag = "上传文件成功")
    fun onFileSuccess(tag: File, url: String) {
        // Appends the uploaded URL and re-sets the list so the view redraws with the new image.
        imageSelectView.imgList.add(EImage(url = url))
        imageSelectView.setImgList(imageSelectView.imgList)

    }

    /**
     * 上传文件失败
     */
    @LiveDataMatch(tag = "上传文件失败")
    fun onFileFailure(tag: File, error: String) {
        showToast(error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, leaving earlier periods and images as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                // A null parse result becomes an empty list. The extra-period row is cleared and
                // hidden before rebuilding, so a single period leaves it hidden.
                demurrageTime = JsonUtil.toJsonArray(data?.getStringExtra("periodTime"), DemurrageTime::class.java) ?: ArrayList()
                ll_time.removeAllViews()
                ViewUtil.setVisible(ll_time, false)
                for (i in demurrageTime.indices) {
                    // The first period goes into tv_time_value, and each later one becomes a
                    // single-line grey TextView in ll_time. ll_time is shown only once such a view
                    // is added. An empty list keeps tv_time_value's old text, but the confirm
                    // check on demurrageTime.size still blocks the post.
                    if (i == 0) {
                        tv_time_value.text = demurrageTime[i].getTime()
                    } else {
                        TextView(this).apply {
                            text = demurrageTime[i].getTime()
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            setTextColor(Color.parseColor("#999999"))
                            setPadding(15, 0, 15, 0)
                            ViewUtil.setVisible(ll_time, true)
                            ll_time.addView(this)
                        }
                    }
                }

            } else {
                // Any other OK result is read as an ImageSelector result and passed to
                // ShipmentFileModel.upFile. The file handlers above then add the URL or show the
                // error.
                val path = ImageSelector.obtainPathResult(data)
                getViewModel(ShipmentFileModel::class.java).upFile(path)
            }
        }
    }
    companion object {
        const val ITEM_DATA = "ITEM_DATA"

        @JvmStatic
        fun jumpPage(fragmentActivity: Fragment?, item: RspCheckNegotiatedPrice?) {
            // Nothing starts when the fragment is null or has no context.
            if (fragmentActivity?.context == null) return
            val intent = Intent(fragmentActivity?.context, WayBillBargainActivity::class.java).apply {
                // The cast picks the Parcelable overload, so a null item is put as a null
                // Parcelable.
                putExtra(ITEM_DATA, item as Parcelable?)
            }
            fragmentActivity?.startActivity(intent)
        }

        @JvmStatic
        fun jumpPage(activity: Activity?, item: RspCheckNegotiatedPrice?) {
            if (activity == null) return
            val intent = Intent(activity, WayBillBargainActivity::class.java).apply {
                putExtra(ITEM_DATA, item as Parcelable?)
            }
            activity?.startActivity(intent)
        }
    }
}
