/*
 * Gives typed access to the search screen layout: a ConstraintLayout root with a top bar, a search
 * EditText, back and clear ImageViews, a search TextView and a SwipeRefreshMoreLayout. inflate
 * creates the view tree and hands it to bind. bind looks up the six children in a fixed order and
 * fails on the first one missing. bind alone can wrap a tree inflated elsewhere.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class HomeSecurityDepositCouponSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

  @NonNull
  public final TextView tvSearchBtn;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private HomeSecurityDepositCouponSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ConstraintLayout layoutTopBar,
      @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayout, @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.layoutTopBar = layoutTopBar;
    this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecurityDepositCouponSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecurityDepositCouponSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the parent only supplies layout parameters
    // here. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_security_deposit_coupon_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecurityDepositCouponSearchActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. If
    // etSearch and ivBack exist but ivClear does not, the message names the ivClear resource.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      // This id is read from com.zalravo.certificate.R, not from this module's R. The layout must
      // therefore carry the view under the id value that class holds.
      id = com.zalravo.certificate.R.id.swipeRefreshMoreLayout;
      SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMoreLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeSecurityDepositCouponSearchActivityBinding((ConstraintLayout) rootView, etSearch,
          ivBack, ivClear, layoutTopBar, swipeRefreshMoreLayout, tvSearchBtn);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
