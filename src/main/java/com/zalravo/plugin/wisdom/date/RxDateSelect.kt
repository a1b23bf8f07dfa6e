package com.zalravo.plugin.wisdom.date

/**
 * A date choice: a month (yyyy-MM), or a day range (yyyy-MM-dd). The wallet shares the bills'
 * class, which its picker (WisdomSelectDateActivity) hands back under "selectDate".
 */
typealias RxDateSelect = com.zalravo.shipping.waybill.module.billManagement.view.RxDateSelect
