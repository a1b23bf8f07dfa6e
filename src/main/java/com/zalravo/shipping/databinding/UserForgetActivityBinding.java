/*
 * Gives typed access to the views of the user_forget_activity layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * the seven required children by id and hands them, with the cast root, to the private
 * constructor. The final fields are set once, so a binding stays tied to the tree it was made
 * from. A tree that lacks any required child produces a NullPointerException instead of an
 * instance.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;

public final class UserForgetActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final Button btNext;

  public final EditTextCloseView etCode;

  public final EditTextCloseView etPhone;

  public final LinearLayout llVoice;

  public final RxTimeCountView tvTime;

  public final RxTimeCountView tvVoiceTime;

  private UserForgetActivityBinding(LinearLayout rootView, AppToolber appToolber, Button btNext,
      EditTextCloseView etCode, EditTextCloseView etPhone, LinearLayout llVoice,
      RxTimeCountView tvTime, RxTimeCountView tvVoiceTime) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btNext = btNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llVoice = llVoice;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserForgetActivityBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent, and the caller
    // must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  public static UserForgetActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params here and the add
    // happens below; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.user_forget_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserForgetActivityBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; the ids come from three R classes, libtools, this module and ui.
    missingId: {
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditTextCloseView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditTextCloseView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = com.zalravo.ui.R.id.tvTime;
      RxTimeCountView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.zalravo.ui.R.id.tvVoiceTime;
      RxTimeCountView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new UserForgetActivityBinding((LinearLayout) rootView, appToolber, btNext, etCode,
          etPhone, llVoice, tvTime, tvVoiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
