/*
 * Shows a full-screen picker where the user chooses a province, a city and, when one exists, a
 * district from three linked columns, or finds a place by text search. The province column is
 * filled from the cache server. Clicking a row loads that row's childList into the next column and
 * clears every selection below it. A search runs ReqGetAreaTreeListByParam inside an Observable
 * handed to viewModel.execute, flattens the returned tree into ECityAddress rows, and swaps the
 * columns for a search list. Each outcome goes out through onItemClick, so setData should be
 * called before the dialog binds its view.
 */
package com.zalravo.cargo_owner.deliver.address.consignor.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.cargo_owner.deliver.address.consignor.req.ReqGetAreaTreeListByParam
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ECity
import com.zalravo.comm.data.entity.ECityAddress
import com.zalravo.comm.data.entity.help.copyNoChild
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.shipping.R

import io.reactivex.Observable

class SelectCityListDialog : BaseDialog() {


    override fun getDialogType(): BaseDialog.DialogType = BaseDialog.DialogType.full

    var viewModel: BaseViewModel? = null
    /**
     * Each path fills the three ECity slots in its own way: clear sends all nulls; confirming a
     * city without districts sends (null, province, city); confirming a district sends (province,
     * city, district); search rows send either (null, pro, area) or (pro, city, area).
     */
    var onItemClick: ((SelectCityListDialog, ECity?, ECity?, ECity?) -> Unit)? = null

    /**
     * Returns the dialog so calls can be chained. Every use of both fields goes through ?., so
     * with a null viewModel no toast is shown and the search result handler never runs; with a
     * null onItemClick no result is delivered.
     */
    fun setData(viewModel: BaseViewModel?, onItemClick: ((SelectCityListDialog, ECity?, ECity?, ECity?) -> Unit)?): SelectCityListDialog {
        this.viewModel = viewModel
        this.onItemClick = onItemClick
        return this
    }

