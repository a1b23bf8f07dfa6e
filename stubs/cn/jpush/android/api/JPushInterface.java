// Stand-in for the JPush SDK (cn.jpush.android): there is no push service here, so the device is
// never registered and its registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
