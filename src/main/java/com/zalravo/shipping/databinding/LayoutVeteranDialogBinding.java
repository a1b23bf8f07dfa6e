/*
 * Binds a two-choice dialog layout whose LinearLayout root holds two TextViews, llNo and llYes.
 * inflate inflates the layout and calls bind. bind finds both children by id and builds the
 * binding, or throws an exception naming the missing view.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class LayoutVeteranDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llNo;

  @NonNull
  public final TextView llYes;

  private LayoutVeteranDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView llNo,
      @NonNull TextView llYes) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.llYes = llYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVeteranDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVeteranDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_veteran_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVeteranDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ll_no is checked before ll_yes. If both are missing, the exception names ll_no, because
      // the block exits at the first null.
      id = R.id.ll_no;
      TextView llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      TextView llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException instead of
      // the missing-view error.
      return new LayoutVeteranDialogBinding((LinearLayout) rootView, llNo, llYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
