/*
 * Binds frequently-used route records to list rows, showing the start and end places plus edit and
 * delete icons whose visibility follows isEdit.
 */
package com.zalravo.shipping.searchsource.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.searchsource.req.RspQueryShipRunLine

/**
 *
 * 常发路线
 * */
class PairingNormalRouteAdapter(
    var isEdit: Boolean = false
) : BaseQuickAdapter<RspQueryShipRunLine, BaseViewHolder>(R.layout.pairing_normal_route_item) {

    override fun convert(helper: BaseViewHolder, item: RspQueryShipRunLine) {
        helper.setText(R.id.tv_start, item.despatchPlace)
        helper.setText(R.id.tv_end, item.deliverPlace)
        // Changing isEdit only takes effect on rows bound afterwards, so the visible list must be
        // re-bound.
        helper.setGone(R.id.img_edit, isEdit)
        helper.setGone(R.id.img_delete, isEdit)
        // Clicks on both icons go to the adapter's item-child click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.img_edit)
        helper.addOnClickListener(R.id.img_delete)

    }
}
