/*
 * Binds the pairing_normal_route_activity layout: a toolbar, a RecyclerView and an add text view.
 * inflate builds the layout and passes its root to bind. bind looks up the three children in fixed
 * order and stops at the first missing one, throwing NullPointerException with that id's resource
 * name. The toolbar id is taken from the waybill module's R, the other two from this module's R.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class PairingNormalRouteActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolbar;

  public final RecyclerView refreshSource;

  public final TextView tvAdd;

  private PairingNormalRouteActivityBinding(LinearLayout rootView, AppToolber appToolbar,
      RecyclerView refreshSource, TextView tvAdd) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.refreshSource = refreshSource;
    this.tvAdd = tvAdd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PairingNormalRouteActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PairingNormalRouteActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the layout root, not the
    // parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.pairing_normal_route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PairingNormalRouteActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The toolbar id is resolved from com.zalravo.shipping.waybill.R, not this module's R. Renaming
      // it there breaks this lookup.
      id = com.zalravo.shipping.waybill.R.id.appToolbar;
      AppToolber appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // The generic lookup casts to RecyclerView on assignment, so a different widget class at
      // this id throws ClassCastException instead of the missing-view error.
      id = R.id.refresh_source;
      RecyclerView refreshSource = ViewBindings.findChildViewById(rootView, id);
      if (refreshSource == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every public field of the result
      // is non-null.
      return new PairingNormalRouteActivityBinding((LinearLayout) rootView, appToolbar,
          refreshSource, tvAdd);
    }
    // If id is unknown to the resources, getResourceName itself throws Resources.NotFoundException
    // before this exception can be built.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
