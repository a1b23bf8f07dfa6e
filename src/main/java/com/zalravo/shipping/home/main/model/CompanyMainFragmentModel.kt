/*
 * Loads and refreshes the data shown on the company main screen and runs a few one-off actions for
 * it. Results reach observers only through setValue under string keys, so a key renamed here must
 * also be renamed wherever it is observed. onRefresh sends about a dozen independent requests, and
 * nothing in this code orders their replies. The class is its own IResult<EUser>, so the user-info
 * query's result lands in onSuccess and onFail below. The only state kept between calls is the
 * onGetShippingLicense flag, plus the banner JSON held in AppCacheManager.
 */
package com.zalravo.shipping.home.main.model

import android.text.TextUtils

import com.amap.api.location.AMapLocation
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.EUser
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.utils.JsonUtil
import com.zalravo.shipping.home.main.req.ReqConfirmQuerySum
import com.zalravo.shipping.home.main.req.ReqCornerMarker
import com.zalravo.shipping.home.main.req.ReqGetExpiredCertificateCount
import com.zalravo.shipping.home.main.req.ReqGetShippingLicense
import com.zalravo.shipping.home.main.req.ReqHomeBannerData
import com.zalravo.shipping.home.main.req.ReqQueryBigCarrierChangePendingCount
import com.zalravo.shipping.home.main.req.ReqUserUrgeAudit
import com.zalravo.shipping.home.main.req.ReqWhetherShowSupplementLicenseBtn
import com.zalravo.shipping.home.main.rsp.EShippingLicense
import com.zalravo.shipping.home.main.rsp.RspCornerMarker
import com.zalravo.shipping.location.DBLocation
import com.zalravo.shipping.location.ReqLocationBatch
import com.zalravo.shipping.oil.model.request.ReqAcquirerZyOilcardMoney
import com.zalravo.shipping.oil.model.request.oilMoneyBig
import com.zalravo.shipping.searchsource.req.ReqPairingCargoCount
import com.zalravo.shipping.user.message.model.req.ReqAllMsgCount
import com.zalravo.shipping.user.message.model.req.ReqQueryOrderCornerMarker
import com.zalravo.shipping.waybill.module.evaluate.req.ReqQueryNotEvaluationCount
import com.zalravo.shipping.waybill.module.pick.model.ReqCheckEletcSignContract
import com.zalravo.shipping.waybill.module.pick.model.ReqEletcSignContract
import com.zalravo.shipping.waybill.module.pick.model.ReqGetTempToken

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Passed as the callback for queryUserInfo in onRefresh, which is why it implements
 * IResult<EUser>.
 */
class CompanyMainFragmentModel : BaseViewModel(), IResult<EUser> {
    /**
     * Starts true and turns false only after a successful shipping-license reply. Later refreshes
     * then skip that request, while a failed reply leaves it true so the next refresh asks again.
     */
    var onGetShippingLicense = true
    /**
     * Some callbacks below check rsp.success() before publishing and others publish rsp.data
     * whatever the outcome, so observers of those keys may receive data from a failed reply.
     */
    fun onRefresh() {
        // Passes this class as the callback, so the result goes to onSuccess or onFail below and
        // is published as onShowUser.
        execute(CommServer.getUserServer().queryUserInfo(), this)
        execute(ReqAllMsgCount()) { rsp ->
            if (rsp.success()) {
                ///消息总数
                setValue("onRspAllMsgSuccess", rsp.data)
            }
        }
        execute(ReqCornerMarker()) { rsp ->
            //首页角标
            setValue("onQueryIndexCornerMarkerSuccess", rsp.data)
        }
        execute(false, ReqHomeBannerData()) { rsp ->
            val data = rsp.data
            if (rsp.success() && data != null) {
                //首页Banner数据
                val bannerDataArr = data.bannerDataArr
                // A null banner array is serialized as an empty list, so the comparison with the
                // cache below is always done on a JSON string.
                val json = JsonUtil.toJson(bannerDataArr ?: emptyList<Any>())
                // Publishes only when the JSON differs from the cached copy, so a second refresh
                // that returns the same banners sends nothing to observers.
                if (!TextUtils.equals(
                        json,
                        AppCacheManager.getCache(
                            "home_banner_cache",
                            String::class.java,
                            ""
                        )
                    )
                ) {
                    // The cache is written before publishing, so the next refresh compares against
                    // this list.
                    AppCacheManager.putCache("home_banner_cache", json)
                    setValue("showHomeBanner", bannerDataArr)
                }
            }
        }
        // Skipped when no user is logged in, because the request needs the user id.
        CommServer.getUserServer().login?.let {
            execute(ReqQueryOrderCornerMarker(it.userId)) { rsp ->
                //查询订单角标
                setValue("onQueryOrderCornerMarkerSuccess", rsp.data)
            }
        }
        execute(ReqQueryBigCarrierChangePendingCount()) { rsp ->
            //查询大承运商变更待办件数
            setValue("queryBigCarrierChangePendingCountSuccess", rsp.data)
        }
        execute(ReqPairingCargoCount()) { baseRsp ->
            //配货单数量
            setValue("pairingCargoCountSuccess", baseRsp.data)
        }
        execute(ReqConfirmQuerySum()) {
            //待办数量
            setValue("queryConfirmQuerySumSuccess", it.data)
        }
        execute(false, ReqGetExpiredCertificateCount()) { rsp ->
            //到期证件数量
            if (rsp.success()) {
                setValue("onGetExpiredCertificateCountSuccess", rsp.data)
            }
        }
        // Once a license has been received, this request is no longer sent for the life of this
        // object.
        if (onGetShippingLicense) {
            execute(ReqGetShippingLicense(), object : IResult<BaseRsp<EShippingLicense>> {
                override fun onFail(e: HandleException) {
                    showDialogToast(e.message)
                }

                override fun onSuccess(reShipinlicense: BaseRsp<EShippingLicense>) {
                    if (reShipinlicense.success()) {
                        onGetShippingLicense = false
                        setValue("onGetShippingLicense", reShipinlicense.data)
                    } else {
                        // On failure the text comes from the response's data object, not from its
                        // msg field.
                        showDialogToast(reShipinlicense.data.resultMsg)
                    }
                }
            })
        }
        // Same request and key as whetherShowSupplementLicenseBtn(), so both paths update the same
        // observer.
        execute(false, ReqWhetherShowSupplementLicenseBtn()) { rsp ->
            //首页道路运营证是否失效
            if (rsp.success()) {
                //是否显示补传 道路运输经营许可证按钮
                setValue("whetherShowSupplementLicenseBtnSuccess", rsp.data)
            }
        }
        execute(false, ReqQueryNotEvaluationCount()) { rsp ->
            if (rsp.success()) {
                //首页待评价角标
                setValue("onMainQueryNotEvaluationCount", rsp.data)
            }
        }
        execute(false, ReqAcquirerZyOilcardMoney()) { rsp ->
            //获取油卡账户信息
            setValue("onAcquirerZyOilcardMoneySuccess", rsp.success() && rsp.data.oilMoneyBig())
        }
    }

