/*
 * Shows one bill's header, its detail rows and the invoicing company for a sub-platform. start
 * passes checkId, subsidiaryId and tag as extras. initData sends two independent queries, one by
 * checkId for the detail page and one by subsidiaryId for the company info. Each result arrives at
 * its own @LiveDataMatch method and fills separate views, so their arrival order does not matter.
 * The header is taken from the first detail row, while the status text depends only on tag.
 */
package com.zalravo.shipping.waybill.module.billManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.adapter.BillManagementDetailAdapter
import com.zalravo.shipping.waybill.module.billManagement.model.BillManagementViewModel
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementDetail
import com.zalravo.shipping.waybill.module.billManagement.req.ReqInvoiceSubsidiaryInfoDto
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementDetail
import com.zalravo.shipping.waybill.module.billManagement.req.RspInvoiceSubsidiaryInfoDto
import com.zalravo.shipping.waybill.module.billManagement.utils.AmountDisplayUtil

/**
 * Description：各子平台账单明细 <br>
 */
open class BillManagementDetailActivity : BaseActivity<BillManagementViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context?, checkId: String?, subsidiaryId: String?, tag: String?) {
            if (context == null) return
            val intent = Intent(context, BillManagementDetailActivity::class.java)
            intent.putExtra("checkId", checkId)
            intent.putExtra("subsidiaryId", subsidiaryId)
            intent.putExtra("tag", tag)
            context.startActivity(intent)
        }
    }

    /**
     * Each extra is read once, on first access. A missing extra becomes an empty string, so the
     * requests are still sent, with an empty id.
     */
    private val checkId: String by lazy {
        intent.getStringExtra("checkId") ?: ""
    }

    private val subsidiaryId: String by lazy {
        intent.getStringExtra("subsidiaryId") ?: ""
    }

    /**
     * Only the value "1" marks the bill as pending; any other value, including empty, shows it as
     * confirmed.
     */
    private val tag: String by lazy {
        intent.getStringExtra("tag") ?: ""
    }

    /**
     * Created with the activity and attached in bindView. Both the empty and the non-empty branch
     * below hand it the full row list.
     */
    private var detailAdapter: BillManagementDetailAdapter = BillManagementDetailAdapter()

    override fun getLayout() = R.layout.bill_manager_detail_activity

    override fun bindView(bundle: Bundle?) {
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Rows are separated by a 7dp space converted to pixels.
            addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(7.0f)))
            adapter = detailAdapter
        }
    }

    override fun initData() {
        viewModel.queryBillManagementDetail(ReqBillManagementDetail(checkId))
        viewModel.queryInvoiceSubsidiaryInfoDto(ReqInvoiceSubsidiaryInfoDto(subsidiaryId))
    }

    @LiveDataMatch
    fun onQueryBillManagementDetailSuccess(data: PageList<RspBillManagementDetail>) {
        // The header fields come from the first row only; a page with no rows leaves them as they
        // are and shows an empty list.
        val rootArray = data.rootArray
        if (rootArray.isNullOrEmpty()) {
            detailAdapter.setNewData(rootArray)
            return
        }

        findViewById<TextView>(R.id.tv_order).text = rootArray[0].checkNo
        // Status comes from the tag extra, not the response: tag "1" gives 待确认, while for example
        // tag "2" or "" gives 已确认.
        findViewById<TextView>(R.id.tv_status).text = if (TextUtils.equals("1", tag)) "待确认" else "已确认"
        findViewById<TextView>(R.id.tv_zyhmc).text = rootArray[0].carrierName
        findViewById<TextView>(R.id.tv_jspt).text = rootArray[0].subsidiaryName
        findViewById<TextView>(R.id.tv_zdrq).text = rootArray[0].generationTimeStr
        // Both totals are read from the first row and formatted; the remaining rows only feed the
        // adapter.
        findViewById<TextView>(R.id.tv_yfyehj).text = AmountDisplayUtil().formatAmount(rootArray[0].settleMoneyTotal)
        findViewById<TextView>(R.id.tv_ykpshj).text =
            AmountDisplayUtil().formatAmount(rootArray[0].totalAmountSumTotal)
        findViewById<TextView>(R.id.tv_zdbz).text = rootArray[0].packRemark

        detailAdapter.setNewData(rootArray)
    }

    @LiveDataMatch
    fun onQueryInvoiceSubsidiaryInfoDtoSuccess(data: RspInvoiceSubsidiaryInfoDto) {
        // If invoiceSubsidiaryInfoDto is null, every safe call yields null and each of the six
        // views is set to empty text.
        findViewById<TextView>(R.id.tv_gsmc).text = data.invoiceSubsidiaryInfoDto?.subsidiaryName
        findViewById<TextView>(R.id.tv_nsrsbh).text = data.invoiceSubsidiaryInfoDto?.taxpayerIdentificationNumber
        findViewById<TextView>(R.id.tv_dz).text = data.invoiceSubsidiaryInfoDto?.companyAddress
        findViewById<TextView>(R.id.tv_dh).text = data.invoiceSubsidiaryInfoDto?.companyMobile
        findViewById<TextView>(R.id.tv_khh).text = data.invoiceSubsidiaryInfoDto?.companyBank
        findViewById<TextView>(R.id.tv_zh).text = data.invoiceSubsidiaryInfoDto?.companyBankNumber
    }
}
