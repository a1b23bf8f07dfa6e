/*
 * Apart from the empty initHueSdk, each override routes a host call to a screen or helper in this
 * plugin: the menu fragment, adding a bank, the bank list, the mobile check, recharge, a web page
 * and WisdomEarnesrBuyActivity. No state is kept between calls, so they may arrive in any order.
 */
package com.zalravo.plugin.wisdom;

import android.content.Context;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.pluginserver.AWisdomServer;
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity;
import com.zalravo.plugin.wisdom.earnest.WisdomEarnesrBuyActivity;
import com.zalravo.plugin.wisdom.home.WisdomRechargeActivity;
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity;
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity;
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil;

public class WisdomPluginServer extends AWisdomServer {

    @Override
    public void initHueSdk() {
    }

    @Override
    public Class<?> getMenuFragment() {
        // Hands back the class rather than an instance, so creating the fragment is left to the
        // caller.
        return WisdomMainFragment.class;
    }

    @Override
    public void openAddBank(Context context, String s) {
        WisdomAddBankUtil.addBank(context,s);
    }

    @Override
    public void openRentalRecharge(Context context) {
        WisdomBankListActivity.startContentUI(context);
    }

    @Override
    public void forgetPwd(Context context, String s) {
        // Opens the mobile check screen with the fixed argument "2"; the string passed in is not
        // used here.
        WisdomCheckMobileActivity.startContentUI(context,"2");
    }

    @Override
    public void goRecharge(Context context) {
        WisdomRechargeActivity.startContentUI(context);
    }
    @Override
    public void tryItNow(Context context) {
        // The address is the configured web base URL plus a fixed H5 path and hash route, so it
        // follows whatever HttpURLConfig returns.
        String url = HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html#/manualSettlement";
        WisdomX5WebActivity.startContentUI(context,url);
    }

    @Override
    public void wisdomEarnesrBuy(Context context, String id) {
        WisdomEarnesrBuyActivity.startContentUI(context,id);
    }
}
