/*
 * Hosts the pending and confirmed bill lists as two tabs over a ViewPager, opening on the tab
 * chosen by the flag extra. All setup happens in initData, which builds the fragments, attaches
 * them with their titles and then selects the tab.
 */
package com.zalravo.shipping.waybill.module.billManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.fragment.BillManagementConfirmedListFragment
import com.zalravo.shipping.waybill.module.billManagement.fragment.BillManagementWaitConfirmedListFragment
import com.zalravo.shipping.waybill.module.exceptionHandle.model.HandleExceptionBillModel

import java.util.ArrayList

/**
 * Description：待确认账单和已确认账单 <br>
 */
open class BillManagementListActivity : BaseActivity<HandleExceptionBillModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context?, flag: Int) {
            if (context == null) return
            val intent = Intent(context, BillManagementListActivity::class.java)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }

    private val flag: Int by lazy {
        // A missing flag defaults to 0, the pending tab.
        intent.getIntExtra("flag", 0)
    }

    /**
     * Titles are matched to fragments by position, so this order must follow the order in which
     * the fragments are added.
     */
    private val mTitles = arrayOf("待确认", "已确认")

    override fun getLayout() = R.layout.bill_manager_list_activity

    override fun initData() {
        val list: MutableList<Fragment>  = ArrayList()
        list.add(BillManagementWaitConfirmedListFragment.instance(this))
        list.add(BillManagementConfirmedListFragment.instance(this))
        findViewById<SlidingTabLayout>(R.id.stl_tab_layout).setViewPager(
            findViewById<ViewPager>(R.id.viewPager),
            mTitles, this, list as ArrayList<Fragment>
        )
        findViewById<SlidingTabLayout>(R.id.stl_tab_layout).setCurrentTab(flag)
    }

    override fun bindView(bundle: Bundle?) {

    }
}
