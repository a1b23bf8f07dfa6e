/*
 * Inflates two generated view bindings under the app theme in Robolectric and checks that their
 * view fields are filled: one binding finds its views by fixed ids, and the other holds two
 * included layouts that must bind to separate root views.
 */
package com.zalravo.shipping;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import com.zalravo.certificate.databinding.LivenessLayoutBinding;
import com.zalravo.shipping.databinding.ComCertificationForDriverLayoutBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Wraps the Robolectric application in AppTheme so that the layouts' theme attributes resolve
     * during inflation. Each call builds a fresh inflater.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void bindingWithLiteralIdsFindsEveryView() {
        // The binding looks its views up by fixed numbers; bind() throws if the ids moved.
        ComCertificationForDriverLayoutBinding b = ComCertificationForDriverLayoutBinding.inflate(inflater());
        assertNotNull(b.tvTitle1);
        assertNotNull(b.clTop1);
    }

    @Test
    public void includedLayoutsBindApart() {
        LivenessLayoutBinding b = LivenessLayoutBinding.inflate(inflater());
        assertNotSame(b.livenessLayoutFirstLayout.getRoot(), b.livenessLayoutSecondLayout.getRoot());
    }
}
