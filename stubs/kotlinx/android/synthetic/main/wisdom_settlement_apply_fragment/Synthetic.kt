// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout wisdom_settlement_apply_fragment that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.wisdom_settlement_apply_fragment

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each property repeats its findViewById lookup on every read, unlike Kotlin Android Extensions,
 * which caches found views per Activity or Fragment. The Fragment properties rely on
 * requireView(), which throws IllegalStateException when the fragment's view is absent, where the
 * extension's generated access returns null.
 */
val Activity.clBottom: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clBottom)
val Fragment.clBottom: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clBottom)
val Dialog.clBottom: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clBottom)
val Activity.imgSelectAll: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.imgSelectAll)
val Fragment.imgSelectAll: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.imgSelectAll)
val Dialog.imgSelectAll: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.imgSelectAll)
val Activity.swipe_refresh_more_layout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
val Fragment.swipe_refresh_more_layout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = requireView().findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
val Dialog.swipe_refresh_more_layout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
val Activity.tvAllMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllMoney)
val Fragment.tvAllMoney: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvAllMoney)
val Dialog.tvAllMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllMoney)
val Activity.tvAllSelect: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllSelect)
val Fragment.tvAllSelect: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvAllSelect)
val Dialog.tvAllSelect: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllSelect)
val Activity.tvCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCommit)
val Fragment.tvCommit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvCommit)
val Dialog.tvCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCommit)
val Activity.tvPrompt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPrompt)
val Fragment.tvPrompt: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvPrompt)
val Dialog.tvPrompt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPrompt)
val Activity.inputPlateForm: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputPlateForm)
val Fragment.inputPlateForm: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputPlateForm)
val Dialog.inputPlateForm: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputPlateForm)
val Activity.selectDate: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.selectDate)
val Fragment.selectDate: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = requireView().findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.selectDate)
val Dialog.selectDate: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.selectDate)
