// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_bargin_dialog_v1 that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_bargin_dialog_v1

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each Activity read here repeats findViewById, whereas the plugin caches found views by id for
 * the activity.
 */
val Activity.cl_time: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_time)
/**
 * In this stub, requireView() throws IllegalStateException when the fragment has no view. The
 * plugin's Fragment properties read getView() and yield null then.
 */
val Fragment.cl_time: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_time)
val Dialog.cl_time: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_time)
val Activity.edt_remarks: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.edt_remarks)
val Fragment.edt_remarks: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.edt_remarks)
val Dialog.edt_remarks: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.edt_remarks)
val Activity.ll_time: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_time)
val Fragment.ll_time: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_time)
val Dialog.ll_time: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_time)
val Activity.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
val Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
val Dialog.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
val Activity.tvContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvContent)
val Fragment.tvContent: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvContent)
val Dialog.tvContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvContent)
val Activity.tvImg2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvImg2)
val Fragment.tvImg2: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvImg2)
val Dialog.tvImg2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvImg2)
val Activity.tv_no: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_no)
val Fragment.tv_no: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_no)
val Dialog.tv_no: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_no)
val Activity.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
val Fragment.tv_ok: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_ok)
val Dialog.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
val Activity.tv_time_value: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time_value)
val Fragment.tv_time_value: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_time_value)
val Dialog.tv_time_value: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time_value)
inline val android.app.Activity.imageSelectView: com.zalravo.comm.utils.imageselector.ImageSelectView get() = findViewById<com.zalravo.comm.utils.imageselector.ImageSelectView>(R.id.imageSelectView)
inline val androidx.fragment.app.Fragment.imageSelectView: com.zalravo.comm.utils.imageselector.ImageSelectView get() = requireView().findViewById<com.zalravo.comm.utils.imageselector.ImageSelectView>(R.id.imageSelectView)
inline val android.app.Dialog.imageSelectView: com.zalravo.comm.utils.imageselector.ImageSelectView get() = findViewById<com.zalravo.comm.utils.imageselector.ImageSelectView>(R.id.imageSelectView)
val Activity.cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl)
val Fragment.cl: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl)
val Dialog.cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl)
