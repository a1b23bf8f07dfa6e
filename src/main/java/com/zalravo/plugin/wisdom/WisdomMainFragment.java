package com.zalravo.plugin.wisdom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalravo.plugin.wisdom.home.WisdomHomeFragment;

/**
 * Hosts the plugin's menu screen and places the home content as a child fragment inside
 * tab_fragment_container.
 */
public class WisdomMainFragment extends Fragment {
    private Fragment fragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wisdom_mian_fragment, container, false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume; a new WisdomHomeFragment is added to the container only
        // when the container does not already hold one.
        if (getChildFragmentManager().findFragmentById(R.id.tab_fragment_container) == null) {
            FragmentTransaction t = getChildFragmentManager().beginTransaction();
            fragment = WisdomHomeFragment.newInstance();
            t.add(R.id.tab_fragment_container, fragment);
            t.commit();
        }
    }
}
