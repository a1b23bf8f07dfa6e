/*
 * Shows an oil-card payment code screen. On start it asks for location permission and takes one
 * location fix, then loads the user's ship list. When exactly one ship comes back, it selects that
 * ship and asks OilEncodeModel for its oil cards. Picking a ship or a card sends a new query or
 * card change to the view model. The model answers through the @LiveDataMatch methods, which fill
 * the card list, show the code image, and on a pay result open the status screen and close this
 * one. The coordinates, the selected ship and the card list are fields shared by initReq, the
 * dialogs and those callbacks.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.dialog.ChooseDialogV3
import com.zalravo.shipping.oil.entity.EOilCrad
import com.zalravo.shipping.oil.entity.EQilList
import com.zalravo.shipping.oil.entity.ROilEncodeResult
import com.zalravo.shipping.oil.model.OilEncodeModel
import com.zalravo.shipping.oil.model.request.ReqOilCards
import com.zalravo.shipping.oil.model.request.ReqQueryUserShipInfoNoCondition
import com.zalravo.shipping.oil.model.request.RspQueryUserShipInfoNoCondition

class OilEncodeActivity : BaseActivity<OilEncodeModel>() {
    override fun getLayout(): Int = R.layout.driver_oil_encode_activity

    /**
     * Filled only by initReq from the intent extras, and later forwarded unchanged to the pay
     * status screen.
     */
    private var merchantId: String? = null
    private var stationId: String? = null

    /**
     * Set only by a successful location callback and null until then, so a card query made before
     * the fix arrives sends null coordinates.
     */
    private var geoLat: String? = null
    private var geoLng: String? = null
    /**
     * Cards from the last card-list result; the card chooser opens only when this list is
     * non-empty.
     */
    private var mCardlist = listOf<EOilCrad>()
    /**
     * Starts as an empty instance so reads of shippingNm never go through a null ship, though
     * shippingNm itself may still be null.
     */
    private var mSelectedShip = RspQueryUserShipInfoNoCondition()
    /**
     * Replaced as a whole by each successful ship query and used as the ship chooser's options.
     */
    private var mShipList = mutableListOf<RspQueryUserShipInfoNoCondition>()

    /**
     * Location is requested before initView, but the fix arrives asynchronously, so the ship query
     * started in initView can finish before any coordinates exist.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        UtilStatus.initStatus(this, Color.parseColor("#ff5086fc"))
        location(this)
        initView()
    }

    override fun initData() {
    }

    /**
     * Takes a single fix only when permission is granted and GPS is on; with GPS off it shows a
     * toast asking for high-accuracy mode and opens the GPS settings instead.
     */
    fun location(context: Context) {
        PermissionUtil.location(
            this,
            object : PermissionCallBack() {
                override fun onHasPermission() {
                    if (LocationUtil.isOpenGPS(context)) {
                        locations(this@OilEncodeActivity)
                    } else {
                        Toast.makeText(
                            this@OilEncodeActivity,
                            "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                            Toast.LENGTH_LONG
                        ).show()
                        LocationUtil.openGPS(this@OilEncodeActivity)
                    }
                }
            }
        )
    }

    /**
     * Only a non-null result with errorCode 0 overwrites the coordinates; a failed fix leaves the
     * previous values, which may still be null.
     */
    internal fun locations(context: Context) {
        LocationUtil.getSingleLocationClient(context, object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                if (aMapLocation != null) {
                    if (aMapLocation.errorCode == 0) {
                        geoLat = aMapLocation.latitude.toString()
                        geoLng = aMapLocation.longitude.toString()
                    }
                }
            }
        })
    }

    private fun initView() {
        findViewById<InputViewClick>(R.id.inputViewName)
            ?.setListener(object : InputViewClick.Listener() {
                override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                    onOilTypeSuccessV1()
                }
            })
        // The dialog gets mCardlist itself, so the position it returns indexes that same list; the
        // chosen card is shown at once and also sent to the model with the current ship name.
        findViewById<TextView>(R.id.oil_encode_money_name).setOnClickListener {
            if (mCardlist.isEmpty())
                return@setOnClickListener
            OilSelectCardDialog(this, mCardlist).setListener { _, _, position, _ ->
                val crad = mCardlist[position]
                showCard(crad)
                viewModel.changeCardTyle(crad, mSelectedShip.shippingNm)
            }.show()
        }
        findViewById<AppToolber>(R.id.appToolber).setRightOnClickListener {
            OilsCardTypeListActivity.startContentUI(this)
        }

        // A single-ship account is selected and queried automatically; with zero or several ships
        // nothing is queried until the user picks from the chooser. mShipList is replaced even
        // when the list is empty.
        getViewModel(OilEncodeModel::class.java).execute(ReqQueryUserShipInfoNoCondition()) { it ->
            if (it.success()) {
                val list = it.data?.rootArray ?: arrayListOf()
                if (list.isNotEmpty() && list.size == 1) {
                    mSelectedShip = list[0]
                    findViewById<InputViewClick>(R.id.inputViewName)?.content = mSelectedShip.shippingNm ?: ""
                    getViewModel(OilEncodeModel::class.java).queryOilCards(initReq(), geoLat, geoLng, mSelectedShip.shippingNm)
                }
                mShipList = list
            }
        }
    }

    /**
     * Merchant and station are copied only when a non-empty merchantId extra exists; after the
     * no-argument startContentUI, or when empty strings were passed, both stay unset on the
     * request.
     */
    private fun initReq(): ReqOilCards {
        val reqOilCards = ReqOilCards(true)
        merchantId = intent.getStringExtra("merchantId")
        if (!TextUtils.isEmpty(merchantId)) {
            stationId = intent.getStringExtra("stationId")
            reqOilCards.merchantId = merchantId
            reqOilCards.stationId = stationId
        }
        reqOilCards.mobileLat = geoLat
        reqOilCards.mobileLng = geoLng
        reqOilCards.shippingNm = mSelectedShip.shippingNm
        return reqOilCards
    }

    /**
     * If the model holds no card yet, a fresh card query runs for the chosen ship; otherwise the
     * current card is re-applied under the new ship name through changeCardTyle.
     */
    private fun onOilTypeSuccessV1() {
        ChooseDialogV3.instance(mShipList).setChoose(mSelectedShip)
            .setFlatMap { item -> item.shippingNm ?: "" }
            .setClick { data, _ ->
                mSelectedShip = data
                findViewById<InputViewClick>(R.id.inputViewName)?.content = mSelectedShip.shippingNm ?: ""
                if (AnyUtil.isNull(getViewModel(OilEncodeModel::class.java).oilCrad)) {
                    getViewModel(OilEncodeModel::class.java).queryOilCards(initReq(), geoLat, geoLng, mSelectedShip.shippingNm)
                } else {
                    viewModel.changeCardTyle(getViewModel(OilEncodeModel::class.java).oilCrad, mSelectedShip.shippingNm)
                }
            }.show(this)
    }

    /**
     * qrfreshTime is shown as minutes, so a value of 5 gives "每5分钟自动更新". The list replaces
     * mCardlist, and the given card, which may be null, is displayed.
     */
    @LiveDataMatch(tag = "初始化查询油卡列表与自动刷新时间")
    fun onOilCardList(crad: EOilCrad?, data: EQilList) {
        findViewById<TextView>(R.id.tvTime).text = "每${data.qrfreshTime}分钟自动更新"
        mCardlist = data.cradList
        showCard(crad)
    }

    /**
     * A null bitmap clears the image.
     */
    @LiveDataMatch(tag = "二维码显示")
    fun onEncodeImage(data: Bitmap?) {
        findViewById<ImageView>(R.id.oil_encode_iv).setImageBitmap(data)
    }

    /**
     * Merchant, station and coordinates are passed on to the status screen, and finish removes
     * this screen so back does not return to the old code.
     */
    @LiveDataMatch(tag = "支付结果")
    fun onPayEncodeState(result: ROilEncodeResult?) {
        OilEncodePayStatusActivity.startContentUI(this, result, merchantId, stationId, geoLat, geoLng)
        finish()
    }

    /**
     * A null card changes nothing. The balance text is parsed as a double, and text that cannot be
     * parsed counts as 0.0. So "abc" or "0" hides the refresh time, the code image and the
     * divider, while "12.5" shows them. An oilcardType of "1" picks the jy icon, and any other
     * value picks zc.
     */
    private fun showCard(crad: EOilCrad?) {
        crad?.apply {
            val money = try {
                oilcardMoney.toDouble()
            } catch (e: Exception) {
                0.0
            }
            if (money <= 0) {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvTime), false)
                ViewUtil.setVisible(findViewById<ImageView>(R.id.oil_encode_iv), false)
                ViewUtil.setVisible(findViewById<View>(R.id.view_oil_line), false)
            } else {
                ViewUtil.setVisible(findViewById<TextView>(R.id.tvTime), true)
                ViewUtil.setVisible(findViewById<ImageView>(R.id.oil_encode_iv), true)
                ViewUtil.setVisible(findViewById<View>(R.id.view_oil_line), true)
            }
            findViewById<TextView>(R.id.oil_encode_money_value).text = showMoney(oilcardMoney)
            findViewById<TextView>(R.id.oil_encode_money_name).text = oilcardName
            findViewById<ImageView>(R.id.iv_icon).setImageResource(
                if (TextUtils.equals("1", oilcardType))
                    R.drawable.driver_oil_icon_jy
                else R.drawable.driver_oil_icon_zc
            )
        }
    }

    /**
     * Builds "余额 ¥ " followed by the amount. The label is grey, the currency sign is darker and
     * the amount is bold at 1.2 times the size. The amount text is shown exactly as given, with no
     * number formatting.
     */
    private fun showMoney(money: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val labelText = SpannableString("余额")
        val labelColorSpan = ForegroundColorSpan(Color.parseColor("#666666"))
        labelText.setSpan(labelColorSpan, 0, labelText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(labelText)

        val currencyText = SpannableString(" ¥ ")
        currencyText.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            currencyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(currencyText)
        val amountText = SpannableString(money)
        val amountSizeSpan = RelativeSizeSpan(1.2f)
        amountText.setSpan(amountSizeSpan, 0, amountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val amountBoldSpan = StyleSpan(Typeface.BOLD)
        amountText.setSpan(amountBoldSpan, 0, amountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssb.append(amountText)
        return ssb
    }


    companion object {
        @JvmStatic
        fun startContentUI(context: Context?) {
            if (context == null) return
            val intent = Intent(context, OilEncodeActivity::class.java)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startContentUI(context: Context?, merchantId: String?, stationId: String?) {
            if (context == null) return
            val intent = Intent(context, OilEncodeActivity::class.java)
            // Null or empty ids are stored as empty strings, which initReq then treats as absent.
            intent.putExtra("merchantId", if (TextUtils.isEmpty(merchantId)) "" else merchantId)
            intent.putExtra("stationId", if (TextUtils.isEmpty(stationId)) "" else stationId)
            context?.startActivity(intent)
        }
    }
}
