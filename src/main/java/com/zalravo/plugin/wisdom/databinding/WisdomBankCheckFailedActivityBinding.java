/*
 * Binds the check-failed layout's views to final fields: seven children found by ID, among them a
 * plain View and a WisdomHomeBottomLayoutV2, plus the root itself under a second name,
 * rlBankItemBg. rlBankItemBg is not looked up but taken from the root by a cast, so it and getRoot
 * return the same ConstraintLayout. inflate hands the new tree to bind, which stops at the first
 * missing child with an exception naming its resource, so the constructor only ever receives
 * non-null views.
 */
package com.zalravo.plugin.wisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayoutV2;

public final class WisdomBankCheckFailedActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final ImageView iv1;

    /**
     * The same object as rootView; bind never looks it up by ID.
     */
    @NonNull
    public final ConstraintLayout rlBankItemBg;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvAddBank;

    @NonNull
    public final TextView tvKnow;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final WisdomHomeBottomLayoutV2 wisdomHomeBottomLayoutV2;

    private WisdomBankCheckFailedActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolber, @NonNull ImageView iv1,
            @NonNull ConstraintLayout rlBankItemBg, @NonNull TextView tv1, @NonNull TextView tvAddBank,
            @NonNull TextView tvKnow, @NonNull View view1,
            @NonNull WisdomHomeBottomLayoutV2 wisdomHomeBottomLayoutV2) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.iv1 = iv1;
        this.rlBankItemBg = rlBankItemBg;
        this.tv1 = tv1;
        this.tvAddBank = tvAddBank;
        this.tvKnow = tvKnow;
        this.view1 = view1;
        this.wisdomHomeBottomLayoutV2 = wisdomHomeBottomLayoutV2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WisdomBankCheckFailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomBankCheckFailedActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root's layout params come from parent when one is given; attaching happens below,
        // and only when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.wisdom_bank_check_failed_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WisdomBankCheckFailedActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Breaking out of this block leads straight to the throw, with id left at the lookup that
        // returned null.
        missingId: {
            id = R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            // findChildViewById only searches beneath the root, so the root's own ID could not be
            // matched; the cast reaches it instead and throws ClassCastException if the root is
            // not a ConstraintLayout. It runs after the appToolber and iv1 checks, so a missing
            // one of those is reported first.
            ConstraintLayout rlBankItemBg = (ConstraintLayout) rootView;

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_add_bank;
            TextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBank == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.wisdom_home_bottom_layout_v2;
            // The generic lookup is typed by this assignment, so a view under this ID of another
            // class throws ClassCastException instead of being reported as missing.
            WisdomHomeBottomLayoutV2 wisdomHomeBottomLayoutV2 = ViewBindings.findChildViewById(rootView, id);
            if (wisdomHomeBottomLayoutV2 == null) {
                break missingId;
            }

            return new WisdomBankCheckFailedActivityBinding((ConstraintLayout) rootView, appToolber, iv1,
                    rlBankItemBg, tv1, tvAddBank, tvKnow, view1, wisdomHomeBottomLayoutV2);
        }
        // Example: if only view1 is missing, the first five lookups and the cast succeed, id is
        // R.id.view1 at the break, and the message carries its name in the form package:id/view1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
