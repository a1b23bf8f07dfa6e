// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout wisdom_reconciliation_cash_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.wisdom_reconciliation_cash_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each property finds its view by id on every access, with no caching, unlike Kotlin Android
 * Extensions, which caches views per Activity or Fragment. The Fragment variants call
 * requireView(), which throws IllegalStateException before the view exists or after it is
 * destroyed, where the extension's lookup gives null.
 */
val Activity.appToolbar: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.appToolbar)
val Fragment.appToolbar: com.zalravo.comm.widget.AppToolber get() = requireView().findViewById<com.zalravo.comm.widget.AppToolber>(R.id.appToolbar)
val Dialog.appToolbar: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.appToolbar)
val Activity.customer_layout: com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2 get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2>(R.id.customer_layout)
val Fragment.customer_layout: com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2 get() = requireView().findViewById<com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2>(R.id.customer_layout)
val Dialog.customer_layout: com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2 get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2>(R.id.customer_layout)
val Activity.iv_bank_logo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_bank_logo)
val Fragment.iv_bank_logo: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_bank_logo)
val Dialog.iv_bank_logo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_bank_logo)
val Activity.iv_bank_type: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_bank_type)
val Fragment.iv_bank_type: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_bank_type)
val Dialog.iv_bank_type: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_bank_type)
val Activity.protocolView: com.zalravo.comm.widget.BaseCheckProtocolView get() = findViewById<com.zalravo.comm.widget.BaseCheckProtocolView>(R.id.protocolView)
val Fragment.protocolView: com.zalravo.comm.widget.BaseCheckProtocolView get() = requireView().findViewById<com.zalravo.comm.widget.BaseCheckProtocolView>(R.id.protocolView)
val Dialog.protocolView: com.zalravo.comm.widget.BaseCheckProtocolView get() = findViewById<com.zalravo.comm.widget.BaseCheckProtocolView>(R.id.protocolView)
val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.rl_select_bank: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_select_bank)
val Fragment.rl_select_bank: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_select_bank)
val Dialog.rl_select_bank: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_select_bank)
val Activity.tvReconciliationMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvReconciliationMoney)
val Fragment.tvReconciliationMoney: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvReconciliationMoney)
val Dialog.tvReconciliationMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvReconciliationMoney)
val Activity.tvTotalMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTotalMoney)
val Fragment.tvTotalMoney: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvTotalMoney)
val Dialog.tvTotalMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTotalMoney)
val Activity.tv_bank_chanle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_bank_chanle)
val Fragment.tv_bank_chanle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_bank_chanle)
val Dialog.tv_bank_chanle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_bank_chanle)
val Activity.tv_bank_detail: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_bank_detail)
val Fragment.tv_bank_detail: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_bank_detail)
val Dialog.tv_bank_detail: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_bank_detail)
val Activity.tv_cash_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_cash_count)
val Fragment.tv_cash_count: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_cash_count)
val Dialog.tv_cash_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_cash_count)
val Activity.tv_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_commit)
val Fragment.tv_commit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_commit)
val Dialog.tv_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_commit)
val Activity.tv_warning: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_warning)
val Fragment.tv_warning: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_warning)
val Dialog.tv_warning: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_warning)
