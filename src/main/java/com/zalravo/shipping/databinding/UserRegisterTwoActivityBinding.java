/*
 * Binds the user_register_two_activity layout to eleven typed child views: the toolbar, a button,
 * two EditTextCloseView inputs, images, two LinearLayouts, a ProtocolBottomView and a plain View.
 * The inflate overloads produce the view tree and hand its root to bind. bind resolves the
 * children one at a time in a fixed order, and the first absent one ends the lookup with an
 * exception carrying its resource name. Only when all eleven are found does the private
 * constructor store them next to the ConstraintLayout root that getRoot returns.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.widget.ProtocolBottomView;

public final class UserRegisterTwoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final Button btOK;

  @NonNull
  public final EditTextCloseView etPwd;

  @NonNull
  public final EditTextCloseView etPwdTwo;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final ProtocolBottomView protocolView;

  /**
   * Although the name starts with tv, this field and tvTwoLook are declared as ImageView, so
   * callers get image APIs here, not text ones.
   */
  @NonNull
  public final ImageView tvOneLook;

  @NonNull
  public final ImageView tvTwoLook;

  /**
   * vLine is held only as a plain View, so any type-specific calls on it need a cast by the
   * caller.
   */
  @NonNull
  public final View vLine;

  private UserRegisterTwoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolber appToolber, @NonNull Button btOK, @NonNull EditTextCloseView etPwd,
      @NonNull EditTextCloseView etPwdTwo, @NonNull ImageView iv, @NonNull LinearLayout ly,
      @NonNull LinearLayout ly2, @NonNull ProtocolBottomView protocolView,
      @NonNull ImageView tvOneLook, @NonNull ImageView tvTwoLook, @NonNull View vLine) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btOK = btOK;
    this.etPwd = etPwd;
    this.etPwdTwo = etPwdTwo;
    this.iv = iv;
    this.ly = ly;
    this.ly2 = ly2;
    this.protocolView = protocolView;
    this.tvOneLook = tvOneLook;
    this.tvTwoLook = tvTwoLook;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterTwoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterTwoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the returned view as the layout
    // root, so the ConstraintLayout cast in bind holds whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.user_register_two_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterTwoActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // Unlike every other id here, the toolbar id comes from the libtools module's R, so the
      // layout has to use that shared id.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.btOK;
      Button btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      id = R.id.etPwd;
      // The lookup result is assigned straight to the declared type, so a view carrying this id
      // but of another class fails with a ClassCastException at this line, not with the
      // missing-view message.
      EditTextCloseView etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdTwo;
      EditTextCloseView etPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (etPwdTwo == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      // ProtocolBottomView comes from this module's widget package while the input fields come
      // from comm.widget, so the layout depends on classes from both modules.
      id = R.id.protocolView;
      ProtocolBottomView protocolView = ViewBindings.findChildViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.tvOneLook;
      ImageView tvOneLook = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLook == null) {
        break missingId;
      }

      id = R.id.tvTwoLook;
      ImageView tvTwoLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoLook == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several parameters share
      // a type, such as etPwd and etPwdTwo or ly and ly2, so swapping two of them would still
      // compile but bind the wrong views.
      return new UserRegisterTwoActivityBinding((ConstraintLayout) rootView, appToolber, btOK,
          etPwd, etPwdTwo, iv, ly, ly2, protocolView, tvOneLook, tvTwoLook, vLine);
    }
    // id is rewritten before each lookup, so after a break it still names the failing child; for
    // example, if etPwd is present but etPwdTwo is absent, the message names etPwdTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
