/*
 * Wraps the home_activity layout: it inflates the layout or takes an existing root view, finds
 * three required children by id, and keeps them in final fields for callers. Both inflate
 * overloads end in bind, and bind is the only place that builds an instance through the private
 * constructor. bind checks the children in a fixed order and fails on the first one that is
 * absent, so a returned binding always has every field set.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;
import com.zalravo.shipping.home.main.view.HomeBottomBar;
import com.zalravo.shipping.home.main.view.HomeBottomBarNew;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBottomBar homeBottomBar;

  @NonNull
  public final HomeBottomBarNew homeBottomBarNew;

  @NonNull
  public final FrameLayout viewpagerHome;

  private HomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBottomBar homeBottomBar, @NonNull HomeBottomBarNew homeBottomBarNew,
      @NonNull FrameLayout viewpagerHome) {
    this.rootView = rootView;
    this.homeBottomBar = homeBottomBar;
    this.homeBottomBarNew = homeBottomBarNew;
    this.viewpagerHome = viewpagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the parent only supplies layout parameters. Attaching is done by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so leaving this block early lets the code after it report
    // exactly the child that was missing.
    missingId: {
      id = R.id.home_bottom_bar;
      HomeBottomBar homeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBar == null) {
        break missingId;
      }

      id = R.id.home_bottom_bar_new;
      HomeBottomBarNew homeBottomBarNew = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBarNew == null) {
        break missingId;
      }

      id = R.id.viewpager_home;
      FrameLayout viewpagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HomeActivityBinding((LinearLayout) rootView, homeBottomBar, homeBottomBarNew,
          viewpagerHome);
    }
    // Example: if home_bottom_bar is found but home_bottom_bar_new is not, id still holds
    // R.id.home_bottom_bar_new, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
