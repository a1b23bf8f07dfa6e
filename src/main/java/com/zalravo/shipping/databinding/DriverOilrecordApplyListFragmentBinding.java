/*
 * Wraps the driver_oilrecord_apply_list_fragment layout, whose root view is itself a
 * SwipeRefreshMoreLayout, in a ViewBinding. Both inflate overloads lead into bind, which looks up
 * no children and only casts the root. As a result, getRoot and lvContent return the same object.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class DriverOilrecordApplyListFragmentBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshMoreLayout rootView;

    @NonNull
    public final SwipeRefreshMoreLayout lvContent;

    private DriverOilrecordApplyListFragmentBinding(@NonNull SwipeRefreshMoreLayout rootView,
            @NonNull SwipeRefreshMoreLayout lvContent) {
        this.rootView = rootView;
        this.lvContent = lvContent;
    }

    @Override
    @NonNull
    public SwipeRefreshMoreLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverOilrecordApplyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverOilrecordApplyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent. Attaching then happens only when asked, and a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.driver_oilrecord_apply_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverOilrecordApplyListFragmentBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass through both casts below unchanged and be
        // stored in both fields, because casting null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the content list.
        SwipeRefreshMoreLayout lvContent = (SwipeRefreshMoreLayout) rootView;

        // A root of any type other than SwipeRefreshMoreLayout throws ClassCastException here.
        return new DriverOilrecordApplyListFragmentBinding((SwipeRefreshMoreLayout) rootView, lvContent);
    }
}
