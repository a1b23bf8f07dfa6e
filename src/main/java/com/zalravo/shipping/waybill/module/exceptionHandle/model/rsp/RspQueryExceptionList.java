/*
 * One row of the exception order list, naming the order, carrier and ship, with a helper that maps
 * node codes "1", "2" and "3" to their fee labels and any other code, null included, to the
 * receipt label.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

public class RspQueryExceptionList extends ResultData {

	public String orderId;
	public String exceptionId;
	public String carrierName;
	public String carrierMobilie;
	public String exceptionNodeType;
	public String examineContent;
	public String shipName;

	public String getExceptionNode() {
		if (TextUtils.equals("1", exceptionNodeType)) {
			return "船舶订金";
		} else if (TextUtils.equals("2", exceptionNodeType)) {
			return "启航费";
		} else if (TextUtils.equals("3", exceptionNodeType)) {
			return "卸货费";
		} else {
			return "回单";
		}
	}
}
