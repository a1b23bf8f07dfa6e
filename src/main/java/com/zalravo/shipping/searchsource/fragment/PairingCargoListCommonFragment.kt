/*
 * Shows one cargo list, chosen by the labelType argument, inside a pull-to-refresh layout.
 * bindView wires the adapter, the empty view and the click handlers, then starts an auto refresh.
 * That refresh calls pairingCargo with the current filters. The @LiveDataMatch methods onSuccess
 * and onFail take the result, fill the list and, for the 常跑货源 label, toggle the add_route button
 * and the empty view. onResume reloads the list and queries ReqQueryShipRunLine to set
 * isAddNormalRoute. frequentNumber arrives through an RxBus event, and both values are read again
 * on every result.
 */
package com.zalravo.shipping.searchsource.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.AdapterClickHelp
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.lib_zstatistics.sdk.ZStatistics
import com.zalravo.shipping.R
import com.zalravo.shipping.searchsource.PairingNormalRouteActivity
import com.zalravo.shipping.searchsource.PairingNormalRouteAddActivity
import com.zalravo.shipping.searchsource.SourceLabelTypeType
import com.zalravo.shipping.searchsource.adapter.PairingCargoListAdapter
import com.zalravo.shipping.searchsource.model.PairingCargoModel
import com.zalravo.shipping.searchsource.req.PairingCargoCount
import com.zalravo.shipping.searchsource.req.ReqQueryShipRunLine
import com.zalravo.shipping.searchsource.req.RspReqQueryCargoLayerOneClassInfo
import com.zalravo.shipping.searchsource.req.SourceSearchInfo
import com.zalravo.shipping.searchsource.req.SourceSearchInfoList

/**
 * 推荐
 * */
class PairingCargoListCommonFragment : BaseFragment<PairingCargoModel>() {

    companion object {

        @JvmStatic
        fun instance(context: Context, labelType: String): PairingCargoListCommonFragment {
            // Puts labelType into a Bundle that bindView reads back from arguments. The cast holds
            // because the class name passed to instantiate is this class.
            return instantiate(context, PairingCargoListCommonFragment::class.java.name, Bundle().apply {
                putString("labelType", labelType)
            }) as PairingCargoListCommonFragment
        }
    }

    /**
     * onSuccess, onFail and onResume check this adapter's data to decide whether add_route shows.
     */
    private val mAdapter = PairingCargoListAdapter()
    /**
     * Filter values kept between refreshes. onFilterRefresh overwrites all four together, and the
     * load listener reads them on every refresh.
     */
    private var despatchStart: String? = null
    private var despatchEnd: String? = null
    private var mRspReqQueryCargoLayerOneClassInfo: RspReqQueryCargoLayerOneClassInfo? = null
    private var labelType: String? = null
    private var weight: String? = null
    private var tv_empty_more: TextView? = null
    /**
     * Set only by onPairingCargoCountRxBusEvent. When it is above zero and the list has rows,
     * add_route shows even without a saved route.
     */
    private var frequentNumber = 0
    private var tv_empty: TextView? = null
    /**
     * Returned by setEmptyView. tv_empty and tv_empty_more are looked up inside it.
     */
    private var baseEmptyView: View? = null

    //    是否添加了常跑线路
    private var isAddNormalRoute = false

    /**
     * Every parameter defaults to null, so calling this with no arguments clears all four filters
     * before reloading.
     */
    fun onFilterRefresh(despatchStart: String? = null, despatchEnd: String? = null, mRspReqQueryCargoLayerOneClassInfo: RspReqQueryCargoLayerOneClassInfo? = null, weight: String? = null) {
        this.despatchStart = despatchStart
        this.despatchEnd = despatchEnd
        this.mRspReqQueryCargoLayerOneClassInfo = mRspReqQueryCargoLayerOneClassInfo
        this.weight = weight
        // Fires the same load listener as the first refresh, so the new filters reach
        // pairingCargo. It needs mRoot, so it must not run before the view exists.
        mRoot.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onAutoRefresh()
    }

