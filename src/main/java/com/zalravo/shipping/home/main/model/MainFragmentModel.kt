/*
 * View model for the home fragments. onRefresh starts about a dozen independent requests, and each
 * one publishes its own key with setValue when it succeeds, so the view updates piece by piece in
 * whatever order the replies arrive. The model is its own IResult for the user-info query and
 * turns it into one onShowUser key: with the user on success, and with no value on failure.
 * Shipping-license expiry is fetched only until one reply succeeds, which a field tracks for the
 * life of the model. The other methods are single actions that the view starts: medal count,
 * member badges, audit urging, check-in, and switching between personal and company identity.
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
import com.zalravo.comm.utils.JsonUtil
import com.zalravo.shipping.home.main.req.QueryMemberTypeReq
import com.zalravo.shipping.home.main.req.ReqCornerMarker
import com.zalravo.shipping.home.main.req.ReqGetShippingLicense
import com.zalravo.shipping.home.main.req.ReqHomeBannerData
import com.zalravo.shipping.home.main.req.ReqQueryCompanyShipPersonShipRelation
import com.zalravo.shipping.home.main.req.ReqSelectCompanyShipRelation
import com.zalravo.shipping.home.main.req.ReqUserUrgeAudit
import com.zalravo.shipping.home.main.req.ReqWhetherShowSupplementLicenseBtn
import com.zalravo.shipping.home.main.req.RspHomeBannerImageData
import com.zalravo.shipping.home.main.req.UserCenterPartyMemberStateReq
import com.zalravo.shipping.location.DBLocation
import com.zalravo.shipping.location.ReqLocationBatch
import com.zalravo.shipping.oil.model.request.ReqAcquirerZyOilcardMoney
import com.zalravo.shipping.oil.model.request.oilMoneyBig
import com.zalravo.shipping.searchsource.req.ReqPairingCargoCount
import com.zalravo.shipping.searchsource.req.ReqQueryNoReleaseManage
import com.zalravo.shipping.user.message.model.req.ReqAllMsgCount
import com.zalravo.shipping.user.message.model.req.ReqQueryOrderCornerMarker
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangePendingCount
import com.zalravo.shipping.waybill.module.evaluate.req.ReqQueryNotEvaluationCount
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 首页(个人 MainFragment, 企业服务 CompanyServerMainFragment)
 */
class MainFragmentModel : BaseViewModel(), IResult<EUser> {

    /** 证件过期提醒只在第一次查询成功前查询 */
    private var onGetShippingLicense = true

    fun onRefresh() {
        // Passing this routes the reply to onSuccess and onFail below.
        execute(CommServer.getUserServer().queryUserInfo(), this)
        execute(false, ReqAllMsgCount()) { rsp ->
            if (rsp.success()) {
                setValue("onRspAllMsgSuccess", rsp.data)
            }
        }
        execute(false, ReqCornerMarker()) { rsp ->
            if (rsp.success()) {
                setValue("onQueryIndexCornerMarkerSuccess", rsp.data)
            }
        }
        // Banner 数据与缓存相同时不重绘
        execute(false, ReqHomeBannerData()) { rsp ->
            val data = rsp.data
            if (rsp.success() && data != null) {
                // A null list is serialised as an empty one, so null and empty replies give the
                // same text; a successful reply that matches the cached string publishes nothing
                // and leaves the cache as it was.
                val json = JsonUtil.toJson(data.bannerDataArr ?: emptyList<RspHomeBannerImageData>())
                if (!TextUtils.equals(json, AppCacheManager.getCache("home_banner_cache", String::class.java, ""))) {
                    AppCacheManager.putCache("home_banner_cache", json)
                    setValue("showHomeBanner", data.bannerDataArr)
                }
            }
        }
        // Order badges need the user id, so this request is skipped while no user is logged in.
        CommServer.getUserServer().login?.let {
            execute(false, ReqQueryOrderCornerMarker(it.userId)) { rsp ->
                if (rsp.success()) {
                    setValue("onQueryOrderCornerMarkerSuccess", rsp.data)
                }
            }
        }
        execute(false, ReqPairingCargoCount()) { rsp ->
            if (rsp.success()) {
                setValue("pairingCargoCountSuccess", rsp.data)
            }
        }
        execute(false, ReqQueryCarrierChangePendingCount()) { rsp ->
            if (rsp.success()) {
                //滞期费角标
                val count = ReceiveCount()
                // Only demurrageCount is filled; the other fields of this ReceiveCount stay null,
                // so this key carries just the demurrage figure.
                count.demurrageCount = rsp.data?.demurrageCount
                setValue("onShipMentsApiCount", count)
            }
        }
        execute(false, ReqQueryNoReleaseManage()) { rsp ->
            if (rsp.success()) {
                //保障金发放失败
                setValue("queryNoReleaseManage", rsp.data)
            }
        }
        // The flag is cleared only inside the success callback, so every refresh before the first
        // successful reply sends the request again; after that it is never sent for this model.
        if (onGetShippingLicense) {
            execute(false, ReqGetShippingLicense()) { rsp ->
                if (rsp.success()) {
                    onGetShippingLicense = false
                    setValue("onGetShippingLicense", rsp.data)
                }
            }
        }
        // Uses the same request as the public method, which the view can also call on its own.
        whetherShowSupplementLicenseBtn()
        execute(false, ReqQueryNotEvaluationCount()) { rsp ->
            if (rsp.success()) {
                setValue("onMainQueryNotEvaluationCount", rsp.data)
            }
        }
        // Unlike the other requests this always publishes: false on failure, otherwise whatever
        // oilMoneyBig reports for the data.
        execute(false, ReqAcquirerZyOilcardMoney()) { rsp ->
            setValue("onAcquirerZyOilcardMoneySuccess", rsp.success() && rsp.data.oilMoneyBig())
        }
    }

