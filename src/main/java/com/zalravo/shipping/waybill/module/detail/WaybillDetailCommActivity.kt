/*
 * Hosts the waybill detail screen for one order. The static start helpers put an order id, and
 * optionally a flag, into the launch Intent, and lazy properties read them back when first used.
 * bindView attaches a sliding tab bar to a pager that holds a single web fragment built from those
 * two values. Tapping the back image finishes the activity. An EventWaybillDetailViewOrderNodes
 * bus event opens WaybillDetailStatusActivity for the same order id.
 */
package com.zalravo.shipping.waybill.module.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.flyco.tablayout.SlidingTabLayout
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillDetailViewOrderNodes

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class WaybillDetailCommActivity : BaseActivity<BaseViewModel>() {

    companion object {

        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_HUGE_FLAG = "extra_huge_flag"

        @JvmStatic
        fun start(context: Context?, orderId: String,hugeFlag:String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillDetailCommActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application, because that context has no task to
            // add it to.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            // hugeFlag may be null; the lazy reader below turns a missing or null extra into an
            // empty string.
            intent.putExtra(EXTRA_HUGE_FLAG, hugeFlag)
            context.startActivity(intent)
        }

        /**
         * Works like the overload above but stores no flag extra, so mHugeFlag reads as an empty
         * string.
         */
        @JvmStatic
        fun start(context: Context?, orderId: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillDetailCommActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    /**
     * The intent is read only on first access, after the activity exists; a missing id becomes an
     * empty string rather than null.
     */
    private val mOrderId: String by lazy {
        intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
    }

    private val mHugeFlag: String by lazy {
        intent.getStringExtra(EXTRA_HUGE_FLAG) ?: ""
    }

    private val mTitles = arrayOf(
            "运单详情"
    )

    /**
     * Created once, on first access in bindView, with one fragment to match the single entry in
     * mTitles.
     */
    private val mFragment: ArrayList<Fragment> by lazy {
        val list: ArrayList<Fragment> = ArrayList()
        list.add(WaybillDetailCommWebFragment.instance(this, mOrderId,mHugeFlag))
        list
    }

    override fun getLayout(): Int {
        return R.layout.waybill_detail_comm_activity
    }

    override fun initData() {
    }

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(findViewById<ImageView>(R.id.iv_back))

        val tabLayout: SlidingTabLayout = findViewById(R.id.tab_layout)
        tabLayout.setViewPager(findViewById(R.id.viewPager), mTitles, this, mFragment)
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        if (v.id == R.id.iv_back) {
            finish()
        }
    }

    /**
     * 查看运单状态节点
     */

    @RxBusEvent(from = "运单详情H5 查看运单状态")
    fun onWaybillDetailViewOrderNodes(event: EventWaybillDetailViewOrderNodes) {
        // Uses the order id captured at launch; no field of the event is read.
        WaybillDetailStatusActivity.start(this, mOrderId)
    }


}
