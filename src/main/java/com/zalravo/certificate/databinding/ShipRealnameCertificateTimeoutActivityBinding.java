/*
 * Holds typed references to the views of the ship_realname_certificate_timeout_activity layout,
 * among them tv_description and tv_driver_submit. The inflate overloads inflate that layout and
 * hand the root to bind, and callers with a root already in hand may call bind directly. bind
 * finds every required child by id in a fixed sequence and builds the holder only when all are
 * present. The first id that is not found ends bind with an exception that names it.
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
 * Built only through bind, because the constructor is private, and only after every lookup
 * succeeded, so all public fields are non-null.
 */
public final class ShipRealnameCertificateTimeoutActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final Guideline guideLine;

  public final ImageView ivImg2;

  public final ImageView ivImg3;

  public final ImageView ivOne;

  public final ImageView ivOval;

  public final TextView tvDescription;

  public final TextView tvDriverSubmit;

  public final View viewLine1;

  public final View viewLine2;

  public final View viewLine3;

  private ShipRealnameCertificateTimeoutActivityBinding(LinearLayout rootView,
      AppToolber appToolber, Guideline guideLine, ImageView ivImg2, ImageView ivImg3,
      ImageView ivOne, ImageView ivOval, TextView tvDescription, TextView tvDriverSubmit,
      View viewLine1, View viewLine2, View viewLine3) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.guideLine = guideLine;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivOne = ivOne;
    this.ivOval = ivOval;
    this.tvDescription = tvDescription;
    this.tvDriverSubmit = tvDriverSubmit;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShipRealnameCertificateTimeoutActivityBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  public static ShipRealnameCertificateTimeoutActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that attaching, when wanted, happens only in the addView
    // step below.
    View root = inflater.inflate(R.layout.ship_realname_certificate_timeout_activity, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShipRealnameCertificateTimeoutActivityBinding bind(View rootView) {
    // Keeps the id of the current lookup, so after a break it identifies the view that is missing.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, reaching the throw
    // below; a full pass returns from inside the block.
    missingId: {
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

      // Only the first missing id is reported, so with both tv_description and tv_driver_submit
      // absent the message names tv_description.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_driver_submit;
      TextView tvDriverSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSubmit == null) {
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

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ShipRealnameCertificateTimeoutActivityBinding((LinearLayout) rootView, appToolber,
          guideLine, ivImg2, ivImg3, ivOne, ivOval, tvDescription, tvDriverSubmit, viewLine1,
          viewLine2, viewLine3);
    }
    // getResourceName gives the id's full resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view show up at bind time rather than as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
