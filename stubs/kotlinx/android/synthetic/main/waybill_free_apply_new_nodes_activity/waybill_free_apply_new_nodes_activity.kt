// Stand-in for the kotlin-android-extensions synthetic properties of layout waybill_free_apply_new_nodes_activity: each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.waybill_free_apply_new_nodes_activity

import com.zalravo.shipping.R

inline val android.app.Activity.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
inline val androidx.fragment.app.Fragment.btn_close: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btn_close)
inline val android.app.Dialog.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
inline val android.app.Activity.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
inline val androidx.fragment.app.Fragment.btn_commit: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_commit)
inline val android.app.Dialog.btn_commit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_commit)
inline val android.app.Activity.fragment_file: android.view.View get() = findViewById<android.view.View>(R.id.fragment_file)
inline val androidx.fragment.app.Fragment.fragment_file: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fragment_file)
inline val android.app.Dialog.fragment_file: android.view.View get() = findViewById<android.view.View>(R.id.fragment_file)
inline val android.app.Activity.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
inline val androidx.fragment.app.Fragment.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = requireView().findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
inline val android.app.Dialog.input_free_price: com.zalravo.comm.ui.widget.InputViewEditV2 get() = findViewById<com.zalravo.comm.ui.widget.InputViewEditV2>(R.id.input_free_price)
inline val android.app.Activity.input_node_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_node_type)
inline val androidx.fragment.app.Fragment.input_node_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_node_type)
inline val android.app.Dialog.input_node_type: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.input_node_type)
inline val android.app.Activity.toolbar_free_apply_new: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply_new)
inline val androidx.fragment.app.Fragment.toolbar_free_apply_new: com.zalravo.comm.widget.AppToolber get() = requireView().findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply_new)
inline val android.app.Dialog.toolbar_free_apply_new: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.toolbar_free_apply_new)
inline val android.app.Activity.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
inline val androidx.fragment.app.Fragment.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = requireView().findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
inline val android.app.Dialog.view_remark: com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView get() = findViewById<com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView>(R.id.view_remark)