    override fun bindView(view: View, bundle: Bundle?) {
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.recyclerView_p).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.recyclerView_c).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.recyclerView_a).layoutManager = LinearLayoutManager(context)

        val pRegionAdapter = RegionAdapter()
        val cRegionAdapter = RegionAdapter()
        val aRegionAdapter = RegionAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerView_p).adapter = pRegionAdapter
        view.findViewById<RecyclerView>(R.id.recyclerView_c).adapter = cRegionAdapter
        view.findViewById<RecyclerView>(R.id.recyclerView_a).adapter = aRegionAdapter

        // The search list starts hidden and only appears once a search result arrives.
        view.findViewById<RecyclerView>(R.id.recyclerView_search).visibility = View.GONE
        // Clear resets all three selections and empties the city and district columns but keeps
        // the province data. It then reports three nulls and dismisses. It is the only path in
        // this class that dismisses the dialog itself.
        view.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            pRegionAdapter.selecteditem = null
            cRegionAdapter.selecteditem = null
            aRegionAdapter.selecteditem = null
            cRegionAdapter.setNewData(arrayListOf())
            aRegionAdapter.setNewData(arrayListOf())
            pRegionAdapter.notifyDataSetChanged()
            cRegionAdapter.notifyDataSetChanged()
            aRegionAdapter.notifyDataSetChanged()
            view.findViewById<RecyclerView>(R.id.recyclerView_search).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ly_list).visibility = View.VISIBLE
            view.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            onItemClick?.invoke(this, null, null, null)
            dismiss()
        }
        // Choosing a province resets the city and district columns, so a city or district from the
        // previously chosen province can't reach the confirm handler.
        pRegionAdapter.setOnItemClickListener { adapter, _, position ->
            val c = adapter.getItem(position) as ECity
            pRegionAdapter.selecteditem = c
            pRegionAdapter.notifyDataSetChanged()
            cRegionAdapter.selecteditem = null
            cRegionAdapter.setNewData(c.childList)
            aRegionAdapter.selecteditem = null
            aRegionAdapter.setNewData(arrayListOf())
        }
        // A city whose childList is empty leaves the district column empty. The confirm handler
        // reads that as a finished two-level pick.
        cRegionAdapter.setOnItemClickListener { adapter, _, position ->
            val c = adapter.getItem(position) as ECity
            cRegionAdapter.selecteditem = c
            cRegionAdapter.notifyDataSetChanged()
            aRegionAdapter.selecteditem = null
            aRegionAdapter.setNewData(c.childList)
        }
        // Marking a district only records it; nothing is reported until tv_ok is pressed.
        aRegionAdapter.setOnItemClickListener { adapter, _, position ->
            aRegionAdapter.selecteditem = adapter.getItem(position) as ECity
            aRegionAdapter.notifyDataSetChanged()
        }


        // If loading fails, the province column stays empty and a toast tells the user.
        CommServer.getCacheServer().getCity(object : IResult<List<ECity>> {
            // Replaces the province rows. The lower columns stay empty until a province is
            // clicked.
            override fun onSuccess(data: List<ECity>) {
                pRegionAdapter.setNewData(data)
            }

            override fun onFail(throwable: HandleException) {
                viewModel?.showToast("省市数据加载失败，请稍后重试！")
            }
        })


        val searchRegionAdapter = SearchRegionAdapter()

        view.findViewById<RecyclerView>(R.id.recyclerView_search).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.recyclerView_search).adapter = searchRegionAdapter
        searchRegionAdapter.emptyView = CommEmptyView.creatorDef(context)
        // A search row reports its result but doesn't dismiss the dialog; closing is left to the
        // onItemClick receiver.
        searchRegionAdapter.setOnItemClickListener { adapter, _, position ->
            val address = adapter.getItem(position) as ECityAddress
            // When the city's name contains the checked text, the city level is dropped. The
            // result then takes the same shape as a confirmed two-level pick: first slot null,
            // then the top level, then the lowest level.
            if (!TextUtils.isEmpty(address.city?.areaName) && address.city?.areaName!!.contains("市辖区")) {
                //市下面只有一层区
                onItemClick?.invoke(this, null, address.pro, address.area)
            } else {
                onItemClick?.invoke(this, address.pro, address.city, address.area)
            }
        }
        // Shared by the keyboard search action and the search button. It reads the field text each
        // time it runs, and callers check that the text isn't blank first.
        val runnable = Runnable {
            view.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            val txt =view.findViewById<EditTextCloseView>(R.id.et_search).text.toString()
            // The blocking sendRequest sits inside map, so it runs when viewModel.execute
            // subscribes, not when the Observable is built.
            val obs = Observable.just(txt)
                    .map {
                        val list = ArrayList<ECityAddress>()
                        // An unsuccessful response, null data or any thrown exception all leave
                        // the list empty. The search list then shows the empty view set on the
                        // adapter, and no error toast appears.
                        try {
                            val rspPageListPageList = ReqGetAreaTreeListByParam(txt).sendRequest()
                            if (rspPageListPageList.success()) {
                                if (rspPageListPageList.data != null) {
                                    //一级省
                                    if (rspPageListPageList.data?.rootArray != null) {
                                        // Flattening example: province P with city C1 (no
                                        // children) and city C2 (children A1, A2) gives three
                                        // rows: (P,C1), (P,C2,A1), (P,C2,A2). A province whose
                                        // childList is null adds no rows. copyNoChild keeps the
                                        // subtrees out of the rows.
                                        for (province in rspPageListPageList.data?.rootArray!!) {
                                            //二级市
                                            if (province.childList != null) {
                                                for (city in province.childList!!) {
                                                    if (city.childList == null || city.childList!!.isEmpty()) {
                                                        list.add(ECityAddress(province.copyNoChild(), city.copyNoChild()))
                                                    } else {
                                                        //三级区
                                                        if (city.childList != null) {
                                                            for (area in city.childList!!) {
                                                                list.add(ECityAddress(province.copyNoChild(), city.copyNoChild(), area.copyNoChild()))
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (throwable: Exception) {
                        }

                        list
                    }

            // The progress bar shown at the start of the search is hidden only here, so a search
            // whose result never arrives leaves it visible.
            viewModel?.execute(obs) { list ->
                view.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                view.findViewById<RecyclerView>(R.id.recyclerView_search).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ly_list).visibility = View.GONE
                // Uses txt captured when the search started, not the field's current text, so the
                // list matches the query that produced it.
                searchRegionAdapter.searchTxt = txt
                searchRegionAdapter.setNewData(list)
            }


        }

        // Returns true only for IME_ACTION_SEARCH, so other editor actions keep their default
        // handling. A blank query here returns to the columns instead of searching.
        view.findViewById<EditTextCloseView>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(view.findViewById<EditTextCloseView>(R.id.et_search).text.toString().trim())) {
                    view.findViewById<RecyclerView>(R.id.recyclerView_search).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.ly_list).visibility = View.VISIBLE
                    view.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE

                } else {
                    runnable.run()
                }
                handled = true
            }
            handled
        }

        // Checks run in order: province, then city, then district only if the district column has
        // rows. All values are sent as childless copies, and the dialog stays open after
        // reporting.
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            if (pRegionAdapter.selecteditem == null) {
                viewModel?.showToast("请选择省份、城市名称！")
            } else if (cRegionAdapter.selecteditem == null) {
                viewModel?.showToast("请选择城市、区县名称！")
            } else {
                if (aRegionAdapter.data.isEmpty()) {
                    if (onItemClick != null) onItemClick?.invoke(this,
                            null,
                            pRegionAdapter.selecteditem?.copyNoChild(),
                            cRegionAdapter.selecteditem?.copyNoChild())
                } else if (aRegionAdapter.selecteditem == null) {
                    viewModel?.showToast("请选择区县名称！")
                } else {
                    if (onItemClick != null) onItemClick?.invoke(this,
                            pRegionAdapter.selecteditem?.copyNoChild(),
                            cRegionAdapter.selecteditem?.copyNoChild(),
                            aRegionAdapter.selecteditem?.copyNoChild())
                }
            }
        }
        // Unlike the keyboard action, the button answers a blank query with a toast and leaves the
        // current view as it is.
        view.findViewById<TextView>(R.id.tv_search).setOnClickListener {
            if (TextUtils.isEmpty(view.findViewById<EditTextCloseView>(R.id.et_search).text.toString().trim())) {
                viewModel?.showToast("请输入搜索内容！")
            } else {
                runnable.run()
            }
        }
    }

    override fun getDialogLayout(): Int = R.layout.deliver_address_select_city_list_dialog

    override fun getDialogStyle(): Int =R.style.oil_select_style_dialog

    override fun getDialogTag(): String = "SelectCityListDialog"
}
