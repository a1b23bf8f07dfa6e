// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout wisdom_rechargel_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.wisdom_rechargel_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Every read of a property here calls findViewById again, because this stub keeps no view cache,
 * unlike Kotlin Android Extensions, which caches lookups per Activity or Fragment. The Fragment
 * properties call requireView(), which throws IllegalStateException while the fragment has no
 * view, whereas the extension's generated code returns null in that state.
 */
val Activity.bank_pay_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bank_pay_tv)
val Fragment.bank_pay_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.bank_pay_tv)
val Dialog.bank_pay_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bank_pay_tv)
val Activity.clCompany: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clCompany)
val Fragment.clCompany: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clCompany)
val Dialog.clCompany: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clCompany)
val Activity.et_money: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_money)
val Fragment.et_money: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.et_money)
val Dialog.et_money: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_money)
val Activity.iv_arrow: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_arrow)
val Fragment.iv_arrow: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_arrow)
val Dialog.iv_arrow: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_arrow)
val Activity.rl_bank: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_bank)
val Fragment.rl_bank: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_bank)
val Dialog.rl_bank: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_bank)
val Activity.rl_tips: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.rl_tips)
val Fragment.rl_tips: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.rl_tips)
val Dialog.rl_tips: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.rl_tips)
val Activity.rl_wx: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_wx)
val Fragment.rl_wx: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_wx)
val Dialog.rl_wx: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_wx)
val Activity.rl_zfb: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_zfb)
val Fragment.rl_zfb: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_zfb)
val Dialog.rl_zfb: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_zfb)
val Activity.tvAccountName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAccountName)
val Fragment.tvAccountName: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvAccountName)
val Dialog.tvAccountName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAccountName)
val Activity.tvFloatingWindow: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFloatingWindow)
val Fragment.tvFloatingWindow: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvFloatingWindow)
val Dialog.tvFloatingWindow: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFloatingWindow)
val Activity.tvFloatingWindow1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFloatingWindow1)
val Fragment.tvFloatingWindow1: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvFloatingWindow1)
val Dialog.tvFloatingWindow1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFloatingWindow1)
val Activity.tv_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_commit)
val Fragment.tv_commit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_commit)
val Dialog.tv_commit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_commit)
val Activity.tv_question_mark: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_question_mark)
val Fragment.tv_question_mark: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_question_mark)
val Dialog.tv_question_mark: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_question_mark)
val Activity.wx_pay_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.wx_pay_tv)
val Fragment.wx_pay_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.wx_pay_tv)
val Dialog.wx_pay_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.wx_pay_tv)
val Activity.zfb_pay_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.zfb_pay_tv)
val Fragment.zfb_pay_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.zfb_pay_tv)
val Dialog.zfb_pay_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.zfb_pay_tv)
