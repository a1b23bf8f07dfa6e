/*
 * Shows a fixed menu of five pending-work categories, each tagged with a task type code, and opens
 * the matching screen when a row is tapped. Counts arrive through setDealCount and are kept in
 * pendingTasks. applyDealCount maps them onto rows by task type, which drives the badges, and
 * hasAnyBadge reports whether any row currently has a positive count. setDealCount may run before
 * initData builds the rows; the stored list is then applied once the rows exist.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.fragment

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.event.EventWaybillChangeList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.req.RspPendingTask
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeManage.ChangeManageActivity
import com.zalravo.shipping.waybill.module.exceptionHandle.ExceptionHandleActivity
import com.zalravo.shipping.waybill.module.exceptionHandle.adapter.PendingWaybillManageAdapter
import com.zalravo.shipping.waybill.module.exceptionHandle.adapter.PendingWaybillManageItem
import com.zalravo.shipping.waybill.module.freightManage.FreightManageActivity
import com.zalravo.shipping.waybill.module.violate.WaybillViolateListActivity

class PendingWaybillManageFragment : AbstractLifecycleFragment<BaseViewModel>() {

    private val adapter = PendingWaybillManageAdapter()
    /**
     * Bound to the main looper, so the delayed event in gotoWaybillList is posted on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingTasks: List<RspPendingTask> = emptyList()

    override fun getLayout(): Int = R.layout.fragment_pending_waybill_manage

    override fun initData(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setNewData(listOf(
                PendingWaybillManageItem(title = "运费待处理", iconRes = R.drawable.ic_handel1, taskType = "711"),
                PendingWaybillManageItem(title = "变更待处理", iconRes = R.drawable.ic_handel2, taskType = "712"),
                PendingWaybillManageItem(title = "违约待处理", iconRes = R.drawable.ic_handel3, taskType = "801"),
                PendingWaybillManageItem(title = "回单打回待处理", iconRes = R.drawable.ic_handel4, taskType = "713"),
                PendingWaybillManageItem(title = "运单异常待处理", iconRes = R.drawable.ic_handel5, taskType = "714")
        ))
        // Applies any counts that setDealCount stored before the rows existed.
        applyDealCount()

        // Rows are matched by title text, so renaming a title in the list above also requires
        // changing the matching branch here.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItem(position)?.title) {
                "变更待处理" -> {
                    context?.let { ChangeManageActivity.start(it, 1) }
                }
                "回单打回待处理" -> {
                    gotoWaybillList(3)
                }
                "运单异常待处理" -> {
                    ExceptionHandleActivity.start(context)
                }
                "违约待处理" -> {
                    WaybillViolateListActivity.startContentUI(context, "")
                }
                "运费待处理" -> {
                    context?.let { FreightManageActivity.start(it, 0) }
                }
            }
        }
    }

    fun setDealCount(list: List<RspPendingTask>?) {
        pendingTasks = list ?: emptyList()
        // Before initData the adapter has no rows, so the list is only stored here and initData
        // applies it later.
        if (adapter.data.isNotEmpty()) {
            applyDealCount()
        }
    }

    fun hasAnyBadge(): Boolean = adapter.data.any { it.count > 0 }

    private fun applyDealCount() {
        // Entries with a null or empty taskType are dropped, and when a taskType repeats, the
        // later entry wins. A row with no match resets to 0; for example, tasks [711→3] leave the
        // 712 row at 0.
        val countMap = pendingTasks
                .filter { !it.taskType.isNullOrEmpty() }
                .associate { it.taskType to it.taskCount }
        adapter.data.forEach { item ->
            item.count = countMap[item.taskType] ?: 0
        }
        // A full refresh is used because any row's badge may have changed.
        adapter.notifyDataSetChanged()
    }

    private fun gotoWaybillList(type: Int) {
        // Returns without switching the menu when the fragment has no context.
        val ctx = context ?: return
        AMainServer.getPluginServer()?.changeMenu(ctx, 2)
        // The list-change event carrying the type is posted 500 ms after the changeMenu call
        // rather than immediately.
        handler.postDelayed({ RxBusEventManager.postEvent(EventWaybillChangeList(type)) }, 500)
    }
}
