/*
 * View model for the home activity: each method starts one action and hands any result to the view
 * under a string key with setValue. init publishes the stored login at once. onRefresh refreshes
 * user info without publishing anything here. queryVersion hands off to ZVersionManager. The
 * advert and payment-reject queries publish only when the reply has something to show.
 * delPayMoneyRejectPrompt sends its request and ignores the reply.
 */
package com.zalravo.shipping.home.main.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.EUser
import com.zalravo.shipping.home.main.req.ReqQueryAllAdvert
import com.zalravo.version.sdk.ZVersionManager

/**
 * 首页 HomeActivity
 */
class HomeModel : BaseViewModel() {

    /** 登录信息 */
    fun init() {
        setValue("登录信息", CommServer.getUserServer().login)
    }

    /** 刷新用户信息 */
    fun onRefresh() {
        execute(CommServer.getUserServer().queryUserInfo(), object : IResult<EUser> {
            override fun onFail(e: HandleException) {
            }

            override fun onSuccess(t: EUser) {
            }
        })
    }

    /** 检查新版本 */
    fun queryVersion() {
        ZVersionManager.getInstance()?.start()
    }

    /** 首页弹窗广告, 有广告时交给 HomeActivity.onAllAdvert */
    fun queryAllAdvert() {
        // Nothing is published on failure, on a missing data object or on an empty advert list, so
        // the view hears only of adverts it can show.
        execute(false, ReqQueryAllAdvert()) { rsp ->
            if (rsp.success() && !rsp.data?.advertArr.isNullOrEmpty()) {
                setValue("onAllAdvert", rsp.data)
            }
        }
    }

    /** 支付驳回提示 */
    fun queryPayMoneyRejectPrompt() {
        execute(ReqPayMoneyRejectPrompt()) { rsp ->
            if (rsp.success() && rsp.data?.promptFlag == true) {
                setValue("onShowPayRejectPrompt")
            }
        }
    }

    /** 已处理支付驳回提示 */
    fun delPayMoneyRejectPrompt() {
        execute(ReqDelPayMoneyRejectPrompt()) { }
    }
}
