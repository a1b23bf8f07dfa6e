/*
 * Builds a toolbar row from three text views placed left, centered and right inside a frame, plus
 * an optional one-pixel bottom divider. The constructors chain into initView, which creates and
 * lays out the views and then calls initStyle to read XML attributes for text, color, size and
 * icons. Only after that does it check the divider flag those attributes set. By default tapping
 * the left view finishes the hosting activity. Callers can replace any click handler, change the
 * title or right text, or swap the right view for their own layout.
 */
package com.zalravo.certificate.shipmanage.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zalravo.ui.R;

public class AppToolber extends FrameLayout implements View.OnClickListener {
    /**
     * Set only by initStyle from the showDivider attribute, which defaults to true there; a
     * toolbar built without attributes keeps false and gets no divider.
     */
    private boolean showDivider;

    public AppToolber(@NonNull Context context) {
        this(context, null);
    }

    public AppToolber(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppToolber(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Created in initView and returned by the getters, so callers can style them directly.
     */
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;

    private void initView(AttributeSet attrs) {
        tvLeft = new TextView(getContext());
        tvTitle = new TextView(getContext());
        tvRight = new TextView(getContext());

        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        tvLeft.setGravity(Gravity.CENTER);
        // Padding values are raw pixels, not dp, so their physical size varies with screen
        // density.
        tvLeft.setPadding(40, 0, 15, 0);
        tvLeft.setCompoundDrawablePadding(10);
        addView(tvLeft, params);

        // The title is capped at half the screen width in pixels: on a 1080 px wide screen it
        // stops at 540 px, and longer text is cut with an ellipsis at the end.
        int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxWidth(width / 2);
        tvTitle.setPadding(10, 0, 10, 0);
        tvTitle.setCompoundDrawablePadding(10);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addView(tvTitle, titleParams);

        FrameLayout.LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rightParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(10, 0, 40, 0);
        tvRight.setCompoundDrawablePadding(10);
        addView(tvRight, rightParams);

        // Default back behaviour; setLeftOnClickListener replaces this listener because a view
        // keeps only one.
        tvLeft.setOnClickListener(this);
        // Must run before the divider check below, because it is what sets showDivider.
        initStyle(attrs);


        if (showDivider) {
            View child = new View(getContext());
            child.setBackgroundColor(Color.parseColor("#ffe3e3e3"));
            FrameLayout.LayoutParams viewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            viewParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // A one-pixel-high line pinned to the bottom edge and centered horizontally.
            viewParams.height = 1;
            addView(child, viewParams);
        }

    }


    private void initStyle(AttributeSet attrs) {
        if (attrs != null) {

            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AppToolberStyle, 0, 0);
            /**
             * 左边的属性
             */
            float size = array.getDimension(R.styleable.AppToolberStyle_leftSize, 30f);
            int color = array.getColor(R.styleable.AppToolberStyle_leftColor, Color.BLACK);
            String text = array.getString(R.styleable.AppToolberStyle_leftTxt);
            Drawable leftIcon = array.getDrawable(R.styleable.AppToolberStyle_leftIcon);
            tvLeft.setText(text);
            tvLeft.setTextColor(color);
            // getDimension already converts to pixels, so the size is applied in COMPLEX_UNIT_PX;
            // when the attribute is missing, the 30f default means 30 px.
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);

            /**
             * 右边的属性
             */
            float rightSize = array.getDimension(R.styleable.AppToolberStyle_rightSize, 30f);
            int rightColor = array.getColor(R.styleable.AppToolberStyle_rightColor, Color.BLACK);
            String rightText = array.getString(R.styleable.AppToolberStyle_rightTxt);
            Drawable rightIcon = array.getDrawable(R.styleable.AppToolberStyle_rightToRightIcon);
            Drawable rightLeftIcon = array.getDrawable(R.styleable.AppToolberStyle_rightToLeftIcon);
            tvRight.setText(rightText);
            tvRight.setTextColor(rightColor);
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
            // The rightToLeftIcon drawable goes before the right text and rightToRightIcon after
            // it; a missing one is null and leaves that side empty.
            tvRight.setCompoundDrawablesWithIntrinsicBounds(rightLeftIcon, null, rightIcon, null);

            /**
             * 中间title属性
             */
            float titleSize = array.getDimension(R.styleable.AppToolberStyle_titleSize, 30f);
            int titleColor = array.getColor(R.styleable.AppToolberStyle_titleColor, Color.BLACK);
            String titleText = array.getString(R.styleable.AppToolberStyle_titleTxt);
            Drawable titleRightIcon = array.getDrawable(R.styleable.AppToolberStyle_titleToRightIcon);
            Drawable titleLeftIcon = array.getDrawable(R.styleable.AppToolberStyle_titleToLeftIcon);
            // Read here but used only after initStyle returns, when initView decides whether to
            // add the divider.
            showDivider=array.getBoolean(R.styleable.AppToolberStyle_showDivider,true);
            tvTitle.setText(titleText);
            tvTitle.setTextColor(titleColor);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleLeftIcon, null, titleRightIcon, null);
            // Releases the TypedArray once every value has been read out of it above.
            array.recycle();
        }

    }

    /**
     * Places a caller's view at the right edge with a 40 px margin, matching the right text's 40
     * px end padding. It hides the built-in right text with GONE so the two don't overlap. Each
     * call adds another view.
     */
    public void addRightCustomizeLayout(View child) {
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.rightMargin=40;
        addView(child, params);
        if (tvRight != null) {
            tvRight.setVisibility(GONE);
        }

    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setTitleOnClickListener(View.OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }


    /**
     * Returns the title view so a caller can chain further styling after setting the text.
     */
    public TextView setTitle(CharSequence text) {
        tvTitle.setText(text);
        return tvTitle;
    }


    public TextView setRightText(CharSequence text) {
        tvRight.setText(text);
        return tvRight;
    }

    /**
     * Default handler for the left view only; it finishes the activity just when the view's
     * context is itself a FragmentActivity, so a wrapped context leaves the screen open.
     */
    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (context != null && context instanceof FragmentActivity) {
            ((FragmentActivity) context).finish();
        }
    }
}
