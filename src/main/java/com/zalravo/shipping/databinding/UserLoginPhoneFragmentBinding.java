/*
 * Binds the six required views of the user_login_phone_fragment layout, under a ConstraintLayout
 * root, to final fields. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks each view up by id in field-name order and builds the binding through the private
 * constructor only when all are found. A missing view ends the search at once and is reported by
 * resource name in a NullPointerException.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.widget.ProtocolBottomView;

/**
 * @noinspection NullableProblems,MissingInflatedId
 */
public final class UserLoginPhoneFragmentBinding implements ViewBinding {

  public final ProtocolBottomView agreementView;

  public final Button btLogin;

  public final EditTextCloseView etAccount;

  /**
   * tv1 and tv2 are bound to the ids tv_1 and tv_2, not to ids spelled like the fields.
   */
  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvChangePhone;

  /**
   * Returned by getRoot as a ConstraintLayout; it is the same view bind was given.
   */
  private final ConstraintLayout rootView;

  private UserLoginPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProtocolBottomView agreementView, @NonNull Button btLogin,
      @NonNull EditTextCloseView etAccount, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvChangePhone) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.btLogin = btLogin;
    this.etAccount = etAccount;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvChangePhone = tvChangePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent; a given parent only
    // shapes the layout params until it is added below.
    View root = inflater.inflate(R.layout.user_login_phone_fragment, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id still set to that view's id. For example, if
    // btLogin is absent the message ends in id/btLogin, and etAccount is never searched.
    missingId: {
      id = R.id.agreementView;
      ProtocolBottomView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditTextCloseView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvChangePhone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout gives a ClassCastException here.
      return new UserLoginPhoneFragmentBinding((ConstraintLayout) rootView, agreementView, btLogin,
          etAccount, tv1, tv2, tvChangePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
