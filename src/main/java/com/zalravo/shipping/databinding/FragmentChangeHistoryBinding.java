/*
 * Binds fragment_change_history: a LinearLayout root holding a SwipeRefreshMoreLayout. inflate
 * builds the view tree, and bind finds that one child by id, throwing if it is absent, and then
 * exposes it as a public field. Its lookup is identical to FragmentAgreeChangeBinding's, so both
 * layouts depend on the same id.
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

import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class FragmentChangeHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshMoreLayout swipeRefreshMoreLayout;

    private FragmentChangeHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayout) {
        this.rootView = rootView;
        this.swipeRefreshMoreLayout = swipeRefreshMoreLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached. A true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_change_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeHistoryBinding bind(@NonNull View rootView) {
        // Look up the required child; if missing, it is reported by its id.
        int id;
        missingId: {
            // The id comes from com.zalravo.certificate.R, the same id FragmentAgreeChangeBinding
            // looks up.
            id = com.zalravo.certificate.R.id.swipeRefreshMoreLayout;
            // findChildViewById searches the views under rootView, not the root itself, and
            // returns null when no child has the id.
            SwipeRefreshMoreLayout swipeRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshMoreLayout == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new FragmentChangeHistoryBinding((LinearLayout) rootView, swipeRefreshMoreLayout);
        }
        // The only id this block can fail on is swipeRefreshMoreLayout, so the message always
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
