package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp;

/**
 * 当前承运人修改详情
 */
public class RspQueryCarrierChangeInfoChangeInfo {
    public String item1Name;
    public String item2Name;
    public String item3Name;
    public String itemAdditionalId;
    public String item1Id;
    public String item2Id;
    public String item3Id;
    public String properName;//最新值
    /**
     * 修改类型 1装货重量 2装货体积 3承运数量 4装货地 5卸货地 6货物品名
     */
    public int type;
    public String inputLength;
    /**
     * requiredFlag, changeType and inputType are numeric codes; primitives read as 0 if never
     * assigned.
     */
    public int requiredFlag;
    public long changeType;
    public int inputType; //1下拉贸易商 2下拉通道 3输入框 4码头信息按钮
}
