/*
 * Builds and swaps the home screen's fragments inside R.id.viewpager_home for one of two account
 * modes. onSelectModel records the mode, removes every cached tab fragment and opens that mode's
 * default tab. switchTab detaches the current fragment, creates the requested tab's fragment on
 * first use (directly or through a CC component call), attaches it and commits. Both methods share
 * the tabFragments slots, the mode in type and currentFragment. The home fragments built here get
 * this object through setChangeModel so they can switch mode themselves.
 */
package com.zalravo.shipping.home.main;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.billy.cc.core.component.CC;
import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.event.EventWaybillChangeList;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.plugin.wisdom.home.WisdomHomeFragment;
import com.zalravo.shipping.R;

public class ChangeModelImpl implements IChangeModel {

    /**
     * One slot per tab position. What a slot holds depends on the mode: in company mode slot 0 is
     * the waybill list and slot 1 the company home page. That is why a mode change clears all
     * four.
     */
    private Fragment[] tabFragments = new Fragment[]{
            null, null, null, null
    };
    private FragmentManager fragmentManager;
    /**
     * Starts at 0, which matches neither mode constant, so the first onSelectModel call never
     * takes the early return.
     */
    private int type;
    private Fragment currentFragment;

    public ChangeModelImpl(FragmentActivity fragment) {
        fragmentManager = fragment.getSupportFragmentManager();
    }

    @Override
    public void onSelectModel(int type) {
        // Only re-selecting own-account mode is skipped; re-selecting company mode still tears
        // down and rebuilds its fragments.
        if (this.type == type && type == IChangeModel.MODEL_SELF) {
            return;
        }
        this.type = type;
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        // Removing every slot in the same transaction keeps any fragment built for the old mode
        // from surviving into the new one.
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i] != null) {
                mTransaction.remove(tabFragments[i]);
                tabFragments[i] = null;
            }
        }
        // Own-account mode opens tab 0 and company mode tab 1. Neither default tab is the waybill
        // list, so no event is needed.
        switchTab(mTransaction, this.type == IChangeModel.MODEL_SELF ? 0 : 1, null);
    }

    @Override
    public void switchTab(FragmentTransaction transaction, int position, EventWaybillChangeList event) {
        if (currentFragment == null) {
            currentFragment = null;
        }
        if (currentFragment != null) {
            transaction.detach(currentFragment);
        }

        // The mode is stored as text under model_self on every tab switch; for example, company
        // mode writes "2".
        AppCacheManager.putCache("model_self", type + "");

        if (type == IChangeModel.MODEL_SELF) {
            // user types "16" and "5" get the company home page
            boolean isCompanyUser = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType())
                    || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());

            // A position not handled in the current mode leaves currentFragment unchanged, so the
            // fragment just detached is attached again. For example, position 3 in company mode
            // re-shows the same page.
            switch (position) {
                case 0:
                    if (tabFragments[0] == null) {
                        if (isCompanyUser) {
                            tabFragments[0] = new CompanyMainFragment();
                            transaction.add(R.id.viewpager_home, tabFragments[0], "CompanyMainFragment");
                        } else {
                            MainFragment mainFragment = new MainFragment();
                            mainFragment.setChangeModel(this);
                            transaction.add(R.id.viewpager_home, mainFragment, "MainFragment");
                            tabFragments[0] = mainFragment;

                        }
                    }
                    currentFragment = tabFragments[0];
                    break;
                case 1:
                    if (tabFragments[1] == null) {
                        // The component call runs synchronously, and its result item "key" is cast
                        // to a Fragment to fill the slot.
                        tabFragments[1] = (Fragment) CC.obtainBuilder("ComponentSource")
                                .setActionName("sourceMainListFragment").build().call().getDataItem("key");
                        transaction.add(R.id.viewpager_home, tabFragments[1], "sourceMainListFragment");
                    }
                    currentFragment = tabFragments[1];
                    break;
                case 2:
                    if (tabFragments[2] == null) {
                        // The event is serialized to JSON and handed to the waybill component only
                        // when the slot is first built. Later visits reuse the cached fragment and
                        // ignore any new event.
                        tabFragments[2] = (Fragment) CC.obtainBuilder("ComponentWaybill")
                                .setActionName("WaybillMainListFragment").addParam("event", JsonUtil.toJson(event)).build().call().getDataItem("key");
                        transaction.add(R.id.viewpager_home, tabFragments[2], "waybillFragment");
                    }
                    currentFragment = tabFragments[2];
                    break;
                case 3:
                    if (tabFragments[3] == null) {
                        tabFragments[3] = new WisdomHomeFragment();
                        transaction.add(R.id.viewpager_home, tabFragments[3], "WisdomHomeFragment");
                    }
                    currentFragment = tabFragments[3];

                    break;
            }
        } else {
            switch (position) {
                case 0:
                    if (tabFragments[0] == null) {
                        tabFragments[0] = (Fragment) CC.obtainBuilder("ComponentWaybill")
                                .setActionName("WaybillMainListFragment").addParam("event", JsonUtil.toJson(event)).build().call().getDataItem("key");
                        transaction.add(R.id.viewpager_home, tabFragments[0], "waybillFragmentV1");
                    }
                    currentFragment = tabFragments[0];
                    break;
                case 1:
                    if (tabFragments[1] == null) {
                        CompanyServerMainFragment companyServerMainFragment = new CompanyServerMainFragment();
                        companyServerMainFragment.setChangeModel(this);
                        transaction.add(R.id.viewpager_home, companyServerMainFragment, "CompanyServerMainFragment");
                        tabFragments[1] = companyServerMainFragment;
                    }
                    currentFragment = tabFragments[1];

                    break;
            }
        }
        if (currentFragment != null) {
            transaction.attach(currentFragment);
        }
        transaction.addToBackStack(null);
        // Each switch is pushed onto the back stack. commitAllowingStateLoss lets the commit
        // proceed after the activity has saved its state instead of throwing.
        transaction.commitAllowingStateLoss();
    }

}
