/*
 * Binds the user_message_detail_activity layout, whose root is a LinearLayout, to five final view
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each view by id,
 * giving up at the first absent one with a NullPointerException that names it, and otherwise hands
 * all references to the private constructor. getRoot returns the same LinearLayout that bind
 * received.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

/**
 * @noinspection NullableProblems,MissingInflatedId
 */
public final class UserMessageDetailActivityBinding implements ViewBinding {

  public final AppToolber appToolber;

  public final ImageView btnVoice;

  /**
   * Bound to fy_content; the other fields likewise map to snake_case ids such as btn_voice,
   * tv_time and tv_voice.
   */
  public final FrameLayout fyContent;

  public final TextView tvTime;

  public final TextView tvVoice;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the login bindings, so getRoot
   * returns a LinearLayout.
   */
  private final LinearLayout rootView;

  private UserMessageDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView btnVoice, @NonNull FrameLayout fyContent,
      @NonNull TextView tvTime, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btnVoice = btnVoice;
    this.fyContent = fyContent;
    this.tvTime = tvTime;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the call returns the layout root rather than parent; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.user_message_detail_activity, parent, false);
    // Attaching calls addView on parent directly, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view just searched for, which the code after this block turns
    // into the error message.
    missingId: {
      // This id comes from com.zalravo.libtools.R, not this module's R.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.fy_content;
      FrameLayout fyContent = ViewBindings.findChildViewById(rootView, id);
      if (fyContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type throws ClassCastException here.
      return new UserMessageDetailActivityBinding((LinearLayout) rootView, appToolber, btnVoice,
          fyContent, tvTime, tvVoice);
    }
    // For example, with appToolber present and btn_voice absent, the message names btn_voice, and
    // the remaining three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
