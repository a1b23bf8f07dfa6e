/*
 * Binds the driver_oilrecord_empty layout: a ConstraintLayout root holding an ImageView and three
 * TextViews. inflate builds the view tree and hands it to bind, which looks up the four children
 * in a fixed order and stops at the first one that is absent. A binding is returned only when all
 * four are found. After that, callers reach those views through the public fields with no further
 * lookups.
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

public final class DriverOilrecordEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvAddOilCard;

    private DriverOilrecordEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tvAddOilCard) {
        this.rootView = rootView;
        this.icon = icon;
        this.tv = tv;
        this.tv2 = tv2;
        this.tvAddOilCard = tvAddOilCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverOilrecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverOilrecordEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root gets layout params generated from parent but is not added to it here. addView
        // runs once below and only on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.driver_oilrecord_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverOilrecordEmptyBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // Each failed lookup leaves id set to that view's id and jumps past the return. For
        // example, if icon and tv are found but tv2 is not, id is R.id.tv2 when control reaches
        // the throw.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_add_oilCard;
            TextView tvAddOilCard = ViewBindings.findChildViewById(rootView, id);
            if (tvAddOilCard == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. A root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new DriverOilrecordEmptyBinding((ConstraintLayout) rootView, icon, tv, tv2, tvAddOilCard);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
