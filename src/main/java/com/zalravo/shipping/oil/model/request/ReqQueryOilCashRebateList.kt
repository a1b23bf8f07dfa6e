package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.oil.entity.EOilOrdRecord

/**加油返现列表*/
class ReqQueryOilCashRebateList(
    //享碳卡类型
    var oilcardType: String? = null,
    //账簿编号
    var bookNo: String? = null,
    //创建时间起
    var createDateS: String? = null,
    //创建时间止
    var createDateE: String? = null,
    //船名
    var plateNumber: String? = null,
    //页码
    var nowPage: Int = 1,
    //每页条数
    var pageSize: Int = 10,
) :
    BaseNewRequest<BaseRsp<PageList<EOilOrdRecord>>>("oilcard-app/oilcard/queryOilCashRebateList")
