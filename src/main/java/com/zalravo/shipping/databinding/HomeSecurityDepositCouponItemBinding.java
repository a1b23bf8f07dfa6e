/*
 * Binds home_security_deposit_coupon_item, a ConstraintLayout root with nine TextView children, to
 * typed fields. inflate parses the layout, optionally attaches it, and hands the root to bind.
 * bind looks up the nine children in alphabetical field order and builds the binding only when all
 * are present, throwing with the first missing id otherwise. Because every field is a TextView,
 * only the id used for each lookup decides which view lands in which field.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class HomeSecurityDepositCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvBankSn;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvType;

  /**
   * All nine parameters after the root are TextViews, so argument order alone ties each view to
   * its field; bind passes them in declaration order.
   */
  private HomeSecurityDepositCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvBankNo, @NonNull TextView tvBankSn,
      @NonNull TextView tvCompany, @NonNull TextView tvFailReason, @NonNull TextView tvOrderId,
      @NonNull TextView tvState, @NonNull TextView tvStateLabel, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBankNo = tvBankNo;
    this.tvBankSn = tvBankSn;
    this.tvCompany = tvCompany;
    this.tvFailReason = tvFailReason;
    this.tvOrderId = tvOrderId;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecurityDepositCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecurityDepositCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater returns the item root. Passing a parent
    // with attachToParent false gives the root that parent's LayoutParams without adding it.
    View root = inflater.inflate(R.layout.home_security_deposit_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking tvFailReason and tvType passes the first four lookups and stops
   * at tvFailReason. The exception names only that id, and tvType is never looked up.
   */
  @NonNull
  public static HomeSecurityDepositCouponItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBankNo;
      TextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tvBankSn;
      TextView tvBankSn = ViewBindings.findChildViewById(rootView, id);
      if (tvBankSn == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new HomeSecurityDepositCouponItemBinding((ConstraintLayout) rootView, tvAmount, tvBankNo,
          tvBankSn, tvCompany, tvFailReason, tvOrderId, tvState, tvStateLabel, tvType);
    }
    // The id left from the failed lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
