/*
 * Binds the check-success layout's views to final fields: five children found by ID plus the root,
 * exposed both through getRoot and as rlBankItemBg. The inflate overloads create the tree from the
 * layout resource and delegate to bind, which checks the children in a fixed order and builds the
 * instance only when all are present. Otherwise it throws, naming the first missing ID.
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

public final class WisdomBankCheckSuccessActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final ImageView iv1;

    /**
     * Refers to the root view, not a child; it is filled by the cast in bind.
     */
    @NonNull
    public final ConstraintLayout rlBankItemBg;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final WisdomHomeBottomLayoutV2 wisdomHomeBottomLayoutV2;

    /**
     * Receives the root twice, as rootView and as rlBankItemBg, so both fields point to one view.
     */
    private WisdomBankCheckSuccessActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolber, @NonNull ImageView iv1,
            @NonNull ConstraintLayout rlBankItemBg, @NonNull TextView tv1, @NonNull TextView tvKnow,
            @NonNull WisdomHomeBottomLayoutV2 wisdomHomeBottomLayoutV2) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.iv1 = iv1;
        this.rlBankItemBg = rlBankItemBg;
        this.tv1 = tv1;
        this.tvKnow = tvKnow;
        this.wisdomHomeBottomLayoutV2 = wisdomHomeBottomLayoutV2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WisdomBankCheckSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomBankCheckSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wisdom_bank_check_success_activity, parent, false);
        // With attachToParent true, parent must be non-null; with it false, parent still shapes
        // the root's layout params but the view is left unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WisdomBankCheckSuccessActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // id is assigned before each lookup so that, on a break, it names the view that was not
        // found.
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

            // Taken by cast rather than lookup, because findChildViewById searches only the root's
            // descendants; a root that is not a ConstraintLayout throws ClassCastException here,
            // before tv1 is checked.
            ConstraintLayout rlBankItemBg = (ConstraintLayout) rootView;

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.wisdom_home_bottom_layout_v2;
            WisdomHomeBottomLayoutV2 wisdomHomeBottomLayoutV2 = ViewBindings.findChildViewById(rootView, id);
            if (wisdomHomeBottomLayoutV2 == null) {
                break missingId;
            }

            return new WisdomBankCheckSuccessActivityBinding((ConstraintLayout) rootView, appToolber,
                    iv1, rlBankItemBg, tv1, tvKnow, wisdomHomeBottomLayoutV2);
        }
        // Example: if tv_know is absent, appToolber, iv1 and tv1 pass, the break leaves id at
        // R.id.tv_know, and getResourceName turns it into a name of the form package:id/tv_know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
