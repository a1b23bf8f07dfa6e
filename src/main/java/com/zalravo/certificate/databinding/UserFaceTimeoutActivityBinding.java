/*
 * Binds the user_face_timeout_activity layout to two typed fields, the AppToolber and a submit
 * text view, on a LinearLayout root. Both inflate overloads end in bind. bind finds the toolbar
 * first, then the text view, and throws a NullPointerException with the resource name of whichever
 * is missing first.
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

/**
 * Binding for user_face_timeout_activity.xml.
 */
public final class UserFaceTimeoutActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final TextView tvDriverSubmit;

  private UserFaceTimeoutActivityBinding(LinearLayout rootView, AppToolber appToolber,
      TextView tvDriverSubmit) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvDriverSubmit = tvDriverSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFaceTimeoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFaceTimeoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_face_timeout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFaceTimeoutActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.tv_driver_submit;
      TextView tvDriverSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSubmit == null) {
        break missingId;
      }

      return new UserFaceTimeoutActivityBinding((LinearLayout) rootView, appToolber,
          tvDriverSubmit);
    }
    // Only reached by a break. If both views were missing, id would still be R.id.appToolber,
    // because that lookup runs and fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
