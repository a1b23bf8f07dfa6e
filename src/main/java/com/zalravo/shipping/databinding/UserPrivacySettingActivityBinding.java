/*
 * Binds the views of the user_privacy_setting_activity layout to typed fields, so callers do not
 * repeat lookups. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up one AppToolber and six text
 * views under the root and builds an instance only when all seven are found. If any lookup fails,
 * bind throws instead of returning a partly filled object, so every public field is non-null once
 * an instance exists.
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
import com.zalravo.shipping.R;

/**
 * Instances only hold references: each field is final and is set once by the private constructor,
 * and only bind calls that constructor.
 */
public final class UserPrivacySettingActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvCaren;

    @NonNull
    public final TextView tvLbs;

    @NonNull
    public final TextView tvSdcard;

    @NonNull
    public final TextView tvSms;

    @NonNull
    public final TextView tvTxl;

    private UserPrivacySettingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppToolber appToolber, @NonNull TextView tvCall, @NonNull TextView tvCaren,
            @NonNull TextView tvLbs, @NonNull TextView tvSdcard, @NonNull TextView tvSms,
            @NonNull TextView tvTxl) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.tvCall = tvCall;
        this.tvCaren = tvCaren;
        this.tvLbs = tvLbs;
        this.tvSdcard = tvSdcard;
        this.tvSms = tvSms;
        this.tvTxl = tvTxl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPrivacySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPrivacySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout params for the
        // root. The addView below does the attaching, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.user_privacy_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPrivacySettingActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id holding the view that
        // failed. For example, if only tv_caren is absent, the lookups for appToolber and tv_call
        // pass and id is left at R.id.tv_caren.
        missingId: {
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_caren;
            TextView tvCaren = ViewBindings.findChildViewById(rootView, id);
            if (tvCaren == null) {
                break missingId;
            }

            id = R.id.tv_lbs;
            TextView tvLbs = ViewBindings.findChildViewById(rootView, id);
            if (tvLbs == null) {
                break missingId;
            }

            id = R.id.tv_sdcard;
            TextView tvSdcard = ViewBindings.findChildViewById(rootView, id);
            if (tvSdcard == null) {
                break missingId;
            }

            id = R.id.tv_sms;
            TextView tvSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSms == null) {
                break missingId;
            }

            id = R.id.tv_txl;
            TextView tvTxl = ViewBindings.findChildViewById(rootView, id);
            if (tvTxl == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new UserPrivacySettingActivityBinding((LinearLayout) rootView, appToolber,
                    tvCall, tvCaren, tvLbs, tvSdcard, tvSms, tvTxl);
        }
        // The break always lands here, and getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
