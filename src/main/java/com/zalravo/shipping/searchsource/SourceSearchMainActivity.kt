/*
 * Hosts a tabbed screen of four PairingCargoListCommonFragment lists, one for each
 * SourceLabelTypeType entry, shown through a SlidingTabLayout bound to a ViewPager. The activity
 * holds the current filter: despatch start, despatch end, weight and a selected
 * RspReqQueryCargoLayerOneClassInfo. It passes that filter to a fragment when its tab is selected
 * or when the filter window is confirmed. The toolbar's right button first fetches class info with
 * ReqQueryCargoLayerOneClassInfo and then opens SourceSearchFilterWindow over the tab bar.
 * initData requests one count per label type, and onPairingCargoCountSuccess shows or hides the
 * matching tab badge.
 */
package com.zalravo.shipping.searchsource

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.R
import com.zalravo.shipping.searchsource.fragment.PairingCargoListCommonFragment
import com.zalravo.shipping.searchsource.model.PairingCargoModel
import com.zalravo.shipping.searchsource.popwindow.SourceSearchFilterWindow
import com.zalravo.shipping.searchsource.req.PairingCargoCount
import com.zalravo.shipping.searchsource.req.ReqQueryCargoLayerOneClassInfo
import com.zalravo.shipping.searchsource.req.RspReqQueryCargoLayerOneClassInfo
import com.zalravo.shipping.waybill.module.evaluate.req.isNotNullOrNotEmpty

class SourceSearchMainActivity : BaseActivity<PairingCargoModel>() {

    /**
     * Filter state shared by all tabs. It stays null until the filter window's onSure sets it, and
     * is re-sent to a fragment each time its tab is selected.
     */
    private var despatchStart: String? = null
    private var despatchEnd: String? = null
    private var mRspReqQueryCargoLayerOneClassInfo: RspReqQueryCargoLayerOneClassInfo? = null
    private var weight: String? = null

    /**
     * True when the logged-in user's userType equals "16" or "5". It is evaluated once when the
     * activity is constructed and is only used to pick badge margins in showMsg.
     */
    val company = TextUtils.equals("16", CommServer.getUserServer().login.userType)
                || TextUtils.equals("5", CommServer.getUserServer().login.userType)

    /**
     * Tab titles, in the same order as mFragment. Each entry's index is the position used by
     * setViewPager, onTabSelect and showMsg.
     */
    private val mTitles = arrayOf(
        SourceLabelTypeType.返程货源.name,
        SourceLabelTypeType.历史货源.name,
        SourceLabelTypeType.常跑货源.name,
        SourceLabelTypeType.附近货源.name,
    )

    /**
     * Built lazily on first access in bindView, so each label type gets a single fragment instance
     * for the activity's lifetime. Its order must match mTitles.
     */
    private val mFragment: ArrayList<Fragment> by lazy {
        val fragments = ArrayList<Fragment>()
        fragments.add(PairingCargoListCommonFragment.instance(this, SourceLabelTypeType.返程货源.labelType))
        fragments.add(PairingCargoListCommonFragment.instance(this, SourceLabelTypeType.历史货源.labelType))
        fragments.add(PairingCargoListCommonFragment.instance(this, SourceLabelTypeType.常跑货源.labelType))
        fragments.add(PairingCargoListCommonFragment.instance(this, SourceLabelTypeType.附近货源.labelType))
        fragments
    }

    override fun getLayout() = R.layout.source_search_main_activity

