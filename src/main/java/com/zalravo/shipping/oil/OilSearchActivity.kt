/*
 * Runs an oil-station search screen. The search button, a tapped history entry or a page request
 * from the refresh layout each sends the trimmed query and a page number to the view model: page 1
 * through onRefreshUI, later pages through onLoadMoreUI. Results come back through tag-matched
 * callbacks that fill either the station list or the two-column history grid. The history panel
 * and the result list swap visibility. Editing or tapping the input shows history and hides the
 * results and the add-station button. A search hides history, and a successful page shows the
 * results again.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilSoftKeyboard
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.comm.widget.itemdecoration.CommItemGirdDecoration
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.adapter.OilSearchHistoryItemAdapter
import com.zalravo.shipping.oil.adapter.OilStationItemAdapter
import com.zalravo.shipping.oil.entity.EOilStationItem
import com.zalravo.shipping.oil.entity.PageListOil
import com.zalravo.shipping.oil.model.OilSearchModel

class OilSearchActivity : AbstractLifecycleActivity<OilSearchModel>() {
    companion object {
        fun startContentUI(context: Context) {
            context.startActivity(Intent(context, OilSearchActivity::class.java))
        }
    }

    /**
     * Holds the search results. onPageSuccess reads its size to decide whether the add-station
     * button is shown.
     */
    private var adapter = OilStationItemAdapter()
    private var historyAdapter = OilSearchHistoryItemAdapter()

    /**
     * These views are lazy and resolve on first access, so nothing may touch them before
     * setContentView in onCreate; initView is called only after it.
     */
    private val swipeRefreshMoreLayout: SwipeRefreshMoreLayout by lazy { findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout)}
    private val recyclerViewHistory: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerViewHistory)
    }
    private val clSearchHistory: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cl_search_history)
    }
    private val tvSearch: TextView by lazy {
        findViewById<TextView>(com.zalravo.certificate.R.id.tv_search)
    }
    private val ivDelete: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_delete)
    }
    private val ivBack: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_back)
    }
    private val etInput: EditTextCloseView by lazy {
        findViewById<EditTextCloseView>(R.id.et_input)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtilStatus.initStatus(this, Color.parseColor("#ffffff"))

        setContentView(R.layout.driver_oil_search_activity)

        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivAddOilStationV1).setOnClickListener {
            //添加加油站
            OilAddStationActivity.startContentUI(this)
        }

        swipeRefreshMoreLayout.run {
            // The result list and its paging run through this layout; load requests arrive in the
            // setOnLoadListener2 callback below.
            setAdapter(adapter, true)

            addItemDecorationSize(ResUtil.dp2px(0.5f))

            // The empty-result layout carries its own add-station link, so a search with no hits
            // still offers a way to add a station.
            setEmptyView(R.layout.driver_oil_search_empty)
                .findViewById<TextView>(R.id.tv_add_oil_station)
                .setOnClickListener {
                    //添加加油站
                    OilAddStationActivity.startContentUI(this@OilSearchActivity)
                }

            setOnLoadListener2 { pageNo ->
                val inputString = etInput.text.toString().trim()
                // A blank query sends no request: input of only spaces trims to an empty string
                // and returns here.
                if (TextUtils.isEmpty(inputString)) return@setOnLoadListener2
                // Page 1 replaces the list through the refresh path; any higher page number
                // appends through the load-more path.
                if (pageNo == 1) {
                    viewModel?.onRefreshUI(this@OilSearchActivity, pageNo, inputString)
                }else{
                    viewModel?.onLoadMoreUI(pageNo, inputString)
                }
            }

            addOnItemListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
                ) {
                    // The cast expects every item in this adapter to be an EOilStationItem.
                    val data = baseQuickAdapter.getItem(i) as EOilStationItem
                    //加油站详情
                    OilStationDetailActivity.startContentUI(this@OilSearchActivity, data.stationId)
                }
            })
        }
        historyAdapter.run {
            bindToRecyclerView(recyclerViewHistory)
            setOnItemClickListener { adapter, view, position ->
                //执行查询
                val query = adapter?.data?.get(position) as String
                viewModel?.onRefreshUI(this@OilSearchActivity, 1, query)
                recyclerViewHistory.visibility = View.GONE
                clSearchHistory.visibility = View.GONE
            }
        }
        recyclerViewHistory.run {
            // The adapter is assigned again here and given a two-column grid with 5dp spacing
            // between cells.
            adapter = historyAdapter
            layoutManager =
                GridLayoutManager(this@OilSearchActivity, 2)
            addItemDecoration(CommItemGirdDecoration(ResUtil.dp2px(5f)))
        }

        tvSearch.setOnClickListener {
            // History is hidden and the keyboard closed before the empty check, so pressing search
            // with blank input still dismisses both without searching.
            recyclerViewHistory.visibility = View.GONE
            clSearchHistory.visibility = View.GONE
            val inputString = etInput.text.toString().trim()
            UtilSoftKeyboard.hide(tvSearch)
            if (TextUtils.isEmpty(inputString)) return@setOnClickListener
            viewModel?.onRefreshUI(this, 1, inputString)
        }
        etInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Each text change shows the history panel again and hides the results and the add
                // button, until the next search result arrives.
                override fun afterTextChanged(s: Editable?) {
                    //展示历史搜索
                    recyclerViewHistory.visibility = View.VISIBLE
                    clSearchHistory.visibility = View.VISIBLE
                    ViewUtil.setVisible(swipeRefreshMoreLayout, false)
                    ViewUtil.setVisible(this@OilSearchActivity.findViewById<ImageView>(R.id.ivAddOilStationV1), false)
                }
            })

            // Tapping the field asks the view model for fresh history, not only changing its
            // visibility.
            setOnClickListener {
                //获取历史搜索数据
                initSearchHistory()
            }
        }
        ivDelete.setOnClickListener {
            // The grid is emptied in onDeleteHistorySuccess when the view model reports back, not
            // here.
            viewModel?.deleteHistory()
        }
        ivBack.setOnClickListener { finish() }
        // History is loaded as soon as the screen opens, so it is the first thing shown.
        initSearchHistory()
    }

    /**
     * Shows the history panel, hides the result list and add button, then asks the view model for
     * saved queries, which arrive in onQueryHistorySuccess.
     */
    private fun initSearchHistory() {
        recyclerViewHistory.visibility = View.VISIBLE
        clSearchHistory.visibility = View.VISIBLE
        ViewUtil.setVisible(swipeRefreshMoreLayout, false)
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivAddOilStationV1), false)
        //初始化搜索历史记录
        viewModel?.searchHistory()
    }

    /**
     * Receives the view model's result posted under this tag. The layout is made visible again,
     * then given the page to finish refreshing or loading.
     */
    @LiveDataMatch(tag = "查询成功")
    fun onPageSuccess(page: PageListOil<EOilStationItem>) {
        ViewUtil.setVisible(swipeRefreshMoreLayout, true)
        swipeRefreshMoreLayout.onRefreshCompale(page)

        // The check runs after onRefreshCompale, so it sees the list as updated by this page. An
        // empty list hides the add button, because the empty view already has its own add link.
        if(adapter.data.size <= 0){
            ViewUtil.setVisible(findViewById<ImageView>(R.id.ivAddOilStationV1), false)
        }else{
            ViewUtil.setVisible(findViewById<ImageView>(R.id.ivAddOilStationV1), true)
        }
    }

    @LiveDataMatch(tag = "查询搜索记录成功")
    fun onQueryHistorySuccess(page: List<String>) {
        // The saved queries replace whatever the grid held before.
        historyAdapter.setNewData(page)
    }

    @LiveDataMatch(tag = "查询成功")
    fun onDeleteHistorySuccess() {
        historyAdapter.setNewData(ArrayList())
    }

    /**
     * On a failed query the add button is hidden and the layout is told the load failed.
     */
    @LiveDataMatch(tag = "查询异常")
    fun onPageError() {
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivAddOilStationV1), false)
        swipeRefreshMoreLayout.onLoadMoreFail()
    }

    /**
     * Builds a two-button dialog. OK dismisses it and then calls LocationUtil.openGPS with this
     * activity; only the cancel text is set, with no listener.
     */
    private fun showOPenGPS() {
        val builder = DialogBuilder()
        builder.setMessage("请在【设置】>【定位】中开启定位开关，需要确定您的位置才能更好的为您服务。")
        builder.setCancelText("不开启")
        builder.setOKText("去开启")
        builder.setOkListener { dialog: DialogBuilder.DialogInterface, which: Int ->
            dialog.dismiss()
            LocationUtil.openGPS(this)
        }
        showDialog(builder)
    }
}
