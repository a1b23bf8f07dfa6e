/*
 * Wraps a ChoosePortViewPath4 with a confirm button. The latest list that ChoosePortViewPath4
 * reports through its listener is kept in chooseItemData, and tapping btn_sure hands that list to
 * the listener lambda. setData clears the kept list before passing new data down, and multiMode
 * only decides whether the confirm button shows.
 */
package com.zalravo.comm.ui.widget.port

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.comm.R
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.utils.ex.ViewUtil

class ChoosePortView2 : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.source_choose_port_view2, this)
        findViewById<ChoosePortViewPath4>(R.id.port_path_3).listener = (object :
            ChoosePortViewPath4.Listener {
            override fun onChooseData(port: MutableList<EPort>) {
                this@ChoosePortView2.chooseItemData = port
            }
        })
        findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            listener(chooseItemData)
        }
    }

    /**
     * The initializer writes the field without running the setter, so btn_sure keeps its layout
     * visibility until multiMode is assigned.
     */
    var multiMode: Boolean = false
        set(value) {
            field = value
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_sure), value)
        }

    private var chooseItemData: MutableList<EPort> = mutableListOf()
    fun setData(originalData: List<EPort>?) {
        // Reset first, so a confirm tap after new data but before any new choice reports an empty
        // list rather than the old one.
        chooseItemData = mutableListOf()
        findViewById<ChoosePortViewPath4>(R.id.port_path_3).setData(originalData)
    }

    var listener: (List<EPort>) -> Unit = {}

}
