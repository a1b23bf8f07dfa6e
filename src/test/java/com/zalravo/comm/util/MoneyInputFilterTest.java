/*
 * Checks the two-decimal money filter on a plain EditText. Each edit goes through the EditText's
 * Editable, which runs the filter, and each assertion reads back the text the filter let stand.
 */
package com.zalravo.comm.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyInputFilterTest {

    @Test
    public void deletingTheDigitsBeforeTheDotLeavesZeroDot() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new MoneyInputFilter(2)});
        edit.getText().append("12.");
        // Deleting the range 0 to 2 of "12." removes "12" and leaves a lone dot, which the filter
        // must turn into "0.".
        edit.getText().delete(0, 2);
        assertEquals("0.", edit.getText().toString());
    }

    @Test
    public void keepsTwoDecimalsAndTurnsALoneDotIntoZeroDot() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new MoneyInputFilter(2)});
        edit.getText().append(".");
        assertEquals("0.", edit.getText().toString());
        edit.getText().append("12");
        // A third decimal digit is refused, so the text stays "0.12" and does not become "0.123".
        edit.getText().append("3");
        assertEquals("0.12", edit.getText().toString());
    }
}
