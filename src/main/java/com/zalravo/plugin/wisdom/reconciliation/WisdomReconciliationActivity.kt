/*
 * Reconciliation home screen with three tabs (pending, in progress, done), each backed by a
 * fragment in a view pager. initData, and any later tab selection or reselection, trigger
 * view-model queries. The two success handlers rewrite tab titles: tab 0 gets a red count after
 * its title, and tab 1 gets a badge view that is created once and reused. An RxBus event can
 * switch tabs and, for tab 1, show a reminder dialog. The fragment list and mTitles share indexes,
 * which are the tab positions used throughout.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.SpannableHepler
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.databinding.WisdomReconciliationActivityBinding
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity
import com.zalravo.plugin.wisdom.reconciliation.fragment.WisdomReconciliationFragmentV1
import com.zalravo.plugin.wisdom.reconciliation.fragment.WisdomReconciliationFragmentV2
import com.zalravo.plugin.wisdom.reconciliation.fragment.WisdomReconciliationFragmentV3
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationModelV1
import com.zalravo.plugin.wisdom.reconciliation.req.ReqHasStatementingApplyableRecord
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryNoStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RspHasStatementingApplyableRecord
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryNoStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusLayout
import com.zalravo.plugin.wisdom.reconciliation.widget.WisdomReconciliationStatementingRemindDialog

/**
 * 对账首页
 */
class WisdomReconciliationActivity : BaseActivity<BaseViewModel>() {
    /**
     * Set in bindView; every other method uses it, so bindView must run first.
     */
    private lateinit var binding: WisdomReconciliationActivityBinding

    /** 「对账中」Tab 待处理角标，数量大于0时可见 */
    private var statementingBadgeView: TextView? = null

    override fun getLayout(): Int {
        return R.layout.wisdom_reconciliation_activity
    }

    override fun bindView(bundle: android.os.Bundle?) {
        // Binds to the inflated layout, found as the first child of the android.R.id.content
        // container.
        binding = WisdomReconciliationActivityBinding.bind((findViewById(android.R.id.content) as ViewGroup).getChildAt(0))
        initView()
    }

    override fun initData() {
        // Both queries run on load so the tab 0 count and the tab 1 badge are right before any tab
        // is touched.
        getViewModel(WisdomReconciliationModelV1::class.java).queryNoStatementCount(ReqQueryNoStatementCount())
        getViewModel(WisdomReconciliationModelV1::class.java).hasStatementingApplyableRecord(
            ReqHasStatementingApplyableRecord()
        )
    }

