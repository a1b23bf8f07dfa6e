/*
 * Binds each RspPermission to a row, showing its name and showing isSelect through the select
 * icon's selected state. The activity changes the items itself and then calls notify to redraw
 * them.
 */
package com.zalravo.shipping.shipowner

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R

/**
 * 分配权限
 */
class ShipownerAssignPermissionAdapter : BaseQuickAdapter<RspPermission, BaseViewHolder>(R.layout.shipowner_assign_permission_item) {
    override fun convert(helper: BaseViewHolder, item: RspPermission) {
        helper.setText(R.id.tv, item.name)
        helper.getView<ImageView>(R.id.iv_select).isSelected = item.isSelect
    }

    fun setSelectData(data: List<RspPermission>) {
    }
}
