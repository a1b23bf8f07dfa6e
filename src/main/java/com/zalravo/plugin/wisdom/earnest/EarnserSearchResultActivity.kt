/*
 * Shows a paged list of earnest-money records filtered by an order id and order state from the
 * launching Intent, and lets the user copy a record number, open its related order, delete a
 * record or start a refund. SwipeRefreshMoreLayout drives the paging. Its load listener asks
 * WisdomEarnserModle.queryList for a page, and the @LiveDataMatch callbacks pass the replies back
 * to the layout and the adapter. A refund tap first stores the record's fields on the activity and
 * then asks for the refund way. Depending on the reply, the bank list may be fetched before
 * WisdomEarnserRefundActivity opens, so those fields must stay set until the last callback runs.
 */
package com.zalravo.plugin.wisdom.earnest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.AOrderServer
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.earnest.adapter.WisdomEarnestAdapter
import com.zalravo.plugin.wisdom.earnest.modle.WisdomEarnserModle
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireDrawbackWay
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryList
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil

/**
 * 诚意金搜索结果 页面
 */
class EarnserSearchResultActivity: WisdomBaseActivity<WisdomEarnserModle>(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in initData, so every callback that uses it depends on initData having run first.
     */
    private lateinit var adapter: WisdomEarnestAdapter

    /**
     * Filter values sent with every queryList call; they stay empty strings when the Intent lacks
     * them.
     */
    private var orderId = ""
    private var orderState = ""
    /**
     * Fields copied from the tapped record and kept across the asynchronous refund-way and
     * bank-list replies, which read them back to open the refund screen.
     */
    private var payType: String?=null
    private var actualDrawbackMoney: String?=null
    private var selectList: List<String>?=null
    /**
     * Set true when page 1 is requested and cleared after a successful load.
     */
    private var isFirstLoad = true
    /**
     * Adapter index of the row whose delete request is in flight; onDelReaenstSuccess reads it.
     */
    private var position = -1
    private var earenstNo: String?=null
    private var drawBackWay:String?=null
    /**
     * When true, the retry form of the refund screen opens, which also receives drawbackFailCause.
     */
    private var isRepeat = false
    private var drawbackFailCause: String?= null

    companion object {
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_ORDER_STATE = "extra_order_state"
        const val EXTRA_SELECT_LIST = "extra_select_list"
        private const val TEXT_EXPAND_SEARCH = "扩大搜索范围"
        /**
         * onActivityResult matches this code to read new filter extras from the returned Intent.
         */
        const val REQUEST_CODE_FILTER = 1001

        @JvmStatic
        fun start(context: Context, orderId: String, orderState: String, selectList: List<String>) {
            val intent = Intent(context, EarnserSearchResultActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(EXTRA_ORDER_STATE, orderState)
            intent.putStringArrayListExtra(EXTRA_SELECT_LIST, ArrayList(selectList))
            context.startActivity(intent)
        }
    }


    override fun getLayout(): Int {
        return R.layout.earnser_search_result_activity
    }

    override fun bindView(bundle: Bundle?) {
        // A missing extra leaves the empty-string default in place.
        intent.getStringExtra(EXTRA_ORDER_ID)?.let { orderId = it }
        intent.getStringExtra(EXTRA_ORDER_STATE)?.let { orderState = it }
        selectList = intent.getStringArrayListExtra(EXTRA_SELECT_LIST)
        initView()
        initListener()
    }

    override fun initData() {
        adapter = WisdomEarnestAdapter()
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setAdapter(adapter,true)
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setEmptyView(createEmptyView())
        // The listener receives the page number, and page 1 marks a fresh load.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setOnLoadListener2 {
            isFirstLoad = if (it == 1) {
                true
            } else {
                false
            }
            getViewModel(WisdomEarnserModle::class.java).queryList(it,orderId,orderState)
        }
        adapter.setOnItemChildClickListener(this)
        // Starts the first load, which calls the listener above with page 1.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onAutoRefresh()
    }

    private fun createEmptyView(): View {
        val emptyView = layoutInflater.inflate(R.layout.earnser_search_empty_view, null)
        val emptyIcon = emptyView.findViewById<ImageView>(R.id.img_icon)
        val expandSearch = emptyView.findViewById<TextView>(R.id.tv_expand_search)

        // If the drawable cannot be set, the icon is hidden rather than left blank.
        try {
            //base_list_empty_ic_def
            emptyIcon.setImageResource(com.zalravo.comm.R.drawable.base_list_empty_ic_def)
        } catch (e: Exception) {
            emptyIcon.visibility = View.GONE
        }



        // Only the TEXT_EXPAND_SEARCH part is coloured, and its start is found by search. With the
        // prefix of two characters plus two spaces, the span covers indexes 4 to 10 (end
        // exclusive).
        val hintTextString = "尝试  $TEXT_EXPAND_SEARCH"
        val span: Spannable = SpannableString(hintTextString)
        val startIndex: Int = hintTextString.indexOf(TEXT_EXPAND_SEARCH, 0, false)
        if (startIndex >= 0) {
            span.setSpan(
                ForegroundColorSpan(-0xaf7904),
                startIndex,
                startIndex + TEXT_EXPAND_SEARCH.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        expandSearch.text = span
        // Opens the filter screen with the current selections; the result comes back in
        // onActivityResult under REQUEST_CODE_FILTER.
        expandSearch.setOnClickListener {
            EarnserFilterActivity.startForResult(this,REQUEST_CODE_FILTER,selectList)
        }

        return emptyView
    }


    private fun initView() {
        findViewById<AppToolber>(R.id.appToolber).setTitle("搜索结果")

    }

    private fun initListener() {
    }

    /**
     * The row's item is cast to RspQueryList; any other type ends the handler with no action.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        val item = adapter.getItem(position)
        val queryList = item as? RspQueryList ?: return
        when {
            id == R.id.tv_order_num_copy -> {
                //复制
                UtilTool.setCopyText(this,"诚意金单号",queryList.earnestNo)
                showToast("复制成功")
            }
            id == R.id.ll_ralation_order -> {
                //关联订单
                val pluginServer = AOrderServer.getPluginServer()
                pluginServer?.openOrderDetails(this, queryList.orderId)
            }
            // Refund and repeat refund both store the record's fields first, because the refund
            // screen is opened later from a callback.
            id == R.id.tv_refund -> {
                //退款 需要先获取退款方式
                earenstNo = queryList.earnestNo
                payType = queryList.payType
                actualDrawbackMoney = queryList.actualDrawbackMoney
                // Reset here so that an earlier repeat tap does not carry over into a normal
                // refund.
                isRepeat = false
                earenstNo?.let {
                    getViewModel(WisdomEarnserModle::class.java).acquireDrawbackWay(it)
                }
            }
            id == R.id.ll_refund_repeat -> {
                //重新退款 需要先获取退款方式
                earenstNo = queryList.earnestNo
                payType = queryList.payType
                actualDrawbackMoney = queryList.actualDrawbackMoney
                drawbackFailCause = queryList.drawbackFailCause
                isRepeat = true
                earenstNo?.let {
                    getViewModel(WisdomEarnserModle::class.java).acquireDrawbackWay(it)
                }
            }
            id == R.id.tv_delete -> {
                //删除
                this.position = position
                val earnstNo = queryList.earnestNo
                // A null or empty record number sends no request.
                if (!earnstNo.isNullOrEmpty()) {
                    getViewModel(WisdomEarnserModle::class.java).delReaenst(earnstNo)
                }
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // New filter values replace the old ones, missing extras become empty strings, and the
        // list reloads from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILTER) {
            data?.let {
                orderId = it.getStringExtra(EXTRA_ORDER_ID) ?: ""
                orderState = it.getStringExtra(EXTRA_ORDER_STATE) ?: ""
                selectList = it.getStringArrayListExtra(EXTRA_SELECT_LIST)

                isFirstLoad = true
                findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onAutoRefresh()
            }

        }
        else if (resultCode == Activity.RESULT_OK) {
            findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onAutoRefresh()
        }
    }

    @LiveDataMatch
    fun onQueryListSuccess(data: PageList<RspQueryList>) {
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onRefreshCompale(data)
        // Only clears the flag; it is set again whenever page 1 is requested.
        if (isFirstLoad) {
            isFirstLoad = false
        }
    }

    @LiveDataMatch
    fun onQueryListError(error: String) {
        // Called for any failed page, the first one included.
        showDialogToast(error)
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onLoadMoreFail()
    }

    @LiveDataMatch
    fun onDelReaenstError(error: String) {
        showDialogToast(error)
    }

    @LiveDataMatch
    fun onDelReaenstSuccess(baseRsp: ResultData) {
        showDialogToast(baseRsp.resultMsg)
        // Uses the index stored when delete was tapped.
        adapter.remove(position)
        adapter.notifyItemChanged(position)
    }

    @LiveDataMatch
    fun onAcquireDrawbackWaySuccess(data: RspAcquireDrawbackWay) {
        // Stored so the bank-list reply can pass it on to the refund screen.
        drawBackWay = data.drawbackWay
        // Way "2" needs a bound bank card, so the bank list is fetched first and the refund screen
        // opens from onQueryBankListSuccess. Way "1" opens the screen at once, and any other value
        // does nothing.
        if (TextUtils.equals("2",drawBackWay)) {
            getViewModel(WisdomEarnserModle::class.java).getBankData()
        }
        else if (TextUtils.equals("1",drawBackWay)) {
            // The repeat form takes drawbackFailCause before the amount, and every null field is
            // passed as an empty string.
            if (isRepeat) {
                WisdomEarnserRefundActivity.start(this,drawBackWay?:"",payType?:"",earenstNo?:"",true,drawbackFailCause?:"",actualDrawbackMoney?:"",
                    1)
            }else {
                WisdomEarnserRefundActivity.start(this,drawBackWay?:"",payType?:"",earenstNo?:"",false,actualDrawbackMoney?:"",
                    1)
            }
        }
    }

    @LiveDataMatch
    fun onAcquireDrawbackWayError(error: String) {
        showDialogToast(error)
    }

    @LiveDataMatch
    fun onQueryBankListSuccess(data: PageList<RspBankList>) {

        // A null or empty list means no card is bound, so a dialog offers to add one instead of
        // opening the refund screen.
        if (data.rootArray == null || data.rootArray.isEmpty()) {
            val dialog = DialogBuilder()
            dialog.setTitle("提示")
            dialog.setOKTextColor("去绑卡", R.color.color_5086fc)
            dialog.setMessage("您还未添加本人银行卡!")
            dialog.setCancelTextColor("取消", R.color.color_5086fc)
            dialog.setOkListener { dialog,_ ->
                dialog.dismiss()
                WisdomAddBankUtil.addBank(this,"0")
            }
            showDialog(dialog)
        }
        else {
            // Same launch as the way "1" branch, using the fields stored when the refund was
            // tapped.
            if (isRepeat) {
                WisdomEarnserRefundActivity.start(this,drawBackWay?:"",payType?:"",earenstNo?:"",true,drawbackFailCause?:"",actualDrawbackMoney?:"",
                    1)
            }else {
                WisdomEarnserRefundActivity.start(this,drawBackWay?:"",payType?:"",earenstNo?:"",false,actualDrawbackMoney?:"",
                    1)
            }
        }
    }
}
