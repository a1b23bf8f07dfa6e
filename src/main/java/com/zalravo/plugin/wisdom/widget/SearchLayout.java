/*
 * A horizontal search bar made of a single-line text box that fills the spare width and a fixed
 * filter label on its right. The keyboard's search action and a tap on the label both read the box
 * through getContent, which trims the text. Each passes the result to whichever SearchListener was
 * last set, and with none set both do nothing.
 */
package com.zalravo.plugin.wisdom.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.comm.utils.ResUtil;

/**
 * The search bar above the reconciliation lists: the keyboard's search key reports the typed
 * order number, and the filter label asks for the full filter screen.
 */
public class SearchLayout extends LinearLayout {

    public interface SearchListener {
        /** The filter label was tapped; content is what the box holds. */
        void onSearch(String content);

        /** The keyboard's search key was pressed in the box. */
        void onKeyBoardSearch(String content);
    }

    private final EditText etSearch;
    private SearchListener listener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp in pixels. It pads both ends of the bar and also sets the gap to the left of the
        // filter label.
        int pad = ResUtil.dp2px(15f);
        setPadding(pad, 0, pad, 0);

        etSearch = new EditText(context);
        etSearch.setHint("请输入运单号");
        etSearch.setTextSize(14f);
        etSearch.setSingleLine(true);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false for any other action leaves it
            // to the box's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (listener != null) {
                    listener.onKeyBoardSearch(getContent());
                }
                return true;
            }
            return false;
        });
        // Zero width with weight 1 makes the box take whatever width the label does not use.
        addView(etSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView tvFilter = new TextView(context);
        tvFilter.setText("筛选");
        tvFilter.setTextSize(14f);
        tvFilter.setTextColor(Color.parseColor("#333333"));
        tvFilter.setPadding(pad, 0, 0, 0);
        tvFilter.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearch(getContent());
            }
        });
        addView(tvFilter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getContent() {
        // Leading and trailing spaces are dropped, so "  123 " is reported as "123" and a box of
        // spaces as an empty string.
        return etSearch.getText().toString().trim();
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }
}
