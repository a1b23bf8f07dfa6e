/*
 * Lists oil order records in a paged pull-to-refresh list backed by OilOrdModel. initView sets the
 * title, the adapter, a load listener that asks the model for each page, and an empty view whose
 * button switches the main menu; the auto-refresh at its end starts loading. The model's results
 * reach onOilRecordListSuccess or onOilRecordListError, which complete or fail the load.
 * startContentUI is the entry point and supplies the card type extra.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.adapter.OilRecordListAdapter
import com.zalravo.shipping.oil.entity.EOilOrdRecord
import com.zalravo.shipping.oil.model.OilOrdModel

/**
 * 智运加油油品明细列表
 */
class OilsRecordListActivityV1 : AbstractLifecycleActivity<OilOrdModel>() {

    private var mAdapter = OilRecordListAdapter()
    /**
     * This is read lazily from the launching intent on first use and is null when the extra is
     * absent.
     */
    private val bookNo:String? by lazy { intent.getStringExtra("bookNo") }
    /**
     * It falls back to "2" when the extra is missing, which matches the default in startContentUI.
     */
    private val oilCardType:String by lazy { intent.getStringExtra("oilCardType") ?: "2" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_oils_record_list_activity)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        initView()
    }

    private fun initView() {
        findViewById<AppToolber>(R.id.appToolber).setTitle("智运加油油品明细")
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).apply {
            setAdapter(mAdapter, true)
            addItemDecorationSize(20)
        }.setOnLoadListener2 {
            // Every page load sends the same bookNo and card type ("2" unless the start method
            // passed one); only the page argument changes.
            getViewModel()?.queryOrderList(
                bookNo,
                oilCardType,
                it
            )
        }
        //空视图按钮点击后切换主菜单
        val emptyViews = View.inflate(this, R.layout.driver_oilrecord_empty, null)
        emptyViews.findViewById<View>(R.id.tv_add_oilCard).setOnClickListener {
            // 3 is passed as the menu argument, and the call is skipped when getPluginServer
            // returns null.
            AMainServer.getPluginServer()?.changeMenu(this, 3)
        }
        //设置空视图
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).setEmptyView(
            emptyViews
        )
        // The first load starts only after the adapter, listener and empty view are all in place.
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onAutoRefresh()
    }

    @LiveDataMatch
    fun onOilRecordListSuccess(data: PageList<EOilOrdRecord>) {
        // Each successful page is handed to the layout unchanged.
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onRefreshCompale(
            data
        )

    }

    @LiveDataMatch
    fun onOilRecordListError() {
        // A failed result marks the layout's load as failed.
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onLoadMoreFail()
    }

    companion object {
        /**
         * @param context
         * @param oilCardType
         */
        @JvmStatic
        fun startContentUI(context: Context, oilCardType: String = "2") {
            val intent = Intent(context, OilsRecordListActivityV1::class.java)
            intent.putExtra("oilCardType", oilCardType)
            context.startActivity(intent)
        }
    }

}
