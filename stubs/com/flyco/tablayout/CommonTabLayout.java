// Stand-in for FlycoTabLayout (com.flyco.tablayout): a tab bar built from CustomTabEntity items, not
// bound to a pager; with fragments given, it shows the selected tab's fragment in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;

public class CommonTabLayout extends TabLayoutBase {

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private FragmentChangeManager fragmentChangeManager;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities = tabEntities;
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            addTab(i, tabEntities.get(i).getTabTitle());
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    /** Tabs plus their fragments, shown one at a time in the container with this id. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        fragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        setTabData(tabEntities);
    }

    @Override
    protected void updateTabSelection(int position) {
        super.updateTabSelection(position);
        for (int i = 0; i < getTabCount() && i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            int icon = i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            TextView titleView = getTitleView(i);
            // This stub draws the icon above the title inside the title TextView, unlike
            // FlycoTabLayout, which shows it in its own ImageView placed by tl_iconGravity.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    @Override
    public void setCurrentTab(int currentTab) {
        updateTabSelection(currentTab);
        if (fragmentChangeManager != null) {
            fragmentChangeManager.setFragments(currentTab);
        }
    }

    @Override
    protected void onTabClick(int position) {
        if (currentTab != position) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }
}
