/*
 * Shows the payment progress records for one waybill order and detail, and lets the user urge a
 * pending payment or ask whether it can be reconciled. start passes both ids as extras, and they
 * are read lazily. Each list load goes through the refresh layout, whose load listener queries the
 * view model by those ids, and onQueryListSuccess hands the rows back. A successful urge or a
 * pay-apply success event reloads the list the same way. A reconciliation click queries the check
 * state, and the result either opens the reconciliation screen or shows a toast.
 */
package com.zalravo.shipping.waybill.module.payrecord

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryOrderCheckState
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.module.payrecord.adapter.WaybillPayRecordAdapter
import com.zalravo.shipping.waybill.module.payrecord.model.WaybillPayRecordModel
import com.zalravo.shipping.waybill.req.ReqNegotiatePriceUrge
import com.zalravo.shipping.waybill.req.RspPaymentInfoList
import kotlin.jvm.JvmStatic

class WaybillPayRecordActivity : BaseActivity<WaybillPayRecordModel>() {

    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id";
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"

        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String) {
            // A null context makes this a no-op.
            if (context == null) return
            val intent = Intent(context, WaybillPayRecordActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy so the extra is read on first use, when the activity already holds its intent; a
     * missing extra becomes an empty string, which is still sent to the query.
     */
    private val mOrderId by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: ""
    }

    private val mDetailId by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: ""
    }

    override fun getLayout(): Int = R.layout.waybill_pay_record_activity

    private val mAdapter = WaybillPayRecordAdapter()

    override fun bindView(bundle: Bundle?) {
        // The toolbar's right button only explains the fee progress flow, in a dialog with a
        // single acknowledge button.
        findViewById<AppToolber>(R.id.appToolber).setRightOnClickListener {
            this@WaybillPayRecordActivity.showDialog(DialogBuilder()
                .setTitle("费用进度说明")
                .setMessage(" 承运人发起后，经过货主确认与平台进行确认后完成付款，由于相关问题进行付款打回，需要承运方重新确认申请")
                .setOKTextColor("知道了", R.color.theme_blue)
                .setHideCancel(true))
        }
        val refresh_pay_record = findViewById<SwipeRefreshMoreLayout>(R.id.refresh_pay_record)
        refresh_pay_record.addItemDecorationSize(ResUtil.dp2px(7f))
        refresh_pay_record.setAdapter(mAdapter, false)
        refresh_pay_record.setEmptyView(R.layout.waybill_list_empty_view)
        // Runs on every refresh, including the ones started by onAutoRefresh below.
        refresh_pay_record.setOnLoadListener2 { viewModel?.queryShipList(mOrderId, mDetailId) }
        refresh_pay_record.addOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RspPaymentInfoList
            when (view.id) {
                // A click in any other urge state is ignored; the adapter draws the button grey
                // for state "1".
                R.id.tv_urge -> {
                    // 能够催办
                    if (TextUtils.equals(item.urgeState, "0")) {
                        viewModel.negotiatePriceUrge(ReqNegotiatePriceUrge(item.negotiatePriceId))
                    }
                }
                R.id.tv_reconciliation -> {//对账
                    // The answer arrives in queryOrderCheckStateSuccess.
                    viewModel?.queryOrderCheckState(item.orderId,item.payNodeType,item.payNo)
                }
            } }}

    override fun initData() {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_pay_record).onAutoRefresh()
    }

    @LiveDataMatch
    fun onQueryListSuccess(list: List<RspPaymentInfoList>?) {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_pay_record).onRefreshCompale(1, 1, list)
    }

    @RxBusEvent(
        from = "启航费申请 -装货港费申请- 卸货港费申请 成功"
    )
    fun onWaybillPayApplySuccess(event: EventWaybillPayApplySuccess) {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_pay_record).onAutoRefresh()
    }

    @LiveDataMatch
    fun onNegotiatePriceUrgeSuccess() {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_pay_record).onAutoRefresh()
    }

    @LiveDataMatch
    fun queryOrderCheckStateSuccess(rspQueryOrderCheckState: RspQueryOrderCheckState?){
        // Only a non-null response whose state is exactly 1 opens reconciliation; a null response
        // or any other state shows the toast.
        if(rspQueryOrderCheckState != null && rspQueryOrderCheckState.state != null && rspQueryOrderCheckState.state == 1){
            val  intent = Intent()
            // The target screen is named by its class-name string rather than a class reference,
            // and no extras are passed to it.
            val  cn = ComponentName(this@WaybillPayRecordActivity,"com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationActivity")
            intent.component = cn
            startActivity(intent)
        }else{
            showToast("该节点当前暂不支持对账")
        }
    }
}
