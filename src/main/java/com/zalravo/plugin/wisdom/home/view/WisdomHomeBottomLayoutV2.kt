/*
 * A ConstraintLayout that inflates wisdom_home_bottom_view_v2 into itself and exposes setters for
 * the text colours of two titles, the backgrounds of two images and the visibility of the
 * customer-service image. Taps on the customer-service image are forwarded to whichever Listener
 * is set at click time, so setListener can be called at any point after construction, and a null
 * listener makes taps do nothing.
 */
package com.zalravo.plugin.wisdom.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalravo.plugin.wisdom.R

class WisdomHomeBottomLayoutV2 : ConstraintLayout {
    private var mListener: Listener? = null

    private var tvTitle1: TextView? = null
    private var tvTitle2: TextView? = null
    private var ivCustomerService: ImageView? = null
    private var ivSafeguard: ImageView? = null


    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    /**
     * All three constructors end up here, so initView runs once for each instance, whichever
     * constructor the inflater calls.
     */
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr: Int):super(context, attrs, defStyleAttr){
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches the children before the findViewById calls
        // below; if an id is missing, its field stays null and the matching setter does nothing.
        View.inflate(context, R.layout.wisdom_home_bottom_view_v2,this)
        ivCustomerService = findViewById(R.id.iv_customer_service)
        ivCustomerService?.setOnClickListener {
            mListener?.onCustomerService()
        }
        ivSafeguard = findViewById(R.id.iv_safeguard)
        tvTitle1 = findViewById(R.id.tv_title_1)
        tvTitle2 = findViewById(R.id.tv_title_2)
    }


    fun setTvTitle1TextColor(textColor: Int){
        tvTitle1?.setTextColor(textColor)
    }
    fun setTvTitle2TextColor(textColor: Int){
        tvTitle2?.setTextColor(textColor)
    }

    fun setIvSafeguardBackground(id: Int){
        ivSafeguard?.setBackgroundResource(id)
    }

    fun setIvCustomerServiceBackground(id: Int){
        ivCustomerService?.setBackgroundResource(id)
    }

    fun setListener(listener: Listener?){
        mListener = listener
    }

    fun hideCustomerService(){
        ivCustomerService?.visibility = View.GONE
    }

    interface Listener{
        fun onCustomerService()
    }
}
