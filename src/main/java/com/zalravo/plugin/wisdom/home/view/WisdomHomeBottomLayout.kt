package com.zalravo.plugin.wisdom.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.plugin.wisdom.R

/**
 * The wallet's bottom bar (safeguard note and customer service icon) of the earnest screens; a
 * tap on the icon goes to the listener.
 */
class WisdomHomeBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun interface OnClickCustomerServiceListener {
        fun onClickCustomerService()
    }

    private var mListener: OnClickCustomerServiceListener? = null

    init {
        View.inflate(context, R.layout.wisdom_home_bottom_view_v2, this)
        findViewById<View>(R.id.iv_customer_service).setOnClickListener {
            mListener?.onClickCustomerService()
        }
    }

    fun setOnClickCustomerServiceListener(listener: OnClickCustomerServiceListener?) {
        mListener = listener
    }
}
