// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout cyr_expired_certificate_update_activity that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.cyr_expired_certificate_update_activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zalravo.shipping.R

/**
 * Each read runs a new findViewById, whereas the plugin caches Activity views by id.
 */
val Activity.clRemind: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRemind)
/**
 * In this stub, Fragment properties call requireView(), which throws IllegalStateException when
 * the fragment has no view. The Kotlin Android Extensions plugin reads getView() instead and
 * yields null.
 */
val Fragment.clRemind: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRemind)
val Dialog.clRemind: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRemind)
val Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)
val Fragment.ivClose: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.ivClose)
val Dialog.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)
val Activity.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)
val Fragment.tvName: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvName)
val Dialog.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)
val Activity.tvSubmit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSubmit)
val Fragment.tvSubmit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvSubmit)
val Dialog.tvSubmit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSubmit)
inline val android.app.Activity.comCertificationUploadImgView1: com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView get() = findViewById<com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
inline val androidx.fragment.app.Fragment.comCertificationUploadImgView1: com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView get() = requireView().findViewById<com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
inline val android.app.Dialog.comCertificationUploadImgView1: com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView get() = findViewById<com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
