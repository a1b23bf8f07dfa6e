/*
 * Runs a four-box verification code entry, moving focus forward as each box gets a character and
 * backward when delete is pressed on an empty box. One text watcher, one key listener and one
 * focus listener are shared by all four boxes, and they tell which box is active only by checking
 * focus. After each text change, the combined code goes to the registered Listener along with
 * whether it has four characters.
 */
package com.zalravo.plugin.wisdom.cash.authenticationdialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zalravo.plugin.wisdom.R

class WisdomVerifyCodeView : LinearLayout {

    /**
     * Drawables swapped onto a box when it becomes filled or is cleared.
     */
    companion object {
        internal val BG_NOT_EMPTY = R.drawable.base_selector_authentication_code_bg_not_empty
        internal val BG_EMPTY = R.drawable.base_selector_authentication_code_bg_empty
    }

    /**
     * These are found on first use, so none may be read before init has added the inflated layout,
     * or findViewById returns nothing.
     */
    internal val input1 by lazy { findViewById<EditText>(R.id.et_input_1) }
    internal val input2 by lazy { findViewById<EditText>(R.id.et_input_2) }
    internal val input3 by lazy { findViewById<EditText>(R.id.et_input_3) }
    internal val input4 by lazy { findViewById<EditText>(R.id.et_input_4) }

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // A one-character text in the focused box marks that box filled and moves focus to the
        // next box; input4 keeps focus because it is the last box. Any other length, such as zero
        // after a deletion, is only reported to the listener.
        override fun afterTextChanged(s: Editable) {
            val len = s.toString().length
            if (len == 1) if (input1.hasFocus()) {
                input1.setBackgroundResource(BG_NOT_EMPTY)
                input2.requestFocus()
            } else if (input2.hasFocus()) {
                input2.setBackgroundResource(BG_NOT_EMPTY)
                input3.requestFocus()
            } else if (input3.hasFocus()) {
                input3.setBackgroundResource(BG_NOT_EMPTY)
                input4.requestFocus()
            } else if (input4.hasFocus()) {
                input4.setBackgroundResource(BG_NOT_EMPTY)
            }
            // This runs on deletions too. For boxes holding "4", "7", "", "" it reports "47" with
            // isFull false.
            if (mListener != null) {
                mListener?.autoCommit(inputValue, inputValue.length == 4)
            }
        }
    }
    private val onKeyListener = object : OnKeyListener {
        // Returning false lets the EditText still do its own deletion after this handler has set
        // backgrounds and focus.
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    if (input4.hasFocus() && input4.length() == 1) { //首先判断input4是否有文字，如果有文字则删除，光标停留在当前框
                        input4.setBackgroundResource(BG_EMPTY)
                    } else if (input4.hasFocus() && input4.length() == 0) {
                        input3.isFocusableInTouchMode = true
                        input3.setBackgroundResource(BG_EMPTY)
                        input3.setText("")
                        input3.requestFocus()
                    } else if (input3.hasFocus() && input3.length() == 0) {
                        input2.isFocusableInTouchMode = true
                        input2.setBackgroundResource(BG_EMPTY)
                        input2.setText("")
                        input2.requestFocus()
                    } else if (input2.hasFocus() && input2.length() == 0) {
                        input1.isFocusableInTouchMode = true
                        input1.setBackgroundResource(BG_EMPTY)
                        input1.setText("")
                        input1.requestFocus()
                    }
                }
            }
            return false
        }
    }
    private val onFocusChangeListeners = object : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Steers focus to the first box that still needs input. A focused box that already has
            // text passes focus forward, and one whose previous box is empty sends focus back.
            if (hasFocus) {
                when (v!!.id) {
                    R.id.et_input_1 -> {
                        if (input1.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                            input2.requestFocus()
                            input2.findFocus()
                        }
                    }

                    R.id.et_input_2 -> {
                        if (input2.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                            input3.requestFocus()
                            input3.findFocus()
                        } else if (input1.text.toString().trim { it <= ' ' }.isEmpty()) {
                            input1.requestFocus()
                            input1.findFocus()
                        }
                    }

                    R.id.et_input_3 -> {
                        if (input3.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                            input4.requestFocus()
                            input4.findFocus()
                        } else if (input2.text.toString().trim { it <= ' ' }.isEmpty()) {
                            input2.requestFocus()
                            input2.findFocus()
                        }
                    }

                    // This case only looks backward because no box follows input4. Tapping input4
                    // while input3 is empty moves focus to input3, and its handler moves focus on
                    // to input2 if that box is empty too.
                    R.id.et_input_4 -> {
                        if (input3.text.toString().trim { it <= ' ' }.isEmpty()) {
                            input3.requestFocus()
                            input3.findFocus()
                        }
                    }
                }
            }
        }

    }


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Inflating and adding the layout must come first, since attaching the listeners is the first
     * read of the lazy input fields.
     */
    private fun init() {
        addView(LayoutInflater.from(context).inflate(R.layout.verify_code_view, null), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input1.addTextChangedListener(textWatcher)
        input2.addTextChangedListener(textWatcher)
        input3.addTextChangedListener(textWatcher)
        input4.addTextChangedListener(textWatcher)
        input1.setOnKeyListener(onKeyListener)
        input2.setOnKeyListener(onKeyListener)
        input3.setOnKeyListener(onKeyListener)
        input4.setOnKeyListener(onKeyListener)
        input1.onFocusChangeListener = onFocusChangeListeners
        input2.onFocusChangeListener = onFocusChangeListeners
        input3.onFocusChangeListener = onFocusChangeListeners
        input4.onFocusChangeListener = onFocusChangeListeners
    }

    /**
     * Each box is trimmed of characters at or below a space, so the length reaches 4 only when
     * every box holds a non-blank character.
     */
    val inputValue
        get() = buildString {
            append(input1.text.toString().trim { it <= ' ' })
            append(input2.text.toString().trim { it <= ' ' })
            append(input3.text.toString().trim { it <= ' ' })
            append(input4.text.toString().trim { it <= ' ' })
        }

    /**
     * Each assignment passes through the shared text watcher, so a registered listener hears about
     * the shrinking value box by box.
     */
    fun clearText() {
        input1.text = Editable.Factory.getInstance().newEditable("")
        input2.text = Editable.Factory.getInstance().newEditable("")
        input3.text = Editable.Factory.getInstance().newEditable("")
        input4.text = Editable.Factory.getInstance().newEditable("")
        input1.requestFocus()
    }

    private var mListener: Listener? = null
    /**
     * Returns this view so calls can be chained.
     */
    fun setListener(listener: Listener): WisdomVerifyCodeView {
        this.mListener = listener
        return this
    }

    interface Listener {
        fun autoCommit(inputText: String, isFull: Boolean)
    }
}
