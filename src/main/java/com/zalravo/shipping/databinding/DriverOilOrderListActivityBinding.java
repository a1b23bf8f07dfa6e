/*
 * Holds typed references to the two required views of the driver_oil_order_list_activity layout.
 * inflate builds the tree and passes the root to bind, which looks up both views by id and throws,
 * naming the first missing one, if either is absent.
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

public final class DriverOilOrderListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

    private DriverOilOrderListActivityBinding(@NonNull LinearLayout rootView, @NonNull AppToolber appToolber,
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
    public static DriverOilOrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverOilOrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent to layout parameters only; attaching, if requested, happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.driver_oil_order_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverOilOrderListActivityBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            // This id comes from the com.zalravo.certificate R class rather than this module's, so
            // the layout must use that module's id for the view.
            id = com.zalravo.certificate.R.id.swipeRefreshMoreLayout;
            SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshMoreLayout == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast requires the layout's root to be a
            // LinearLayout.
            return new DriverOilOrderListActivityBinding((LinearLayout) rootView, appToolber, swipeRefreshMoreLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
