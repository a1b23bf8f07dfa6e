/*
 * Shows one recommended cargo entry as a card and opens its detail screen when tapped. setData
 * stores the item, fills the route, cargo, company, time window and price texts, then starts the
 * countdown. The click listener set in each constructor reads that stored item and makes a CC
 * component call to ComponentWaybill with orderId and hugeFlag.
 */
package com.zalravo.shipping.waybill.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import com.billy.cc.core.component.CC
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.refreshTimeSource
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.RspShipRunLineRecommend
import com.zalravo.shipping.waybill.req.formatFreightInvoice
import com.zalravo.shipping.waybill.req.formatPrice

class RecommendCargoView : LinearLayout {
	private var item:RspShipRunLineRecommend? = null
	constructor(context: Context) : super(context){
		inflate(getContext(), R.layout.waybill_pairing_cargo_view, this)
		// The item is read at click time, so a tap before setData sends a null orderId and
		// hugeFlag 0. A null ifBatch also falls back to 0.
		setOnClickListener {
			CC.obtainBuilder("ComponentWaybill")
				.setContext(getContext())
				.setActionName("openWaybillDetailPushActivity")
				.addParam("orderId",item?.orderId)
				.addParam("hugeFlag",item?.ifBatch ?: "0")
				.build().call()
		}
	}
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
		inflate(getContext(), R.layout.waybill_pairing_cargo_view, this)
		setOnClickListener {
			CC.obtainBuilder("ComponentWaybill")
				.setContext(getContext())
				.setActionName("openWaybillDetailPushActivity")
				.addParam("orderId",item?.orderId)
				.addParam("hugeFlag",item?.ifBatch ?: "0")
				.build().call()
		}
	}
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
		inflate(getContext(), R.layout.waybill_pairing_cargo_view, this)
		setOnClickListener {
			CC.obtainBuilder("ComponentWaybill")
				.setContext(getContext())
				.setActionName("openWaybillDetailPushActivity")
				.addParam("orderId",item?.orderId)
				.addParam("hugeFlag",item?.ifBatch ?: "0")
				.build().call()
		}
	}

	fun setData(item:RspShipRunLineRecommend){
		// Stored so that later clicks open this item's detail.
		this.item = item
		findViewById<TextView>(R.id.tv_start).text = item.despatchWharf
		findViewById<TextView>(R.id.tv_end).text = item.deliverWharf
		findViewById<TextView>(R.id.tv_cargo_remark).text = item.allCargoName
		findViewById<TextView>(R.id.tv_company).text = item.consignorCompany
		findViewById<TextView>(R.id.tv_time).text = item.despatchStart + " 至 " + item.despatchEnd
		findViewById<TextView>(R.id.tv_price).text = item.formatPrice(ResUtil.getResColor(R.color.text_33))
		findViewById<TextView>(R.id.tv_price_type).text = item.formatFreightInvoice()
		refreshCountdownView(item)
	}


	private fun refreshCountdownView(item: RspShipRunLineRecommend){
		val countDownView = findViewById<CountdownView>(R.id.tv_count_down)
		// A null or non-numeric validityPeriod becomes 0, so lastTime is then the negated cached
		// server time.
		val endTime: Long = item.validityPeriod?.toLongOrNull() ?: 0
		val serverTime = CommServer.getCacheServer().systemTime
		// Remaining time is measured against the cached server clock, not the device clock. For
		// example, validityPeriod 5000 and systemTime 2000 pass 3000 to the countdown.
		val lastTime = endTime - serverTime
		countDownView.refreshTimeSource(lastTime)
	}
}
