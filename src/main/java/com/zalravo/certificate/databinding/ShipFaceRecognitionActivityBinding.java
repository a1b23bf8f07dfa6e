/*
 * Binds the ship_face_recognition_activity layout to twelve typed, final fields, including three
 * plain View fields. Either inflate overload creates the tree, and bind then walks the required
 * ids in declaration order under that root. The constructor runs only when all twelve were found,
 * so every field is non-null for the life of the binding. The first id that cannot be found ends
 * bind with a NullPointerException naming it.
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

/**
 * 人脸识别
 */
public final class ShipFaceRecognitionActivityBinding implements ViewBinding {
  /**
   * getRoot returns this field. Its LinearLayout type matches the cast in bind, so the layout's
   * root element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  /**
   * Guideline is a ConstraintLayout helper, yet bind treats it like any other required child, so
   * the guide_line id must exist under the root.
   */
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
  public final ImageView ivTip;

  @NonNull
  public final TextView tvDriverReface;

  @NonNull
  public final TextView tvDriverResubmit;

  /**
   * viewLine1 to viewLine3 are typed as plain View, so callers get only View methods on them
   * without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ShipFaceRecognitionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull Guideline guideLine, @NonNull ImageView ivImg2,
      @NonNull ImageView ivImg3, @NonNull ImageView ivOne, @NonNull ImageView ivOval,
      @NonNull ImageView ivTip, @NonNull TextView tvDriverReface, @NonNull TextView tvDriverResubmit,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.guideLine = guideLine;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivOne = ivOne;
    this.ivOval = ivOval;
    this.ivTip = ivTip;
    this.tvDriverReface = tvDriverReface;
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

  @NonNull
  public static ShipFaceRecognitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement and LayoutParams to
    // whoever adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipFaceRecognitionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so root is the layout's own root view. If a
    // parent is given, it still shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.ship_face_recognition_activity, parent, false);
    // Attaching needs a non-null parent, since addView is called on it unconditionally here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipFaceRecognitionActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss. For example, if iv_tip is absent, the six lookups before it
    // succeed, id keeps the iv_tip value, and the break skips the five remaining lookups and the
    // return.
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

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_driver_reface;
      TextView tvDriverReface = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverReface == null) {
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

      // The LinearLayout cast comes last, after all twelve children were found.
      return new ShipFaceRecognitionActivityBinding((LinearLayout) rootView, appToolber, guideLine,
          ivImg2, ivImg3, ivOne, ivOval, ivTip, tvDriverReface, tvDriverResubmit, viewLine1,
          viewLine2, viewLine3);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
