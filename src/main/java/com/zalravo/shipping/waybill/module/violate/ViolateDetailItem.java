package com.zalravo.shipping.waybill.module.violate;

/**
 * One log line of a breach application (shipBreachApplyLogRespList): what was done, as text.
 */
public class ViolateDetailItem {

    String content;

    public String getContent() {
        return content;
    }
}
