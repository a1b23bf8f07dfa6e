package com.zalravo.shipping.searchsource.req

/**
 * @property orderId String? 0	接单状态	0：代表未接单（货源状态为已交易结束）1：代表已接单
 * @property ifBatch String? 0	是否顺访	0:否1:是
 * @property deliverProvince String? 0	提货省名称
 * @property deliverPort String? 0	提货港口名称
 * @property deliverWharf String? 0	提货码头
 * @property deliverDetailAddr String? 0	提货详细地址
 * @property despatchProvince String? 0	送货省名称
 * @property despatchPort String? 0	送货港
 * @property despatchWharf String? 0	送货码头
 * @property despatchDetailAddr String? 0	送货详细地址
 * @property validatyTime String? 0	有效期
 * @property despatchStart String? 0	发货日期
 * @property despatchEnd String? 0	收货日期
 * @property freightType String? 0	货源类型	0标准货源、1竞价运价
 * @property price String? 0	最高价格	最高成交价格-暂时只有竞价运价有此字段值
 * @property allCargoName String? 0	货物名称
 * @property consignorCompany String? 0	货主抬头
 * @property ifRead String? 0
 */
data class SourceSearchInfo(
    var orderId: String? = null, // 接单状态	0：代表未接单（货源状态为已交易结束）1：代表已接单
    var ifBatch: String? = null, // 是否顺访	0:否1:是
    var deliverProvince: String? = null, // 提货省名称
    var deliverPort: String? = null, // 提货港口名称
    var deliverWharf: String? = null, // 提货码头
    var deliverDetailAddr: String? = null, // 提货详细地址
    var despatchProvince: String? = null, // 送货省名称
    var despatchPort: String? = null, // 送货港
    var despatchWharf: String? = null, // 送货码头
    var despatchDetailAddr: String? = null, // 送货详细地址
    var validatyTime: String? = null, // 有效期
    var despatchStart: String? = null, // 发货日期
    var despatchEnd: String? = null, // 收货日期
    var freightType: String? = null, // 货源类型	0标准货源、1竞价运价
    var price: String? = null, // 最高价格	最高成交价格-暂时只有竞价运价有此字段值
    var allCargoName: String? = null, // 货物名称
    var consignorCompany: String? = null, // 货主抬头
    var ifRead: String? = null,
    var validityPeriod: String? = null,
)
