package com.zalravo.shipping.waybill.module.freightManage

/**
 * 运费处理页面 Tab 定义
 */
object FreightManageTab {
    /** 启动 Activity 时可指定 Intent extra key，值为 Tab 下标 */
    const val EXTRA_TAB = "extra_tab"
    /** Tab 0：待处理 */
    const val PENDING = 0
    /** Tab 1：已确认 */
    const val CONFIRMED = 1
    /** Tab 2：已打回 */
    const val RETURNED = 2
    /** 待处理列表类型，对应 Tab 0 */
    const val TYPE_PENDING = "1"
    /** 已确认列表类型，对应 Tab 1 */
    const val TYPE_CONFIRMED = "2"
    /** 已打回列表类型，对应 Tab 2 */
    const val TYPE_RETURNED = "3"
}
