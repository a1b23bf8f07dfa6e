/*
 * Shows one fuel order's details. onCreate reads the tradeId and oilcardType extras and asks
 * OilOrderModel for the order. The @LiveDataMatch handlers take the loaded EOilOrderInfo and the
 * phone-number reply. onInfoSuccess fills the binding and hides each discount row whose amount is
 * empty, zero or unparsable. When the plan link is enabled, tapping it queries a mobile number
 * with the stored tradeId, and onQueryOrderBizMobileSuccess opens the dialer with that number.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.shipping.R
import com.zalravo.shipping.databinding.DriverOilOrderDetailActivityBinding
import com.zalravo.shipping.oil.entity.EOilOrderInfo
import com.zalravo.shipping.oil.model.OilOrderModel
import com.zalravo.shipping.oil.model.request.RspQueryOrderBizMobile

class OilOrderDetailActivity : AbstractLifecycleActivity<OilOrderModel>() {
    /**
     * Kept as a field because the plan link's click listener reuses it long after onCreate.
     */
    private var tradeId: String? = null

    private lateinit var binding: DriverOilOrderDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit, so no handler may touch the views before this assignment.
        binding = DriverOilOrderDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        tradeId = intent.getStringExtra("tradeId")
        val oilcardType = intent.getStringExtra("oilcardType")
        // oilcardType is passed through only to the detail query and is not stored.
        viewModel.queryOrderDetail(tradeId, oilcardType)
    }


    @LiveDataMatch
    fun onInfoSuccess(bean: EOilOrderInfo?) {
        // A null result leaves every view with its layout defaults.
        if (bean == null) return
        binding.apply {
            tvShipName.text = bean.plateNumber
            tvOrderId.text = bean.tradeNo
            tvTime.text = bean.createTime
            tvOilstate.text = bean.gasStation
            tvStatus.text = bean.tradeState
            tvMoney.text = bean.money
            // An empty price still shows the currency and unit with no number; a price of "7.5"
            // becomes "￥7.5/升".
            tvDanMoney.text = if (TextUtils.isEmpty(bean.oilPrice)) "￥/升" else ("￥" + bean.oilPrice + "/升")

            val actualUnitPrice = bean.actualUnitPrice
            // The actual-unit-price row is only shown when the server sends a value.
            if (TextUtils.isEmpty(actualUnitPrice)) {
                flActualUnitPrice.visibility = View.GONE
            } else {
                flActualUnitPrice.visibility = View.VISIBLE
                tvActualUnitPrice.text = "￥$actualUnitPrice/升"
            }
            // With a value, only the currency sign is prefixed, so "200" shows as "￥200".
            tvTotalMoney.text = if (TextUtils.isEmpty(bean.totalMoney)) "￥ 元" else "￥" + bean.totalMoney
            // Each discount row is decided on its own, and "0.00" parses to 0.0, so it is hidden
            // like an empty value.
            if (isZeroOrEmpty(bean.discountMoney)) {
                flOilDiscount.visibility = View.GONE
            } else {
                flOilDiscount.visibility = View.VISIBLE
                setNegativeMoney(tvOilDiscount, bean.discountMoney)
            }
            if (isZeroOrEmpty(bean.activeDiscountMoney)) {
                flPtDiscount.visibility = View.GONE
            } else {
                flPtDiscount.visibility = View.VISIBLE
                setNegativeMoney(tvPtDiscount, bean.activeDiscountMoney)
            }
            if (isZeroOrEmpty(bean.couponMoney)) {
                flYhjDiscount.visibility = View.GONE
            } else {
                flYhjDiscount.visibility = View.VISIBLE
                setNegativeMoney(tvYhjDiscount, bean.couponMoney)
            }

            // 立减总金额行（全为 0 或空时隐藏）
            if (isZeroOrEmpty(bean.discountMoney)
                && isZeroOrEmpty(bean.activeDiscountMoney)
                && isZeroOrEmpty(bean.couponMoney)) {
                // The summary line is hidden only when all three discounts are zero or empty.
                // Otherwise it shows the server's totalDiscountMoney rather than a sum, so one
                // discount of "5" with an empty total still reads "0元".
                tvSaveDivider.visibility = View.GONE
                tvJs.visibility = View.GONE
            } else {
                tvSaveDivider.visibility = View.VISIBLE
                tvJs.visibility = View.VISIBLE
                setSaveMoneyText(tvJs, bean.totalDiscountMoney)
            }

            // Only the exact string "1" shows the plan link. The listener is attached either way,
            // but a hidden view cannot be tapped.
            tvPlan.visibility = if (TextUtils.equals("1", bean.stationMarkPlan)) View.VISIBLE else View.GONE
            tvPlan.setOnClickListener {
                // tradeId is read when the link is tapped, not when the listener is attached.
                getViewModel(OilOrderModel::class.java)
                    .queryOrderBizMobile(tradeId)
            }
        }
    }

    /**
     * 立减总金额：金额部分橙色
     */
    private fun setSaveMoneyText(tv: TextView, money: String?) {
        // The colour span covers only the number. With INCLUSIVE_EXCLUSIVE, the "元" appended after
        // it stays uncoloured.
        val builder = SpannableStringBuilder()
        val value = if (TextUtils.isEmpty(money)) "0" else money
        val numberSpan = SpannableString(value)
        numberSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF602E")),
            0,
            numberSpan.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(numberSpan)
        builder.append("元")
        tv.text = builder
    }

    /**
     * 负数展示：-￥xxx
     */
    private fun setNegativeMoney(tv: TextView, money: String?) {
        // The callers have already excluded zero values, so the "0" fallback only matters for
        // other uses; an empty amount prints "-￥0".
        val value = if (TextUtils.isEmpty(money)) "0" else money
        tv.text = "-￥$value"
    }

    private fun isZeroOrEmpty(money: String?): Boolean {
        if (TextUtils.isEmpty(money)) return true
        // A parse failure counts as zero, so a malformed amount like "abc" hides its row instead
        // of crashing; "1.5" returns false.
        return try {
            money!!.toDouble() == 0.0
        } catch (e: NumberFormatException) {
            true
        }
    }

    @LiveDataMatch
    fun onQueryOrderBizMobileSuccess(data: RspQueryOrderBizMobile?) {
        // A null reply and a missing number both end in the same dialog, and no dialer is opened.
        if (data == null || TextUtils.isEmpty(data.mobile)) {
            showDialogToast("未获取到手机号")
            return
        }
        // ACTION_DIAL only pre-fills the dialer and places no call. Trimming removes surrounding
        // spaces, so " 123 " becomes "tel:123".
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + data.mobile?.trim())
            )
        )
    }

    companion object {
        /**
         * 启动订单详情页
         *
         * @param context    上下文
         * @param tradeId    订单号
         * @param oilcardType 油卡类型
         */
        @JvmStatic
        fun startContentUI(context: Context, tradeId: String?, oilcardType: String?) {
            // These extra keys must match the ones onCreate reads.
            val intent = Intent(context, OilOrderDetailActivity::class.java)
            intent.putExtra("tradeId", tradeId)
            intent.putExtra("oilcardType", oilcardType)
            context.startActivity(intent)
        }
    }
}
