/*
 * Binds the views of the supplement_select_take_photo_dialog layout to typed public fields: one
 * image view and three text views. The inflate overloads both route through bind, which resolves
 * the four children by id in declaration order. It stops at the first one that is absent and
 * throws a NullPointerException carrying that id's resource name. A successful call therefore
 * returns a binding whose fields are all non-null and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

/**
 * Binding for supplement_select_take_photo_dialog.xml.
 */
public final class SupplementSelectTakePhotoDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so any other root type
   * fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivColse;

  public final TextView tvAblum;

  public final TextView tvCancel;

  public final TextView tvTake;

  private SupplementSelectTakePhotoDialogBinding(LinearLayout rootView, ImageView ivColse,
      TextView tvAblum, TextView tvCancel, TextView tvTake) {
    this.rootView = rootView;
    this.ivColse = ivColse;
    this.tvAblum = tvAblum;
    this.tvCancel = tvCancel;
    this.tvTake = tvTake;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementSelectTakePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementSelectTakePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at inflation. It is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.supplement_select_take_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementSelectTakePhotoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivColse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.tv_ablum;
      TextView tvAblum = ViewBindings.findChildViewById(rootView, id);
      if (tvAblum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_take;
      TextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      return new SupplementSelectTakePhotoDialogBinding((LinearLayout) rootView, ivColse, tvAblum,
          tvCancel, tvTake);
    }
    // Here id still names the lookup that broke out of the block. If tv_cancel were missing, the
    // message would end with the resource name of R.id.tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
