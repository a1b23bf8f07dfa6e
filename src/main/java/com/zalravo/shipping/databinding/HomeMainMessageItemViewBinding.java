/*
 * Binds home_main_message_item_view, whose root is itself the single TextView, so the root and
 * tvMessage are the same view. inflate parses the layout and passes the root to bind, which casts
 * it instead of searching for a child.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalravo.shipping.R;

public final class HomeMainMessageItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private HomeMainMessageItemViewBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainMessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainMessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_main_message_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainMessageItemViewBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" when null is passed in spite of the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done; the cast throws ClassCastException if the root is not a TextView.
    TextView tvMessage = (TextView) rootView;

    return new HomeMainMessageItemViewBinding((TextView) rootView, tvMessage);
  }
}
