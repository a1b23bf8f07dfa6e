/*
 * Shows one paged freight fee list, with the data source chosen by the queryType given to
 * newInstance. initData wires a SwipeRefreshMoreLayout to an adapter built with the same queryType
 * and to a page loader that calls the view model's queryList. Each result page returns through
 * onQueryListSuccess and is handed back to the layout. A refresh starts at setup if the fragment
 * is visible, whenever it becomes visible, or when autoRefresh is called. Taps on a row's handle
 * button open one of four screens, chosen from payApplyState, extraFlag and isDemurrage.
 */
package com.zalravo.shipping.waybill.module.freightManage.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.freightManage.FreightFeeApplyExtraActivity
import com.zalravo.shipping.waybill.module.freightManage.FreightFeeApplyNormalActivity
import com.zalravo.shipping.waybill.module.freightManage.FreightFeeConfirmActivity
import com.zalravo.shipping.waybill.module.freightManage.adapter.FreightManageAdapter
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageItem
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageViewModel
import com.zalravo.shipping.waybill.module.freightManage.model.isDemurrage
import com.zalravo.shipping.waybill.module.unload.WaybillPayDemurrageShenQingActivity

/**
 * 费用管理列表共用的Fragment
 * 通过 queryType 参数区分数据来源
 */
class FreightManageListFragment : AbstractLifecycleFragment<FreightManageViewModel>(), BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        /**
         * This key is shared by newInstance, which writes it, and queryType, which reads it.
         */
        private const val ARG_TYPE = "queryType"

        /**
         * The type travels in the arguments Bundle rather than a field, so it is read back from
         * arguments when queryType is first used.
         */
        fun newInstance(type: String): FreightManageListFragment {
            return FreightManageListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type)
                }
            }
        }
    }

    private val queryType: String by lazy {
        // The value is read once and cached by lazy. Missing arguments or a missing key default to
        // "1", which is also the only type whose rows show the handle group.
        arguments?.getString(ARG_TYPE) ?: "1"
    }

    override fun getLayout() = R.layout.fragment_freight_manage_list

    override fun initData(root: View?) {
        // Setup is skipped entirely when no root view is given.
        val refreshView: SwipeRefreshMoreLayout = (root ?: return).findViewById(R.id.swipeRefreshMoreLayout)
        refreshView.setBackgroundColor(0xFFF5F5F5.toInt())
        refreshView.addItemDecorationSize(12)
        refreshView.setEmptyView(CommEmptyView.creatorDef(refreshView.context))
        // The adapter receives this fragment's queryType, so the row layout matches the query that
        // loaded the rows.
        refreshView.setAdapter(FreightManageAdapter(queryType), true)
        // The page number supplied by the layout is passed to queryList together with queryType;
        // the response comes back through onQueryListSuccess.
        refreshView.setOnLoadListener2 { page ->
            getViewModel(FreightManageViewModel::class.java).queryList(page, queryType)
        }
        // 设置子项点击监听器
        refreshView.addOnItemChildClickListener(this)
        // At setup the first load only starts while the fragment is marked visible; otherwise it
        // waits for setUserVisibleHint(true).
        if (userVisibleHint) {
            refreshView.onAutoRefresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every switch to visible reloads the list. If mRoot is still null this does nothing, and
        // the userVisibleHint check in initData then covers the first load.
        if (isVisibleToUser) {
            mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onAutoRefresh()
        }
    }

    /**
     * 主动刷新列表（供外部调用）
     */
    fun autoRefresh() {
        // This does nothing until mRoot exists.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onAutoRefresh()
    }

    @LiveDataMatch
    fun onQueryListSuccess(pageList: PageList<FreightManageItem>) {
        // The page is passed to the layout's onRefreshCompale, which consumes the result of the
        // request that onLoadListener2 started.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onRefreshCompale(pageList)
    }

    /**
     * 处理列表项子View点击事件（tv_handle）
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions whose item is not a FreightManageItem are ignored.
        val item = adapter.getItem(position) as? FreightManageItem ?: return
        // A null payApplyId is passed on as an empty string.
        val payApplyId = item.payApplyId.orEmpty()

        when (view.id) {
            R.id.tv_handle -> {
                // 判断跳转的界面 (如果payApplyState==7的状态，需要打开二次确认界面——专门给车长那边)
                if (TextUtils.equals("7", item.payApplyState)) {
                    FreightFeeConfirmActivity.startCaptainHandle(context, item)
                } else {
                    // 判断 跳转到哪个界面
                    // if(extraFlag = 0 && item is 滞期费) 打开滞期费界面
                    // elif(extraFlag = 1) 打开额外费用界面
                    // else 打开基本费用、路耗、杂费界面
                    when {
                        // The order matters. Demurrage only wins when extraFlag is 0, so a
                        // demurrage item with extraFlag 1 opens the extra fee screen. Any other
                        // extraFlag value, including null, falls through to the normal screen.
                        item.extraFlag == 0 && item.isDemurrage() -> {
                            // 滞期费申请页面
                            WaybillPayDemurrageShenQingActivity.start(
                                context,
                                payApplyId = payApplyId,
                                payNodeType = item.payNodeType ?: "",
                                orderId = item.orderId ?: "",
                                despatchAddress = item.despatchAddress ?: "",
                                receiveAddress = item.receiveAddress ?: "",
                                cargoName = item.cargoName ?: ""
                            )
                        }
                        item.extraFlag == 1 -> {
                            // 额外费用二编页面
                            FreightFeeApplyExtraActivity.start(context, payApplyId)
                        }
                        else -> {
                            // 基本费用、路耗、杂费
                            FreightFeeApplyNormalActivity.start(context, payApplyId)
                        }
                    }
                }
            }

        }
    }

}
