/*
 * Binds the driver_oils_record_list_activity layout: a LinearLayout root holding an AppToolber and
 * a SwipeRefreshMoreLayout. inflate builds the view tree, and bind checks the toolbar first and
 * the refresh layout second, throwing on the first one missing. Only when both are found does it
 * return a binding that exposes them as public fields.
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

public final class DriverOilsRecordListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout;

    private DriverOilsRecordListActivityBinding(@NonNull LinearLayout rootView, @NonNull AppToolber appToolber,
            @NonNull SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.oilRecordListRefreshMoreLayout = oilRecordListRefreshMoreLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverOilsRecordListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverOilsRecordListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent but leaves attaching
        // to the branch below. That branch needs a non-null parent.
        View root = inflater.inflate(R.layout.driver_oils_record_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverOilsRecordListActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The toolbar id comes from com.zalravo.libtools.R, while the refresh layout below uses
            // this module's R.
            id = com.zalravo.libtools.R.id.appToolber;
            // findChildViewById searches the children under rootView and yields null when none has
            // this id, which ends the block early.
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.oilRecordListRefreshMoreLayout;
            SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (oilRecordListRefreshMoreLayout == null) {
                break missingId;
            }

            // Runs only when both lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new DriverOilsRecordListActivityBinding((LinearLayout) rootView, appToolber,
                    oilRecordListRefreshMoreLayout);
        }
        // For example, if the toolbar is found but the refresh layout is not, id is
        // R.id.oilRecordListRefreshMoreLayout and the message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
