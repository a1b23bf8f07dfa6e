/*
 * Hosts the waybill list screen, with a toolbar of three tabs over a container that shows one
 * child list fragment at a time. Selecting a tab drives switchTab, which creates each child on
 * first use and afterwards only hides and shows them. Reselecting a tab posts a refresh event on
 * RxBus instead. An EventWaybillChangeList picks the tab by its type, whether it is passed in as
 * JSON arguments or received later over RxBus. A content observer is registered in initData and
 * removed in onDestroy. It recounts pending tasks and posts the counts, and this fragment's own
 * subscriber writes them into the toolbar badges.
 */
package com.zalravo.shipping.waybill

import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.event.EventWaybillChangeList
import com.zalravo.comm.req.RspPendingTask
import com.zalravo.comm.socket.ContentObserverListener
import com.zalravo.comm.socket.UriMatcherType
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.waybill.bean.EWaybillQueryType
import com.zalravo.shipping.waybill.event.EventWaybillListCount
import com.zalravo.shipping.waybill.event.EventWaybillRefreshList
import com.zalravo.shipping.waybill.module.list.model.WaybillListModel
import com.zalravo.shipping.waybill.module.list.ui.WaybillListAllFragment
import com.zalravo.shipping.waybill.module.list.ui.WaybillListProcessFragment
import com.zalravo.shipping.waybill.module.list.ui.WaybillListSettlementFragment
import com.zalravo.shipping.waybill.module.list.widget.WaybillListMainToolBar
import com.zalravo.shipping.waybill.req.RspWaybillListCount
import kotlinx.android.synthetic.main.waybill_list_main_fragment.view.*

class WaybillListMainFragment : AbstractLifecycleFragment<WaybillListModel>() {
    companion object {

        /**
         * Argument key under which instance stores the event as JSON, read back lazily by
         * eventWaybillChangeList.
         */
        private const val EXTRA_EVENT_WAYBILL_CHANGE_LIST = "extra_event_waybill_change_list"
        /**
         * These tags let switchTab find child fragments that the fragment manager restored after
         * recreation.
         */
        private const val TAG_PROCESS = "waybill_list_tab_process"
        private const val TAG_SETTLEMENT = "waybill_list_tab_settlement"
        private const val TAG_ALL = "waybill_list_tab_all"

        @JvmStatic
        fun instance(context: Context, event: EventWaybillChangeList?): WaybillListMainFragment {
            return Fragment.instantiate(context, WaybillListMainFragment::class.java.name, Bundle().apply {
                event?.let { putString(EXTRA_EVENT_WAYBILL_CHANGE_LIST, JsonUtil.toJson(it)) }
            }) as WaybillListMainFragment
        }
    }

    private val eventWaybillChangeList: EventWaybillChangeList? by lazy {
        arguments?.getString(EXTRA_EVENT_WAYBILL_CHANGE_LIST)?.let {
            JsonUtil.toJsonObject(it, EventWaybillChangeList::class.java)
        }
    }

    // Each field holds one tab's child once it is created or found by tag, and stays null until
    // that tab is first selected.
    private var processFragment: Fragment? = null
    private var allFragment: Fragment? = null
    private var settlementFragment: Fragment? = null

    override fun getLayout(): Int = R.layout.waybill_list_main_fragment

    override fun initData(view: View?) {
        // Without a view, nothing is wired and the observer is not registered.
        view ?: return
        // 设置沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(activity, 0, view.toolbar_order_list_main)
        StatusBarUtil.setLightMode(activity)

        // 点击切换
        view.toolbar_order_list_main.onSelect = {
            when (it) {
                0 -> {
                    // 待办
                    switchTab(0)
                }
                1 -> {
                    // 待结算
                    switchTab(1)
                }
                2 -> {
                    // 全部
                    switchTab(2)
                }
            }
        }

        // 反选刷新数据
        view.toolbar_order_list_main.onReSelect = {
            // 刷新数据
            when (it) {
                // Only tabs 1 and 2 refresh on reselect, so reselecting tab 0 posts nothing from
                // here. The event carries the orderType of the matching EWaybillQueryType entry.
                1 -> {
                    // 待结算
                    RxBusEventManager.postEvent(
                            EventWaybillRefreshList(EWaybillQueryType.待结算.orderType)
                    )
                }
                2 -> {
                    // 全部
                    RxBusEventManager.postEvent(
                            EventWaybillRefreshList(EWaybillQueryType.全部.orderType)
                    )
                }
            }
        }

        // Maps the event type to the starting tab: 4 goes to tab 1, 5 goes to tab 2, and 0 to 3,
        // any other value or no event go to tab 0. For example, type 4 opens the second tab.
        when (eventWaybillChangeList?.type) {
            0 -> {
                view.toolbar_order_list_main.setSelect(0)
            }
            1 -> {
                view.toolbar_order_list_main.setSelect(0)
            }
            2 -> {
                view.toolbar_order_list_main.setSelect(0)
            }
            3 -> {
                view.toolbar_order_list_main.setSelect(0)
            }
            4 -> {
                // 待结算
                view.toolbar_order_list_main.setSelect(1)
            }
            5 -> {
                view.toolbar_order_list_main.setSelect(2)
            }
            else -> {
                view.toolbar_order_list_main.setSelect(0)
            }
        }

        observable.let {
            UriMatcherType.HandleCountAdd.registerContentObserverByQuery(context, observable)
        }
    }

