/*
 * A container that inflates its own layout and renders recommended cargo entries, one
 * RecommendCargoView row per item inside ll_content. Each setData call replaces all rows.
 */
package com.zalravo.shipping.waybill.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.RspShipRunLineRecommend

class RecommendCargoListView :LinearLayout {
	private var list:List<RspShipRunLineRecommend>? = null
	constructor(context: Context) : super(context){
		// Every constructor inflates the same layout, so the view works whether it is created in
		// code or from XML.
		inflate(getContext(), R.layout.waybill_pairing_cargo_list_view, this)
	}
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
		inflate(getContext(), R.layout.waybill_pairing_cargo_list_view, this)
	}
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
		inflate(getContext(), R.layout.waybill_pairing_cargo_list_view, this)
	}

	fun setData(list : List<RspShipRunLineRecommend>?){
		this.list = list
		// ll_content is cleared before rows are appended; null or empty input leaves it
		// empty.
		findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
		if (list != null && list.isNotEmpty()){
			for (item in list){
				val view = RecommendCargoView(context)
				view.setData(item)
				// Rows follow input order, and each row gets its item before it is added.
				findViewById<LinearLayout>(R.id.ll_content).addView(view)
			}
		}
	}
}
