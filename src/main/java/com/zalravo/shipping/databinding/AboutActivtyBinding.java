/*
 * Gives typed access to the three TextViews and the LinearLayout root of the about_activty layout.
 * inflate creates the view tree and passes it to bind, or callers pass an existing tree to bind
 * directly. bind either returns an instance with every field set or throws, so a caller that gets
 * an instance never sees a null field.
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

/**
 * @noinspection SpellCheckingInspection
 */
public final class AboutActivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contascte;

  @NonNull
  public final TextView servillse;

  @NonNull
  public final TextView tvIcp;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all three
   * lookups have succeeded.
   */
  private AboutActivtyBinding(@NonNull LinearLayout rootView, @NonNull TextView contascte,
      @NonNull TextView servillse, @NonNull TextView tvIcp) {
    this.rootView = rootView;
    this.contascte = contascte;
    this.servillse = servillse;
    this.tvIcp = tvIcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, inflating with attachToParent false still lets the inflater build the
   * root's layout params from parent without adding it. The explicit addView then attaches it only
   * when asked. If attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static AboutActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Checks run in the order contascte, servillse, tv_icp, and the first one missing is the one
    // reported.
    missingId: {
      id = R.id.contascte;
      TextView contascte = ViewBindings.findChildViewById(rootView, id);
      if (contascte == null) {
        break missingId;
      }

      id = R.id.servillse;
      TextView servillse = ViewBindings.findChildViewById(rootView, id);
      if (servillse == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AboutActivtyBinding((LinearLayout) rootView, contascte, servillse, tvIcp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
