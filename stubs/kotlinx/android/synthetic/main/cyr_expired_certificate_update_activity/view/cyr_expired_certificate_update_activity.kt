// Stand-in for the kotlin-android-extensions synthetic properties of layout cyr_expired_certificate_update_activity (View receiver): each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.cyr_expired_certificate_update_activity.view

import com.zalravo.shipping.R

/**
 * A missing id throws on read here, because each type is declared non-null, while the plugin's
 * properties return null and fail later.
 */
inline val android.view.View.clRemind: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRemind)
inline val android.view.View.comCertificationUploadImgView1: com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView get() = findViewById<com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView>(R.id.comCertificationUploadImgView1)
inline val android.view.View.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)
inline val android.view.View.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)
inline val android.view.View.tvSubmit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSubmit)
