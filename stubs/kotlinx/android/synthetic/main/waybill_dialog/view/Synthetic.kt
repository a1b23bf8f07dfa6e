// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_dialog that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_dialog.view

import android.view.View
import com.zalravo.shipping.R

val View.tvLeft: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvLeft)
val View.tvRight: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRight)
inline val android.view.View.tvContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvContent)
