/*
 * Holds typed references to the views of the ship_expired_certificate_update_activity layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves nine children by id and passes them to the private
 * constructor, and it can also be called on a tree inflated elsewhere. Every field is final and
 * set once, so a binding keeps the views of the tree it was built from. A layout that lacks any
 * bound id, or whose root is not a ConstraintLayout, makes bind throw instead of returning a
 * partial binding.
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

import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class ShipExpiredCertificateUpdateActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
     * through that method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolbar;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clRemind;

    @NonNull
    public final ImageView ivClose;

    /**
     * Bound from R.id.shipProof1 with the ShipUpImageFiveView type, so the layout must declare
     * that class, or a subclass, under this id.
     */
    @NonNull
    public final ShipUpImageFiveView shipProof1;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvUploadHint;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ShipExpiredCertificateUpdateActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolbar, @NonNull ConstraintLayout clName,
            @NonNull ConstraintLayout clRemind, @NonNull ImageView ivClose,
            @NonNull ShipUpImageFiveView shipProof1, @NonNull TextView tvName,
            @NonNull TextView tvRemind, @NonNull TextView tvSubmit,
            @NonNull TextView tvUploadHint) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.clName = clName;
        this.clRemind = clRemind;
        this.ivClose = ivClose;
        this.shipProof1 = shipProof1;
        this.tvName = tvName;
        this.tvRemind = tvRemind;
        this.tvSubmit = tvSubmit;
        this.tvUploadHint = tvUploadHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ShipExpiredCertificateUpdateActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipExpiredCertificateUpdateActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater read layout params from the parent without
        // attaching. Attaching is done separately below, so bind always receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.ship_expired_certificate_update_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipExpiredCertificateUpdateActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. Reaching the
        // return at the end of the block means all nine views were found.
        missingId: {
            // id is set before each lookup so that, after a break, it holds the id that failed.
            // For example, if appToolbar and clName are found but clRemind is not, id is
            // R.id.clRemind and the message names that resource.
            id = R.id.appToolbar;
            AppToolber appToolbar = ViewBindings.findChildViewById(rootView, R.id.appToolbar);
            if (appToolbar == null) {
                break missingId;
            }

            id = R.id.clName;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, R.id.clName);
            if (clName == null) {
                break missingId;
            }

            id = R.id.clRemind;
            ConstraintLayout clRemind = ViewBindings.findChildViewById(rootView, R.id.clRemind);
            if (clRemind == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.shipProof1;
            ShipUpImageFiveView shipProof1 = ViewBindings.findChildViewById(rootView, R.id.shipProof1);
            if (shipProof1 == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRemind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, R.id.tvRemind);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvUploadHint;
            TextView tvUploadHint = ViewBindings.findChildViewById(rootView, R.id.tvUploadHint);
            if (tvUploadHint == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ShipExpiredCertificateUpdateActivityBinding((ConstraintLayout) rootView,
                    appToolbar, clName, clRemind, ivClose, shipProof1, tvName, tvRemind, tvSubmit,
                    tvUploadHint);
        }
        // Converts the numeric id to its package:type/name form so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
