/*
 * Binds the vehicle_management_activity layout to its toolbar, sliding tab layout and ViewPager on
 * a LinearLayout root. Callers inflate through either overload or call bind on an existing view.
 * bind resolves the three children by id in order: toolbar, tabs, pager. It throws a
 * NullPointerException naming the first missing one, so a returned binding has all three set.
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

/**
 * Binding for vehicle_management_activity.xml.
 */
public final class VehicleManagementActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so another root type
   * fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final SlidingTabLayout tabLayout;

  public final ViewPager viwepager;

  private VehicleManagementActivityBinding(LinearLayout rootView, AppToolber appToolber,
      SlidingTabLayout tabLayout, ViewPager viwepager) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tabLayout = tabLayout;
    this.viwepager = viwepager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added manually. This
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_management_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleManagementActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.viwepager;
      ViewPager viwepager = ViewBindings.findChildViewById(rootView, id);
      if (viwepager == null) {
        break missingId;
      }

      return new VehicleManagementActivityBinding((LinearLayout) rootView, appToolber, tabLayout,
          viwepager);
    }
    // Reached only via a break, with id left at the failed lookup. If tab_layout were absent, id
    // would be R.id.tab_layout and the pager would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
