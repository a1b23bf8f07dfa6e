// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout merge_free_apply_selectlist_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.merge_free_apply_selectlist_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

val Activity.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
/**
 * Unlike the plugin, which reads getView() and yields null for a fragment without a view, this
 * stub's requireView() throws IllegalStateException.
 */
val Fragment.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = requireView().findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
val Dialog.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
inline val android.app.Activity.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
inline val androidx.fragment.app.Fragment.btn_close: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btn_close)
inline val android.app.Dialog.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
inline val android.app.Activity.btn_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_commit)
inline val androidx.fragment.app.Fragment.btn_commit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btn_commit)
inline val android.app.Dialog.btn_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_commit)
