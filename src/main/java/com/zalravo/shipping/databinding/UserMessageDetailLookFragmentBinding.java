/*
 * Binds the three text views of the user_message_detail_look_fragment layout (tv_message,
 * tv_option and tv_title) to final fields under a ConstraintLayout root. inflate builds the tree
 * and hands its root to bind. bind looks the views up in that order and calls the private
 * constructor only when each one is found; otherwise it throws a NullPointerException naming the
 * first missing id.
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
public final class UserMessageDetailLookFragmentBinding implements ViewBinding {

  public final TextView tvMessage;

  public final TextView tvOption;

  public final TextView tvTitle;

  private final ConstraintLayout rootView;

  /**
   * Only reached from bind, once every lookup has succeeded.
   */
  private UserMessageDetailLookFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageDetailLookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageDetailLookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.user_message_detail_look_fragment, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageDetailLookFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failed lookup. For example, if tv_option is missing, the message
    // names tv_option and tv_title is not searched.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new UserMessageDetailLookFragmentBinding((ConstraintLayout) rootView, tvMessage,
          tvOption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
