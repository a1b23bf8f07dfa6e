/*
 * Binds the areas_risk_toast_dialog layout: a LinearLayout root plus seven required children,
 * which are a FrameLayout, an ImageView, four TextViews and a plain View. inflate builds the tree
 * and passes it to bind. bind resolves each child by id and stops at the first one that is absent.
 * A returned binding therefore has every field set to a non-null view.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

public final class AreasRiskToastDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fyContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftClick;

  @NonNull
  public final TextView tvRightClick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private: instances exist only after bind has found all seven children.
   */
  private AreasRiskToastDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fyContent, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvLeftClick, @NonNull TextView tvRightClick, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.fyContent = fyContent;
    this.ivClose = ivClose;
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

  /**
   * Delegates with a null parent and no attaching, so the dialog root is left standalone for the
   * caller to place.
   */
  @NonNull
  public static AreasRiskToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
   * happens by hand afterwards, and a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static AreasRiskToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.areas_risk_toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreasRiskToastDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, fyContent first and vLine last. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.fyContent;
      FrameLayout fyContent = ViewBindings.findChildViewById(rootView, id);
      if (fyContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new AreasRiskToastDialogBinding((LinearLayout) rootView, fyContent, ivClose, tvContent,
          tvLeftClick, tvRightClick, tvTitle, vLine);
    }
    // id still holds the value of the failed step. If only tvTitle is missing, the message names
    // R.id.tvTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
