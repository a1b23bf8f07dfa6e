// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_list_main_fragment that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_list_main_fragment.view

import android.view.View
import com.zalravo.shipping.R

val View.toolbar_order_list_main: com.zalravo.shipping.waybill.module.list.widget.WaybillListMainToolBar get() = findViewById<com.zalravo.shipping.waybill.module.list.widget.WaybillListMainToolBar>(R.id.toolbar_order_list_main)
inline val android.view.View.frame_order_list_main: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.frame_order_list_main)
