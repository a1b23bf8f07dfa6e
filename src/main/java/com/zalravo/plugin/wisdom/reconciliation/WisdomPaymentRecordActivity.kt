/*
 * Lists the payment records of one batch and filters them by settlement status. jumpPage opens the
 * screen with a batch number. bindView wires the refresh layout so that each load asks
 * WisdomPaymentRecordModel for the batch's records, using a status code read from the tv_entity
 * label, and then starts the first refresh. Tapping the label opens a filter dialog, and the
 * chosen text is written back to the label before a new refresh, so the label text is the only
 * record of the current filter. Results come back through the two methods tagged "付款申请历史记录".
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconciliationAdapterV5
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomPaymentRecordModel
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryPayRecordList
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryPayRecordList
import com.zalravo.plugin.wisdom.reconciliation.widget.WisdomReconciliationFilterDialog
import com.zalravo.plugin.wisdom.surplus.WisdomSurplusBackDetailActivity

/**
 * 描述: 付款记录
 */
class WisdomPaymentRecordActivity : BaseActivity<BaseViewModel>() {

    companion object {

        const val BATCH_NUMBER = "batchNumber"

        @JvmStatic
        fun jumpPage(context: Context, batchNumber: String?) {
            val intent = Intent(context, WisdomPaymentRecordActivity::class.java)
            intent.putExtra(BATCH_NUMBER, batchNumber)
            context.startActivity(intent)
        }
    }

    private val mAdapter = WisdomReconciliationAdapterV5()

    /**
     * A missing extra becomes an empty string, so the request always gets a non-null batch number.
     */
    private val batchNumber: String by lazy { intent.getStringExtra(BATCH_NUMBER) ?: "" }

    override fun getLayout(): Int = R.layout.wisdom_payment_record_activity

    override fun bindView(savedInstanceState: Bundle?) {

        val mSwipeRefreshLayout =
            findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)

        mSwipeRefreshLayout.addItemDecorationSize(ResUtil.dp2px(1f))
        mSwipeRefreshLayout.setAdapter(mAdapter, false)
        mSwipeRefreshLayout.setOnLoadListener2 {
            // The status code comes from the label text: "结算中…" gives "1", "结算失败" gives "3",
            // "结算成功" gives "2", and any other text gives an empty code. The match is exact after
            // trimming, including the ellipsis character.
            getViewModel(WisdomPaymentRecordModel::class.java).queryList(
                ReqQueryPayRecordList(
                    batchNumber,
                    when (findViewById<TextView>(R.id.tv_entity).text.toString().trim()) {
                        "结算中…" -> "1"
                        "结算失败" -> "3"
                        "结算成功" -> "2"
                        else -> ""
                    }
                )
            )
        }
        mSwipeRefreshLayout.addOnItemListener(onItemListener)

        mSwipeRefreshLayout.onAutoRefresh()

        bindClickEvent(findViewById(R.id.tv_entity))
    }

    override fun initData() {
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        if (v.id == R.id.tv_entity) {
            showContainerEntity()
        }
    }

    private fun showContainerEntity() {
        // These strings must match the ones mapped to codes in bindView character for character,
        // or a pick falls through to the empty code.
        val entityName = arrayListOf("结算中…", "结算失败", "结算成功")
        val wisdomReconciliationFilterDialog =
            WisdomReconciliationFilterDialog(this, entityName, object : WisdomReconciliationFilterDialog.ItemOnClick {
                override fun onSelectedText(selectedStr: String, position: Int) {
                    findViewById<TextView>(R.id.tv_entity).text = selectedStr
                    // Setting the label first matters, because the refresh reads the label text to
                    // build the request.
                    findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
                }
                override fun dismiss() {

                }
            })
        wisdomReconciliationFilterDialog.show(findViewById<TextView>(R.id.tv_entity))
    }

    private val onItemListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
        val rspQueryPayRecordList =
            adapter?.getItem(position) as RspQueryPayRecordList
        // Only records whose progressFlag is "1" open the detail screen. Taps on other rows do
        // nothing.
        if (TextUtils.equals("1", rspQueryPayRecordList.progressFlag)) {
            WisdomSurplusBackDetailActivity.start(this, rspQueryPayRecordList.depositProgress, rspQueryPayRecordList.tradeRemark, "1")
        }
    }

    @LiveDataMatch(tag = "付款申请历史记录")
    fun onListSuccess(data: PageList<RspQueryPayRecordList>?) {
        // A null list leaves the refresh layout in its loading state, and only the error callback
        // reports a failed load.
        data?.let {
            findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onRefreshCompale(
                it
            )
        }
    }

    @LiveDataMatch(tag = "付款申请历史记录")
    fun onListError() {
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
    }
}
