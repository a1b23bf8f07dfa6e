// Stand-in for Android-PickerView (com.bigkoo.pickerview): told the picked time on confirm (returnData).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
