/*
 * Shows the detail records of one settlement batch. jumpPage puts the batch number into the intent
 * under SETTLE_BATCH_NUMBER. initData reads it through the lazy property and sends it to the view
 * model in a ReqQuerySettleRecordDetailList. The paged result comes back through
 * onWisdomSettlementApplyDetail, which puts it into the adapter that bindView attached to the
 * RecyclerView.
 */
package com.zalravo.plugin.wisdom.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.settlement.adapter.WisdomSettlementApplyDetailAdapter
import com.zalravo.plugin.wisdom.settlement.model.WisdomSettlementApplyModel
import com.zalravo.plugin.wisdom.settlement.req.ReqQuerySettleRecordDetailList
import com.zalravo.plugin.wisdom.settlement.req.RspQuerySettleRecordDetailList

class WisdomSettlementApplyDetailActivity : BaseActivity<WisdomSettlementApplyModel>(){

    companion object {
        /**
         * The same key is used both to write the extra in jumpPage and to read it in
         * settleBatchNumber.
         */
        const val SETTLE_BATCH_NUMBER = "settleBatchNumber"

        @JvmStatic
        fun jumpPage(context: Context?, settleBatchNumber: String?) {
            if (context == null) return
            val intent = Intent(context, WisdomSettlementApplyDetailActivity::class.java)
            intent.putExtra(SETTLE_BATCH_NUMBER, settleBatchNumber)
            context?.startActivity(intent)
        }
    }

    private val mAdapter = WisdomSettlementApplyDetailAdapter()

    /**
     * Read once, on first use in initData. A missing extra becomes "", and the query is then sent
     * with an empty batch number.
     */
    private val settleBatchNumber: String by lazy {
        intent.getStringExtra(SETTLE_BATCH_NUMBER)?:""
    }

    override fun getLayout(): Int {
        return R.layout.wisdom_settlement_apply_detail_activity
    }

    override fun bindView(bundle: Bundle?) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
            // Puts a SpaceItemDecoration of 10 between the detail rows.
            addItemDecoration(SpaceItemDecoration(10))
            layoutManager = LinearLayoutManager(this@WisdomSettlementApplyDetailActivity)
        }
    }

    override fun initData() {
        // If getViewModel() returns null, no query is made and the list stays empty.
        getViewModel()?.queryWisdomSettlementApplyDetail(ReqQuerySettleRecordDetailList(settleBatchNumber))
    }

    @LiveDataMatch
    fun onWisdomSettlementApplyDetail(data: PageList<RspQuerySettleRecordDetailList>?){
        // Replaces the whole list with rootArray rather than adding to it, so only the page just
        // returned is shown. A null page passes null to the adapter.
        mAdapter.setNewData(data?.rootArray)
    }
}
