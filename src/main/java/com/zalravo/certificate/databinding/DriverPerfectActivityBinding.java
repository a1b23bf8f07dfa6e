/*
 * Binds driver_perfect_activity, whose root is a ConstraintLayout, to seven child views: a nested
 * ConstraintLayout, an ImageView, an AppToolber, a TextView and three InputViewImage views.
 * inflate produces the tree, and bind resolves each id in the order written. bind stops at the
 * first missing view and throws with that id's name; only when all seven are found is the binding
 * built. Fields are final and set once, so a binding keeps pointing at the tree it was bound to.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class DriverPerfectActivityBinding implements ViewBinding {
  /**
   * The view bind received, kept private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppToolber toolbar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * view1, view2 and view3 share one type, so only the id each was found under tells them apart.
   */
  @NonNull
  public final InputViewImage view1;

  @NonNull
  public final InputViewImage view2;

  @NonNull
  public final InputViewImage view3;

  private DriverPerfectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose, @NonNull AppToolber toolbar,
      @NonNull TextView tvSubmit, @NonNull InputViewImage view1, @NonNull InputViewImage view2,
      @NonNull InputViewImage view3) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverPerfectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverPerfectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent, while
    // inflate still returns the layout's root.
    View root = inflater.inflate(R.layout.driver_perfect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverPerfectActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With all seven views present, the block ends in the return. Any null breaks out with id
    // already set: a missing iv_close leaves id at R.id.iv_close, and the message names it.
    missingId: {
      id = R.id.cl_Top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolber toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view1;
      // The result type is inferred from the variable, so a view under view1 that is not an
      // InputViewImage fails with ClassCastException rather than coming back null.
      InputViewImage view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      InputViewImage view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      InputViewImage view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DriverPerfectActivityBinding((ConstraintLayout) rootView, clTop, ivClose, toolbar,
          tvSubmit, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
