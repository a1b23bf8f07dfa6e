/*
 * Binds choose_route_view_part_v1, whose views are inflated straight into a caller's parent rather
 * than under a root of their own. inflate adds the layout's views to parent, then runs bind on
 * parent itself. getRoot therefore returns that parent, and the three lookups search its whole
 * subtree. A missing id ends bind with a NullPointerException that names it.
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

public final class ChooseRouteViewPartV1Binding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into; bind stores
   * it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerPath1;

  @NonNull
  public final TextView tvParentHint;

  @NonNull
  public final TextView tvParentName;

  private ChooseRouteViewPartV1Binding(@NonNull View rootView,
      @NonNull RecyclerView recyclerPath1, @NonNull TextView tvParentHint,
      @NonNull TextView tvParentName) {
    this.rootView = rootView;
    this.recyclerPath1 = recyclerPath1;
    this.tvParentHint = tvParentHint;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views need a container to be added to.
   */
  @NonNull
  public static ChooseRouteViewPartV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the new views to parent, so its
    // return value is not needed.
    inflater.inflate(R.layout.choose_route_view_part_v1, parent);
    // bind receives parent rather than a new root, so the lookups cover everything already in
    // parent as well as the views just added.
    return bind(parent);
  }

  @NonNull
  public static ChooseRouteViewPartV1Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // recycler_path_1 and tv_parent_name are taken from com.zalravo.libtools.R, while
      // tv_parent_hint comes from this module's R.
      id = com.zalravo.libtools.R.id.recycler_path_1;
      RecyclerView recyclerPath1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPath1 == null) {
        break missingId;
      }

      id = R.id.tv_parent_hint;
      TextView tvParentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvParentHint == null) {
        break missingId;
      }

      id = com.zalravo.libtools.R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // Unlike the layout-root bindings, no cast is applied, so any container type is accepted as
      // the root.
      return new ChooseRouteViewPartV1Binding(rootView, recyclerPath1, tvParentHint, tvParentName);
    }
    // Names whichever of the three ids was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
