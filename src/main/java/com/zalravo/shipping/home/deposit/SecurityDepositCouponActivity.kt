/*
 * Shows a paged list of security deposit coupon release records for the logged-in user, filtered
 * to a start and end day that default to the last month. bindView wires the views and writes the
 * default dates. It then sets up the refresh layout, whose load callback builds each request from
 * the current startDate and endDate fields, and triggers the first load and the government config
 * query. Picking a new date validates the range before storing it and reruns the auto refresh, so
 * the next request reads the updated fields. Results arrive in the methods annotated with
 * LiveDataMatch: list results complete or fail the refresh layout, and config results replace the
 * list shown in the help dialog.
 */
package com.zalravo.shipping.home.deposit

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.util.TimePickerUtilV1
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.getFormatTime
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.R
import com.zalravo.shipping.home.deposit.adapter.GovernmentConfigAdapter
import com.zalravo.shipping.home.deposit.adapter.SecurityDepositCouponAdapter
import com.zalravo.shipping.home.deposit.req.ReqQuerySecurityDepositReleaseList
import com.zalravo.shipping.home.deposit.req.RspGovernmentConfigItem
import com.zalravo.shipping.home.deposit.req.RspSecurityDepositReleaseItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 保证金代金券释放记录
 */
class SecurityDepositCouponActivity : BaseActivity<SecurityDepositCouponModel>() {

    companion object {
        /**
         * Fallback entries for the help dialog, kept until a config response maps to a non-empty
         * list.
         */
        private fun getDefaultGovernmentConfigs(): List<DepositGovernmentConfig> = listOf(
            DepositGovernmentConfig(companyName = "示例单位甲", nameDefinition = "保障金"),
            DepositGovernmentConfig(companyName = "示例单位乙", nameDefinition = "运力券"),
            DepositGovernmentConfig(companyName = "示例单位丙", nameDefinition = "运力券")
        )

        @JvmStatic
        fun start(context: Context?) {
            // A null context is ignored and no activity is started.
            context?.apply {
                startActivity(
                    Intent(this, SecurityDepositCouponActivity::class.java)
                )
            }
        }
    }

    private lateinit var ivBack: ImageView
    private lateinit var tvHelp: ImageView
    private lateinit var ivSearch: ImageView
    private lateinit var layoutDate: LinearLayout
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var ivStartDropdown: ImageView
    private lateinit var ivEndDropdown: ImageView
    private lateinit var swipeRefreshMoreLayout: SwipeRefreshMoreLayout

    /**
     * Used by initDefaultDate, both pickers and checkDateRange, so every stored date has the same
     * day-only form that the request later extends with a time of day.
     */
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private var startDate = ""
    private var endDate = ""

    /**
     * Read only when the help dialog opens, so a dialog opened before the config query succeeds
     * shows the defaults.
     */
    private var governmentConfigs: List<DepositGovernmentConfig> = getDefaultGovernmentConfigs()

    override fun getLayout(): Int = R.layout.home_security_deposit_coupon_activity

    override fun bindView(savedInstanceState: Bundle?) {
        ivBack = findViewById(R.id.ivBack)
        tvHelp = findViewById(R.id.tvHelp)
        ivSearch = findViewById(R.id.ivSearch)
        layoutDate = findViewById(R.id.layoutDate)
        tvStartDate = findViewById(R.id.tvStartDate)
        tvEndDate = findViewById(R.id.tvEndDate)
        ivStartDropdown = findViewById(R.id.ivStartDropdown)
        ivEndDropdown = findViewById(R.id.ivEndDropdown)
        swipeRefreshMoreLayout = findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout)

        // Must run before the texts are set and before onAutoRefresh, because the load callback
        // builds its time window from these fields.
        initDefaultDate()
        tvStartDate.text = startDate
        tvEndDate.text = endDate

        ivBack.setOnClickListener { finish() }
        tvHelp.setOnClickListener { showNoticeDialog() }
        ivSearch.setOnClickListener {
            SecurityDepositCouponSearchActivity.start(this)
        }
        tvStartDate.setOnClickListener { showStartDatePicker() }
        ivStartDropdown.setOnClickListener { showStartDatePicker() }
        tvEndDate.setOnClickListener { showEndDatePicker() }
        ivEndDropdown.setOnClickListener { showEndDatePicker() }

        swipeRefreshMoreLayout.apply {
            setLayoutManager(LinearLayoutManager(this@SecurityDepositCouponActivity))
            setAdapter(SecurityDepositCouponAdapter(), true)
            addItemDecorationSize(ResUtil.dp2px(8f))
            setEmptyView(CommEmptyView.creatorDef(this@SecurityDepositCouponActivity))
            addOnItemListener(onItemListener)
            // The callback receives the page number. It pads the day strings so the window runs
            // from the start day at 00:00:00 to the end day at 23:59:59, which includes the whole
            // end day.
            setOnLoadListener2 {
                viewModel?.queryList(
                    ReqQuerySecurityDepositReleaseList(
                        nowPage = it,
                        pageSize = 10,
                        startTime = startDate + " 00:00:00",
                        endTime = endDate + " 23:59:59",
                        userId = CommServer.getUserServer().login?.userId
                    )
                )
            }
            // Starts the first page load using the default one-month window.
            onAutoRefresh()
        }

