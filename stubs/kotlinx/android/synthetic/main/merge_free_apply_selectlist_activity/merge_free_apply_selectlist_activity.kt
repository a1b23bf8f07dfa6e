// Stand-in for the kotlin-android-extensions synthetic properties of layout merge_free_apply_selectlist_activity: each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.merge_free_apply_selectlist_activity

import com.zalravo.shipping.R

inline val android.app.Activity.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
inline val androidx.fragment.app.Fragment.btn_close: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btn_close)
inline val android.app.Dialog.btn_close: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_close)
inline val android.app.Activity.btn_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_commit)
inline val androidx.fragment.app.Fragment.btn_commit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btn_commit)
inline val android.app.Dialog.btn_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_commit)
inline val android.app.Activity.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
inline val androidx.fragment.app.Fragment.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = requireView().findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
inline val android.app.Dialog.swipeRefreshMoreLayout: com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout get() = findViewById<com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
