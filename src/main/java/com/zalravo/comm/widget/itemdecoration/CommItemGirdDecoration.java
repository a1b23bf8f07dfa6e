package com.zalravo.comm.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontal pixels between columns, vertical pixels between
 * rows; no gap on the outer edges.
 */
public class CommItemGirdDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public CommItemGirdDecoration(int space) {
        this(space, space);
    }

    public CommItemGirdDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same share of the gaps, so the columns stay equally wide.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.top = position >= spanCount ? vertical : 0;
    }
}
