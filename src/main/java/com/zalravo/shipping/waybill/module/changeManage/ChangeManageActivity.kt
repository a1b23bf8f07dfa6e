/*
 * Hosts three change-management list pages in a ViewPager and shows a count badge on the pending
 * tab. On create it builds the tabs and picks the starting tab from the intent extra. It then
 * registers a content observer for pending-task updates and reads the cached task list once. Each
 * later change reruns that read on the UI thread. A positive count shows the badge and repositions
 * it after layout, while zero hides it. Selecting a page asks that page's fragment to refresh, and
 * the companion builds the launch intents.
 */
package com.zalravo.shipping.waybill.module.changeManage

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.req.RspPendingTask
import com.zalravo.comm.socket.ContentObserverListener
import com.zalravo.comm.socket.UriMatcherType
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeManage.fragment.ChangeManageListFragment
import com.zalravo.shipping.waybill.module.changeWayBill.SelectWayBillActivity
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel

class ChangeManageActivity : AbstractLifecycleActivity<ChangeWayBillModel>() {

    private lateinit var tabLayout: SlidingTabLayout
    /**
     * The order matches the titles and the ChangeManageTab indices MY, PENDING and HISTORY, so one
     * page position indexes all three.
     */
    private lateinit var fragments: ArrayList<Fragment>

