/*
 * Binds the customer_service_dialog layout, a RelativeLayout root with two ImageViews, to final
 * fields. Both inflate overloads lead into bind, which looks up iv_server_online and then
 * iv_server_phone. It constructs the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class CustomerServiceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivServerOnline;

  @NonNull
  public final ImageView ivServerPhone;

  private CustomerServiceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivServerOnline, @NonNull ImageView ivServerPhone) {
    this.rootView = rootView;
    this.ivServerOnline = ivServerOnline;
    this.ivServerPhone = ivServerPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_service_dialog, parent, false);
    // parent must be non-null here because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before iv_server_phone, so when both are absent the message names
      // iv_server_online.
      id = R.id.iv_server_online;
      ImageView ivServerOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivServerOnline == null) {
        break missingId;
      }

      id = R.id.iv_server_phone;
      ImageView ivServerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivServerPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new CustomerServiceDialogBinding((RelativeLayout) rootView, ivServerOnline,
          ivServerPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
