/*
 * Builds one styled Android text from pieces kept in the order they were appended: plain strings
 * are added as they are, and each Txt piece becomes a SpannableString with its styles applied over
 * its whole length. Txt holds the style settings for one piece. The append calls return the
 * helper, so calls can be chained before builder() is called last. The list of pieces is kept, so
 * each builder() call rebuilds a fresh SpannableStringBuilder from the same pieces.
 */
package com.zalravo.comm.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SpannableHepler {

    /**
     * Every field is public. bold and underline have no constructor parameter, so callers set them
     * directly after construction. builder() never reads context.
     */
    public static class Txt {
        public boolean bold;
        public boolean strike;
        public boolean underline;
        /**
         * Both colour strings go through Color.parseColor, so they must be in a form it accepts,
         * such as "#FF0000". A null or empty value means no span for that colour.
         */
        public String bgColor;
        public String txt;
        public String color;
        public View.OnClickListener onClickListener;
        public Context context;
        /**
         * Passed to AbsoluteSizeSpan with dip set to true, so the value is in dp. The default of
         * 0, or any negative value, adds no size span.
         */
        public int size;

        public Txt(String txt) {
            this.txt = txt;
        }

        public Txt(String txt, String color) {
            this(txt);
            this.color = color;
        }

        public Txt(String txt, String color, int size) {
            this(txt, color);
            this.size = size;
        }

        public Txt(String txt, String color, View.OnClickListener onClickListener) {
            this(txt, color);
            this.onClickListener = onClickListener;
        }

        /**
         * In this overload the first string is the background colour and the second is the text,
         * unlike every other constructor, where the text comes first.
         */
        public Txt(String bgColor, String txt, String color, View.OnClickListener onClickListener) {
            this(txt, color);
            this.onClickListener = onClickListener;
            this.bgColor = bgColor;
        }

        public Txt(String txt, boolean strike) {
            this(txt);
            this.strike = strike;
        }

        public Txt(String txt, String color, boolean strike) {
            this(txt, color);
            this.strike = strike;
        }
    }

    /**
     * Holds Txt and String objects side by side. builder() tells them apart with instanceof.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * Initial content of every built result, placed before all appended pieces.
     */
    private String start = "";

    public SpannableHepler() {
        this.start = "";
    }

    public SpannableHepler(String start) {
        this.start = start;
    }

    public SpannableHepler append(Txt txt) {
        this.list.add(txt);
        return this;
    }

    public SpannableHepler append(String txt) {
        this.list.add(txt);
        return this;
    }

    public SpannableStringBuilder builder() {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(start);
        for (Object obj : list) {
            if (obj instanceof Txt) {
                Txt txt = (Txt) obj;
                // Every span below covers 0..length and uses SPAN_EXCLUSIVE_EXCLUSIVE, so text
                // later inserted at either edge does not pick up this piece's style.
                SpannableString span = new SpannableString(txt.txt);
                if (!TextUtils.isEmpty(txt.bgColor)) {
                    BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor(txt.bgColor));
                    span.setSpan(colorSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (txt.bold) {
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    span.setSpan(styleSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (txt.size > 0) {
                    span.setSpan(new AbsoluteSizeSpan(txt.size, true), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // With a click listener, text colour and underline are applied through the
                // ClickableSpan's draw state instead of separate spans, and strike is not applied
                // at all. A TextView delivers these clicks only when it has a movement method such
                // as LinkMovementMethod.
                if (txt.onClickListener != null) {
                    span.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // The listener is read from txt at click time, so reassigning the
                            // field after builder() changes what a click does.
                            if (txt.onClickListener != null) {
                                txt.onClickListener.onClick(view);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            if (!TextUtils.isEmpty(txt.color)) {
                                ds.setColor(Color.parseColor(txt.color));
                            }
                            // Always set explicitly, so underline=false removes the underline that
                            // a clickable span would otherwise draw.
                            ds.setUnderlineText(txt.underline);
                        }
                    }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    if (!TextUtils.isEmpty(txt.color)) {
                        span.setSpan(new ForegroundColorSpan(Color.parseColor(txt.color)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (txt.strike) {
                        span.setSpan(new StrikethroughSpan(), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (txt.underline) {
                        span.setSpan(new UnderlineSpan(), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                strBuilder.append(span);
            } else {
                // Strings are appended without spans and take whatever style surrounds them in the
                // displaying view.
                strBuilder.append(obj.toString());
            }
        }
        return strBuilder;
    }
}
