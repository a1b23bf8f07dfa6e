/*
 * Three action flags per list row, each false until the reply sets it true.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp;

public class RspQueryCarrierChangeListButton {
    /**
     *回显按钮
     * */
    public boolean reasonButton=false;//查看原因按钮(true是)
    public boolean confirmButton=false;//确认按钮(true是)
    public boolean rejectButton=false;//拒绝按钮(true是)
}
