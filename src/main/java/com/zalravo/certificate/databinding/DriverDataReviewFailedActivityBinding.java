/*
 * Binds driver_data_review_failed_activity, a LinearLayout root holding an AppToolber and a
 * TextView. inflate builds the view tree and hands its root to bind. bind resolves both children
 * in order and throws, naming the first one absent, so every public field is non-null once an
 * instance exists.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

public final class DriverDataReviewFailedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final TextView tvRecertification;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private DriverDataReviewFailedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull TextView tvRecertification) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvRecertification = tvRecertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverDataReviewFailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root gets no parent layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDataReviewFailedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_data_review_failed_activity, parent, false);
    // Attaching happens only after inflating unattached, so root stays the inflated layout that is
    // passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverDataReviewFailedActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.tv_recertification;
      TextView tvRecertification = ViewBindings.findChildViewById(rootView, id);
      if (tvRecertification == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new DriverDataReviewFailedActivityBinding((LinearLayout) rootView, appToolber,
          tvRecertification);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:id/name"
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
