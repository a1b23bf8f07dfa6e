/*
 * Closes the soft keyboard for the window a given view belongs to, through the input method
 * service; a null view or missing service does nothing.
 */
package com.calvidor.lib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class UtilSoftKeyboard {

    private UtilSoftKeyboard() {
    }

    /**
     * Hides the soft keyboard shown for the window of view.
     */
    public static void hide(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
