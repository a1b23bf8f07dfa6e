/*
 * Builds a two-tab page holding a common-goods list and a batch-goods list, both created with
 * attentionFlag "1". A FragmentChangeManager owns both children inside R.id.fyContent, and the tab
 * layout's select listener drives which one it shows.
 */
package com.zalravo.shipping.source

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.utils.FragmentChangeManager
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.widget.tablayout.CommonTabEntity
import com.zalravo.shipping.source.module.list.model.SourceListModel
import java.util.ArrayList

class SourceAttentionFragment : AbstractLifecycleFragment<SourceListModel>() {

    override fun getLayout(): Int {
        return R.layout.source_list_attention_fragment
    }

    override fun initData(view: View) {
        // List order fixes tab positions: index 0 is the common list, index 1 the batch list.
        with(ArrayList<Fragment>(2)) {
            // context!! throws if this fragment is not attached when initData runs.
            val fragmentMedium = SourceListCommonFragment.instance(context!!)
            fragmentMedium.attentionFlag = "1"
            add(fragmentMedium)
            val fragmentBig = SourceListBatchFragment.instance(context!!)
            fragmentBig.attentionFlag = "1"
            add(fragmentBig)

            // Here this is the two-fragment list, handed to the manager as its pages.
            FragmentChangeManager(childFragmentManager, R.id.fyContent, this).run {
                with(ArrayList<CustomTabEntity>(2)) {
                    // Titles are added in the same order as the fragments, so a tab position
                    // matches a list index.
                    add(CommonTabEntity().apply { title = "普通货" })
                    add(CommonTabEntity().apply { title = "批量货" })
                    view.findViewById<CommonTabLayout>(R.id.common_tab_layout).setTabData(this)
                }
                view.findViewById<CommonTabLayout>(R.id.common_tab_layout).setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        // For example, tapping 批量货 gives position 1 and shows
                        // SourceListBatchFragment.
                        setFragments(position)
                    }

                    override fun onTabReselect(position: Int) {}
                })
            }
            // Starts on the common-goods tab.
            view.findViewById<CommonTabLayout>(R.id.common_tab_layout).currentTab = 0
        }
    }

    companion object {
        @JvmStatic
        fun instance(context: Context): SourceAttentionFragment {
            return Fragment.instantiate(context, SourceAttentionFragment::class.java.name, Bundle()) as SourceAttentionFragment
        }
    }
}
