/*
 * Holds typed references to the views of the ship_up_image_five_view layout, including an
 * ImageSelectViewV1 and several text views. Unlike an ordinary layout binding, inflate adds the
 * layout's views directly into a required parent and binds the parent itself, so the parent
 * becomes the binding's root. bind looks up each required child by id in order and throws, naming
 * the id, at the first one that is missing.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.certificate.widget.ImageSelectViewV1;

import java.util.Objects;

public final class ShipUpImageFiveViewBinding implements ViewBinding {
  /**
   * Typed as plain View because, after inflate, it is the caller's parent container rather than a
   * root from the layout.
   */
  private final View rootView;

  public final ImageSelectViewV1 billImageSelectView;

  public final ImageView ivTips;

  public final TextView tvFileToast;

  public final TextView tvFileToast1;

  public final TextView tvIcon;

  public final TextView tvRed1;

  public final TextView tvTitle;

  public final TextView tvWarning;

  private ShipUpImageFiveViewBinding(View rootView, ImageSelectViewV1 billImageSelectView,
      ImageView ivTips, TextView tvFileToast, TextView tvFileToast1, TextView tvIcon,
      TextView tvRed1, TextView tvTitle, TextView tvWarning) {
    this.rootView = rootView;
    this.billImageSelectView = billImageSelectView;
    this.ivTips = ivTips;
    this.tvFileToast = tvFileToast;
    this.tvFileToast1 = tvFileToast1;
    this.tvIcon = tvIcon;
    this.tvRed1 = tvRed1;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShipUpImageFiveViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is mandatory here, because the layout's views are placed inside it and parent is what
    // gets bound.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent; its
    // return value is not needed, since binding starts from parent.
    inflater.inflate(R.layout.ship_up_image_five_view, parent);
    // Lookups then search all of parent's descendants, not only the views just inflated.
    return bind(parent);
  }

  public static ShipUpImageFiveViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bill_image_select_view;
      ImageSelectViewV1 billImageSelectView = ViewBindings.findChildViewById(rootView, id);
      if (billImageSelectView == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_file_toast;
      TextView tvFileToast = ViewBindings.findChildViewById(rootView, id);
      if (tvFileToast == null) {
        break missingId;
      }

      // The id tv_file_toast_ is stored in the field tvFileToast1.
      id = R.id.tv_file_toast_;
      TextView tvFileToast1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileToast1 == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvRed1;
      TextView tvRed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new ShipUpImageFiveViewBinding(rootView, billImageSelectView, ivTips, tvFileToast,
          tvFileToast1, tvIcon, tvRed1, tvTitle, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
