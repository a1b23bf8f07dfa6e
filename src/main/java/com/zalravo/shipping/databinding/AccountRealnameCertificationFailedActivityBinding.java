/*
 * Gives typed references to the LinearLayout root and seven views of the
 * account_realname_certification_failed_activity layout. inflate creates the tree and calls bind,
 * and bind resolves the ids in order. bind returns an instance with every field set, or throws
 * NullPointerException with the name of the first id it could not find. The toolbar id is read
 * from com.zalravo.libtools.R and the others from this module's R. The class holds only these
 * final references and no other state.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

/**
 * @noinspection SpellCheckingInspection
 */
public final class AccountRealnameCertificationFailedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llOnlineService;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvAccountProblem;

  @NonNull
  public final TextView tvCarownerReface;

  /**
   * Private; bind reaches it only after all seven lookups return non-null views. This keeps the
   * NonNull fields true.
   */
  private AccountRealnameCertificationFailedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView ivDelete, @NonNull ImageView ivTip,
      @NonNull LinearLayout llOnlineService, @NonNull RelativeLayout rlTips,
      @NonNull TextView tvAccountProblem, @NonNull TextView tvCarownerReface) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.ivDelete = ivDelete;
    this.ivTip = ivTip;
    this.llOnlineService = llOnlineService;
    this.rlTips = rlTips;
    this.tvAccountProblem = tvAccountProblem;
    this.tvCarownerReface = tvCarownerReface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full form with a null parent and false, so the root is left unattached and without
   * parent-derived layout params.
   */
  @NonNull
  public static AccountRealnameCertificationFailedActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   * Inflating with parent but false lets the inflater build the root's layout params first.
   */
  @NonNull
  public static AccountRealnameCertificationFailedActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_realname_certification_failed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRealnameCertificationFailedActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found. If
    // rl_tips is missing, the first four lookups succeed, id becomes R.id.rl_tips, and the message
    // names it. The last two views are not checked.
    missingId: {
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      LinearLayout llOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineService == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tv_account_problem;
      TextView tvAccountProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountProblem == null) {
        break missingId;
      }

      id = R.id.tv_carowner_reface;
      TextView tvCarownerReface = ViewBindings.findChildViewById(rootView, id);
      if (tvCarownerReface == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new AccountRealnameCertificationFailedActivityBinding((LinearLayout) rootView,
          appToolber, ivDelete, ivTip, llOnlineService, rlTips, tvAccountProblem,
          tvCarownerReface);
    }
    // Only reachable through a break. getResourceName turns the missing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
