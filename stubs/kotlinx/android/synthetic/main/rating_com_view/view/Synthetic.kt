// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout rating_com_view that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.rating_com_view.view

import android.view.View
import com.zalravo.shipping.R

/**
 * If a view with the id is absent, reading any of these properties throws NullPointerException at
 * once, since each declares a non-null type; the plugin's own synthetic properties yield null
 * instead.
 */
val View.ed_description: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_description)
val View.noteLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.noteLayout)
val View.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
val View.tv1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv1)
val View.tv2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv2)
val View.tv_more_size: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_more_size)
val View.view2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.view2)
val View.view3: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.view3)
val View.viewFile: android.view.View get() = findViewById<android.view.View>(R.id.viewFile)
val View.custom1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.custom1)
val View.custom2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.custom2)
val View.custom3: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.custom3)
val View.ratingBarView: com.zalravo.shipping.waybill.module.evaluate.wight.RatingBarView get() = findViewById<com.zalravo.shipping.waybill.module.evaluate.wight.RatingBarView>(R.id.ratingBarView)
val View.imageSelectViewV1: com.zalravo.comm.ui.ImageSelectViewV2 get() = findViewById<com.zalravo.comm.ui.ImageSelectViewV2>(R.id.imageSelectViewV1)
