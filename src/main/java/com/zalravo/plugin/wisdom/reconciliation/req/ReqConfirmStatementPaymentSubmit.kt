/*
 * Builds the payment submit request for a statement and sends it in encoded form with signed
 * headers. buildParam serialises the request to JSON, passes it with a fixed string and decoded
 * bytes to iDecheck.aesEncryptStringWithBase64, then hands that result to iDecheck.checkcode to
 * form the body. buildHeader repeats the encoding step and, when a login exists, takes an MD5
 * digest over the user, token, nonce, timestamp and encoded payload.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import android.text.TextUtils
import android.util.Base64

import com.calvidor.lib.http.IRxHttpClient
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomUtils

import okhttp3.Request

/**
 * 确认对账支付提交
 */
class ReqConfirmStatementPaymentSubmit(var statementIdStr: String? = null,
                                       var depositPwd: String? = null,
                                       var payType: String? = null, // 付款方式
                                       var bankId: String? = null,
                                       var tradeRecordArray: List<ReqConfirmStatementPaymentSubmitV1>? = null,
                                       var notApplyMoney: String? = null,
) :
    BaseNewRequest<BaseRsp<RspConfirmStatementSubmit>>("ams-app/whiteUrl/statement/confirmStatementPaymentSubmit") {

    /**
     * The body is checkcode's output over the encoded JSON, not the plain fields.
     */
    override fun buildParam(): Any {
        var paramStr = toJson(this)
        var encryptParam = iDecheck.aesEncryptStringWithBase64(
            this,
            paramStr,
            "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba",
            Base64.decode("HtDtjADKo2O4SORvLHJBQw==", 0)
        )
        return iDecheck.checkcode(this, encryptParam)
    }


    override fun buildHeader(client: IRxHttpClient, builder: Request.Builder) {
        super.buildHeader(client, builder)
        // The payload is encoded again here because the signature needs it, and buildHeader does
        // not receive buildParam's result.
        val param = toJson(this);
        var encryptParam = iDecheck.aesEncryptStringWithBase64(
            this,
            param,
            "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba",
            Base64.decode("HtDtjADKo2O4SORvLHJBQw==", 0)
        )

        // Without a login, no timestamp, nonceStr or signature header is added, and only the base
        // headers remain.
        val eLogin: ELogin? = CommServer.getUserServer().getLogin();
        if (eLogin != null) {
            // addHeader appends, so removing first leaves a single nonceStr value.
            builder.removeHeader("nonceStr");
            var ssoTokenId =
                if (TextUtils.isEmpty(eLogin.ssoTokenId)) "" else eLogin.ssoTokenId;
            val timestamp = WisdomUtils.getTimeStr(CommServer.getCacheServer().getSystemTime());
            val nonceStr = WisdomUtils.randomNum();
            // The fields are joined with & in this fixed order; for example, user 7 with an empty
            // token and nonce 42 gives 7&&42&<timestamp>&<encoded>.
            val contentStr =
                eLogin.userId + "&" + ssoTokenId + "&" + nonceStr + "&" + timestamp + "&" + encryptParam;
            builder.addHeader("timestamp", timestamp);
            builder.addHeader("nonceStr", nonceStr);
            val signature = Md5Util.mmd5(contentStr);
            builder.addHeader("signature", signature);
        }
    }

}
