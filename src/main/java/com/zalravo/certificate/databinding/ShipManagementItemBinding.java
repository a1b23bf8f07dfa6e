/*
 * Gives typed access to the thirteen child views of the ship_management_item layout, whose root is
 * a ConstraintLayout. Either inflate method inflates the layout and calls bind, or callers call
 * bind on a tree they already inflated. bind looks up each id in a fixed order and creates the
 * object only when all of them resolve, so every field is non-null. The first id that cannot be
 * found stops the lookups, and bind throws a NullPointerException naming it.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

/**
 * Immutable: the private constructor, reached only through bind, sets each final field exactly
 * once.
 */
public final class ShipManagementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  /**
   * Filled from R.id.ly_update and typed LinearLayout, so the layout must use a LinearLayout at
   * that id.
   */
  @NonNull
  public final LinearLayout lyUpdate;

  /**
   * Typed ConstraintLayout and bound to R.id.rlUrge, which is spelled in camelCase in the layout.
   */
  @NonNull
  public final ConstraintLayout rlUrge;

  @NonNull
  public final TextView tvBusinessTime;

  @NonNull
  public final TextView tvBusinessToast;

  @NonNull
  public final TextView tvPerfect;

  @NonNull
  public final TextView tvShipName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSupplement;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUrgeExamine;

  /**
   * Bound to R.id.tvcxtj; the field keeps the id's spelling exactly, so renaming either one breaks
   * the lookup in bind.
   */
  @NonNull
  public final TextView tvcxtj;

  private ShipManagementItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCar,
      @NonNull LinearLayout lyUpdate, @NonNull ConstraintLayout rlUrge,
      @NonNull TextView tvBusinessTime, @NonNull TextView tvBusinessToast,
      @NonNull TextView tvPerfect, @NonNull TextView tvShipName, @NonNull TextView tvState,
      @NonNull TextView tvSupplement, @NonNull TextView tvTime, @NonNull TextView tvUpdate,
      @NonNull TextView tvUrgeExamine, @NonNull TextView tvcxtj) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.lyUpdate = lyUpdate;
    this.rlUrge = rlUrge;
    this.tvBusinessTime = tvBusinessTime;
    this.tvBusinessToast = tvBusinessToast;
    this.tvPerfect = tvPerfect;
    this.tvShipName = tvShipName;
    this.tvState = tvState;
    this.tvSupplement = tvSupplement;
    this.tvTime = tvTime;
    this.tvUpdate = tvUpdate;
    this.tvUrgeExamine = tvUrgeExamine;
    this.tvcxtj = tvcxtj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent without
    // attaching it; attachToParent then adds it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ship_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipManagementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds whichever id is being looked up, so after a break it names the first one missing.
    // For example, if tv_state is absent, the seven ids before it resolve, the lookups for
    // tv_supplement through tvcxtj never run, and tv_state is reported.
    missingId: {
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ly_update;
      LinearLayout lyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lyUpdate == null) {
        break missingId;
      }

      id = R.id.rlUrge;
      ConstraintLayout rlUrge = ViewBindings.findChildViewById(rootView, id);
      if (rlUrge == null) {
        break missingId;
      }

      id = R.id.tv_business_time;
      TextView tvBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTime == null) {
        break missingId;
      }

      id = R.id.tv_business_toast;
      TextView tvBusinessToast = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessToast == null) {
        break missingId;
      }

      id = R.id.tv_perfect;
      TextView tvPerfect = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfect == null) {
        break missingId;
      }

      id = R.id.tv_ship_name;
      TextView tvShipName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_supplement;
      TextView tvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The ids rlUrge, tvUrgeExamine and tvcxtj are not snake_case, unlike the rest, and must
      // match the layout exactly as written.
      id = R.id.tvUrgeExamine;
      TextView tvUrgeExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeExamine == null) {
        break missingId;
      }

      id = R.id.tvcxtj;
      TextView tvcxtj = ViewBindings.findChildViewById(rootView, id);
      if (tvcxtj == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ShipManagementItemBinding((ConstraintLayout) rootView, ivCar, lyUpdate, rlUrge,
          tvBusinessTime, tvBusinessToast, tvPerfect, tvShipName, tvState, tvSupplement, tvTime,
          tvUpdate, tvUrgeExamine, tvcxtj);
    }
    // The resource name, in package:type/entry form, makes the failure message readable instead of
    // showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
