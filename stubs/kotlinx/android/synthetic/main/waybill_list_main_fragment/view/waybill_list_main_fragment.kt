// Stand-in for the kotlin-android-extensions synthetic properties of layout waybill_list_main_fragment (View receiver): each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.waybill_list_main_fragment.view

import com.zalravo.shipping.R

inline val android.view.View.frame_order_list_main: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.frame_order_list_main)
inline val android.view.View.toolbar_order_list_main: com.zalravo.shipping.waybill.module.list.widget.WaybillListMainToolBar get() = findViewById<com.zalravo.shipping.waybill.module.list.widget.WaybillListMainToolBar>(R.id.toolbar_order_list_main)
