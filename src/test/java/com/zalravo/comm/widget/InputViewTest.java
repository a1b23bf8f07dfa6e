/*
 * Checks input rows as the company certification layout inflates them, and a library form-check
 * row built from an attribute set. The tests cover the texts of the two choice buttons, which
 * button starts checked, the trimming of an edit row's content, and how a choice row's listener
 * can refuse a tap. The layout is inflated into a bare activity, so the certification screen's own
 * setup does not run and the test attaches its own listener.
 */
package com.zalravo.comm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alravan.widgetlib.FormCheckView;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.inputv2.InputViewCheckV2;
import com.zalravo.comm.widget.inputv2.InputViewEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputViewTest {

    @Test
    public void choiceRowWithoutTextAttributesShowsYesAndNo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The row ids come from the certificate module's R, while the ids of the buttons inside
        // each row come from the comm module's R.
        activity.setContentView(R.layout.company_certification_activity);
        InputViewCheckV2 legal = activity.findViewById(R.id.company_legal);
        assertEquals("是", ((TextView) legal.findViewById(com.zalravo.comm.R.id.rb_left)).getText().toString());
        assertEquals("否", ((TextView) legal.findViewById(com.zalravo.comm.R.id.rb_right)).getText().toString());
    }

    @Test
    public void formCheckRowShowsItsLabelButtonTextsAndCheckedButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The row is built straight from these attributes, with no layout. fcvChecked "1" is the
        // value the last assertion expects to check the right-hand button and leave the left one
        // unchecked.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.alravan.widgetlib.R.attr.fcvLabel, "是否含税")
                .addAttribute(com.alravan.widgetlib.R.attr.fcvLeftRadioBtnContent, "是")
                .addAttribute(com.alravan.widgetlib.R.attr.fcvRightRadioBtnContent, "否")
                .addAttribute(com.alravan.widgetlib.R.attr.fcvChecked, "1")
                .build();
        FormCheckView row = new FormCheckView(activity, attrs);
        assertEquals("是否含税", ((TextView) row.findViewById(com.alravan.widgetlib.R.id.fcvLabel)).getText().toString());
        RadioButton left = row.findViewById(com.alravan.widgetlib.R.id.rbLeft);
        RadioButton right = row.findViewById(com.alravan.widgetlib.R.id.rbRight);
        assertEquals("是", left.getText().toString());
        assertEquals("否", right.getText().toString());
        assertTrue(right.isChecked() && !left.isChecked());
    }

    @Test
    public void rowsOfTheCompanyFormValidateAsTheScreenReadsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.company_certification_activity);

        // The screen refuses an empty credit code; blanks alone count as empty.
        InputViewEdit code = activity.findViewById(R.id.company_code);
        // Three spaces read back as empty and " 91330100MA2 " as "91330100MA2", so getContent
        // trims whitespace from both ends before returning.
        code.getEditText().setText("   ");
        assertTrue(TextUtils.isEmpty(code.getContent()));
        code.getEditText().setText(" 91330100MA2 ");
        assertEquals("91330100MA2", code.getContent());

        // Legal-person choice: the tap goes through the screen's listener, which may refuse it.
        InputViewCheckV2 legal = activity.findViewById(R.id.company_legal);
        // The row starts on LEFT, so a refused tap on the right button shows up as getCheck still
        // reporting LEFT.
        legal.setCheck(InputViewCheckV2.LEFT);
        // A one-element array lets the anonymous listener read a flag the test flips later. A
        // plain local would have to be effectively final and could not change.
        final boolean[] allow = {false};
        legal.setListener(new InputViewCheckV2.Listener() {
            @Override
            public boolean onClickCheck(int viewId, InputViewCheckV2 view, int check, String radioStr) {
                return allow[0];
            }
        });
        // The listener returns false here, so the click is refused and the row's check stays LEFT;
        // the second click, after the flag flips, moves it to RIGHT.
        legal.findViewById(com.zalravo.comm.R.id.rb_right).performClick();
        assertEquals(InputViewCheckV2.LEFT, legal.getCheck());
        allow[0] = true;
        legal.findViewById(com.zalravo.comm.R.id.rb_right).performClick();
        assertEquals(InputViewCheckV2.RIGHT, legal.getCheck());
    }
}
