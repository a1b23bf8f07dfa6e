/*
 * Binds the bank-failed layout, whose root is a LinearLayout, to seven final child-view fields.
 * inflate builds the tree from the layout resource and passes the root to bind, which looks the
 * children up by ID in the order the fields are declared and calls the private constructor only
 * when every one is found, so no field is null on a built instance. A missing child ends binding
 * with an exception naming its resource; a root of another type fails on the cast to LinearLayout.
 */
package com.zalravo.plugin.wisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;

public final class WisdomBankFailedActivityBinding implements ViewBinding {
    /**
     * Unlike the child fields, rootView is private; getRoot exposes it with the LinearLayout
     * return type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llOnlineService;

    @NonNull
    public final RelativeLayout rlTips;

    @NonNull
    public final TextView tvAccountProblem;

    @NonNull
    public final TextView tvCarownerReface;

    private WisdomBankFailedActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppToolber appToolber, @NonNull ImageView ivDelete, @NonNull ImageView ivTip,
            @NonNull LinearLayout llOnlineService, @NonNull RelativeLayout rlTips,
            @NonNull TextView tvAccountProblem, @NonNull TextView tvCarownerReface) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.ivDelete = ivDelete;
        this.ivTip = ivTip;
        this.llOnlineService = llOnlineService;
        this.rlTips = rlTips;
        this.tvAccountProblem = tvAccountProblem;
        this.tvCarownerReface = tvCarownerReface;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WisdomBankFailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomBankFailedActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout params for the root; the view is added to it only by
        // the addView below.
        View root = inflater.inflate(R.layout.wisdom_bank_failed_activity, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WisdomBankFailedActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Each null lookup breaks out of this block to the throw; reaching the return means all
        // seven views were found.
        missingId: {
            id = R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.ll_online_service;
            LinearLayout llOnlineService = ViewBindings.findChildViewById(rootView, id);
            if (llOnlineService == null) {
                break missingId;
            }

            id = R.id.rl_tips;
            // rlTips is the only RelativeLayout child; the generic lookup is typed by this
            // assignment, so a view of another class under rl_tips throws ClassCastException
            // instead of being reported as missing.
            RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
            if (rlTips == null) {
                break missingId;
            }

            id = R.id.tv_account_problem;
            TextView tvAccountProblem = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountProblem == null) {
                break missingId;
            }

            id = R.id.tv_carowner_reface;
            TextView tvCarownerReface = ViewBindings.findChildViewById(rootView, id);
            if (tvCarownerReface == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout and runs only after every
            // child lookup has passed.
            return new WisdomBankFailedActivityBinding((LinearLayout) rootView, appToolber, ivDelete,
                    ivTip, llOnlineService, rlTips, tvAccountProblem, tvCarownerReface);
        }
        // Example: if iv_tip is absent, appToolber and ivDelete pass, id is R.id.iv_tip at the
        // break, and the message ends with a name of the form package:id/iv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
