/*
 * Robolectric tests of ExceptionToHandleAdapter. Each test builds a RecyclerView inside a real
 * Activity and fills it with two records, W1 and W2. It lays the list out at a fixed size so the
 * rows exist as child views. It then checks the row text and whether a tap on a row's feedback
 * button reaches the item-child click listener.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExceptionToHandleAdapterTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time; the listener
     * set in show appends to it.
     */
    private final List<String> clicks = new ArrayList<>();

    private RecyclerView show(ExceptionToHandleAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(list);
        // Each item-child click is recorded as the item's orderId plus whether the tapped view was
        // btn_feedback, so a tap on the second row's button gives "W2/true".
        adapter.setOnItemChildClickListener((a, view, position) ->
                clicks.add(((RspQueryExceptionList) a.getItem(position)).orderId + "/" + (view.getId() == R.id.btn_feedback)));
        List<RspQueryExceptionList> items = new ArrayList<>();
        items.add(item("W1", "1"));
        items.add(item("W2", "3"));
        adapter.setNewData(items);
        // RecyclerView creates its child rows only during layout, so without measure and layout
        // getChildCount would be 0; the tests expect both rows at 1080 by 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static RspQueryExceptionList item(String orderId, String node) {
        RspQueryExceptionList item = new RspQueryExceptionList();
        item.orderId = orderId;
        item.exceptionNodeType = node;
        return item;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRowsAndReportsFeedbackClickOfItsRow() {
        RecyclerView list = show(new ExceptionToHandleAdapter("0"));

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("W2", text(second, R.id.tv_exception_bill_id));
        assertEquals("卸货费", text(second, R.id.tv_exception_node));
        // The item sets no examine content, so the row is expected to show the "--" placeholder
        // after the label.
        assertEquals("审核意见：--", text(second, R.id.tv_examine_content));

        second.findViewById(R.id.btn_feedback).performClick();
        assertEquals(List.of("W2/true"), clicks);
    }

    @Test
    public void handledListHidesFeedbackAndReportsNoClick() {
        RecyclerView list = show(new ExceptionToHandleAdapter("1"));

        View button = list.getChildAt(0).findViewById(R.id.btn_feedback);
        assertEquals(View.GONE, button.getVisibility());
        // The click is still performed on the gone button, so a listener wired regardless of
        // visibility would show up in clicks.
        button.performClick();
        assertEquals(0, clicks.size());
    }
}
