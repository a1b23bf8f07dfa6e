/*
 * Binds the pairing_normal_route_add_activity layout: a toolbar, three route path widgets and an
 * add text view. bind looks them up one at a time in declared order and jumps to the shared throw
 * as soon as one is null, so the exception names only the first missing view. The toolbar id comes
 * from the waybill module's R, as in PairingNormalRouteActivityBinding. The route and add ids come
 * from this module.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;
import com.zalravo.shipping.searchsource.widget.ChooseRouteViewPathV1;
import com.zalravo.shipping.searchsource.widget.ChooseRouteViewPathV2;

public final class PairingNormalRouteAddActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolbar;

  /**
   * routePath1 and routePath2 share the V1 widget type while routePath3 uses V2. The lookup casts
   * to these types on assignment, so a layout that places a different class at one of these ids
   * throws ClassCastException.
   */
  public final ChooseRouteViewPathV1 routePath1;

  public final ChooseRouteViewPathV1 routePath2;

  public final ChooseRouteViewPathV2 routePath3;

  public final TextView tvAdd;

  private PairingNormalRouteAddActivityBinding(LinearLayout rootView, AppToolber appToolbar,
      ChooseRouteViewPathV1 routePath1, ChooseRouteViewPathV1 routePath2,
      ChooseRouteViewPathV2 routePath3, TextView tvAdd) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.routePath1 = routePath1;
    this.routePath2 = routePath2;
    this.routePath3 = routePath3;
    this.tvAdd = tvAdd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PairingNormalRouteAddActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PairingNormalRouteAddActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The explicit addView keeps the
    // returned root as the layout root.
    View root = inflater.inflate(R.layout.pairing_normal_route_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PairingNormalRouteAddActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is the same cross-module toolbar id as the route list binding uses, so both bindings
      // depend on the waybill module keeping it.
      id = com.zalravo.shipping.waybill.R.id.appToolbar;
      AppToolber appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.route_path_1;
      ChooseRouteViewPathV1 routePath1 = ViewBindings.findChildViewById(rootView, id);
      if (routePath1 == null) {
        break missingId;
      }

      id = R.id.route_path_2;
      ChooseRouteViewPathV1 routePath2 = ViewBindings.findChildViewById(rootView, id);
      if (routePath2 == null) {
        break missingId;
      }

      id = R.id.route_path_3;
      ChooseRouteViewPathV2 routePath3 = ViewBindings.findChildViewById(rootView, id);
      if (routePath3 == null) {
        break missingId;
      }

      // tv_add is also looked up by PairingNormalRouteActivityBinding. Each binding resolves it
      // only under its own root, so the two layouts do not interfere.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Only reachable after all five lookups succeed, so none of the returned fields is null.
      return new PairingNormalRouteAddActivityBinding((LinearLayout) rootView, appToolbar,
          routePath1, routePath2, routePath3, tvAdd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
