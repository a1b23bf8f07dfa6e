package com.zalravo.shipping.waybill.module.pick.widget;

import com.zalravo.shipping.waybill.module.changeWayBill.adapter.SelectShipownerAdapter;

/**
 * 摘单选择船东列表：与变更承运的船东列表同一行样式（名称、隐去中间四位的手机号）。
 */
public class ShipownerAdapter extends SelectShipownerAdapter {
}
