/*
 * Binds the home_company_main_fragment layout, a FrameLayout root whose twenty-seven required
 * descendants become public final fields; they include a Banner, a RecyclerView, a
 * SwipeToLoadLayout, a RefreshHeaderView, a NestedScrollView, and image and text views. Callers
 * get an instance either from inflate, which inflates the layout and passes it to bind, or from
 * bind directly on a view they already hold. bind finds every child in a fixed order and builds
 * the binding only when all of them were found. The first missing child stops the search and is
 * named in a NullPointerException. Fields are set once in the private constructor and never
 * reassigned.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.youth.banner.Banner;
import com.zalravo.comm.widget.pulltorefresh.RefreshHeaderView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.main.view.HomeMessageView;

public final class HomeCompanyMainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView homeMenuRecyclerView;

  @NonNull
  public final HomeMessageView homeMessageView;

  @NonNull
  public final ImageView ivMsgSize;

  @NonNull
  public final ImageView ivToolbarBg;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserAuto;

  @NonNull
  public final LinearLayout llDaka;

  @NonNull
  public final LinearLayout llYcclgl;

  @NonNull
  public final ConstraintLayout slTopView;

  @NonNull
  public final RefreshHeaderView swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvAbnormalLook;

  @NonNull
  public final TextView tvAbnormalState;

  /**
   * Declared as plain View rather than TextView, so the layout may use any view class here, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View tvAbnormalStateNum;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDaka;

  @NonNull
  public final TextView tvDakaElse;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSet;

  /**
   * Typed ImageView despite its tv prefix. bind expects an ImageView or subclass under
   * R.id.tvSupplement, and callers must treat it as an image, not text.
   */
  @NonNull
  public final ImageView tvSupplement;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUrgeExamine;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null. Parameters are in
   * the same order as the fields and as the arguments bind passes.
   */
  private HomeCompanyMainFragmentBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView homeMenuRecyclerView, @NonNull HomeMessageView homeMessageView,
      @NonNull ImageView ivMsgSize, @NonNull ImageView ivToolbarBg, @NonNull ImageView ivUser,
      @NonNull ImageView ivUserAuto, @NonNull LinearLayout llDaka, @NonNull LinearLayout llYcclgl,
      @NonNull ConstraintLayout slTopView, @NonNull RefreshHeaderView swipeRefreshHeader,
      @NonNull NestedScrollView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull TextView tvAbnormalLook, @NonNull TextView tvAbnormalState,
      @NonNull View tvAbnormalStateNum, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDaka, @NonNull TextView tvDakaElse, @NonNull TextView tvMedal,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvScan,
      @NonNull TextView tvSet, @NonNull ImageView tvSupplement, @NonNull TextView tvTips,
      @NonNull TextView tvUrgeExamine) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeMenuRecyclerView = homeMenuRecyclerView;
    this.homeMessageView = homeMessageView;
    this.ivMsgSize = ivMsgSize;
    this.ivToolbarBg = ivToolbarBg;
    this.ivUser = ivUser;
    this.ivUserAuto = ivUserAuto;
    this.llDaka = llDaka;
    this.llYcclgl = llYcclgl;
    this.slTopView = slTopView;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvAbnormalLook = tvAbnormalLook;
    this.tvAbnormalState = tvAbnormalState;
    this.tvAbnormalStateNum = tvAbnormalStateNum;
    this.tvCustomerService = tvCustomerService;
    this.tvDaka = tvDaka;
    this.tvDakaElse = tvDakaElse;
    this.tvMedal = tvMedal;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvScan = tvScan;
    this.tvSet = tvSet;
    this.tvSupplement = tvSupplement;
    this.tvTips = tvTips;
    this.tvUrgeExamine = tvUrgeExamine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, narrowed from View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static HomeCompanyMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and stays detached. The caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompanyMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs. With true,
    // inflate would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.home_company_main_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompanyMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below writes id before searching, so at the break id names the view that was
    // not found. Later views are never searched after a miss.
    missingId: {
      id = R.id.banner;
      // Banner is looked up first, so a layout missing both banner and tvUrgeExamine reports only
      // banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.homeMenuRecyclerView;
      RecyclerView homeMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_message_view;
      HomeMessageView homeMessageView = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageView == null) {
        break missingId;
      }

      id = R.id.iv_msg_size;
      ImageView ivMsgSize = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSize == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bg;
      ImageView ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_user_auto;
      ImageView ivUserAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAuto == null) {
        break missingId;
      }

      id = R.id.ll_daka;
      // A LinearLayout is expected here. The generic lookup casts at this assignment, so a
      // different view class under R.id.ll_daka throws ClassCastException rather than breaking
      // out.
      LinearLayout llDaka = ViewBindings.findChildViewById(rootView, id);
      if (llDaka == null) {
        break missingId;
      }

      id = R.id.ll_ycclgl;
      LinearLayout llYcclgl = ViewBindings.findChildViewById(rootView, id);
      if (llYcclgl == null) {
        break missingId;
      }

      id = R.id.sl_top_view;
      ConstraintLayout slTopView = ViewBindings.findChildViewById(rootView, id);
      if (slTopView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      // swipeRefreshHeader, swipeTarget and swipeToLoadLayout are each looked up from the root
      // independently. bind does not check how they are nested.
      RefreshHeaderView swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tvAbnormalLook;
      TextView tvAbnormalLook = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalLook == null) {
        break missingId;
      }

      id = R.id.tvAbnormalState;
      TextView tvAbnormalState = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalState == null) {
        break missingId;
      }

      id = R.id.tvAbnormalStateNum;
      // Found as a plain View, so this lookup fails only on a missing id, never on the view's
      // class.
      View tvAbnormalStateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalStateNum == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_daka;
      TextView tvDaka = ViewBindings.findChildViewById(rootView, id);
      if (tvDaka == null) {
        break missingId;
      }

      id = R.id.tv_daka_else;
      TextView tvDakaElse = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaElse == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSupplement;
      // A TextView under this id would throw ClassCastException at this assignment, because the
      // expected type is ImageView.
      ImageView tvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplement == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUrgeExamine;
      TextView tvUrgeExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeExamine == null) {
        break missingId;
      }

      // Twenty-seven views plus the root are passed by position. Several neighbors share a type,
      // such as the consecutive TextViews tvDaka through tvSet, so a reordered argument would
      // compile yet bind the wrong view.
      return new HomeCompanyMainFragmentBinding((FrameLayout) rootView, banner,
          homeMenuRecyclerView, homeMessageView, ivMsgSize, ivToolbarBg, ivUser, ivUserAuto,
          llDaka, llYcclgl, slTopView, swipeRefreshHeader, swipeTarget, swipeToLoadLayout,
          tvAbnormalLook, tvAbnormalState, tvAbnormalStateNum, tvCustomerService, tvDaka,
          tvDakaElse, tvMedal, tvMsg, tvName, tvScan, tvSet, tvSupplement, tvTips, tvUrgeExamine);
    }
    // Example: if the layout lacks only tv_medal, the nineteen earlier lookups succeed, the
    // twentieth breaks out with id equal to R.id.tv_medal, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
