/*
 * Shows the detail page of one oil station and offers the actions its data allows. onCreate reads
 * the station id from the launching Intent and asks the view model for the detail. onInfoSuccess
 * receives the result, keeps it in mDetail, fills the views and decides which action buttons to
 * show. The click handlers, the dialog and the favorites toggle all read mDetail, so they only
 * have data to act on after that callback has run. onFavorites updates both the label and the
 * cached favoritesFlag, so that each tap on the favorites label sends the opposite of the current
 * state.
 */
package com.zalravo.shipping.oil

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.ex.visible
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.plugin.driver.oil.entity.EOilStationDetail
import com.zalravo.shipping.R
import com.zalravo.shipping.home.main.UserScanHZActivity
import com.zalravo.shipping.oil.model.OilStationDetailModel
import com.zalravo.shipping.oil.model.request.ReqStationDetail

class OilStationDetailActivity : AbstractLifecycleActivity<OilStationDetailModel>() {

    companion object {
        @JvmStatic
        fun startContentUI(context: Context, oilStationId: String?) {
            context.startActivity(Intent(context, OilStationDetailActivity::class.java).apply {
                putExtra("oilStationId", oilStationId)
            })
        }
    }
    /**
     * Holds the last detail from onInfoSuccess and is null until the query answers. It is also
     * changed in place by onFavorites.
     */
    private var mDetail: EOilStationDetail? = null
    /**
     * Each view is looked up once, on first use. Because the lookup is lazy, it only works after
     * setContentView has run in onCreate.
     */
    private val imageView by lazy { findViewById<ImageView>(R.id.imageView) }

    private val tvName by lazy { findViewById<TextView>(R.id.tv_name) }

    private val tvDistance by lazy { findViewById<TextView>(R.id.tv_distance) }
    private val tvMoney1 by lazy { findViewById<TextView>(R.id.tvMoney) }
    private val oilStationPriceV1 by lazy { findViewById<TextView>(R.id.oilStationPriceV1) }
    private val tvAddress by lazy { findViewById<TextView>(R.id.tv_address) }
    private val view2 by lazy { findViewById<TextView>(R.id.view2) }
    private val tvDiscountPercent by lazy { findViewById<TextView>(R.id.tv_discount_percent) }
    private val ivOverlying by lazy { findViewById<View>(R.id.iv_overlying) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_oil_detail_activity)

