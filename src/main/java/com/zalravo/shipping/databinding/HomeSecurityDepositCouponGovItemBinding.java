/*
 * Binds home_security_deposit_coupon_gov_item, a LinearLayout root with one TextView child,
 * tvGovItem. inflate parses the layout and passes the root to bind. bind looks up that child by id
 * and returns a binding only when it is found; otherwise it throws naming the id.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class HomeSecurityDepositCouponGovItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGovItem;

  private HomeSecurityDepositCouponGovItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGovItem) {
    this.rootView = rootView;
    this.tvGovItem = tvGovItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecurityDepositCouponGovItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecurityDepositCouponGovItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the item root. With a null parent,
    // attachToParent must be false, since true calls addView on null.
    View root = inflater.inflate(R.layout.home_security_deposit_coupon_gov_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecurityDepositCouponGovItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tvGovItem;
      // Assigned as TextView, so a view of another class under this id throws ClassCastException
      // rather than the missing-view error.
      TextView tvGovItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGovItem == null) {
        break missingId;
      }

      // The cast happens after the child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      return new HomeSecurityDepositCouponGovItemBinding((LinearLayout) rootView, tvGovItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
