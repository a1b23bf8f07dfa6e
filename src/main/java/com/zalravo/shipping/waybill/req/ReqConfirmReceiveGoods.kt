/*
 * Builds the request for confirming receipt of goods on a waybill, with fields for the receipt,
 * files, fees, flags and payment password. Before the request is sent, buildParam fills in the
 * logged-in user id, the app version code and a device identifier, then hands off to the base
 * class. getUrl chooses between the confirm endpoint and the update endpoint from a code.
 */
package com.zalravo.shipping.waybill.req

import android.text.TextUtils
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.utils.ex.AnyUtil

/**
 * func 确认收货
 */
class ReqConfirmReceiveGoods(
    // 运单号
    var orderId: String = "",
    //明细ID
    var detailId: String = "",
    //收货重量
    var receiveWeight: String = "",
    //收货单
    var receiptFileList: MutableList<String>? = null,
    //实收船
    var shipId: String = "",
    //实收船名称
    var shipName: String = "",
    //完税凭证支付金额
    var taxPayMoney: String = "",
    //是否选择其他费用（true:有，false：无）
    var otherMoneyFlag: String = "",
    //申请退油费金额
    var oilMoney: String = "",
    //是否选择退油费（true:有，false：无）
    var oilFlag: String = "",
    //其他费用：备注  金额
    var otherMoney: String = "",
    //用户网货Id
    var consignorUserId: String = "",
    //当前版本
    var currentVersion: String = "",
    //物理地址
    var sysMac: String = "",
    //设备标识
    var deviceId: String = "",
    //收货人账号
    var phone: String = "",
    //定位地址
    var locationAddress: String = "",
    //经度
    var longitude: String = "",
    //纬度
    var latitude: String = "",
    //备注
    var remark: String = "",
    //是否需要申请退完税凭证支付金额
    var showApplyPayMoneyFlag: Boolean = false,
    //是否显示同意退完税凭证支付金额checkBox
    var checkBoxShowFlag: Boolean = false,
    //是否同意退完税凭证支付金额
    var checkBoxValue: Boolean = false,
    //	是否上传滞期证明文件列表
    var showDemurrageProveFlag: Boolean = false,
    //滞期证明文件
    var demurrageProveFileList: MutableList<String>? = null,
    //是否修改收货单，true是修改
    var updateUploadFlag: Boolean = false,
    //修改收货单集合
    var receiptFileArrayList: MutableList<ImageUrl>? = null,
    //是否申请退油费 true:有，false：无
    var refundOilFlag: String? = null,
    //交易密码
    var payNo: String? = null
) : BaseNewRequest<BaseRsp<ResultData>>("") {

    override fun buildParam(): Any {
        // If any step below throws, the exception is printed and swallowed, so the request still
        // builds with whatever fields were set before the failure.
        try {
            val eLogin = CommServer.getUserServer().getLogin()
            if (AnyUtil.isNotNull(eLogin)) {
                consignorUserId = eLogin.userId
            }
            val application = AppCacheManager.getApplication<android.app.Application>()
            currentVersion = UtilTool.getVersionCode(application)
            // Takes the cached "mac" value, defaulting to an empty string, and falls back to the
            // utility's device id when that is empty.
            sysMac = AppCacheManager.getCache<String>("mac", String::class.java, "") as String
            if (AnyUtil.isNull(sysMac) || sysMac.isEmpty()) {
                sysMac = UtilTool.getMacDeviceId(application)
            }
            // deviceId copies sysMac, so both fields hold the same identifier.
            deviceId = sysMac
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Runs only after the fields above are filled in.
        return super.buildParam()
    }

    override fun getUrl(code: String?): String {
        // Only the exact code "0" selects confirmReceiveGoods; null or any other value, such as
        // "1", selects updateConfirmReceiveGoods.
        return if (TextUtils.equals("0", code)) {
            super.getUrl(code) + "ship-app/shipOrder/transportReceive/confirmReceiveGoods"
        } else {
            super.getUrl(code) + "ship-app/shipOrder/transportReceive/updateConfirmReceiveGoods"
        }
    }
}
