// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_bargin_dialog_v1 that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_bargin_dialog_v1.view

import android.view.View
import com.zalravo.shipping.R

val View.tv_no: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_no)
val View.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
inline val android.view.View.cl_time: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_time)
inline val android.view.View.edt_remarks: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.edt_remarks)
inline val android.view.View.imageSelectView: com.zalravo.comm.utils.imageselector.ImageSelectView get() = findViewById<com.zalravo.comm.utils.imageselector.ImageSelectView>(R.id.imageSelectView)
inline val android.view.View.ll_time: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_time)
inline val android.view.View.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
inline val android.view.View.tvContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvContent)
inline val android.view.View.tvImg2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvImg2)
inline val android.view.View.tv_time_value: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time_value)
