// Stand-in for the Getui push SDK (com.igexin): the application context the SDK keeps once
// PushManager.initialize has run.
package com.igexin.base.api;

import android.content.Context;

public class GTBase {
    public static Context context;
}
