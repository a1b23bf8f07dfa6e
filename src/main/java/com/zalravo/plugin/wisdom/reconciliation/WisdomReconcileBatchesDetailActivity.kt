/*
 * Shows one reconciliation pack as a header with batch number, total amount, time and merged
 * statement count, above a list of its statements. jumpPage passes the pack id. initData asks
 * WisdomReconciliationModelV1 for the pack detail, and the reply arrives through
 * queryStatementPackDetailNewSuccess, which styles and fills the header and hands the statement
 * list to the adapter. A copy button on each row puts that row's orderId on the clipboard.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.itemdecoration.CommItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconcileBatchesAdapter
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationModelV1
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryStatementPackDetailNew
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementPackDetailNew
import com.zalravo.plugin.wisdom.widget.setGradientShape

class WisdomReconcileBatchesDetailActivity : BaseActivity<BaseViewModel>() {

    companion object {
        private const val PACK_ID = "packId"

        @JvmStatic
        fun jumpPage(context: Context?, packId: String) {
            // A null context returns without starting anything.
            if (context == null) return
            val intent = Intent(context, WisdomReconcileBatchesDetailActivity::class.java)
            intent.putExtra(PACK_ID, packId)
            context?.startActivity(intent)
        }
    }

    private val mAdapter = WisdomReconcileBatchesAdapter()
    /**
     * Kept nullable, so a missing extra is passed to the request as null.
     */
    private val packId: String? by lazy { intent.getStringExtra(PACK_ID) }

    override fun getLayout(): Int = R.layout.wisdom_reconcile_batches_detail_activity

    override fun bindView(savedInstanceState: Bundle?) {
        mAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        // Child clicks are filtered by view id, so only the tvCopy button copies. The row is
        // looked up by position in the adapter's current data, then the label "运单号" and the row's
        // orderId go to the clipboard.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvCopy) {
                val item =
                    mAdapter.data[position]
                item?.let {
                    UtilTool.setCopyText(this, "运单号", it.orderId)
                    showToast("复制成功")
                }
            }
        }

        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(
            CommItemDecoration.createVertical(
                mRecyclerView.context,
                ResUtil.getResColor(R.color.white), ResUtil.dp2px(3f)
            )
        )
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        val reconciliationModelV1 = getViewModel(WisdomReconciliationModelV1::class.java)
        reconciliationModelV1.queryStatementPackDetailNew(ReqQueryStatementPackDetailNew(packId))
    }

    @LiveDataMatch
    fun queryStatementPackDetailNewSuccess(data: RspQueryStatementPackDetailNew?) {
        // A null result leaves the header and the list as they were.
        data?.let {
            findViewById<LinearLayout>(R.id.layoutBatches).setGradientShape(
                ResUtil.getResColor(R.color.color_F0F5FF),
                ResUtil.getResColor(R.color.color_FBFDFF),
                GradientDrawable.Orientation.BL_TR,
                strokeColor = ResUtil.getResColor(R.color.color_F0F5FF)
            )

            // Each missing field shows an empty value after its label rather than the text "null".
            findViewById<TextView>(R.id.tvBatches1).text = "对账批次：${it.batchNumber ?: ""}"

            findViewById<TextView>(R.id.tvBatches2).text = "对账总金额：￥${it.money ?: ""}"

            findViewById<TextView>(R.id.tvBatches3).text = "对账时间：${it.statementTime ?: ""}"

            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("合并对账单：")

            // Only the count is coloured. The span runs from 0 to the count's length and is
            // appended after the plain "合并对账单：" prefix, so a count of "3" shows in color_ff602e
            // while the prefix keeps the default colour. An empty count gives a zero-length span
            // and just the prefix.
            val spannableString = SpannableString(it.totalCount ?: "")
            val foregroundColorSpan =
                ForegroundColorSpan(ResUtil.getResColor(R.color.color_ff602e))
            spannableString.setSpan(
                foregroundColorSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(spannableString)

            findViewById<TextView>(R.id.tvBatches4).text = spannableStringBuilder

            // Replaces any rows shown before with the new statement list.
            mAdapter.setNewData(it.accountStatementList)

        }
    }


}
