package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 选择当前承运人变更列表
 */
public class RspChooseCarrierChangeList extends ResultData {
    public String orderId;
    public String nodeName;//修订节点
    public String consignorCompany;//顶格公司
    public String allCargoName;//货物品名
    public String freightType;//装货类型 运输类型
    public String despatchWharf;//装货码头
    public String deliverWharf;//卸货码头
    /**
     * Money values arrive as strings, so any arithmetic or formatting needs explicit parsing
     * first.
     */
    public String carrierMoneyAll;//承运总额
    public String carrierUnitMoney;//车辆运费
    public String invoiceType;//开票类型
}
