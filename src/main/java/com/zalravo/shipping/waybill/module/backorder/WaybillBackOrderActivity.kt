/*
 * Screen that shows a carrier's back-order reconsideration details read-only and lets the user
 * confirm them. The order and detail ids arrive as intent extras set by start, and are passed to
 * the view model both when loading and when confirming. The commit button is disabled in bindView
 * and enabled only in onInitReq once the detail data is bound, so confirmation cannot be sent
 * before loading finishes. On confirm success the screen posts EventWaybillPickSuccess, shows a
 * toast and closes.
 */
package com.zalravo.shipping.waybill.module.backorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.isTrue
import com.zalravo.comm.utils.imageselector.ImageSelectView
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.backorder.model.WaybillBackOrderModel
import com.zalravo.shipping.waybill.req.RspBackOrderReconsiderConfirmInfoByCarrier

import kotlin.jvm.JvmStatic

open class WaybillBackOrderActivity : BaseActivity<WaybillBackOrderModel>() {

    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"
        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String) {
            // A null context makes start a silent no-op.
            context?:return
            val intent = Intent(context, WaybillBackOrderActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            context.startActivity(intent)
        }
    }

    private val mAdapter by lazy { MyAdapter() }

    /**
     * A missing extra becomes an empty string rather than null, so the view model always receives
     * non-null ids.
     */
    private val mOrderId by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: "" }
    private val mDetailId by lazy { intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: "" }

    /**
     * Holds the last loaded detail; it is set in onInitReq and null before that.
     */
    var detail: RspBackOrderReconsiderConfirmInfoByCarrier? = null

    override fun getLayout(): Int {
        return R.layout.waybill_back_order_activity
    }

    override fun bindView(bundle: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.refresh_waybill_unload)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val decoration = SpaceItemDecoration(ResUtil.dp2px(10f))
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = mAdapter
        recyclerView.isNestedScrollingEnabled = false
        // 图片
        findViewById<ImageSelectView>(R.id.image_view).setCanSelect(false)

        // The button stays off until onInitReq supplies data.
        findViewById<TextView>(R.id.btn_commit)?.isEnabled = false
        bindClickEvent(findViewById(R.id.btn_commit))

    }


    override fun onSingleClick(v: View) {
        when (v.id) {
            R.id.btn_commit -> {
                // 确认接货
                viewModel?.confirmReceiveGoods(mOrderId, mDetailId)
            }
        }
    }

    override fun initData() {
        viewModel?.init(mOrderId, mDetailId)
    }

    @LiveDataMatch
    open fun onInitReq(data: RspBackOrderReconsiderConfirmInfoByCarrier) {
        detail = data
        findViewById<TextView>(R.id.btn_commit)?.isEnabled = true

        findViewById<TextView>(R.id.tv_order_id)?.text = data.orderId
        mAdapter.setNewData(data.cargoList)
        // cargoCategory "0" selects 方, and any other value, null included, selects 吨. For example,
        // deliverWeight 12.5 with category "1" shows "12.5 吨".
        val s = if (data.cargoCategory == "0") "方" else "吨"
        findViewById<TextView>(R.id.tv_goods_total_value)?.text = "${data.deliverWeight} $s"
        findViewById<TextView>(R.id.et_real_unload_value)?.text = "${data.receiveWeight} $s"
        findViewById<TextView>(R.id.tv_tax_pay_money)?.text = "${data.taxPayMoney}元"
        // Other money is shown with 元 only when otherMoneyFlag.isTrue holds; otherwise the label
        // reads 无.
        findViewById<TextView>(R.id.tv_other_money)?.text = if(data.otherMoneyFlag.isTrue) "${data.otherMoney}元" else "无"

        // A null receiptFileList shows no images; each file is wrapped in an EImage for the
        // non-selectable image view.
        findViewById<ImageSelectView>(R.id.image_view).setImgList(ArrayList<EImage>(data.receiptFileList?.map { EImage(file = it) }?: emptyList()))
    }

    @LiveDataMatch
    open fun onconfirmReceiveSuccess() {
        // The posted event uses the default empty orderId and type.
        RxBusEventManager.postEvent(EventWaybillPickSuccess())
        Toast.makeText(this, "确认回单议价成功", Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Each list item is one cargo detail string from cargoList.
     */
    private class MyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.waybill_unload_goods_info_item) {

        override fun convert(helper: BaseViewHolder, item: String) {
            // Labels are numbered from one: adapterPosition 0 shows "货物明细(1)".
            helper.setText(R.id.tv_name, "货物明细(${helper.adapterPosition + 1})")
                    .setText(R.id.tv_name_value, item)
        }


    }

}
