// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout wisdom_reconciliation_fragment_v3 that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.wisdom_reconciliation_fragment_v3

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each read repeats the findViewById lookup, with no cache, unlike Kotlin Android Extensions,
 * which caches views per Activity or Fragment. The Fragment properties call requireView(), which
 * throws IllegalStateException when the fragment has no view, where the extension yields null.
 */
val Activity.clTop: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clTop)
val Fragment.clTop: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clTop)
val Dialog.clTop: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clTop)
val Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)
val Fragment.ivClose: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.ivClose)
val Dialog.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)
val Activity.swipe_refresh_more_layout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
val Fragment.swipe_refresh_more_layout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = requireView().findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
val Dialog.swipe_refresh_more_layout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
val Activity.tvWarningMsg: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvWarningMsg)
val Fragment.tvWarningMsg: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvWarningMsg)
val Dialog.tvWarningMsg: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvWarningMsg)
val Activity.view: android.view.View get() = findViewById<android.view.View>(R.id.view)
val Fragment.view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.view)
val Dialog.view: android.view.View get() = findViewById<android.view.View>(R.id.view)
val Activity.search_layout: com.zalravo.plugin.wisdom.widget.SearchLayout get() = findViewById<com.zalravo.plugin.wisdom.widget.SearchLayout>(R.id.search_layout)
val Fragment.search_layout: com.zalravo.plugin.wisdom.widget.SearchLayout get() = requireView().findViewById<com.zalravo.plugin.wisdom.widget.SearchLayout>(R.id.search_layout)
val Dialog.search_layout: com.zalravo.plugin.wisdom.widget.SearchLayout get() = findViewById<com.zalravo.plugin.wisdom.widget.SearchLayout>(R.id.search_layout)
val Activity.selectDate: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.selectDate)
val Fragment.selectDate: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = requireView().findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.selectDate)
val Dialog.selectDate: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.selectDate)
