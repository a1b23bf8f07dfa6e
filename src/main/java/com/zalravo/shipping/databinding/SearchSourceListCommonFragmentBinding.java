/*
 * Binds the search_source_list_common_fragment layout: a LinearLayout root holding an ImageView, a
 * SwipeRefreshMoreLayout from com.zalravo.comm and a TextView. inflate creates the tree and passes
 * it to bind. bind finds the three children by id and builds the instance, or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class SearchSourceListCommonFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addRoute;

  @NonNull
  public final SwipeRefreshMoreLayout refreshSource;

  /**
   * Not a child lookup: bind assigns the root view itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootSource;

  @NonNull
  public final TextView tvLookRoute;

  private SearchSourceListCommonFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addRoute, @NonNull SwipeRefreshMoreLayout refreshSource,
      @NonNull LinearLayout rootSource, @NonNull TextView tvLookRoute) {
    this.rootView = rootView;
    this.addRoute = addRoute;
    this.refreshSource = refreshSource;
    this.rootSource = rootSource;
    this.tvLookRoute = tvLookRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSourceListCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSourceListCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_source_list_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSourceListCommonFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addRoute;
      ImageView addRoute = ViewBindings.findChildViewById(rootView, id);
      if (addRoute == null) {
        break missingId;
      }

      id = R.id.refreshSource;
      // The generic lookup is cast to SwipeRefreshMoreLayout, so the view with id refreshSource
      // must be that class or a subclass of it.
      SwipeRefreshMoreLayout refreshSource = ViewBindings.findChildViewById(rootView, id);
      if (refreshSource == null) {
        break missingId;
      }

      // The cast happens between the second and third lookups. A root that is not a LinearLayout
      // therefore fails here with a ClassCastException before tvLookRoute is searched, even when
      // tvLookRoute is present.
      LinearLayout rootSource = (LinearLayout) rootView;

      id = R.id.tvLookRoute;
      TextView tvLookRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRoute == null) {
        break missingId;
      }

      return new SearchSourceListCommonFragmentBinding((LinearLayout) rootView, addRoute,
          refreshSource, rootSource, tvLookRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
