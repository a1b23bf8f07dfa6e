/*
 * Binds the source_search_main_activity layout, a LinearLayout root holding a toolbar, a ViewPager
 * and a SlidingTabLayout. inflate builds the tree, and bind resolves the three children in order.
 * It returns a binding or throws with the resource name of the first view it could not find. The
 * binding does not connect the pager to the tab layout; it only exposes both as separate fields.
 */
package com.zalravo.shipping.databinding;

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
import com.zalravo.shipping.R;

public final class SourceSearchMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes LinearLayout the required root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolbar;

  @NonNull
  public final ViewPager pagerSourceListProcess;

  @NonNull
  public final SlidingTabLayout tabSourceListProcess;

  private SourceSearchMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolbar, @NonNull ViewPager pagerSourceListProcess,
      @NonNull SlidingTabLayout tabSourceListProcess) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.pagerSourceListProcess = pagerSourceListProcess;
    this.tabSourceListProcess = tabSourceListProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not the parent.
    // attachToParent then adds it, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.source_search_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceSearchMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The toolbar id comes from com.zalravo.shipping.waybill.R, not this package's R, so the layout
      // must use that module's appToolbar id.
      id = com.zalravo.shipping.waybill.R.id.appToolbar;
      AppToolber appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // Reached only after the toolbar lookup succeeded. The pager and tab lookups use this
      // module's ids.
      id = R.id.pagerSourceListProcess;
      ViewPager pagerSourceListProcess = ViewBindings.findChildViewById(rootView, id);
      if (pagerSourceListProcess == null) {
        break missingId;
      }

      id = R.id.tabSourceListProcess;
      // A view under this id that is not a SlidingTabLayout throws ClassCastException on
      // assignment rather than reporting a missing view.
      SlidingTabLayout tabSourceListProcess = ViewBindings.findChildViewById(rootView, id);
      if (tabSourceListProcess == null) {
        break missingId;
      }

      return new SourceSearchMainActivityBinding((LinearLayout) rootView, appToolbar,
          pagerSourceListProcess, tabSourceListProcess);
    }
    // Only a break reaches this line, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
