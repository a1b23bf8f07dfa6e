/*
 * Holds the views of one row of the pairing_normal_route_item layout: start and end text views,
 * three image views and a nested LinearLayout. The inflate overloads create the row, optionally
 * add it to a parent, and pass the root to bind. bind must find all six children by id or it
 * throws NullPointerException naming the first absent one. Every id here comes from this module's
 * R.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class PairingNormalRouteItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgArrow;

  public final ImageView imgDelete;

  public final ImageView imgEdit;

  public final TextView tvEnd;

  public final TextView tvStart;

  /**
   * Unlike rootView, viewWharf is a child found by its own id, so it is a separate LinearLayout
   * inside the row.
   */
  public final LinearLayout viewWharf;

  private PairingNormalRouteItemBinding(LinearLayout rootView, ImageView imgArrow,
      ImageView imgDelete, ImageView imgEdit, TextView tvEnd, TextView tvStart,
      LinearLayout viewWharf) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.viewWharf = viewWharf;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PairingNormalRouteItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PairingNormalRouteItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing true straight to the inflater would return the parent instead of the row root.
    // Passing false and adding the row below keeps the row root for bind.
    View root = inflater.inflate(R.layout.pairing_normal_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PairingNormalRouteItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in constructor argument order, and the first null skips the rest. With
      // img_arrow and tv_end both missing, only img_arrow is reported until it is added.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_wharf;
      LinearLayout viewWharf = ViewBindings.findChildViewById(rootView, id);
      if (viewWharf == null) {
        break missingId;
      }

      // Every argument here passed its null check, so a returned row binding never holds a null
      // view.
      return new PairingNormalRouteItemBinding((LinearLayout) rootView, imgArrow, imgDelete,
          imgEdit, tvEnd, tvStart, viewWharf);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