    override fun bindView(view: View, bundle: Bundle?) {
        // Read first because the click handlers and both empty texts depend on it.
        labelType = arguments?.getString("labelType")
        mRoot.findViewById<TextView>(R.id.tvLookRoute).setOnClickListener {
            PairingNormalRouteActivity.jumpPage(context)
        }
        view.findViewById<ImageView>(R.id.add_route).setOnClickListener {
            PairingNormalRouteAddActivity.jumpPage(context, null)
        }
        val swipeRefreshMoreLayout = view.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source)
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7f))
        swipeRefreshMoreLayout.setAdapter(mAdapter, true)
        baseEmptyView = swipeRefreshMoreLayout.setEmptyView(R.layout.base_list_empty_view_v2)
        // Each load is a full refresh with no page index, so load more stays off.
        swipeRefreshMoreLayout.setLoadMoreEnabled(false)
        swipeRefreshMoreLayout.setOnLoadListener2 { mRefreshMoreHelp ->
            activateLifecycleEvent()
            // Only layerName of the selected class info is sent, and a null info sends null.
            viewModel?.pairingCargo(labelType, despatchStart, despatchEnd, weight, mRspReqQueryCargoLayerOneClassInfo?.layerName)
        }
        swipeRefreshMoreLayout.addOnItemListener(object : OnItemClickListener(), AdapterClickHelp {
            override var simpleItemClickTime: Long = 0
            override var itemChildClick: Long = 0

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position)
                // Rows that are not SourceSearchInfo ignore taps.
                if (item is SourceSearchInfo) {
                    // When this check returns true, the tap is dropped before any request is made.
                    if (fastSimpleItemClickCheck()) {
                        return
                    }
                    // The read flag is updated first, and the waybill detail opens only in its
                    // callback. A null labelType or orderId is sent as an empty string, and
                    // hugeFlag falls back to "0" when ifBatch is null.
                    viewModel?.updateReadFlag(labelType ?: "", item.orderId ?: ""){
                        CC.obtainBuilder("ComponentWaybill")
                            .setContext(view.context)
                            .setActionName("openWaybillDetailPushActivity")
                            .addParam("orderId", item.orderId)
                            .addParam("hugeFlag", item.ifBatch ?: "0")
                            .build()
                            .call()
                    }
                }
            }
        })
        swipeRefreshMoreLayout.onAutoRefresh()
        // Filled after the auto refresh is started, which is fine because these texts depend only
        // on labelType.
        tv_empty_more = baseEmptyView?.findViewById<TextView>(R.id.tv_empty_more)
        tv_empty_more?.text = getEmptyText()
        tv_empty_more?.setOnClickListener {
            // For 常跑货源 an empty list leads to adding a route. Any other label goes to the home
            // screen, and changeMenu(context, 3) follows 300 ms later through a Handler created on
            // the thread running bindView.
            if (labelType == SourceLabelTypeType.常跑货源.labelType) {
                PairingNormalRouteAddActivity.jumpPage(context, null)
            } else {
                AMainServer.getPluginServer().jumpToHome(context)
                Handler().postDelayed({ AMainServer.getPluginServer().changeMenu(context, 3) }, 300)
            }
        }
        tv_empty = baseEmptyView?.findViewById<TextView>(R.id.tv_empty)
        tv_empty?.text = getEmptyTextV1()
    }

    /**
     * Link text for tv_empty_more. It has two cases, mirroring the click branch above.
     */
    fun getEmptyText(): String {
        return if (labelType == SourceLabelTypeType.常跑货源.labelType) {
            "去添加 >"
        } else {
            "去货源广场看看 >"
        }
    }

    /**
     * Three cases: 常跑货源, the literal label "1", and a fallback for every other value, including
     * null.
     */
    fun getEmptyTextV1(): String {
        return when (labelType) {
            SourceLabelTypeType.常跑货源.labelType -> {
                "暂未添加常跑线路"
            }
            "1" -> {
                "抱歉，暂时没有推荐货源"
            }
            else -> {
                "没有找到相关信息"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so returning from the route pages shows fresh data.
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onAutoRefresh()
        val model = getViewModel(BaseViewModel::class.java)
        // The result is applied through runOnUiThread. If the fragment has no activity at that
        // point, the update is skipped.
        model.execute(ReqQueryShipRunLine()) { baseRsp ->
            activity?.runOnUiThread {
                // A failed call or an empty rootArray both count as no saved route.
                isAddNormalRoute = baseRsp.success() && !baseRsp.data?.rootArray.isNullOrEmpty()
                tv_empty?.text = getEmptyTextV1()
                if (labelType == SourceLabelTypeType.常跑货源.labelType) {
                    mRoot.findViewById<TextView>(R.id.tvLookRoute).setVisible(isAddNormalRoute)
                    // The cargo list may have answered first: apply the flag as onSuccess does.
                    mRoot.findViewById<ImageView>(R.id.add_route).setVisible(isAddNormalRoute || (frequentNumber > 0 && mAdapter.data.isNotEmpty()))
                    // The empty view shows exactly when no route has been saved.
                    baseEmptyView?.setVisible(!isAddNormalRoute)
                } else {
                    // Other labels never show the route link.
                    mRoot.findViewById<TextView>(R.id.tvLookRoute).setVisible(false)
                }
            }
        }
        // Starts a timing event for the four known labels. Any other label records nothing, and
        // onPause ends the same name.
        when (labelType) {
            SourceLabelTypeType.返程货源.labelType -> {
                ZStatistics.onPageEventStart("wyzh_fchy")
            }
            SourceLabelTypeType.历史货源.labelType -> {
                ZStatistics.onPageEventStart("wyzh_lshy")
            }
            SourceLabelTypeType.附近货源.labelType -> {
                ZStatistics.onPageEventStart("wyzh_cphy")
            }
            SourceLabelTypeType.常跑货源.labelType -> {
                ZStatistics.onPageEventStart("wyzh_fjhy")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the event name that onResume started for this label.
        when (labelType) {
            SourceLabelTypeType.返程货源.labelType -> {
                ZStatistics.onPageEventEnd("wyzh_fchy")
            }
            SourceLabelTypeType.历史货源.labelType -> {
                ZStatistics.onPageEventEnd("wyzh_lshy")
            }
            SourceLabelTypeType.附近货源.labelType -> {
                ZStatistics.onPageEventEnd("wyzh_cphy")
            }
            SourceLabelTypeType.常跑货源.labelType -> {
                ZStatistics.onPageEventEnd("wyzh_fjhy")
            }
        }

    }

    override fun getLayout(): Int {
        return R.layout.search_source_list_common_fragment
    }

    /**
     * Nothing loads here; loading starts from the auto refresh in bindView.
     */
    override fun initData() {
    }

    @LiveDataMatch()
    fun onSuccess(bean: SourceSearchInfoList?) {
        // A null bean or a null array leaves the PageList without rows, so the refresh still
        // completes.
        val listBean = PageList<SourceSearchInfo>()
        if (bean?.array != null) {
            listBean?.rootArray = bean.array
        }
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onRefreshCompale(listBean)
        // Example: with frequentNumber 0, add_route follows isAddNormalRoute. With 5 and 3 rows it
        // shows regardless. With 5 and no rows it follows isAddNormalRoute again. The empty view
        // always follows !isAddNormalRoute.
        if (labelType == SourceLabelTypeType.常跑货源.labelType) {
            if (frequentNumber <= 0) {
                requireView().findViewById<ImageView>(R.id.add_route).setVisible(isAddNormalRoute)
                baseEmptyView?.setVisible(!isAddNormalRoute)
            } else {
                if (mAdapter.data.isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.add_route).setVisible(isAddNormalRoute)
                } else {
                    requireView().findViewById<ImageView>(R.id.add_route).setVisible(true)
                }
                baseEmptyView?.setVisible(!isAddNormalRoute)
            }
        }
    }

    @LiveDataMatch
    fun onFail() {
        // After a failure, the same add_route and empty-view rules as onSuccess apply, so button
        // state does not depend on whether the load succeeded.
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onLoadMoreFail()
        if (labelType == SourceLabelTypeType.常跑货源.labelType) {
            if (frequentNumber <= 0) {
                requireView().findViewById<ImageView>(R.id.add_route).setVisible(isAddNormalRoute)

                baseEmptyView?.setVisible(!isAddNormalRoute)
            } else {
                if (mAdapter.data.isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.add_route).setVisible(isAddNormalRoute)
                } else {
                    requireView().findViewById<ImageView>(R.id.add_route).setVisible(true)
                }
                baseEmptyView?.setVisible(!isAddNormalRoute)
            }
        }
    }

    /**
     * 常跑货源角标
     */
    @RxBusEvent(from = "常跑货源角标")
    fun onPairingCargoCountRxBusEvent(bean: PairingCargoCount?) {
        // A missing bean or count becomes "0". toInt throws NumberFormatException on a non-numeric
        // string.
        val count = bean?.count ?: "0"
        val receiveBagLabelType = labelType
        if (receiveBagLabelType == labelType) {
            // Only stored here; the views pick it up on the next onSuccess, onFail or onResume
            // result.
            frequentNumber = count.toInt()
        }
    }
}
