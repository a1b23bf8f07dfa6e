package com.zalravo.comm;

import androidx.fragment.app.FragmentActivity;

import com.zalravo.shipping.waybill.module.list.model.X5BaseJavascriptInterfaceImp;

/**
 * The "android" object the app's web pages script against: user info, login, identity check,
 * dialling, copying, dialogs, picking images and closing the page, all from
 * X5BaseJavascriptInterfaceImp. Screens add their own @JavascriptInterface methods in a subclass
 * and call destroy() when the page goes.
 */
public class X5BaseJavascriptInterface extends X5BaseJavascriptInterfaceImp {

    public X5BaseJavascriptInterface(FragmentActivity activity) {
        super(activity);
    }
}
