/*
 * Order summary inside the change detail; every field, delistTime included, is a raw string.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp;

/**
 * 当前承运人修改详情
 */
public class RspQueryCarrierChangeInfoOrderInfo {
    public String delistTime;
    public String allCargoName;
    public String despatchAddress;
    public String deliverAddress;
    public String orderId;//订单编号
}
