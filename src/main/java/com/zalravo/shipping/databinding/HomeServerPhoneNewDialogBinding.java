/*
 * Binds a dialog layout with a LinearLayout root holding two ConstraintLayout rows, four
 * ImageViews and three TextViews. The inflate overloads build the view tree and pass it to bind.
 * bind finds all nine children by id in a fixed order and throws if any is absent. Callers reach
 * each child through its public final field and the root through getRoot.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

/**
 * Instances hold direct references to views, so they live as long as the tree passed to bind.
 */
public final class HomeServerPhoneNewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLine;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLineArrow;

  @NonNull
  public final ImageView ivPhoneArrow;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLineTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Private; bind is the only caller and passes nine children, each checked as non-null
   * beforehand.
   */
  private HomeServerPhoneNewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLine, @NonNull ConstraintLayout clPhone,
      @NonNull ImageView ivLine, @NonNull ImageView ivLineArrow,
      @NonNull ImageView ivPhoneArrow, @NonNull ImageView ivPhoto, @NonNull TextView tvClose,
      @NonNull TextView tvLineTitle, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.clLine = clLine;
    this.clPhone = clPhone;
    this.ivLine = ivLine;
    this.ivLineArrow = ivLineArrow;
    this.ivPhoneArrow = ivPhoneArrow;
    this.ivPhoto = ivPhoto;
    this.tvClose = tvClose;
    this.tvLineTitle = tvLineTitle;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeServerPhoneNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeServerPhoneNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. The parent supplies layout parameters, and attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_server_phone_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeServerPhoneNewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of the labeled block skips the return, so control falls to the exception with id
    // set by the assignment just before the failed lookup.
    missingId: {
      id = R.id.cl_line;
      ConstraintLayout clLine = ViewBindings.findChildViewById(rootView, id);
      if (clLine == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_arrow;
      ImageView ivLineArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLineArrow == null) {
        break missingId;
      }

      id = R.id.iv_phone_arrow;
      ImageView ivPhoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      // Lookups from here on run only if cl_line through iv_phone_arrow were all found. A missing
      // iv_photo is reported even when tv_close is missing too, since the block stops at the first
      // null.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_line_title;
      TextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      return new HomeServerPhoneNewDialogBinding((LinearLayout) rootView, clLine, clPhone, ivLine,
          ivLineArrow, ivPhoneArrow, ivPhoto, tvClose, tvLineTitle, tvPhoneTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
