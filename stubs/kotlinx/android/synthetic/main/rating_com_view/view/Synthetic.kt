// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout rating_com_view that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.rating_com_view.view

import android.view.View
import com.zalravo.shipping.R

val View.ed_description: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_description)
val View.noteLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.noteLayout)
val View.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
val View.tv1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv1)
val View.tv2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv2)
val View.tv_more_size: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_more_size)
val View.view2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.view2)
val View.view3: com.zalravo.comm.widget.inputv2.InputViewImage get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewImage>(R.id.view3)
val View.viewFile: android.view.View get() = findViewById<android.view.View>(R.id.viewFile)
