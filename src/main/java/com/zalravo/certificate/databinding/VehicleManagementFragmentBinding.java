/*
 * Binds the vehicle_management_fragment layout to a single required SwipeRefreshMoreLayout on a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up that one child by id and
 * either returns a binding holding it or throws a NullPointerException naming the missing id.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;

/**
 * Binding for vehicle_management_fragment.xml.
 */
public final class VehicleManagementFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so any other root type
   * fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

  private VehicleManagementFragmentBinding(LinearLayout rootView,
      SwipeRefreshMoreLayout swipeRefreshMoreLayout) {
    this.rootView = rootView;
    this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.vehicle_management_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleManagementFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.swipe_refresh_more_layout;
      SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMoreLayout == null) {
        break missingId;
      }

      // Reached only when the lookup found the view, so the field is never null.
      return new VehicleManagementFragmentBinding((LinearLayout) rootView, swipeRefreshMoreLayout);
    }
    // The only way here is the single break above, so id is always R.id.swipe_refresh_more_layout
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
