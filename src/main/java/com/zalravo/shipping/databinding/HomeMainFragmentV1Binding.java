/*
 * Binds the home_main_fragment_v1 layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up nineteen child views by id, casts the root to
 * FrameLayout and passes them all to the private constructor. Callers can either inflate through
 * this class or call bind on a tree they already inflated, and both routes end in the same lookup.
 * A binding is only ever built when every listed view was found, so its public fields need no null
 * checks.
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
import com.zalravo.comm.widget.pulltorefresh.RefreshHeaderView;
import com.zalravo.shipping.R;

public final class HomeMainFragmentV1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts it to FrameLayout, so a
   * tree whose root is another type fails with ClassCastException, and only after all child
   * lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeModel;

  @NonNull
  public final RecyclerView homeMenuRecyclerView;

  @NonNull
  public final ImageView ivChangeModel;

  @NonNull
  public final ImageView ivMsgSize;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ConstraintLayout slTopView;

  @NonNull
  public final RefreshHeaderView swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFaHuoSize;

  @NonNull
  public final TextView tvFaHuoSizeTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShouHuoSize;

  @NonNull
  public final TextView tvShouHuoSizeTitle;

  @NonNull
  public final LinearLayout viewFaHuo;

  @NonNull
  public final LinearLayout viewShouHuo;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null. It
   * stores the references as given and does no lookup of its own.
   */
  private HomeMainFragmentV1Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clChangeModel, @NonNull RecyclerView homeMenuRecyclerView,
      @NonNull ImageView ivChangeModel, @NonNull ImageView ivMsgSize, @NonNull ImageView ivUser,
      @NonNull ConstraintLayout slTopView, @NonNull RefreshHeaderView swipeRefreshHeader,
      @NonNull NestedScrollView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull TextView tvCompany, @NonNull TextView tvFaHuoSize,
      @NonNull TextView tvFaHuoSizeTitle, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvSet, @NonNull TextView tvShouHuoSize,
      @NonNull TextView tvShouHuoSizeTitle, @NonNull LinearLayout viewFaHuo,
      @NonNull LinearLayout viewShouHuo) {
    this.rootView = rootView;
    this.clChangeModel = clChangeModel;
    this.homeMenuRecyclerView = homeMenuRecyclerView;
    this.ivChangeModel = ivChangeModel;
    this.ivMsgSize = ivMsgSize;
    this.ivUser = ivUser;
    this.slTopView = slTopView;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvCompany = tvCompany;
    this.tvFaHuoSize = tvFaHuoSize;
    this.tvFaHuoSizeTitle = tvFaHuoSizeTitle;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvSet = tvSet;
    this.tvShouHuoSize = tvShouHuoSize;
    this.tvShouHuoSizeTitle = tvShouHuoSizeTitle;
    this.viewFaHuo = viewFaHuo;
    this.viewShouHuo = viewShouHuo;
  }

  /**
   * Returns the same FrameLayout instance on every call, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static HomeMainFragmentV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainFragmentV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching below keeps the return value the layout's own
    // root; with true the inflater would return parent instead. A non-null parent still lets the
    // inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.home_main_fragment_v1, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the check that the layout has every required
    // view lives in one place.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding views with the nineteen ids below,
   * whether it came from inflate or elsewhere. Lookups run in field order, so a layout missing
   * both tv_msg and view_shou_huo reports only tv_msg, which is checked first.
   */
  @NonNull
  public static HomeMainFragmentV1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The block either returns or breaks, so the code after it runs only when a lookup came back
    // null.
    missingId: {
      id = R.id.cl_change_model;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is assigned to the declared type, so a view with the right id but a different class
      // throws ClassCastException here rather than taking the missing-view path.
      ConstraintLayout clChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (clChangeModel == null) {
        break missingId;
      }

      id = R.id.homeMenuRecyclerView;
      RecyclerView homeMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_change_model;
      ImageView ivChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeModel == null) {
        break missingId;
      }

      id = R.id.iv_msg_size;
      ImageView ivMsgSize = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSize == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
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

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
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

      id = R.id.view_fa_huo;
      LinearLayout viewFaHuo = ViewBindings.findChildViewById(rootView, id);
      if (viewFaHuo == null) {
        break missingId;
      }

      id = R.id.view_shou_huo;
      LinearLayout viewShouHuo = ViewBindings.findChildViewById(rootView, id);
      if (viewShouHuo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Argument order must match the
      // constructor's parameter list, since many parameters share a type (nine TextViews, three
      // ImageViews) and a swap would still compile.
      return new HomeMainFragmentV1Binding((FrameLayout) rootView, clChangeModel,
          homeMenuRecyclerView, ivChangeModel, ivMsgSize, ivUser, slTopView, swipeRefreshHeader,
          swipeTarget, swipeToLoadLayout, tvCompany, tvFaHuoSize, tvFaHuoSizeTitle, tvMsg, tvName,
          tvSet, tvShouHuoSize, tvShouHuoSizeTitle, viewFaHuo, viewShouHuo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as NullPointerException instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
