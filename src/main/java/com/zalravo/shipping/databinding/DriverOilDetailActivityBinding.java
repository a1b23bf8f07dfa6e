/*
 * Binds the views of the driver_oil_detail_activity layout to typed fields so callers avoid
 * repeated lookups and casts. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated view to bind. Both paths end in bind, which looks up all 22
 * child views in a fixed order and builds the object only when every one is present. Otherwise it
 * throws a NullPointerException naming the first missing id. Instances are immutable after
 * construction.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class DriverOilDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root cannot be swapped after binding.
   */
  private final LinearLayout rootView;

  /**
   * Its id comes from the libtools module's resources rather than this module's, so that layout
   * must supply a view with that id.
   */
  public final AppToolber appToolber;

  public final Button btOk;

  public final Button btOkElse;

  public final Button btScan;

  public final ConstraintLayout clDetail;

  public final ImageView imageView;

  public final ImageView ivIcon2;

  public final ImageView ivOverlying;

  public final ImageView logoDefaut;

  public final TextView oilStationPrice;

  public final TextView oilStationPriceV1;

  public final TextView textView4;

  public final TextView tvAddress;

  public final TextView tvDiscountPercent;

  public final TextView tvDistance;

  public final TextView tvFavorites;

  public final TextView tvFavoritesNew;

  public final TextView tvLook;

  public final TextView tvMoney;

  public final TextView tvName;

  /**
   * Bound as a TextView despite its name; the layout element must be a TextView or subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  public final TextView view1;

  public final TextView view2;

  /**
   * Private so that bind is the only way to create an instance, which guarantees that every field
   * is non-null.
   */
  private DriverOilDetailActivityBinding(LinearLayout rootView, AppToolber appToolber, Button btOk,
      Button btOkElse, Button btScan, ConstraintLayout clDetail, ImageView imageView,
      ImageView ivIcon2, ImageView ivOverlying, ImageView logoDefaut, TextView oilStationPrice,
      TextView oilStationPriceV1, TextView textView4, TextView tvAddress,
      TextView tvDiscountPercent, TextView tvDistance, TextView tvFavorites,
      TextView tvFavoritesNew, TextView tvLook, TextView tvMoney, TextView tvName, TextView view1,
      TextView view2) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btOk = btOk;
    this.btOkElse = btOkElse;
    this.btScan = btScan;
    this.clDetail = clDetail;
    this.imageView = imageView;
    this.ivIcon2 = ivIcon2;
    this.ivOverlying = ivOverlying;
    this.logoDefaut = logoDefaut;
    this.oilStationPrice = oilStationPrice;
    this.oilStationPriceV1 = oilStationPriceV1;
    this.textView4 = textView4;
    this.tvAddress = tvAddress;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvDistance = tvDistance;
    this.tvFavorites = tvFavorites;
    this.tvFavoritesNew = tvFavoritesNew;
    this.tvLook = tvLook;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use it without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's layout parameters are not resolved against any container.
   */
  public static DriverOilDetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DriverOilDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build layout
    // parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.driver_oil_detail_activity, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding every bound id; returns only when all 22
   * lookups succeed.
   */
  public static DriverOilDetailActivityBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, falling through to the error below with id
    // still set to the failed lookup.
    missingId: {
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.bt_ok_else;
      Button btOkElse = ViewBindings.findChildViewById(rootView, id);
      if (btOkElse == null) {
        break missingId;
      }

      id = R.id.bt_scan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_overlying;
      ImageView ivOverlying = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlying == null) {
        break missingId;
      }

      id = R.id.logo_defaut;
      ImageView logoDefaut = ViewBindings.findChildViewById(rootView, id);
      if (logoDefaut == null) {
        break missingId;
      }

      id = R.id.oilStationPrice;
      TextView oilStationPrice = ViewBindings.findChildViewById(rootView, id);
      if (oilStationPrice == null) {
        break missingId;
      }

      id = R.id.oilStationPriceV1;
      TextView oilStationPriceV1 = ViewBindings.findChildViewById(rootView, id);
      if (oilStationPriceV1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_favorites_new;
      TextView tvFavoritesNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesNew == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casts the root unchecked: a layout whose root is not a LinearLayout throws
      // ClassCastException here, after all child lookups have succeeded.
      return new DriverOilDetailActivityBinding((LinearLayout) rootView, appToolber, btOk, btOkElse,
          btScan, clDetail, imageView, ivIcon2, ivOverlying, logoDefaut, oilStationPrice,
          oilStationPriceV1, textView4, tvAddress, tvDiscountPercent, tvDistance, tvFavorites,
          tvFavoritesNew, tvLook, tvMoney, tvName, view1, view2);
    }
    // Turns the numeric id into its full resource name for the message. For example, if bt_scan is
    // absent, the three earlier lookups succeed, id holds R.id.bt_scan, and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
