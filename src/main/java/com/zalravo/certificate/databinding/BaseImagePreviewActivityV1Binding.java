/*
 * Wraps the base_image_preview_activity_v1 layout, whose root is a ConstraintLayout, and exposes
 * seven required children, including an ImagePreviewViewPager. Callers obtain a binding through
 * inflate or bind. Both end in bind, which finds each child by id and either builds the binding or
 * throws naming the first missing id. The fields are final, so a binding never switches to other
 * views.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.utils.imageselector.ImagePreviewViewPager;

public final class BaseImagePreviewActivityV1Binding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, matching the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImagePreviewViewPager pager;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewTitle;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private BaseImagePreviewActivityV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnDelete,
      @NonNull ImagePreviewViewPager pager, @NonNull TextView tvCancel, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.pager = pager;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, so no parent layout parameters and no
   * attaching.
   */
  @NonNull
  public static BaseImagePreviewActivityV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, letting a non-null parent shape the root's layout
   * parameters without the inflater adding it. The explicit addView then attaches only on request,
   * and needs a non-null parent.
   */
  @NonNull
  public static BaseImagePreviewActivityV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_image_preview_activity_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseImagePreviewActivityV1Binding bind(@NonNull View rootView) {
    int id;
    // The order runs btn_back, btn_delete, pager, tv_cancel, tv_edit, tv_title, view_title. The
    // first null breaks out with id set to that step's id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.pager;
      // Assigning to an ImagePreviewViewPager local throws ClassCastException if the view with
      // this id is of another class.
      ImagePreviewViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      FrameLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new BaseImagePreviewActivityV1Binding((ConstraintLayout) rootView, btnBack, btnDelete,
          pager, tvCancel, tvEdit, tvTitle, viewTitle);
    }
    // Example: with pager absent, btn_back and btn_delete resolve, id is R.id.pager, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
