/*
 * Holds the single text view of the oil_search_history_item layout, either inflating the layout
 * through inflate or wrapping an existing root through bind, which throws if the text view is
 * absent.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class OilSearchHistoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvSearchContent;

  private OilSearchHistoryItemBinding(ConstraintLayout rootView, TextView tvSearchContent) {
    this.rootView = rootView;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OilSearchHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OilSearchHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so the
    // row root is always what bind receives.
    View root = inflater.inflate(R.layout.oil_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OilSearchHistoryItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new OilSearchHistoryItemBinding((ConstraintLayout) rootView, tvSearchContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
