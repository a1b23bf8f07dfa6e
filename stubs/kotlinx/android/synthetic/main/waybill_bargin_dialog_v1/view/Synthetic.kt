// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_bargin_dialog_v1 that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_bargin_dialog_v1.view

import android.view.View
import com.zalravo.shipping.R

val View.tv_no: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_no)
val View.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
