/*
 * Binds the change_item_view layout by finding four TextView ids under a LinearLayout root and
 * keeping them in final public fields. inflate creates the tree and hands its root to bind. bind
 * checks tv_change_after, tv_change_after_tag, tv_change_before and tv_change_before_tag in that
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class ChangeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeAfter;

  @NonNull
  public final TextView tvChangeAfterTag;

  @NonNull
  public final TextView tvChangeBefore;

  @NonNull
  public final TextView tvChangeBeforeTag;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private ChangeItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChangeAfter,
      @NonNull TextView tvChangeAfterTag, @NonNull TextView tvChangeBefore,
      @NonNull TextView tvChangeBeforeTag) {
    this.rootView = rootView;
    this.tvChangeAfter = tvChangeAfter;
    this.tvChangeAfterTag = tvChangeAfterTag;
    this.tvChangeBefore = tvChangeBefore;
    this.tvChangeBeforeTag = tvChangeBeforeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params for the root. Attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.change_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeItemViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // If tv_change_after and tv_change_before are both missing, the break happens here with id
      // still set to tv_change_after, so that name is the one reported.
      id = R.id.tv_change_after;
      TextView tvChangeAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAfter == null) {
        break missingId;
      }

      id = R.id.tv_change_after_tag;
      TextView tvChangeAfterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAfterTag == null) {
        break missingId;
      }

      id = R.id.tv_change_before;
      TextView tvChangeBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBefore == null) {
        break missingId;
      }

      id = R.id.tv_change_before_tag;
      TextView tvChangeBeforeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBeforeTag == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ChangeItemViewBinding((LinearLayout) rootView, tvChangeAfter, tvChangeAfterTag,
          tvChangeBefore, tvChangeBeforeTag);
    }
    // Converts the int id stored before the failed lookup back into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
