/*
 * Binds the user_set_activity layout to seventeen typed child views under a ConstraintLayout root:
 * the toolbar, three LinearLayout or ConstraintLayout containers, three CheckBox fields, nine
 * TextView fields and a VersionSdkView from an external version module. inflate creates the view
 * tree and passes its root to bind. bind looks up each child in declaration order, stops at the
 * first one that is absent and throws with its resource name. Only a complete set reaches the
 * private constructor, so every public field is non-null once a binding exists.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;
import com.zalravo.version.sdk.app.VersionSdkView;

public final class UserSetActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final ConstraintLayout lyPushV1;

  @NonNull
  public final LinearLayout lyVerson;

  @NonNull
  public final ConstraintLayout lyVoiceV1;

  @NonNull
  public final CheckBox rbMessageStatus;

  @NonNull
  public final CheckBox rbPushV1;

  @NonNull
  public final CheckBox rbVoiceV1;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvLogoutAccount;

  @NonNull
  public final TextView tvPassWord;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPushV1;

  /**
   * tvVersion2 has the VersionSdkView type from the com.zalravo.version.sdk.app package, so the
   * layout has to contain that custom view under this id and not a TextView.
   */
  @NonNull
  public final VersionSdkView tvVersion2;

  @NonNull
  public final TextView tvVoiceV1;

  /**
   * The field names are camelCase forms of the layout ids; snake_case ids such as ly_push_v1 and
   * tv_version2 map to lyPushV1 and tvVersion2, while ids such as rbMessageStatus keep their
   * spelling.
   */
  private UserSetActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolber appToolber, @NonNull LinearLayout ly2,
      @NonNull ConstraintLayout lyPushV1, @NonNull LinearLayout lyVerson,
      @NonNull ConstraintLayout lyVoiceV1, @NonNull CheckBox rbMessageStatus,
      @NonNull CheckBox rbPushV1, @NonNull CheckBox rbVoiceV1, @NonNull TextView tvAbout,
      @NonNull TextView tvLicense, @NonNull TextView tvLoginOut, @NonNull TextView tvLogoutAccount,
      @NonNull TextView tvPassWord, @NonNull TextView tvPrivacy, @NonNull TextView tvPushV1,
      @NonNull VersionSdkView tvVersion2, @NonNull TextView tvVoiceV1) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.ly2 = ly2;
    this.lyPushV1 = lyPushV1;
    this.lyVerson = lyVerson;
    this.lyVoiceV1 = lyVoiceV1;
    this.rbMessageStatus = rbMessageStatus;
    this.rbPushV1 = rbPushV1;
    this.rbVoiceV1 = rbVoiceV1;
    this.tvAbout = tvAbout;
    this.tvLicense = tvLicense;
    this.tvLoginOut = tvLoginOut;
    this.tvLogoutAccount = tvLogoutAccount;
    this.tvPassWord = tvPassWord;
    this.tvPrivacy = tvPrivacy;
    this.tvPushV1 = tvPushV1;
    this.tvVersion2 = tvVersion2;
    this.tvVoiceV1 = tvVoiceV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned root is this layout's
    // ConstraintLayout, and it is added to parent only afterwards; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.user_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSetActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // The toolbar id is the only one read from the libtools module's R; every other id comes
      // from this module's R.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      // Ids in this file mix snake_case and camelCase, and each lookup must use the exact R.id
      // name from the layout; renaming an id there without changing it here breaks compilation,
      // not runtime.
      id = R.id.ly_push_v1;
      ConstraintLayout lyPushV1 = ViewBindings.findChildViewById(rootView, id);
      if (lyPushV1 == null) {
        break missingId;
      }

      id = R.id.ly_verson;
      LinearLayout lyVerson = ViewBindings.findChildViewById(rootView, id);
      if (lyVerson == null) {
        break missingId;
      }

      id = R.id.ly_voice_v1;
      ConstraintLayout lyVoiceV1 = ViewBindings.findChildViewById(rootView, id);
      if (lyVoiceV1 == null) {
        break missingId;
      }

      id = R.id.rbMessageStatus;
      CheckBox rbMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbMessageStatus == null) {
        break missingId;
      }

      id = R.id.rb_push_v1;
      // The three CheckBox lookups are assigned directly to CheckBox, so a view of another class
      // under the same id fails with a ClassCastException at the assignment rather than with the
      // missing-view message.
      CheckBox rbPushV1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPushV1 == null) {
        break missingId;
      }

      id = R.id.rb_voice_v1;
      CheckBox rbVoiceV1 = ViewBindings.findChildViewById(rootView, id);
      if (rbVoiceV1 == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvLicense;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvLogoutAccount;
      TextView tvLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      id = R.id.tvPassWord;
      TextView tvPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPassWord == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_push_v1;
      TextView tvPushV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushV1 == null) {
        break missingId;
      }

      id = R.id.tv_version2;
      // If the version module's view is absent from the layout under tv_version2, bind stops here
      // and tvVoiceV1 is never looked up.
      VersionSdkView tvVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion2 == null) {
        break missingId;
      }

      id = R.id.tv_voice_v1;
      TextView tvVoiceV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceV1 == null) {
        break missingId;
      }

      // Arguments follow constructor order; many share the TextView type, such as tvAbout,
      // tvLicense and tvPrivacy, so a swapped pair would compile and silently attach the wrong
      // views.
      return new UserSetActivityBinding((ConstraintLayout) rootView, appToolber, ly2, lyPushV1,
          lyVerson, lyVoiceV1, rbMessageStatus, rbPushV1, rbVoiceV1, tvAbout, tvLicense, tvLoginOut,
          tvLogoutAccount, tvPassWord, tvPrivacy, tvPushV1, tvVersion2, tvVoiceV1);
    }
    // Control reaches here only through a break with id holding the failing child; if every lookup
    // succeeds up to tv_version2 and that one fails, the message carries its full
    // package:id/tv_version2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
