/*
 * Row model for the carrier change lists; all values are kept as strings, and a nested button
 * object holds the flags for which actions a row offers. getArriveTimeTitle maps changeType to the
 * label for the expected-arrival line.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 当前承运人变更列表
 */

public class RspQueryCarrierChangeList extends ResultData {
    public String   changeId;
    public String   changeApplyNumber;//变更申请号
    public String   orderId;//订单id
    public String   recordId;//变更申请记录id
    public String   changeTime;//变更时间
    public String   changeType;//变更类型
    public String   changeTypeName;//变更类型名称
    public String   changeState;//变更状态
    public String   changeStateName;//变更状态名称
    public String   changeReason;//变更原因
    public String   changeOld;//变更前
    public String   changeNew;//变更后
    public String   rejectTypeName;//拒绝原因类别 名称
    public String   reason;//解绑原因
    public String   expectedReachPlace;//预计到达地
    public String   changeSourceType;//修改来源类型(1当前承运人，2新承运人)
    public String   hugeFlag;//是否是特大件物流(0：不是；1：是)
    public RspQueryCarrierChangeListButton buttonDto;//按钮信息

    /**
     *变更为"2"承运人变更申请，"3"装货地变更申请，"4"卸货地变更申请
     */
    public String getArriveTimeTitle() {
        // TextUtils.equals accepts a null changeType without throwing; for example "3" gives the
        // loading-place label, "4" the unloading-place label, and "2" or null gives an empty
        // string.
        if (TextUtils.equals("3", changeType)) {
            return "预计到达装货地：";
        } else if (TextUtils.equals("4", changeType)) {
            return "预计到达卸货地：";
        }
        return "";
    }
}
