/*
 * Binds one account_info_item view tree, whose root is a ConstraintLayout. The tree holds two
 * ImageViews, six TextViews in two title, value and copy groups, and one plain View. inflate
 * creates the tree from the layout and passes it to bind, and callers that already hold an
 * inflated tree call bind directly. bind checks each of the nine ids in a fixed order. It returns
 * an instance only if all are found, and otherwise throws NullPointerException naming the first
 * one missing. Every id here comes from this module's R. The binding keeps references only, so
 * changing a field's view changes the shown item.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

/**
 * @noinspection SpellCheckingInspection
 */
public final class AccountInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccountInfoFlag;

  @NonNull
  public final ImageView ivCarrierChangePhone;

  @NonNull
  public final TextView tvCarrierNameCopy;

  @NonNull
  public final TextView tvCarrierNameTitle;

  @NonNull
  public final TextView tvCarrierNameValue;

  @NonNull
  public final TextView tvCarrierPhoneCopy;

  @NonNull
  public final TextView tvCarrierPhoneTitle;

  @NonNull
  public final TextView tvCarrierPhoneValue;

  /**
   * Declared as View, so the lookup accepts any widget at view_carrier. The ImageView and TextView
   * fields instead need the layout to use those classes.
   */
  @NonNull
  public final View viewCarrier;

  /**
   * Private and called only from bind after all nine lookups succeed, so every NonNull field
   * really holds a view.
   */
  private AccountInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccountInfoFlag, @NonNull ImageView ivCarrierChangePhone,
      @NonNull TextView tvCarrierNameCopy, @NonNull TextView tvCarrierNameTitle,
      @NonNull TextView tvCarrierNameValue, @NonNull TextView tvCarrierPhoneCopy,
      @NonNull TextView tvCarrierPhoneTitle, @NonNull TextView tvCarrierPhoneValue,
      @NonNull View viewCarrier) {
    this.rootView = rootView;
    this.ivAccountInfoFlag = ivAccountInfoFlag;
    this.ivCarrierChangePhone = ivCarrierChangePhone;
    this.tvCarrierNameCopy = tvCarrierNameCopy;
    this.tvCarrierNameTitle = tvCarrierNameTitle;
    this.tvCarrierNameValue = tvCarrierNameValue;
    this.tvCarrierPhoneCopy = tvCarrierPhoneCopy;
    this.tvCarrierPhoneTitle = tvCarrierPhoneTitle;
    this.tvCarrierPhoneValue = tvCarrierPhoneValue;
    this.viewCarrier = viewCarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null since addView is called on it. Passing
   * parent with false lets the inflater create matching layout params without attaching the root.
   */
  @NonNull
  public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup is preceded by setting id, so a null result breaks out with id naming that view.
    // Example: if tv_carrier_phone_copy is missing, the first five lookups succeed, id becomes
    // R.id.tv_carrier_phone_copy, and that name is reported. Later views such as view_carrier are
    // never checked in that case.
    missingId: {
      id = R.id.iv_account_info_flag;
      ImageView ivAccountInfoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountInfoFlag == null) {
        break missingId;
      }

      id = R.id.iv_carrier_change_phone;
      ImageView ivCarrierChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCarrierChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_carrier_name_copy;
      TextView tvCarrierNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierNameCopy == null) {
        break missingId;
      }

      id = R.id.tv_carrier_name_title;
      TextView tvCarrierNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_carrier_name_value;
      TextView tvCarrierNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierNameValue == null) {
        break missingId;
      }

      id = R.id.tv_carrier_phone_copy;
      TextView tvCarrierPhoneCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierPhoneCopy == null) {
        break missingId;
      }

      id = R.id.tv_carrier_phone_title;
      TextView tvCarrierPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_carrier_phone_value;
      TextView tvCarrierPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierPhoneValue == null) {
        break missingId;
      }

      id = R.id.view_carrier;
      View viewCarrier = ViewBindings.findChildViewById(rootView, id);
      if (viewCarrier == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A different root type throws
      // ClassCastException rather than returning a binding.
      return new AccountInfoItemBinding((ConstraintLayout) rootView, ivAccountInfoFlag,
          ivCarrierChangePhone, tvCarrierNameCopy, tvCarrierNameTitle, tvCarrierNameValue,
          tvCarrierPhoneCopy, tvCarrierPhoneTitle, tvCarrierPhoneValue, viewCarrier);
    }
    // Reached only by a break. getResourceName gives the full name of the first view that was not
    // found, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
