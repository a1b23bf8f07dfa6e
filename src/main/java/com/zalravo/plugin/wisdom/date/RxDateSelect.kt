package com.zalravo.plugin.wisdom.date

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A date choice: a month (yyyy-MM), or a day range (yyyy-MM-dd).
 */
@Parcelize
class RxDateSelect(
    var selectMonth: String? = null,
    var selectDayStart: String? = null,
    var selectDayEnd: String? = null
) : Parcelable
