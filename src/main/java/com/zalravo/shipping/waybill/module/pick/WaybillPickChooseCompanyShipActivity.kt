/*
 * Screen for picking one ship from a paged, searchable three-column grid and returning it to the
 * caller as JSON. start opens it for a result with the order id, and pages arrive through
 * onQueryListSuccess. Tapping a ship rejects it when its businessStatus is "2". Otherwise it asks
 * the view model for an expired-certificate check, and only that check's callback marks the ship
 * selected and enables the confirm button. obtain decodes the chosen ship from the result intent.
 */
package com.zalravo.shipping.waybill.module.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.utils.UtilSoftKeyboard
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EShipping
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryExpiredCertificateForCarrierDelist
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickChooseShipModel
import com.zalravo.shipping.waybill.module.pick.widget.ElectSignContractDialog

open class WaybillPickChooseCompanyShipActivity :
    BaseActivity<WaybillPickChooseShipModel>() {

    companion object {

        /**
         * Key under which the confirm button stores the chosen ship as JSON and obtain reads it
         * back.
         */
        private const val EXTRA_CHOOSE_DATA = "extra_choose_data"
        fun start(activity: Activity, requestCode: Int,orderId:String?) {
            val intent =
                Intent(activity, WaybillPickChooseCompanyShipActivity::class.java)
            intent.putExtra("orderId", orderId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns null when the intent or the extra is missing; otherwise parses the JSON into
         * EShipping.
         */
        fun obtain(intent: Intent?): EShipping? {
            if (intent == null) return null
            val data = intent.getStringExtra(EXTRA_CHOOSE_DATA)
            return if (data == null) null else JsonUtil.toJsonObject(data, EShipping::class.java)
        }

    }

    private val mMyAdapter = MyAdapter()
    private var dialog: ElectSignContractDialog? = null
    override fun getLayout(): Int {
        return R.layout.waybill_pick_choose_company_ship_activity
    }

    /**
     * Confirmed selection, set only in the certificate-check callback; the confirm button and the
     * adapter's highlight both read it.
     */
    var mEShipping: EShipping? = null

    override fun bindView(savedInstanceState: Bundle?) {
        val orderId = intent.getStringExtra("orderId")
        val refresh_waybill_choose_ship =
            findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship)
        refresh_waybill_choose_ship.setAdapter(mMyAdapter, true)
        // Each page request reads the search box at that moment, so paging after editing the text
        // uses the new text even without pressing search.
        refresh_waybill_choose_ship.setOnLoadListener2 { page ->
            viewModel?.queryShipList(
                page,
                findViewById<EditTextCloseView>(R.id.et_search).text.toString()
            )
        }
        refresh_waybill_choose_ship.setLayoutManager(GridLayoutManager(this, 3))
        refresh_waybill_choose_ship.addOnItemListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // tItem keeps the last tapped ship; the certificate check's callback uses the ship
                // captured for this tap.
                val item = mMyAdapter.getItem(position)
                tItem = item
                //业务状态 2:不可指派
                if (TextUtils.equals("2", tItem?.businessStatus)) {
                    showDialogToast("该船舶证明材料已过期无法进行指派，请重新选择。")
                    return
                }
                viewModel.queryExpiredCertificateForCarrierDelist(
                    req = ReqQueryExpiredCertificateForCarrierDelist(
                        operateType = "5",
                        shipId = tItem?.shippingId,
                        orderId = orderId
                    ),
                    context = this@WaybillPickChooseCompanyShipActivity
                ) {
                    // runOnUiThread lets the callback touch views on whatever thread it is invoked
                    // from; notifyDataSetChanged redraws every cell so the old highlight clears.
                    runOnUiThread {
                        findViewById<TextView>(R.id.btn_ok).isEnabled = true
                        mEShipping = item
                        mMyAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            UtilSoftKeyboard.hide(it)
            // Search hides the keyboard and refreshes the list the same way initData does.
            findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship).onAutoRefresh()
        }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // A ship that was tapped but has not passed the certificate callback does not count as
            // selected here.
            if (mEShipping == null) {
                showToast("请选择船舶")
            } else {
                val intent = Intent()
                intent.putExtra(EXTRA_CHOOSE_DATA, JsonUtil.toJson(mEShipping))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    var tAdapter: BaseQuickAdapter<*, *>? = null

    var tItem:EShipping? = null

    override fun initData() {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship).onAutoRefresh()
    }

    @LiveDataMatch
    fun onQueryListSuccess(pagelist: PageList<EShipping>?) {
        // pagelist may be null; it goes straight to the refresh layout.
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship).onRefreshCompale(
            pagelist
        )
    }

    inner class MyAdapter: BaseQuickAdapter<EShipping, BaseViewHolder>(R.layout.waybill_pick_choose_company_ship_item) {

        /**
         * Colors resolved once per adapter: blue for the selected ship, grey for all others.
         */
        val bule: Int = ResUtil.getResColor(R.color.text_blue)

        val color99: Int = ResUtil.getResColor(R.color.text_99)

        override fun convert(helper: BaseViewHolder, item: EShipping) {
            helper.setText(R.id.tv_ship_name, item.shippingNm)
            val textView = helper.getView<TextView>(R.id.tv_ship_name)
            // Matching is by shippingId rather than by object, so a reloaded page still highlights
            // the chosen ship; TextUtils.equals treats two nulls as equal, so with no selection an
            // item without a shippingId shows as selected.
            if (TextUtils.equals(item.shippingId, mEShipping?.shippingId)) {
                textView.isSelected = true
                helper.setTextColor(R.id.tv_ship_name, bule)
            } else {
                textView.isSelected = false
                helper.setTextColor(R.id.tv_ship_name, color99)
            }
        }
    }

}
