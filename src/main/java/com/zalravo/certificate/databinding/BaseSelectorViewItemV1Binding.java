/*
 * Binds the base_selector_view_item_v1 layout, whose root is a ConstraintLayout. bind takes the
 * root as is and searches it for four required children by id. If all four are found, it returns a
 * binding; otherwise it throws, naming the first missing one. inflate is a thin wrapper that
 * creates the tree and then calls bind.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.SquareImageView;

public final class BaseSelectorViewItemV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout imgBg;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final SquareImageView imgPhone;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final View viewRed;

  /**
   * Private; bind is the only caller, so every argument has passed its null check.
   */
  private BaseSelectorViewItemV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgBg, @NonNull ImageView imgDelete,
      @NonNull SquareImageView imgPhone, @NonNull ImageView ivPlatform, @NonNull View viewRed) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgDelete = imgDelete;
    this.imgPhone = imgPhone;
    this.ivPlatform = ivPlatform;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSelectorViewItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the parent only lends layout parameters. The root is added afterwards
   * only if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static BaseSelectorViewItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_selector_view_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSelectorViewItemV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgBg is taken from the root itself rather than looked up. It cannot be missing and sets
      // no id. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout imgBg = (ConstraintLayout) rootView;

      // Four lookups follow in order. The first null leaves id holding that view's id for the
      // message below.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_phone;
      SquareImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.iv_platform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.viewRed;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      return new BaseSelectorViewItemV1Binding((ConstraintLayout) rootView, imgBg, imgDelete,
          imgPhone, ivPlatform, viewRed);
    }
    // Example: if only viewRed is missing, the first three lookups succeed and the message ends
    // with R.id.viewRed's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
