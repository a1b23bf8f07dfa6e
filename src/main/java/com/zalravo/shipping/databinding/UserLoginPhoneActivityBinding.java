/*
 * Binds the views of the user_login_phone_activity layout to typed final fields, so callers can
 * use them without repeated lookups. Both inflate overloads inflate that layout and hand its root
 * to bind. bind looks up fifteen child views by id in field-name order, then passes them with the
 * root to the private constructor. It returns an instance only when every one of those views
 * exists under the root; the first absent one stops the search and is named in a
 * NullPointerException. The root must be a ConstraintLayout, since bind casts it before building
 * the binding.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.widget.ProtocolBottomView;

/**
 * @noinspection NullableProblems,MissingInflatedId
 */
public final class UserLoginPhoneActivityBinding implements ViewBinding {

  /**
   * Every public view field is final and set once, and bind only reaches the constructor after
   * each lookup has returned non-null, so none of them is null on a built binding.
   */
  public final AppToolber appToolber;

  public final Button btLogin;

  public final EditTextCloseView etAccount;

  public final EditTextCloseView etPwd;

  public final ImageView ivIcon;

  public final LinearLayout ly;

  public final LinearLayout lyVoice;

  public final ProtocolBottomView protocolView;

  public final TextView textView;

  public final TextView tvChangeLogin;

  public final TextView tvChangePhone;

  public final TextView tvChangeText;

  public final RxTimeCountView tvTime;

  /**
   * Bound to the layout id tv_version, which is spelled differently from the field.
   */
  public final TextView tvVersion;

  public final RxTimeCountView tvVoiceTime;

  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to get an instance; the constructor just stores the
   * references it is given.
   */
  private UserLoginPhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolber appToolber, @NonNull Button btLogin, @NonNull EditTextCloseView etAccount,
      @NonNull EditTextCloseView etPwd, @NonNull ImageView ivIcon, @NonNull LinearLayout ly,
      @NonNull LinearLayout lyVoice, @NonNull ProtocolBottomView protocolView,
      @NonNull TextView textView, @NonNull TextView tvChangeLogin, @NonNull TextView tvChangePhone,
      @NonNull TextView tvChangeText, @NonNull RxTimeCountView tvTime, @NonNull TextView tvVersion,
      @NonNull RxTimeCountView tvVoiceTime) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btLogin = btLogin;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivIcon = ivIcon;
    this.ly = ly;
    this.lyVoice = lyVoice;
    this.protocolView = protocolView;
    this.textView = textView;
    this.tvChangeLogin = tvChangeLogin;
    this.tvChangePhone = tvChangePhone;
    this.tvChangeText = tvChangeText;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the returned view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while a
    // non-null parent still supplies matching layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.user_login_phone_activity, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginPhoneActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first view that
    // was not found.
    int id;
    // Any null result breaks out of this labelled block straight to the throw below, skipping
    // every later lookup and the constructor.
    missingId: {
      // This id comes from com.zalravo.libtools.R, so the layout must use that library's appToolber
      // id, not one declared in this module.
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

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      // lyVoice, tvTime and tvVoiceTime take their ids from com.zalravo.ui.R, so the layout must use
      // those shared ids.
      id = com.zalravo.ui.R.id.lyVoice;
      LinearLayout lyVoice = ViewBindings.findChildViewById(rootView, id);
      if (lyVoice == null) {
        break missingId;
      }

      id = R.id.protocolView;
      ProtocolBottomView protocolView = ViewBindings.findChildViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = com.zalravo.ui.R.id.tvTime;
      RxTimeCountView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = com.zalravo.ui.R.id.tvVoiceTime;
      RxTimeCountView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new UserLoginPhoneActivityBinding((ConstraintLayout) rootView, appToolber, btLogin,
          etAccount, etPwd, ivIcon, ly, lyVoice, protocolView, textView, tvChangeLogin, tvChangePhone, tvChangeText, tvTime,
          tvVersion, tvVoiceTime);
    }
    // getResourceName turns the id into a package:id/entry string. For example, if etPwd is absent
    // but the four views checked before it exist, id is still R.id.etPwd and the message ends in
    // id/etPwd; views missing after it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