    // The observer is removed in onDestroy rather than onDestroyView, so a count change can arrive
    // without a view. The badge handler reads view through a null-safe call.
    override fun onDestroy() {
        super.onDestroy()
        observable.let {
            UriMatcherType.HandleCountAdd.unregisterContentObserver(context, observable)
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(activity)
    }

    private fun switchTab(tabIndex: Int) {
        val context = context ?: return
        val fragmentManager = childFragmentManager
        // Tabs restored by the system after recreation are picked up again by tag.
        processFragment = processFragment ?: fragmentManager.findFragmentByTag(TAG_PROCESS)
        settlementFragment = settlementFragment ?: fragmentManager.findFragmentByTag(TAG_SETTLEMENT)
        allFragment = allFragment ?: fragmentManager.findFragmentByTag(TAG_ALL)
        val transaction = fragmentManager.beginTransaction()

        // Every existing tab is hidden first, so after the commit only the selected one is
        // visible.
        hideFragments(transaction)
        when (tabIndex) {
            0 -> {
                // A new child is added with its tag and hidden, then shown below in the same
                // transaction, so it ends up visible. Later switches only run show.
                if (processFragment == null) {
                    // Only this tab receives eventWaybillChangeList.
                    processFragment = WaybillListProcessFragment.instance(context, eventWaybillChangeList)
                    processFragment?.run {
                        transaction.add(R.id.frame_order_list_main, this, TAG_PROCESS)
                        transaction.hide(this)
                    }
                }
                processFragment?.let { fragment ->
                    transaction.show(fragment)
                }
            }
            1 -> {
                if (settlementFragment == null) {
                    settlementFragment = WaybillListSettlementFragment.instance(context)
                    settlementFragment?.run {
                        transaction.add(R.id.frame_order_list_main, this, TAG_SETTLEMENT)
                        transaction.hide(this)
                    }
                }
                settlementFragment?.let { fragment ->
                    transaction.show(fragment)
                }
            }
            2 -> {
                if (allFragment == null) {
                    allFragment = WaybillListAllFragment.instance(context)
                    allFragment?.run {
                        transaction.add(R.id.frame_order_list_main, this, TAG_ALL)
                        transaction.hide(this)
                    }
                }
                allFragment?.let { fragment ->
                    transaction.show(fragment)
                }
            }
            else -> {

            }
        }
        // This commits even after state has been saved. The cost is that this switch can be lost
        // if the host is then recreated.
        transaction.commitAllowingStateLoss()
    }

    @RxBusEvent(from = "运单 列表 角标")
    fun onEventWaybillListCount(eventWaybillListCount: EventWaybillListCount) {
        // Receives the counts posted by the content observer below and passes them to the toolbar.
        // It does nothing once the view is gone.
        view?.toolbar_order_list_main?.setCount(eventWaybillListCount.data)
    }

    @RxBusEvent(from = "运单 切换列表")
    fun onWaybillChangeList(event: EventWaybillChangeList) {
        // Applies the same type-to-tab mapping as initData, but 300 ms later on the current
        // thread's looper. If the view is gone by then, the null-safe calls skip the change.
        Handler().postDelayed({
            when (event.type) {
                4 -> view?.toolbar_order_list_main?.setSelect(1)
                5 -> view?.toolbar_order_list_main?.setSelect(2)
                else -> view?.toolbar_order_list_main?.setSelect(0)
            }
        }, 300)
    }

    // Only tabs that already exist are hidden. Uncreated ones are null and skipped.
    private fun hideFragments(transaction: FragmentTransaction) {
        settlementFragment?.let { fragment ->
            transaction.hide(fragment)
        }
        processFragment?.let { fragment ->
            transaction.hide(fragment)
        }
        allFragment?.let { fragment ->
            transaction.hide(fragment)
        }
    }

    private val observable: ContentObserver = object : ContentObserverListener() {
        override fun onChangeNew(selfChange: Boolean) {
            // 查询所有这几种类型的数量
            val list = UriMatcherType.HandleCountAdd.getDataList(context, RspPendingTask::class.java)

            // Each change starts from a fresh count bean, and rows with any other taskType are
            // ignored. A field whose type is missing from the list keeps the bean's default. If a
            // type repeats, the later row overwrites the earlier one.
            val bean = RspWaybillListCount()
            for (rspPendingTask in list) {
                when (rspPendingTask.taskType) {
                    "701" -> // 装货
                        bean.loadingNum = rspPendingTask.taskCount.toString() + ""

                    "702" -> // 卸货
                        bean.unloadingNum = rspPendingTask.taskCount.toString() + ""
                    "703" -> bean.processing = rspPendingTask.taskCount.toString() + ""
                    "704" -> bean.settlementNum = rspPendingTask.taskCount.toString() + ""
                }
            }
            // The event is posted on every change, even when no rows matched.
            RxBusEventManager.postEvent(EventWaybillListCount(bean))
        }
    }
}
