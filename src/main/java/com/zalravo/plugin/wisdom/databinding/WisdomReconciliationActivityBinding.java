/*
 * Holds typed references to the toolbar, sliding tab strip and view pager of the reconciliation
 * activity layout, whose root is a LinearLayout. Callers either call inflate, which inflates
 * without attaching and adds the root to the parent only when asked, or pass an existing root to
 * bind. bind looks up the three children by id in order and builds the binding only when all of
 * them are found; otherwise it throws with the resource name of the first id that had no view.
 */
package com.zalravo.plugin.wisdom.databinding;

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
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;

/**
 * Generated ViewBinding class for the layout <b>wisdom_reconciliation_activity.xml</b>.
 */
public final class WisdomReconciliationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viwepager;

  private WisdomReconciliationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolbar, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viwepager) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.tabLayout = tabLayout;
    this.viwepager = viwepager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WisdomReconciliationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WisdomReconciliationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the root is added at most once, below,
    // while a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.wisdom_reconciliation_activity, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a parent; the one-argument inflate passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WisdomReconciliationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw below, with id
    // still holding the id that had no view.
    missingId: {
      id = R.id.appToolbar;
      AppToolber appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viwepager;
      ViewPager viwepager = ViewBindings.findChildViewById(rootView, id);
      if (viwepager == null) {
        break missingId;
      }

      // The root view must be this layout's LinearLayout root, or the cast throws
      // ClassCastException.
      return new WisdomReconciliationActivityBinding((LinearLayout) rootView, appToolbar,
          tabLayout, viwepager);
    }
    // Turns the id into its resource name, for example package:id/tabLayout when only the tab
    // strip is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
