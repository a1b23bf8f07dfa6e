/*
 * Binds the user_account_remembered_item layout: a LinearLayout root with two image views, a
 * LinearLayout named llDel, and two text views for userName and userMobile. inflate builds the
 * tree, and bind resolves five children in order. bind returns a binding or throws a
 * NullPointerException with the resource name of the first id it could not find. Four ids belong
 * to this module's R, and selected belongs to the ui module.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class UserAccountRememberedItemBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout, so the item layout's root must be that class or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llDel;

  /**
   * Must be an ImageView in the layout. A view of another class under the selected id throws
   * ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private UserAccountRememberedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUser, @NonNull LinearLayout llDel, @NonNull ImageView selected,
      @NonNull TextView userMobile, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llDel = llDel;
    this.selected = selected;
    this.userMobile = userMobile;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountRememberedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountRememberedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root. The root is added to parent
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_account_remembered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountRememberedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run iv_user, ll_del, selected, userMobile, userName. If ll_del is absent, id stays
      // R.id.ll_del and the three later views are not searched.
      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      // selected is taken from com.zalravo.ui.R, while the other ids come from this package's R.
      id = com.zalravo.ui.R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.userMobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new UserAccountRememberedItemBinding((LinearLayout) rootView, ivUser, llDel, selected,
          userMobile, userName);
    }
    // Only a break gets here. getResourceName turns the stored id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
