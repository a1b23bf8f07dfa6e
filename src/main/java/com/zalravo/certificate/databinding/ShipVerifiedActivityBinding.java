/*
 * Holds typed references to the views of the ship_verified_activity layout: two InputViewImage
 * fields, two InputViewClick fields, a toolbar and the root ConstraintLayout. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * in order and returns a holder only when all are found, otherwise throwing with the first missing
 * id's name.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class ShipVerifiedActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final InputViewImage driverIcardf;

  public final InputViewImage driverIcardz;

  /**
   * This is the same object that getRoot returns; bind assigns the root to it instead of looking
   * it up.
   */
  public final ConstraintLayout layoutContent;

  public final AppToolber toolbar;

  public final InputViewClick tvContact;

  public final InputViewClick tvIdcardNum;

  private ShipVerifiedActivityBinding(ConstraintLayout rootView, InputViewImage driverIcardf,
      InputViewImage driverIcardz, ConstraintLayout layoutContent, AppToolber toolbar,
      InputViewClick tvContact, InputViewClick tvIdcardNum) {
    this.rootView = rootView;
    this.driverIcardf = driverIcardf;
    this.driverIcardz = driverIcardz;
    this.layoutContent = layoutContent;
    this.toolbar = toolbar;
    this.tvContact = tvContact;
    this.tvIdcardNum = tvIdcardNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShipVerifiedActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShipVerifiedActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ship_verified_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShipVerifiedActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.driver_icardf;
      InputViewImage driverIcardf = ViewBindings.findChildViewById(rootView, id);
      if (driverIcardf == null) {
        break missingId;
      }

      id = R.id.driver_icardz;
      InputViewImage driverIcardz = ViewBindings.findChildViewById(rootView, id);
      if (driverIcardz == null) {
        break missingId;
      }

      // No lookup is done here, so id is not changed and no break can occur; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the toolbar lookup runs.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      // The toolbar is found under the id toolbar, not appToolber as in the other bindings in this
      // package.
      id = R.id.toolbar;
      AppToolber toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      InputViewClick tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_idcard_num;
      InputViewClick tvIdcardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardNum == null) {
        break missingId;
      }

      return new ShipVerifiedActivityBinding((ConstraintLayout) rootView, driverIcardf, driverIcardz,
          layoutContent, toolbar, tvContact, tvIdcardNum);
    }
    // id still holds the lookup that failed, so getResourceName names that missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
