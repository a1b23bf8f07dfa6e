/*
 * Binds the certification_rental_model_frame layout, a RelativeLayout root with one required
 * TextView. Both inflate methods create the tree and delegate to bind. bind returns a binding once
 * tv_title_message is found and otherwise throws, naming that id.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

public final class CertificationRentalModelFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitleMessage;

  /**
   * Private: bind is the only path, so tvTitleMessage is never null in a binding.
   */
  private CertificationRentalModelFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitleMessage) {
    this.rootView = rootView;
    this.tvTitleMessage = tvTitleMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationRentalModelFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching. When attachToParent is true the root is added by hand, so parent
   * must then be non-null.
   */
  @NonNull
  public static CertificationRentalModelFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.certification_rental_model_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationRentalModelFrameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the throw is R.id.tv_title_message.
    missingId: {
      id = R.id.tv_title_message;
      TextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CertificationRentalModelFrameBinding((RelativeLayout) rootView, tvTitleMessage);
    }
    // The message ends with tv_title_message's resource name as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
