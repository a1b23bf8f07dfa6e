/*
 * Lists the payment-apply nodes of one waybill and lets the carrier withdraw a chosen node with a
 * written reason. The waybill arrives as JSON in the launching intent, and initData parses it and
 * asks WaybillWithdrawModel for the nodes of its orderId. Each successful model call is posted
 * under a key equal to the name of a handler here, which either fills WaybillWithdrawAdapter or
 * closes the screen. The adapter holds the selection, and the commit button sends that node's
 * payApplyId together with the reason text.
 */
package com.zalravo.shipping.waybill.module.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.JsonUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.withdraw.adapter.WaybillWithdrawAdapter
import com.zalravo.shipping.waybill.module.withdraw.model.WaybillWithdrawModel
import com.zalravo.shipping.waybill.module.withdraw.req.ReqCarrierCancelPayMoney
import com.zalravo.shipping.waybill.module.withdraw.req.ReqQueryCarrierBackApplyMoneyDetail
import com.zalravo.shipping.waybill.module.withdraw.req.RspBackApplyDetail
import com.zalravo.shipping.waybill.module.withdraw.widget.WaybillWithdrawReasonView

class WaybillWithdrawActivity : BaseActivity<WaybillWithdrawModel>() {

    companion object {
        /**
         * Serializes the waybill under the "data" extra, the same key initData reads back, so the
         * two must change together.
         */
        fun start(context: Context, data: EWaybill) {
            val intent = Intent(context, WaybillWithdrawActivity::class.java)
            intent.putExtra("data", JsonUtil.toJson(data))
            context.startActivity(intent)
        }
    }

    /**
     * Set in initData; if it stays null, the node query is sent with a null orderId.
     */
    var data: EWaybill? = null
    val adapter = WaybillWithdrawAdapter()

    override fun getLayout() = R.layout.waybill_withdraw_activity

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(this@WaybillWithdrawActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            tag = this@WaybillWithdrawActivity.adapter
            adapter = this@WaybillWithdrawActivity.adapter
        }
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { quickAdapter, view, position ->
            // With a single node there is nothing to choose
            if (quickAdapter.data.size == 1) {
                return@OnItemClickListener
            }
            val item = quickAdapter.getItem(position) as RspBackApplyDetail
            // setSelect redraws every row, so the previously chosen node loses its mark.
            adapter.setSelect(item)
        }
        findViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // Set either by a row tap or automatically when the query returns exactly one node.
            val item = adapter.selectItem
            if (item == null) {
                showToast("请选择申请节点")
                return@setOnClickListener
            }
            val remark = findViewById<WaybillWithdrawReasonView>(R.id.reasonView).getRemarkText()
            // TextUtils.isEmpty rejects only null or zero-length text, so a reason made only of
            // spaces passes.
            if (TextUtils.isEmpty(remark)) {
                showToast("请输入撤回原因")
                return@setOnClickListener
            }
            viewModel.carrierCancelPayMoney(
                    ReqCarrierCancelPayMoney(
                            payApplyId = item.payApplyId,
                            cancelReason = findViewById<WaybillWithdrawReasonView>(R.id.reasonView).getRemarkText()
                    )
            )
        }
    }

    override fun initData() {
        data = JsonUtil.toJsonObject(intent.getStringExtra("data"), EWaybill::class.java)
        viewModel.queryCarrierBackApplyMoneyDetail(ReqQueryCarrierBackApplyMoneyDetail(orderId = data?.orderId))
    }

    @LiveDataMatch(tag = "查询节点")
    fun onQueryCarrierBackApplyMoneyDetail(pageList: PageList<RspBackApplyDetail>) {
        // A null rootArray only shows a toast; an empty list is bound as an empty list with no
        // toast.
        val list = pageList.rootArray
        if (list != null) {
            // Preselecting the sole node lets commit work without a tap, since taps are ignored
            // when only one row exists.
            if (list.size == 1) {
                adapter.selectItem = list[0]
            }
            adapter.setNewData(list)
        } else {
            showToast("暂无数据")
        }
    }

    @LiveDataMatch(tag = "撤回成功")
    fun onCarrierCancelPayMoney(result: ResultData) {
        // Notifies any subscriber to EventWaybillPickSuccess before this screen shows the result
        // message and closes.
        RxBusEventManager.postEvent(EventWaybillPickSuccess())
        showToast(result.resultMsg)
        finish()
    }
}
