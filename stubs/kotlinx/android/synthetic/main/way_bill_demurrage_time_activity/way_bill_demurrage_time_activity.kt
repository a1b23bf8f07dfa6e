// Stand-in for the kotlin-android-extensions synthetic properties of layout way_bill_demurrage_time_activity: each id read by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.way_bill_demurrage_time_activity

import com.zalravo.shipping.R

inline val android.app.Activity.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
inline val androidx.fragment.app.Fragment.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = requireView().findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
inline val android.app.Dialog.appToolber: com.zalravo.certificate.shipmanage.wight.AppToolber get() = findViewById<com.zalravo.certificate.shipmanage.wight.AppToolber>(R.id.appToolber)
inline val android.app.Activity.iv_delete: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete)
inline val androidx.fragment.app.Fragment.iv_delete: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_delete)
inline val android.app.Dialog.iv_delete: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete)
inline val android.app.Activity.rv_demurrage_time: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_demurrage_time)
inline val androidx.fragment.app.Fragment.rv_demurrage_time: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_demurrage_time)
inline val android.app.Dialog.rv_demurrage_time: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_demurrage_time)
inline val android.app.Activity.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
inline val androidx.fragment.app.Fragment.tv_ok: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_ok)
inline val android.app.Dialog.tv_ok: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ok)
inline val android.app.Activity.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)
inline val androidx.fragment.app.Fragment.tv_time: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_time)
inline val android.app.Dialog.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)
