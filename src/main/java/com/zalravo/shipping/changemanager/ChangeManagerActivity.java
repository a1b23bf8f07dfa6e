/*
 * Hosts the change screens as two swipeable tabs, with the pending-changes list first and the
 * history second. onCreate sets the layout, a white status bar and light-mode status icons. It
 * then calls initData, which pairs each title with its fragment by index and opens tab 0.
 */
package com.zalravo.shipping.changemanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.billy.cc.core.component.CC;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.R;
import com.zalravo.shipping.changemanager.model.ChangeManagerModel;

import java.util.ArrayList;

/**
 * 变更管理
 */
public class ChangeManagerActivity extends AbstractLifecycleActivity<ChangeManagerModel> {

    /**
     * Opens the screen through a CC component call to "ComponentWaybill" with action
     * "ChangeManageActivity" and a "tab" parameter of 1, rather than through an Intent.
     */
    public static void start(Context context){
        CC.obtainBuilder("ComponentWaybill")
                .setContext(context)
                .setActionName("ChangeManageActivity")
                .addParam("tab",1)
                .build()
                .call();
    }

    private SlidingTabLayout stl_tab_layout;
    private ViewPager vp_changelist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_manager);
        UtilStatus.initStatus(this, Color.WHITE);
        StatusBarUtil.setLightMode(this);
        initData();
    }
    private void initData(){
        stl_tab_layout = findViewById(R.id.stl_tab_layout);
        vp_changelist = findViewById(R.id.vp_changelist);
        // Titles line up with the fragments list by index, so reordering one means reordering the
        // other.
        String[] titles={"变更同意","变更历史"};
        ArrayList<Fragment> fragments=new ArrayList<>();
        AgreeChangeFragment agreeChangeFragment=new AgreeChangeFragment();
        ChangeHistoryFragment changeHistoryFragment=new ChangeHistoryFragment();
        fragments.add(agreeChangeFragment);
        fragments.add(changeHistoryFragment);

        stl_tab_layout.setViewPager(vp_changelist,titles,this,fragments);
        // Always opens on the pending-changes tab.
        stl_tab_layout.setCurrentTab(0);
    }
}
