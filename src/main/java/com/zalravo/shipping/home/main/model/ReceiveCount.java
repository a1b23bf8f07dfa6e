package com.zalravo.shipping.home.main.model;

/**
 * 运单数量 (websocket 推送, UriMatcherType.HandleCountAdd)
 */
public class ReceiveCount {
    /** 运单待办总数 */
    public String orderCount;
    /** 待发货(装货)数量 */
    public String deliverCount;
    /** 待收货(卸货)数量 */
    public String receiveCount;
    /** 滞期数量 (接口查询) */
    public String demurrageCount;
}
