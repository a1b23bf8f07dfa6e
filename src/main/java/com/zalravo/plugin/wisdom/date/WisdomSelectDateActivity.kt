package com.zalravo.plugin.wisdom.date

import android.content.Intent
import com.zalravo.shipping.waybill.module.billManagement.SelectDateActivity

/**
 * The wallet's month / day-range picker: the bills' picker screen (same layout, same intent keys
 * "selectDateType", "selectDayStart", "selectDayEND"; the choice comes back under "selectDate").
 */
class WisdomSelectDateActivity : SelectDateActivity() {

    companion object {
        fun getSelectTime(data: Intent?): RxDateSelect? = SelectDateActivity.getSelectTime(data)
    }
}
