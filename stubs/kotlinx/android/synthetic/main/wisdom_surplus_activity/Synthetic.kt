// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout wisdom_surplus_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.wisdom_surplus_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Looks each view up by id on every access, unlike Kotlin Android Extensions, which caches found
 * views per Activity or Fragment; the Fragment forms here throw through requireView() when the
 * Fragment has no view.
 */
val Activity.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
val Fragment.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = requireView().findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
val Dialog.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
val Activity.view: android.view.View get() = findViewById<android.view.View>(R.id.view)
val Fragment.view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.view)
val Dialog.view: android.view.View get() = findViewById<android.view.View>(R.id.view)
val Activity.select_date: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.select_date)
val Fragment.select_date: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = requireView().findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.select_date)
val Dialog.select_date: com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout get() = findViewById<com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout>(R.id.select_date)
