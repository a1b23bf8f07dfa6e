package com.zalravo.plugin.wisdom.home.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Bank card number field: digits are shown in groups of four ("6222 0212 3456 7890"). Callers read
 * text and strip the spaces themselves.
 */
class WisdomBankSpaceEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var formatting = false

    init {
        // 25 digits at most (a company account, as the public-card screen checks), plus the spaces
        // between the groups.
        filters = arrayOf(InputFilter.LengthFilter(31))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                val digits = s.toString().replace(" ", "")
                val grouped = digits.chunked(4).joinToString(" ")
                if (grouped == s.toString()) return
                formatting = true
                setText(grouped)
                // The length filter may have cut the grouped text: the caret goes to the end of what
                // the field holds.
                setSelection(length())
                formatting = false
            }
        })
    }
}
