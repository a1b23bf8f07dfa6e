/*
 * Binds the SMS code entry layout to typed references: six code fields, etCode1 to etCode6, two
 * countdown views, a voice row and several labels. inflate creates the tree from
 * R.layout.user_login_inputsms_activity and passes the root to bind. bind resolves fifteen
 * children in field order, mixing this module's ids with three from the com.zalravo.ui resources.
 * It builds the binding only when every one is found. The first absent view stops the search and
 * is named in the thrown NullPointerException.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;

public final class UserLoginInputsmsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six code fields are separate members with ids et_code1 to et_code6. Code that reads or
   * clears the entered code must handle each one, since the binding offers no array over them.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyVoice;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as RxTimeCountView, so the view under this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException; the same holds for tvVoiceTime.
   */
  @NonNull
  public final RxTimeCountView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RxTimeCountView tvVoiceTime;

  /**
   * Only bind calls this, after all fifteen lookups succeeded, so no field is ever null.
   */
  private UserLoginInputsmsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3,
      @NonNull EditText etCode4, @NonNull EditText etCode5, @NonNull EditText etCode6,
      @NonNull LinearLayout ly, @NonNull LinearLayout lyVoice, @NonNull TextView textView,
      @NonNull TextView tvBack, @NonNull TextView tvError, @NonNull TextView tvPhone,
      @NonNull RxTimeCountView tvTime, @NonNull TextView tvTitle,
      @NonNull RxTimeCountView tvVoiceTime) {
    this.rootView = rootView;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.ly = ly;
    this.lyVoice = lyVoice;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvError = tvError;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginInputsmsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginInputsmsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's root, and attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.user_login_inputsms_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginInputsmsActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block to the throw, with id naming that lookup.
    missingId: {
      // The code fields are checked first. For example, a layout lacking et_code4 fails after
      // three successful lookups, and the message names et_code4 even if later views such as
      // tv_error are also missing.
      id = R.id.et_code1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.et_code5;
      EditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.et_code6;
      EditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      // lyVoice, tvTime and tvVoiceTime use ids declared in the com.zalravo.ui resources. The layout
      // must reference those ids, not local ones with the same names.
      id = com.zalravo.ui.R.id.lyVoice;
      LinearLayout lyVoice = ViewBindings.findChildViewById(rootView, id);
      if (lyVoice == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // R.id.tv_phone is also the id used by UserLoginIncludeViewBinding. The lookup searches only
      // within this binding's rootView, so it finds this layout's view under that id.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.zalravo.ui.R.id.tvTime;
      RxTimeCountView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zalravo.ui.R.id.tvVoiceTime;
      RxTimeCountView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all fifteen lookups have succeeded.
      return new UserLoginInputsmsActivityBinding((ConstraintLayout) rootView, etCode1, etCode2,
          etCode3, etCode4, etCode5, etCode6, ly, lyVoice, textView, tvBack, tvError, tvPhone,
          tvTime, tvTitle, tvVoiceTime);
    }
    // The message gives the full resource name of the missing id, including ids from the
    // com.zalravo.ui resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
