/*
 * Starts the web screen through its static start helper from a bare host activity, then builds the
 * web screen from the intent that helper recorded. It checks the toolbar the screen inflates: the
 * title passed in, a left compound drawable in place of the back arrow, and that a tap on the left
 * view finishes the screen.
 */
package com.zalravo.comm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalravo.comm.R;
import com.zalravo.comm.x5.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppToolberTest {

    @Test
    public void webPageShowsTitleAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        X5WebActivity.startContentUI(host, "服务协议", "about:blank");
        // Robolectric records the started intent instead of launching it; building the screen from
        // that same intent carries the title and URL extras into it.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        ActivityController<X5WebActivity> controller = Robolectric.buildActivity(X5WebActivity.class, started).setup();
        X5WebActivity activity = controller.get();

        AppToolber toolber = activity.findViewById(R.id.appToolber);
        assertEquals("服务协议", toolber.getTvTitle().getText().toString());
        // No left text or icon in the layout: the bar shows its back arrow.
        assertNotNull(toolber.getTvLeft().getCompoundDrawables()[0]);

        // Checked before the tap, so the later true result can only come from the click.
        assertFalse(activity.isFinishing());
        toolber.getTvLeft().performClick();
        assertTrue(activity.isFinishing());
    }
}
