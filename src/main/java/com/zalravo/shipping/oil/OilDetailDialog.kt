/*
 * Shows one oil station's name, distance text and lowest price in a full-width dialog. Both
 * confirm buttons close the dialog and then run onConfirm. The left button and the close icon only
 * close it.
 */
package com.zalravo.shipping.oil

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.zalravo.plugin.driver.oil.entity.EOilStationDetail
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.model.OilStationDetailModel

/**
 * 油站信息确认：显示油站名称、距离与最低价，确认后执行 onConfirm，返回或关闭只关掉弹窗。
 */
class OilDetailDialog(
    context: Context,
    private val viewModel: OilStationDetailModel?,
    private val detail: EOilStationDetail?,
    private val onConfirm: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_oil_deatil_dialog)
        // The window fills the screen width, and its height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A null detail or a null field shows empty text here rather than failing.
        findViewById<TextView>(R.id.oil_name).text = detail?.stationName ?: ""
        findViewById<TextView>(R.id.tv_detail_station).text = detail?.stationSpace ?: ""
        findViewById<TextView>(R.id.tv_user_money).text = detail?.oilMinPrice ?: ""
        findViewById<TextView>(R.id.tvLeftClick).setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.iv_close_oil).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvRightClick).setOnClickListener {
            // The dialog is dismissed before the callback runs, so whatever onConfirm opens
            // appears with this dialog already closed.
            dismiss()
            onConfirm()
        }
        findViewById<TextView>(R.id.tv_confrim).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
