/*
 * Shows three freight-handling lists in a swipeable tab strip and keeps a count badge on the
 * pending tab. onCreate builds the pager, registers an observer on HandleCountAdd and reads the
 * badge once; onResume and reloadBadge read it again, and onDestroy removes the observer. Each
 * read takes the pending-freight entry from the stored HandleCountAdd list, then shows or hides
 * the badge. After layout, it moves the badge beside the title text.
 */
package com.zalravo.shipping.waybill.module.freightManage

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.freightManage.fragment.FreightManageListFragment
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageViewModel

/**
 * 运费处理
 */
class FreightManageActivity : AbstractLifecycleActivity<FreightManageViewModel>() {
    /**
     * Assigned in initView. loadBadgeFromSocket checks it first, so a read that arrives earlier
     * returns without effect.
     */
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var fragments: ArrayList<Fragment>

    /**
     * 监听 HandleCountAdd 的通知，刷新运费处理角标
     */
    private val badgeObserver = object : ContentObserverListener() {
        override fun onChangeNew(selfChange: Boolean) {
            // The change callback touches views, so it hands the badge update to the UI thread.
            runOnUiThread { loadBadgeFromSocket() }
        }
    }

    companion object {
        /** 运费处理任务类型编码 */
        private const val TASK_TYPE_PENDING_FREIGHT = "711"

        /**
         * 打开运费处理列表
         * @param tab 默认选中的 Tab，0=待处理，1=已确认，2=已打回，见 [FreightManageTab]
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, tab: Int = FreightManageTab.PENDING) {
            val intent = Intent(context, FreightManageActivity::class.java)
            // The tab index is stored unchecked here; initView clamps it to the valid range.
            intent.putExtra(FreightManageTab.EXTRA_TAB, tab)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_freight_manage)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        StatusBarUtil.setLightMode(this)
        initView()
        // Registered after initView so that a change notification finds the tab layout in place.
        UriMatcherType.HandleCountAdd.registerContentObserverByQuery(this, badgeObserver)
        loadBadgeFromSocket()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground. On first launch it repeats the read that
        // onCreate just did.
        loadBadgeFromSocket()
    }

    override fun onDestroy() {
        // Unregistered before super so the observer cannot call back into a destroyed activity.
        UriMatcherType.HandleCountAdd.unregisterContentObserver(this, badgeObserver)
        super.onDestroy()
    }

    private fun initView() {
        tabLayout = findViewById(R.id.stl_tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.vp_freight_manage)
        // The title order must match the fragment order and the tab indices 0 to 2.
        val titles = arrayOf("待处理", "已确认", "已打回")
        fragments = ArrayList<Fragment>().apply {
            add(FreightManageListFragment.newInstance(FreightManageTab.TYPE_PENDING))
            add(FreightManageListFragment.newInstance(FreightManageTab.TYPE_CONFIRMED))
            add(FreightManageListFragment.newInstance(FreightManageTab.TYPE_RETURNED))
        }
        tabLayout.setViewPager(viewPager, titles, this, fragments)
        // Out-of-range extras are clamped, so 5 opens tab 2 and -1 opens tab 0. A missing extra
        // opens the pending tab.
        tabLayout.setCurrentTab(
            intent.getIntExtra(FreightManageTab.EXTRA_TAB, FreightManageTab.PENDING).coerceIn(FreightManageTab.PENDING, FreightManageTab.RETURNED)
        )
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // 切换 Tab 时刷新对应列表
                (fragments.getOrNull(position) as? FreightManageListFragment)?.autoRefresh()
            }
        })
    }

    /**
     * 从 HandleCountAdd 的列表中取 taskType=711 的 taskCount 作为待处理角标
     */
    private fun loadBadgeFromSocket() {
        if (!::tabLayout.isInitialized) return
        val list = UriMatcherType.HandleCountAdd.getDataList(this, RspPendingTask::class.java)
        // The first matching entry wins, and null entries are skipped. With no match the count is
        // 0 and the badge is hidden.
        val freightTask = list.find { it?.taskType == TASK_TYPE_PENDING_FREIGHT }
        showMsg(FreightManageTab.PENDING, freightTask?.taskCount ?: 0)
    }

    /**
     * 刷新运费处理待处理角标（从 HandleCountAdd 重新读取并更新）
     */
    fun reloadBadge() {
        loadBadgeFromSocket()
    }

    private fun showMsg(position: Int, count: Int) {
        if (count > 0) {
            tabLayout.showMsg(position, count)
            // Positioning is posted so it runs after the badge view has been laid out.
            tabLayout.post { positionTabMsg(position) }
        } else {
            tabLayout.hideMsg(position)
        }
    }

    /** 将角标放在标题文字右侧，并限制在 tab 容器内 */
    private fun positionTabMsg(position: Int) {
        val badgeView = tabLayout.getMsgView(position) ?: return
        val container = badgeView.parent as? ViewGroup ?: return
        // Clipping is turned off on the tab layout, its parent and the tab container, so a badge
        // moved toward the edge is still drawn.
        disableClip(tabLayout)
        disableClip(tabLayout.parent as? ViewGroup)
        disableClip(container)
        // A zero width means the tab is not laid out yet. Positioning is posted again until a
        // width exists.
        if (container.width <= 0) {
            container.post { positionTabMsg(position) }
            return
        }
        // The tab title is taken to be the container's first child. Otherwise the badge keeps its
        // default place.
        val titleView = container.getChildAt(0) as? TextView ?: return
        val textPaint = titleView.paint
        val titleText = titleView.text?.toString() ?: ""
        val titleWidth = textPaint.measureText(titleText)
        val titleHeight = textPaint.descent() - textPaint.ascent()
        val density = resources.displayMetrics.density
        val badgeStroke = 1 * density
        badgeView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val badgeSize = badgeView.measuredWidth.coerceAtLeast((18 * density).toInt())
        val centerX = (container.width / 2f + titleWidth / 2f + badgeStroke).toInt()
        val left = centerX.coerceAtMost((container.width - badgeSize - badgeStroke).toInt().coerceAtLeast(0)).coerceAtLeast(0)
        val params = badgeView.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = left
        // Example: a 100px container, a 40px text line and density 2 give 30 − 8 = 22px. Negative
        // results become 0.
        params.topMargin = ((container.height - titleHeight) / 2f - 4 * density).toInt().coerceAtLeast(0)
        badgeView.layoutParams = params
        // Raised in z-order and elevation so the badge draws over the title sibling.
        badgeView.bringToFront()
        badgeView.elevation = 4 * density
    }

    private fun disableClip(group: ViewGroup?) {
        if (group == null) return
        group.clipChildren = false
        group.clipToPadding = false
    }
}
