// Stand-in for the kotlin-android-extensions synthetic properties of layout com_certification_for_driver_layout (View receiver): each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.com_certification_for_driver_layout.view

import com.zalravo.shipping.R

inline val android.view.View.cl2: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl2)
inline val android.view.View.clTop1: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clTop1)
inline val android.view.View.emptyView: android.view.View get() = findViewById<android.view.View>(R.id.emptyView)
inline val android.view.View.ivLogo1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivLogo1)
inline val android.view.View.ivLogo2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivLogo2)
inline val android.view.View.ivLogo3: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivLogo3)
inline val android.view.View.ivStatus: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivStatus)
inline val android.view.View.llLogo3: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llLogo3)
inline val android.view.View.tvDescribe: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDescribe)
inline val android.view.View.tvDescribe_display: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDescribe_display)
inline val android.view.View.tvDoubt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDoubt)
inline val android.view.View.tvErrorMsg: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvErrorMsg)
inline val android.view.View.tvGoFinish: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvGoFinish)
inline val android.view.View.tvIsItRequired: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvIsItRequired)
inline val android.view.View.tvRightText: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRightText)
inline val android.view.View.tvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle)
inline val android.view.View.tvTitle1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle1)
