/*
 * Binds the source_search_filter_item layout, a LinearLayout holding one text view. inflate builds
 * the tree, and bind looks up tvName, returning a binding or throwing with that id's resource name
 * when the view is absent.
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

public final class SourceSearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private SourceSearchFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root to parent only when asked. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.source_search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceSearchFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only one required child, the block either returns at once or breaks with id still
    // holding the tvName id.
    missingId: {
      // The id comes from com.zalravo.comm.R, so a layout using a tvName id from another module fails
      // this lookup.
      id = com.zalravo.comm.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout or a subclass of it.
      return new SourceSearchFilterItemBinding((LinearLayout) rootView, tvName);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows which module's
    // id was expected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