    override fun bindView(savedInstanceState: Bundle?) {
        // Binds the tabs, pager and fragments in one call; the fragment list and the title array
        // are paired by index.
        findViewById<SlidingTabLayout>(R.id.tab_source_list_process).setViewPager(
            findViewById<ViewPager>(R.id.pager_source_list_process),
            mTitles,
            this,
            mFragment
        )

        findViewById<SlidingTabLayout>(R.id.tab_source_list_process).currentTab = 0

        //筛选
        findViewById<SlidingTabLayout>(R.id.tab_source_list_process).setOnTabSelectListener(object : OnTabSelectListener {
            // Pushes the activity's current filter into the newly selected fragment. This way a
            // filter confirmed while another tab was showing also reaches this tab once it is
            // selected.
            override fun onTabSelect(position: Int) {
                val fragment = mFragment[position]
                if (fragment is PairingCargoListCommonFragment) {
                    fragment.onFilterRefresh(despatchStart, despatchEnd, mRspReqQueryCargoLayerOneClassInfo, weight)
                }
            }

            override fun onTabReselect(position: Int) {}
        })

        findViewById<AppToolber>(R.id.appToolbar).setRightOnClickListener {
            // Class info is requested afresh on every click. The callback does its view work
            // through runOnUiThread.
            getViewModel(BaseViewModel::class.java).execute(ReqQueryCargoLayerOneClassInfo()) {
                runOnUiThread {
                    if (it.success()) {
                        val currentTab = findViewById<SlidingTabLayout>(R.id.tab_source_list_process).currentTab
                        // The fragment is captured when the window is built, so onSure refreshes
                        // that fragment and not whichever tab is current later.
                        val fragment = mFragment[currentTab]
                        if (fragment is PairingCargoListCommonFragment) {
                            // A missing data or rootArray gives the window an empty list instead
                            // of null.
                            val list = it.data?.rootArray?: ArrayList()
                            SourceSearchFilterWindow(
                                this,
                                list,
                                despatchStart,
                                despatchEnd,
                                weight,
                                mRspReqQueryCargoLayerOneClassInfo,
                                object : SourceSearchFilterWindow.Listener {
                                    override fun onSure(
                                        despatchStart: String?,
                                        despatchEnd: String?,
                                        mRspReqQueryCargoLayerOneClassInfo: RspReqQueryCargoLayerOneClassInfo?,
                                        wight11: String?
                                    ) {
                                        // Stores the confirmed values on the activity, so later
                                        // tab switches apply the same filter.
                                        this@SourceSearchMainActivity.despatchStart = despatchStart
                                        this@SourceSearchMainActivity.despatchEnd = despatchEnd
                                        this@SourceSearchMainActivity.mRspReqQueryCargoLayerOneClassInfo = mRspReqQueryCargoLayerOneClassInfo
                                        this@SourceSearchMainActivity.weight = wight11

                                        // Counts the active filter parts, up to four. For example,
                                        // a start and a weight with no class info gives 筛选(2), and
                                        // nothing set gives plain 筛选.
                                        var size = 0
                                        if (despatchStart.isNotNullOrNotEmpty()) size++
                                        if (despatchEnd.isNotNullOrNotEmpty()) size++
                                        if (wight11.isNotNullOrNotEmpty()) size++
                                        if (AnyUtil.isNotNull(mRspReqQueryCargoLayerOneClassInfo)) size++
                                        if (size > 0) {
                                            findViewById<AppToolber>(R.id.appToolbar).tvRight.text = "筛选($size)"
                                        } else {
                                            findViewById<AppToolber>(R.id.appToolbar).tvRight.text = "筛选"
                                        }
                                        fragment.onFilterRefresh(despatchStart, despatchEnd, mRspReqQueryCargoLayerOneClassInfo, wight11)

                                    }

                                    override fun onClear() {

                                    }
                                }).showPopupWindow(findViewById<SlidingTabLayout>(R.id.tab_source_list_process))
                        }
                    } else {
                        // On failure the response's msg is shown and no window is opened.
                        showDialogToast(it.msg)
                    }
                }
            }
        }
    }

    override fun initData() {
        // Sends one count request per label type. Each result arrives in
        // onPairingCargoCountSuccess along with its labelType, so the order of responses does not
        // matter.
        viewModel.pairingCargoCount(SourceLabelTypeType.返程货源.labelType)
        viewModel.pairingCargoCount(SourceLabelTypeType.历史货源.labelType)
        viewModel.pairingCargoCount(SourceLabelTypeType.常跑货源.labelType)
        viewModel.pairingCargoCount(SourceLabelTypeType.附近货源.labelType)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Maps a labelType back to its tab index (0 to 3, matching mTitles) and shows the count as a
     * badge. A null count becomes 0, which hides the badge, and a null data does nothing.
     */
    @LiveDataMatch
    fun onPairingCargoCountSuccess(data: PairingCargoCount?, labelType: String) {
        data?.let {
            if (labelType == SourceLabelTypeType.返程货源.labelType) {
                showMsg(0, Integer.parseInt(it.count ?: "0"))
            } else if (labelType == SourceLabelTypeType.历史货源.labelType) {
                showMsg(1, Integer.parseInt(it.count ?: "0"))
            } else if (labelType == SourceLabelTypeType.附近货源.labelType) {
                showMsg(3, Integer.parseInt(it.count ?: "0"))
            } else if (labelType == SourceLabelTypeType.常跑货源.labelType) {
                showMsg(2, Integer.parseInt(it.count ?: "0"))
                // Only the count for the label type of tab 2 is also posted as an event.
                postEvent(data)
            }
        }
    }

    /**
     * Shows num as a badge on tab pos when it is positive and hides the badge otherwise. The badge
     * margin is 6 for company users; for everyone else it is 26 on tab 0 and 18 on tabs 1 to 3.
     * For example, pos 2 for a non-company user calls setMsgMargin(2, 18f, 2f).
     */
    private fun showMsg(pos: Int, num: Int) {
        if (num > 0) {
            val sit = findViewById<SlidingTabLayout>(R.id.tab_source_list_process)
            sit?.showMsg(pos, num)
            var size = if(company)6f else 26f
            when(pos){
                0 -> {

                }
                1 -> {
                    size = if(company)6f else 18f
                }
                2 -> {
                    size = if(company)6f else 18f
                }
                3 -> {
                    size = if(company)6f else 18f
                }
                else -> {
                    size = 26f
                }
            }
            findViewById<SlidingTabLayout>(R.id.tab_source_list_process).setMsgMargin(pos, size, 2f)
        } else {
            findViewById<SlidingTabLayout>(R.id.tab_source_list_process).hideMsg(pos)
        }
    }

    companion object {
        @JvmStatic
        fun jumpPage(context: Context) {
            val intent = Intent(context, SourceSearchMainActivity::class.java)
            context.startActivity(intent)
        }
    }

}
