// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout way_bill_demurrage_time_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.way_bill_demurrage_time_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * In this stub, every Activity read calls findViewById again. The Kotlin Android Extensions plugin
 * instead keeps found views in a per-activity cache keyed by id.
 */
val Activity.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
/**
 * In this stub, Fragment reads go through requireView(), which throws IllegalStateException before
 * onCreateView or after onDestroyView. The plugin uses getView() and gives null in that case.
 */
val Fragment.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = requireView().findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Dialog.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Activity.rv_demurrage_time: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_demurrage_time)
val Fragment.rv_demurrage_time: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_demurrage_time)
val Dialog.rv_demurrage_time: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_demurrage_time)
val Activity.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
val Fragment.tv_ok: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_ok)
val Dialog.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
inline val android.app.Activity.iv_delete: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete)
inline val androidx.fragment.app.Fragment.iv_delete: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_delete)
inline val android.app.Dialog.iv_delete: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete)
inline val android.app.Activity.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)
inline val androidx.fragment.app.Fragment.tv_time: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_time)
inline val android.app.Dialog.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)
val Activity.periodTimePickView: com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView get() = findViewById<com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView>(R.id.periodTimePickView)
val Fragment.periodTimePickView: com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView get() = requireView().findViewById<com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView>(R.id.periodTimePickView)
val Dialog.periodTimePickView: com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView get() = findViewById<com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView>(R.id.periodTimePickView)
