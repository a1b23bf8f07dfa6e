// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_paydemurrage_shenqing_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_paydemurrage_shenqing_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each property looks its view up by id on the receiver every time it is read. The Activity and
 * Fragment properties here keep no cache, unlike Kotlin Android Extensions, which stores found
 * views in a per-container map. The Fragment properties go through requireView(), which throws
 * IllegalStateException when the fragment has no view, where the extension's generated lookup
 * returns null.
 */
val Activity.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Fragment.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = requireView().findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Dialog.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Activity.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
val Fragment.btn_close: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btn_close)
val Dialog.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
val Activity.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
val Fragment.btn_commit: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_commit)
val Dialog.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
val Activity.online_call: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.online_call)
val Fragment.online_call: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.online_call)
val Dialog.online_call: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.online_call)
val Activity.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
val Fragment.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = requireView().findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
val Dialog.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
inline val android.app.Activity.fragment_file: com.zalravo.comm.utils.imageselector.ImageSelectProgressView get() = findViewById<com.zalravo.comm.utils.imageselector.ImageSelectProgressView>(R.id.fragment_file)
inline val androidx.fragment.app.Fragment.fragment_file: com.zalravo.comm.utils.imageselector.ImageSelectProgressView get() = requireView().findViewById<com.zalravo.comm.utils.imageselector.ImageSelectProgressView>(R.id.fragment_file)
inline val android.app.Dialog.fragment_file: com.zalravo.comm.utils.imageselector.ImageSelectProgressView get() = findViewById<com.zalravo.comm.utils.imageselector.ImageSelectProgressView>(R.id.fragment_file)
inline val android.app.Activity.layout_route: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layout_route)
inline val androidx.fragment.app.Fragment.layout_route: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.layout_route)
inline val android.app.Dialog.layout_route: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layout_route)
inline val android.app.Activity.tv_cargo: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_cargo)
inline val androidx.fragment.app.Fragment.tv_cargo: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_cargo)
inline val android.app.Dialog.tv_cargo: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_cargo)
inline val android.app.Activity.tv_demurrage_day: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_demurrage_day)
inline val androidx.fragment.app.Fragment.tv_demurrage_day: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_demurrage_day)
inline val android.app.Dialog.tv_demurrage_day: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_demurrage_day)
inline val android.app.Activity.tv_demurrage_money: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_demurrage_money)
inline val androidx.fragment.app.Fragment.tv_demurrage_money: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_demurrage_money)
inline val android.app.Dialog.tv_demurrage_money: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_demurrage_money)
inline val android.app.Activity.tv_end: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_end)
inline val androidx.fragment.app.Fragment.tv_end: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_end)
inline val android.app.Dialog.tv_end: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_end)
inline val android.app.Activity.tv_money_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_money_label)
inline val androidx.fragment.app.Fragment.tv_money_label: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_money_label)
inline val android.app.Dialog.tv_money_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_money_label)
inline val android.app.Activity.tv_order_no: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_order_no)
inline val androidx.fragment.app.Fragment.tv_order_no: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_order_no)
inline val android.app.Dialog.tv_order_no: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_order_no)
inline val android.app.Activity.tv_start: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_start)
inline val androidx.fragment.app.Fragment.tv_start: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_start)
inline val android.app.Dialog.tv_start: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_start)
