/*
 * Wraps the ship_apply_face_result_activity layout, whose top element is a ConstraintLayout. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up each required
 * child by id and either returns an instance holding all of them or throws, naming the first one
 * that is absent. Instances never change after construction, so callers read the views straight
 * from the public fields and use getRoot as the content view.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

public final class ShipApplyFaceResultActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolber appToolbar;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ShipApplyFaceResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolber appToolbar, @NonNull ImageView iv1, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.iv1 = iv1;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipApplyFaceResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the layout_ attributes on the root element; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipApplyFaceResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only shapes the LayoutParams and
    // the returned view is the inflated root itself; attaching happens separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ship_apply_face_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipApplyFaceResultActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolber appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new ShipApplyFaceResultActivityBinding((ConstraintLayout) rootView, appToolbar, iv1,
          recyclerView, tv1, tv2, tv3);
    }
    // id still holds the value from the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
