// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout com_certification_for_driver_layout that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.com_certification_for_driver_layout.view

import android.view.View
import com.zalravo.shipping.R

/**
 * Each property declares a non-null type, so reading one whose id is missing from the receiver
 * throws NullPointerException at once, unlike the plugin's synthetic properties, which hand back a
 * null platform value that fails only when used.
 */
val View.cl2: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl2)
val View.clTop1: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clTop1)
val View.emptyView: android.view.View get() = findViewById<android.view.View>(R.id.emptyView)
val View.ivLogo1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivLogo1)
val View.ivLogo2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivLogo2)
val View.ivLogo3: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivLogo3)
val View.ivStatus: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivStatus)
val View.llLogo3: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llLogo3)
val View.tvDescribe: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDescribe)
val View.tvDescribe_display: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDescribe_display)
val View.tvDoubt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDoubt)
val View.tvErrorMsg: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvErrorMsg)
val View.tvGoFinish: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvGoFinish)
val View.tvIsItRequired: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvIsItRequired)
val View.tvRightText: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRightText)
val View.tvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle)
val View.tvTitle1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle1)
