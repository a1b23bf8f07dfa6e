/*
 * Binds the four text views of the user_message_detail_load_pay_fragment layout (tv_message,
 * tv_option, tv_order and tv_title) to final fields under a ConstraintLayout root. The inflate
 * overloads inflate the layout and delegate to bind, which resolves the views by id in that order.
 * The private constructor runs only when all four are found; the first missing one ends the search
 * with a NullPointerException that carries its resource name.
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
public final class UserMessageDetailLoadPayFragmentBinding implements ViewBinding {

  public final TextView tvMessage;

  public final TextView tvOption;

  public final TextView tvOrder;

  public final TextView tvTitle;

  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private UserMessageDetailLoadPayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvOption, @NonNull TextView tvOrder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvOption = tvOption;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageDetailLoadPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageDetailLoadPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the call returns the inflated root; parent, when non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.user_message_detail_load_pay_fragment, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageDetailLoadPayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id naming that view. For example, a
    // layout lacking tv_order fails on the third lookup, and tv_title is never checked.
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

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException.
      return new UserMessageDetailLoadPayFragmentBinding((ConstraintLayout) rootView, tvMessage,
          tvOption, tvOrder, tvTitle);
    }
    // getResourceName yields a package:id/entry string for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
