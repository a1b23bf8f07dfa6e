/*
 * Gives typed access to the seven views of the ship_management_handel_item layout, whose root is a
 * ConstraintLayout. inflate hands the inflated root to bind, which checks the ids in a fixed order
 * and constructs the object only once every one resolves, so all fields are non-null. A missing id
 * ends bind with a NullPointerException naming it.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

/**
 * All fields are final and filled once by the private constructor from bind, so one instance
 * always points at the same views.
 */
public final class ShipManagementHandelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  /**
   * Typed ConstraintLayout, so the element at R.id.rlUrge must be a ConstraintLayout; the cast in
   * bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final ConstraintLayout rlUrge;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPerfect;

  @NonNull
  public final TextView tvShipName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ShipManagementHandelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCar, @NonNull ConstraintLayout rlUrge, @NonNull TextView tvDetail,
      @NonNull TextView tvPerfect, @NonNull TextView tvShipName, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.rlUrge = rlUrge;
    this.tvDetail = tvDetail;
    this.tvPerfect = tvPerfect;
    this.tvShipName = tvShipName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipManagementHandelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipManagementHandelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute LayoutParams; a true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.ship_management_handel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipManagementHandelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id on the failed entry. If tv_perfect is
    // absent, iv_car, rlUrge and tv_detail resolve, id stays R.id.tv_perfect, and that name is
    // reported.
    missingId: {
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and must keep that exact
      // spelling.
      id = R.id.rlUrge;
      ConstraintLayout rlUrge = ViewBindings.findChildViewById(rootView, id);
      if (rlUrge == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ShipManagementHandelItemBinding((ConstraintLayout) rootView, ivCar, rlUrge,
          tvDetail, tvPerfect, tvShipName, tvState, tvTime);
    }
    // getResourceName turns the stored int into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
