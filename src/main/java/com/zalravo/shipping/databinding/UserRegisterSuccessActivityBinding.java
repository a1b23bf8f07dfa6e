/*
 * Binds the user_register_success_activity layout, rooted in a LinearLayout, to typed fields for
 * its toolbar, button, image and text view. inflate builds the view tree and then delegates to
 * bind. bind checks the four children in declaration order and either builds the binding or throws
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class UserRegisterSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private UserRegisterSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull Button btNext, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.btNext = btNext;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflating unattached, so the value handed to bind
    // is always the layout's own LinearLayout and never the parent group.
    View root = inflater.inflate(R.layout.user_register_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterSuccessActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = com.zalravo.libtools.R.id.appToolber;
      // findChildViewById searches the descendants of rootView, so the toolbar may sit at any
      // depth below the root, not only as a direct child.
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; another view that merely
      // contains these ids passes every lookup and then fails here with a ClassCastException
      // instead of the missing-view error.
      return new UserRegisterSuccessActivityBinding((LinearLayout) rootView, appToolber, btNext, iv,
          tv);
    }
    // getResourceName yields the full package:type/entry form, which makes the message identify
    // exactly which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
