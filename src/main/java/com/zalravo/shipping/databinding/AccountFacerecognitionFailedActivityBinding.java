/*
 * Holds direct references to the eight views this screen needs from the
 * account_facerecognition_failed_activity layout, plus its LinearLayout root. inflate builds the
 * tree and hands it to bind. bind resolves every id in a fixed order and either returns an
 * instance with all fields set or throws NullPointerException naming the first id it could not
 * find. The toolbar id is taken from com.zalravo.libtools.R and the rest from this module's R, so
 * the layout must carry both. Fields are final and are set only once, in the constructor.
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
public final class AccountFacerecognitionFailedActivityBinding implements ViewBinding {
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
  public final TextView onlineCallBtn;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvAccountProblem;

  @NonNull
  public final TextView tvCarownerReface;

  /**
   * Private and called only from bind, after all eight lookups returned non-null views. This is
   * why every field can be marked NonNull.
   */
  private AccountFacerecognitionFailedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView ivDelete, @NonNull ImageView ivTip,
      @NonNull LinearLayout llOnlineService, @NonNull TextView onlineCallBtn,
      @NonNull RelativeLayout rlTips, @NonNull TextView tvAccountProblem,
      @NonNull TextView tvCarownerReface) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.ivDelete = ivDelete;
    this.ivTip = ivTip;
    this.llOnlineService = llOnlineService;
    this.onlineCallBtn = onlineCallBtn;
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
   * Passes no parent and false, so the root gets no parent-derived layout params and is attached
   * nowhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AccountFacerecognitionFailedActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * Passing parent with false lets the inflater size the root's layout params from parent before
   * any attachment.
   */
  @NonNull
  public static AccountFacerecognitionFailedActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_facerecognition_failed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFacerecognitionFailedActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id, looks the view up, and breaks out on null, leaving id on the failing
    // view. Example: if iv_tip is absent, appToolber and iv_delete are found, then id becomes
    // R.id.iv_tip, the lookup returns null, and the exception names iv_tip.
    missingId: {
      // The toolbar is checked first, so if it is missing it is reported even when later views are
      // also missing.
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

      id = R.id.online_call_btn;
      TextView onlineCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineCallBtn == null) {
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

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new AccountFacerecognitionFailedActivityBinding((LinearLayout) rootView, appToolber,
          ivDelete, ivTip, llOnlineService, onlineCallBtn, rlTips, tvAccountProblem,
          tvCarownerReface);
    }
    // Only reachable through a break, so id holds the first missing view. getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
