/*
 * Gives typed, non-null access to the views of the driver_oil_activity layout, whose root must be
 * a ConstraintLayout. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only after every lookup succeeds. The first id not found stops the lookups and is reported by
 * resource name in a NullPointerException, so any binding that exists holds a view in every public
 * field. All fields are final and are assigned once by the private constructor.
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

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class DriverOilActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final LinearLayout clOilSearch;

  /**
   * Not found by id: bind casts the root to fill it, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivCode;

  @NonNull
  public final TextView ivDingdan;

  @NonNull
  public final ImageView ivJingxuanIcon;

  @NonNull
  public final TextView ivPerson;

  @NonNull
  public final TextView ivScan;

  @NonNull
  public final LinearLayout llJingxuanFilter;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

  @NonNull
  public final TextView tvAreaFilter;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvOilMoney;

  @NonNull
  public final TextView tvOilSearch;

  @NonNull
  public final TextView tvOilType;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private DriverOilActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout cl3, @NonNull LinearLayout clOilSearch,
      @NonNull ConstraintLayout clParent, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivBack, @NonNull TextView ivCode, @NonNull TextView ivDingdan,
      @NonNull ImageView ivJingxuanIcon, @NonNull TextView ivPerson, @NonNull TextView ivScan,
      @NonNull LinearLayout llJingxuanFilter, @NonNull LinearLayout llTab,
      @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayout, @NonNull TextView tvAreaFilter,
      @NonNull TextView tvHelper, @NonNull TextView tvOilMoney, @NonNull TextView tvOilSearch,
      @NonNull TextView tvOilType, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.cl3 = cl3;
    this.clOilSearch = clOilSearch;
    this.clParent = clParent;
    this.commonTabLayout = commonTabLayout;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivDingdan = ivDingdan;
    this.ivJingxuanIcon = ivJingxuanIcon;
    this.ivPerson = ivPerson;
    this.ivScan = ivScan;
    this.llJingxuanFilter = llJingxuanFilter;
    this.llTab = llTab;
    this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
    this.tvAreaFilter = tvAreaFilter;
    this.tvHelper = tvHelper;
    this.tvOilMoney = tvOilMoney;
    this.tvOilSearch = tvOilSearch;
    this.tvOilType = tvOilType;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverOilActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is left detached, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverOilActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching then happens through addView, so bind always receives the root, while
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.driver_oil_activity, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverOilActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; the block is left
    // normally only through the return.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root's own field is filled by casting instead.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_oil_search;
      LinearLayout clOilSearch = ViewBindings.findChildViewById(rootView, id);
      if (clOilSearch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      TextView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_dingdan;
      TextView ivDingdan = ViewBindings.findChildViewById(rootView, id);
      if (ivDingdan == null) {
        break missingId;
      }

      id = R.id.iv_jingxuan_icon;
      ImageView ivJingxuanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJingxuanIcon == null) {
        break missingId;
      }

      id = R.id.iv_person;
      TextView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      TextView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_jingxuan_filter;
      LinearLayout llJingxuanFilter = ViewBindings.findChildViewById(rootView, id);
      if (llJingxuanFilter == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // This id comes from com.zalravo.certificate.R, not this module's R. The refresh view in this
      // layout must carry that id for the lookup to succeed.
      id = com.zalravo.certificate.R.id.swipeRefreshMoreLayout;
      SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_area_filter;
      TextView tvAreaFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaFilter == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_oil_money;
      TextView tvOilMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOilMoney == null) {
        break missingId;
      }

      id = R.id.tv_oil_search;
      TextView tvOilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvOilSearch == null) {
        break missingId;
      }

      id = R.id.tv_oil_type;
      TextView tvOilType = ViewBindings.findChildViewById(rootView, id);
      if (tvOilType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DriverOilActivityBinding((ConstraintLayout) rootView, banner, cl3, clOilSearch,
          clParent, commonTabLayout, ivBack, ivCode, ivDingdan, ivJingxuanIcon, ivPerson, ivScan,
          llJingxuanFilter, llTab, swipeRefreshMoreLayout, tvAreaFilter, tvHelper, tvOilMoney,
          tvOilSearch, tvOilType, view);
    }
    // getResourceName gives the full name: if tv_helper is absent, the message ends with the
    // package name followed by :id/tv_helper.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that handle
    // a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
