/*
 * Gives typed access to the toolbar and the single text view of the
 * ship_realname_auditfailed_activity layout, whose root is a LinearLayout. inflate passes the
 * inflated root to bind, which builds the object only when both ids resolve. Otherwise bind throws
 * a NullPointerException naming the missing id.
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

public final class ShipRealnameAuditfailedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final TextView tvRecertification;

  private ShipRealnameAuditfailedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull TextView tvRecertification) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.tvRecertification = tvRecertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipRealnameAuditfailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipRealnameAuditfailedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; a true attachToParent also needs that parent to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.ship_realname_auditfailed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipRealnameAuditfailedActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first id that failed; if
    // appToolber is absent, tv_recertification is never looked up.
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

      // Both views were found; the cast requires a LinearLayout root and throws ClassCastException
      // for any other type.
      return new ShipRealnameAuditfailedActivityBinding((LinearLayout) rootView, appToolber,
          tvRecertification);
    }
    // Turns the int id into its package:type/entry name so the message shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
