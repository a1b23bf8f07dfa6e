/*
 * Holds one breach application as returned by the server, together with its processing log, and
 * adds a helper that turns the display status into a label. Flags and states are kept as strings
 * and are compared with text such as "1" rather than parsed as numbers.
 * WaybillViolateDetailActivity reads these values to fill its header, to choose which action
 * buttons to show, and to feed the log list to its adapter.
 */
package com.zalravo.shipping.waybill.module.violate;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

import java.util.List;

public class ViolateDetail extends ResultData {

    /**
     * breachApplyNumber : 违约申请编号
     * breachType : 违约类型编码
     * leafBreachTypeName : 违约类型名称
     * handleState : 处理状态
     * breachApplyTime : 违约时间
     * applyUserId : 违约申请人ID
     * applyUserName : 违约申请人姓名
     * orderId : 运单编号
     * breachUserName : 违约方
     * dealUserId : 当前处理人用户ID
     * dealUserChildId : 当前处理人子账户ID
     * dealUserType : 当前处理人用户类型
     * shipBreachApplyLogRespList : []
     * buttonState : 1：只显示撤回申请 2：只显示拒绝和提交按钮
     * stopFlag : 是否停车:0:否    1:是
     * breachMoneyFlag : 是否扣费:0:否    1:是
     */
    String breachApplyNumber;
    String breachType;
    String leafBreachTypeName;
    String handleState;
    String breachApplyTime;
    String applyUserId;
    String applyUserName;
    String orderId;
    String breachUserName;
    String dealUserId;
    String dealUserChildId;
    String dealUserType;
    /**
     * The detail screen passes this list straight to its adapter's setNewData, so whatever is
     * stored here, null included, is what that list shows.
     */
    List<ViolateDetailItem> shipBreachApplyLogRespList;
    /**
     * The detail screen reads this as text. With "1" it shows only the retract button, and with
     * "2" it shows the reject and submit pair. Any other value, including null, hides the action
     * bar.
     */
    String buttonState;
    /**
     * The detail screen shows 是 for this flag and for breachMoneyFlag only when the value is
     * exactly "1". "0", null or any other text shows 否.
     */
    String stopFlag;
    String breachMoneyFlag;
    /**
     * This class has no getter or setter for this field, and getStatueTxt is the only code here
     * that reads it. It is kept apart from handleState, which does not affect the label.
     */
    String displayStatus;

    public String getBreachApplyNumber() {
        return breachApplyNumber;
    }

    public void setBreachApplyNumber(String breachApplyNumber) {
        this.breachApplyNumber = breachApplyNumber;
    }

    public String getBreachType() {
        return breachType;
    }

    public void setBreachType(String breachType) {
        this.breachType = breachType;
    }

    public String getLeafBreachTypeName() {
        return leafBreachTypeName;
    }

    public void setLeafBreachTypeName(String leafBreachTypeName) {
        this.leafBreachTypeName = leafBreachTypeName;
    }

    public String getHandleState() {
        return handleState;
    }

    public void setHandleState(String handleState) {
        this.handleState = handleState;
    }

    public String getBreachApplyTime() {
        return breachApplyTime;
    }

    public void setBreachApplyTime(String breachApplyTime) {
        this.breachApplyTime = breachApplyTime;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBreachUserName() {
        return breachUserName;
    }

    public void setBreachUserName(String breachUserName) {
        this.breachUserName = breachUserName;
    }

    public String getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(String dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getDealUserChildId() {
        return dealUserChildId;
    }

    public void setDealUserChildId(String dealUserChildId) {
        this.dealUserChildId = dealUserChildId;
    }

    public String getDealUserType() {
        return dealUserType;
    }

    public void setDealUserType(String dealUserType) {
        this.dealUserType = dealUserType;
    }

    public List<ViolateDetailItem> getShipBreachApplyLogRespList() {
        return shipBreachApplyLogRespList;
    }

    public void setShipBreachApplyLogRespList(List<ViolateDetailItem> shipBreachApplyLogRespList) {
        this.shipBreachApplyLogRespList = shipBreachApplyLogRespList;
    }

    public String getButtonState() {
        return buttonState;
    }

    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    public String getStopFlag() {
        return stopFlag;
    }

    public void setStopFlag(String stopFlag) {
        this.stopFlag = stopFlag;
    }

    public String getBreachMoneyFlag() {
        return breachMoneyFlag;
    }

    public void setBreachMoneyFlag(String breachMoneyFlag) {
        this.breachMoneyFlag = breachMoneyFlag;
    }

    /**
     * Maps displayStatus values "1" through "6" onto six fixed labels by testing each value in
     * turn. TextUtils.equals accepts null, so a null, empty or unknown status such as "7" fails
     * every test and yields an empty string. Example: "3" fails the tests for "1" and "2" and
     * returns "平台介入".
     */
    public String getStatueTxt() {
        return TextUtils.equals("1", displayStatus) ? "违约申请中" :
                (TextUtils.equals("2", displayStatus) ? "处理中" :
                        (TextUtils.equals("3", displayStatus) ? "平台介入" : (
                                TextUtils.equals("4", displayStatus) ? "拒绝" : (
                                        TextUtils.equals("5", displayStatus) ? "完成" : (
                                                TextUtils.equals("6", displayStatus) ? "取消" : (
                                                        ""
                                                )
                                        )
                                )
                        ))
        );
    }
}
