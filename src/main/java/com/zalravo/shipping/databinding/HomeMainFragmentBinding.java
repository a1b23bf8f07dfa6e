/*
 * Binds the views of the home_main_fragment layout into typed final fields, so callers can reach
 * each child without repeated lookups. Both inflate overloads run the layout through
 * LayoutInflater, optionally add the root to a parent, and pass it to bind. bind looks up every
 * required id in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. If all ids are found, it hands every view to the private constructor. After
 * construction the binding does not change, and its only link to the screen is the view tree it
 * holds.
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

/**
 * Each instance belongs to exactly one inflated or supplied view tree, and every public field is a
 * child of that tree's FrameLayout root.
 */
public final class HomeMainFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the supplied root to FrameLayout, so
   * a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clChangeModel;

  @NonNull
  public final RecyclerView homeMenuRecyclerView;

  /**
   * Typed as the app's own HomeMessageView, so the layout must declare that exact class for this
   * id or the typed assignment in bind fails.
   */
  @NonNull
  public final HomeMessageView homeMessageView;

  @NonNull
  public final ImageView iconSoldier;

  @NonNull
  public final ImageView ivChangeModel;

  @NonNull
  public final ImageView ivHygh;

  @NonNull
  public final ImageView ivMsgSize;

  @NonNull
  public final ImageView ivPartyMemberTag;

  @NonNull
  public final ImageView ivPersonShip;

  @NonNull
  public final ImageView ivShipIcon2;

  @NonNull
  public final ImageView ivToolbarBg;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserAuto;

  @NonNull
  public final LinearLayout llAuthTips;

  @NonNull
  public final LinearLayout llDaka;

  @NonNull
  public final LinearLayout llYcclgl;

  @NonNull
  public final LinearLayout lyXz;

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
   * Declared as plain View rather than TextView despite its prefix, so text methods need an
   * explicit cast, and changing the layout tag does not affect this field.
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
  public final TextView tvFaHuoSize;

  @NonNull
  public final TextView tvFaHuoSizeTitle;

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

  @NonNull
  public final TextView tvShouHuoSize;

  @NonNull
  public final TextView tvShouHuoSizeTitle;

  /**
   * An ImageView despite the tv prefix; treat it as an image, not as text.
   */
  @NonNull
  public final ImageView tvSupplement;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUrgeExamine;

  @NonNull
  public final LinearLayout viewFaHuo;

  /**
   * Only View methods are available here, since the layout element is bound at the base type.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewShouHuo;

  /**
   * Private, so instances come only from bind. With 44 positional arguments, many sharing a type
   * such as ImageView or TextView, swapping two same-typed arguments still compiles and silently
   * binds the wrong view to a field.
   */
  private HomeMainFragmentBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clChangeModel, @NonNull RecyclerView homeMenuRecyclerView,
      @NonNull HomeMessageView homeMessageView, @NonNull ImageView iconSoldier,
      @NonNull ImageView ivChangeModel, @NonNull ImageView ivHygh, @NonNull ImageView ivMsgSize,
      @NonNull ImageView ivPartyMemberTag, @NonNull ImageView ivPersonShip,
      @NonNull ImageView ivShipIcon2, @NonNull ImageView ivToolbarBg, @NonNull ImageView ivUser,
      @NonNull ImageView ivUserAuto, @NonNull LinearLayout llAuthTips,
      @NonNull LinearLayout llDaka, @NonNull LinearLayout llYcclgl, @NonNull LinearLayout lyXz,
      @NonNull ConstraintLayout slTopView, @NonNull RefreshHeaderView swipeRefreshHeader,
      @NonNull NestedScrollView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull TextView tvAbnormalLook, @NonNull TextView tvAbnormalState,
      @NonNull View tvAbnormalStateNum, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDaka, @NonNull TextView tvDakaElse, @NonNull TextView tvFaHuoSize,
      @NonNull TextView tvFaHuoSizeTitle, @NonNull TextView tvMedal, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvScan, @NonNull TextView tvSet,
      @NonNull TextView tvShouHuoSize, @NonNull TextView tvShouHuoSizeTitle,
      @NonNull ImageView tvSupplement, @NonNull TextView tvTips, @NonNull TextView tvUrgeExamine,
      @NonNull LinearLayout viewFaHuo, @NonNull View viewLine, @NonNull LinearLayout viewShouHuo) {
    // Stored as given; none of the fields are copied or rechecked after this point.
    this.rootView = rootView;
    this.banner = banner;
    this.clChangeModel = clChangeModel;
    this.homeMenuRecyclerView = homeMenuRecyclerView;
    this.homeMessageView = homeMessageView;
    this.iconSoldier = iconSoldier;
    this.ivChangeModel = ivChangeModel;
    this.ivHygh = ivHygh;
    this.ivMsgSize = ivMsgSize;
    this.ivPartyMemberTag = ivPartyMemberTag;
    this.ivPersonShip = ivPersonShip;
    this.ivShipIcon2 = ivShipIcon2;
    this.ivToolbarBg = ivToolbarBg;
    this.ivUser = ivUser;
    this.ivUserAuto = ivUserAuto;
    this.llAuthTips = llAuthTips;
    this.llDaka = llDaka;
    this.llYcclgl = llYcclgl;
    this.lyXz = lyXz;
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
    this.tvFaHuoSize = tvFaHuoSize;
    this.tvFaHuoSizeTitle = tvFaHuoSizeTitle;
    this.tvMedal = tvMedal;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvScan = tvScan;
    this.tvSet = tvSet;
    this.tvShouHuoSize = tvShouHuoSize;
    this.tvShouHuoSizeTitle = tvShouHuoSizeTitle;
    this.tvSupplement = tvSupplement;
    this.tvTips = tvTips;
    this.tvUrgeExamine = tvUrgeExamine;
    this.viewFaHuo = viewFaHuo;
    this.viewLine = viewLine;
    this.viewShouHuo = viewShouHuo;
  }

  /**
   * Returns the same FrameLayout on every call. Fragments typically return this from onCreateView
   * when they inflated without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes have no parent to be
   * resolved against. The caller must add the root to a container itself.
   */
  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag to LayoutInflater is always false, so the call returns the layout root
    // itself rather than the parent. When parent is non-null, the root still gets LayoutParams
    // generated by that parent.
    View root = inflater.inflate(R.layout.home_main_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand, after inflation, gives the same placement as inflating with attach true
      // while still returning the layout root to bind.
      parent.addView(root);
    }
    // Any missing required id surfaces here as the exception thrown by bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, as long as it is a FrameLayout containing every
   * required id. A single absent id makes the whole bind fail rather than leaving that field
   * empty.
   */
  @NonNull
  public static HomeMainFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. Falling off the end is impossible, because the block ends in a return.
    missingId: {
      // id is updated before each lookup so the failure path can name exactly the view that was
      // missing.
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_change_model;
      ConstraintLayout clChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (clChangeModel == null) {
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

      id = R.id.icon_soldier;
      ImageView iconSoldier = ViewBindings.findChildViewById(rootView, id);
      if (iconSoldier == null) {
        break missingId;
      }

      id = R.id.iv_change_model;
      ImageView ivChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeModel == null) {
        break missingId;
      }

      id = R.id.iv_hygh;
      ImageView ivHygh = ViewBindings.findChildViewById(rootView, id);
      if (ivHygh == null) {
        break missingId;
      }

      id = R.id.iv_msg_size;
      ImageView ivMsgSize = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSize == null) {
        break missingId;
      }

      id = R.id.iv_party_member_tag;
      ImageView ivPartyMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyMemberTag == null) {
        break missingId;
      }

      id = R.id.iv_person_ship;
      ImageView ivPersonShip = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonShip == null) {
        break missingId;
      }

      id = R.id.ivShipIcon2;
      ImageView ivShipIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShipIcon2 == null) {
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

      id = R.id.ll_auth_tips;
      LinearLayout llAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (llAuthTips == null) {
        break missingId;
      }

      id = R.id.ll_daka;
      LinearLayout llDaka = ViewBindings.findChildViewById(rootView, id);
      if (llDaka == null) {
        break missingId;
      }

      id = R.id.ll_ycclgl;
      LinearLayout llYcclgl = ViewBindings.findChildViewById(rootView, id);
      if (llYcclgl == null) {
        break missingId;
      }

      id = R.id.ly_xz;
      LinearLayout lyXz = ViewBindings.findChildViewById(rootView, id);
      if (lyXz == null) {
        break missingId;
      }

      id = R.id.sl_top_view;
      ConstraintLayout slTopView = ViewBindings.findChildViewById(rootView, id);
      if (slTopView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeaderView swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      // The scroll content is bound as NestedScrollView, so the layout element for swipe_target
      // must be that class or a subclass.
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
      // Bound at View type, so any element class under this id is accepted.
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

      id = R.id.tv_fa_huo_size;
      TextView tvFaHuoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFaHuoSize == null) {
        break missingId;
      }

      id = R.id.tv_fa_huo_size_title;
      TextView tvFaHuoSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaHuoSizeTitle == null) {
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

      id = R.id.tv_shou_huo_size;
      TextView tvShouHuoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvShouHuoSize == null) {
        break missingId;
      }

      id = R.id.tv_shou_huo_size_title;
      TextView tvShouHuoSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShouHuoSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvSupplement;
      // Found as ImageView; an element of another class under tvSupplement ends bind with
      // ClassCastException, not with the missing-id exception.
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

      id = R.id.view_fa_huo;
      LinearLayout viewFaHuo = ViewBindings.findChildViewById(rootView, id);
      if (viewFaHuo == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Last two lookups; the order here only decides which id is reported when several are
      // absent. For example, if both viewLine and view_shou_huo are missing, viewLine is named.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_shou_huo;
      LinearLayout viewShouHuo = ViewBindings.findChildViewById(rootView, id);
      if (viewShouHuo == null) {
        break missingId;
      }

      // Reached only when all 43 child lookups succeeded. The root cast happens here, after the
      // searches, so a non-FrameLayout root that has every child still fails at this point.
      return new HomeMainFragmentBinding((FrameLayout) rootView, banner, clChangeModel,
          homeMenuRecyclerView, homeMessageView, iconSoldier, ivChangeModel, ivHygh, ivMsgSize,
          ivPartyMemberTag, ivPersonShip, ivShipIcon2, ivToolbarBg, ivUser, ivUserAuto, llAuthTips,
          llDaka, llYcclgl, lyXz, slTopView, swipeRefreshHeader, swipeTarget, swipeToLoadLayout,
          tvAbnormalLook, tvAbnormalState, tvAbnormalStateNum, tvCustomerService, tvDaka, tvDakaElse,
          tvFaHuoSize, tvFaHuoSizeTitle, tvMedal, tvMsg, tvName, tvScan, tvSet, tvShouHuoSize,
          tvShouHuoSizeTitle, tvSupplement, tvTips, tvUrgeExamine, viewFaHuo, viewLine, viewShouHuo);
    }
    // getResourceName returns the package:type/entry form. For example, a missing tv_set yields
    // text ending in id/tv_set. An id that is unknown to the resources would raise
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The thrown type is NullPointerException, so callers that catch
    // it cannot tell a missing view apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
