/*
 * Shows the all-waybills screen. It has a search bar that opens WaybillListSearchActivity and a
 * child WaybillListCommFragment for the 全部 query type's orderType, which initData places in
 * fragment_list_all.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybillQueryType
import kotlin.jvm.JvmStatic

class WaybillListAllFragment : AbstractLifecycleFragment<BaseViewModel>() {

    companion object {

        @JvmStatic
        fun instance(context: Context): WaybillListAllFragment {
            val args = Bundle()
            return Fragment.instantiate(
                context,
                WaybillListAllFragment::class.java.name,
                args
            ) as WaybillListAllFragment
        }
    }

    // 功能描述：设置布局文件
    override fun getLayout() = R.layout.waybill_list_all_fragment

    // 功能描述：初始化view和点击事件，以及加载初始化数据逻辑
    public override fun initData(view: View?) {
        if (view == null) return
        view.findViewById<LinearLayout>(R.id.view_search).setOnClickListener {
            WaybillListSearchActivity.start(context)
        }
        // If there is no context, the search listener stays set but no child list is added.
        val context = context ?: return
        val commFragment = WaybillListCommFragment.instance(
           context,
            EWaybillQueryType.全部.orderType
        )
        // The child manager ties the list to this fragment's lifecycle. commitAllowingStateLoss
        // does not throw after state is saved.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_list_all, commFragment)
            hide(commFragment)
        }.show(commFragment)
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        activateLifecycleEvent()
    }
}
