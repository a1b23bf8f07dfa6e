/*
 * Read-only view of an order's saved rating. It requests the rating page by order ID through
 * EvaluateModel. When the result arrives, it adds one RatingComView per returned item to
 * viewContainer, each filled through setDetailData.
 */
package com.zalravo.shipping.waybill.module.evaluate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.evaluate.model.EvaluateModel
import com.zalravo.shipping.waybill.module.evaluate.req.ReqToEvaluationPage
import com.zalravo.shipping.waybill.module.evaluate.req.RspToEvaluationPageV1
import com.zalravo.shipping.waybill.module.evaluate.wight.RatingComView

/**
 * Although the type parameter is BaseViewModel, initData fetches EvaluateModel by class to send
 * the page request.
 */
class EvaluateDetailActivityV1 : BaseActivity<BaseViewModel>() {
    override fun getLayout(): Int {
        return R.layout.evaluate_detail_activity_v1
    }

    companion object {
        private const val ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context?, orderId: String?) {
            if (context == null) return
            val intent = Intent(context, EvaluateDetailActivityV1::class.java)
            intent.putExtra(ORDER_ID, orderId)
            context?.startActivity(intent)
        }
    }

    private val orderId by lazy { intent.getStringExtra(ORDER_ID) }

    /**
     * Nothing needs binding: the screen has no buttons, and rows are added only after the data
     * loads.
     */
    override fun bindView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        getViewModel(EvaluateModel::class.java).toEvaluationPage(ReqToEvaluationPage(orderId))
    }

    @LiveDataMatch
    open fun toEvaluationPageSuccess(rsp: RspToEvaluationPageV1?) {
        // A null response or item list leaves the container empty; otherwise rows appear in list
        // order.
        rsp?.itemDtoList?.forEach {
            findViewById<LinearLayout>(R.id.viewContainer).addView(RatingComView(this).apply {
                setDetailData(it)
            })
        }
    }
}
