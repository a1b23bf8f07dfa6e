/*
 * Draws up to five rows of dataList centred on currentSelected, each row a fifth of the view's
 * height, and turns vertical drags into whole-row steps. onTouchEvent adds finger travel into
 * moveLen, turns each full row height into a move, and onDraw shifts the rows by the leftover
 * moveLen so the text follows the finger. move reports each change through onSelectListener, while
 * setData and setSelected change the selection silently, so an owner can refill wheels inside the
 * callback without looping.
 */
package com.zalravo.certificate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：竖直排列的文字，居中的一项为选中项，上下拖动切换；可循环滚动。
 */
public class DatePickerView extends View {

    private final List<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentSelected;
    private boolean canScroll = true;
    private boolean isLoop = true;
    /**
     * Holds the last y seen during a drag, not only the down position.
     */
    private float lastDownY;
    /**
     * Travel not yet turned into a row step; stays below one row height after each move.
     */
    private float moveLen;
    private onSelectListener selectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public void setData(List<String> data) {
        dataList.clear();
        dataList.addAll(data);
        currentSelected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < dataList.size()) {
            currentSelected = selected;
            invalidate();
        }
    }

    public void setSelected(String item) {
        setSelected(dataList.indexOf(item));
    }

    public String getSelected() {
        return dataList.isEmpty() ? "" : dataList.get(currentSelected);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    private float itemHeight() {
        // Before layout the height is 0; returning 1 keeps the division in onTouchEvent finite.
        return getHeight() > 0 ? getHeight() / 5f : 1f;
    }

    /** 上移（step 为正）或下移 step 项，不循环时停在首尾 */
    private void move(int step) {
        int size = dataList.size();
        if (size == 0 || step == 0) {
            return;
        }
        int next = currentSelected + step;
        if (isLoop) {
            // The second modulo keeps negatives in range: size 12, next -1 gives 11.
            next = ((next % size) + size) % size;
        } else {
            next = Math.max(0, Math.min(size - 1, next));
        }
        if (next != currentSelected) {
            currentSelected = next;
            if (selectListener != null) {
                selectListener.onSelect(dataList.get(currentSelected));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without scrolling or data the event goes to View's default handling instead of being
        // consumed.
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                moveLen = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Dragging down (positive travel) moves to earlier items, hence the negation; e.g.
                // a 500-pixel view has 100-pixel rows, travel 250 gives move(-2) and leaves 50.
                int steps = (int) (moveLen / itemHeight());
                if (steps != 0) {
                    move(-steps);
                    moveLen -= steps * itemHeight();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the leftover offset is dropped, snapping the rows back into place.
                moveLen = 0;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = dataList.size();
        if (size == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f + moveLen;
        for (int i = -2; i <= 2; i++) {
            int index = currentSelected + i;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                // Without looping, rows past either end are left empty.
                continue;
            }
            // Rows shrink with distance from the centre: scale 1, 0.75, then 0.5.
            float scale = 1f - Math.abs(i) * 0.25f;
            paint.setTextSize(h * 0.6f * scale);
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Adding a third of the text size lowers the baseline so the text sits about centred
            // on its row.
            canvas.drawText(dataList.get(index), getWidth() / 2f, centerY + i * h + paint.getTextSize() / 3f, paint);
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
