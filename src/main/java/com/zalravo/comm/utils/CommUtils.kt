package com.zalravo.comm.utils

import android.content.res.Resources
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.zalravo.comm.util.MoneyInputFilter

object CommUtils {

    /**
     * Toggles a password field between hidden and shown, keeping the cursor at the end. Returns
     * true when the password is now shown.
     */
    @JvmStatic
    fun lookEditPassWord(editText: EditText): Boolean {
        val show = editText.transformationMethod is PasswordTransformationMethod
        editText.transformationMethod =
            if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        editText.setSelection(editText.text?.length ?: 0)
        return show
    }

    /** Lets the field take only a decimal number with at most [decimals] places. */
    @JvmStatic
    fun setEditTextInputType(editText: EditText, decimals: Int) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.filters = arrayOf<InputFilter>(MoneyInputFilter(decimals))
    }

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
