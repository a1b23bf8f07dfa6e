/*
 * Binds the train_dialog layout: a LinearLayout root with a FrameLayout content area, title and
 * content text views, left and right clickable text views, and a plain View named vLine. inflate
 * builds the tree and hands the root to bind, which finds six children in a fixed order. bind
 * stops at the first absent child with a NullPointerException carrying its resource name. Five ids
 * come from this module's R and the title id from the ui module.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class TrainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fyContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftClick;

  @NonNull
  public final TextView tvRightClick;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes every child already resolved; bind is the only caller.
   */
  private TrainDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fyContent,
      @NonNull TextView tvContent, @NonNull TextView tvLeftClick, @NonNull TextView tvRightClick,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.fyContent = fyContent;
    this.tvContent = tvContent;
    this.tvLeftClick = tvLeftClick;
    this.tvRightClick = tvRightClick;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's own root. Adding it to parent is a
    // separate step below and requires a non-null parent.
    View root = inflater.inflate(R.layout.train_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With fyContent, tvContent and tvLeftClick present but tvRightClick absent, the break fires
    // with id set to R.id.tvRightClick. The ui-module tvTitle and vLine are then never looked up.
    missingId: {
      id = R.id.fyContent;
      FrameLayout fyContent = ViewBindings.findChildViewById(rootView, id);
      if (fyContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeftClick;
      TextView tvLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClick == null) {
        break missingId;
      }

      id = R.id.tvRightClick;
      TextView tvRightClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightClick == null) {
        break missingId;
      }

      // tvTitle is taken from com.zalravo.ui.R, while the other ids here come from this package's R.
      // The layout must use that module's id.
      id = com.zalravo.ui.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new TrainDialogBinding((LinearLayout) rootView, fyContent, tvContent, tvLeftClick,
          tvRightClick, tvTitle, vLine);
    }
    // Reached only through a break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
