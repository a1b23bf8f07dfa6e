// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a vertical wheel of items; dragging turns
// it, it stops on an item, and that item is reported to the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private List data = new ArrayList();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (selectedItemPosition > this.data.size() - 1) {
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        }
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * The animated flag is ignored here and the wheel jumps straight to the position, whereas the
     * WheelPicker library can scroll there when it is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        selectedItemPosition = Math.min(Math.max(position, 0), Math.max(0, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Turns the wheel to this position and reports the item there, as a drag that stops on it does. */
    protected void selectAndNotify(int position) {
        setSelectedItemPosition(position, false);
        if (onItemSelectedListener != null && !data.isEmpty()) {
            onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
        }
    }

    /** The text drawn for an item. */
    protected String itemText(Object item) {
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half; i <= half; i++) {
            int index = selectedItemPosition + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
            float baseline = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(itemText(data.get(index)), centerX, baseline, paint);
        }
        paint.setColor(0xFFE5E5E5);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downPosition = selectedItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                setSelectedItemPosition(downPosition + Math.round((downY - event.getY()) / itemHeight), false);
                return true;
            case MotionEvent.ACTION_UP:
                int moved = Math.round((downY - event.getY()) / itemHeight);
                if (moved == 0) {
                    moved = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                selectAndNotify(downPosition + moved);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setSelectedItemPosition(downPosition, false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