        UtilStatus.initStatus(
                this,
                ContextCompat.getColor(this, R.color.comm_title_bg)
        )
        initView()
        // A missing extra gives null, which goes into the request unchanged.
        val stationId = intent.getStringExtra("oilStationId")
        // The answer comes back through onInfoSuccess, not as a return value.
        viewModel?.queryDetail(
                ReqStationDetail().apply {
                    this.stationId = stationId
                })
    }

    private fun initView() {
        // Before the detail arrives, the dialog is built with a null detail. Confirming the dialog
        // opens the encode screen with the merchant and station ids.
        findViewById<Button>(R.id.bt_ok).setOnClickListener {
            OilDetailDialog(this, viewModel, mDetail) {
                OilEncodeActivity.startContentUI(this, mDetail?.merchantId, mDetail?.stationId)
            }.show()
        }

        // The scan screen opens only when the camera and storage permissions are granted. When
        // they are refused, nothing happens here.
        findViewById<Button>(R.id.bt_scan).setOnClickListener {
            PermissionUtil.checkPermissions(
                    this, "示例物流需申请您的摄像头和文件存储权限,以便您通过扫一扫、上传照片实现扫码摘单服务。拒绝或取消授权不影响使用其他服务",
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    object : PermissionCallBack() {
                        override fun onHasPermission() {
                            UserScanHZActivity.start(this@OilStationDetailActivity)
                        }
                    })
        }

        // The tap is ignored until a detail has loaded. It asks for the opposite state: a flag of
        // "1" sends false, and any other flag sends true.
        findViewById<TextView>(R.id.tv_favorites).setOnClickListener {
            mDetail?.let {
                // A null stationId is sent as an empty string.
                getViewModel(OilStationDetailModel::class.java).markStationFavorites(
                        it.stationId
                                ?: "", !TextUtils.equals("1", it.favoritesFlag)
                )
            }
        }

        // Both plan-order controls lead to the same dialog and input flow.
        findViewById<TextView>(R.id.tv_favorites_new).setOnClickListener { openPlanPayAction() }
        //计划下单
        findViewById<Button>(R.id.bt_ok_else).setOnClickListener { openPlanPayAction() }
    }

    private fun openPlanPayAction() {
        // After confirmation, the input screen is opened with an empty first argument, followed by
        // station, merchant, name and plan-mark values taken from mDetail.
        OilDetailDialog(this, viewModel, mDetail) {
            OilInputActivity.startContentUI(
                this,
                "",
                mDetail?.stationId,
                mDetail?.merchantId,
                mDetail?.stationName,
                mDetail?.stationMarkPlan
            )
        }.show()
    }

    @LiveDataMatch
    fun onInfoSuccess(it: EOilStationDetail?) {
        // The detail is stored even when it is null, and then nothing below runs.
        mDetail = it
        mDetail?.apply {
            tvName.text = stationName
            // For example, a stationDistance of "3.2" is shown as "3.2km", while an empty value
            // clears the text.
            tvDistance.text = if (TextUtils.isEmpty(stationDistance)) "" else ("$stationDistance" + "km")
            tvAddress.text = stationSpace
            tvMoney1.text = if (TextUtils.isEmpty(oilMinPrice)) "--" else oilMinPrice
            var unit = "/升"
            // The price unit switches to per kilogram only when moreService mentions natural gas.
            // It is per litre otherwise, and the same unit is used for the struck-through original
            // price.
            if (!moreService.isNullOrEmpty() && moreService.orEmpty().contains("天然气")) {
                unit = "/公斤"
            }
            view2.text = unit
            // An empty picture uses the local placeholder. Absolute http or https URLs are loaded
            // directly, and any other value is treated as a relative path and resolved through
            // HttpURLConfig.
            if (TextUtils.isEmpty(stationHeadpic)) {
                imageView.setImageResource(R.drawable.driver_oil_station_big)
            } else {
                if (stationHeadpic.orEmpty().startsWith("http://") || stationHeadpic.orEmpty().startsWith("https://")) {
                    ImgUtil.loadViewUrl(imageView, stationHeadpic.orEmpty(), R.drawable.driver_oil_station_big)
                } else {
                    val urlImage = HttpURLConfig.getUrlImage(stationHeadpic)
                    ImgUtil.loadViewUrl(imageView, urlImage, R.drawable.driver_oil_station_big)
                }
            }
            val paint = oilStationPriceV1.paint
            // OR-ing in the flag keeps the paint flags that are already set and adds
            // strikethrough.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中间横线
            oilStationPriceV1.text = "¥" + oilMinOriginalPrice + unit
            //折扣情况
            if (TextUtils.isEmpty(discountPercent)) {
                // With no overall discount, the station discount wins over the platform discount.
                // If both are empty, the tag is hidden.
                val discountTagStr = java.lang.StringBuilder()
                if (!TextUtils.isEmpty(stationDiscountPercent)) {
                    discountTagStr.append("油站折扣")
                    discountTagStr.append(stationDiscountPercent)
                    discountTagStr.append("折")
                    tvDiscountPercent.visibility = View.VISIBLE
                    tvDiscountPercent.text = discountTagStr
                } else if (!TextUtils.isEmpty(activeDiscountPercent)) {
                    discountTagStr.append("平台折扣")
                    discountTagStr.append(activeDiscountPercent)
                    discountTagStr.append("折")
                    tvDiscountPercent.visibility = View.VISIBLE
                    tvDiscountPercent.text = discountTagStr
                } else {
                    tvDiscountPercent.visibility = View.GONE
                }
            } else {
                // With an overall discount, the tag always shows it first. For example, "9.5",
                // "9.8" and "9.7" give "最高9.5折  包含:油站9.8折+平台9.7折".
                tvDiscountPercent.visibility = View.VISIBLE
                val discountTagStr = java.lang.StringBuilder()
                discountTagStr.append("最高")
                discountTagStr.append(discountPercent)
                discountTagStr.append("折")
                if (!TextUtils.isEmpty(stationDiscountPercent) && !TextUtils.isEmpty(activeDiscountPercent)) {
                    discountTagStr.append("  包含:油站")
                    discountTagStr.append(stationDiscountPercent)
                    discountTagStr.append("折")
                    discountTagStr.append("+平台")
                    discountTagStr.append(activeDiscountPercent)
                    discountTagStr.append("折")
                } else if (!TextUtils.isEmpty(stationDiscountPercent)) {
                    discountTagStr.append("  包含:油站")
                    discountTagStr.append(stationDiscountPercent)
                    discountTagStr.append("折")
                } else if (!TextUtils.isEmpty(activeDiscountPercent)) {
                    discountTagStr.append("  包含:平台")
                    discountTagStr.append(activeDiscountPercent)
                    discountTagStr.append("折")
                }
                tvDiscountPercent.text = discountTagStr
            }
            // The stacking badge is shown only when enableActiveCouponCumulation is exactly "1".
            ivOverlying.visibility = if (TextUtils.equals("1", enableActiveCouponCumulation)) View.VISIBLE else View.GONE
            // All four action controls are hidden first, so a reload never leaves a button visible
            // from an earlier detail.
            findViewById<Button>(R.id.bt_ok).visible = false
            findViewById<Button>(R.id.bt_scan).visible = false
            findViewById<TextView>(R.id.tv_favorites_new).visible = false
            findViewById<Button>(R.id.bt_ok_else).visible = false
            // A plan-marked station shows only the plan-order button and ignores tradeWays.
            if (TextUtils.equals("1", stationMarkPlan)) {
                findViewById<Button>(R.id.bt_ok_else).apply {
                    visible = true
                }.isEnabled = true
            } else {
                // tradeWays is a comma-separated list of codes: "1" shows the order button, "2"
                // shows scan and "6" shows the plan label. For example, "1,6" shows bt_ok and
                // tv_favorites_new but not bt_scan. A null tradeWays leaves all of them hidden.
                val list = tradeWays?.split(",")
                if (list != null) {
                    list.contains("1")
                    for (it in list) {
                        if (TextUtils.equals(it, "1")) {
                            findViewById<Button>(R.id.bt_ok).apply {
                                visible = true
                            }.isEnabled = true
                        }
                        if (TextUtils.equals(it, "2")) {
                            findViewById<Button>(R.id.bt_scan).visible = true
                        }
                        if (TextUtils.equals(it, "6")) {
                            findViewById<TextView>(R.id.tv_favorites_new).visible = true
                        }
                    }
                }
            }
            //收藏处理
            onFavorites(TextUtils.equals("1", favoritesFlag))
        }
    }

    /**
     * This is called from onInfoSuccess for the loaded state and can also be matched as a LiveData
     * callback.
     */
    @LiveDataMatch
    fun onFavorites(favorites: Boolean) {
        // Writing "1" or "2" back into mDetail keeps the cached flag in step with the label, so
        // the next tap sends the inverse of this state.
        if (favorites) {
            mDetail?.favoritesFlag = "1"
            findViewById<TextView>(R.id.tv_favorites).apply {
                text = "已收藏"
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.oil_favorites, 0, 0, 0)
            }
        } else {
            mDetail?.favoritesFlag = "2"
            findViewById<TextView>(R.id.tv_favorites).apply {
                text = "收藏油站"
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.oil_no_favorites, 0, 0, 0)
            }
        }
    }
}
