/*
 * Binds the views of the source_search_filter_dialog layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up six required children by id. bind either
 * returns a binding holding all of them or throws, naming the first view it could not find. The
 * binding does not change after construction, so callers read the public fields directly and reach
 * the root through getRoot. Ids come from this module's R, except the list id, which belongs to
 * the comm module.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.shipping.R;

public final class SourceSearchFilterDialogBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputViewClick inputView1;

  @NonNull
  public final InputViewClick inputView2;

  @NonNull
  public final InputViewEdit inputView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSure;

  private SourceSearchFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull InputViewClick inputView1, @NonNull InputViewClick inputView2,
      @NonNull InputViewEdit inputView3, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvClear, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.inputView1 = inputView1;
    this.inputView2 = inputView2;
    this.inputView3 = inputView3;
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceSearchFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceSearchFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. parent still supplies layout parameters, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.source_search_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceSearchFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the absent view. For
    // example, with inputView1 and inputView2 present but inputView3 absent, the block stops
    // there, the message names inputView3, and the later ids are never checked.
    missingId: {
      id = R.id.inputView1;
      InputViewClick inputView1 = ViewBindings.findChildViewById(rootView, id);
      if (inputView1 == null) {
        break missingId;
      }

      id = R.id.inputView2;
      InputViewClick inputView2 = ViewBindings.findChildViewById(rootView, id);
      if (inputView2 == null) {
        break missingId;
      }

      id = R.id.inputView3;
      InputViewEdit inputView3 = ViewBindings.findChildViewById(rootView, id);
      if (inputView3 == null) {
        break missingId;
      }

      // This id is taken from com.zalravo.comm.R, not this package's R, so the layout must reference
      // that same recyclerView id.
      id = com.zalravo.comm.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new SourceSearchFilterDialogBinding((LinearLayout) rootView, inputView1, inputView2,
          inputView3, recyclerView, tvClear, tvSure);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
