// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_free_apply_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_free_apply_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each Activity read here repeats findViewById, whereas the Kotlin Android Extensions plugin
 * caches found views by id for the activity.
 */
val Activity.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
/**
 * In this stub, requireView() throws IllegalStateException when the fragment has no view, for
 * example before onCreateView or after onDestroyView. The plugin's Fragment properties read
 * getView() and yield null instead.
 */
val Fragment.btn_commit: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_commit)
val Dialog.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
val Activity.choose_fahuo_time: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.choose_fahuo_time)
val Fragment.choose_fahuo_time: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.choose_fahuo_time)
val Dialog.choose_fahuo_time: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.choose_fahuo_time)
val Activity.input_amount_paid: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_amount_paid)
val Fragment.input_amount_paid: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_amount_paid)
val Dialog.input_amount_paid: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_amount_paid)
val Activity.input_choose_pay_way: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_choose_pay_way)
val Fragment.input_choose_pay_way: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_choose_pay_way)
val Dialog.input_choose_pay_way: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_choose_pay_way)
val Activity.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
val Fragment.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = requireView().findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
val Dialog.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
val Activity.input_free_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_free_type)
val Fragment.input_free_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_free_type)
val Dialog.input_free_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_free_type)
val Activity.input_oil_money: com.zalravo.comm.ui.widget.InputViewEditV1 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV1>(R.id.input_oil_money)
val Fragment.input_oil_money: com.zalravo.comm.ui.widget.InputViewEditV1 get() = requireView().findViewById<com.zalravo.comm.ui.widget.InputViewEditV1>(R.id.input_oil_money)
val Dialog.input_oil_money: com.zalravo.comm.ui.widget.InputViewEditV1 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV1>(R.id.input_oil_money)
val Activity.input_order_id: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_order_id)
val Fragment.input_order_id: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_order_id)
val Dialog.input_order_id: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_order_id)
val Activity.toolbar_free_apply: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply)
val Fragment.toolbar_free_apply: com.zalravo.comm.widget.AppToolber get() = requireView().findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply)
val Dialog.toolbar_free_apply: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply)
val Activity.tv_manager_money: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_manager_money)
val Fragment.tv_manager_money: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_manager_money)
val Dialog.tv_manager_money: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_manager_money)
val Activity.tv_no_pass: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_no_pass)
val Fragment.tv_no_pass: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_no_pass)
val Dialog.tv_no_pass: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_no_pass)
val Activity.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
val Fragment.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = requireView().findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
val Dialog.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
