/*
 * Binds each row of the freight fee list from one FreightManageItem, using the item's helper
 * extensions for status, reject reason, short addresses and the new pay node tag. The queryType
 * passed in at construction decides which optional parts a row shows. Only "3" can show the reject
 * reason, and only "1" shows the handle group. Taps on tv_handle are registered here so that the
 * hosting list's child-click listener receives them.
 */
package com.zalravo.shipping.waybill.module.freightManage.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageItem
import com.zalravo.shipping.waybill.module.freightManage.model.ellipsisAddress
import com.zalravo.shipping.waybill.module.freightManage.model.rejectReasonText
import com.zalravo.shipping.waybill.module.freightManage.model.showNewPayNodeTag
import com.zalravo.shipping.waybill.module.freightManage.model.stateText

/**
 * 费用管理列表适配器
 *
 * 展示字段：订单号、状态、起点/终点、货物、费用、船名、申请时间
 */
class FreightManageAdapter(
    private val queryType: String
) : BaseQuickAdapter<FreightManageItem, BaseViewHolder>(R.layout.freight_manage_list_item) {

    override fun convert(helper: BaseViewHolder?, item: FreightManageItem?) {
        // When either argument is null, binding is skipped entirely, so the row keeps whatever its
        // views last showed.
        if (helper == null || item == null) return

        // 处理按钮点击
        helper.addOnClickListener(R.id.tv_handle)

        // 驳回原因：queryType 为 "3" 且有驳回原因时显示（使用公共逻辑）
        val rejectReason = item.rejectReasonText()
        val isManagement = TextUtils.equals("3", queryType)
        // For example, queryType "3" with an empty reason hides the text, and queryType "1" hides
        // it even when a reason exists.
        val showRejectReason = isManagement && rejectReason != null && !rejectReason.isEmpty()
        helper.setGone(R.id.tv_reject_reason, showRejectReason)
        // The text is reset even while hidden, with null becoming "", so a reused row never keeps
        // a previous item's reason.
        helper.setText(R.id.tv_reject_reason, rejectReason ?: "")

        // 订单号
        helper.setText(R.id.tv_order_no, "订单号：${item.orderId ?: ""}")
        // 状态（使用公共逻辑）
        helper.setText(R.id.tv_status, item.stateText())
        // 起点（显示简化版地址）
        val despatchAddress = item.despatchAddress.ellipsisAddress()
        helper.setText(R.id.tv_start, despatchAddress)
        // 终点（显示简化版地址）
        val receiveAddress = item.receiveAddress.ellipsisAddress()
        helper.setText(R.id.tv_end, receiveAddress)
        // 货物
        helper.setText(R.id.tv_cargo, item.cargoName ?: "")
        // 费用：label跟随payNodeTypeName变化，金额显示不含税费用
        val feeLabel = if (TextUtils.isEmpty(item.payNodeTypeName)) "费用" else item.payNodeTypeName
        // When payNodeTypeName is null or empty, TextUtils.isEmpty makes the label "费用：";
        // otherwise the node name itself becomes the label.
        helper.setText(R.id.tv_fee_label, "$feeLabel：")
        // A null amount leaves the field blank rather than printing "null".
        helper.setText(R.id.tv_fee_amount, item.noTaxMoneyAll ?: "")
        // 船名
        helper.setText(R.id.tv_ship_name, "船名：${item.shipName ?: ""}")
        // 申请时间（统一显示）
        helper.setText(R.id.tv_apply_time, "申请时间：${item.applyTime ?: ""}")
        // 新接入节点标识（使用公共逻辑）
        helper.setGone(R.id.tv_new_pay_node, item.showNewPayNodeTag())

        // 操作按钮：仅 queryType 为 "1" 时展示
        val showHandle = TextUtils.equals("1", queryType)
        // The safe call skips the toggle when the layout has no group_handle view.
        helper.getView<View>(R.id.group_handle)?.let {
            it.visibility = if (showHandle) View.VISIBLE else View.GONE
        }
    }
}
