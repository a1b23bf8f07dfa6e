/*
 * Gives typed access to the views of the user_login_account_activity layout, whose root is a
 * ConstraintLayout. inflate builds the tree, and bind resolves nineteen required children by id,
 * in field order, before the private constructor stores them in final fields. The twentieth view
 * field, ly, is not looked up at all: it is the root itself, so ly and getRoot() return the same
 * object. The first child that cannot be found ends bind with a NullPointerException naming its
 * resource.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.widget.ProtocolBottomView;

public final class UserLoginAccountActivityBinding implements ViewBinding {
  /**
   * Shared with ly: both fields reference the view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final AppToolber appToolber;

  public final Button btLogin;

  public final CheckBox checkView;

  public final EditTextCloseView etAccount;

  public final EditTextCloseView etPwd;

  public final ImageView ivIcon;

  public final LinearLayout llAccount;

  public final LinearLayout llPwd;

  public final LinearLayout llRemember;

  /**
   * Not found by id but taken from the root cast in bind, so it can never be missing and is the
   * same view as getRoot().
   */
  public final ConstraintLayout ly;

  public final ProtocolBottomView protocolView;

  public final TextView pwdLine;

  public final TextView tv1;

  public final TextView tvChangeLogin;

  public final TextView tvChangePhone;

  public final TextView tvChangeText;

  public final TextView tvForget;

  public final ImageView tvLook;

  public final ImageView tvMore;

  public final TextView tvVersion;

  private UserLoginAccountActivityBinding(ConstraintLayout rootView, AppToolber appToolber,
      Button btLogin, CheckBox checkView, EditTextCloseView etAccount, EditTextCloseView etPwd,
      ImageView ivIcon, LinearLayout llAccount, LinearLayout llPwd, LinearLayout llRemember,
      ConstraintLayout ly, ProtocolBottomView protocolView, TextView pwdLine, TextView tv1,
      TextView tvChangeLogin, TextView tvChangePhone, TextView tvChangeText, TextView tvForget,
      ImageView tvLook, ImageView tvMore, TextView tvVersion) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btLogin = btLogin;
    this.checkView = checkView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivIcon = ivIcon;
    this.llAccount = llAccount;
    this.llPwd = llPwd;
    this.llRemember = llRemember;
    this.ly = ly;
    this.protocolView = protocolView;
    this.pwdLine = pwdLine;
    this.tv1 = tv1;
    this.tvChangeLogin = tvChangeLogin;
    this.tvChangePhone = tvChangePhone;
    this.tvChangeText = tvChangeText;
    this.tvForget = tvForget;
    this.tvLook = tvLook;
    this.tvMore = tvMore;
    this.tvVersion = tvVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserLoginAccountActivityBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static UserLoginAccountActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and parent only provides layout params;
    // the add happens explicitly below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.user_login_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserLoginAccountActivityBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Setting id right before each lookup keeps it on the failing view when a break fires: with
    // check_view absent, the block leaves after two found views and the message names check_view.
    missingId: {
      // Only this id comes from the libtools R class; the other eighteen lookups use this module's
      // R.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_remember;
      LinearLayout llRemember = ViewBindings.findChildViewById(rootView, id);
      if (llRemember == null) {
        break missingId;
      }

      // This cast runs after nine lookups, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only if those nine views were found; an earlier missing view is
      // reported first.
      ConstraintLayout ly = (ConstraintLayout) rootView;

      id = R.id.protocolView;
      // findChildViewById is generic, so the result is cast to ProtocolBottomView at this
      // assignment, and a view of another class under this id fails with ClassCastException.
      ProtocolBottomView protocolView = ViewBindings.findChildViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.pwdLine;
      TextView pwdLine = ViewBindings.findChildViewById(rootView, id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvChangeLogin;
      TextView tvChangeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLogin == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast again here for the
      // rootView field, the same object already held in ly.
      return new UserLoginAccountActivityBinding((ConstraintLayout) rootView, appToolber, btLogin,
          checkView, etAccount, etPwd, ivIcon, llAccount, llPwd, llRemember, ly, protocolView,
          pwdLine, tv1, tvChangeLogin, tvChangePhone, tvChangeText, tvForget, tvLook, tvMore,
          tvVersion);
    }
    // getResourceName renders the id as package:type/name, while an id unknown to the resources
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
