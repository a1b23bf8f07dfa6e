/*
 * Binds the driver_oils_list_activity layout: a LinearLayout root holding an AppToolber and a
 * SwipeRefreshMoreLayout. inflate creates the view tree, and bind checks both children in order,
 * throwing on the first one absent, before exposing them as public fields. Both ids come from
 * other modules' R classes, so a change to either id there changes what this binding looks for.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class DriverOilsListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

    private DriverOilsListActivityBinding(@NonNull LinearLayout rootView, @NonNull AppToolber appToolber,
            @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayout) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverOilsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverOilsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root takes its layout params from parent without being added to it. Parent must be
        // non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.driver_oils_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverOilsListActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // This id comes from com.zalravo.libtools.R, not this module's R, so the layout's toolbar
            // must use that same id.
            id = com.zalravo.libtools.R.id.appToolber;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when nothing matches; a null result sends control to the throw.
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            // This id comes from com.zalravo.certificate.R, so the layout must declare the view with
            // that module's id.
            id = com.zalravo.certificate.R.id.swipeRefreshMoreLayout;
            SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshMoreLayout == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new DriverOilsListActivityBinding((LinearLayout) rootView, appToolber, swipeRefreshMoreLayout);
        }
        // id still holds the id of the lookup that failed. For example, with the toolbar present
        // and the refresh layout absent, the message names the certificate module's
        // swipeRefreshMoreLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
