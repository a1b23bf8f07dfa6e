/*
 * Holds typed references to the toolbar and the tv_ok text view of the ship_supplement_activity
 * layout. The inflate overloads inflate the layout and pass its root to bind, which looks up both
 * views by id and throws, naming the id, if either is missing.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

public final class ShipSupplementActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final TextView tvOk;

  private ShipSupplementActivityBinding(LinearLayout rootView, AppToolber appToolber,
      TextView tvOk) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvOk = tvOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShipSupplementActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShipSupplementActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view joins parent only through the explicit addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ship_supplement_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShipSupplementActivityBinding bind(View rootView) {
    int id;
    // A missing view breaks out of this block to the throw below; id then still names the view
    // that was not found.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so any other root type throws
      // ClassCastException.
      return new ShipSupplementActivityBinding((LinearLayout) rootView, appToolber, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
