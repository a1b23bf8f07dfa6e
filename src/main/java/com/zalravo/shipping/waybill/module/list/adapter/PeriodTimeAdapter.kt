/*
 * Lists demurrage time periods as formatted text rows. Taps on the time or the delete icon go to
 * the adapter's child-click listener, and the icon's visibility is set after each bind.
 */
package com.zalravo.shipping.waybill.module.list.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.unload.model.DemurrageTime
import com.zalravo.shipping.waybill.module.unload.model.getTime

class PeriodTimeAdapter : BaseQuickAdapter<DemurrageTime, BaseViewHolder>(R.layout.period_time_item) {

    override fun convert(helper: BaseViewHolder, item: DemurrageTime) {
        helper.itemView.findViewById<TextView>(R.id.tv_time).text = item.getTime()
        helper.addOnClickListener(R.id.iv_delete)
            .addOnClickListener(R.id.tv_time)
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<ImageView>(R.id.iv_delete).let {
            // The first period can never be deleted, and a lone period shows no icon; with three
            // periods, only rows 1 and 2 show it.
            ViewUtil.setVisible(it, mData.size >= 2 && position != 0)
        }
    }
}
