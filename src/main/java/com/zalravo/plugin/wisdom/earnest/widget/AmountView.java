/*
 * A quantity stepper that keeps an integer amount, shown in an EditText between decrease and
 * increase buttons, within 1 and a stock ceiling. Button clicks and typed text both write the
 * shared amount field and report it to the OnAmountChangeListener. Every setText from either path
 * re-enters afterTextChanged, so a stepped or clamped value is parsed again and reported from
 * there. The ceiling stays 1 until setBox_storage raises it.
 */
package com.zalravo.plugin.wisdom.earnest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalravo.plugin.wisdom.R;

/**
 * 加减器
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";

    private int amount = 1;//默认起始份数
    /**
     * Upper bound for both buttons and typed text; lowering it does not clamp the current amount
     * until the next click or edit.
     */
    private int box_storage = 1;//sku库存
    private OnAmountChangeListener mListener;
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_wisdom, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        // A text size of 0 means the attribute was absent and the layout's own size is kept; the
        // edit box width falls back to 80 pixels.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.AmountView);
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth,
                80);
        int tvTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize,
                0);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize,
                0);
        a.recycle();

        // One LayoutParams instance serves both buttons, so they share a width and fill the
        // parent's height.
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(btnWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnLp);
        btnIncrease.setLayoutParams(btnLp);

        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(tvWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvLp);

        if (tvTextSize != 0)
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setBox_storage(int box_storage) {
        this.box_storage = box_storage;
    }
    /**
     * Decrease stops at 1 and increase at box_storage. At a bound the text is untouched but the
     * listener still gets the unchanged amount; otherwise afterTextChanged reports the new value
     * too, then this method reports it again. Example: box_storage 3, amount 3, increase tapped:
     * no change, listener gets 3.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btnDecrease) {
            if (amount > 1) {
                amount = amount - 1;
                etAmount.setText(amount + "");
            }
        } else if (view.getId() == R.id.btnIncrease) {
            if (amount < box_storage) {
                amount = amount + 1;
                etAmount.setText(amount + "");
            }
        }
        etAmount.clearFocus();
        if (this.mListener != null)
            this.mListener.onAmountChange(this, amount);
    }

    /**
     * Empty text returns early and keeps the previous amount. Any other text that does not parse
     * as an int is replaced by box_storage.
     */
    public void afterTextChanged(Editable editable) {
        if (editable.toString().isEmpty())
            return;
        try {
            amount = Integer.valueOf(editable.toString());
        } catch (NumberFormatException e) {
            etAmount.setText("" + box_storage);
            return;
        }
        // Only the upper bound is checked for typed text. Example: box_storage 5, user types 9:
        // amount becomes 9, the text is reset to 5, the nested call sets amount to 5 and reports
        // 5, and this call returns without reporting 9.
        if (amount > box_storage) {
            etAmount.setText("" + box_storage);
            return;
        }
        if (this.mListener != null)
            this.mListener.onAmountChange(this, Integer.valueOf(editable.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * The view argument is always this AmountView.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
