/*
 * Hosts two pending-task fragments behind a sliding tab bar and keeps a red dot on each tab in
 * step with pending counts pushed through a content observer. onCreate builds the tabs first and
 * then registers the observer, and onDestroy unregisters it. Each change reads the RspPendingTask
 * list and takes the count for taskType "213". It then, on the main thread, hands the list or
 * count to the matching fragment and shows or hides that tab's dot. Showing a dot posts a step
 * that waits for the tab to be laid out, then moves the dot beside the right edge of the tab's
 * title.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.req.RspPendingTask
import com.zalravo.comm.socket.ContentObserverListener
import com.zalravo.comm.socket.UriMatcherType
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.exceptionHandle.fragment.ExceptionUploadMaterialFragment
import com.zalravo.shipping.waybill.module.exceptionHandle.fragment.PendingWaybillManageFragment

/**
 * 待办事项 Tab 容器，角标通过 [UriMatcherType.HandleCountAdd] 推送刷新
 */
class PendingMattersActivity : AbstractLifecycleActivity<BaseViewModel>() {

    private lateinit var stlTabLayout: SlidingTabLayout
    private var waybillManageFragment: PendingWaybillManageFragment? = null
    private var uploadMaterialFragment: ExceptionUploadMaterialFragment? = null

    /** 监听待办数量变化，刷新两个 tab 的角标 */
    private val observable: ContentObserver = object : ContentObserverListener() {
        // The data is read on whichever thread delivers the change; only fragment and view updates
        // are moved to the main thread.
        override fun onChangeNew(selfChange: Boolean) {
            val dataList = UriMatcherType.HandleCountAdd.getDataList<RspPendingTask>(
                this@PendingMattersActivity,
                RspPendingTask::class.java
            )
            // Only the first entry with taskType "213" counts, and no such entry gives 0. For
            // example, [{"711",3},{"213",5}] gives 5, and an empty list gives 0.
            val exceptionHandleNum = dataList.firstOrNull { it.taskType == "213" }?.taskCount ?: 0
            runOnUiThread {
                updateWaybillManageBadge(dataList)
                updateUploadMaterialBadge(exceptionHandleNum)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pending_matters_activity)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        StatusBarUtil.setLightMode(this)
        initView()
        // Registered after initView, so the lateinit stlTabLayout and both fragments already exist
        // when the observer touches them.
        UriMatcherType.HandleCountAdd.registerContentObserverByQuery(this, observable)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no later change reaches a destroyed activity.
        UriMatcherType.HandleCountAdd.unregisterContentObserver(this, observable)
        super.onDestroy()
    }

    private fun initView() {
        stlTabLayout = findViewById(R.id.stl_tab_layout)
        val vpPending = findViewById<ViewPager>(R.id.vp_pending)
        // The title order must match the fragment order and the TAB_ indices 0 and 1 in the
        // companion.
        val titles = arrayOf("运单管理", "资料补充")
        stlTabLayout.setTabSpaceEqual(true)
        waybillManageFragment = PendingWaybillManageFragment()
        uploadMaterialFragment = ExceptionUploadMaterialFragment()
        val fragments = ArrayList<Fragment>()
        // The non-null assertions cannot fail here because both fields were assigned just above.
        fragments.add(waybillManageFragment!!)
        fragments.add(uploadMaterialFragment!!)
        stlTabLayout.setViewPager(vpPending, titles, this, fragments)
    }

    /** 运单管理 tab：存在运单类待办且数量大于 0 时显示红点 */
    private fun updateWaybillManageBadge(list: List<RspPendingTask>) {
        // The fragment receives the whole list, not just the waybill task types.
        waybillManageFragment?.setDealCount(list)
        // For example, [{"712",2}] shows the dot, while [{"711",0},{"213",4}] hides it, because
        // 213 is not in WAYBILL_MANAGE_TASK_TYPES.
        val hasTask = list.any {
            !it.taskType.isNullOrEmpty() && it.taskType in WAYBILL_MANAGE_TASK_TYPES && it.taskCount > 0
        }
        if (hasTask) {
            showTabDot(TAB_WAYBILL_MANAGE)
        } else {
            stlTabLayout.hideMsg(TAB_WAYBILL_MANAGE)
        }
    }

    /** 资料补充 tab 角标，picNum 为 taskType 213 的待办数 */
    private fun updateUploadMaterialBadge(picNum: Int) {
        uploadMaterialFragment?.setPicNum(picNum)
        if (picNum > 0) {
            showTabDot(TAB_UPLOAD_MATERIAL)
        } else {
            stlTabLayout.hideMsg(TAB_UPLOAD_MATERIAL)
        }
    }

    /**
     * 显示红点，并在布局完成后把 MsgView 挪到 Tab 文字右上角。
     */
    private fun showTabDot(position: Int) {
        stlTabLayout.showDot(position)
        // Posted so the move runs after showDot has created the dot view and the layout has
        // settled.
        stlTabLayout.post { positionTabDot(position) }
    }

    private fun positionTabDot(position: Int) {
        val msgView = stlTabLayout.getMsgView(position) ?: return
        val tab = msgView.parent as? View ?: return
        // A width of 0 means the tab has not been measured yet, so the method re-posts itself
        // until it has a real size.
        if (tab.width <= 0) {
            tab.post { positionTabDot(position) }
            return
        }
        // Expects the title TextView to be the tab's first child; otherwise the dot stays where
        // showDot put it.
        val titleView = (tab as? ViewGroup)?.getChildAt(0) as? TextView ?: return
        val paint = titleView.paint
        val line = titleView.text?.toString().orEmpty()
        val lineW = paint.measureText(line)
        val singleLineH = paint.descent() - paint.ascent()
        val density = resources.displayMetrics.density
        val offset = 2f * density
        val lp = msgView.layoutParams as ViewGroup.MarginLayoutParams
        // For example, with tab width 200px, text width 60px and density 2, the offset is 4, so
        // leftMargin = 100 + 30 + 4 = 134. That places the dot just right of the centred text.
        lp.leftMargin = (tab.width / 2f + lineW / 2f + offset).toInt()
        // With tab height 100px and a text height of 40px, topMargin = 30 − 4 = 26. The result is
        // clamped to 0 when the text is nearly as tall as the tab.
        lp.topMargin = ((tab.height - singleLineH) / 2f - offset).toInt().coerceAtLeast(0)
        msgView.layoutParams = lp
    }

    companion object {
        private const val TAB_WAYBILL_MANAGE = 0
        private const val TAB_UPLOAD_MATERIAL = 1

        /** 计入「运单管理」tab 的待办 taskType */
        private val WAYBILL_MANAGE_TASK_TYPES = setOf("711", "712", "801", "713", "714")

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PendingMattersActivity::class.java))
        }
    }

}
