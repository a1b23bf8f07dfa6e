/*
 * Binds the certification_model_frame layout: a RelativeLayout root holding two required
 * ImageViews. inflate creates the tree and passes it to bind. bind looks up iv_icon and then
 * iv_model. It returns a binding only when both exist and otherwise throws, naming the missing id.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

public final class CertificationModelFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivModel;

  /**
   * Private, so an instance always holds two views that bind found non-null.
   */
  private CertificationModelFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivModel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivModel = ivModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static CertificationModelFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. A non-null parent only provides layout parameters unless
   * attachToParent asks for an explicit addView, which then needs that parent.
   */
  @NonNull
  public static CertificationModelFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.certification_model_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationModelFrameBinding bind(@NonNull View rootView) {
    int id;
    // iv_icon is checked before iv_model. If both are missing, only iv_icon is reported because
    // the first break ends the block.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CertificationModelFrameBinding((RelativeLayout) rootView, ivIcon, ivModel);
    }
    // Example: iv_icon found, iv_model missing, so id is R.id.iv_model and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
