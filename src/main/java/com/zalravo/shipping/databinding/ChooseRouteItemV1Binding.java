/*
 * Binds choose_route_item_v1, whose FrameLayout root must contain an ImageView with id btn_delete
 * and a TextView with id tv_name. inflate builds the tree and hands the root to bind. bind finds
 * both views or throws a NullPointerException naming the first one missing.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class ChooseRouteItemV1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after both views were found.
   */
  private ChooseRouteItemV1Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRouteItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRouteItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the root then gets no layout params from a
    // parent.
    View root = inflater.inflate(R.layout.choose_route_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRouteItemV1Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // btn_delete is looked up first, so it is the name reported when both ids are missing.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new ChooseRouteItemV1Binding((FrameLayout) rootView, btnDelete, tvName);
    }
    // getResourceName gives the full name of the id that failed, either btn_delete or tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
