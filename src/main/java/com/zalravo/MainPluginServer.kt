/*
 * Implements AMainServer by forwarding each navigation request to a screen's static start method
 * or to a dialog, passing the arguments through unchanged. The overrides share no state, so each
 * is independent and they can be called in any order. Many overrides have empty bodies, so those
 * requests are accepted and silently ignored.
 */
package com.zalravo

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.calvidor.lib.AppCacheManager
import com.zalravo.certificate.UserAuthenActivity
import com.zalravo.certificate.pickverification.PickVerificationActivity
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.pluginserver.bean.SelectNavigationData
import com.zalravo.shipping.home.HomeActivity
import com.zalravo.shipping.home.main.dialog.ServerPhoneDialog
import com.zalravo.shipping.home.main.onlinecall.OnLineCallActivity
import com.zalravo.shipping.location.LocationService
import com.zalravo.shipping.overdue.CyrExpiredCertificateManagementActivity
import com.zalravo.shipping.user.account.AccountFaceRecognitionFailureActivity
import com.zalravo.shipping.user.account.AccountInfoActivity
import com.zalravo.shipping.user.account.AccountRetrieveActivity
import com.zalravo.shipping.user.info.UserEditPhoneTwoActivity
import com.zalravo.shipping.user.info.UserInfoActivity
import com.zalravo.shipping.user.login.UserLoginAccountActivity

class MainPluginServer : AMainServer() {

    override fun openLogin(context: Context?) {
        UserLoginAccountActivity.start(context)
    }

    /**
     * The evaluation, share, route, tracking, order and driver entries are left empty in this app.
     */
    override fun jumpEvaluate(context: Context?, orderId: String?) {
    }

    override fun jumpEvaluateDetails(context: Context?, orderId: String?) {
    }

    override fun jumpShareDialog(context: Context?, title: String?, url: String?) {
    }

    override fun jumpRouteLine(context: Context?, orderId: String?, routeDetails: String?) {
    }

    override fun jumpOnTracking(context: Context?, orderId: String?) {
    }

    override fun jumpToOrder(context: Context?) {
    }

    override fun jumpAddDriver(context: Context?) {
    }

    override fun jumpToHome(context: Context?) {
        HomeActivity.start(context)
    }

    /**
     * Unlike most entries here, these parameters are non-null, so Kotlin rejects a null from a
     * Java caller before the forward happens.
     */
    override fun jumpToAccount(context: Context, idName: String, etDriverIdcard: String) {
        AccountInfoActivity.startUI(context, idName, etDriverIdcard)
    }

    override fun jumpFindAccount(context: Context) {
        AccountRetrieveActivity.start(context)
    }

    /**
     * Both face-failure entries open the same activity through different start methods: this one
     * with identity data and a reason, the other with phone and verification-code data.
     */
    override fun jumpToAccountFaceFail(
        activity: Activity,
        requestCode: Int,
        idName: String,
        idCardNo: String,
        faceReason: String,
        FromFlag: String
    ) {
        AccountFaceRecognitionFailureActivity.start(activity, requestCode, idName, idCardNo, faceReason, FromFlag)
    }

    override fun jumpToAccountFaceFailForEditPhone(
        activity: Activity,
        requestCode: Int,
        phone: String?,
        code: String?,
        verifyCodeType: String?,
        moduleType: String?
    ) {
        AccountFaceRecognitionFailureActivity.startForEditPhone(
            activity,
            requestCode,
            phone,
            code,
            verifyCodeType,
            moduleType
        )
    }

    /**
     * Forwards the old mobile number with its verification code, code type and module type, in
     * that order, to UserEditPhoneTwoActivity.
     */
    override fun jumpToEditPhone(
        activity: Activity,
        oldMobile: String,
        oldVerifyCode: String,
        oldVerifyCodeType: String,
        oldModuleType: String
    ) {
        UserEditPhoneTwoActivity.start(activity, oldMobile, oldVerifyCode, oldVerifyCodeType, oldModuleType)
    }

    override fun openCyrExpiredCertificateManagementActivity(context: Context?) {
        CyrExpiredCertificateManagementActivity.jumpPage(context)
    }

    override fun openPickVerificationActivity(context: Context) {
        PickVerificationActivity.start(context)
    }

    override fun userAuthent(context: Context?) {
        UserAuthenActivity.start(context)
    }

    /**
     * Takes no caller context; the service is started with the application from AppCacheManager,
     * so it does not depend on any activity being alive.
     */
    override fun locationService() {
        LocationService.startLocationSever(AppCacheManager.getApplication(), "DATA")
    }

    /**
     * Without parameters the online-call entry does nothing, while both openLineServerHaveParams
     * overloads open OnLineCallActivity.
     */
    override fun openLineServer(context: Context?) {
    }

    /**
     * The FragmentActivity and Context overloads both show ServerPhoneDialog. Kotlin picks one by
     * the argument's static type, so a FragmentActivity typed as Context reaches the second.
     */
    override fun showLineServerPhone(activity: FragmentActivity?) {
        ServerPhoneDialog.showDialogUI(activity)
    }

    override fun showLineServerPhone(context: Context?) {
        ServerPhoneDialog.showDialogUI(context)
    }

    override fun openLineServerHaveParams(context: Context?, params: String?) {
        OnLineCallActivity.start(context, params)
    }

    override fun openLineServerHaveParams(context: Context?) {
        OnLineCallActivity.start(context)
    }

    /**
     * readText, liveAuto and updateLocation do nothing. liveAuto never calls the listener, so a
     * caller waiting on it gets no callback.
     */
    override fun readText(msgText: String?) {
    }

    override fun liveAuto(context: Context?, autoListenter: AMainServer.ILiveAutoListenter?) {
    }

    /**
     * Menu switching is delegated to HomeActivity, which receives the type code unchanged.
     */
    override fun changeMenu(context: Context?, type: Int) {
        HomeActivity.changeMenu(context, type)
    }

    override fun updateLocation() {
    }

    override fun jumpToUserInfo(context: Context?) {
        UserInfoActivity.start(context)
    }

    /**
     * Both message entries, the train entry and the navigation picker are empty, so their
     * requestCode and data arguments are ignored.
     */
    override fun jumpMessageMain(context: Activity?) {
    }

    override fun jumpMessageMain(fragment: Fragment?, requestCode: Int) {
    }

    override fun jumpTrainActivity(context: Context?) {
    }

    override fun selectNavigationTypePop(context: Activity?, data: SelectNavigationData?) {
    }
}
