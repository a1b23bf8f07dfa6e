// Stand-in for the HollyCRM internet phone SDK (com.hollycrm.pjsipsdk_o). There is no SIP phone
// service here, so a call cannot be placed and callServiceNumber says so by throwing.
package com.hollycrm.pjsipsdk_o.utils;

import android.app.Application;

import java.util.Map;

public class HollyPhoneManager2 {

    private static HollyPhoneManager2 instance;

    private HollyPhoneManager2() {
    }

    public static synchronized HollyPhoneManager2 getInstance(Application application) {
        if (instance == null) {
            instance = new HollyPhoneManager2();
        }
        return instance;
    }

    public void callServiceNumber(Map<String, String> params, int iconRes, String receiver) {
        throw new IllegalStateException("no internet phone service in this build");
    }
}
