/*
 * Lets the user check any of eight order-status labels in a three-column grid and type an order
 * id, then turns the checked labels into a comma-separated code string. bindView reads the launch
 * extras. initData builds the list and adapter, and it pre-checks labels only if lastSelectList
 * has already been read. On search, the result either goes back to the caller with RESULT_OK under
 * the three result keys or goes to EarnserSearchResultActivity. The screen finishes in both cases.
 */
package com.zalravo.plugin.wisdom.earnest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.earnest.adapter.RarnserSearchAdapter
import com.zalravo.plugin.wisdom.earnest.modle.WisdomEarnserModle

class EarnserFilterActivity : WisdomBaseActivity<WisdomEarnserModle>() {
    
    companion object {
        /**
         * Launch keys: the labels to check at the start, and the flag that selects result mode.
         */
        const val EXTRA_LAST_SELECT_LIST = "extra_last_select_list"
        const val EXTRA_IS_FOR_RESULT = "extra_is_for_result"
        
        // 结果数据键
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_ORDER_STATE = "extra_order_state"
        const val EXTRA_SELECT_LIST = "extra_select_list"
        
        @JvmStatic
        fun start(context: Context, lastSelectList: List<String>?) {
            val intent = Intent(context, EarnserFilterActivity::class.java)
            lastSelectList?.let {
                // Wrapped in an ArrayList because putStringArrayListExtra takes only that type.
                intent.putStringArrayListExtra(EXTRA_LAST_SELECT_LIST, ArrayList(it))
            }
            context.startActivity(intent)
        }
        
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, lastSelectList: List<String>?) {
            val intent = Intent(activity, EarnserFilterActivity::class.java)
            // Makes performSearch hand the picks back through setResult instead of opening the
            // result page.
            intent.putExtra(EXTRA_IS_FOR_RESULT, true)
            lastSelectList?.let {
                intent.putStringArrayListExtra(EXTRA_LAST_SELECT_LIST, ArrayList(it))
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
    
    private val statusList: MutableList<String> = mutableListOf()
    private lateinit var adapter: RarnserSearchAdapter
    private var lastSelectList: List<String>? = null
    private var isForResult: Boolean = false

    override fun getLayout(): Int {
        return R.layout.earnser_filter_activity
    }

    override fun bindView(bundle: Bundle?) {
        // This is null when the launcher passed no list, and isForResult is false when the flag is
        // absent.
        lastSelectList = intent.getStringArrayListExtra(EXTRA_LAST_SELECT_LIST)
        isForResult = intent.getBooleanExtra(EXTRA_IS_FOR_RESULT, false)
        initView()
        initListener()
    }

    override fun initData() {
        // Cleared first so that a repeated call does not add the eight labels twice.
        statusList.clear()
        
        // 添加状态选项
        statusList.add("未冻结")
        statusList.add("冻结中")
        statusList.add("已退款")
        statusList.add("退款失败")
        statusList.add("退款中")
        statusList.add("支付中")
        statusList.add("支付失败")
        statusList.add("待退款")
        
        adapter = RarnserSearchAdapter(this, statusList)
        
        // 设置默认选中项
        lastSelectList?.let { selectList ->
            for (i in statusList.indices) {
                // Matching uses the exact label text, so a passed label that is not one of the
                // eight is ignored.
                if (selectList.contains(statusList[i])) {
                    adapter.setItemChecked(i, true)
                }
            }
            adapter.notifyDataSetChanged()
        }
        
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }
    
    private fun initView() {
        // 设置返回按钮
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }
    
    private fun initListener() {
        // 设置搜索按钮点击事件
        findViewById<TextView>(R.id.btn_search).setOnClickListener { performSearch() }
    }
    
    /**
     * 执行搜索
     */
    private fun performSearch() {
        val selectList = adapter.selectedItem
        // The field text is sent as typed, even when it is empty.
        val orderId = findViewById<EditTextCloseView>(R.id.et_search).text.toString()
        
        // 转换选中的状态为状态编码
        val orderType = StringBuilder()
        // Each checked label adds its code plus a trailing comma, in the order the adapter returns
        // them, and an unknown label adds nothing. For example, 冻结中 then 已退款 gives "7,6,".
        for (v in selectList) {
            when (v) {
                "冻结中" -> orderType.append("7,")
                "已退款" -> orderType.append("6,")
                "待退款" -> orderType.append("8,")
                "支付中" -> orderType.append("2,")
                "未冻结" -> orderType.append("3,")
                "退款中" -> orderType.append("4,")
                "支付失败" -> orderType.append("1,")
                "退款失败" -> orderType.append("5,")
            }
        }
        
        // Drops the final comma, so "7,6," becomes "7,6". With nothing checked the state is an
        // empty string.
        val orderState = if (orderType.isNotEmpty()) {
            orderType.substring(0, orderType.length - 1)
        } else {
            ""
        }
        
        // 根据模式决定返回方式
        if (isForResult) {
            // 返回结果
            val resultIntent = Intent().apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_ORDER_STATE, orderState)
                // The raw labels are returned too, so the caller can pass them back later as the
                // starting checked list.
                putStringArrayListExtra(EXTRA_SELECT_LIST, selectList)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            // 直接打开搜索结果页面
            EarnserSearchResultActivity.start(this, orderId, orderState, selectList)
            finish()
        }
    }

    /**
     * Passes the click straight to the base class. The back and search buttons use their own
     * listeners.
     */
    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
    }
}
