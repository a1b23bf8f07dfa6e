package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 当前承运人待办数量
 */
public class RspQueryCarrierChangePendingCount extends ResultData {
    public String pendingCount;//待处理数量
    public String otherCount;//他人发起的变更数量
    public String demurrageCount;//滞期数量

    /**
     * A count that is empty or not a number counts as 0.
     */
    public int parseCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return 0;
        }
        try {
            return Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
