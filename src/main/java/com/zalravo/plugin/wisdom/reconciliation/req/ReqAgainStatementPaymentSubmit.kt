/*
 * Builds the final-payment submission, whose body and signature both come from an encrypted JSON
 * copy of the request. buildParam serializes the fields and passes them to iDecheck's
 * aesEncryptStringWithBase64 with two fixed arguments, a long string and a Base64-decoded byte
 * array. It then returns checkcode's output as the body. buildHeader repeats the same encryption
 * and, when a login exists, signs the user id, token, a random nonce, a timestamp and the
 * encrypted content. The row class at the end supplies the payArray entries.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import android.text.TextUtils
import android.util.Base64
import com.calvidor.lib.http.IRxHttpClient
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.utils.JsonUtil
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomUtils
import okhttp3.Request

/**
 * 尾款支付--支付提交
 */
class ReqAgainStatementPaymentSubmit(
        var statementIdStr: String? = null,//String 对账单号
        var depositPwd: String? = null,//String 是 存管交易密码（恒丰支定金转尾款的交易密码）
        var payType: String? = null,//String 是 用于支付金额跟提交必传的跟domcshJsonSt是为了校验处理,15逆向支付，17恒丰宝
        var packId: String? = null,//String 否 用户选中银行卡 ID （freeSign = 1的 payType=05 必传 ）
        var bankId: String? = null,//String 否 用户选中银行卡 ID （payType=05 必传)
        var payArray: List<ReqAgainStatementPaymentSubmitV1>? = null,//List<PaySt> 否 是对象数组 需要校验时传此值
        var notApplyMoney: String? = null//是否开户返回
) : BaseNewRequest<BaseRsp<RspConfirmStatementSubmit>>("ams-app/statement/againStatementPaymentSubmit") {
    override fun buildParam(): Any {
        var content = toJson(this)
        var encrypt: String? =
                iDecheck?.aesEncryptStringWithBase64(this, content, "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba", Base64.decode("HtDtjADKo2O4SORvLHJBQw==", Base64.DEFAULT))
        return iDecheck.checkcode(this, encrypt)
    }

    override fun buildHeader(iRxHttpClient: IRxHttpClient, builder: Request.Builder) {
        super.buildHeader(iRxHttpClient, builder)
        var content = toJson(this)
        var encrypt: String? =
                iDecheck?.aesEncryptStringWithBase64(this, content, "3d02743d258ba18d4a1a991ff864eb30696dc00379efabac08376da7abadf81adb32ada18228b4d2360f9e8cf0f3416ed93a69f56ab43cb594cdc8ed25f7317999cc52e0e32d2c4bccfdf0bad41a1d4e210fd6ab83d7704e37a79dd23300994fa2caaaa90562b172d456a0696f3e3e75ce63a2744f3a16d6ebd76bdc05075e8dce272c551b0f8ed1fea51b0e94ea933444e2646bb736f5c6f57136d0d4e71ef8b94b17f6aea9bacddb076cb8f0e6c929573021ba", Base64.decode("HtDtjADKo2O4SORvLHJBQw==", Base64.DEFAULT))
        // Falls back to the plain JSON when encryption returns null, so in that case the signature
        // covers unencrypted content.
        if (encrypt != null) content = encrypt
        val login: ELogin? =
                CommServer.getUserServer().getLogin()
        if (login != null){
            // Removes any nonceStr set by the base header, so only the nonce used in this
            // signature is sent.
            builder.removeHeader("nonceStr")
            // A null or empty token becomes an empty string, so the signed text keeps all five
            // &-separated parts, for example userId U with no token gives U&&nonce&time&content.
            val token: String? = if (TextUtils.isEmpty(login.getSsoTokenId())) "" else login.getSsoTokenId()
            // The timestamp comes from the cache server's systemTime, and the same string is both
            // signed and sent in the timestamp header.
            val timeStr = WisdomUtils.getTimeStr(CommServer.getCacheServer().systemTime)
            val randomNum = WisdomUtils.randomNum()
            val text: String =
                    login.getUserId() + "&" + token + "&" + randomNum + "&" + timeStr + "&" + content
            builder.addHeader("timestamp", timeStr)
            builder.addHeader("nonceStr", randomNum)
            // The signature header holds Md5Util.mmd5 of the joined text; changing the order of
            // the parts or the separator changes the digest.
            val sign: String = Md5Util.mmd5(text)
            builder.addHeader("signature", sign)
        }
    }
}

/**
 * One payment row with pack id, frozen amount and pay type, each defaulting to an empty string.
 */
class ReqAgainStatementPaymentSubmitV1(
        var applyPackId: String? = "",//支付包号
        var paymentAmount: String? = "",//冻结金额
        var payType: String? = ""//支付类型
) {
    /** The row as JSON, so a list of rows reads as a JSON array (the debt check's money). */
    override fun toString(): String = JsonUtil.toJson(this)
}
