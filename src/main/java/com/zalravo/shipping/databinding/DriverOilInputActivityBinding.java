/*
 * Holds typed references to the views of the driver_oil_input_activity layout, so callers reach
 * each view through a field instead of repeated id lookups. Creation runs one way: inflate builds
 * the view tree from the layout resource, optionally adds it to a parent, then hands the root to
 * bind. bind looks up twenty-eight required child views by id in a fixed order and passes them to
 * the private constructor. If any lookup fails, bind throws at once, naming the first missing id,
 * so an instance exists only with every field set. Beyond getRoot the object has no behaviour;
 * callers read and drive the public fields themselves.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.shipping.R;

public final class DriverOilInputActivityBinding implements ViewBinding {
    /**
     * The layout's root, the same object bind received, cast to LinearLayout. Like every field
     * here it is final and set once, so a freshly inflated copy of the layout needs a new binding
     * object rather than an update to this one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved in bind with an id from the com.zalravo.libtools R class rather than this module's,
     * so the layout must contain a view carrying that library id.
     */
    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final Button btOK;

    @NonNull
    public final EditTextCloseView etMoney;

    @NonNull
    public final InputViewEdit etUnitSize;

    @NonNull
    public final InputViewClick inputViewEnergyAccount;

    @NonNull
    public final InputViewClick inputViewName;

    @NonNull
    public final InputViewClick inputViewSubsidiary;

    @NonNull
    public final InputViewClick inputViewType;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout llShipOilBalance;

    @NonNull
    public final LinearLayout llSubsidiaryMoney;

    @NonNull
    public final TextView oilMoney;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvDiscountMoney1;

    @NonNull
    public final TextView tvDiscountMoney2;

    @NonNull
    public final TextView tvDiscountMoney3;

    @NonNull
    public final TextView tvDiscountMoney4;

    @NonNull
    public final TextView tvFinMoney;

    @NonNull
    public final TextView tvI;

    @NonNull
    public final TextView tvOilMode;

    @NonNull
    public final TextView tvOnclickAll;

    @NonNull
    public final TextView tvOnclickSize;

    @NonNull
    public final TextView tvPlanTips;

    @NonNull
    public final TextView tvShipOilBalance;

    @NonNull
    public final TextView tvSubsidiaryBalanceHint;

    @NonNull
    public final TextView tvSubsidiaryMoney;

    @NonNull
    public final InputViewClick tvUnitMoney;

    private DriverOilInputActivityBinding(@NonNull LinearLayout rootView, @NonNull AppToolber appToolber,
            @NonNull Button btOK, @NonNull EditTextCloseView etMoney, @NonNull InputViewEdit etUnitSize,
            @NonNull InputViewClick inputViewEnergyAccount, @NonNull InputViewClick inputViewName,
            @NonNull InputViewClick inputViewSubsidiary, @NonNull InputViewClick inputViewType,
            @NonNull LinearLayout llCoupon, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llShipOilBalance,
            @NonNull LinearLayout llSubsidiaryMoney, @NonNull TextView oilMoney, @NonNull TextView tv,
            @NonNull TextView tvDiscountMoney1, @NonNull TextView tvDiscountMoney2,
            @NonNull TextView tvDiscountMoney3, @NonNull TextView tvDiscountMoney4, @NonNull TextView tvFinMoney,
            @NonNull TextView tvI, @NonNull TextView tvOilMode, @NonNull TextView tvOnclickAll,
            @NonNull TextView tvOnclickSize, @NonNull TextView tvPlanTips, @NonNull TextView tvShipOilBalance,
            @NonNull TextView tvSubsidiaryBalanceHint, @NonNull TextView tvSubsidiaryMoney,
            @NonNull InputViewClick tvUnitMoney) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.btOK = btOK;
        this.etMoney = etMoney;
        this.etUnitSize = etUnitSize;
        this.inputViewEnergyAccount = inputViewEnergyAccount;
        this.inputViewName = inputViewName;
        this.inputViewSubsidiary = inputViewSubsidiary;
        this.inputViewType = inputViewType;
        this.llCoupon = llCoupon;
        this.llDiscount = llDiscount;
        this.llShipOilBalance = llShipOilBalance;
        this.llSubsidiaryMoney = llSubsidiaryMoney;
        this.oilMoney = oilMoney;
        this.tv = tv;
        this.tvDiscountMoney1 = tvDiscountMoney1;
        this.tvDiscountMoney2 = tvDiscountMoney2;
        this.tvDiscountMoney3 = tvDiscountMoney3;
        this.tvDiscountMoney4 = tvDiscountMoney4;
        this.tvFinMoney = tvFinMoney;
        this.tvI = tvI;
        this.tvOilMode = tvOilMode;
        this.tvOnclickAll = tvOnclickAll;
        this.tvOnclickSize = tvOnclickSize;
        this.tvPlanTips = tvPlanTips;
        this.tvShipOilBalance = tvShipOilBalance;
        this.tvSubsidiaryBalanceHint = tvSubsidiaryBalanceHint;
        this.tvSubsidiaryMoney = tvSubsidiaryMoney;
        this.tvUnitMoney = tvUnitMoney;
    }

    /**
     * Returns the root passed to bind, typed as LinearLayout rather than View, so callers get the
     * narrower type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout
     * parameters from a parent and is left detached for the caller to place.
     */
    @NonNull
    public static DriverOilInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates driver_oil_input_activity against parent and binds it. When attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @NonNull
    public static DriverOilInputActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view itself, so parent only
        // supplies layout parameters and the step below is the single place the view joins the
        // parent. The returned view is therefore the layout root, not the parent.
        View root = inflater.inflate(R.layout.driver_oil_input_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so if a view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in field order and builds the binding from the
     * results. rootView must be the root of this layout, a LinearLayout; a wrong root either fails
     * a lookup or fails the cast at construction.
     */
    @NonNull
    public static DriverOilInputActivityBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // The labelled block lets any failed lookup jump past the return to the shared error path
        // with one break, instead of a separate throw per view. id is declared outside the block
        // so its last value survives the jump.
        missingId: {
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            // Example: if appToolber is found but no btOK exists, id holds R.id.btOK when the
            // break runs. The later lookups are never tried, so only this first missing id is
            // reported.
            id = R.id.btOK;
            Button btOK = ViewBindings.findChildViewById(rootView, id);
            if (btOK == null) {
                break missingId;
            }

            id = R.id.etMoney;
            EditTextCloseView etMoney = ViewBindings.findChildViewById(rootView, id);
            if (etMoney == null) {
                break missingId;
            }

            id = R.id.etUnitSize;
            InputViewEdit etUnitSize = ViewBindings.findChildViewById(rootView, id);
            if (etUnitSize == null) {
                break missingId;
            }

            id = R.id.inputViewEnergyAccount;
            InputViewClick inputViewEnergyAccount = ViewBindings.findChildViewById(rootView, id);
            if (inputViewEnergyAccount == null) {
                break missingId;
            }

            id = R.id.inputViewName;
            InputViewClick inputViewName = ViewBindings.findChildViewById(rootView, id);
            if (inputViewName == null) {
                break missingId;
            }

            id = R.id.inputViewSubsidiary;
            InputViewClick inputViewSubsidiary = ViewBindings.findChildViewById(rootView, id);
            if (inputViewSubsidiary == null) {
                break missingId;
            }

            id = R.id.inputViewType;
            InputViewClick inputViewType = ViewBindings.findChildViewById(rootView, id);
            if (inputViewType == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ll_discount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ll_ship_oil_balance;
            LinearLayout llShipOilBalance = ViewBindings.findChildViewById(rootView, id);
            if (llShipOilBalance == null) {
                break missingId;
            }

            id = R.id.ll_subsidiary_money;
            LinearLayout llSubsidiaryMoney = ViewBindings.findChildViewById(rootView, id);
            if (llSubsidiaryMoney == null) {
                break missingId;
            }

            id = R.id.oil_money;
            TextView oilMoney = ViewBindings.findChildViewById(rootView, id);
            if (oilMoney == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_discount_money1;
            TextView tvDiscountMoney1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMoney1 == null) {
                break missingId;
            }

            id = R.id.tv_discount_money2;
            TextView tvDiscountMoney2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMoney2 == null) {
                break missingId;
            }

            id = R.id.tv_discount_money3;
            TextView tvDiscountMoney3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMoney3 == null) {
                break missingId;
            }

            id = R.id.tv_discount_money4;
            TextView tvDiscountMoney4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMoney4 == null) {
                break missingId;
            }

            id = R.id.tv_fin_money;
            TextView tvFinMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvFinMoney == null) {
                break missingId;
            }

            id = R.id.tvI;
            TextView tvI = ViewBindings.findChildViewById(rootView, id);
            if (tvI == null) {
                break missingId;
            }

            id = R.id.tv_oil_mode;
            TextView tvOilMode = ViewBindings.findChildViewById(rootView, id);
            if (tvOilMode == null) {
                break missingId;
            }

            id = R.id.tv_onclick_all;
            TextView tvOnclickAll = ViewBindings.findChildViewById(rootView, id);
            if (tvOnclickAll == null) {
                break missingId;
            }

            id = R.id.tv_onclick_size;
            TextView tvOnclickSize = ViewBindings.findChildViewById(rootView, id);
            if (tvOnclickSize == null) {
                break missingId;
            }

            id = R.id.tv_plan_tips;
            TextView tvPlanTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanTips == null) {
                break missingId;
            }

            id = R.id.tv_ship_oil_balance;
            TextView tvShipOilBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvShipOilBalance == null) {
                break missingId;
            }

            id = R.id.tv_subsidiary_balance_hint;
            TextView tvSubsidiaryBalanceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsidiaryBalanceHint == null) {
                break missingId;
            }

            id = R.id.tv_subsidiary_money;
            TextView tvSubsidiaryMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsidiaryMoney == null) {
                break missingId;
            }

            // Last of the lookups; reaching the return below means every one of them found a view.
            id = R.id.tvUnitMoney;
            InputViewClick tvUnitMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitMoney == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Passing another kind of View
            // that happens to contain these ids ends in a ClassCastException here.
            return new DriverOilInputActivityBinding((LinearLayout) rootView, appToolber, btOK, etMoney, etUnitSize,
                    inputViewEnergyAccount, inputViewName, inputViewSubsidiary, inputViewType, llCoupon, llDiscount,
                    llShipOilBalance, llSubsidiaryMoney, oilMoney, tv, tvDiscountMoney1, tvDiscountMoney2,
                    tvDiscountMoney3, tvDiscountMoney4, tvFinMoney, tvI, tvOilMode, tvOnclickAll, tvOnclickSize,
                    tvPlanTips, tvShipOilBalance, tvSubsidiaryBalanceHint, tvSubsidiaryMoney, tvUnitMoney);
        }
        // getResourceName gives the full package:type/entry form, such as a name ending in
        // id/btOK, so the message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers can tell a missing view from other null
        // errors only by the message text, not by the exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
