// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_list_header_view that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_list_header_view.view

import android.view.View
import com.zalravo.shipping.R

val View.tv_waybill_id: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_waybill_id)
val View.tv_waybill_state: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_waybill_state)
