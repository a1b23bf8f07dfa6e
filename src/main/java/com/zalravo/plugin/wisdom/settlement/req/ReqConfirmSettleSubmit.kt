/*
 * Builds the signed, encrypted request that confirms a settlement submission. buildParam turns
 * this object's fields into JSON, encrypts it through iDecheck with a fixed string and a
 * Base64-decoded byte array, and passes the result to checkcode to form the body. buildHeader
 * repeats the same encryption and signs the encrypted text together with login data. Both methods
 * read the current field values, so the fields must be set before the request is sent.
 */
package com.zalravo.plugin.wisdom.settlement.req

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
 * The five fields form the JSON that both methods encrypt, and the response is parsed as BaseRsp
 * of RspSettleApplyPreV1.
 */
class ReqConfirmSettleSubmit(
    var idStr: String? = null,
    var bankId: String? = null,
    var depositPwd: String? = null,
    var busiSubsidiaryId: String? = null,
    var receiveFundList: List<RspSettleApplyPre>? = null,
) : BaseNewRequest<BaseRsp<RspSettleApplyPreV1>>("ams-app/checkSettle/confirmSettleSubmit") {

    override fun buildParam(): Any {
        val ssoToken = toJson(this)
        // The encryption inputs are the same as in buildHeader, so the body and the signature both
        // work from the same ciphertext.
        val encryptMsg = iDecheck?.aesEncryptStringWithBase64(
            this,
            ssoToken,
            "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba",
            Base64.decode("HtDtjADKo2O4SORvLHJBQw==", Base64.DEFAULT)
        )
        return iDecheck.checkcode(
            this,
            encryptMsg
        )


    }

    override fun buildHeader(client: IRxHttpClient, builder: Request.Builder) {
        super.buildHeader(client, builder)
        // Serialized again here because the header is built apart from the body.
        var strBodyJson = toJson(this)
        //最终加密后的字符串
        val encryptMsg = iDecheck?.aesEncryptStringWithBase64(
            this,
            strBodyJson,
            "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba",
            Base64.decode("HtDtjADKo2O4SORvLHJBQw==", Base64.DEFAULT)
        )
        // If encryption yields null, the signature falls back to the plain JSON.
        if (encryptMsg != null) {
            strBodyJson = encryptMsg
        }

        var login = CommServer.getUserServer().getLogin()
        // The signature headers are added only when a login exists; without one, the headers from
        // super stay as they were.
        login?.run {
            //移除nonceStr参数
            builder.removeHeader("nonceStr")

            // A null or empty token becomes "", which keeps the field count in the signed string
            // fixed.
            val ssoTokenId =
                if (TextUtils.isEmpty(login?.getSsoTokenId())) "" else login?.getSsoTokenId()
            val timestamp = WisdomUtils.getTimeStr(CommServer.getCacheServer().getSystemTime());
            val nonceStr = WisdomUtils.randomNum();
            // Example: userId "42", an empty token, nonce "7" and timestamp t give "42&&7&t&"
            // followed by the body text.
            val sign =
                login?.getUserId() + "&" + ssoTokenId + "&" + nonceStr + "&" + timestamp + "&" + strBodyJson;
            builder.addHeader("timestamp", timestamp)
            builder.addHeader("nonceStr", nonceStr)
            // The nonce and timestamp sent in the headers are the same values that were hashed, so
            // the server can rebuild the string.
            builder.addHeader("signature", Md5Util.mmd5(sign))



        }

    }
}
