/*
 * Abstract contract for the order plugin: getPluginServer casts BaseServer's result for a fixed
 * class-name string, and callers use it to open order, waybill, carrier, stevedore, coupon and
 * emergency-logistics screens. It also returns Fragment classes for embedding, and it defines two
 * small value types that carry an index or nothing at all. All behaviour lives in the
 * implementation.
 */
package com.zalravo.comm.pluginserver;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class AOrderServer extends BaseServer {
    private static final String ORDER_SERVER = "com.zalravo.plugin.order.OrderPluginServer";

    /**
     * A result of another type throws ClassCastException; a null result comes back as null.
     */
    public static AOrderServer getPluginServer() {
        return (AOrderServer) getPluginServer(ORDER_SERVER);
    }

    public abstract void openOrderViolateMainActivity(Activity context);

    public abstract void openOrderSourceOneHzActivity(Context context, String orgId,String goodsType);

    /**
     * The callback is handed over together with the Fragment host; when it runs, and on which
     * thread, is left to the implementation.
     */
    public abstract void openOrderSourceDialog(Fragment fragment, Runnable callback);

    public abstract void openOrderChangeCarrier(Activity context);

    public abstract void openOrderChangeCarrierDetail(Activity context, String cOrderId);

    public abstract void openEmergencyLogisticsMessageActivity(Context context, String orderId);

    public abstract void openAddSteveDoreActivity(Activity context, String bId);

    public abstract void openSteveDoreActivity(Activity context);

    /**
     * 打开运单
     *
     * @param context
     * @param isShipper
     */
    public abstract void openWaybillDetails(Context context, boolean isShipper, String taskId);


    /**
     * 打开卡券界面
     *
     * @param fragment
     */
    public abstract void openCouponActivity(Fragment fragment);

    /**
     * 打开快检界面
     *
     * @param fragment
     */
    public abstract void openExpressMainActivity(Fragment fragment);

    /**
     * 打开运单详情
     *
     * @param context
     */
    public abstract void openOrderDetails(Context context, String taskId);

    /**
     * 跳转应急物流（新）
     *
     * @param context
     */
    public abstract void openEmergencyLogisticsListActivity(Context context);

    /**
     * 重新查找货源
     */
    public abstract void openOrderMainSearchRouteActivity(Fragment fragment);

    /**
     * Mutable holder for a single index; there is no range check, so any int, including a negative
     * one, is stored as given.
     */
    public static class OrderSelectIndex {

        public int index;

        public OrderSelectIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Carries no data; the type of an instance is all the information it holds.
     */
    public static class OrderListRefresh {

        public OrderListRefresh() {
        }
    }


    /**
     * 获取订单列表业务页面入口
     * Class<?> 获取到的是一个 fragment 不能强转；可以滞空
     */
    public abstract Class<?> getOrderListFragment();

    /**
     * 菜单入口fragment
     * Class<?> 获取到的是一个 fragment 不能强转；可以滞空
     */

    public abstract Class<?> getMenuFragment();


    /**
     * 打开后台终端退回界面
     *
     * @param context
     */
    public abstract void openOrderReturnSourceActivity(Context context, String cOrderId);


}
