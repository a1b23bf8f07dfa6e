/*
 * Shows the detail of one settlement statement. jumpPage packs four strings into the intent, the
 * lazy fields read them back, and initData sends them in one request through
 * WisdomReconciliationModelV1. When the response arrives, queryAlreadyPayRecordListSuccess styles
 * and fills the summary header and hands the trade records to the adapter. bindView sets up the
 * list before any data arrives, and a null response leaves the screen unchanged.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.itemdecoration.CommItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconcileSettleAdapter
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationModelV1
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryAlreadyPayRecordList
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryAlreadyPayRecordList
import com.zalravo.plugin.wisdom.widget.setGradientShape

/**
 * 结算单明细
 */
class WisdomReconcileSettleDetailActivity : BaseActivity<BaseViewModel>() {

    /**
     * Created with the activity and attached in bindView; each response replaces its whole
     * contents.
     */
    private val mAdapter = WisdomReconcileSettleAdapter()

    override fun getLayout(): Int {
        return R.layout.wisdom_reconcile_settle_detail_activity
    }

    /**
     * Lazy, so the intent is read only on first use in initData, after the activity has received
     * it. A missing extra gives null, and that null is sent in the request.
     */
    private val batchNumber: String? by lazy { intent.getStringExtra(BATCH_NUMBER) }
    private val state: String? by lazy { intent.getStringExtra(STATE) }
    private val packSuccessTime: String? by lazy { intent.getStringExtra(PACK_SUCCESS_TIME) }
    private val statementId: String? by lazy { intent.getStringExtra(STATEMENT_ID) }

    override fun bindView(bundle: Bundle?) {
        // Vertical list with a 3dp white divider between rows.
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@WisdomReconcileSettleDetailActivity)
            addItemDecoration(
                CommItemDecoration.createVertical(
                    context,
                    ResUtil.getResColor(R.color.white),
                    ResUtil.dp2px(3f)
                )
            )
            adapter = mAdapter
        }
    }

    override fun initData() {
        // The four intent values are passed positionally, so their order here must match the
        // ReqQueryAlreadyPayRecordList constructor.
        getViewModel(WisdomReconciliationModelV1::class.java).queryAlreadyPayRecordList(
            ReqQueryAlreadyPayRecordList(
                batchNumber,
                state,
                packSuccessTime,
                statementId
            )
        )
    }

    @LiveDataMatch
    fun queryAlreadyPayRecordListSuccess(data: RspQueryAlreadyPayRecordList?) {
        // A null response skips every update below.
        data?.apply {
            // Header background is a gradient from bottom-left to top-right, with the stroke in
            // the same color as the gradient start.
            findViewById<LinearLayout>(R.id.layoutBatches).apply {
                setGradientShape(
                    ResUtil.getResColor(R.color.color_F0F5FF),
                    ResUtil.getResColor(R.color.color_FBFDFF),
                    GradientDrawable.Orientation.BL_TR,
                    strokeColor = ResUtil.getResColor(R.color.color_F0F5FF)
                )
            }
            findViewById<TextView>(R.id.tvBatches1).text = "对账单总金额：" + this.money
            // Inside data?.apply, this is the response, so the time shown comes from the server
            // and not from the PACK_SUCCESS_TIME extra.
            findViewById<TextView>(R.id.tvBatches2).text = "结算完成时间：" + this.packSuccessTime

            // Replaces the list with tradeRecordList rather than appending to it.
            mAdapter.setNewData(tradeRecordList)
        }
    }

    companion object {
        /**
         * The same keys are used when writing in jumpPage and when reading in the lazy fields, so
         * renaming one changes both sides.
         */
        private const val BATCH_NUMBER = "batchNumber"
        private const val STATE = "state"
        private const val PACK_SUCCESS_TIME = "packSuccessTime"
        private const val STATEMENT_ID = "statementId"

        @JvmStatic
        fun jumpPage(
            context: Context?,
            batchNumber: String, // 批次号
            state: String, // 结算状态
            packSuccessTime: String, // 结算时间
            statementId: String // 结算单编码
        ) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, WisdomReconcileSettleDetailActivity::class.java)
            intent.putExtra(BATCH_NUMBER, batchNumber)
            intent.putExtra(STATE, state)
            intent.putExtra(PACK_SUCCESS_TIME, packSuccessTime)
            intent.putExtra(STATEMENT_ID, statementId)
            context?.startActivity(intent)
        }
    }
}
