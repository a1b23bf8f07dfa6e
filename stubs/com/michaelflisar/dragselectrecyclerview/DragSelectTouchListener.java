// Stand-in for DragSelectRecyclerView (com.michaelflisar.dragselectrecyclerview): once
// startDragSelection(position) is called (e.g. on a long press), dragging over a RecyclerView's rows
// selects the rows between the start and the finger, and unselects rows the finger leaves again.
package com.michaelflisar.dragselectrecyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnDragSelectListener {
        void onSelectChange(int start, int end, boolean isSelected);
    }

    public interface OnAdvancedDragSelectListener extends OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectionFinished(int end);
    }

    private OnDragSelectListener selectListener;
    private boolean active;
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void startDragSelection(int position) {
        active = true;
        start = position;
        end = position;
        if (selectListener instanceof OnAdvancedDragSelectListener) {
            ((OnAdvancedDragSelectListener) selectListener).onSelectionStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!active || rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) {
            return false;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!active) {
            return;
        }
        switch (e.getActionMasked()) {
            // The list never scrolls by itself here, unlike the library, which scrolls it while
            // the finger stays near its top or bottom edge, so selection reaches only the rows
            // already on screen.
            case MotionEvent.ACTION_MOVE:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != end) {
                    moveTo(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
            default:
                break;
        }
    }

    private void moveTo(int newEnd) {
        int oldLow = Math.min(start, end);
        int oldHigh = Math.max(start, end);
        int newLow = Math.min(start, newEnd);
        int newHigh = Math.max(start, newEnd);
        end = newEnd;
        if (selectListener == null) {
            return;
        }
        if (newLow < oldLow) {
            selectListener.onSelectChange(newLow, oldLow - 1, true);
        }
        if (newHigh > oldHigh) {
            selectListener.onSelectChange(oldHigh + 1, newHigh, true);
        }
        if (newLow > oldLow) {
            selectListener.onSelectChange(oldLow, newLow - 1, false);
        }
        if (newHigh < oldHigh) {
            selectListener.onSelectChange(newHigh + 1, oldHigh, false);
        }
    }

    private void finish() {
        if (active && selectListener instanceof OnAdvancedDragSelectListener) {
            ((OnAdvancedDragSelectListener) selectListener).onSelectionFinished(end);
        }
        active = false;
        start = RecyclerView.NO_POSITION;
        end = RecyclerView.NO_POSITION;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
