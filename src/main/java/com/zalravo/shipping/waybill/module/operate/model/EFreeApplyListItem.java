/*
 * Holds one freight-node row of a pay-apply list: raw string codes, flags, optional PayNodesItem
 * children and a selection flag that lives only on the object. Getters turn the raw codes into
 * display text. isEnable and isEnableAll work out whether the row, or any of its children, can
 * still be applied for. eq matches rows by node type alone.
 */
package com.zalravo.shipping.waybill.module.operate.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class EFreeApplyListItem {
    /**
     * 是否含油
     */
    String oilFlag;
    String extraFlag;
    /**
     * 支付单号
     */
    String payNo;
    /**
     * 判断子项数据的支付状态 */
    ArrayList<PayNodesItem> payNos;
    String payNodeType;
    /**
     * 运费类型名称
     */
    String payNodeTypeName;
    /**
     * 申请状态(1已申请、2未申请)
     */
    String payApplyState;
    /**
     * 申领是否可用标识
     */
    boolean readableFlag;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 是否选中
     */
    boolean isSelect = false;

    public void setPayNodeType(String payNodeType) {
        this.payNodeType = payNodeType;
    }

    public void setPayNodeTypeName(String payNodeTypeName) {
        this.payNodeTypeName = payNodeTypeName;
    }

    public void setPayApplyState(String payApplyState) {
        this.payApplyState = payApplyState;
    }

    public void setReadableFlag(boolean readableFlag) {
        this.readableFlag = readableFlag;
    }

    public void setPayNodeFlag(boolean payNodeFlag) {
        this.payNodeFlag = payNodeFlag;
    }

    public void setOilFlag(String oilFlag) {
        this.oilFlag = oilFlag;
    }

    /**
     * 运费申领是否可用标识
     */
    boolean payNodeFlag;

    public String getExtraFlag() {
        return extraFlag;
    }

    public void setExtraFlag(String extraFlag) {
        this.extraFlag = extraFlag;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public ArrayList<PayNodesItem> getPayNos() {
        return payNos;
    }

    public void setPayNos(ArrayList<PayNodesItem> payNos) {
        this.payNos = payNos;
    }

    public String getOilFlag() {
        return oilFlag;
    }


    public boolean isPayNodeFlag() {
        return payNodeFlag;
    }

    /**
     * True only when payApplyState is exactly "2" and readableFlag is set. For example, state "1"
     * with readableFlag true gives false, and a null state gives false because TextUtils.equals
     * handles null.
     */
    public boolean isEnable() {
        return TextUtils.equals("2", payApplyState) && readableFlag;
    }

    /**
     * Scans payNos and stops at the first child whose isEnable is true. A null list counts as
     * having no children. The row's own check is then ORed in, so one enabled child makes the
     * whole row enabled even if the row itself is not.
     */
    public boolean isEnableAll() {
        boolean isEnable = false;
        if (payNos != null) {
            for (PayNodesItem item : payNos) {
                if (item.isEnable()) {
                    isEnable = true;
                    break;
                }
            }
        }
        return (TextUtils.equals("2", payApplyState) && readableFlag) || isEnable;
    }

    /**
     * Compares node type codes only, so two rows with different payNo still count as equal; two
     * null types are equal, but the argument itself must not be null.
     */
    public boolean eq(EFreeApplyListItem item) {
        return TextUtils.equals(item.payNodeType, payNodeType);
    }

    public String getPayNodeType() {
        return payNodeType;
    }

    /**
     * Builds the label on each call rather than storing it. With oilFlag "1" and a name of "X" it
     * returns "X(含油品)"; any other oilFlag, including null, returns the stored name unchanged.
     */
    public String getPayNodeTypeName() {
        String payNodeTypeName = "";
        if (TextUtils.equals("1", oilFlag)) {
            payNodeTypeName = String.format("%s(含油品)", this.payNodeTypeName);
        } else {
            payNodeTypeName = this.payNodeTypeName;
        }
        return payNodeTypeName;
    }


    /**
     * Returns display text, not the stored code: only "1" maps to the applied label, and anything
     * else, including "2" and null, maps to the not-applied label.
     */
    public String getPayApplyState() {
        return TextUtils.equals("1", payApplyState) ? "已申请" : "未申请";
    }


    public boolean isReadableFlag() {
        return readableFlag;
    }
}
