/*
 * Binds driver_oils_record_list_activity_v2: a LinearLayout root with an AppToolber, a
 * SwipeRefreshMoreLayout, four TextViews and four LinearLayout containers. inflate builds the view
 * tree and passes it to bind. bind resolves all ten children in a fixed order, drawing ids from
 * four different R classes, and throws on the first one missing. Only when every lookup succeeds
 * are the views handed to the private constructor and exposed as public fields.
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
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public final class DriverOilsRecordListActivityV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvMoneyType;

    @NonNull
    public final TextView tvShip;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout viewEndTime;

    @NonNull
    public final LinearLayout viewMoneyType;

    @NonNull
    public final LinearLayout viewShip;

    @NonNull
    public final LinearLayout viewTime;

    private DriverOilsRecordListActivityV2Binding(@NonNull LinearLayout rootView, @NonNull AppToolber appToolber,
            @NonNull SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout, @NonNull TextView tvEndTime,
            @NonNull TextView tvMoneyType, @NonNull TextView tvShip, @NonNull TextView tvTime,
            @NonNull LinearLayout viewEndTime, @NonNull LinearLayout viewMoneyType, @NonNull LinearLayout viewShip,
            @NonNull LinearLayout viewTime) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.oilRecordListRefreshMoreLayout = oilRecordListRefreshMoreLayout;
        this.tvEndTime = tvEndTime;
        this.tvMoneyType = tvMoneyType;
        this.tvShip = tvShip;
        this.tvTime = tvTime;
        this.viewEndTime = viewEndTime;
        this.viewMoneyType = viewMoneyType;
        this.viewShip = viewShip;
        this.viewTime = viewTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverOilsRecordListActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverOilsRecordListActivityV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent to get matching layout params but is not attached.
        // Attaching happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.driver_oils_record_list_activity_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverOilsRecordListActivityV2Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // Lookups run in a fixed order: toolbar, refresh layout, the four TextViews, then the four
        // containers. Each null result breaks out with id still set to the view that failed, so
        // only that first gap is reported.
        missingId: {
            // The toolbar id comes from com.zalravo.libtools.R, so the layout must use that module's
            // id.
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            // This is the same id from this module's R that DriverOilsRecordListActivityBinding
            // looks up for its refresh layout.
            id = R.id.oilRecordListRefreshMoreLayout;
            SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (oilRecordListRefreshMoreLayout == null) {
                break missingId;
            }

            // tvEndTime's id comes from com.zalravo.certificate.R, unlike the other filter views,
            // which use this module's R.
            id = com.zalravo.certificate.R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvMoneyType;
            TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyType == null) {
                break missingId;
            }

            id = R.id.tvShip;
            TextView tvShip = ViewBindings.findChildViewById(rootView, id);
            if (tvShip == null) {
                break missingId;
            }

            // tvTime's id comes from com.zalravo.ui.R, so the layout must declare it with that
            // module's id.
            id = com.zalravo.ui.R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // viewEndTime, viewMoneyType, viewShip and viewTime all use this module's R and are
            // checked after every TextView. For example, if both tvShip and viewShip are missing,
            // only tvShip is named in the exception.
            id = R.id.viewEndTime;
            LinearLayout viewEndTime = ViewBindings.findChildViewById(rootView, id);
            if (viewEndTime == null) {
                break missingId;
            }

            id = R.id.viewMoneyType;
            LinearLayout viewMoneyType = ViewBindings.findChildViewById(rootView, id);
            if (viewMoneyType == null) {
                break missingId;
            }

            id = R.id.viewShip;
            LinearLayout viewShip = ViewBindings.findChildViewById(rootView, id);
            if (viewShip == null) {
                break missingId;
            }

            id = R.id.viewTime;
            LinearLayout viewTime = ViewBindings.findChildViewById(rootView, id);
            if (viewTime == null) {
                break missingId;
            }

            // All eleven views, the root and its ten children, are passed in the order the
            // constructor declares them. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new DriverOilsRecordListActivityV2Binding((LinearLayout) rootView, appToolber,
                    oilRecordListRefreshMoreLayout, tvEndTime, tvMoneyType, tvShip, tvTime, viewEndTime,
                    viewMoneyType, viewShip, viewTime);
        }
        // getResourceName maps the id left by the failed lookup to a package:type/entry name. A
        // missing tvTime, for instance, is reported under the ui module's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
