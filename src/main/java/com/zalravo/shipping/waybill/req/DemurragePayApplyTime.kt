/*
 * Holds an optional demurrage apply-time range and type; each defaults to null when omitted.
 */
package com.zalravo.shipping.waybill.req

data class DemurragePayApplyTime(var demurrageStart:String?=null, //申请开始时间
                                 var demurrageEnd:String?=null, //申请结束时间
                                 var type: Int? = null //类型
                                    )
