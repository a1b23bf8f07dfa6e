/*
 * Binds the ship-details layout to typed references: a toolbar, a SlidingTabLayout and a ViewPager
 * under a LinearLayout root. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each view by id and returns a binding holding all three, or throws naming the
 * first id it could not find.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

public final class ManageShipDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ManageShipDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageShipDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageShipDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent only supplies layout params, and the root is added by hand below
    // when asked.
    View root = inflater.inflate(R.layout.manage_ship_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageShipDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing one:
    // with appToolber found but tab_layout absent, id is R.id.tab_layout when control reaches the
    // throw.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ManageShipDetailsActivityBinding((LinearLayout) rootView, appToolber, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
