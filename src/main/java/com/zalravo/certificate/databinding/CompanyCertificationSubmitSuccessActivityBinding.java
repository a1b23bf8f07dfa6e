/*
 * Binds the company_certification_submit_success_activity layout, whose only required children are
 * the toolbar and two text views. inflate builds the layout and passes its root to bind, which
 * finds the three views in order and throws with the first missing id's resource name.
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

public final class CompanyCertificationSubmitSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final TextView tvCarownerReface;

  @NonNull
  public final TextView tvTip;

  private CompanyCertificationSubmitSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull TextView tvCarownerReface, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvCarownerReface = tvCarownerReface;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCertificationSubmitSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() and supplies layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCertificationSubmitSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is what bind receives, which is why attachToRoot is false
    // here; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.company_certification_submit_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCertificationSubmitSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.tv_carowner_reface;
      TextView tvCarownerReface = ViewBindings.findChildViewById(rootView, id);
      if (tvCarownerReface == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CompanyCertificationSubmitSuccessActivityBinding((LinearLayout) rootView,
          appToolber, tvCarownerReface, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