    override fun onFail(e: HandleException) {
        // The same key is published with no user, so onShowUser observers also hear about a failed
        // lookup.
        setValue("onShowUser")
    }

    override fun onSuccess(eUser: EUser) {
        setValue("onShowUser", eUser)
    }

    /**
     * The location is wrapped in an Observable. Inside map it becomes a one-element batch, and the
     * value returned by sendRequest() is what the callback below receives.
     */
    fun saveCoordinate(aMapLocation: AMapLocation) {
        execute(true, Observable.just(aMapLocation)
            .map {
                // Read inside map, so the logged-in user at send time is used, not the one at the
                // time of the call.
                val login = CommServer.getUserServer().login
                val list = ArrayList<DBLocation>(1)
                val localLocation = DBLocation()
                localLocation.deviceId =
                    UtilTool.getMacDeviceId(AppCacheManager.getApplication())
                localLocation.userId = login.userId
                localLocation.type = it.locationType
                localLocation.longitude = it.longitude.toString()
                localLocation.latitude = it.latitude.toString()
                // The timestamp uses the device's default locale and time zone.
                localLocation.createdTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    Date(System.currentTimeMillis())
                )
                list.add(localLocation)
                val request = ReqLocationBatch(3, list)
                request.sendRequest()
            }) { rsp ->
            if (rsp.success()) {
                showToast("打开成功")
            }else{
                showDialogToast(rsp.msg)
            }
        }

    }

    fun queryUserUrgeExamine() {
        // Replies are told apart by code: 0002 and 0003 get fixed messages, and any other code,
        // success included, shows the resultMsg from the response data.
        execute(true, ReqUserUrgeAudit(),
            object : IResult<BaseRsp<RspCornerMarker>> {
                override fun onFail(e: HandleException) {
                    showDialogToast(e.message)
                }

                override fun onSuccess(rspCornerMarkerBaseRsp: BaseRsp<RspCornerMarker>) {
                    if (TextUtils.equals("0002", rspCornerMarkerBaseRsp.code)) {
                        showDialogToast("已催审核，请勿重复操作")
                    } else if (TextUtils.equals("0003", rspCornerMarkerBaseRsp.code)) {
                        showDialogToast("未超时，请耐心等待")
                    } else {
                        showDialogToast(rspCornerMarkerBaseRsp.data.resultMsg)
                    }
                }

            })
    }

    /**
     * 查询有多少个勋章
     */
    fun querryMedalCount() {
        // Publishes only on success; on failure observers of querryMedalCountSuccess hear nothing.
        execute(false, ReqQuerryMedalCount()) { rsp ->
            if (rsp.success()) {
                setValue("querryMedalCountSuccess", rsp.data)
            }
        }
    }

    /**
     * 首页道路运营证是否失效
     */
    fun whetherShowSupplementLicenseBtn() {
        // Can be called on its own to re-check the button without a full refresh.
        execute(false, ReqWhetherShowSupplementLicenseBtn()) { rsp ->
            if (rsp.success()) {
                //是否显示补传 道路运输经营许可证按钮
                setValue("whetherShowSupplementLicenseBtnSuccess", rsp.data)
            }
        }
    }
    /**
     * 查询电子合同期限相关信息
     */
    fun checkEletcSignContract() {
        // Publishes only on success, with no message on failure, unlike eletcSignContract below.
        execute(true, ReqCheckEletcSignContract()) { rsp ->
            if (rsp.success()) {
                setValue("onCheckEletcSignContractSuccess", rsp.data)
            }
        }
    }
    /**
     * 合同签署
     */
    fun eletcSignContract(req: ReqEletcSignContract) {
        // The caller builds the request; this method only sends it and publishes the result or
        // shows the error message.
        execute(true, req) { rsp ->
            if (rsp.success()) {
                setValue("onEletcSignContract", rsp.data)
            }else{
                showDialogToast(rsp.msg)
            }
        }
    }
    /**
     * 获取临时token
     */
    fun getTempToken(url:String) {
        execute(true, ReqGetTempToken()) { rsp ->
            if (rsp.success()) {
                // url is not part of the request; it is only forwarded with the token so the
                // observer receives both together.
                setValue("onGetTempToken", rsp.data,url)
            }else{
                showDialogToast(rsp.msg)
            }
        }
    }
}
