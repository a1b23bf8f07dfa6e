/*
 * Shows one order's status inside a single-tab pager. start passes the order id, and the activity
 * builds one WaybillDetailCommStatusFragment for that id. bindView binds that fragment with its
 * one title to a SlidingTabLayout over a ViewPager. The back icon finishes the activity, and
 * initData does nothing.
 */
package com.zalravo.shipping.waybill.module.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R

open class WaybillDetailStatusActivity : BaseActivity<BaseViewModel>() {

    override fun getLayout(): Int = R.layout.waybill_detail_comm_activity


    companion object {

        private const val EXTRA_ORDER_ID = "extra_order_id"



        /**
         * 打开运单状态
         */
        fun start(context: Context?, orderId: String) {
            if (context == null) return
            val intent = Intent(context, WaybillDetailStatusActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(intent)
        }

    }

    /**
     * A missing extra becomes "", and that value is passed on to the fragment.
     */
    private val mOrderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) ?: "" }
    
    /**
     * Titles and fragments are matched by index, so both lists must keep the same length; each
     * holds one entry here.
     */
    private val mTitles = arrayOf("运单状态")
    /**
     * Lazy, so the intent is read only when bindView first uses the list.
     */
    private val mFragment by lazy { arrayListOf<Fragment>().apply {
        add(WaybillDetailCommStatusFragment.instance(this@WaybillDetailStatusActivity, mOrderId))
    } }

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(findViewById<ImageView>(R.id.iv_back))
        // The tab layout builds the pager's pages from mFragment, labels them with mTitles and
        // uses this activity to host the fragments.
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById<ViewPager>(R.id.viewPager), mTitles, this, mFragment)
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            // Only the back icon's id is handled, and finishing returns to the previous screen.
            R.id.iv_back -> finish()
        }
    }

    override fun initData() {

    }


}
