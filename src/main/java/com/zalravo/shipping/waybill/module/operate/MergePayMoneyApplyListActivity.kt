/*
 * Shows a refreshable list of pay-money apply items for one waybill order and ship, and lets the
 * user select items to return their pay node types to the calling screen. A caller opens it with
 * start and a request code. initData triggers the first refresh, and each load runs the view model
 * query with the three launch extras. The page is handled in onQueryPayMoneyApplyList. On commit,
 * the selected items' payNodeType values are sent back as a string array list, which the caller
 * reads with obtain.
 */
package com.zalravo.shipping.waybill.module.operate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.operate.model.EPayMoneyApplyListItem
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import kotlinx.android.synthetic.main.merge_free_apply_selectlist_activity.*

class MergePayMoneyApplyListActivity : BaseActivity<WaybillFreeApplyModel>() {

    // A missing extra falls back to an empty string, so the query never receives null for the
    // order, ship or flag.
    private val mOrderId by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: "" }
    private val mShipId by lazy { intent.getStringExtra(EXTRA_SHIP_ID) ?: "" }
    private val mHugeFlag by lazy { intent.getStringExtra(EXTRA_HUG_FLAG) ?: "" }

    override fun getLayout(): Int {
        return R.layout.merge_free_apply_selectlist_activity
    }

    override fun bindView(saveInstanceState: Bundle?) {
        val mergeFreeApplyListAdapter = MergeFreeApplyListAdapter()
        swipeRefreshMoreLayout.setAdapter(mergeFreeApplyListAdapter, true)
        // A tapped row's item goes to the adapter's setSelect, and the adapter decides how
        // selection changes.
        swipeRefreshMoreLayout.addOnItemListener { _, _, position ->
            mergeFreeApplyListAdapter.setSelect(mergeFreeApplyListAdapter.getItem(position))
        }
        // Every refresh reruns the same query with the extras fixed at launch.
        swipeRefreshMoreLayout.setOnLoadListener2 {
            mergeFreeApplyListAdapter.getSelect()
            getViewModel(WaybillFreeApplyModel::class.java).queryPayMoneyApplyList(mOrderId, mShipId, mHugeFlag)
        }

        findViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            val select = mergeFreeApplyListAdapter.getSelect()
            // A null or empty selection means nothing was chosen. The screen stays open and no result is
            // set.
            if (select.isNullOrEmpty()) {
                showToast("请选择")
                return@setOnClickListener
            }
            val payTypeList = ArrayList<String>()
            // The pay types keep the order getSelect returns, and duplicates are kept. For
            // example, two selected items with types A and B give the list [A, B].
            select.forEach { payTypeList.add(it.payNodeType) }
            val intent = Intent()
            intent.putStringArrayListExtra(EXTRA_PAYTYPE_DATA, payTypeList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        // Starts the first load as soon as the screen's data setup runs.
        swipeRefreshMoreLayout.onAutoRefresh()
    }

    @LiveDataMatch
    fun onQueryPayMoneyApplyList(list: PageList<EPayMoneyApplyListItem>) {
        // Hands the loaded page to the list layout.
        swipeRefreshMoreLayout.onRefreshCompale(list)
    }

    companion object {

        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_SHIP_ID = "extra_ship_id"
        private const val EXTRA_HUG_FLAG = "extra_hug_flag"

        @JvmStatic
        fun start(activity: Activity, orderId: String, shipId: String, hugeFlag: String, requestCode: Int) {

            val intent = Intent(activity, MergePayMoneyApplyListActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_SHIP_ID, shipId)
            intent.putExtra(EXTRA_HUG_FLAG, hugeFlag)
            // The result reaches the caller's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode)
        }

        private const val EXTRA_PAYTYPE_DATA = "extra_payNodeType_data"

        /** Reads the selected pay node types from the result intent. */
        @JvmStatic
        fun obtain(intent: Intent?): List<String>? {
            // If the screen closes through btn_close or back, no result intent is set, so null is
            // returned instead of an empty list.
            if (intent == null) {
                return null
            }
            return intent.getStringArrayListExtra(EXTRA_PAYTYPE_DATA)
        }
    }


}
