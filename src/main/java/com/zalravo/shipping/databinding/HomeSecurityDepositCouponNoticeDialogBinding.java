/*
 * Wraps a dialog layout whose LinearLayout root holds a RecyclerView and a close TextView, and
 * gives typed access to both. Both inflate overloads end in bind, which finds each child by id and
 * builds the instance. bind can also wrap a view tree inflated elsewhere.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class HomeSecurityDepositCouponNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGovList;

  @NonNull
  public final TextView tvClose;

  /**
   * Only bind calls this, so each field is set once to a view already checked as non-null.
   */
  private HomeSecurityDepositCouponNoticeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGovList, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvGovList = rvGovList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecurityDepositCouponNoticeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecurityDepositCouponNoticeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters. Attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_security_deposit_coupon_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecurityDepositCouponNoticeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break reports the first child that was not found.
    // For example, a layout with rvGovList but no tvClose leaves id at R.id.tvClose.
    missingId: {
      id = R.id.rvGovList;
      RecyclerView rvGovList = ViewBindings.findChildViewById(rootView, id);
      if (rvGovList == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new HomeSecurityDepositCouponNoticeDialogBinding((LinearLayout) rootView, rvGovList,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
