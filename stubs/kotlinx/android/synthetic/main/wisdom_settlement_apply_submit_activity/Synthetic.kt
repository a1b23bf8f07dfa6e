// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout wisdom_settlement_apply_submit_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.wisdom_settlement_apply_submit_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each property calls findViewById on every read and caches nothing, unlike Kotlin Android
 * Extensions, which caches views per Activity or Fragment. The Fragment properties call
 * requireView(), which throws IllegalStateException if the fragment has no view, rather than
 * returning null as the extension's generated code does.
 */
val Activity.clSelectCount: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSelectCount)
val Fragment.clSelectCount: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSelectCount)
val Dialog.clSelectCount: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSelectCount)
val Activity.ivArrow: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivArrow)
val Fragment.ivArrow: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.ivArrow)
val Dialog.ivArrow: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivArrow)
val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val Activity.tvAllMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllMoney)
val Fragment.tvAllMoney: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvAllMoney)
val Dialog.tvAllMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllMoney)
val Activity.tvBank: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvBank)
val Fragment.tvBank: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvBank)
val Dialog.tvBank: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvBank)
val Activity.tvCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCommit)
val Fragment.tvCommit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvCommit)
val Dialog.tvCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCommit)
val Activity.tvRemind: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRemind)
val Fragment.tvRemind: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvRemind)
val Dialog.tvRemind: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRemind)
val Activity.tvSelectCount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSelectCount)
val Fragment.tvSelectCount: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvSelectCount)
val Dialog.tvSelectCount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSelectCount)
val Activity.tvSettlementMoney1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSettlementMoney1)
val Fragment.tvSettlementMoney1: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvSettlementMoney1)
val Dialog.tvSettlementMoney1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSettlementMoney1)
val Activity.viewLine: android.view.View get() = findViewById<android.view.View>(R.id.viewLine)
val Fragment.viewLine: android.view.View get() = requireView().findViewById<android.view.View>(R.id.viewLine)
val Dialog.viewLine: android.view.View get() = findViewById<android.view.View>(R.id.viewLine)
val Activity.viewTop: android.view.View get() = findViewById<android.view.View>(R.id.viewTop)
val Fragment.viewTop: android.view.View get() = requireView().findViewById<android.view.View>(R.id.viewTop)
val Dialog.viewTop: android.view.View get() = findViewById<android.view.View>(R.id.viewTop)
