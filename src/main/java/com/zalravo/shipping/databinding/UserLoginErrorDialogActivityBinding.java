/*
 * Binds the login error dialog layout to typed references for a vertical divider, a message text,
 * and cancel and confirm texts. inflate creates the tree from
 * R.layout.user_login_error_dialog_activity and hands the root to bind. bind finds the four
 * children in order and builds the binding only when all of them are present. The first missing
 * view ends the search and is named in a NullPointerException.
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

public final class UserLoginErrorDialogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.line_vertical passes the cast in bind.
   */
  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private UserLoginErrorDialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineVertical, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.lineVertical = lineVertical;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginErrorDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginErrorDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the dialog layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.user_login_error_dialog_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginErrorDialogActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block early and skips the return. For example, if tv_content
    // is missing, tv_ok is never looked up, and the error names tv_content.
    missingId: {
      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_ok is declared in the com.zalravo.comm resources, not this module's. The dialog layout
      // must use that id for the confirm text.
      id = com.zalravo.comm.R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The dialog layout's root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new UserLoginErrorDialogActivityBinding((ConstraintLayout) rootView, lineVertical,
          tvCancel, tvContent, tvOk);
    }
    // The numeric id is resolved to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
