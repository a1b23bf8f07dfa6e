/*
 * Shows totals for bills awaiting confirmation and links to the bill lists and the bill send
 * screen. initData asks the view model for the summary. The view model delivers the response to
 * onQueryBillManagementInfoSuccess, which fills the title and three amount fields.
 */
package com.zalravo.shipping.waybill.module.billManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.model.BillManagementViewModel
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementInfo
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementInfo
import com.zalravo.shipping.waybill.module.billManagement.utils.AmountDisplayUtil

/**
 * Description： 运单账单信息 <br>
 */
open class BillManagementActivity : BaseActivity<BillManagementViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context == null) return
            context.startActivity(Intent(context, BillManagementActivity::class.java))
        }
    }

    override fun getLayout() = R.layout.bill_manager_activity

    override fun bindView(bundle: Bundle?) {
        // The int passed to the list screen selects its starting tab: 0 opens the pending tab and
        // 1 the confirmed tab, following the title order used there.
        findViewById<ConstraintLayout>(R.id.cl_tobe_confirmed).setOnClickListener {
            BillManagementListActivity.start(this, 0)
        }

        findViewById<ConstraintLayout>(R.id.cl_confirmed).setOnClickListener {
            BillManagementListActivity.start(this, 1)
        }

        findViewById<ConstraintLayout>(R.id.cl_send).setOnClickListener {
            BillSendActivity.start(this)
        }
    }

    override fun initData() {
        viewModel.queryBillManagementInfo(ReqBillManagementInfo())
    }

    @LiveDataMatch
    fun onQueryBillManagementInfoSuccess(data: RspBillManagementInfo) {
        // All four values come from accountConfirmingSumDto. The title shows the bill count, and
        // each of the three amounts goes through formatAmount before the yuan suffix is appended.
        findViewById<TextView>(R.id.tv_title).text = "待确认账单${data.accountConfirmingSumDto?.packCountSum}份"

        findViewById<TextView>(R.id.tv_money1_value).text =
            "${AmountDisplayUtil().formatAmount(data.accountConfirmingSumDto?.totalAmountSum)}元"

        findViewById<TextView>(R.id.tv_money2_value).text =
            "${AmountDisplayUtil().formatAmount(data.accountConfirmingSumDto?.settledAmountSum)}元"

        findViewById<TextView>(R.id.tv_money3_value).text =
            "${AmountDisplayUtil().formatAmount(data.accountConfirmingSumDto?.settleMoneySum)}元"
    }
}
