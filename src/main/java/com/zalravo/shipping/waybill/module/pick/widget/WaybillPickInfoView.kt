/*
 * Shows a waybill's pickup summary card with the route ends, price and freight type, cargo remark,
 * an estimated management fee and two optional transport-capacity voucher rows. Each constructor
 * inflates the same layout and repeats the same setup, so a change to one must be copied to the
 * other two. setData fills the waybill fields and, when isShowKeyMsg holds, swaps the route for
 * province-port text and hides the price, fee and remark. setTransportCapacityVoucher stores its
 * argument in mVoucherData, and the two question-icon listeners read that field at click time, so
 * their toasts follow the last call.
 */
package com.zalravo.shipping.waybill.module.pick.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalravo.comm.CommServer
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.bean.getDeliverProvincePort
import com.zalravo.shipping.waybill.bean.getDispatchProvincePort
import com.zalravo.shipping.waybill.bean.isShowKeyMsg
import com.zalravo.shipping.waybill.bean.ex.formatFreight
import com.zalravo.shipping.waybill.bean.ex.formatPrice
import com.zalravo.shipping.waybill.module.pick.model.RspDataTransportCapacityVoucher

class WaybillPickInfoView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.waybill_pick_info_view, this)
        //预计管理费只有特定人员能看到，通过usertype判断
        if (!TextUtils.equals("16", CommServer.getUserServer().login.userType) && !TextUtils.equals("5", CommServer.getUserServer().login.userType)) {
            ViewUtil.setVisible(findViewById(R.id.tv_manager_money), false)
        }

        // mVoucherData is read when the icon is tapped, not when the listener is attached. Before
        // any voucher call, after a null one, or with a null rate, the toast shows the
        // placeholder.
        findViewById<ImageView>(R.id.img_voucher_rate_question).setOnClickListener {
            val data = mVoucherData?.voucherRate ?: "XX"
            Toast.makeText(context, "运费中的${data}%为运力券，运力券将在运费对账后直接支付至您银行卡，具体以对账后实际发放为准。", Toast.LENGTH_LONG).show()
        }
        findViewById<ImageView>(R.id.img_voucher_money_question).setOnClickListener {
            // The order here is voucherMoney (only if non-empty), then voucherRealMoney (only if
            // non-empty), then the placeholder, the same order as the row label.
            val data = mVoucherData?.voucherMoney?.takeIf { it.isNotEmpty() } ?: mVoucherData?.voucherRealMoney?.takeIf { it.isNotEmpty() } ?: "XXXX"
            Toast.makeText(context, "运费中的${data}元为运力券，运力券将在运费对账后直接支付至您银行卡，具体以对账后实际发放为准。", Toast.LENGTH_LONG).show()
        }
        setBackgroundColor(Color.WHITE)
    }

    /**
     * This is the constructor LayoutInflater calls when the view is declared in XML, and it does
     * the same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.waybill_pick_info_view, this)
        //预计管理费只有特定人员能看到，通过usertype判断
        if (!TextUtils.equals("16", CommServer.getUserServer().login.userType) && !TextUtils.equals("5", CommServer.getUserServer().login.userType)) {
            ViewUtil.setVisible(findViewById(R.id.tv_manager_money), false)
        }

        findViewById<ImageView>(R.id.img_voucher_rate_question).setOnClickListener {
            val data = mVoucherData?.voucherRate ?: "XX"
            Toast.makeText(context, "运费中的${data}%为运力券，运力券将在运费对账后直接支付至您银行卡，具体以对账后实际发放为准。", Toast.LENGTH_LONG).show()
        }
        findViewById<ImageView>(R.id.img_voucher_money_question).setOnClickListener {
            val data = mVoucherData?.voucherMoney?.takeIf { it.isNotEmpty() } ?: mVoucherData?.voucherRealMoney?.takeIf { it.isNotEmpty() } ?: "XXXX"
            Toast.makeText(context, "运费中的${data}元为运力券，运力券将在运费对账后直接支付至您银行卡，具体以对账后实际发放为准。", Toast.LENGTH_LONG).show()
        }
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.waybill_pick_info_view, this)
        //预计管理费只有特定人员能看到，通过usertype判断
        if (!TextUtils.equals("16", CommServer.getUserServer().login.userType) && !TextUtils.equals("5", CommServer.getUserServer().login.userType)) {
            ViewUtil.setVisible(findViewById(R.id.tv_manager_money), false)
        }

        findViewById<ImageView>(R.id.img_voucher_rate_question).setOnClickListener {
            val data = mVoucherData?.voucherRate ?: "XX"
            Toast.makeText(context, "运费中的${data}%为运力券，运力券将在运费对账后直接支付至您银行卡，具体以对账后实际发放为准。", Toast.LENGTH_LONG).show()
        }
        findViewById<ImageView>(R.id.img_voucher_money_question).setOnClickListener {
            val data = mVoucherData?.voucherMoney?.takeIf { it.isNotEmpty() } ?: mVoucherData?.voucherRealMoney?.takeIf { it.isNotEmpty() } ?: "XXXX"
            Toast.makeText(context, "运费中的${data}元为运力券，运力券将在运费对账后直接支付至您银行卡，具体以对账后实际发放为准。", Toast.LENGTH_LONG).show()
        }
        setBackgroundColor(Color.WHITE)
    }

    /**
     * A null item returns at once and leaves whatever an earlier call displayed. The key-message
     * branch runs after the plain fields are filled, so it overwrites tv_start and tv_end and
     * hides rows rather than clearing their text.
     */
    fun setData(item: EWaybill?) {
        if (item == null) return
        findViewById<TextView>(R.id.tv_start).text = item.despatchWharf
        findViewById<TextView>(R.id.tv_end).text = item.deliverWharf
        findViewById<TextView>(R.id.tv_price).text = item.formatPrice()
        findViewById<TextView>(R.id.tv_price_type).text = item.formatFreight()
        findViewById<TextView>(R.id.tv_cargo_remark).text = item.goodsDescription
        findViewById<TextView>(R.id.tv_manager_money).text = "预计管理费${item.bigCarrierManageMoney}元"
        // This branch only hides views and shows the tip. When isShowKeyMsg is false, setData does
        // not touch visibility, so those rows keep the state set by the layout or by earlier
        // calls.
        if (item.isShowKeyMsg()){
            ViewUtil.setVisible(findViewById(R.id.tv_price),false)
            ViewUtil.setVisible(findViewById(R.id.tv_price_type),false)
            ViewUtil.setVisible(findViewById(R.id.tv_manager_money),false)
            ViewUtil.setVisible(findViewById(R.id.tv_key_tip),true)
            findViewById<TextView>(R.id.tv_start).text = item.getDispatchProvincePort()
            findViewById<TextView>(R.id.tv_end).text = item.getDeliverProvincePort()
            ViewUtil.setVisible(findViewById(R.id.tv_cargo_remark),false)
        }
    }

    /**
     * This holds the last voucher response passed in, or null. Only setTransportCapacityVoucher
     * and the toast listeners use it.
     */
    private var mVoucherData: RspDataTransportCapacityVoucher? = null
    fun setTransportCapacityVoucher(data: RspDataTransportCapacityVoucher?) {
        // The field is assigned before the null check, so a null argument also makes later toasts
        // fall back to their placeholders.
        mVoucherData = data
        if (data == null) {
            findViewById<LinearLayout>(R.id.ll_voucher_rate).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_voucher_money).visibility = View.GONE
            return
        }

        // hasValidRate holds the rate string when it is non-empty and null otherwise, and the rate
        // row is shown only in the first case. For example, voucherRate "15" shows 15% and gives
        // hasValidRate "15".
        val hasValidRate = if (!data.voucherRate.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_voucher_rate).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_voucher_rate).text = "运力券预估比例：${data.voucherRate}%"
            data.voucherRate
        } else {
            findViewById<LinearLayout>(R.id.ll_voucher_rate).visibility = View.GONE
            null
        }

        // voucherMoney takes precedence over voucherRealMoney, and an empty string counts as
        // absent. For example, voucherMoney "" with voucherRealMoney "120" shows 120元, and two
        // empty values give null.
        val displayMoney = if (!data.voucherMoney.isNullOrEmpty()) {
            "运力券预估金额：${data.voucherMoney}元"
        } else if (!data.voucherRealMoney.isNullOrEmpty()) {
            "运力券预估金额：${data.voucherRealMoney}元"
        } else {
            null
        }

        if (displayMoney != null) {
            findViewById<LinearLayout>(R.id.ll_voucher_money).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_voucher_money).text = displayMoney
        } else {
            findViewById<LinearLayout>(R.id.ll_voucher_money).visibility = View.GONE
        }
        // This repeats, for the case where neither value is present, the hiding that the branches
        // above already did.
        if (hasValidRate.isNullOrEmpty() && displayMoney == null) {
            findViewById<LinearLayout>(R.id.ll_voucher_rate).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_voucher_money).visibility = View.GONE
        }

    }
}
