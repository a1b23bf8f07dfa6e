/*
 * Holds typed references to the views of the driver_oil_order_detail_activity layout. inflate
 * builds the view tree, optionally adds it to a parent and passes the root to bind. bind resolves
 * twenty required child views by id in field order and constructs the binding only when all are
 * found. Otherwise it throws, naming the first id that had no view. Some ids come from other
 * modules' R classes, so the layout must use those exact ids.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class DriverOilOrderDetailActivityBinding implements ViewBinding {
    /**
     * The layout's root as handed to bind, kept as a LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up with an id from the com.zalravo.libtools R class rather than this module's.
     */
    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final FrameLayout flActualUnitPrice;

    @NonNull
    public final FrameLayout flOilDiscount;

    @NonNull
    public final FrameLayout flPtDiscount;

    @NonNull
    public final FrameLayout flYhjDiscount;

    @NonNull
    public final TextView tvActualUnitPrice;

    @NonNull
    public final TextView tvDanMoney;

    @NonNull
    public final TextView tvJs;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvOilDiscount;

    @NonNull
    public final TextView tvOilstate;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvPlan;

    @NonNull
    public final TextView tvPtDiscount;

    @NonNull
    public final TextView tvSaveDivider;

    /**
     * Its id comes from the com.zalravo.plugin.wisdom R class, not this module's, so the layout
     * must give this view that plugin's id.
     */
    @NonNull
    public final TextView tvShipName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvYhjDiscount;

    /**
     * Private, and called only from bind after every lookup has succeeded, which keeps every field
     * non-null. It stores the references only, so the fields point at the live views in the tree.
     */
    private DriverOilOrderDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull AppToolber appToolber,
            @NonNull FrameLayout flActualUnitPrice, @NonNull FrameLayout flOilDiscount,
            @NonNull FrameLayout flPtDiscount, @NonNull FrameLayout flYhjDiscount,
            @NonNull TextView tvActualUnitPrice, @NonNull TextView tvDanMoney, @NonNull TextView tvJs,
            @NonNull TextView tvMoney, @NonNull TextView tvOilDiscount, @NonNull TextView tvOilstate,
            @NonNull TextView tvOrderId, @NonNull TextView tvPlan, @NonNull TextView tvPtDiscount,
            @NonNull TextView tvSaveDivider, @NonNull TextView tvShipName, @NonNull TextView tvStatus,
            @NonNull TextView tvTime, @NonNull TextView tvTotalMoney, @NonNull TextView tvYhjDiscount) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.flActualUnitPrice = flActualUnitPrice;
        this.flOilDiscount = flOilDiscount;
        this.flPtDiscount = flPtDiscount;
        this.flYhjDiscount = flYhjDiscount;
        this.tvActualUnitPrice = tvActualUnitPrice;
        this.tvDanMoney = tvDanMoney;
        this.tvJs = tvJs;
        this.tvMoney = tvMoney;
        this.tvOilDiscount = tvOilDiscount;
        this.tvOilstate = tvOilstate;
        this.tvOrderId = tvOrderId;
        this.tvPlan = tvPlan;
        this.tvPtDiscount = tvPtDiscount;
        this.tvSaveDivider = tvSaveDivider;
        this.tvShipName = tvShipName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTotalMoney = tvTotalMoney;
        this.tvYhjDiscount = tvYhjDiscount;
    }

    /**
     * Returns the root narrowed to LinearLayout, so no cast is needed by callers.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent layout parameters and stays
     * detached.
     */
    @NonNull
    public static DriverOilOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static DriverOilOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops LayoutInflater from attaching on its own; parent only shapes layout
        // parameters, and the returned view is always the layout root.
        View root = inflater.inflate(R.layout.driver_oil_order_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a missing view throws with the root already in parent.
        return bind(root);
    }

    /**
     * Resolves each required view below rootView in field order. rootView must be this layout's
     * LinearLayout root, or a lookup or the cast will fail.
     */
    @NonNull
    public static DriverOilOrderDetailActivityBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // One break from any failed lookup reaches the shared error path, and id still holds the
        // id that failed.
        missingId: {
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            // Example: if appToolber resolves but fl_actualUnitPrice does not, the break leaves id
            // set to R.id.fl_actualUnitPrice and no later id is checked.
            id = R.id.fl_actualUnitPrice;
            FrameLayout flActualUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (flActualUnitPrice == null) {
                break missingId;
            }

            id = R.id.fl_oil_discount;
            FrameLayout flOilDiscount = ViewBindings.findChildViewById(rootView, id);
            if (flOilDiscount == null) {
                break missingId;
            }

            id = R.id.fl_pt_discount;
            FrameLayout flPtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (flPtDiscount == null) {
                break missingId;
            }

            id = R.id.fl_yhj_discount;
            FrameLayout flYhjDiscount = ViewBindings.findChildViewById(rootView, id);
            if (flYhjDiscount == null) {
                break missingId;
            }

            id = R.id.tv_actualUnitPrice;
            TextView tvActualUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvActualUnitPrice == null) {
                break missingId;
            }

            id = R.id.tv_dan_money;
            TextView tvDanMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvDanMoney == null) {
                break missingId;
            }

            id = R.id.tv_js;
            TextView tvJs = ViewBindings.findChildViewById(rootView, id);
            if (tvJs == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_oil_discount;
            TextView tvOilDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvOilDiscount == null) {
                break missingId;
            }

            id = R.id.tv_oilstate;
            TextView tvOilstate = ViewBindings.findChildViewById(rootView, id);
            if (tvOilstate == null) {
                break missingId;
            }

            id = R.id.tv_orderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_plan;
            TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvPlan == null) {
                break missingId;
            }

            id = R.id.tv_pt_discount;
            TextView tvPtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvPtDiscount == null) {
                break missingId;
            }

            id = R.id.tv_save_divider;
            TextView tvSaveDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveDivider == null) {
                break missingId;
            }

            // getResourceName below resolves the id itself, so the error message still names this
            // id correctly even though it belongs to another package.
            id = com.zalravo.plugin.wisdom.R.id.tv_ship_name;
            TextView tvShipName = ViewBindings.findChildViewById(rootView, id);
            if (tvShipName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_totalMoney;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_yhj_discount;
            TextView tvYhjDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvYhjDiscount == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if rootView is not a LinearLayout.
            return new DriverOilOrderDetailActivityBinding((LinearLayout) rootView, appToolber, flActualUnitPrice,
                    flOilDiscount, flPtDiscount, flYhjDiscount, tvActualUnitPrice, tvDanMoney, tvJs, tvMoney,
                    tvOilDiscount, tvOilstate, tvOrderId, tvPlan, tvPtDiscount, tvSaveDivider, tvShipName, tvStatus,
                    tvTime, tvTotalMoney, tvYhjDiscount);
        }
        // Builds the package:type/entry name of the first missing id for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
