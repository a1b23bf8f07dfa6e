// Stand-in for the kotlin-android-extensions synthetic properties of layout waybill_dialog (View receiver): each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.waybill_dialog.view

import com.zalravo.shipping.R

inline val android.view.View.tvContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvContent)
inline val android.view.View.tvLeft: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvLeft)
inline val android.view.View.tvRight: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRight)
