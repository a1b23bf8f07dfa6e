/*
 * Binds the reason_for_reject_item layout, a LinearLayout holding one TextView with id
 * tvRejectReason. inflate creates the tree and calls bind, which looks that TextView up and stores
 * it with the root.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class ReasonForRejectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRejectReason;

  private ReasonForRejectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRejectReason) {
    this.rootView = rootView;
    this.tvRejectReason = tvRejectReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonForRejectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonForRejectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reason_for_reject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonForRejectItemBinding bind(@NonNull View rootView) {
    // With a single required view there is no id variable or labelled block. The null check names
    // R.id.tvRejectReason directly in the exception message.
    TextView tvRejectReason = ViewBindings.findChildViewById(rootView, R.id.tvRejectReason);
    if (tvRejectReason == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tvRejectReason)));
    }

    // Reached only after the lookup succeeded, so tvRejectReason is never null in a built
    // instance. The root must be a LinearLayout for this cast to pass.
    return new ReasonForRejectItemBinding((LinearLayout) rootView, tvRejectReason);
  }
}
