/*
 * Fills one waybill list row from an EWaybill. Every constructor inflates the same layout into
 * this view, so the child ids exist before setData looks them up. setData then writes the route,
 * price, cargo, company, time and flag fields into those children. The order type string decides
 * the time title, the time range and whether the ship name shows. The breach, oil and attention
 * branches set visibility on both sides, so a reused row does not keep an earlier item's state.
 */
package com.zalravo.shipping.waybill.module.list.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.bean.ex.formatFreightInvoice
import com.zalravo.shipping.waybill.bean.ex.formatPrice

class WaybillListInfoView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_info_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_info_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_info_view, this)
    }

    /**
     * Call only after construction has inflated the layout. For example, orderQueryType "5" gives
     * the unloading-time title and "receiveStart 至 receiveEnd". A null or unlisted type falls to
     * the else branches, giving the generic title and despatchDateStr.
     */
    fun setData(item: EWaybill) {
        findViewById<TextView>(R.id.tv_start).text = item.despatchWharf
        findViewById<TextView>(R.id.tv_end).text = item.deliverWharf
        findViewById<TextView>(R.id.tv_price).text = item.formatPrice(ResUtil.getResColor(R.color.text_33))
        findViewById<TextView>(R.id.tv_price_type).text = item.formatFreightInvoice()
        // 船舶名称
        findViewById<TextView>(R.id.tv_cargo_shipName).text = "船舶名称：${item.shipName}"
        // The ship name is hidden only when the type equals "3". Type "4" still shows it, although
        // it shares "3"'s time title and range. TextUtils.equals returns false for a null type, so
        // the name shows.
        ViewUtil.setVisible(
            findViewById<TextView>(R.id.tv_cargo_shipName),
            !TextUtils.equals(item.orderQueryType, "3")
        )

        findViewById<TextView>(R.id.tv_cargo_remark).text = item.goodsDescription
        findViewById<TextView>(R.id.tv_company).text = item.consignorCompany

        // 时间项
        findViewById<TextView>(R.id.tv_time_title).text = when (item.orderQueryType) {
            "3" -> "发货时间区间"
            "4" -> "发货时间区间"
            "5" -> "卸货到港时间"
            "6" -> "卸货到港时间"
            "8" -> "卸货到港时间"
            else -> "时间"
        }
        // Keep these branches in step with the title mapping above: "3"/"4" use the despatch range
        // and "5"/"6"/"8" use the receive range.
        findViewById<TextView>(R.id.tv_time).text = when (item.orderQueryType) {
            "3", "4" -> "${item.despatchStart} 至 ${item.despatchEnd}"
            "5", "6", "8" -> "${item.receiveStart} 至 ${item.receiveEnd}"
            else -> item.despatchDateStr
        }

        // 右上角的违约状态
        if (TextUtils.equals("1", item.breachFlag)) {
            // The breach label shows only when breachFlag is exactly "1".
            findViewById<TextView>(R.id.tv_violate_state).text = item.breachFlagState
            findViewById<TextView>(R.id.tv_violate_state).visibility = View.VISIBLE
        }else{
            // The else branch clears the text as well as hiding the label, so no old label text is
            // left behind.
            findViewById<TextView>(R.id.tv_violate_state).visibility = View.GONE
            findViewById<TextView>(R.id.tv_violate_state).text = ""
        }


        // This uses the same exact-"1" rule as breachFlag; any other value, including null, hides
        // the oil icon.
        findViewById<ImageView>(R.id.iv_oil).visibility =
            if (TextUtils.equals("1", item.oilIncludeFlag)) {
                //上方的油耗标签
                View.VISIBLE
            } else View.GONE

        // The safe call makes a null buttonDto and a null or false attentionFlag all resolve to
        // GONE.
        findViewById<ImageView>(R.id.iv_attention).visibility =
            if (item.buttonDto?.attentionFlag == true) {
                //上方的关注标签
                View.VISIBLE
            } else View.GONE
    }
}
