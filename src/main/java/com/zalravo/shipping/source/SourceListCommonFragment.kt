/*
 * Shows a pull-to-refresh list of cargo sources filtered by loading and unloading port selections,
 * with an optional cargo-name keyword taken from the arguments. The filter view's tab index either
 * swaps the two selections or asks the view model for port data, and the matching result arrives
 * in onGetPortInfoList, which opens a port-choosing popup. Choosing ports, swapping, a location
 * fix and a matching bus event all end in onAutoRefresh, whose load listener queries the list with
 * the current coordinates and port selections. Results come back through the @LiveDataMatch
 * methods, which look views up in mRoot and do nothing once it is null.
 */
package com.zalravo.shipping.source

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.ui.widget.bean.ESearchPort
import com.zalravo.comm.ui.widget.bean.RspSearchPortList
import com.zalravo.comm.ui.widget.filter.SourceFilterView
import com.zalravo.comm.ui.widget.pop.SourceChoosePortPopWindow
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.source.bean.ESource
import com.zalravo.shipping.source.bean.ESourceQueryType
import com.zalravo.shipping.source.event.EventSourceRefreshList
import com.zalravo.shipping.source.module.list.adapter.SourceListAdapter
import com.zalravo.shipping.source.module.list.adapter.SourceListListener
import com.zalravo.shipping.source.module.list.model.SourceListModel

class SourceListCommonFragment : AbstractLifecycleFragment<SourceListModel>() {

    /**
     * When this is non-empty the filter view is hidden and the status bar is left untouched, both
     * here and in onResume.
     */
    private val cargoNameLike: String? by lazy { arguments?.getString("cargoNameLike") }
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Each inner list is one selection of ports, and the list may contain empty inner lists.
     */
    private var startCities: List<List<EPort>>? = null
    private var endCities: List<List<EPort>>? = null
    var attentionFlag: String? = null

    /**
     * Set from the most recently opened popup, so port search results reach only that window.
     */
    private var mSearchResultUpdateCallback: ((datas: List<ESearchPort>?) -> Unit)? = null

    // Query parameter: all port names of each selection concatenated, selections comma separated
    private val map: (List<List<EPort>>?) -> String = { list ->
        list?.map { ports -> StringBuilder().apply { ports.forEach { append(it.portName) } }.toString() }
                ?.let { it.toCommaString() } ?: ""
    }

    companion object {

        @JvmStatic
        fun instance(context: Context): SourceListCommonFragment {
            return Fragment.instantiate(context, SourceListCommonFragment::class.java.name, Bundle())
                    .run { this as SourceListCommonFragment }
        }

        @JvmStatic
        fun instance(context: Context, cargoNameLike: String): SourceListCommonFragment {
            return Fragment.instantiate(context, SourceListCommonFragment::class.java.name, Bundle()
                    .apply { putString("cargoNameLike", cargoNameLike) }).run { this as SourceListCommonFragment }
        }
    }

    override fun getLayout(): Int {
        return R.layout.source_list_common_fragment
    }

    override fun initData(view: View?) {
        if (view == null){
            return
        }

        // Only the screen without a keyword shows the filter view and makes the status bar
        // translucent over the toolbar.
        if (!TextUtils.isEmpty(cargoNameLike)){
            view.findViewById<SourceFilterView>(R.id.source_filter_view).visibility = View.GONE
        }else {
            StatusBarUtil.setTranslucentForImageView(activity, 0, view.findViewById<AppToolber>(R.id.toolbar_source) )
            StatusBarUtil.setLightMode(activity)
            view.findViewById<SourceFilterView>(R.id.source_filter_view).visibility = View.VISIBLE
        }

        // Tab index 2 swaps the selections, and any other index requests port data that later
        // arrives with the same index in onGetPortInfoList.
        view.findViewById<SourceFilterView>(R.id.source_filter_view).listener = {
            if (it == 2) {
                swapLoadUnloadAndRefresh()
            } else {
                viewModel?.getPortInfoList(it)
            }
        }
        view.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).apply {
            addItemDecorationSize(ResUtil.dp2px(7f))
            setAdapter(SourceListAdapter(), true)
            setEmptyView(R.layout.base_list_empty_view)
            setOnLoadListener2 {
                activateLifecycleEvent()
                // Coordinates stay null until a location fix arrives, and map turns selections
                // such as [[A,B],[C]] into "AB,C".
                viewModel?.queryShipSourceSquareList(it, longitude, latitude
                        , map(startCities), map(endCities), attentionFlag, cargoNameLike)
            }
            addOnItemListener(SourceListListener())
        }

