/*
 * Binds the pick-certification success layout: a LinearLayout root holding a toolbar and a single
 * TextView. inflate builds the tree and bind fetches both views by id, returning the binding only
 * when both are found.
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

public final class PickCertificationSubmitSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final TextView tvCarownerReface;

  private PickCertificationSubmitSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull TextView tvCarownerReface) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvCarownerReface = tvCarownerReface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCertificationSubmitSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCertificationSubmitSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true it
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.pick_certification_submit_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCertificationSubmitSuccessActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Looks up appToolber first, then tv_carowner_reface; the id left in id after a break is the
    // one named in the exception, e.g. the TextView's id when only the toolbar exists.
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

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new PickCertificationSubmitSuccessActivityBinding((LinearLayout) rootView, appToolber,
          tvCarownerReface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
