/*
 * Binds the user_account_remembered_dialog layout, a LinearLayout root holding a RecyclerView and
 * a text view named tvEdit. inflate builds the tree, and bind resolves both children, each by an
 * id owned by another module. bind returns a binding or throws with the resource name of whichever
 * lookup came back null.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class UserAccountRememberedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the comm module's recycler_view id. Nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEdit;

  private UserAccountRememberedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountRememberedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountRememberedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. attachToParent true then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_account_remembered_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountRememberedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If the recycler_view lookup fails, the break fires before tv_edit is searched, so at most
    // one absent id is reported per call.
    missingId: {
      // Uses recycler_view from com.zalravo.comm.R. This is a different id from the recyclerView used
      // by SourceSearchFilterDialogBinding.
      id = com.zalravo.comm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tv_edit comes from com.zalravo.plugin.wisdom.R, so the layout must reference that module's
      // id.
      id = com.zalravo.plugin.wisdom.R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new UserAccountRememberedDialogBinding((LinearLayout) rootView, recyclerView, tvEdit);
    }
    // id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
