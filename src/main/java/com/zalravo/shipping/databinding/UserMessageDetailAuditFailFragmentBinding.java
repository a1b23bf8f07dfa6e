/*
 * Binds the three text views of the user_message_detail_audit_fail_fragment layout, under a
 * ConstraintLayout root, to final fields. inflate creates the view tree, and bind resolves
 * tv_fail, tv_message and tv_title in that order. The binding is built only when all three are
 * present; otherwise bind throws a NullPointerException with the first missing id's resource name.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

/**
 * @noinspection NullableProblems,MissingInflatedId
 */
public final class UserMessageDetailAuditFailFragmentBinding implements ViewBinding {

  public final TextView tvFail;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private UserMessageDetailAuditFailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFail, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFail = tvFail;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageDetailAuditFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageDetailAuditFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the call returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.user_message_detail_audit_fail_fragment, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageDetailAuditFailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If tv_fail is missing, id stays R.id.tv_fail, and tv_message and tv_title are not looked up.
    missingId: {
      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UserMessageDetailAuditFailFragmentBinding((ConstraintLayout) rootView, tvFail,
          tvMessage, tvTitle);
    }
    // The message holds the full resource name, such as a string ending in id/tv_title when only
    // that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
