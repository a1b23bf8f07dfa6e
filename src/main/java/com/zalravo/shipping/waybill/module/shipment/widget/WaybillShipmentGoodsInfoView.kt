/*
 * Edits the shipped quantity for one cargo item: a white row with the cargo name, a unit label, an
 * input field and an inline warning line. Each constructor gives the row LinearLayout params with
 * a 7dp bottom margin, inflates the item layout, sets the field's input type through CommUtils and
 * attaches a TextWatcher that shows the warning when a single-cargo entry parses to zero.
 * showNameData fills the row from a Cargo and keeps that Cargo in mValue. check validates the
 * input before submission, and getValue writes the entered text back into the same Cargo.
 * isMultiCargo turns off the zero checks in both the watcher and check.
 */
package com.zalravo.shipping.waybill.module.shipment.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalravo.comm.utils.CommUtils
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.Cargo

open class WaybillShipmentGoodsInfoView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        // These are LinearLayout params, so they take effect when the row is added to a
        // LinearLayout parent; the 7dp bottom margin separates stacked rows.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = ResUtil.dp2px(7F)
        }
        LayoutInflater.from(context).inflate(R.layout.waybill_shipment_goods_info_item, this)
        setBackgroundColor(Color.WHITE)
        CommUtils.setEditTextInputType(
            findViewById<EditTextCloseView>(R.id.et_size), 3
        )
        // The watcher runs after every edit, including the programmatic setText in showNameData,
        // so the warning reflects loaded data as well as typed data.
        findViewById<EditTextCloseView>(R.id.et_size).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // In multi-cargo mode a zero quantity is allowed, so the warning is hidden and the
                // text is not parsed.
                if (isMultiCargo) {
                    findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                    return
                }
                val value = s.toString()
                if (!TextUtils.isEmpty(value)) {
                    // Any text that parses to zero shows the warning, e.g. "0", "0.0" or "00";
                    // "0.5" takes the else branch and hides it.
                    if (value.toDouble() == 0.0) {
                        try {
                            findViewById<TextView>(R.id.tv_warming).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_warming).text = "吨位不能为0"
                            findViewById<TextView>(R.id.tv_warming).setTextColor(Color.parseColor("#d9676b"))
                        } catch (e: Exception) {
                            findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                    }
                } else {
                    // Empty text only hides the warning; check is what reports an empty field,
                    // through a toast.
                    findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Same setup as the one-argument constructor; this is the form used when the row is inflated
     * from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = ResUtil.dp2px(7F)
        }
        LayoutInflater.from(context).inflate(R.layout.waybill_shipment_goods_info_item, this)
        setBackgroundColor(Color.WHITE)
        CommUtils.setEditTextInputType(
            findViewById<EditTextCloseView>(R.id.et_size), 3
        )
        findViewById<EditTextCloseView>(R.id.et_size).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isMultiCargo) {
                    findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                    return
                }
                val value = s.toString()
                if (!TextUtils.isEmpty(value)) {
                    if (value.toDouble() == 0.0) {
                        try {
                            findViewById<TextView>(R.id.tv_warming).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_warming).text = "吨位不能为0"
                            findViewById<TextView>(R.id.tv_warming).setTextColor(Color.parseColor("#d9676b"))
                        } catch (e: Exception) {
                            findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Same setup again, also taking a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = ResUtil.dp2px(7F)
        }
        LayoutInflater.from(context).inflate(R.layout.waybill_shipment_goods_info_item, this)
        setBackgroundColor(Color.WHITE)
        CommUtils.setEditTextInputType(
            findViewById<EditTextCloseView>(R.id.et_size), 3
        )
        findViewById<EditTextCloseView>(R.id.et_size).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isMultiCargo) {
                    findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                    return
                }
                val value = s.toString()
                if (!TextUtils.isEmpty(value)) {
                    if (value.toDouble() == 0.0) {
                        try {
                            findViewById<TextView>(R.id.tv_warming).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_warming).text = "吨位不能为0"
                            findViewById<TextView>(R.id.tv_warming).setTextColor(Color.parseColor("#d9676b"))
                        } catch (e: Exception) {
                            findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tv_warming).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * The Cargo last passed to showNameData, or a fresh Cargo before any call; getValue changes
     * and returns this same object.
     */
    var mValue: Cargo = Cargo()
    /**
     * Defaults to false. The watcher reads it only when the text changes, so flipping it does not
     * re-evaluate a warning that is already shown.
     */
    private var isMultiCargo = false

    fun setIsMultiCargo(isMulti: Boolean) {
        this.isMultiCargo = isMulti
    }

    /**
     * cargoCategory "0" picks one unit label and any other value, including null, picks the other.
     * Setting deliverWeight fires the watcher, so in single-cargo mode a stored "0" shows the
     * warning at once.
     */
    fun showNameData(value: Cargo) {
        mValue = value
        findViewById<TextView>(R.id.tv_name_value).text = value.cargoNameAll
        findViewById<TextView>(R.id.tv_size_unit).text = if (value.cargoCategory == "0") "方" else "吨"
        findViewById<EditTextCloseView>(R.id.et_size).setText(value.deliverWeight)
    }

    /**
     * Empty input fails in both modes. In single-cargo mode, values of zero or below also fail,
     * e.g. "0" or "-1". In multi-cargo mode any non-empty text passes, including "0".
     */
    fun check(): Boolean {
        val value = findViewById<EditTextCloseView>(R.id.et_size).text.toString()
        if (value.isEmpty()) {
            ViewUtil.showToast(this, "请输入实际发货吨位!")
            return false
        }
        if (!isMultiCargo) {
            if (value.toDouble() <= 0) {
                ViewUtil.showToast(this, "吨位不能为0")
                return false
            }
        }
        return true
    }

    /**
     * Copies the raw field text into deliverWeight without validating it, so call check first.
     * Because mValue is the reference given to showNameData, the caller's Cargo changes too.
     */
    fun getValue(): Cargo {
        mValue.deliverWeight = findViewById<EditTextCloseView>(R.id.et_size).text.toString()
        return mValue
    }

    /**
     * Returns the raw field text and leaves mValue unchanged, unlike getValue.
     */
    fun getInputText(): String {
        return findViewById<EditTextCloseView>(R.id.et_size).text.toString()
    }
}
