package com.zalravo.shipping.waybill.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the digits after the decimal point, judged from the text already in the field, where the
 * input goes and how long it is. Input before the point is not capped.
 */
public class LengthFilter implements InputFilter {
    private int decimal_length = 0;

    public LengthFilter(int decimal_length) {
        this.decimal_length = decimal_length;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");
        if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
            String dotValue = splitArray[1];
            // With limit 3 and dest "1.25", one digit typed after the point gives diff 2 + 1 - 3 = 0,
            // so it passes unchanged; a pasted "678" gives diff 2 and is cut to "6".
            int diff = dotValue.length() - (dend - dstart) + (end - start) - decimal_length;
            if (diff > 0) {
                return source.subSequence(start, Math.max(start, end - diff));
            }
        }
        return null;
    }
}
