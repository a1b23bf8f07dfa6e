/*
 * Binds choose_route_view_part_v2 by inflating its views directly into a required parent and then
 * running bind on that parent. The binding's root is the parent itself, and bind finds
 * recycler_path_2 and tv_parent_name among its descendants. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

import java.util.Objects;

public final class ChooseRouteViewPartV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerPath2;

  @NonNull
  public final TextView tvParentName;

  /**
   * Only bind calls this, once both lookups succeeded.
   */
  private ChooseRouteViewPartV2Binding(@NonNull View rootView,
      @NonNull RecyclerView recyclerPath2, @NonNull TextView tvParentName) {
    this.rootView = rootView;
    this.recyclerPath2 = recyclerPath2;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRouteViewPartV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    // Inflating into parent attaches the layout's views to it directly, without an extra root
    // view.
    inflater.inflate(R.layout.choose_route_view_part_v2, parent);
    // bind is given parent, so getRoot later returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ChooseRouteViewPartV2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Both ids here come from com.zalravo.libtools.R, not from this module.
      id = com.zalravo.libtools.R.id.recycler_path_2;
      RecyclerView recyclerPath2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPath2 == null) {
        break missingId;
      }

      // If both ids are missing, recycler_path_2 is reported because it is checked first.
      id = com.zalravo.libtools.R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // rootView is stored as plain View without a cast, so any container type works.
      return new ChooseRouteViewPartV2Binding(rootView, recyclerPath2, tvParentName);
    }
    // The message names the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