        // With GPS off, initData never triggers a refresh itself, so the list waits for a filter
        // change or a bus event.
        if (LocationUtil.isOpenGPS(context)) {
            LocationUtil.getSingleLocationClient(context!!) {
                longitude = it.longitude
                latitude = it.latitude

                view.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onAutoRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(cargoNameLike)) {
            StatusBarUtil.setLightMode(activity)
        }
    }

    private fun swapLoadUnloadAndRefresh() {
        val view = mRoot ?: return
        // For example, unloading [[],[X,Y],[Z]] becomes loading [[X,Y]], and the old loading
        // selection becomes the unloading one, but a single unloading selection moves over
        // unchanged even when it is empty.
        val tmp = startCities
        // Only one loading selection is kept when several unloading ones are swapped in
        startCities = endCities?.run { if (size > 1) filter { it.isNotEmpty() }.take(1) else this }
        endCities = tmp
        val startStr = startCities.display()
        val endStr = endCities.display()
        view.findViewById<SourceFilterView>(R.id.source_filter_view).refreshView(startStr, endStr)
        view.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onAutoRefresh()
    }

    // Filter text: last port name of each non-empty selection, comma separated
    private fun List<List<EPort>?>?.display(): String {
        // For example, [[A,B],null,[C]] gives "B,C", because skipping null and empty lists first
        // keeps last() from failing.
        return this?.filter { !it.isNullOrEmpty() }
                ?.map { list -> list!!.last().portName }
                ?.let { it.toCommaString() } ?: ""
    }

    @LiveDataMatch
    fun onQueryListSuccess(it: PageList<ESource>) {
        // Hands the page to the refresh layout, which ends the refresh or load-more and shows the
        // rows or the empty view.
        mRoot
                ?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source)
                ?.onRefreshCompale(it)
    }

    @LiveDataMatch
    fun onGetPortInfoList(data: MutableList<EPort>, index: Int) {
        val sourceFilterView = mRoot?.findViewById<SourceFilterView>(R.id.source_filter_view) ?: return
        // Highlights the tab whose popup is about to open, and the popup's dismiss callback clears
        // it again.
        when (index) {
            0 -> sourceFilterView.setStartSelect()
            1 -> sourceFilterView.setEndSelect()
        }
        // The popup gets the current selection for its side so it can show what is already chosen,
        // and true marks the unloading side.
        val builder = SourceChoosePortPopWindow.Builder(index == 1, data, if (index == 0) startCities else endCities,
                {
                    sourceFilterView.setNoSelect()
                },
                { list ->
                    when (index) {
                        // The chosen list replaces the whole selection for that side before both
                        // texts are rebuilt and the list reloads.
                        0 -> startCities = list
                        1 -> endCities = list
                    }
                    val startStr = startCities.display()
                    val endStr = endCities.display()
                    mRoot?.findViewById<SourceFilterView>(R.id.source_filter_view)?.refreshView(startStr, endStr)
                    mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source)?.onAutoRefresh()
                },
                {
                    viewModel?.searchPortList(it)
                })
        val window = SourceChoosePortPopWindow()
        window.show(sourceFilterView.context, builder, sourceFilterView)
        // The callback is read after show, so it belongs to the window now on screen.
        mSearchResultUpdateCallback = window.onSearchResultUpdate
    }

    @LiveDataMatch
    fun onSearchPortList(data : RspSearchPortList?) {
        // Passes null on when the response or its result is missing, so the popup decides how to
        // show no results.
        mSearchResultUpdateCallback?.invoke(data?.searchResult)
    }

    @RxBusEvent(from = "刷新普通货列表")
    fun onSourceRefreshList(event: EventSourceRefreshList) {
        // Reloads only for events whose type matches this list's order type, or whose type is
        // empty.
        if (event.type == ESourceQueryType.普通货.orderType || event.type == "") {
            mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source)?.onAutoRefresh()
        }
    }
}
