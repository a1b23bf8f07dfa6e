/*
 * Binds the driver_oil_deatil_dialog layout, rooted at a FrameLayout, to typed fields for its
 * title area, three images and six text views. inflate builds the view tree without letting the
 * inflater attach it, adds it to a parent only when asked, then calls bind. bind looks up ten
 * children by id, all from this module's R, in field order. It either returns a binding with every
 * field filled or throws NullPointerException naming the first id it could not find.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class DriverOilDeatilDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivCloseOil;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView oilName;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvDetailStation;

  @NonNull
  public final TextView tvLeftClick;

  @NonNull
  public final TextView tvRightClick;

  @NonNull
  public final TextView tvUserMoney;

  /**
   * Private; reached only through bind, after all ten lookups return views.
   */
  private DriverOilDeatilDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView iv1, @NonNull ImageView ivCloseOil,
      @NonNull ImageView ivStart, @NonNull TextView oilName, @NonNull TextView tvConfrim,
      @NonNull TextView tvDetailStation, @NonNull TextView tvLeftClick,
      @NonNull TextView tvRightClick, @NonNull TextView tvUserMoney) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.iv1 = iv1;
    this.ivCloseOil = ivCloseOil;
    this.ivStart = ivStart;
    this.oilName = oilName;
    this.tvConfrim = tvConfrim;
    this.tvDetailStation = tvDetailStation;
    this.tvLeftClick = tvLeftClick;
    this.tvRightClick = tvRightClick;
    this.tvUserMoney = tvUserMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverOilDeatilDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root detached with no parent layout params, so
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverOilDeatilDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, so bind always gets
    // the layout root; a non-null parent is required when it is true.
    View root = inflater.inflate(R.layout.driver_oil_deatil_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverOilDeatilDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing: with
      // cl_title and tv_user_money both absent, only cl_title is named.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_close_oil;
      ImageView ivCloseOil = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOil == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.oil_name;
      TextView oilName = ViewBindings.findChildViewById(rootView, id);
      if (oilName == null) {
        break missingId;
      }

      id = R.id.tv_confrim;
      TextView tvConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tv_detail_station;
      TextView tvDetailStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStation == null) {
        break missingId;
      }

      id = R.id.tvLeftClick;
      TextView tvLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClick == null) {
        break missingId;
      }

      id = R.id.tvRightClick;
      TextView tvRightClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightClick == null) {
        break missingId;
      }

      id = R.id.tv_user_money;
      TextView tvUserMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMoney == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even after all lookups
      // pass.
      return new DriverOilDeatilDialogBinding((FrameLayout) rootView, clTitle, iv1, ivCloseOil,
          ivStart, oilName, tvConfrim, tvDetailStation, tvLeftClick, tvRightClick, tvUserMoney);
    }
    // Reached only via break; id is the failed lookup's value, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
