package com.zalravo.shipping.home.main.webpage;

import androidx.fragment.app.FragmentActivity;

import com.zalravo.shipping.waybill.module.list.model.X5BaseJavascriptInterfaceImp;

/**
 * WebActivity 的 JS 接口(window.android): 用户信息、拨号、复制、选图、登录失效、关闭页面,
 * 与运单网页共用 {@link X5BaseJavascriptInterfaceImp} 的实现。
 */
public class WebJavascriptInterface extends X5BaseJavascriptInterfaceImp {

    public WebJavascriptInterface(FragmentActivity activity) {
        super(activity);
    }
}
