/*
 * Shows three cargo-source lists in a swipeable pager with a linked tab strip. It also keeps a
 * search button in the header. The status bar is made translucent over the toolbar and set to
 * light mode when the view is set up and again on resume. A page change or a tab tap posts a
 * list-refresh event with the matching query type for the first two pages and shows the search
 * button. The third page hides the button and posts no event. The search button opens the search
 * screen with the current tab index.
 */
package com.zalravo.shipping.source

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.source.bean.ESourceQueryType
import com.zalravo.shipping.source.event.EventSourceRefreshList
import com.zalravo.shipping.source.module.list.model.SourceListModel

import kotlinx.android.synthetic.main.source_list_main_fragment.view.*

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class SourceListMainFragment : AbstractLifecycleFragment<SourceListModel>() {

    companion object {
        @JvmStatic
        fun instance(context: Context): SourceListMainFragment {
            // Creates the fragment through the framework with an empty argument Bundle and casts
            // the result to this class.
            return Fragment.instantiate(context, SourceListMainFragment::class.java.name, Bundle()) as SourceListMainFragment
        }
    }

    override fun getLayout(): Int = R.layout.source_list_main_fragment

    /**
     * The title order must match the order of fragments added to the pager list and the position
     * cases in both listeners below.
     */
    private val mTitles = arrayOf(
            ESourceQueryType.普通货.name,
            ESourceQueryType.批量货.name,
            ESourceQueryType.已关注货主.name
    )

    override fun initData(view: View?) {
        // With a null view nothing is set up, so no pager, tabs or search button are wired.
        if (view == null) return
        StatusBarUtil.setTranslucentForImageView(activity, 0, view.findViewById<AppToolber>(R.id.toolbar_source))
        StatusBarUtil.setLightMode(activity)

        // The list is built on the adapter's first access. If context is null at that moment, the
        // list stays empty and the adapter reports zero pages.
        val mFragment: Lazy<ArrayList<Fragment>> = lazy {
            val arrayList = ArrayList<Fragment>()
            context?.apply {
                arrayList.add(SourceListCommonFragment.instance(this))
                arrayList.add(SourceListBatchFragment.instance(this))
                arrayList.add(SourceAttentionFragment.instance(this))
            }
            arrayList
        }

        // Uses the child fragment manager, so the page fragments are owned by this fragment.
        view.pager_source_list_process.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragment.value[position]
            }

            override fun getCount(): Int {
                return mFragment.value.size
            }
        }

        // Binds the tab strip to the pager with the three titles.
        view.tab_source_list_process.setViewPager(view.pager_source_list_process, mTitles)
        view.pager_source_list_process.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // For example, swiping to position 1 posts a refresh with the batch query type and
            // shows search. Position 2 only hides search.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        RxBusEventManager.postEvent(EventSourceRefreshList(ESourceQueryType.普通货.orderType))
                        view.findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
                    }
                    1 -> {
                        RxBusEventManager.postEvent(EventSourceRefreshList(ESourceQueryType.批量货.orderType))
                        view.findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
                    }
                    2 -> view.findViewById<TextView>(R.id.tv_search).visibility = View.GONE
                }
            }
        })
        // onTabSelect delegates to onTabReselect, so tapping any tab, even the current one, runs
        // the same refresh and visibility logic.
        view.tab_source_list_process.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                when (position) {
                    0 -> {
                        RxBusEventManager.postEvent(EventSourceRefreshList(ESourceQueryType.普通货.orderType))
                        view.findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
                    }
                    1 -> {
                        RxBusEventManager.postEvent(EventSourceRefreshList(ESourceQueryType.批量货.orderType))
                        view.findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
                    }
                    2 -> view.findViewById<TextView>(R.id.tv_search).visibility = View.GONE
                }
            }

            override fun onTabSelect(position: Int) {
                onTabReselect(position)
            }
        })
        // Selects the first tab through mRoot. If mRoot or the tab view is null, the safe calls
        // make this a no-op.
        mRoot?.tab_source_list_process?.currentTab = 0

        view.findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // Falls back to 0 when mRoot or the tab is null. The index, for example 2 for the
            // followed-shipper tab, is passed to the search screen.
            val currentTab = mRoot?.tab_source_list_process?.currentTab ?: 0
            SourceSearchActivity.startContentUI(context, currentTab)
        }
    }

    /**
     * Light status-bar mode is applied again on every resume, not only during the initial setup.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(activity)
    }
}
