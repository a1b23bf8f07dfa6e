/*
 * Holds the intent extra key, the page indices and the separate list-type codes that are passed to
 * the list fragments.
 */
package com.zalravo.shipping.waybill.module.changeManage

object ChangeManageTab {

    const val EXTRA_TAB = "tab"

    /** 我发起的 */
    const val MY = 0

    /** 变更待处理 */
    const val PENDING = 1

    /** 变更历史 */
    const val HISTORY = 2

    // 列表类型，传给 ChangeManageListFragment
    const val TYPE_MY = 1
    const val TYPE_PENDING = 2
    const val TYPE_HISTORY = 3
}
