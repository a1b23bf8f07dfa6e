// Stand-in for the kotlin-android-extensions synthetic properties of layout rating_com_view (View receiver): each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.rating_com_view.view

import com.zalravo.shipping.R

inline val android.view.View.ed_description: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_description)
inline val android.view.View.noteLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.noteLayout)
inline val android.view.View.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
inline val android.view.View.tv1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv1)
inline val android.view.View.tv2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv2)
inline val android.view.View.tv_more_size: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_more_size)
inline val android.view.View.view2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.view2)
inline val android.view.View.view3: com.zalravo.comm.widget.inputv2.InputViewImage get() = findViewById<com.zalravo.comm.widget.inputv2.InputViewImage>(R.id.view3)
inline val android.view.View.viewFile: android.view.View get() = findViewById<android.view.View>(R.id.viewFile)
