// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout period_pick_time_layout that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.period_pick_time_layout.view

import android.view.View
import com.zalravo.shipping.R

val View.fl_layout: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_layout)
val View.tvCancel: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCancel)
val View.tvConfirm: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvConfirm)
val View.tvEndTime: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.tvEndTime)
val View.tvStartTime: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.tvStartTime)
