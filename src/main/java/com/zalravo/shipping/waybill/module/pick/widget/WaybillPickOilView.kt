/*
 * Shows an oil ratio for a delist order and, in one mode, lets the user pick it, keeping the
 * choice in chosenOilRatio for getOilValue. setData stores the DTO and shows the view only when
 * strongMatch is non-null and not "2". It then sets the starting ratio: the fixed oilRate for "1",
 * otherwise a default taken from oilRateList. The click handler reads item when tapped, so setData
 * should run before the view can be tapped.
 */
package com.zalravo.shipping.waybill.module.pick.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.dialog.MenuDialogV1
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.pick.model.QueryShipOrderDetailAndLastPayTypeResp

class WaybillPickOilView : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.waybill_pick_oil_view, this)
        findViewById<TextView>(R.id.tv_oil_ratio).setOnClickListener {
            // TextUtils.equals("0", null) is false, so item is non-null whenever this branch runs.
            // The dialog needs the view's context to be a FragmentActivity, or the cast throws
            // ClassCastException.
            if (TextUtils.equals("0", item?.strongMatch)) {
                MenuDialogV1.instance(item!!.oilRateList)
                    .setTitle("请选择比例")
                    .setFlatMap { "$it%" }
                    .setClick { value: String, position: Int ->
                        findViewById<TextView>(R.id.tv_oil_ratio)?.text = "$value%"
                        chosenOilRatio = value
                    }.show(context as androidx.fragment.app.FragmentActivity)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.waybill_pick_oil_view, this)

        findViewById<TextView>(R.id.tv_oil_ratio).setOnClickListener {
            if (TextUtils.equals("0", item?.strongMatch)) {
                MenuDialogV1.instance(item!!.oilRateList)
                    .setTitle("请选择比例")
                    .setFlatMap { "$it%" }
                    .setClick { value: String, position: Int ->
                        findViewById<TextView>(R.id.tv_oil_ratio)?.text = "$value%"
                        chosenOilRatio = value
                    }.show(context as androidx.fragment.app.FragmentActivity)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.waybill_pick_oil_view, this)
        findViewById<TextView>(R.id.tv_oil_ratio).setOnClickListener {
            if (TextUtils.equals("0", item?.strongMatch)) {
                MenuDialogV1.instance(item!!.oilRateList)
                    .setTitle("请选择比例")
                    .setFlatMap { "$it%" }
                    .setClick { value: String, position: Int ->
                        findViewById<TextView>(R.id.tv_oil_ratio)?.text = "$value%"
                        chosenOilRatio = value
                    }.show(context as androidx.fragment.app.FragmentActivity)
            }
        }
    }
    var item: QueryShipOrderDetailAndLastPayTypeResp.DelistBriefDetailDTO? = null
    var chosenOilRatio :String? = null

    fun setData(item: QueryShipOrderDetailAndLastPayTypeResp.DelistBriefDetailDTO?) {
        this.item = item
        if (item?.strongMatch != null && !TextUtils.equals("2", item?.strongMatch)) {
            ViewUtil.setVisible(this, true)
        } else {
            ViewUtil.setVisible(this, false)
        }

        if (TextUtils.equals("1", item?.strongMatch)) {
            ViewUtil.setVisible(findViewById(R.id.iv_oil), false)
            findViewById<TextView>(R.id.tv_oil_ratio).text = "${item?.oilRate ?: ""}%"
            chosenOilRatio = item?.oilRate ?: ""
        } else {
            ViewUtil.setVisible(findViewById(R.id.iv_oil), true)
            // A list of up to two entries defaults to its last entry, so ["5","8"] gives index 1
            // and shows 8%. A null list gives index 0 and an empty list gives index -1. getOrNull
            // returns null in both cases, so the label shows only "%" and chosenOilRatio is null.
            // A longer list ignores its entries and defaults to 10.
            if ((item?.oilRateList?.size ?: 0) <= 2) {
                val index = (item?.oilRateList?.size ?: 1) - 1 //默认选择列表最后一项
                findViewById<TextView>(R.id.tv_oil_ratio).text = "${item?.oilRateList?.getOrNull(index) ?: ""}%"
                chosenOilRatio = item?.oilRateList?.getOrNull(index)
            } else {
                //10%
                findViewById<TextView>(R.id.tv_oil_ratio).text = "10%"
                chosenOilRatio = "10"
            }
        }

    }

    fun getOilValue(): String {
        var getValue = ""
        // The result is "" when strongMatch is "2" or when nothing was chosen. A null item does
        // not match "2", so in that case the method returns chosenOilRatio.
        if (!TextUtils.equals("2", item?.strongMatch)) {
            getValue = (chosenOilRatio ?: "")
        }
        return getValue
    }

}
