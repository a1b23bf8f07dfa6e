/*
 * Contract for switching the home screen between own-account and company-account modes and for
 * showing one tab within the current mode.
 */
package com.zalravo.shipping.home.main;

import androidx.fragment.app.FragmentTransaction;

import com.zalravo.comm.event.EventWaybillChangeList;

public interface IChangeModel {
    int MODEL_SELF = 1;// 自己账号模式

    int MODEL_COMPANY = 2;// 公司账号模式


    void onSelectModel(int type);

    /**
     * 切换到第几个Tab
     * @param position
     */
    void switchTab(FragmentTransaction mTransaction, int position, EventWaybillChangeList event);
}
