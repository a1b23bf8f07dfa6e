/*
 * Binds home_security_deposit_coupon_activity to typed fields: a ConstraintLayout root and ten
 * child views, namely five ImageViews, two TextViews, a LinearLayout, a nested ConstraintLayout
 * and a SwipeRefreshMoreLayout. inflate builds the tree and passes its root to bind, which
 * resolves the ten children by id in field order. bind constructs the binding only if all of them
 * are present. Nine ids come from this module's R and one from com.zalravo.certificate.R, so that
 * class must be on the classpath for this file to compile.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class HomeSecurityDepositCouponActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndDropdown;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStartDropdown;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

  @NonNull
  public final TextView tvEndDate;

  /**
   * Named with a tv prefix but typed and looked up as ImageView. A layout declaring a TextView
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvHelp;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Receives views in the order bind found them. ivBack, ivEndDropdown, ivSearch, ivStartDropdown
   * and tvHelp share the ImageView type, so a reordered argument would still compile and bind the
   * wrong view.
   */
  private HomeSecurityDepositCouponActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEndDropdown, @NonNull ImageView ivSearch,
      @NonNull ImageView ivStartDropdown, @NonNull LinearLayout layoutDate,
      @NonNull ConstraintLayout layoutTopBar,
      @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayout, @NonNull TextView tvEndDate,
      @NonNull ImageView tvHelp, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEndDropdown = ivEndDropdown;
    this.ivSearch = ivSearch;
    this.ivStartDropdown = ivStartDropdown;
    this.layoutDate = layoutDate;
    this.layoutTopBar = layoutTopBar;
    this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
    this.tvEndDate = tvEndDate;
    this.tvHelp = tvHelp;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecurityDepositCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecurityDepositCouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than the parent;
    // a non-null parent only supplies LayoutParams. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_security_deposit_coupon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView. With both ivSearch and tvHelp absent, only ivSearch is
   * reported, because it is checked earlier and the first null leaves the block.
   */
  @NonNull
  public static HomeSecurityDepositCouponActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEndDropdown;
      ImageView ivEndDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDropdown == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivStartDropdown;
      ImageView ivStartDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDropdown == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      // This id comes from com.zalravo.certificate.R, not this module's R. The layout's view must
      // carry that id for the lookup to match, and a miss is reported under that resource's name.
      id = com.zalravo.certificate.R.id.swipeRefreshMoreLayout;
      // The found view is assigned as SwipeRefreshMoreLayout; a view of another class under this
      // id throws ClassCastException here instead of reaching the missing-view path.
      SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMoreLayout == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      ImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only with all ten views non-null. The root is cast to ConstraintLayout last, so a
      // wrong root type shows up only after every child was found.
      return new HomeSecurityDepositCouponActivityBinding((ConstraintLayout) rootView, ivBack,
          ivEndDropdown, ivSearch, ivStartDropdown, layoutDate, layoutTopBar, swipeRefreshMoreLayout,
          tvEndDate, tvHelp, tvStartDate);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the app's resources,
    // and that exception then replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