    private fun initView() {
        binding.appToolbar.setRightOnClickListener {
            // The cache server's system time goes into the _t parameter, so each opened URL is
            // distinct.
            val t = CommServer.getCacheServer().systemTime
            WisdomX5WebActivity.startContentUI(this@WisdomReconciliationActivity, HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=$t#/manualSettlement?fromType=2")
        }
        UtilStatus.initStatus(this, -1)

        val fragment = WisdomReconciliationFragmentV1.instance()
        val fragment2 = WisdomReconciliationFragmentV2.instance()
        val fragment3 = WisdomReconciliationFragmentV3.instance()
        // Order must match mTitles: position 0 is pending, 1 is in progress, 2 is done.
        list.add(fragment)
        list.add(fragment2)
        list.add(fragment3)

        binding.tabLayout.setViewPager(binding.viwepager, this.mTitles, this, this.list)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting a tab refreshes that tab's data. For tab 2, refreshVersion is called
                // only if the entry really is a WisdomReconciliationFragmentV3.
                when (position) {
                    0 -> getViewModel(WisdomReconciliationModelV1::class.java).queryNoStatementCount(
                        ReqQueryNoStatementCount()
                    )
                    1 -> getViewModel(WisdomReconciliationModelV1::class.java).hasStatementingApplyableRecord(
                        ReqHasStatementingApplyableRecord()
                    )
                    2 -> (list[position] as? WisdomReconciliationFragmentV3)?.refreshVersion()
                }
            }

            // Reselecting the current tab does the same refresh as selecting it.
            override fun onTabReselect(position: Int) {
                when (position) {
                    0 -> getViewModel(WisdomReconciliationModelV1::class.java).queryNoStatementCount(
                        ReqQueryNoStatementCount()
                    )
                    1 -> getViewModel(WisdomReconciliationModelV1::class.java).hasStatementingApplyableRecord(
                        ReqHasStatementingApplyableRecord()
                    )
                    2 -> (list[position] as? WisdomReconciliationFragmentV3)?.refreshVersion()
                }
            }
        })
    }

    @LiveDataMatch
    fun queryNoStatementCountSuccess(data: RspQueryNoStatementCount?) {
        // A null response or a non-numeric count becomes 0, which leaves the plain title. For
        // example, "7" gives 7 and the title shows "(7)".
        val count = data?.count?.toIntOrNull() ?: 0
        // Clears any message marker the tab layout shows on tab 0 before the title is rewritten.
        binding.tabLayout.hideMsg(0)
        updatePendingTabTitle(count)
    }

    @LiveDataMatch
    fun hasStatementingApplyableRecordSuccess(data: RspHasStatementingApplyableRecord?) {
        // resFlag is read as the pending count. For example, "3" gives the badge "3条待处理", while
        // null or non-numeric gives 0 and hides the badge.
        val count = data?.resFlag?.toIntOrNull() ?: 0
        binding.tabLayout.hideMsg(1)
        updateStatementingTabBadge(count)
    }

    private fun updatePendingTabTitle(count: Int) {
        // Posted so it runs after the tab views built in initView exist. If the title view is
        // still missing, the update is skipped.
        binding.tabLayout.post {
            val titleView = binding.tabLayout.getTitleView(0) ?: return@post
            if (count <= 0) {
                titleView.text = "待对账"
                return@post
            }
            // For example, count 5 gives "待对账" in dark text followed by "(5)" in red.
            val txt = "($count)"
            val spannableHelper = SpannableHepler()
            spannableHelper.append(SpannableHepler.Txt("待对账", "#333333"))
            spannableHelper.append(SpannableHepler.Txt(txt, "#FF5757"))
            titleView.text = spannableHelper.builder()
        }
    }

    /**
     * 「对账中」待处理角标。数量大于0时显示在标题右侧，否则隐藏并将标题居中。
     */
    private fun updateStatementingTabBadge(count: Int) {
        binding.tabLayout.post {
            val titleView = binding.tabLayout.getTitleView(1) ?: return@post
            // The title is reset on every call, because the count is shown in the badge and not in
            // the text.
            titleView.text = "对账中"
            // The badge is added beside the title in its RelativeLayout parent. Any other parent
            // type skips the update.
            val rowParent = titleView.parent as? RelativeLayout ?: return@post
            if (count <= 0) {
                // The badge is hidden rather than removed, so a later positive count reuses the
                // same view.
                statementingBadgeView?.visibility = View.GONE
                applyStatementingTabTitleCenter(titleView)
                return@post
            }
            applyStatementingTabTitleLeftAlign(titleView)
            // Built only on the first positive count and then stored in statementingBadgeView, so
            // it is never added twice.
            val badge = statementingBadgeView ?: TextView(this).also { v ->
                val h = ResUtil.dp2px(18f)
                val hPad = ResUtil.dp2px(6f)
                v.gravity = Gravity.CENTER
                v.setTextColor(Color.WHITE)
                v.textSize = 10f
                v.includeFontPadding = false
                v.maxLines = 1
                v.setBackgroundResource(R.drawable.wisdom_reconciliation_tab_badge_bg)
                v.setPadding(hPad, 0, hPad, 0)
                val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    h
                )
                // Placed to the end of the library's tab title view, vertically centered, with a
                // 4dp gap.
                lp.addRule(RelativeLayout.END_OF, com.flyco.tablayout.R.id.tv_tab_title)
                lp.addRule(RelativeLayout.CENTER_VERTICAL, com.flyco.tablayout.R.id.tv_tab_title)
                lp.leftMargin = ResUtil.dp2px(4f)
                v.layoutParams = lp
                rowParent.addView(v)
                statementingBadgeView = v
            }
            badge.text = "${count}条待处理"
            badge.visibility = View.VISIBLE
        }
    }

    private fun applyStatementingTabTitleLeftAlign(titleView: TextView) {
        // Title params that are not RelativeLayout params leave the title untouched.
        val lp = titleView.layoutParams as? RelativeLayout.LayoutParams ?: return
        // Centering is removed so the title moves to the start and leaves room for the badge.
        lp.removeRule(RelativeLayout.CENTER_IN_PARENT)
        lp.addRule(RelativeLayout.ALIGN_PARENT_START)
        lp.addRule(RelativeLayout.CENTER_VERTICAL)
        lp.leftMargin = ResUtil.dp2px(6f)
        titleView.layoutParams = lp
    }

    /**
     * Reverses applyStatementingTabTitleLeftAlign. The 6dp left margin is the same in both states,
     * so only the rules change.
     */
    private fun applyStatementingTabTitleCenter(titleView: TextView) {
        val defMargin = ResUtil.dp2px(6f)
        val lp = titleView.layoutParams as? RelativeLayout.LayoutParams ?: return
        lp.removeRule(RelativeLayout.ALIGN_PARENT_START)
        lp.removeRule(RelativeLayout.CENTER_VERTICAL)
        lp.leftMargin = defMargin
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        titleView.layoutParams = lp
    }

    @RxBusEvent(from = "layout切换")
    fun RxBusLayout(rxBusLayout: RxBusLayout) {
        // Switches to the tab whose index the event carries. Only index 1 also shows the reminder
        // dialog.
        binding.tabLayout.setCurrentTab(rxBusLayout.layout)
        if (rxBusLayout.layout == 1) {
            showStatementingRemindDialog()
        }
    }

    // 显示对账中提醒弹窗
    private fun showStatementingRemindDialog() {
        // 检查Fragment是否已经显示，避免重复显示
        val existingFragment = supportFragmentManager.findFragmentByTag("WisdomReconciliationStatementingRemindDialog")
        // If a fragment is already registered under this tag, no second dialog is shown.
        if (existingFragment != null) {
            return
        }
        
        val dialog = WisdomReconciliationStatementingRemindDialog()
        dialog.show(this)
    }

    /**
     * Filled in initView; its indexes are the tab positions used by the listeners.
     */
    private val list = ArrayList<Fragment>()

    /**
     * Tab 0's title is later rewritten with its count, and tab 1's is reset to the same text.
     */
    private val mTitles = arrayOf("待对账", "对账中", "已对账")

    companion object {

        @JvmStatic
        fun jumpPage(context: Context?) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, WisdomReconciliationActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
