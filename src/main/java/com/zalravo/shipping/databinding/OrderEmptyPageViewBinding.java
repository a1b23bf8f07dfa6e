/*
 * Wraps the order_empty_page_view layout, which exposes no child views, so binding only checks and
 * casts the root.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalravo.shipping.R;

public final class OrderEmptyPageViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private OrderEmptyPageViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderEmptyPageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderEmptyPageViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_empty_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderEmptyPageViewBinding bind(View rootView) {
    // With no child lookups that could fail, this explicit check is what stops a null root.
    // Casting null succeeds, so without it the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderEmptyPageViewBinding((LinearLayout) rootView);
  }
}
