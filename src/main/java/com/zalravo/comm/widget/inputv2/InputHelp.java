package com.zalravo.comm.widget.inputv2;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shared helpers of the input rows.
 */
public class InputHelp {

    /**
     * Sets the row title. A required row gets a red "*" in front of the title.
     */
    public static void setTitle(TextView tvTitle, String title, boolean asterisk) {
        if (tvTitle == null) {
            return;
        }
        String text = title == null ? "" : title;
        if (!asterisk) {
            tvTitle.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("*");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF5B5B")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text);
        tvTitle.setText(builder);
    }

    static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim());
    }
}
