// Stand-in for Android-PickerView (com.bigkoo.pickerview): given the caller's own header layout
// (TimePickerBuilder.setLayoutRes) once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
