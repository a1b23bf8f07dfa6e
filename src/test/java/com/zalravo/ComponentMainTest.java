package com.zalravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.zalravo.shipping.changemanager.ChangeHistoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentMainTest {

    @Before
    public void register() {
        CC.registerComponent(new ComponentMain());
    }

    @Test
    public void callByNameReturnsTheComponentsFragment() {
        CCResult result = CC.obtainBuilder("ComponentMain").setActionName("getChangeHistoryFragment").build().call();

        assertTrue(result.isSuccess());
        assertTrue(result.getDataItem("key") instanceof ChangeHistoryFragment);
    }

    @Test
    public void unknownActionIsRefused() {
        CCResult result = CC.obtainBuilder("ComponentMain").setActionName("noSuchAction").build().call();

        assertFalse(result.isSuccess());
        assertEquals(CCResult.errorUnsupportedActionName().getCode(), result.getCode());
    }
}
