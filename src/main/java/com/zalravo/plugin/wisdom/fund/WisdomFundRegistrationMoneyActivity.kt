/*
 * Shows a paged list of registration-money records, filtered by an availability choice and an
 * optional date range. The refresh layout drives paging: its load listener builds a request from
 * the current filters and asks the view model. The result comes back to getFundRegistrationMoney,
 * which completes or fails the load. Changing either filter stores the new value and starts a
 * fresh auto-refresh.
 */
package com.zalravo.plugin.wisdom.fund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.util.TimePickerUtilV1
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.DateUtil
import com.zalravo.comm.widget.dialog.MenuDialogV1
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.fund.adapter.WisdomFundRegistrationMoneyAdapter
import com.zalravo.plugin.wisdom.fund.model.WisdomFundRegistrationMoneyModel
import com.zalravo.plugin.wisdom.fund.req.ReqWisdomFundRegistrationMoney
import com.zalravo.plugin.wisdom.fund.req.RspWisdomFundRegistrationMoney

/**
 * 登记款
 */
class WisdomFundRegistrationMoneyActivity : BaseActivity<WisdomFundRegistrationMoneyModel>() {

    /**
     * One adapter instance, attached to the refresh layout in bindView.
     */
    private val mAdapter = WisdomFundRegistrationMoneyAdapter()

    /**
     * Start and end dates in yyyy-MM-dd form, sent as startTime and endTime on each load; they
     * stay null until a range is picked.
     */
    var day1: String? = null
    var day2: String? = null

    companion object {
        @JvmStatic
        fun jumpPage(context: Context?) {
            // A null context returns at once, so no page is started.
            if (context == null) return
            val intent = Intent(context, WisdomFundRegistrationMoneyActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun getLayout(): Int {
        return R.layout.wisdom_fund_registration_money_activity
    }

    override fun bindView(bundle: Bundle?) {

        val swipeRefreshMoreLayout = findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
        with(swipeRefreshMoreLayout) {
            setAdapter(mAdapter, true)
            setLayoutManager(LinearLayoutManager(this@WisdomFundRegistrationMoneyActivity))
            addItemDecorationSize(ResUtil.dp2px(10f))
            // The filter is read from inputView1 at each load rather than captured once. "是" maps
            // to "1", "否" maps to "2", and any other text gives a null state. The value n is
            // passed as the request's first argument.
            setOnLoadListener2 { n ->
                viewModel?.getFundRegistrationMoney(ReqWisdomFundRegistrationMoney(n,
                        state = when (findViewById<InputViewClick>(R.id.inputView1).content) {
                            "是" -> "1"
                            "否" -> "2"
                            else -> null
                        }, startTime = day1, endTime = day2))
            }
            onAutoRefresh()
        }

        findViewById<InputViewClick>(R.id.inputView1).run {
            // Default choice shown before the user opens the menu.
            setContent("是")
            setListener(object : InputViewClick.Listener() {
                override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                    // Picking an entry writes it into inputView1 and reloads, so the next request
                    // carries the new state.
                    MenuDialogV1.instance(listOf("是", "否"))
                            .setTitle("请选择是否可用")
                            .setClick { content, poi ->
                                findViewById<InputViewClick>(R.id.inputView1).setContent(content)
                                swipeRefreshMoreLayout.onAutoRefresh()
                            }
                            .show(this@WisdomFundRegistrationMoneyActivity)
                }

            })
        }

        findViewById<InputViewClick>(R.id.inputView2).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                // The callback's day1 and day2 shadow the fields, so the qualified this@ receiver
                // is needed to store them.
                TimePickerUtilV1.showStartEnd(this@WisdomFundRegistrationMoneyActivity, 7, null) { day1, day2 ->
                    this@WisdomFundRegistrationMoneyActivity.day1 = DateUtil.getFormatTime(day1, "yyyy-MM-dd")
                    this@WisdomFundRegistrationMoneyActivity.day2 = DateUtil.getFormatTime(day2, "yyyy-MM-dd")
                    // Shows the range as start and end joined by "  至  ", then reloads with the
                    // new dates.
                    findViewById<InputViewClick>(R.id.inputView2).setContent(this@WisdomFundRegistrationMoneyActivity.day1 + "  至  " + this@WisdomFundRegistrationMoneyActivity.day2)
                    swipeRefreshMoreLayout.onAutoRefresh()
                }
            }
        })

    }

    override fun initData() {
    }

    @LiveDataMatch
    fun getFundRegistrationMoney(it: PageList<RspWisdomFundRegistrationMoney>?) {
        // A null page is reported to the layout through onLoadMoreFail; a non-null page goes to
        // onRefreshCompale.
        if (AnyUtil.isNull(it)) {
            findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onLoadMoreFail()
            return
        }
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onRefreshCompale(it)
    }
}
