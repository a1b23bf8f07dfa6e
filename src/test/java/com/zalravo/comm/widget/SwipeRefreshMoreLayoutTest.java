/*
 * Puts a SwipeRefreshMoreLayout into a FrameLayout content view with a quick adapter whose rows
 * bind nothing. Each test feeds it page results through onRefreshCompale, passing the page number,
 * the page total and the rows, as a list screen does after a load. The page listener records every
 * page number the layout asks for, so the tests check both what was requested and what the adapter
 * and empty view end up showing. Posted work is run by idling the main looper before the checks
 * that depend on it.
 */
package com.zalravo.comm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.comm.R;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeRefreshMoreLayoutTest {

    /**
     * Page numbers passed to the load listener, in the order the layout asked for them.
     */
    private final List<Integer> asked = new ArrayList<>();
    private SwipeRefreshMoreLayout layout;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new SwipeRefreshMoreLayout(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // convert binds nothing, because only the adapter's data list is checked, never the row
        // views.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.comm_menu_dialog_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        // As the list screens set it up: paged adapter, default empty view, one page listener.
        layout.setAdapter(adapter, true);
        layout.setEmptyView(CommEmptyView.creatorDef(activity));
        layout.setOnLoadListener2(asked::add);
    }

    @Test
    public void asksForNextPageWhileMorePagesFollow() {
        // onAutoRefresh asks for page 1. After the answer "page 1 of 2", running the looper leads
        // the layout to ask for page 2, so asked reads [1, 2].
        layout.onAutoRefresh();
        layout.onRefreshCompale(1, 2, Arrays.asList("a", "b"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2), asked);

        layout.onRefreshCompale(2, 2, Collections.singletonList("c"));
        shadowOf(Looper.getMainLooper()).idle();
        // Page 2 of 2 was the last: rows added, nothing more asked for.
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        assertEquals(Arrays.asList(1, 2), asked);
        // The last page also ends the refreshing state.
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void emptyPageShowsEmptyView() {
        layout.onAutoRefresh();
        layout.onRefreshCompale(1, 1, Arrays.asList("a"));
        // One page of one row: the empty view stays hidden, and no second page is asked because
        // the total is 1.
        assertFalse(layout.isEmptyShown());

        layout.onAutoRefresh();
        // A second refresh asks for page 1 again, so asked becomes [1, 1]. An answer with a total
        // of 0 and no rows clears the adapter's earlier row and shows the empty view.
        layout.onRefreshCompale(1, 0, Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.getData().isEmpty());
        assertTrue(layout.isEmptyShown());
        assertEquals(Arrays.asList(1, 1), asked);
    }
}
