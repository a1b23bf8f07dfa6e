/*
 * Inflates a fixed footer layout into itself; having only a Context constructor, it is built in
 * code rather than from XML.
 */
package com.zalravo.shipping.waybill.module.operate.widget

import android.content.Context
import android.widget.LinearLayout
import com.zalravo.shipping.waybill.R

class WaybillFreeApplySelectListFooterView : LinearLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.waybill_free_apply_selectlist_footer, this)
    }
}
