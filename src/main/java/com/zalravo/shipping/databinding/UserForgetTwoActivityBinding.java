/*
 * Gives typed access to the views of the user_forget_two_activity layout, rooted at a
 * LinearLayout, through an inflate, bind and private-constructor path. Inflation produces the
 * tree, bind resolves each of the seven required children by id, and the constructor stores them
 * in final fields. A missing child ends bind with a NullPointerException that names it, and a root
 * of another type fails the cast at the return.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.shipping.R;

public final class UserForgetTwoActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final Button btNext;

  public final EditTextCloseView etPwd;

  public final EditText etPwd2;

  public final ImageView ivCallPhone;

  public final ImageView tvLook;

  public final ImageView tvLook2;

  private UserForgetTwoActivityBinding(LinearLayout rootView, AppToolber appToolber, Button btNext,
      EditTextCloseView etPwd, EditText etPwd2, ImageView ivCallPhone, ImageView tvLook,
      ImageView tvLook2) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btNext = btNext;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivCallPhone = ivCallPhone;
    this.tvLook = tvLook;
    this.tvLook2 = tvLook2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserForgetTwoActivityBinding inflate(LayoutInflater inflater) {
    // A null parent and false attach return the tree detached, and the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  public static UserForgetTwoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater never attaches; parent still lends its layout params, and
    // addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_forget_two_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserForgetTwoActivityBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is assigned ahead of every lookup, breaking out leaves it on the failing view: a
    // layout without tv_look stops after five successful lookups and reports tv_look.
    missingId: {
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditTextCloseView etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_callPhone;
      ImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_look;
      ImageView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_look2;
      ImageView tvLook2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLook2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new UserForgetTwoActivityBinding((LinearLayout) rootView, appToolber, btNext, etPwd,
          etPwd2, ivCallPhone, tvLook, tvLook2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