    /** 收到 socket 任务列表更新时刷新角标 */
    private val badgeObserver: ContentObserver = object : ContentObserverListener() {
        override fun onChangeNew(selfChange: Boolean) {
            // runOnUiThread makes the badge read and its view updates run on the main thread,
            // whatever thread delivers the change.
            runOnUiThread { loadBadgeFromSocket() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_manage)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        StatusBarUtil.setLightMode(this)
        initView()
        // Registration comes after initView, so tabLayout already exists. onDestroy unregisters
        // this same observer instance.
        UriMatcherType.HandleCountAdd.registerContentObserverByQuery(this, badgeObserver)
        // This first read picks up tasks that were cached before the observer was registered.
        loadBadgeFromSocket()
    }

    override fun onDestroy() {
        UriMatcherType.HandleCountAdd.unregisterContentObserver(this, badgeObserver)
        super.onDestroy()
    }

    private fun initView() {
        val appToolber = findViewById<AppToolber>(R.id.appToolber)
        appToolber.setRightOnClickListener {
            SelectWayBillActivity.start(this)
        }

        tabLayout = findViewById(R.id.stl_tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.vp_change_manage)
        val titles = arrayOf("我发起的", "变更待处理", "变更历史")
        fragments = arrayListOf(
            ChangeManageListFragment.newInstance(ChangeManageTab.TYPE_MY),
            ChangeManageListFragment.newInstance(ChangeManageTab.TYPE_PENDING),
            ChangeManageListFragment.newInstance(ChangeManageTab.TYPE_HISTORY),
        )
        tabLayout.setViewPager(viewPager, titles, this, fragments)

        // A missing extra defaults to MY, and out-of-range values are clamped: 5 becomes HISTORY
        // (2) and -1 becomes MY (0).
        val initialTab = intent.getIntExtra(ChangeManageTab.EXTRA_TAB, ChangeManageTab.MY)
            .coerceIn(ChangeManageTab.MY, ChangeManageTab.HISTORY)
        tabLayout.currentTab = initialTab

        // The listener is added after the initial tab is set, so only later page changes trigger a
        // refresh.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                refreshTab(position)
            }
        })
    }

    /**
     * 读取 socket 缓存的待处理任务，只取 taskType=712 的 taskCount 作为角标
     */
    private fun loadBadgeFromSocket() {
        // Returns early for calls that arrive before initView has assigned tabLayout, for example
        // through reloadBadge.
        if (!::tabLayout.isInitialized) return
        // Only the first entry whose taskType equals the pending-change type counts. If no entry
        // matches, the count is 0, which hides the badge.
        val taskCount = UriMatcherType.HandleCountAdd.getDataList(this, RspPendingTask::class.java)
            .firstOrNull { it.taskType == TASK_TYPE_PENDING_CHANGE }?.taskCount ?: 0
        showMsg(ChangeManageTab.PENDING, taskCount)
    }

    private fun refreshTab(position: Int) {
        // getOrNull gives null for an out-of-range position, and only ChangeManageListFragment
        // pages get autoRefresh.
        when (val fragment = fragments.getOrNull(position)) {
            is ChangeManageListFragment -> fragment.autoRefresh()
        }
    }

    /** 对外刷新入口，调用后立即读取本地 socket 缓存刷新角标 */
    fun reloadBadge() {
        loadBadgeFromSocket()
    }

    private fun showMsg(tabIndex: Int, taskCount: Int) {
        if (taskCount > 0) {
            tabLayout.showMsg(tabIndex, taskCount)
            // Positioning is posted so that it runs after showMsg's badge view has been laid out.
            tabLayout.post { positionTabMsg(tabIndex) }
        } else {
            tabLayout.hideMsg(tabIndex)
        }
    }

    private fun positionTabMsg(tabIndex: Int) {
        // Returns quietly if the tab has no badge view or the badge has no ViewGroup parent.
        val msgView = tabLayout.getMsgView(tabIndex) ?: return
        val tabContainer = msgView.parent as? ViewGroup ?: return

        // Clipping is turned off on the tab layout, its parent and the tab container, so a badge
        // near or past the tab edge stays visible.
        disableClip(tabLayout)
        disableClip(tabLayout.parent as? ViewGroup)
        disableClip(tabContainer)

        // With no width yet the offsets would be wrong, so it re-posts itself and retries until
        // layout gives the container a width.
        if (tabContainer.width <= 0) {
            tabContainer.post { positionTabMsg(tabIndex) }
            return
        }

        // The container's first child is taken to be the tab title.
        val textView = tabContainer.getChildAt(0) as? TextView ?: return
        val textWidth = textView.paint.measureText(textView.text?.toString().orEmpty())
        // Despite its name, this is the text line height (descent minus ascent), used to find the
        // top of the centered text.
        val textCenterY = textView.paint.let { it.descent() - it.ascent() }
        val density = resources.displayMetrics.density

        msgView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The badge is measured without limits, and its width is floored at 18dp.
        val badgeWidth = msgView.measuredWidth.coerceAtLeast((18 * density).toInt())
        val layoutParams = msgView.layoutParams as ViewGroup.MarginLayoutParams
        // The badge's left edge sits 1dp right of the centered title's end. With a 120px
        // container, 40px text and density 2, that is 60 + 20 + 2 = 82px.
        val textCenterX = tabContainer.width / 2f + textWidth / 2f + 1 * density
        // This is the largest left margin that keeps the badge 1dp inside the container. With a
        // 36px badge it is 120 - 36 - 2 = 82.
        val maxLeftMargin = tabContainer.width - badgeWidth - 1 * density

        // The margin is clamped to the range from 0 to maxLeftMargin, and a negative maximum is
        // treated as 0.
        layoutParams.leftMargin = textCenterX.toInt().coerceAtMost(maxLeftMargin.toInt().coerceAtLeast(0)).coerceAtLeast(0)
        // The badge goes 4dp above the top of the vertically centered text. With height 100, line
        // height 40 and density 2, that is (100 - 40) / 2 - 8 = 22.
        layoutParams.topMargin = ((tabContainer.height - textCenterY) / 2f - 4 * density).toInt().coerceAtLeast(0)
        msgView.layoutParams = layoutParams
        // bringToFront and the 4dp elevation keep the badge drawn above the tab's text.
        msgView.bringToFront()
        msgView.elevation = 4 * density
    }

    private fun disableClip(viewGroup: ViewGroup?) {
        viewGroup?.apply {
            clipChildren = false
            clipToPadding = false
        }
    }

    companion object {

        /**
         * Compared as a string against each cached task's taskType.
         */
        private const val TASK_TYPE_PENDING_CHANGE = "712"

        /** 打开变更管理 */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, tab: Int = ChangeManageTab.MY) {
            val intent = Intent(context, ChangeManageActivity::class.java)
            intent.putExtra(ChangeManageTab.EXTRA_TAB, tab)
            context.startActivity(intent)
        }

        /** 兼容旧链接：3 进入我发起的，其余进入变更待处理 */
        @JvmStatic
        fun startFromLegacyTab(context: Context, legacyTab: String?) {
            // TextUtils.equals handles a null legacyTab, which falls through to PENDING.
            val tab = if (TextUtils.equals("3", legacyTab)) {
                ChangeManageTab.MY
            } else {
                ChangeManageTab.PENDING
            }
            start(context, tab)
        }

        /** 带 Intent flags 启动，进入我发起的 */
        @JvmStatic
        fun startWithFlags(context: Context, flags: Int) {
            context.startActivity(
                Intent(context, ChangeManageActivity::class.java).apply {
                    // The given flags replace the intent's flags, and the tab is always MY.
                    this.flags = flags
                    putExtra(ChangeManageTab.EXTRA_TAB, ChangeManageTab.MY)
                }
            )
        }
    }
}
