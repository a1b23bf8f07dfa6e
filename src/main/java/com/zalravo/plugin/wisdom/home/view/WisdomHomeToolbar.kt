/*
 * A LinearLayout toolbar that inflates wisdom_home_toolbar_include and routes taps on its scan,
 * settings and customer-service images through one shared click listener to toolBarClickListener.
 * The callback field is read on each click, so it can be assigned at any time after construction,
 * and null makes taps do nothing. showCustomerService passes the customer-service image to
 * ViewUtil.setVisible with true.
 */
package com.zalravo.plugin.wisdom.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.plugin.wisdom.R

class WisdomHomeToolbar : LinearLayout {

    private val TAG = "HomeMainToolbar"
    private val btnScan: ImageView
    private val btnSet: ImageView
    /**
     * 客服入口按钮
     */
    private val btnCustomerService: ImageView
    /**
     * Dispatches on the clicked view's id: scan calls onLeftClickListner, settings calls
     * onRightClickListner, and any other id is ignored.
     */
    private val onClickListener = OnClickListener { v ->
        when (v.id) {
            R.id.img_scan -> {
                toolBarClickListener?.onLeftClickListner()
            }
            R.id.img_set -> {
                toolBarClickListener?.onRightClickListner()
            }
            R.id.img_customer_service -> {
                toolBarClickListener?.onClickCustomerService()
            }
        }
    }

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    /**
     * The three image fields are non-null vals, so they must be assigned here after inflation.
     * onClickListener is already set by this point, because property initialisers run before the
     * body of this constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.wisdom_home_toolbar_include,this)
        btnScan = findViewById(R.id.img_scan)
        btnSet = findViewById(R.id.img_set)
        btnCustomerService = findViewById(R.id.img_customer_service)
        btnScan.setOnClickListener(onClickListener)
        btnSet.setOnClickListener(onClickListener)
        btnCustomerService.setOnClickListener(onClickListener)
    }



    var toolBarClickListener: ToolBarClickListener? = null
    interface ToolBarClickListener {
        fun onLeftClickListner()
        fun onRightClickListner()

        /**
         * 点击客服入口
         */
        fun onClickCustomerService()
    }

    fun showCustomerService(){
        ViewUtil.setVisible(btnCustomerService,true)
    }
}
