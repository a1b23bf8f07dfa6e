/*
 * Checks how view models hand results to their screens under Robolectric. A MockWebServer answers
 * the order-list path with one order and every other path with a 500 failure that carries a
 * message. Its address goes into a system property before each test and is cleared after. The
 * tests drive the real oil-order screen or a small tagged screen. They then idle the paused main
 * looper until results posted from background threads arrive.
 */
package com.calvidor.lib.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.oil.OilOrderActivity;
import com.zalravo.shipping.oil.model.OilOrderModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * View models of the app reaching their screens: results arrive on the main thread and setValue
 * calls the screen's @LiveDataMatch method.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenViewModelTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The match is on the path suffix, so any base path before /queryOrderList gets
                // the page. The page holds one order, with id OD1.
                if (request.getPath().endsWith("/queryOrderList")) {
                    return new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                            + "\"rootArray\":[{\"id\":\"OD1\",\"money\":\"100\",\"discountMoney\":\"5\"}]}}");
                }
                // Every other path, including the single-order query, gets a 500 whose msg is the
                // text the failure test expects to see in the dialog.
                return new MockResponse().setResponseCode(500).setBody("{\"code\":\"500\",\"msg\":\"加油服务维护中\"}");
            }
        });
        server.start();
        // The server is started first because url() carries the port it bound.
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before shutdown so that a later test does not reach a server
        // that is already gone.
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void failedRequestReachesOnFailWithServerMessage() throws Exception {
        OilOrderActivity activity = Robolectric.buildActivity(OilOrderActivity.class).setup().get();

        // The request runs off the main thread. awaitDialog keeps idling the main looper until the
        // failure dialog appears.
        activity.getViewModel(OilOrderModel.class).queryOrderBizMobile("OD1");

        Dialog dialog = awaitDialog();
        // The dialog's message view must hold the msg from the 500 body.
        assertEquals("加油服务维护中", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void failureInsideOnSuccessDoesNotReachOnFail() throws Exception {
        TaggedScreen screen = Robolectric.buildActivity(TaggedScreen.class).setup().get();
        List<String> calls = new ArrayList<>();

        screen.getViewModel().execute(Observable.just("OD1"), new IResult<String>() {
            @Override
            public void onSuccess(String orderId) {
                calls.add("onSuccess");
                // The exception is thrown after the call is recorded, so the test can see where an
                // exception from the success path goes.
                throw new IllegalStateException(orderId);
            }

            @Override
            public void onFail(HandleException e) {
                calls.add("onFail");
            }
        });

        // The wait ends as soon as any callback has run. After that the list must hold onSuccess
        // alone.
        await(() -> !calls.isEmpty());
        assertEquals(Collections.singletonList("onSuccess"), calls);
    }

    @Test
    public void pageReachesScreenMethodByName() throws Exception {
        OilOrderActivity activity = Robolectric.buildActivity(OilOrderActivity.class).setup().get();
        SwipeRefreshMoreLayout list = activity.findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout);

        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter();
        // No request is made here. The test only waits for the page the screen loads itself to
        // give the adapter one row.
        await(() -> rows.getData().size() == 1);
        assertEquals("OD1", ((com.zalravo.shipping.oil.entity.EOilOrder) rows.getData().get(0)).getId());
    }

    @Test
    public void valueReachesMethodByTagWithMatchingParameters() throws Exception {
        TaggedScreen screen = Robolectric.buildActivity(TaggedScreen.class).setup().get();

        // Both annotated methods carry this tag. With one argument, only the one-parameter method
        // onOrder should receive it.
        screen.getViewModel().setValue("订单", "OD1");
        // setValue delivers through the main looper, so the looper is idled once before the fields
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("OD1", screen.order);
        // Zero shows that the no-argument method with the same tag was not called as well.
        assertEquals(0, screen.emptyCalls);
    }

    /**
     * Two methods share the tag; the argument count picks one.
     */
    public static class TaggedScreen extends AbstractLifecycleActivity<OilOrderModel> {
        String order;
        int emptyCalls;

        @LiveDataMatch(tag = "订单")
        public void onOrder(String orderId) {
            order = orderId;
        }

        @LiveDataMatch(tag = "订单")
        public void onNoOrder() {
            emptyCalls++;
        }
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // The test polls until the newest dialog is showing, because it appears only after the
        // background result is posted.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Results come from the io thread through the paused main looper, so it is idled until they
     * have arrived.
     */
    private static void await(BooleanSupplier arrived) throws InterruptedException {
        // Ten-second deadline. Each pass idles the main looper, checks the condition, and sleeps
        // 20 ms so background threads can post more work.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (arrived.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // This is reached only when the deadline passes and the condition never held.
        fail("no result on the main thread");
    }
}
