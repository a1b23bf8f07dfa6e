/*
 * Binds one row of the shipowner_assign_permission_item layout: a ConstraintLayout root holding an
 * ImageView from R.id.iv_select and a TextView from R.id.tv. Calling inflate with a parent and
 * attachToParent false gives the root the parent's layout params without adding it to the parent.
 * bind then resolves both children, or throws naming the one that is missing.
 */
package com.zalravo.shipping.databinding;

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

import com.zalravo.shipping.R;

public final class ShipownerAssignPermissionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tv;

    private ShipownerAssignPermissionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelect, @NonNull TextView tv) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipownerAssignPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipownerAssignPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params; the view is attached only if
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.shipowner_assign_permission_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipownerAssignPermissionItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // If iv_select is absent, the tv lookup is skipped, so the error names R.id.iv_select
            // even when both views are missing.
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
            if (tv == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the row's root is not a ConstraintLayout.
            return new ShipownerAssignPermissionItemBinding((ConstraintLayout) rootView, ivSelect,
                    tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
