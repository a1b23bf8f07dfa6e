/*
 * Holds typed references to the views of the ship_realname_certificate_success_activity layout,
 * including the tv_next text view. Each inflate overload inflates that layout and passes the root
 * to bind, which callers may also use on a root they inflated themselves. bind resolves every
 * required child by id, one after another, and returns a holder only if none is missing; otherwise
 * it throws with the name of the first missing id.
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
 * Only bind can create an instance, through the private constructor, and only after all lookups
 * succeed, so no public field is ever null.
 */
public final class ShipRealnameCertificateSuccessActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final Guideline guideLine;

  public final ImageView ivImg2;

  public final ImageView ivImg3;

  public final ImageView ivOne;

  public final ImageView ivOval;

  public final TextView tvNext;

  public final View viewLine1;

  public final View viewLine2;

  public final View viewLine3;

  private ShipRealnameCertificateSuccessActivityBinding(LinearLayout rootView,
      AppToolber appToolber, Guideline guideLine, ImageView ivImg2, ImageView ivImg3,
      ImageView ivOne, ImageView ivOval, TextView tvNext, View viewLine1, View viewLine2,
      View viewLine3) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.guideLine = guideLine;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivOne = ivOne;
    this.ivOval = ivOval;
    this.tvNext = tvNext;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShipRealnameCertificateSuccessActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShipRealnameCertificateSuccessActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the inflater from adding
    // the view, which is left to the explicit step below.
    View root = inflater.inflate(R.layout.ship_realname_certificate_success_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShipRealnameCertificateSuccessActivityBinding bind(View rootView) {
    // Tracks the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A null lookup breaks out of this block and falls to the throw after it; reaching the end of
    // the block means every view was found and the method has already returned.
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

      // Because checks run in sequence, a missing tv_next is reported only if every earlier view
      // was found.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      // rootView is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ShipRealnameCertificateSuccessActivityBinding((LinearLayout) rootView, appToolber,
          guideLine, ivImg2, ivImg3, ivOne, ivOval, tvNext, viewLine1, viewLine2, viewLine3);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
