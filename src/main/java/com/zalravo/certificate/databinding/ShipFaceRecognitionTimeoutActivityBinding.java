/*
 * Binds the ship_face_recognition_timeout_activity layout to eleven typed, final child-view
 * fields, including two TextViews, tvDescription and tvDriverResubmit. A caller inflates through
 * either overload, or passes an existing root to bind. bind looks up each required id beneath that
 * root in declaration order and calls the private constructor only when every lookup returned a
 * view. The first missing id aborts the call with a NullPointerException naming it.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

public final class ShipFaceRecognitionTimeoutActivityBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is typed LinearLayout because bind casts the incoming root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDriverResubmit;

  /**
   * The three line fields are declared as plain View, so only View members are reachable through
   * them without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so only bind constructs instances, and it passes only views already checked for null.
   */
  private ShipFaceRecognitionTimeoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull Guideline guideLine, @NonNull ImageView ivImg2,
      @NonNull ImageView ivImg3, @NonNull ImageView ivOne, @NonNull ImageView ivOval,
      @NonNull TextView tvDescription, @NonNull TextView tvDriverResubmit,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.guideLine = guideLine;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivOne = ivOne;
    this.ivOval = ivOval;
    this.tvDescription = tvDescription;
    this.tvDriverResubmit = tvDriverResubmit;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no parent-derived LayoutParams
   * until it is added somewhere.
   */
  @NonNull
  public static ShipFaceRecognitionTimeoutActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipFaceRecognitionTimeoutActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value. The optional parent only supplies
    // its LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.ship_face_recognition_timeout_activity, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the new root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ShipFaceRecognitionTimeoutActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The label lets each failed lookup break out past the return. For example, if tv_description
    // is missing, id holds its value after six successful lookups, and the remaining four are
    // never tried.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_driver_resubmit;
      TextView tvDriverResubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverResubmit == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eleven children were found. Any other root
      // type throws ClassCastException here.
      return new ShipFaceRecognitionTimeoutActivityBinding((LinearLayout) rootView, appToolber,
          guideLine, ivImg2, ivImg3, ivOne, ivOval, tvDescription, tvDriverResubmit, viewLine1,
          viewLine2, viewLine3);
    }
    // Reached only via a break. The resource name of the failed id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
