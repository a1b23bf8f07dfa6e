package com.zalravo.comm.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list with pull-to-refresh. A pull (or onAutoRefresh) asks the listener for page 1;
 * reaching the end of the rows asks for the next page while the last page answered says there are more
 * (nowPage < totalPage) and load-more is on. The screen answers every request with
 * onRefreshCompale (or onLoadMoreFail). Page 1 replaces the rows, later pages add to them; when
 * the list is empty after an answer the empty view shows. Views the layout gives it (filters)
 * show in a column above the list; the column is what a pull moves, and it refreshes only while
 * the list is at its top.
 */
public class SwipeRefreshMoreLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    /** Row click of the adapter; the same as BaseQuickAdapter.OnItemClickListener. */
    public interface OnItemListener extends BaseQuickAdapter.OnItemClickListener {
    }

    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private View emptyView;
    private OnLoadingListener onLoadListener;
    private OnLoadingListener2 onLoadListener2;

    private boolean loadMoreEnabled;
    /** The page asked for and not answered yet; 0 when none is pending. */
    private int requestPage;
    /** The last page shown and the page count the server gave with it. */
    private int nowPage;
    private int totalPage;

    public SwipeRefreshMoreLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshMoreLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Also called with 0, 0 after a layout, so a short page that fills no screen
                // still asks for the next one.
                if (!rv.canScrollVertically(1)) {
                    onLoadMore();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // SwipeRefreshLayout lays out only its first child after the circle: the layout's own
        // children go into a column with the list under them, and the column becomes that child.
        int first = indexOfChild(recyclerView) + 1;
        if (first >= getChildCount()) {
            return;
        }
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        while (getChildCount() > first) {
            View child = getChildAt(first);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeViewAt(first);
            column.addView(child, new LinearLayout.LayoutParams(params.width, params.height));
        }
        removeView(recyclerView);
        column.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A pull refreshes only while the list is at its top. */
    @Override
    public boolean canChildScrollUp() {
        return recyclerView.canScrollVertically(-1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * @param loadMore true: the list is paged and asks for further pages at its end
     */
    public void setAdapter(BaseQuickAdapter adapter, boolean loadMore) {
        this.adapter = adapter;
        this.loadMoreEnabled = loadMore;
        recyclerView.setAdapter(adapter);
    }

    public void setLoadMoreEnabled(boolean loadMore) {
        this.loadMoreEnabled = loadMore;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** A blank gap of size pixels under every row. */
    public void addItemDecorationSize(int size) {
        recyclerView.addItemDecoration(new SpaceItemDecoration(size));
    }

    /** Shown in the list area when an answer leaves the list without rows. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /** Returns the inflated view, so callers can wire its buttons. */
    public View setEmptyView(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, recyclerView, false);
        setEmptyView(view);
        return view;
    }

    public void addOnItemListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /** A touch listener such as com.chad.library.adapter.base.listener.OnItemClickListener. */
    public void addOnItemListener(RecyclerView.OnItemTouchListener listener) {
        recyclerView.addOnItemTouchListener(listener);
    }

    public void addOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    public void setOnLoadListener(OnLoadingListener listener) {
        this.onLoadListener = listener;
    }

    public void setOnLoadListener2(OnLoadingListener2 listener) {
        this.onLoadListener2 = listener;
    }

    /** Shows the refresh circle and asks for page 1, as a pull does. */
    public void onAutoRefresh() {
        super.setRefreshing(true);
        onRefresh();
    }

    /** Turned on by the screen (not by a pull), the circle asks for page 1 too. */
    @Override
    public void setRefreshing(boolean refreshing) {
        boolean asked = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (asked) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        requestPage = 1;
        if (onLoadListener != null) {
            onLoadListener.onRefreshUI(1);
        }
        if (onLoadListener2 != null) {
            onLoadListener2.onLoadUI(1);
        }
    }

    private void onLoadMore() {
        if (!loadMoreEnabled || requestPage != 0 || isRefreshing() || adapter == null || nowPage >= totalPage) {
            return;
        }
        requestPage = nowPage + 1;
        if (onLoadListener != null) {
            onLoadListener.onLoadMoreUI(requestPage);
        }
        if (onLoadListener2 != null) {
            onLoadListener2.onLoadUI(requestPage);
        }
    }

    /** True while the last page answered says more pages follow. */
    public boolean hasMore() {
        return loadMoreEnabled && nowPage < totalPage;
    }

    /**
     * The answer to the pending request. null (a failed or refused request) ends the request
     * and keeps the rows shown.
     */
    public void onRefreshCompale(IPageList<?> page) {
        if (page == null) {
            onLoadMoreFail();
            showEmpty();
            return;
        }
        onRefreshCompale(page.getNowPage(), page.getTotalPage(), page.getRootArray());
    }

    /**
     * @param nowPage   the page answered; 0 takes the page asked for
     * @param totalPage the page count
     */
    @SuppressWarnings("unchecked")
    public void onRefreshCompale(int nowPage, int totalPage, List<?> list) {
        int page = nowPage > 0 ? nowPage : (requestPage != 0 ? requestPage : 1);
        if (page > 1 && page != requestPage) {
            return;
        }
        requestPage = 0;
        setRefreshing(false);
        List<Object> rows = list == null ? new ArrayList<>() : new ArrayList<Object>(list);
        if (adapter != null) {
            if (page <= 1) {
                adapter.setNewData(rows);
            } else {
                adapter.addData(rows);
            }
        }
        this.nowPage = page;
        this.totalPage = totalPage;
        showEmpty();
    }

    /** Ends a refresh or load-more that failed; the same page can be asked for again. */
    public void onLoadMoreFail() {
        requestPage = 0;
        setRefreshing(false);
    }

    private void showEmpty() {
        if (adapter == null || emptyView == null) {
            return;
        }
        if (adapter.getData().isEmpty() && adapter.getEmptyView() == null) {
            adapter.setEmptyView(emptyView);
        }
    }

    public boolean isEmptyShown() {
        return adapter != null && emptyView != null && adapter.getData().isEmpty()
                && emptyView.getParent() != null;
    }
}