        queryGovernmentConfig()
    }

    override fun initData() {
        // data loaded in bindView via onAutoRefresh
    }

    /**
     * Calendar clamps month subtraction to the shorter month, so the 31st of a month that follows
     * a 30-day month yields a start on the 30th.
     */
    private fun initDefaultDate() {
        val now = Calendar.getInstance()
        val oneMonthAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        endDate = dayFormat.format(now.time)
        startDate = dayFormat.format(oneMonthAgo.time)
    }

    private fun showStartDatePicker() {
        // startDate is always written through dayFormat, so parsing it back gives the picker its
        // preselected day.
        val current = dayFormat.parse(startDate)
        TimePickerUtilV1.showComm(this, "选择开始日期", selectedDate = current?.time, mType = 32) { date ->
            date ?: return@showComm
            val newStart = date.getFormatTime("yyyy-MM-dd")
            // The candidate start is checked against the current end before anything is stored, so
            // a rejected pick leaves the field, the label and the list unchanged.
            if (!checkDateRange(newStart, endDate)) return@showComm
            startDate = newStart
            tvStartDate.text = startDate
            // Reloads with the new window now that the field holds the accepted start.
            swipeRefreshMoreLayout.onAutoRefresh()
        }
    }

    private fun showEndDatePicker() {
        val current = dayFormat.parse(endDate)
        TimePickerUtilV1.showComm(this, "选择结束日期", selectedDate = current?.time, mType = 32) { date ->
            date ?: return@showComm
            val newEnd = date.getFormatTime("yyyy-MM-dd")
            // The candidate end is checked against the stored start in the same way, before the
            // field changes.
            if (!checkDateRange(startDate, newEnd)) return@showComm
            endDate = newEnd
            tvEndDate.text = endDate
            swipeRefreshMoreLayout.onAutoRefresh()
        }
    }

    /**
     * Returns true only when start is not after end and the gap is at most 90 days; otherwise it
     * shows a toast explaining which rule failed.
     */
    private fun checkDateRange(start: String, end: String): Boolean {
        val startTime = dayFormat.parse(start)?.time ?: return false
        val endTime = dayFormat.parse(end)?.time ?: return false
        if (startTime > endTime) {
            showDialogToast("开始时间不能晚于结束时间")
            return false
        }
        // Integer division truncates the millisecond gap to whole days, so ends 90 days after the
        // start pass and ends 91 days after are rejected.
        val days = ((endTime - startTime) / (24 * 60 * 60 * 1000)).toInt()
        if (days > 90) {
            showDialogToast("查询时间间隔不能超过90天")
            return false
        }
        return true
    }

    private fun showNoticeDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.home_security_deposit_coupon_notice_dialog)
        // The dialog is fixed at 300dp wide, and its height wraps the list content.
        dialog.window?.setLayout(ResUtil.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val rvGovList = dialog.findViewById<RecyclerView>(R.id.rvGovList)
        val tvClose = dialog.findViewById<TextView>(R.id.tvClose)

        rvGovList.layoutManager = LinearLayoutManager(this)
        val adapter = GovernmentConfigAdapter()
        // A fresh copy of the current configs is made each time the dialog opens, so a later
        // config update shows up on the next open.
        adapter.setNewData(governmentConfigs.toMutableList())
        rvGovList.adapter = adapter

        tvClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun queryGovernmentConfig() {
        viewModel?.queryGovernmentConfig(businessType = 2)
    }

    @LiveDataMatch
    fun onQueryListSuccess(data: PageList<RspSecurityDepositReleaseItem>) {
        swipeRefreshMoreLayout.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onQueryListError() {
        // Any query failure goes to the layout's load-more failure path, whether it was the first
        // page or a later one.
        swipeRefreshMoreLayout.onLoadMoreFail()
    }

    @LiveDataMatch
    @Throws(IllegalAccessException::class)
    fun onQueryGovernmentConfigSuccess(data: PageList<RspGovernmentConfigItem>) {
        val mappedList = extractConfigList(data)
        // An empty mapping keeps the previous list, defaults included, so an empty response never
        // blanks the dialog.
        if (mappedList.isNotEmpty()) {
            governmentConfigs = mappedList
        }
    }

    /**
     * 通过反射从分页结果中取出第一个非空的列表字段
     */
    @Throws(IllegalAccessException::class)
    private fun extractConfigList(pageList: PageList<RspGovernmentConfigItem>): List<DepositGovernmentConfig> {
        // Names are tried in this order. The first field that exists, holds a List and is
        // non-empty wins, so if rows is empty and list has items, list is used.
        val candidateNames = listOf("rows", "list", "records", "result", "rootArray", "data")

        // declaredFields covers only fields declared on the runtime class itself, not those
        // inherited from superclasses.
        val fields = pageList.javaClass.declaredFields
        for (name in candidateNames) {
            val field = fields.firstOrNull { it.name == name } ?: continue
            // Allows private fields to be read; field.get can still throw the declared
            // IllegalAccessException.
            field.isAccessible = true
            val value = field.get(pageList)
            val list = value as? List<*> ?: continue
            if (list.isEmpty()) continue

            @Suppress("UNCHECKED_CAST")
            val items = list as List<RspGovernmentConfigItem>
            // A null company name or name definition becomes an empty string.
            return items.map { DepositGovernmentConfig(it.companyName ?: "", it.nameDefinition ?: "") }
        }

        // No candidate held a non-empty list, and the caller treats this empty result as a reason
        // to keep its existing configs.
        return emptyList()
    }

    private val onItemListener = BaseQuickAdapter.OnItemClickListener { _, _, _ ->
    }
}
