/*
 * Binds the driver_oil_center_activity layout, whose root must be a LinearLayout, to typed fields
 * for a toolbar, a refresh layout, a user avatar, name and phone, an unconsumed-oil text and a
 * details container. inflate creates the tree detached, optionally adds it to the parent, and
 * hands the root to bind. bind finds seven children by id in order and fills viewHead from the
 * root itself. It constructs the binding only when every lookup succeeded; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class DriverOilCenterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolbar;

  @NonNull
  public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

  @NonNull
  public final TextView unconsumedOil;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final LinearLayout viewDetails;

  /**
   * Set from the root, not by id, so it is the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout viewHead;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as viewHead.
   */
  private DriverOilCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolbar, @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayout,
      @NonNull TextView unconsumedOil, @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull TextView userPhone, @NonNull LinearLayout viewDetails,
      @NonNull LinearLayout viewHead) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
    this.unconsumedOil = unconsumedOil;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userPhone = userPhone;
    this.viewDetails = viewDetails;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverOilCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverOilCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root, not the parent, reaches bind; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.driver_oil_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverOilCenterActivityBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the throw below can name a missing view.
    int id;
    missingId: {
      // The toolbar id comes from com.zalravo.shipping.waybill.R and the refresh layout's id from
      // com.zalravo.certificate.R. Those views must carry ids from those modules.
      id = com.zalravo.shipping.waybill.R.id.appToolbar;
      AppToolber appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = com.zalravo.certificate.R.id.swipeRefreshMoreLayout;
      SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMoreLayout == null) {
        break missingId;
      }

      id = R.id.unconsumed_oil;
      TextView unconsumedOil = ViewBindings.findChildViewById(rootView, id);
      if (unconsumedOil == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.view_details;
      LinearLayout viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The root is not searched by id, since child lookup covers descendants only; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout viewHead = (LinearLayout) rootView;

      return new DriverOilCenterActivityBinding((LinearLayout) rootView, appToolbar,
          swipeRefreshMoreLayout, unconsumedOil, userAvatar, userName, userPhone, viewDetails,
          viewHead);
    }
    // getResourceName resolves whichever module's id failed; for example, a missing refresh layout
    // yields a name ending in id/swipeRefreshMoreLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
