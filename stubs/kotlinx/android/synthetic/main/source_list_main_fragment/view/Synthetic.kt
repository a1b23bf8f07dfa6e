// Stands in for the retired Kotlin Android Extensions generator (kotlin-android-extensions):
// the synthetic view properties of layout source_list_main_fragment that the app's code uses, each typed as the
// layout holds it and found by its id.

package kotlinx.android.synthetic.main.source_list_main_fragment.view

import android.view.View
import com.zalravo.shipping.R

val View.pager_source_list_process: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager_source_list_process)
val View.tab_source_list_process: com.flyco.tablayout.SlidingTabLayout get() = findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tab_source_list_process)
