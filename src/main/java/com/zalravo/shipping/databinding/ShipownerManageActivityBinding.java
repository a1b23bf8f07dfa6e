/*
 * Binds the shipowner_manage_activity layout, whose root is a LinearLayout, to four typed views: a
 * toolbar, a search field, a refresh container and a search text. inflate creates the tree and
 * passes the root to bind. bind resolves the four ids in order and builds the binding, or stops at
 * the first missing id and throws with its resource name. getRoot returns LinearLayout rather than
 * View, so callers can use the narrower type without a cast.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class ShipownerManageActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final EditTextCloseView etSearch;

    /**
     * Typed as SwipeRefreshMoreLayout, so the view under R.id.swipe_refresh_more_layout must be of
     * that class or the assignment in bind fails.
     */
    @NonNull
    public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

    @NonNull
    public final TextView tvSearch;

    private ShipownerManageActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppToolber appToolber, @NonNull EditTextCloseView etSearch,
            @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayout,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.etSearch = etSearch;
        this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipownerManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipownerManageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, which bind
        // needs. With true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.shipowner_manage_activity, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipownerManageActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Lookups run in the order appToolber, et_search, swipe_refresh_more_layout,
            // tv_search. A missing et_search, for example, leaves id at R.id.et_search and skips
            // the last two lookups.
            id = R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, R.id.appToolber);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditTextCloseView etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_more_layout;
            SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_more_layout);
            if (swipeRefreshMoreLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root, matching the types of the field and of getRoot.
            return new ShipownerManageActivityBinding((LinearLayout) rootView, appToolber, etSearch,
                    swipeRefreshMoreLayout, tvSearch);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
