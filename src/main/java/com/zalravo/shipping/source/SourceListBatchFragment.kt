/*
 * Shows a paged, pull-to-refresh list of batch cargo sources filtered by start ports, end ports,
 * an attention flag and an optional cargo-name keyword taken from the arguments. A tap on the
 * filter view either swaps start and end ports or asks the view model for a port list. That list
 * opens a port-choosing popup, whose choice rewrites startCities or endCities, updates the filter
 * labels and triggers an auto-refresh. The refresh's load listener sends the current filters to
 * queryShipBatchSourceSquareList, and the page comes back in onQueryListSuccess. Popup searches go
 * through searchPortList, and their results reach the open popup through the stored
 * mSearchResultUpdateCallback.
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
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.source.bean.ESource
import com.zalravo.shipping.source.bean.ESourceQueryType
import com.zalravo.shipping.source.event.EventSourceRefreshList
import com.zalravo.shipping.source.module.list.adapter.SourceListAdapter
import com.zalravo.shipping.source.module.list.adapter.SourceListListener
import com.zalravo.shipping.source.module.list.model.SourceListModel
import kotlin.jvm.JvmStatic

class SourceListBatchFragment : AbstractLifecycleFragment<SourceListModel>() {

    /**
     * Null when the fragment comes from the one-argument factory. A non-empty value hides the
     * filter view and leaves the status bar styling alone, in both initData and onResume.
     */
    private val cargoNameLike: String? by lazy {
        arguments?.getString("cargoNameLike")
    }
    /**
     * Each inner list is one chosen port path. The query string joins the port names of each path
     * with no separator, while the labels use only the last port of each path.
     */
    var startCities: List<List<EPort>>? = null
    var endCities: List<List<EPort>>? = null
    private var longitude: Double? = null
    private var latitude: Double? = null
    var attentionFlag: String? = null
    /**
     * Set from the popup each time onGetPortInfoList opens one, so search results go only to the
     * most recently opened popup.
     */
    private var mSearchResultUpdateCallback: ((List<ESearchPort>?) -> Unit)? = null

    companion object {
        @JvmStatic
        fun instance(context: Context): SourceListBatchFragment {
            val bundle = Bundle()
            return Fragment.instantiate(context, SourceListBatchFragment::class.java.name, bundle) as SourceListBatchFragment
        }

        @JvmStatic
        fun instance(context: Context, cargoNameLike : String): SourceListBatchFragment {
            val bundle = Bundle()
            bundle.putString("cargoNameLike", cargoNameLike)
            return Fragment.instantiate(context, SourceListBatchFragment::class.java.name, bundle) as SourceListBatchFragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.source_list_common_fragment
    }

    override fun initData(view: View?) {
        view?: return
        if (!TextUtils.isEmpty(cargoNameLike)) {
            view.findViewById<SourceFilterView>(R.id.source_filter_view).visibility = View.GONE
        } else {
            view.findViewById<SourceFilterView>(R.id.source_filter_view).visibility = View.VISIBLE
            StatusBarUtil.setTranslucentForImageView(
                activity,
                0,
                view.findViewById<AppToolber>(R.id.toolbar_source)
            )
            StatusBarUtil.setLightMode(activity)
        }
        // Index 0 is the start tab and 1 is the end tab. That same index returns as the position
        // argument of onGetPortInfoList.
        view.findViewById<SourceFilterView>(R.id.source_filter_view).listener = {
            // index 2 swaps loading and unloading ports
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
            // Every page load reads the filter fields as they are at that moment, so changing
            // startCities or endCities and then calling onAutoRefresh is enough to apply a new
            // filter.
            setOnLoadListener2 {
                activateLifecycleEvent()
                viewModel?.queryShipBatchSourceSquareList(
                    it,
                    map(startCities),
                    map(endCities),
                    attentionFlag,
                    cargoNameLike,
                )
            }
            addOnItemListener(SourceListListener())
        }
        // The location callback is registered only when GPS is on. When it succeeds, it stores the
        // coordinates and starts a refresh of the list.
        if (LocationUtil.isOpenGPS(context)) {
            LocationUtil.getSingleLocationClient(context!!) {
                //定位成功
                longitude = it.longitude
                latitude = it.latitude
                view.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onAutoRefresh()
            }
        }
    }

    /**
     * For [[A,B],[C]] this produces the strings "AB" and "C", which toCommaString then combines.
     */
    private val map: (List<List<EPort>>?) -> String = { list ->
        (list?.map {
            buildString {
                it.forEach { append(it.portName) }
            }
        }
            ?.let { it.toCommaString() }).orEmpty()
    }
    //用来取到名称显示的
    private val displayPorts: (List<List<EPort>>?) -> String = { list ->
        list?.mapNotNull { it.lastOrNull() }?.map { it.portName }?.let {
            it.toCommaString()
        }.orEmpty()
    }

    /**
     * Start ports are chosen in single mode, so when more than one end path exists only the first
     * non-empty one becomes the start. For example, end [[A],[],[B]] with start [[C]] gives start
     * [[A]] and end [[C]]. The old start moves to the end unchanged.
     */
    private fun swapLoadUnloadAndRefresh() {
        val rootView = mRoot ?: return
        startCities.apply {
            val temp = startCities
            startCities =
                if ((endCities?.size ?: 0) > 1) endCities?.filter { it.isNotEmpty() }?.take(1) else endCities
            endCities = temp
        }

        rootView.findViewById<SourceFilterView>(R.id.source_filter_view)
            .refreshView(displayPorts(startCities), displayPorts(endCities))
        rootView.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source).onAutoRefresh()
    }

    @LiveDataMatch
    fun onQueryListSuccess(data: PageList<ESource>) {
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source)?.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onGetPortInfoList(data: List<EPort>?, position: Int) {
        val rootView = mRoot ?: return
        val sourceFilterView = rootView.findViewById<SourceFilterView>(
            R.id.source_filter_view
        ) ?: return
        // This highlights the tab that opened the popup. Any other position highlights nothing,
        // and dismissing the popup clears the highlight again.
        when (position) {
            0 -> sourceFilterView.setStartSelect()
            1 -> sourceFilterView.setEndSelect()
            else -> {}
        }

        SourceChoosePortPopWindow().apply {
            // Only the end-port popup allows several choices. chooseData passes in the current
            // selection so the popup can show it as already picked.
            val builder = SourceChoosePortPopWindow.Builder(
                multiMode = position == 1,
                originalData = data,
                chooseData = if (position == 0) startCities else endCities,
                onDismissListener = {
                    sourceFilterView.setNoSelect()
                },
                onChooseListener = { selectList ->
                    when (position) {
                        // The popup's list replaces the selection completely, and the refresh that
                        // follows reloads the list with the new filter.
                        0 -> startCities = selectList
                        1 -> endCities = selectList
                    }
                    mRoot?.findViewById<SourceFilterView>(R.id.source_filter_view)
                        ?.refreshView(displayPorts(startCities), displayPorts(endCities))
                    mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source)
                        ?.onAutoRefresh()
                }, onSearchPortListener = { key ->
                    viewModel?.searchPortList(key)
                }
            )
            show(sourceFilterView.context, builder, sourceFilterView)
            // This is read from the popup after show, and it overwrites any callback left over
            // from an earlier popup.
            mSearchResultUpdateCallback = onSearchResultUpdate
        }
    }

    @LiveDataMatch
    fun onSearchPortList(data: RspSearchPortList?) {
        // Does nothing if no popup has been opened yet.
        mSearchResultUpdateCallback?.invoke(data?.searchResult)
    }


    @RxBusEvent(from = "刷新批量货列表")
    fun onSourceRefreshList(event: EventSourceRefreshList) {
        // The list also refreshes when the event carries an empty type, not only when its type
        // equals the batch order type.
        if (event.type == ESourceQueryType.批量货.orderType || event.type == "") {
            mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_source)?.onAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // This puts back the light status bar each time the fragment resumes, but only in the same
        // non-keyword case that set it in initData.
        if (TextUtils.isEmpty(cargoNameLike)) {
            StatusBarUtil.setLightMode(activity)
        }
    }
}
