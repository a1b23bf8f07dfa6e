/*
 * Gives typed access to the three views of the ship_info_auditfailed_activity layout, with a
 * LinearLayout root. Both inflate methods inflate the layout and pass it to bind, which resolves
 * the ids in order and builds the object only when all three are present. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class ShipInfoAuditfailedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final TextView tvRecertification;

  @NonNull
  public final TextView tvTipinfo;

  private ShipInfoAuditfailedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull TextView tvRecertification,
      @NonNull TextView tvTipinfo) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvRecertification = tvRecertification;
    this.tvTipinfo = tvTipinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipInfoAuditfailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipInfoAuditfailedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ship_info_auditfailed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipInfoAuditfailedActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves it on the missing one; a missing
    // tv_recertification, for example, is reported even if tv_tipinfo would also be missing.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.tv_recertification;
      TextView tvRecertification = ViewBindings.findChildViewById(rootView, id);
      if (tvRecertification == null) {
        break missingId;
      }

      id = R.id.tv_tipinfo;
      TextView tvTipinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipinfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ShipInfoAuditfailedActivityBinding((LinearLayout) rootView, appToolber,
          tvRecertification, tvTipinfo);
    }
    // Builds the message from the resource name, in package:type/entry form, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
