/*
 * Lets the user look up deposit coupon release records by a waybill number typed into a search
 * box, which can be prefilled through start's extra. Every page load reads the orderId field, and
 * performSearch sets that field from the trimmed box text before it triggers a refresh. The view
 * model answers through onQueryListSuccess or onQueryListError, which pass the page or a failure
 * back to the refresh layout. A blank orderId skips the request and completes the list with an
 * empty page.
 */
package com.zalravo.shipping.home.deposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.R
import com.zalravo.shipping.home.deposit.adapter.SecurityDepositCouponAdapter
import com.zalravo.shipping.home.deposit.req.ReqQuerySecurityDepositReleaseList
import com.zalravo.shipping.home.deposit.req.RspSecurityDepositReleaseItem
import com.zalravo.certificate.R as CertificateR

/**
 * 保证金抵用券搜索页面（二级页面）
 */
class SecurityDepositCouponSearchActivity : BaseActivity<SecurityDepositCouponModel>() {

    companion object {
        const val EXTRA_ORDER_ID = "order_id"

        /**
         * start returns quietly on a null context, and an empty orderId opens the screen without
         * an automatic search.
         */
        @JvmStatic
        fun start(context: Context?, orderId: String = "") {
            if (context == null) return
            val intent = Intent(context, SecurityDepositCouponSearchActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    private lateinit var etSearch: EditText
    private lateinit var ivClear: ImageView
    private lateinit var tvSearchBtn: TextView
    private lateinit var ivBack: ImageView
    private lateinit var swipeRefreshMoreLayout: SwipeRefreshMoreLayout

    /** 当前搜索的运单号 */
    private var orderId: String = ""

    override fun getLayout(): Int = R.layout.home_security_deposit_coupon_search_activity

    override fun bindView(bundle: Bundle?) {
        // 初始化视图
        ivBack = findViewById(R.id.ivBack)
        etSearch = findViewById(R.id.etSearch)
        ivClear = findViewById(R.id.ivClear)
        tvSearchBtn = findViewById(R.id.tvSearchBtn)

        swipeRefreshMoreLayout = findViewById(CertificateR.id.swipeRefreshMoreLayout)
        
        // 从 Intent 获取 orderId
        orderId = intent?.getStringExtra(EXTRA_ORDER_ID) ?: ""
        // The text is set before the TextWatcher is added, so updateClearButton is called here by
        // hand to set the clear icon's visibility.
        etSearch.setText(orderId)
        updateClearButton()
        
        // 返回按钮
        ivBack.setOnClickListener { finish() }
        
        // 搜索按钮点击
        tvSearchBtn.setOnClickListener {
            performSearch()
        }
        
        // 清空按钮点击
        ivClear.setOnClickListener {
            // Clearing also resets orderId, so a later page load completes empty instead of
            // querying the old number. The rows already shown stay until that load.
            etSearch.text?.clear()
            orderId = ""
        }
        
        // 键盘搜索按钮
        etSearch.setOnEditorActionListener { _, _, _ ->
            performSearch()
            // Returning true consumes every editor action, not just the search key, so each action
            // starts a search.
            true
        }
        
        // 搜索框内容变化监听
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateClearButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 列表
        swipeRefreshMoreLayout.run {
            setLayoutManager(LinearLayoutManager(this@SecurityDepositCouponSearchActivity))
            setAdapter(SecurityDepositCouponAdapter(), true)
            addItemDecorationSize(ResUtil.dp2px(8f))
            setEmptyView(CommEmptyView.creatorDef(this@SecurityDepositCouponSearchActivity))
            setOnLoadListener2 { page ->
                if (orderId.isBlank()) {
                    // A blank orderId completes the load with an empty PageList and sends no
                    // request.
                    onRefreshCompale(PageList<RspSecurityDepositReleaseItem>())
                } else {
                    // The page number comes from the refresh layout, with 10 rows per page.
                    // orderId is non-blank in this branch, so takeIf always passes it through.
                    // userId is null when no login is present.
                    val req = ReqQuerySecurityDepositReleaseList(
                        page,
                        10,
                        userId = CommServer.getUserServer().getLogin()?.userId,
                        orderId = orderId.takeIf { it.isNotBlank() }
                    )
                    viewModel?.queryList(req)
                }
            }
        }

        // 初始加载时如果有 orderId，自动刷新
        if (orderId.isNotBlank()) {
            // Only a prefilled number triggers the first load. Otherwise the list stays idle until
            // the user searches.
            swipeRefreshMoreLayout.onAutoRefresh()
        }
    }

    override fun initData() {
        // 空实现，数据在 bindView 中初始化
    }
    
    /**
     * 更新清空按钮显示状态
     */
    private fun updateClearButton() {
        ivClear.visibility = if (etSearch.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
    
    /**
     * 执行搜索
     */
    private fun performSearch() {
        // Trimming means a box holding only spaces gives a blank orderId, which the load listener
        // turns into an empty result.
        orderId = etSearch.text?.toString()?.trim() ?: ""
        swipeRefreshMoreLayout.onAutoRefresh()
    }

    @LiveDataMatch
    fun onQueryListSuccess(data: PageList<RspSecurityDepositReleaseItem>) {
        swipeRefreshMoreLayout.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onQueryListError() {
        // A failure on any page, including the first, goes through onLoadMoreFail. The model has
        // already shown the message as a toast.
        swipeRefreshMoreLayout.onLoadMoreFail()
    }
}
