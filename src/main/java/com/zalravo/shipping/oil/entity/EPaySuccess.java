/*
 * Reports a payment result that comes with a ResultData response: trade id, state code and a
 * description message.
 */
package com.zalravo.shipping.oil.entity;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

public class EPaySuccess extends ResultData {

    String tradeId;// 支付订单号
    String tradeState ; // 支付状态
    String tradeDesc ;
    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public boolean showSuccess() {
        // State "1" or "3" gives true. Null or any other code gives false.
        return TextUtils.equals("1", tradeState) || TextUtils.equals("3", tradeState);
//                支付成功 1  退款成功 3
    }


    /**
     * Returns tradeDesc unchanged, so it may be null.
     */
    public String showToast() {
        return tradeDesc  ;
    }
}
