// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout waybill_unload_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.waybill_unload_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

val Activity.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Fragment.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = requireView().findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Dialog.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
val Activity.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
val Fragment.btn_commit: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_commit)
val Dialog.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
val Activity.edt_remarks: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.edt_remarks)
val Fragment.edt_remarks: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.edt_remarks)
val Dialog.edt_remarks: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.edt_remarks)
val Activity.et_real_unload_value: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_real_unload_value)
val Fragment.et_real_unload_value: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.et_real_unload_value)
val Dialog.et_real_unload_value: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_real_unload_value)
val Activity.input_oil_money: com.zalravo.comm.ui.widget.InputViewEditV1 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV1>(R.id.input_oil_money)
val Fragment.input_oil_money: com.zalravo.comm.ui.widget.InputViewEditV1 get() = requireView().findViewById<com.zalravo.comm.ui.widget.InputViewEditV1>(R.id.input_oil_money)
val Dialog.input_oil_money: com.zalravo.comm.ui.widget.InputViewEditV1 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV1>(R.id.input_oil_money)
val Activity.ly_free_other_tip: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.ly_free_other_tip)
val Fragment.ly_free_other_tip: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.ly_free_other_tip)
val Dialog.ly_free_other_tip: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.ly_free_other_tip)
val Activity.show_number: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.show_number)
val Fragment.show_number: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.show_number)
val Dialog.show_number: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.show_number)
val Activity.tv_warming: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_warming)
val Fragment.tv_warming: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_warming)
val Dialog.tv_warming: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_warming)
val Activity.wk_cb_select: android.widget.CheckBox get() = findViewById<android.widget.CheckBox>(R.id.wk_cb_select)
val Fragment.wk_cb_select: android.widget.CheckBox get() = requireView().findViewById<android.widget.CheckBox>(R.id.wk_cb_select)
val Dialog.wk_cb_select: android.widget.CheckBox get() = findViewById<android.widget.CheckBox>(R.id.wk_cb_select)
val Activity.wk_exist_other: com.zalravo.comm.widget.inputv2.InputViewCheckV2 get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewCheckV2>(R.id.wk_exist_other)
val Fragment.wk_exist_other: com.zalravo.comm.widget.inputv2.InputViewCheckV2 get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewCheckV2>(R.id.wk_exist_other)
val Dialog.wk_exist_other: com.zalravo.comm.widget.inputv2.InputViewCheckV2 get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewCheckV2>(R.id.wk_exist_other)
val Activity.wk_exist_other_money: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.wk_exist_other_money)
val Fragment.wk_exist_other_money: com.zalravo.comm.widget.inputv2.InputViewEdit get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.wk_exist_other_money)
val Dialog.wk_exist_other_money: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.wk_exist_other_money)
val Activity.wk_layout: android.view.View get() = findViewById<android.view.View>(R.id.wk_layout)
val Fragment.wk_layout: android.view.View get() = requireView().findViewById<android.view.View>(R.id.wk_layout)
val Dialog.wk_layout: android.view.View get() = findViewById<android.view.View>(R.id.wk_layout)
val Activity.wk_moneny: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.wk_moneny)
val Fragment.wk_moneny: com.zalravo.comm.widget.inputv2.InputViewEdit get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.wk_moneny)
val Dialog.wk_moneny: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.wk_moneny)
