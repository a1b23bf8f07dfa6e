/*
 * ViewModel for the oil station detail screen. Each method sends one request through execute and,
 * on success, passes the response data to setValue under a string key, so the screen must use the
 * same key strings. Most failures show the response message through showDialogToast.
 * getOilMoneyCouponNum can fall back to getOilCouponNum, so one call may end under either
 * onQueryMoneySuccess or onQueryNumSuccess. The methods keep no fields and can be called in any
 * order.
 */
package com.zalravo.shipping.oil.model

import android.text.TextUtils
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.oil.model.request.ReqCalculateRealMoney
import com.zalravo.shipping.oil.model.request.ReqMarkStationFavorites
import com.zalravo.shipping.oil.model.request.ReqMarkStationNotFavorites
import com.zalravo.shipping.oil.model.request.ReqOilCoupon
import com.zalravo.shipping.oil.model.request.ReqOilMoneyCoupon
import com.zalravo.shipping.oil.model.request.ReqPayOrder
import com.zalravo.shipping.oil.model.request.ReqQueryPrePayInfo
import com.zalravo.shipping.oil.model.request.ReqStationDetail
import com.zalravo.shipping.oil.model.request.RspOilMoneyCoupon
import com.zalravo.shipping.oil.model.request.RspPayOrder

class OilStationDetailModel : BaseViewModel() {

    /**
     * 站点详情
     */
    fun queryDetail(req: ReqStationDetail) {
        // A failed response only shows its message and sends no setValue key, so the screen gets
        // no event to react to.
        execute(true, req) {
            if (it.success()) {
                setValue("onInfoSuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 获取预支付信息
     */
    fun queryQueryPrePayInfo(req: ReqQueryPrePayInfo) {
        execute(true, req) {
            if (it.success()) {
                setValue("onQueryPrePayInfoSuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 获取默认一张可用返现券
     */
    fun getOilCouponNum(oilStationId: String?, merchantId: String?) {
        // Only the station and merchant IDs vary between calls; couponTypeId is the same 5 used in
        // getOilMoneyCouponNum.
        val coupon = ReqOilCoupon()
        coupon.current = 1
        coupon.couponTypeId = 5
        coupon.queryType = 1
        coupon.stationId = oilStationId
        coupon.merchantId = merchantId
        // Only success is handled here: a failed response gives no setValue and no toast.
        execute(coupon) {
            if (it.success()) {
                setValue("onQueryNumSuccess", it.data)
            }
        }
    }

    /**
     * 油卡优惠券
     */
    fun getOilMoneyCouponNum(money: String, merchantId: String?, stationId: String?) {
        // stationId is not sent with this request; it is kept only for the getOilCouponNum
        // fallback.
        val coupon  =  ReqOilMoneyCoupon();
        coupon.couponTypeId = 5
        coupon.merchantId = merchantId
        coupon.consumptionAmount = money
        execute(coupon) {
            if (it.success()) {
                // Null data or an empty couponRecordCode means no coupon matched the amount, so a
                // second request is made and its result arrives under onQueryNumSuccess instead.
                if (TextUtils.isEmpty(it.data?.couponRecordCode)) {
                    getOilCouponNum(stationId, merchantId)
                } else {
                    setValue("onQueryMoneySuccess", it.data)
                }
            } else {
                // Unlike the other methods, the error message goes to the screen as a key rather
                // than a dialog.
                setValue("onQueryMoneyError", it.msg)
            }
        }
    }


    /**
     * 试算
     */
    fun calculateRealMoney(req: ReqCalculateRealMoney) {
        execute(true, req) {
            if (it.success()) {
                setValue("onCalculateRealMoneySuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 查询支付结果
     */
    fun reqPayOrder(req: ReqPayOrder) {
        execute(true, req) {
            if (it.success()) {
                // Only tradeState "1" or "3" reaches onPayOrderState; any other value, or null
                // data, shows tradeDesc in a dialog instead.
                if (it.data?.tradeState == "1" || it.data?.tradeState == "3") {
                    setValue("onPayOrderState",it.data)
                } else {
                    showDialogToast(it.data?.tradeDesc)
                }
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 收藏
     */
    fun markStationFavorites(stationId: String, favorites: Boolean) {
        if (favorites) {
            // true sends ReqMarkStationFavorites and false sends ReqMarkStationNotFavorites. Both
            // send the requested flag back under onFavorites only after the server reports
            // success.
            execute(false, ReqMarkStationFavorites(stationId)) {
                if (it.success()) {
                    showToast(it.msg)
                    setValue("onFavorites", favorites)
                } else {
                    showDialogToast(it.msg)
                }
            }
        } else {
            execute(false, ReqMarkStationNotFavorites(stationId)) {
                if (it.success()) {
                    showToast(it.msg)
                    setValue("onFavorites", favorites)
                } else {
                    showDialogToast(it.msg)
                }
            }
        }
    }

}
