/*
 * Binds ship_apply_list_activity, whose top element is a LinearLayout. inflate builds the tree and
 * bind resolves the toolbar, a CommonTabLayout and a FrameLayout below the root, stopping at the
 * first id that is absent. Callers keep the returned object and use getRoot as the screen's view.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

/**
 * Binds ship_apply_list_activity with three required children. It uses the com.zalravo.comm.widget
 * AppToolber, not the shipmanage one.
 */
public final class ShipApplyListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * The binding only holds this FrameLayout and adds nothing to it.
   */
  @NonNull
  public final FrameLayout fyContent;

  private ShipApplyListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull CommonTabLayout commonTabLayout,
      @NonNull FrameLayout fyContent) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.commonTabLayout = commonTabLayout;
    this.fyContent = fyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipApplyListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipApplyListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; passing attachToParent as true with a null parent
    // throws once addView is reached.
    View root = inflater.inflate(R.layout.ship_apply_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipApplyListActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order appToolber, common_tab_layout, fyContent decides which id the error names
      // when several are absent.
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.fyContent;
      FrameLayout fyContent = ViewBindings.findChildViewById(rootView, id);
      if (fyContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here rather than the missing-view error.
      return new ShipApplyListActivityBinding((LinearLayout) rootView, appToolber, commonTabLayout,
          fyContent);
    }
    // Reached only through a break, so id is the failed lookup, and getResourceName returns its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
