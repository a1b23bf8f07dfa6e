/*
 * Holds typed references to the views of the ship_realname_certificate_falied_activity layout.
 * Both inflate overloads inflate that layout and pass its root to bind, and callers that already
 * have the root may call bind directly. bind looks up each required child by id in a fixed order
 * and builds the holder only when all of them are found. The first id that is absent ends bind
 * with an exception naming that id.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

/**
 * The constructor is private, so instances come only from bind, and bind returns one only after
 * every lookup has succeeded; each public field is therefore non-null.
 */
public final class ShipRealnameCertificateFaliedActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final Guideline guideLine;

  public final ImageView ivImg2;

  public final ImageView ivImg3;

  public final ImageView ivOne;

  public final ImageView ivOval;

  public final TextView tvDriverSubmit;

  public final TextView tvRedriverFace;

  public final View viewLine1;

  public final View viewLine2;

  public final View viewLine3;

  private ShipRealnameCertificateFaliedActivityBinding(LinearLayout rootView,
      AppToolber appToolber, Guideline guideLine, ImageView ivImg2, ImageView ivImg3,
      ImageView ivOne, ImageView ivOval, TextView tvDriverSubmit, TextView tvRedriverFace,
      View viewLine1, View viewLine2, View viewLine3) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.guideLine = guideLine;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivOne = ivOne;
    this.ivOval = ivOval;
    this.tvDriverSubmit = tvDriverSubmit;
    this.tvRedriverFace = tvRedriverFace;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShipRealnameCertificateFaliedActivityBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and gives it no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  public static ShipRealnameCertificateFaliedActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, it happens in the separate
    // addView step below.
    View root = inflater.inflate(R.layout.ship_realname_certificate_falied_activity, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShipRealnameCertificateFaliedActivityBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below; a full pass returns from inside it.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached is
      // reported, for example appToolber before guide_line.
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.tv_driver_submit;
      TextView tvDriverSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSubmit == null) {
        break missingId;
      }

      id = R.id.tv_redriver_face;
      TextView tvRedriverFace = ViewBindings.findChildViewById(rootView, id);
      if (tvRedriverFace == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new ShipRealnameCertificateFaliedActivityBinding((LinearLayout) rootView, appToolber,
          guideLine, ivImg2, ivImg3, ivOne, ivOval, tvDriverSubmit, tvRedriverFace, viewLine1,
          viewLine2, viewLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here, at bind time, rather than later through a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
