/*
 * Shows waybill lists in a tabbed pager whose tabs depend on the logged-in user's type. Company
 * users (userType "16" or "5") get four tabs with an extra 待指派 tab, and other users get three.
 * initData builds the titles and child list fragments in matching order, links the
 * SlidingTabLayout to the ViewPager, and picks the first tab from an optional
 * EventWaybillChangeList. Bus handlers later switch tabs or update badge counts, and reselecting a
 * tab posts a refresh. Every list type is turned into a tab index through the `company` flag that
 * initData sets.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.CommServer
import com.zalravo.comm.event.EventWaybillChangeList
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybillQueryType
import com.zalravo.shipping.waybill.event.EventWaybillListCount
import com.zalravo.shipping.waybill.event.EventWaybillRefreshList
import com.zalravo.shipping.waybill.module.list.adapter.WabillFragmentPagerAdapter
import com.zalravo.shipping.waybill.module.list.model.WaybillListModel

import java.util.ArrayList

class WaybillListProcessFragment : AbstractLifecycleFragment<WaybillListModel>() {

    companion object {

        private const val EXTRA_EVENT_WAYBILL_CHANGE_LIST = "extra_event_waybill_change_list"

        @JvmStatic
        fun instance(context: Context, event: EventWaybillChangeList?): WaybillListProcessFragment = Fragment.instantiate(
            context,
            WaybillListProcessFragment::class.java.name,
            Bundle().also {
                if (event != null) {
                    it.putString(EXTRA_EVENT_WAYBILL_CHANGE_LIST, JsonUtil.toJson(event))
                }
            }
        ) as WaybillListProcessFragment

    }

    private lateinit var mTitles: Array<String>
    /**
     * Parsed from the JSON argument on first read. It is null when no event was passed.
     */
    private val eventWaybillChangeList: EventWaybillChangeList? by lazy {
        arguments?.getString(EXTRA_EVENT_WAYBILL_CHANGE_LIST)?.let {
            JsonUtil.toJsonObject(it, EventWaybillChangeList::class.java)
        }
    }

    /**
     * Stays false until initData sets it, and it decides the tab count and every position mapping
     * below.
     */
    private var company: Boolean = false

    override fun getLayout(): Int {
        return R.layout.waybill_list_process_fragment
    }

    private val mFragment: ArrayList<Fragment> = ArrayList()

    override fun initData(view: View?) {

        // A null view returns before mTitles is assigned.
        view ?: return

        // userType is compared as a string. Any value other than "16" or "5", including null,
        // counts as a non-company user.
        company = TextUtils.equals("16", CommServer.getUserServer().login.userType) || TextUtils.equals("5", CommServer.getUserServer().login.userType)

        if (company) {
            mTitles = arrayOf<String>(
                EWaybillQueryType.推送.name,
                EWaybillQueryType.待指派.name,
                EWaybillQueryType.待装货.name,
                EWaybillQueryType.待卸货.name
            )
            view.findViewById<SlidingTabLayout>(R.id.tab_order_list_process).setTabSpaceEqual(false)
        } else {
            mTitles = arrayOf<String>(EWaybillQueryType.推送.name, EWaybillQueryType.待装货.name, EWaybillQueryType.待卸货.name)
            view.findViewById<SlidingTabLayout>(R.id.tab_order_list_process).setTabSpaceEqual(true)
        }

        // The order of adds must match mTitles, because the adapter pairs fragment i with title i.
        // For a company user this gives [推送, 待指派, 待装货, 待卸货].
        mFragment.add(WaybillListCommFragment.instance(requireContext(), EWaybillQueryType.推送.orderType))
        if (company) {
            mFragment.add(WaybillListCommFragment.instance(requireContext(), EWaybillQueryType.待指派.orderType))
        }
        mFragment.add(WaybillListCommFragment.instance(requireContext(), EWaybillQueryType.待装货.orderType))
        mFragment.add(WaybillListCommFragment.instance(requireContext(), EWaybillQueryType.待卸货.orderType))


        // The pager gets its adapter before setViewPager links the tab layout to it with the same
        // titles.
        view.findViewById<ViewPager>(R.id.pager_order_list_process).adapter = WabillFragmentPagerAdapter(childFragmentManager, mFragment, mTitles)
        view.findViewById<SlidingTabLayout>(R.id.tab_order_list_process).setViewPager(
            view.findViewById(R.id.pager_order_list_process),
            mTitles
        )
        view.findViewById<SlidingTabLayout>(R.id.tab_order_list_process).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            // Posts a refresh for the reselected tab's list type. For a company user, every tab
            // after 0 shifts one place. For example, position 2 is 待卸货 for other users but 待装货 for
            // company users. Position 3 exists only for company users.
            override fun onTabReselect(position: Int) {
                when (position) {
                    0 -> RxBusEventManager.postEvent(EventWaybillRefreshList(EWaybillQueryType.推送.orderType))
                    1 -> {
                        if (!company) {
                            RxBusEventManager.postEvent(EventWaybillRefreshList(EWaybillQueryType.待装货.orderType))
                        } else {
                            RxBusEventManager.postEvent(EventWaybillRefreshList(EWaybillQueryType.待指派.orderType))
                        }
                    }
                    2 -> {
                        if (!company) {
                            RxBusEventManager.postEvent(EventWaybillRefreshList(EWaybillQueryType.待卸货.orderType))
                        } else {
                            RxBusEventManager.postEvent(EventWaybillRefreshList(EWaybillQueryType.待装货.orderType))
                        }
                    }
                    3 -> {
                        RxBusEventManager.postEvent(EventWaybillRefreshList(EWaybillQueryType.待卸货.orderType))
                    }
                }
            }

        })


        // Event type 1 maps to the 推送 tab, type 2 to the 待装货 tab (index 1, or 2 for company
        // users), and type 3 to the 待卸货 tab (index 2, or 3). A missing event or any other type
        // selects tab 0.
        when (eventWaybillChangeList?.type) {
            1 -> mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 0
            2 -> if (!company) {
                mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 1
            } else {
                mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 2
            }
            3 -> if (!company) {
                mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 2
            } else {
                mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 3
            }
            else -> mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 0
        }
    }

    override fun onResume() {
        super.onResume()
        activateLifecycleEvent()
    }

    @RxBusEvent(from = "运单 列表 角标")
    fun onEventWaybillListCount(event: EventWaybillListCount) {

        // Counts arrive as strings, and a missing or unparsable value becomes 0, which hides the
        // badge. The company-only tab at index 1 gets no count here.
        showMsg(0, event.data?.delistingNum?.toIntOrNull() ?: 0)
        if (!company) {
            showMsg(1, event.data?.loadingNum?.toIntOrNull() ?: 0)
            showMsg(2, event.data?.unloadingNum?.toIntOrNull() ?: 0)
        } else {
            showMsg(2, event.data?.loadingNum?.toIntOrNull() ?: 0)
            showMsg(3, event.data?.unloadingNum?.toIntOrNull() ?: 0)
        }

    }

    @RxBusEvent(from = "运单 切换列表")
    fun onWaybillChangeList(event: EventWaybillChangeList) {
        // The tab switch waits 800 ms and runs on the Handler of the calling thread's looper.
        // Unlike initData, an unknown type leaves the current tab unchanged.
        Handler().postDelayed({
            when (event.type) {
                1 -> mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 0
                2 -> if (!company) {
                    mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 1
                } else {
                    mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 2
                }
                3 -> if (!company) {
                    mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 2
                } else {
                    mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.currentTab = 3
                }
            }
        }, 800)
    }

    /**
     * A positive count shows the badge and sets its margins, and zero or less hides it. Company
     * users get an offset of 6f on every tab. Other users get 26f on tab 0 and 18f on tabs 1 to 3.
     * For example, a count of 5 on tab 0 for a non-company user shows "5" with margins of 26f and
     * 2f.
     */
    private fun showMsg(index: Int, count: Int) {
        if (count > 0) {
            mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.showMsg(index, count)
            val offset = when (index) {
                0 -> if (company) 6f else 26f
                1, 2, 3 -> if (company) 6f else 18f
                else -> 26f
            }
            mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.setMsgMargin(index, offset, 2f)
        } else {
            mRoot?.findViewById<SlidingTabLayout>(R.id.tab_order_list_process)?.hideMsg(index)
        }
    }
}
