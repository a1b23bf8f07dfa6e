/*
 * Binds the select_user_identity_dialog layout to its LinearLayout root and seven children: an
 * ImageView, a RecyclerView, four TextViews and a plain View. Either inflate overload creates the
 * tree from that layout and hands it to bind, which can also be called on a tree inflated
 * elsewhere. bind checks the children one at a time in a fixed order and keeps the current child's
 * id in a local. It builds the instance only after all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class SelectUserIdentityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectSelf;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvCanecl;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so the view with id view may be any widget; no narrower cast is applied
   * to it.
   */
  @NonNull
  public final View view;

  private SelectUserIdentityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectSelf, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBusiness, @NonNull TextView tvCanecl, @NonNull TextView tvSelf,
      @NonNull TextView tvSure, @NonNull View view) {
    this.rootView = rootView;
    this.ivSelectSelf = ivSelectSelf;
    this.recyclerView = recyclerView;
    this.tvBusiness = tvBusiness;
    this.tvCanecl = tvCanecl;
    this.tvSelf = tvSelf;
    this.tvSure = tvSure;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserIdentityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserIdentityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached. The one-argument inflate, which
    // passes null, therefore returns a detached tree that the caller must add itself, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_user_identity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserIdentityDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select_self;
      ImageView ivSelectSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSelf == null) {
        break missingId;
      }

      // recyclerView's id is from com.zalravo.comm.R, not the app's R. The layout must use that
      // module's id for the list to be found.
      id = com.zalravo.comm.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_canecl;
      TextView tvCanecl = ViewBindings.findChildViewById(rootView, id);
      if (tvCanecl == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SelectUserIdentityDialogBinding((LinearLayout) rootView, ivSelectSelf, recyclerView,
          tvBusiness, tvCanecl, tvSelf, tvSure, view);
    }
    // id still holds the value from the step that broke out. For example, a missing tv_sure leaves
    // id at R.id.tv_sure, and that id's resource name becomes the text after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
