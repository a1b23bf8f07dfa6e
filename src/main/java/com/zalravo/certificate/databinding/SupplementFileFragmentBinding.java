/*
 * Binds the views of the supplement_file_fragment layout to typed public fields: an image-select
 * progress view and four text views. Both inflate methods end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each required child by id in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding holds non-null references to all five views.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView;

/**
 * Binding for supplement_file_fragment.xml.
 */
public final class SupplementFileFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageSelectProgressView billImageSelectView;

  public final TextView tv1;

  public final TextView tvFileToast;

  public final TextView tvIcon;

  public final TextView tvTitle;

  private SupplementFileFragmentBinding(ConstraintLayout rootView,
      ImageSelectProgressView billImageSelectView, TextView tv1, TextView tvFileToast,
      TextView tvIcon, TextView tvTitle) {
    this.rootView = rootView;
    this.billImageSelectView = billImageSelectView;
    this.tv1 = tv1;
    this.tvFileToast = tvFileToast;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply only layout params, and the
    // root is added by hand below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.supplement_file_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementFileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bill_image_select_view;
      ImageSelectProgressView billImageSelectView = ViewBindings.findChildViewById(rootView, id);
      if (billImageSelectView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_file_toast;
      TextView tvFileToast = ViewBindings.findChildViewById(rootView, id);
      if (tvFileToast == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SupplementFileFragmentBinding((ConstraintLayout) rootView, billImageSelectView,
          tv1, tvFileToast, tvIcon, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if tv1
    // is absent, id equals R.id.tv1 and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
