/*
 * Binds the three required views of the ship_certification_submit_success_activity layout to final
 * fields on a LinearLayout root. The inflate overloads build the tree and delegate to bind. bind
 * resolves appToolber, tv_carowner_reface and tvTip in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

public final class ShipCertificationSubmitSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final TextView tvCarownerReface;

  @NonNull
  public final TextView tvTip;

  private ShipCertificationSubmitSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull TextView tvCarownerReface, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvCarownerReface = tvCarownerReface;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipCertificationSubmitSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved, and the caller must attach
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipCertificationSubmitSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself only when asked. parent must
    // then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.ship_certification_submit_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipCertificationSubmitSuccessActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A labeled block: a null lookup breaks out to the throw, skipping the return, with id left at
    // the view that was missing.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.tv_carowner_reface;
      TextView tvCarownerReface = ViewBindings.findChildViewById(rootView, id);
      if (tvCarownerReface == null) {
        break missingId;
      }

      // This id is camelCase tvTip, a separate resource from the tv_tip id the certification
      // layout uses.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ShipCertificationSubmitSuccessActivityBinding((LinearLayout) rootView, appToolber,
          tvCarownerReface, tvTip);
    }
    // id still names the failed lookup, since the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
