// Stand-in for the kotlin-android-extensions synthetic properties of layout cyr_expired_certificate_update_activity: each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.cyr_expired_certificate_update_activity

import com.zalravo.shipping.R

inline val android.app.Activity.clRemind: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRemind)
inline val androidx.fragment.app.Fragment.clRemind: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRemind)
inline val android.app.Dialog.clRemind: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRemind)
inline val android.app.Activity.comCertificationUploadImgView1: com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView get() = findViewById<com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
inline val androidx.fragment.app.Fragment.comCertificationUploadImgView1: com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView get() = requireView().findViewById<com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
inline val android.app.Dialog.comCertificationUploadImgView1: com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView get() = findViewById<com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
inline val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)
inline val androidx.fragment.app.Fragment.ivClose: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.ivClose)
inline val android.app.Dialog.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)
inline val android.app.Activity.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)
inline val androidx.fragment.app.Fragment.tvName: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvName)
inline val android.app.Dialog.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)
inline val android.app.Activity.tvSubmit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSubmit)
inline val androidx.fragment.app.Fragment.tvSubmit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvSubmit)
inline val android.app.Dialog.tvSubmit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSubmit)
