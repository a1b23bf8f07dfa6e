/*
 * Binds the account-login layout to typed view references. inflate builds the view tree from
 * R.layout.user_login_account_fragment and hands its root to bind. bind looks up thirteen child
 * views by id and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * A binding exists only when every required view was found; otherwise bind throws before any
 * instance is made. Callers read the views through the public final fields and get the whole tree
 * through getRoot.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.widget.ProtocolBottomView;

public final class UserLoginAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProtocolBottomView agreementView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final EditTextCloseView etAccount;

  @NonNull
  public final EditTextCloseView etPwd;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvChangeText;

  @NonNull
  public final TextView tvForget;

  /**
   * Held as an ImageView, so the view under R.id.tvLook must be an ImageView or a subclass. The
   * assignment in bind casts to this type and throws ClassCastException otherwise; the same holds
   * for tvMore.
   */
  @NonNull
  public final ImageView tvLook;

  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field stays
   * non-null for the life of the binding.
   */
  private UserLoginAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProtocolBottomView agreementView, @NonNull Button btLogin, @NonNull CheckBox checkView,
      @NonNull EditTextCloseView etAccount, @NonNull EditTextCloseView etPwd,
      @NonNull LinearLayout ly, @NonNull TextView tv1, @NonNull TextView tvChangePhone,
      @NonNull TextView tvChangeText, @NonNull TextView tvForget, @NonNull ImageView tvLook,
      @NonNull ImageView tvMore, @NonNull TextView tvPhoneLogin) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.btLogin = btLogin;
    this.checkView = checkView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ly = ly;
    this.tv1 = tv1;
    this.tvChangePhone = tvChangePhone;
    this.tvChangeText = tvChangeText;
    this.tvForget = tvForget;
    this.tvLook = tvLook;
    this.tvMore = tvMore;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.user_login_account_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginAccountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return. Control then
    // reaches the throw below, with id still holding the id that was not found.
    missingId: {
      // Lookups run in field order and stop at the first missing view. For example, if both
      // etAccount and etPwd are absent, the search stops at etAccount and the message names only
      // that id.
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

      id = R.id.check_view;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditTextCloseView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditTextCloseView etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvChangePhone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tvChangeText;
      TextView tvChangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeText == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvLook;
      ImageView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvMore;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new UserLoginAccountFragmentBinding((ConstraintLayout) rootView, agreementView,
          btLogin, checkView, etAccount, etPwd, ly, tv1, tvChangePhone, tvChangeText, tvForget,
          tvLook, tvMore, tvPhoneLogin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that catches only other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
