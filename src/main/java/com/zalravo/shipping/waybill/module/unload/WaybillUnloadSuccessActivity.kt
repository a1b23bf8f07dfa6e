/*
 * Shown after an unload succeeds: it reads the order id from the launch intent, lets the user open
 * the evaluation screen for that order, and asks WaybillPickModel for recommended cargo lines.
 * When the recommendation result arrives with a non-empty list, a RecommendCargoListView is
 * appended to the content layout. bindView reads orderId before any click can use it.
 */
package com.zalravo.shipping.waybill.module.unload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.evaluate.EvaluateActivityV1
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickModel
import com.zalravo.shipping.waybill.module.unload.model.WaybillUnloadModel
import com.zalravo.shipping.waybill.req.RspShipRunLineRecommendList
import com.zalravo.shipping.waybill.views.RecommendCargoListView

class WaybillUnloadSuccessActivity : BaseActivity<WaybillUnloadModel>() {

    companion object {

        /**
         * Does nothing when context is null; a null orderId is put into the intent as is.
         */
        fun start(context: Context?, orderId: String?) {
            if (context == null) {
                return
            }
            val starter = Intent(context, WaybillUnloadSuccessActivity::class.java)
            starter.putExtra("orderId", orderId)
            context.startActivity(starter)
        }
    }

    var orderId: String? = null

    override fun getLayout(): Int = R.layout.waybill_unload_success_activity

    override fun bindView(bundle: Bundle?) {
        orderId = intent.getStringExtra("orderId")

        bindClickEvent(findViewById<TextView>(R.id.btn_ok))

    }

    override fun initData() {
        // The result arrives in onQueryShipRunLineRecommendSuccess.
        getViewModel(WaybillPickModel::class.java)?.queryShipRunLineRecommend()
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.btn_ok -> {
                // orderId may be null here when the activity was started without one.
                EvaluateActivityV1.start(this,orderId)
            }
        }
    }


    @LiveDataMatch
    fun onQueryShipRunLineRecommendSuccess(data: RspShipRunLineRecommendList) {
        // A null or empty rootArray adds nothing; each call with a non-empty list appends a new
        // view, so repeated results stack up in ll_content.
        if (data.rootArray != null && data.rootArray?.isNotEmpty() ?: false) {
            val trigger = RecommendCargoListView(this)
            trigger.setData(data.rootArray)
            findViewById<LinearLayout>(R.id.ll_content).addView(trigger)
        }
    }
}
