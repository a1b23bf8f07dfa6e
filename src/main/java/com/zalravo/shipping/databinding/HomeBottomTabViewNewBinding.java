/*
 * Binds the home_bottom_tab_view_new layout, a ConstraintLayout root with two required
 * ImageButtons, rbNewUser1 and rbNewWaybill1. Both inflate overloads delegate to bind, which finds
 * the two buttons in that order and then either builds the binding or throws, naming the first
 * missing id.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class HomeBottomTabViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton rbNewUser1;

  @NonNull
  public final ImageButton rbNewWaybill1;

  private HomeBottomTabViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton rbNewUser1, @NonNull ImageButton rbNewWaybill1) {
    this.rootView = rootView;
    this.rbNewUser1 = rbNewUser1;
    this.rbNewWaybill1 = rbNewWaybill1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomTabViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomTabViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than the parent.
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.home_bottom_tab_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomTabViewNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rb_new_user_1 is absent, the block exits before rb_new_waybill_1 is looked up, so the
    // message names R.id.rb_new_user_1.
    missingId: {
      id = R.id.rb_new_user_1;
      ImageButton rbNewUser1 = ViewBindings.findChildViewById(rootView, id);
      if (rbNewUser1 == null) {
        break missingId;
      }

      id = R.id.rb_new_waybill_1;
      ImageButton rbNewWaybill1 = ViewBindings.findChildViewById(rootView, id);
      if (rbNewWaybill1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the bound root is of another
      // class.
      return new HomeBottomTabViewNewBinding((ConstraintLayout) rootView, rbNewUser1,
          rbNewWaybill1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
