package com.zalravo.comm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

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
        activity.setContentView(R.layout.company_certification_activity);
        InputViewCheckV2 legal = activity.findViewById(R.id.company_legal);
        assertEquals("是", ((TextView) legal.findViewById(com.zalravo.comm.R.id.rb_left)).getText().toString());
        assertEquals("否", ((TextView) legal.findViewById(com.zalravo.comm.R.id.rb_right)).getText().toString());
    }

    @Test
    public void rowsOfTheCompanyFormValidateAsTheScreenReadsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.company_certification_activity);

        // The screen refuses an empty credit code; blanks alone count as empty.
        InputViewEdit code = activity.findViewById(R.id.company_code);
        code.getEditText().setText("   ");
        assertTrue(TextUtils.isEmpty(code.getContent()));
        code.getEditText().setText(" 91330100MA2 ");
        assertEquals("91330100MA2", code.getContent());

        // Legal-person choice: the tap goes through the screen's listener, which may refuse it.
        InputViewCheckV2 legal = activity.findViewById(R.id.company_legal);
        legal.setCheck(InputViewCheckV2.LEFT);
        final boolean[] allow = {false};
        legal.setListener(new InputViewCheckV2.Listener() {
            @Override
            public boolean onClickCheck(int viewId, InputViewCheckV2 view, int check, String radioStr) {
                return allow[0];
            }
        });
        legal.findViewById(com.zalravo.comm.R.id.rb_right).performClick();
        assertEquals(InputViewCheckV2.LEFT, legal.getCheck());
        allow[0] = true;
        legal.findViewById(com.zalravo.comm.R.id.rb_right).performClick();
        assertEquals(InputViewCheckV2.RIGHT, legal.getCheck());
    }
}
