// Stand-in for the kotlin-android-extensions synthetic properties of layout waybill_list_header_view (View receiver): each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.waybill_list_header_view.view

import com.zalravo.shipping.R

inline val android.view.View.tv_waybill_id: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_waybill_id)
inline val android.view.View.tv_waybill_state: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_waybill_state)
