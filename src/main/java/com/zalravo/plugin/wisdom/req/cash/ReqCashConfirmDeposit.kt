/*
 * Builds the confirm-withdrawal request. Its constructor properties, including the payment
 * password, become the JSON that is encrypted and passed to checkcode to form the body.
 * buildHeader encrypts the same JSON again. Only when a login is present does it add timestamp,
 * nonceStr and signature headers, signed over the user id, SSO token, nonce, timestamp and that
 * ciphertext.
 */
package com.zalravo.plugin.wisdom.req.cash

import android.text.TextUtils
import android.util.Base64

import com.calvidor.lib.http.IRxHttpClient
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomUtils

import okhttp3.Request

/**
 * @property depositPwd String 支付密码
 */
class ReqCashConfirmDeposit(var token :String="", var depositPwd :String="",var subsidiaryId :String="", var systemTime :String="0") : BaseNewRequest<BaseRsp<RspCashConfirmDeposit>>("pps-app/account/deposit/confirmDeposit") {

    override fun buildParam(): Any = toJson(this).let {
        var enData = getIDecheck().aesEncryptStringWithBase64(this, it, "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba", Base64.decode("HtDtjADKo2O4SORvLHJBQw==", 0))
        // The let block returns checkcode's result, and that result is what buildParam sends.
        getIDecheck().checkcode(this, enData)
    }

    override fun buildHeader(client: IRxHttpClient, builder: Request.Builder) {
        // super runs first, so the later removeHeader drops any nonceStr it set and only this
        // method's nonce remains.
        super.buildHeader(client, builder)
        var muString = toJson(this).let {
            getIDecheck().aesEncryptStringWithBase64(this, it, "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba", Base64.decode("HtDtjADKo2O4SORvLHJBQw==", 0))
        }
        CommServer.getUserServer().getLogin()?.let {
            builder.removeHeader("nonceStr")
            // TextUtils.isEmpty is also true for null, so a missing token is signed as an empty
            // segment between two ampersands.
            var ssoTokenId = if (TextUtils.isEmpty(it.getSsoTokenId())) "" else it.getSsoTokenId()
            // systemTime defaults to "0"; a non-numeric value makes toLong throw before the
            // timestamp header is added.
            var timestamp = WisdomUtils.getTimeStr(systemTime.toLong())
            var nonceStr = WisdomUtils.randomNum()
            var url = it.getUserId() + "&" + ssoTokenId + "&" + nonceStr + "&" + timestamp + "&" + muString
            builder.addHeader("timestamp", timestamp)
            builder.addHeader("nonceStr", nonceStr)
            builder.addHeader("signature", Md5Util.mmd5(url))
        }
    }

}
