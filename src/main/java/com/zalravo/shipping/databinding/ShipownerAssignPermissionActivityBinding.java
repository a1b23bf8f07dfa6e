/*
 * Binds the shipowner_assign_permission_activity layout to five typed child views plus its
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up each id in
 * the order declared, then either constructs the binding or throws, naming the first id it could
 * not find. The fields are final and public, so callers read them directly after construction.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class ShipownerAssignPermissionActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final ImageView ivSelectAll;

    /**
     * The RecyclerView is only located here: this class sets no adapter or layout manager on it,
     * so the caller must supply both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAll;

    private ShipownerAssignPermissionActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolber, @NonNull Button btnCommit,
            @NonNull ImageView ivSelectAll, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAll) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.btnCommit = btnCommit;
        this.ivSelectAll = ivSelectAll;
        this.recyclerView = recyclerView;
        this.tvAll = tvAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipownerAssignPermissionActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipownerAssignPermissionActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is left to the next step, so the
        // returned root is the layout's own root.
        View root = inflater.inflate(R.layout.shipowner_assign_permission_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipownerAssignPermissionActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Each step records its id first. For example, a layout missing btn_commit breaks with
            // id equal to R.id.btn_commit, and the lookups after it are never tried.
            id = R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, R.id.appToolber);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.btn_commit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, R.id.btn_commit);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, R.id.iv_select_all);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
            if (tvAll == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws a
            // ClassCastException.
            return new ShipownerAssignPermissionActivityBinding((ConstraintLayout) rootView,
                    appToolber, btnCommit, ivSelectAll, recyclerView, tvAll);
        }
        // Looking up the resource name for the failing id gives the exception a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
