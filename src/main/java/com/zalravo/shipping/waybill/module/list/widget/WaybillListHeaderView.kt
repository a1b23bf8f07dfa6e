/*
 * A header row for a waybill list that shows the order id and the current state text. The state
 * text is blanked when the state id is "2", and hideStatue hides the state label entirely.
 */
package com.zalravo.shipping.waybill.module.list.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import kotlinx.android.synthetic.main.waybill_list_header_view.view.*

class WaybillListHeaderView : ConstraintLayout {

    private var data: EWaybill? = null

    // Each constructor inflates the layout into this view itself, so the synthetic lookups such as
    // tv_waybill_id resolve against it.
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_header_view, this)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_header_view, this)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_header_view, this)
    }

    // Hides the state label. setData never makes it visible again.
    fun hideStatue(){
        val textView: TextView =
            findViewById<TextView>(com.zalravo.shipping.waybill.R.id.tv_waybill_state)
        ViewUtil.setVisible(textView,false)
    }

     fun setData(item :EWaybill){
         data = item

         tv_waybill_id.text = item.orderId
         // TextUtils.equals accepts null, so a null state id falls through to showing
         // orderCurrentState.
         if(TextUtils.equals("2",item.orderCurrentStateId)){
             tv_waybill_state.text = ""
         }else{
             tv_waybill_state.text = item.orderCurrentState
         }
     }

}
