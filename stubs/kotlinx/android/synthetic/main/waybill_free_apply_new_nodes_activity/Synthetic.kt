// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_free_apply_new_nodes_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_free_apply_new_nodes_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each Activity read here repeats findViewById, whereas the plugin caches found views by id.
 */
val Activity.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
/**
 * In this stub, requireView() throws IllegalStateException for a fragment without a view, where
 * the plugin reads getView() and yields null.
 */
val Fragment.btn_close: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btn_close)
val Dialog.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
val Activity.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
val Fragment.btn_commit: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_commit)
val Dialog.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
val Activity.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
val Fragment.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = requireView().findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
val Dialog.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
val Activity.input_node_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_node_type)
val Fragment.input_node_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_node_type)
val Dialog.input_node_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_node_type)
val Activity.toolbar_free_apply_new: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply_new)
val Fragment.toolbar_free_apply_new: com.zalravo.comm.widget.AppToolber get() = requireView().findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply_new)
val Dialog.toolbar_free_apply_new: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply_new)
val Activity.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
val Fragment.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = requireView().findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
val Dialog.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
inline val android.app.Activity.fragment_file: android.view.View get() = findViewById<android.view.View>(R.id.fragment_file)
inline val androidx.fragment.app.Fragment.fragment_file: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fragment_file)
inline val android.app.Dialog.fragment_file: android.view.View get() = findViewById<android.view.View>(R.id.fragment_file)
