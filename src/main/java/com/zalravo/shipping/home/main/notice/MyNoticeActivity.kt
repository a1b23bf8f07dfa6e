/*
 * Lists the user's notices page by page and opens a tapped notice in a web page. The refresh
 * layout calls onLoadUI with a page number, which asks MyNoticeModel for that page. The model
 * answers through the two @LiveDataMatch methods, which either pass the page to the layout or show
 * the error and end the load.
 */
package com.zalravo.shipping.home.main.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.R
import com.zalravo.shipping.home.main.notice.adapter.MyNoticeAdapter
import com.zalravo.shipping.home.main.notice.model.MyNoticeModel
import com.zalravo.shipping.home.main.notice.req.ReqNoticeList
import com.zalravo.shipping.home.main.notice.req.RspNoticeList
import com.zalravo.shipping.waybill.module.list.ui.X5WebNoToolBarActivity

class MyNoticeActivity : AbstractLifecycleActivity<MyNoticeModel>(), OnLoadingListener2 {


    private lateinit var swipeRefreshMoreLayout: SwipeRefreshMoreLayout

    private lateinit var mAdapter: MyNoticeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_notice_activity)
        UtilStatus.initStatus(this, -1)
        // This field must be assigned before initData runs, because initData uses it and reading
        // an unset lateinit field throws.
        swipeRefreshMoreLayout =
            findViewById(R.id.swipeRefreshMoreLayout)

        initData()
    }

    private fun initData() {
        mAdapter = MyNoticeAdapter()
        swipeRefreshMoreLayout.setAdapter(mAdapter, true)
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this))
        swipeRefreshMoreLayout.addOnItemListener { adapter, view, position ->

            var list = adapter.data[position] as RspNoticeList

            // The current time in milliseconds goes into the query string, so each opened URL
            // differs. The notice id goes in the route after the #.
            X5WebNoToolBarActivity.startContentUI(
                this,
                HttpURLConfig.getWebUrl() + "form_h5/h5_mobile/index.html?_t=${System.currentTimeMillis()}#/announcement?id=${list.id}",
                "公告",
                true
            )

        }
        // The listener is registered before onAutoRefresh, so the first load has this activity to
        // call.
        swipeRefreshMoreLayout.setOnLoadListener2(this)
        swipeRefreshMoreLayout.onAutoRefresh()
    }

    override fun onLoadUI(nowPage: Int) {
        // Only the page number is passed, so pageSize keeps its default of 10.
        getViewModel(MyNoticeModel::class.java).getNoticeList(ReqNoticeList(nowPage))
    }

    /**
     * The model calls this through the key "onQueryNoticeListSuccess", so the method name must
     * stay equal to that key.
     */
    @LiveDataMatch
    fun onQueryNoticeListSuccess(data: PageList<RspNoticeList>) {
        swipeRefreshMoreLayout.onRefreshCompale(data)

    }

    @LiveDataMatch
    fun onQueryNoticeListFial(msg: String) {
        // This receives both server-rejected responses and failed requests. It shows the message,
        // then tells the layout that the load has ended.
        showDialogToast(msg)
        swipeRefreshMoreLayout.onLoadMoreFail()
    }

    companion object {

        @JvmStatic
        fun startContentUI(context: Context) {
            val intent = Intent(context, MyNoticeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
