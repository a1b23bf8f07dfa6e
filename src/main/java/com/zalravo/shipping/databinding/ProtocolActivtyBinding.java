/*
 * Wraps the protocol_activty layout: an inflate overload builds the view tree from that layout,
 * and bind then finds five TextViews under the LinearLayout root and keeps them, with the root, in
 * final fields. The one-argument inflate passes a null parent and does not attach, so the returned
 * tree has no parent until the caller adds it. bind is the only path into the private constructor,
 * so a built instance holds every view. A missing view makes bind throw instead.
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

public final class ProtocolActivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvProtocol3;

  @NonNull
  public final TextView tvProtocol4;

  @NonNull
  public final TextView tvProtocol7;

  private ProtocolActivtyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProtocol1,
      @NonNull TextView tvProtocol2, @NonNull TextView tvProtocol3,
      @NonNull TextView tvProtocol4, @NonNull TextView tvProtocol7) {
    this.rootView = rootView;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvProtocol3 = tvProtocol3;
    this.tvProtocol4 = tvProtocol4;
    this.tvProtocol7 = tvProtocol7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root params are resolved against it, but attaching is
    // left to the addView below. With attachToParent true the parent must be non-null, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.protocol_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolActivtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and reaches the throw with id still holding
    // the last id tried. For example, if tvProtocol3 is absent, tvProtocol1 and tvProtocol2 were
    // already found, id is R.id.tvProtocol3, and tvProtocol4 and tvProtocol7 are never searched.
    missingId: {
      id = R.id.tvProtocol1;
      TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tvProtocol2;
      TextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tvProtocol3;
      TextView tvProtocol3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol3 == null) {
        break missingId;
      }

      id = R.id.tvProtocol4;
      TextView tvProtocol4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol4 == null) {
        break missingId;
      }

      id = R.id.tvProtocol7;
      TextView tvProtocol7 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol7 == null) {
        break missingId;
      }

      return new ProtocolActivtyBinding((LinearLayout) rootView, tvProtocol1, tvProtocol2,
          tvProtocol3, tvProtocol4, tvProtocol7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
