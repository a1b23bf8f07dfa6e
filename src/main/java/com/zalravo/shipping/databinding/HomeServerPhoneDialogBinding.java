/*
 * Wraps a dialog layout with a ConstraintLayout root, two Guidelines and three ImageViews. inflate
 * builds the tree and passes it to bind, which finds the children and builds the binding. The root
 * is exposed twice, through getRoot and through the clView field.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class HomeServerPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivBug;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * bind passes the same object as rootView and clView, so changes made through either one affect
   * a single view.
   */
  private HomeServerPhoneDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView ivBug, @NonNull ImageView ivLine,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.clView = clView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivBug = ivBug;
    this.ivLine = ivLine;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeServerPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeServerPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout parameters. addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_server_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeServerPhoneDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clView is the root itself, taken by cast rather than by lookup, so it can never cause a
      // break. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      // The five lookups run in this order. The first null one stops the block, with id still
      // holding that view's resource id.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_bug;
      ImageView ivBug = ViewBindings.findChildViewById(rootView, id);
      if (ivBug == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new HomeServerPhoneDialogBinding((ConstraintLayout) rootView, clView, guideline4,
          guideline5, ivBug, ivLine, ivPhoto);
    }
    // Only reached after a break. For example, a missing iv_line leaves id at R.id.iv_line, and
    // its full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
