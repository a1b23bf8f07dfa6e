/*
 * Binds person_download_activity: a toolbar, a Button, an EditTextCloseView, a phone TextView, two
 * RxTimeCountView views and plain container views. inflate creates the layout and passes the root
 * to bind, which performs nine lookups in order across three modules' R classes. bind throws on
 * the first miss with that id's resource name. The returned binding keeps every view as a final
 * public field, all non-null.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;

/**
 * Binding for person_download_activity. Ids come from three places: com.zalravo.libtools
 * (appToolber), com.zalravo.ui (lyVoice, tvTime, tvVoiceTime) and this module for the rest.
 */
public final class PersonDownloadActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final Button btLogin;

  public final EditTextCloseView etPwd;

  public final LinearLayout ly;

  public final LinearLayout lyVoice;

  public final TextView tvPhone;

  public final RxTimeCountView tvTime;

  public final RxTimeCountView tvVoiceTime;

  /**
   * Typed as plain View, so any widget class at this id passes bind without a cast failure.
   */
  public final View view;

  private PersonDownloadActivityBinding(LinearLayout rootView, AppToolber appToolber,
      Button btLogin, EditTextCloseView etPwd, LinearLayout ly, LinearLayout lyVoice,
      TextView tvPhone, RxTimeCountView tvTime, RxTimeCountView tvVoiceTime, View view) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btLogin = btLogin;
    this.etPwd = etPwd;
    this.ly = ly;
    this.lyVoice = lyVoice;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.view = view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonDownloadActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonDownloadActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching, then adding the view below, keeps the layout root as the view
    // bind receives even when a parent is given.
    View root = inflater.inflate(R.layout.person_download_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonDownloadActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If the libtools module renames or drops appToolber, this lookup finds nothing and bind
      // throws even though this layout is untouched.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      // btLogin and etPwd are cast on assignment, so a layout holding another class at either id
      // throws ClassCastException rather than the missing-view message.
      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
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

      // These three ids belong to com.zalravo.ui. Renaming them there breaks these lookups.
      id = com.zalravo.ui.R.id.lyVoice;
      LinearLayout lyVoice = ViewBindings.findChildViewById(rootView, id);
      if (lyVoice == null) {
        break missingId;
      }

      // The lookup returns to this module's R after the com.zalravo.ui id. The order follows the
      // field order, not the source module.
      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // This is the last lookup, so reaching the constructor below means all nine views were
      // found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PersonDownloadActivityBinding((LinearLayout) rootView, appToolber, btLogin, etPwd,
          ly, lyVoice, tvPhone, tvTime, tvVoiceTime, view);
    }
    // For example, if only etPwd is absent, id still holds R.id.etPwd when the loop of checks
    // breaks out, and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
