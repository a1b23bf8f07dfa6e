// Stand-in for Android-PickerView (com.bigkoo.pickerview): told the time each time a wheel stops.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
