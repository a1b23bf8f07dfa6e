/*
 * Binds the bottom_title_layout, whose only exposed view is its LinearLayout root. bind performs
 * no child lookups, so it cannot fail for a missing id. It can fail only on a null root or a root
 * of another class.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalravo.certificate.R;

public final class BottomTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout activityLoadingRootRel;

  private BottomTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLoadingRootRel) {
    this.rootView = rootView;
    this.activityLoadingRootRel = activityLoadingRootRel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static BottomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTitleLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored silently in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout activityLoadingRootRel = (LinearLayout) rootView;

    return new BottomTitleLayoutBinding((LinearLayout) rootView, activityLoadingRootRel);
  }
}
