package com.zalravo.comm.widget.inputv2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.zalravo.comm.R;

/**
 * Form row with a title and two exclusive choices. getCheck(): 1 = the left choice, 2 = the
 * right one, 0 = none yet. A tap asks Listener.onClickCheck first; the choice changes only when
 * it returns true.
 */
public class InputViewCheckV2 extends BaseInputView<InputViewCheckV2.Listener> {

    public static final int NONE = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private RadioButton rbLeft;
    private RadioButton rbRight;
    private String mLeftStr;
    private String mRightStr;
    private int check;
    private boolean canClick = true;

    public InputViewCheckV2(Context context) {
        super(context);
    }

    public InputViewCheckV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputViewCheckV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.comm_InputViewCheckV2);
        String left = array.getString(R.styleable.comm_InputViewCheckV2_comm_check_left);
        String right = array.getString(R.styleable.comm_InputViewCheckV2_comm_check_right);
        check = array.getInt(R.styleable.comm_InputViewCheckV2_comm_check, NONE);
        array.recycle();
        if (!TextUtils.isEmpty(left)) {
            mLeftStr = left;
        }
        if (!TextUtils.isEmpty(right)) {
            mRightStr = right;
        }
    }

    @Override
    public int getInflateLayout() {
        return R.layout.comm_input_view_check;
    }

    @Override
    protected void bindView() {
        rbLeft = findViewById(R.id.rb_left);
        rbRight = findViewById(R.id.rb_right);
        if (mLeftStr == null) {
            mLeftStr = "是";
        }
        if (mRightStr == null) {
            mRightStr = "否";
        }
        rbLeft.setText(mLeftStr);
        rbRight.setText(mRightStr);
        rbLeft.setOnClickListener(this);
        rbRight.setOnClickListener(this);
        showCheck();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v != rbLeft && v != rbRight) {
            return;
        }
        int wanted = v == rbLeft ? LEFT : RIGHT;
        String text = v == rbLeft ? mLeftStr : mRightStr;
        if (canClick && (mListener == null || mListener.onClickCheck(getId(), this, wanted, text))) {
            check = wanted;
        }
        // A refused or locked tap leaves the former choice on screen.
        showCheck();
    }

    private void showCheck() {
        rbLeft.setChecked(check == LEFT);
        rbRight.setChecked(check == RIGHT);
    }

    public void setCheck(int check) {
        this.check = check;
        showCheck();
    }

    public int getCheck() {
        return check;
    }

    /** false locks the current choice. */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setCheckText(String left, String right) {
        mLeftStr = left;
        mRightStr = right;
        rbLeft.setText(left);
        rbRight.setText(right);
    }

    /** The round mark of the left choice; hiding it leaves the left text. */
    public Mark getImgLeft() {
        return new Mark(rbLeft);
    }

    /** The round mark of the right choice. */
    public Mark getImgRight() {
        return new Mark(rbRight);
    }

    /** The right choice's text (the right radio itself). */
    public RadioButton getTvRight() {
        return rbRight;
    }

    /** Shows or hides a radio's mark (its button drawable) while its text stays. */
    public static class Mark {
        private final RadioButton radio;

        Mark(RadioButton radio) {
            this.radio = radio;
        }

        public int getVisibility() {
            return radio.getButtonDrawable() == null ? View.GONE : View.VISIBLE;
        }

        public void setVisibility(int visibility) {
            if (visibility == View.VISIBLE) {
                radio.setButtonDrawable(android.R.drawable.btn_radio);
            } else {
                radio.setButtonDrawable(null);
            }
        }
    }

    public static abstract class Listener extends BaseListener<InputViewCheckV2> {

        /**
         * @return true to take the new choice
         */
        public abstract boolean onClickCheck(int viewId, InputViewCheckV2 view, int check, String radioStr);
    }
}
