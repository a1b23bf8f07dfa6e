/*
 * Holds a tab's title and two icon resource ids in public fields. The CustomTabEntity getters
 * return them unchanged, so whatever the caller assigns is exactly what the tab layout reads.
 */
package com.zalravo.comm.widget.tablayout;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of a CommonTabLayout.
 */
public class CommonTabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
