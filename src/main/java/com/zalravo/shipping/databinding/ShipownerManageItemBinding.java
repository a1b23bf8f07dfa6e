/*
 * Binds one entry of the shipowner_manage_item layout: a ConstraintLayout root with a nested
 * ConstraintLayout, an ImageView and six TextViews. Either inflate overload creates the tree and
 * passes its root to bind. bind looks up all eight ids in the order they are declared, and builds
 * the binding only when every one is found. The ids use underscore names such as tv_name and
 * cl_btn, while the fields use camel case; bind fixes that mapping. The fields are public and
 * final, and nothing is read from them after construction.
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

public final class ShipownerManageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.cl_btn; it is a ConstraintLayout of its own, nested under the root.
     */
    @NonNull
    public final ConstraintLayout clBtn;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStop;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUseStatus;

    /**
     * Private, so the only way to get an instance is through bind or the inflate overloads that
     * call it.
     */
    private ShipownerManageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBtn, @NonNull ImageView ivDelete, @NonNull TextView tvName,
            @NonNull TextView tvPhone, @NonNull TextView tvStart, @NonNull TextView tvStop,
            @NonNull TextView tvTime, @NonNull TextView tvUseStatus) {
        this.rootView = rootView;
        this.clBtn = clBtn;
        this.ivDelete = ivDelete;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvStart = tvStart;
        this.tvStop = tvStop;
        this.tvTime = tvTime;
        this.tvUseStatus = tvUseStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipownerManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipownerManageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout params, but attaching is deferred, which
        // keeps the returned view the item's own root.
        View root = inflater.inflate(R.layout.shipowner_manage_item, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipownerManageItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Each id is stored before its lookup. With eight lookups, a missing tv_time (the
            // seventh) leaves id at R.id.tv_time: the six views already found are discarded, and
            // tv_use_status is never looked up.
            id = R.id.cl_btn;
            ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, R.id.cl_btn);
            if (clBtn == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = ViewBindings.findChildViewById(rootView, R.id.tv_stop);
            if (tvStop == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_use_status;
            TextView tvUseStatus = ViewBindings.findChildViewById(rootView, R.id.tv_use_status);
            if (tvUseStatus == null) {
                break missingId;
            }

            // Requires the item root to be a ConstraintLayout; a different root type fails with a
            // ClassCastException.
            return new ShipownerManageItemBinding((ConstraintLayout) rootView, clBtn, ivDelete,
                    tvName, tvPhone, tvStart, tvStop, tvTime, tvUseStatus);
        }
        // getResourceName yields a readable package:type/name form of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
