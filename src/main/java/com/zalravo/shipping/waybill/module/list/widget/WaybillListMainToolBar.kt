/*
 * Builds a three-tab selector strip (process, settlement, all) with a badge per tab. Each
 * constructor inflates the layout, sets a white background and 10dp of top padding, then wires the
 * clicks in initView. A tap on an unselected tab goes through setSelect, which updates the
 * selected flags and divider lines and then calls onSelect. A tap on the already selected tab only
 * calls onReSelect. Nothing is selected until the host calls setSelect. setCount works on its own
 * and only toggles badge visibility.
 */
package com.zalravo.shipping.waybill.module.list.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.RspWaybillListCount

class WaybillListMainToolBar : ConstraintLayout {
    /**
     * Source retention only: lint checks the allowed values, and nothing enforces them at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LEFT, CENTER, RIGHT)
    annotation class Type

    companion object {
        const val LEFT = 0
        const val CENTER = 1
        const val RIGHT = 2
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_main_toolbar_view, this)
        setBackgroundColor(Color.WHITE)
        setPadding(0, ResUtil.dp2px(10f),0,0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_main_toolbar_view, this)
        setBackgroundColor(Color.WHITE)
        setPadding(0, ResUtil.dp2px(10f),0,0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.waybill_list_main_toolbar_view, this)
        setBackgroundColor(Color.WHITE)
        setPadding(0, ResUtil.dp2px(10f),0,0)
        initView()
    }


    /**
     * Both callbacks default to no-ops. setSelect calls onSelect, so assign it before the first
     * setSelect call if that initial selection must be seen.
     */
    var onSelect: (Int) -> Unit = {}
    var onReSelect: (Int) -> Unit = {}

    /**
     * The selection is held only in the buttons' isSelected flags, and each click handler reads
     * them to choose between select and reselect.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.btn_process).setOnClickListener {
            if (!findViewById<ImageView>(R.id.btn_process).isSelected) {
                setSelect(LEFT)
            } else onReSelect(LEFT)
        }
        findViewById<ImageView>(R.id.btn_settlement).setOnClickListener {
            if (!findViewById<ImageView>(R.id.btn_settlement).isSelected) {
                setSelect(CENTER)
            } else onReSelect(CENTER)
        }
        findViewById<ImageView>(R.id.btn_all).setOnClickListener {
            if (!findViewById<ImageView>(R.id.btn_all).isSelected) {
                setSelect(RIGHT)
            } else onReSelect(RIGHT)
        }
    }

    /**
     * LEFT selects process, hides line_left and shows line_right. CENTER hides both lines. RIGHT
     * shows line_left and hides line_right. Any other int deselects all three buttons, shows both
     * lines and is still passed to onSelect.
     */
    fun setSelect(@Type type: Int) {
        findViewById<ImageView>(R.id.btn_process).isSelected = type == LEFT
        findViewById<ImageView>(R.id.btn_settlement).isSelected = type == CENTER
        findViewById<ImageView>(R.id.btn_all).isSelected = type == RIGHT
        ViewUtil.setVisible(findViewById<ImageView>(R.id.line_left), type != LEFT && type != CENTER)
        ViewUtil.setVisible(
            findViewById<ImageView>(R.id.line_right),
            type != RIGHT && type != CENTER
        )
        // This fires on every call, programmatic or from a click.
        onSelect(type)
    }

    /**
     * Counts arrive as strings. A null response, a null field or non-numeric text such as "abc"
     * becomes 0 and hides the badge, while "12" shows it. This only sets visibility, and no badge
     * text is written here.
     */
    fun setCount(count: RspWaybillListCount?) {
        val process = count?.processing?.toIntOrNull() ?: 0
        // Despite its name, shipping holds settlementNum and drives the settlement badge.
        val   shipping = count?.settlementNum?.toIntOrNull() ?: 0
        val  all = count?.allNum?.toIntOrNull() ?: 0
        if (process>0){
            findViewById<TextView>(R.id.tv_process_size).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_process_size).visibility = View.GONE
        }
        if (shipping>0){
            findViewById<TextView>(R.id.tv_settlement_size).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_settlement_size).visibility = View.GONE
        }
        if (all>0){
            findViewById<TextView>(R.id.tv_all_size).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_all_size).visibility = View.GONE
        }
    }
}
