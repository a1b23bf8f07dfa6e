/*
 * Shows a delivery-success screen for one order. start packs the order id and delivery address
 * into intent extras, and bindView reads them back, shows the address and wires up the toolbar and
 * two buttons. Tapping adjust opens WayBillDialogActivityV2 with the same id and address, then
 * closes this screen. Confirm and the toolbar's right action only close it.
 */
package com.zalravo.shipping.waybill.module.shipment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.list.ui.WayBillDialogActivityV2
import com.zalravo.shipping.waybill.module.shipment.model.WaybillShipmentModel

/**
 * 发货成功页面
 */
class WaybillDeliverSuccessActivity : BaseActivity<WaybillShipmentModel>() {

  /**
   * Empty when the launching intent lacks the extra, and then passed as-is to
   * WayBillDialogActivityV2.
   */
  private var orderId: String = ""
  private var deliverAddress: String = ""

  override fun getLayout() = R.layout.waybill_deliver_success_activity

  override fun bindView(bundle: Bundle?) {
    // 透明状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.statusBarColor = Color.TRANSPARENT
    }
    // 内容延伸到状态栏下方
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // 设置状态栏文字颜色
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

    // A missing extra falls back to an empty string rather than null.
    orderId = intent.getStringExtra("extra_order_id") ?: ""
    deliverAddress = intent.getStringExtra("extra_deliver_address") ?: ""

    findViewById<AppToolber>(R.id.appToolber).setRightOnClickListener {
      finish()
    }

    findViewById<TextView>(R.id.tv_deliver_address).text = deliverAddress

    bindClickEvent(findViewById<TextView>(R.id.tv_adjust_address))
    bindClickEvent(findViewById<TextView>(R.id.tv_confirm))
  }

  override fun onSingleClick(v: View) {
    // Any other view id matches no branch and does nothing.
    when (v.id) {
      R.id.tv_adjust_address -> {
        WayBillDialogActivityV2.jumpPage(this, orderId, deliverAddress)
        // Finishing after the launch means backing out of the address screen skips this one.
        finish()
      }

      R.id.tv_confirm -> {
        finish()
      }
    }
  }

  override fun initData() {

  }

  companion object {

    /**
     * The extra keys written here must match the ones bindView reads.
     */
    fun start(context: Context, orderId: String, deliverAddress: String) {
      val intent = Intent(context, WaybillDeliverSuccessActivity::class.java).apply {
        putExtra("extra_order_id", orderId)
        putExtra("extra_deliver_address", deliverAddress)
      }
      context.startActivity(intent)
    }
  }
}
