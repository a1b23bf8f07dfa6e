/*
 * Builds the confirm-deposit request: buildParam turns the object's JSON into the request body
 * through getIDecheck(), and buildHeader signs that same derived data with the logged-in user's
 * identity. Both methods recompute the data from the current field values, so token and depositPwd
 * must be set before the request is built.
 */
package com.zalravo.plugin.wisdom.req.cash

import android.text.TextUtils
import android.util.Base64
import com.calvidor.lib.http.IRxHttpClient
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.IUserServer
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomUtils
import okhttp3.Request

class ReqConfirmDeposit : BaseWisdomRequest<BaseRsp<RspConfirmDeposit>>("pps-app/account/deposit/confirmDeposit") {
    var token = ""
    /**支付密码*/
    var depositPwd = ""

    /**
     * Adds timestamp, nonceStr and signature headers only when a user is logged in; otherwise the
     * builder is left unchanged.
     */
    override fun buildHeader(client: IRxHttpClient, builder: Request.Builder) {
        var jsonData = toJson(this)
        // Same call and arguments as in buildParam, so the signed value equals the data buildParam
        // hands to checkcode, provided the fields don't change between the two calls.
        val encryptData = getIDecheck().aesEncryptStringWithBase64(this, jsonData,"3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba", android.util.Base64.decode("HtDtjADKo2O4SORvLHJBQw==",Base64.DEFAULT))
        val userServer: IUserServer = CommServer.getUserServer()
        val login = userServer.getLogin()
        if (login != null) {
            // Clears any nonceStr already on the builder so only the one added below is sent.
            builder.removeHeader("nonceStr")
            login.let { it ->
                var ssoTokenId =  if (TextUtils.isEmpty(it.ssoTokenId)) "" else it.ssoTokenId
                val timestamp = WisdomUtils.getTimeStr()
                val nonce = WisdomUtils.randomNum()
                // Fields are joined with '&'; with userId 42 and no ssoTokenId this gives
                // "42&&<nonce>&<timestamp>&<data>".
                val signContent = "" + it.userId + "&" + ssoTokenId + "&" + nonce + "&" + timestamp + "&" + encryptData
                builder.addHeader("timestamp", timestamp)
                builder.addHeader("nonceStr", nonce)
                val signature = Md5Util.mmd5(signContent)
                builder.addHeader("signature", signature)
            }

        }
    }

    override fun buildParam(): Any {
        var jsonData = toJson(this)
        var encryptData = getIDecheck().aesEncryptStringWithBase64(this, jsonData,"3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba", android.util.Base64.decode("HtDtjADKo2O4SORvLHJBQw==",Base64.DEFAULT))
        // Whatever checkcode returns becomes the request body.
        return getIDecheck().checkcode(this, encryptData);
    }
}
