/*
 * Abstract contract for the wisdom plugin: getPluginServer casts BaseServer's result for a fixed
 * class-name string, and callers then invoke account, bank-card, recharge and SDK-initialisation
 * actions that are all implemented elsewhere.
 */
package com.zalravo.comm.pluginserver;

import android.content.Context;

public abstract class AWisdomServer extends BaseServer {
    private static final String WISDOM_SERVER = "com.zalravo.plugin.wisdom.WisdomPluginServer";

    /**
     * A result of another type throws ClassCastException.
     */
    public static AWisdomServer getPluginServer() {
        return (AWisdomServer) getPluginServer(WISDOM_SERVER);
    }

    public abstract void tryItNow(Context context);

    /**
     * 添加银行卡
     */
    public abstract void openAddBank(Context context, String bankChinese);

    /**
     * 租借充值
     */
    public abstract void openRentalRecharge(Context context);

    /**
     * 初始化 HueSDK
     */
    public abstract void initHueSdk();



    public abstract void forgetPwd(Context context, String realName);

    public abstract void wisdomEarnesrBuy(Context context, String id);

    public abstract void goRecharge(Context context);

    /**
     * 获取首页菜单入口
     * Class<?> 获取到的是一个 fragment 不能强转；可以滞空
     */
    public abstract Class<?> getMenuFragment();
}
