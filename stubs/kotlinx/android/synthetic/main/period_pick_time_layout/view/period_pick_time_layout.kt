// Stand-in for the kotlin-android-extensions synthetic properties of layout period_pick_time_layout (View receiver): each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.period_pick_time_layout.view

import com.zalravo.shipping.R

inline val android.view.View.fl_layout: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_layout)
inline val android.view.View.tvCancel: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCancel)
inline val android.view.View.tvConfirm: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvConfirm)
inline val android.view.View.tvEndTime: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.tvEndTime)
inline val android.view.View.tvStartTime: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.tvStartTime)
