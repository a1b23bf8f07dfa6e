// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout wisdom_reconciliation_filter_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.wisdom_reconciliation_filter_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each property looks its view up by id on every read and caches nothing, unlike Kotlin Android
 * Extensions, which keeps found views per Activity or Fragment. The Fragment properties use
 * requireView(), which throws IllegalStateException when no view is attached, instead of the null
 * the extension's generated code returns.
 */
val Activity.appToolbar: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.appToolbar)
val Fragment.appToolbar: com.zalravo.comm.widget.AppToolber get() = requireView().findViewById<com.zalravo.comm.widget.AppToolber>(R.id.appToolbar)
val Dialog.appToolbar: com.zalravo.comm.widget.AppToolber get() = findViewById<com.zalravo.comm.widget.AppToolber>(R.id.appToolbar)
val Activity.inputView1: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView1)
val Fragment.inputView1: com.zalravo.comm.widget.inputv2.InputViewEdit get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView1)
val Dialog.inputView1: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView1)
val Activity.inputView2: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView2)
val Fragment.inputView2: com.zalravo.comm.widget.inputv2.InputViewEdit get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView2)
val Dialog.inputView2: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView2)
val Activity.inputView3: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView3)
val Fragment.inputView3: com.zalravo.comm.widget.inputv2.InputViewEdit get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView3)
val Dialog.inputView3: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView3)
val Activity.inputView4: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView4)
val Fragment.inputView4: com.zalravo.comm.widget.inputv2.InputViewEdit get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView4)
val Dialog.inputView4: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView4)
val Activity.inputView5: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputView5)
val Fragment.inputView5: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputView5)
val Dialog.inputView5: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputView5)
val Activity.tvCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCommit)
val Fragment.tvCommit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvCommit)
val Dialog.tvCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCommit)
val Activity.inputView6: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputView6)
val Fragment.inputView6: com.zalravo.comm.widget.inputv2.InputViewClick get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputView6)
val Dialog.inputView6: com.zalravo.comm.widget.inputv2.InputViewClick get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewClick>(R.id.inputView6)
val Activity.inputView7: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView7)
val Fragment.inputView7: com.zalravo.comm.widget.inputv2.InputViewEdit get() = requireView().findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView7)
val Dialog.inputView7: com.zalravo.comm.widget.inputv2.InputViewEdit get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewEdit>(R.id.inputView7)
