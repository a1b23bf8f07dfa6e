/*
 * Binds a four-option dialog layout with a LinearLayout root and four TextViews. Both inflate
 * overloads end in bind. bind checks ll_all, ll_all_not, ll_dy and ll_veteran in that order, then
 * either returns the binding or throws naming the first one missing.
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

public final class LayoutVeteranDyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llAll;

  @NonNull
  public final TextView llAllNot;

  @NonNull
  public final TextView llDy;

  @NonNull
  public final TextView llVeteran;

  /**
   * Only bind calls this, so each field refers to a view found under the same root.
   */
  private LayoutVeteranDyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView llAll,
      @NonNull TextView llAllNot, @NonNull TextView llDy, @NonNull TextView llVeteran) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llAllNot = llAllNot;
    this.llDy = llDy;
    this.llVeteran = llVeteran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVeteranDyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root whose layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVeteranDyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_veteran_dy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVeteranDyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it on the view that failed. With only
    // ll_dy absent, the message names ll_dy.
    missingId: {
      id = R.id.ll_all;
      TextView llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_all_not;
      TextView llAllNot = ViewBindings.findChildViewById(rootView, id);
      if (llAllNot == null) {
        break missingId;
      }

      id = R.id.ll_dy;
      TextView llDy = ViewBindings.findChildViewById(rootView, id);
      if (llDy == null) {
        break missingId;
      }

      id = R.id.ll_veteran;
      TextView llVeteran = ViewBindings.findChildViewById(rootView, id);
      if (llVeteran == null) {
        break missingId;
      }

      return new LayoutVeteranDyDialogBinding((LinearLayout) rootView, llAll, llAllNot, llDy,
          llVeteran);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