    /**
     * Publishing the key with no value lets the view handle a failed user refresh in the same
     * handler as a successful one.
     */
    override fun onFail(e: HandleException) {
        setValue("onShowUser")
    }

    override fun onSuccess(eUser: EUser) {
        setValue("onShowUser", eUser)
    }

    /** 查询有多少个勋章 */
    fun querryMedalCount() {
        execute(false, ReqQuerryMedalCount()) { rsp ->
            if (rsp.success()) {
                setValue("querryMedalCountSuccess", rsp.data)
            }
        }
    }

    /** 党员/退伍军人/工会标识, 随后查询是否需要选择会员类型 */
    fun queryUserCenterPartyMemberState() {
        execute(false, UserCenterPartyMemberStateReq()) { rsp ->
            if (rsp.success() && rsp.data != null) {
                setValue("queryUserCenterPartyMenberStateSuccess", rsp.data)
            }
        }
        // Runs alongside the badge request without waiting for it; each publishes only when it
        // succeeds with data.
        execute(false, QueryMemberTypeReq()) { rsp ->
            if (rsp.success() && rsp.data != null) {
                setValue("queryMemberTypeSuccess", rsp.data)
            }
        }
    }

    /** 催审核 */
    fun queryUserUrgeExamine() {
        execute(true, ReqUserUrgeAudit()) { rsp ->
            when {
                // Code 0002 means an urge was already sent and 0003 that the audit has not yet
                // timed out; every other reply, success included, shows the result message from
                // the data or, without one, the top-level message.
                TextUtils.equals("0002", rsp.code) -> showDialogToast("已催审核，请勿重复操作")
                TextUtils.equals("0003", rsp.code) -> showDialogToast("未超时，请耐心等待")
                else -> showDialogToast(rsp.data?.resultMsg ?: rsp.msg)
            }
        }
    }

    /** 打卡: 保存当前位置 */
    fun saveCoordinate(aMapLocation: AMapLocation) {
        // The DBLocation is built inside map, so reading the login and device id and sending the
        // batch happen in the observable chain, not before execute is called.
        execute(true, Observable.just(aMapLocation).map {
            val location = DBLocation()
            location.deviceId = UtilTool.getMacDeviceId(AppCacheManager.getApplication())
            location.userId = CommServer.getUserServer().login.userId
            location.type = it.locationType
            location.longitude = it.longitude.toString()
            location.latitude = it.latitude.toString()
            // The timestamp is the moment of saving, not the fix time that LocationService uses.
            location.createdTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            // Business type 3 marks a check-in; the record is sent directly and never stored in
            // the local table that LocationService retries from, so a failed send is only reported
            // to the user.
            ReqLocationBatch(3, arrayListOf(location)).sendRequest()
        }) { rsp ->
            if (rsp.success()) {
                showToast("打开成功")
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    /** 查询可切换的身份(个人与所属企业) */
    fun queryCompanyShipPersonShipRelation() {
        // A success without data is handled like a failure and shows the message.
        execute(true, ReqQueryCompanyShipPersonShipRelation()) { rsp ->
            if (rsp.success() && rsp.data != null) {
                setValue("queryCompanyShipPersonShipRelationSuccess", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    /** 切换身份 */
    fun selectCompanyShipRelation(shipOwnerId: String?) {
        execute(true, ReqSelectCompanyShipRelation(shipOwnerId)) { rsp ->
            if (rsp.success()) {
                setValue("selectCompanyShipRelationSuccess")
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    /** 是否显示补传道路运输经营许可证按钮 */
    fun whetherShowSupplementLicenseBtn() {
        execute(false, ReqWhetherShowSupplementLicenseBtn()) { rsp ->
            if (rsp.success()) {
                setValue("whetherShowSupplementLicenseBtnSuccess", rsp.data)
            }
        }
    }
}
